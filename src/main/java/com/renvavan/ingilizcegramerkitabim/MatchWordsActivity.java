/*
 * Runs a word-matching exercise on twelve tile buttons: six show words and six show their
 * definitions in shuffled slots, and the learner taps a word and a definition to pair them.
 * onCreate wires the views, starts text-to-speech and launches DownloadFilesTask, which loads the
 * lesson text named by the caller's "subdir" and "filename" extras, or the asset copy if that text
 * is empty, and hands it to MatchwordsTest. onClick runs a two-tap state machine over clickcount,
 * selected1, selected2 and oldbutton, where a pair matches when both tiles carry the same tag.
 * After six matches the round is scored and testmode turns off, so later taps only speak the word.
 * The next arrow loads the following question, and the tile background round-trips through
 * BackgroundActivity and the "wordsbk" preference.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MatchWordsActivity extends Activity implements View.OnClickListener,TextToSpeech.OnInitListener {
	/**
	 * Name of the drawable used as the tile background, reloaded from preferences in reset and
	 * after the background picker returns.
	 */
	String bk="bk1";;
	/**
	 * counter is the index of the shown question in mytest; newTest does not reset it, so a new
	 * test starts at whatever question counter points to.
	 */
	int counter=0,correctcount=0,testcounter=0;
	/**
	 * True while a round is being played; once six pairs are matched it turns false and taps
	 * switch to pronunciation.
	 */
	Boolean testmode=true;
	/**
	 * clickcount cycles 0→1→2→0 within one pairing attempt; totalclickcount counts every tap in
	 * the round except the next arrow and is the divisor of the score.
	 */
	int clickcount=0,totalclickcount=0;
	String selected1="",selected2="";
	Button oldbutton,btnscore;
	static final int CHANGEBACKGROUND=11;
	int matchcount=0;
	/**
	 * totalscore keeps adding each round's wordscore for the life of the activity, since nothing
	 * resets it.
	 */
	double wordscore,totalscore;
	TextToSpeech talker;
	Context context;
	MatchwordsTest mytest;
	/**
	 * Six word tiles plus six definition tiles; sizes allwords and bounds every tile loop.
	 */
	static int totalpieces=12;
	Matchwordsquestion currentquestion;
	ImageView speech;
	TextView qno;
	int owidth,oheight;
	Button btntotalscore,btnshowexample;
	Button [] allwords=new Button[totalpieces];
    /**
     * Static, so shared by all instances; each playAMedia call replaces it with a new player.
     */
    private static MediaPlayer mediaPlayer;
    // <2> GET INFO OF TEST FROM CALLER ACTIVITY
 	String subdir, filename, data;
	
	/**
	 * initVars runs in DownloadFilesTask.onPreExecute, so the tiles exist before onPostExecute
	 * assigns the first question. The caller must supply the "subdir" and "filename" extras.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matchwordsmain);
		context=this;
		ImageView ivNext = ((ImageView) findViewById(R.id.ivNext));
		ivNext.setOnClickListener(this);
		// <3> START TTS 
		talker=new TextToSpeech(this, this);	

		qno=((TextView)findViewById(R.id.txtQno));

		speech=((ImageView)findViewById(R.id.ivSpeech));
		speech.setOnClickListener(this);
		btntotalscore=((Button)findViewById(R.id.btnTotalscore));
		btnshowexample=((Button)findViewById(R.id.btnShowexample));
		btnshowexample.setOnClickListener(this);
		
		// RECEIVE INTENT DATA
		Bundle extras = getIntent().getExtras();
		subdir = extras.getString("subdir");
		filename = extras.getString("filename");
    	// filename is reused later for the asset fallback path and is passed to
    	// MatchwordsTest.Load.
    	String url= "http://www.content-host.example/lessons/"+subdir+"/"+filename;//dosyayı alalım
 
    	new DownloadFilesTask().execute(url);	

	}
	

	@Override
	protected void onDestroy() {
		// Shutting down the engine releases the text-to-speech service bound in onCreate.
		talker.shutdown();
		super.onDestroy();
	}

    /**
     * stop plus QUEUE_FLUSH makes each new utterance cut off whatever is still being spoken.
     */
    public void say(String str){
    	talker.stop();
    	talker.speak(str, TextToSpeech.QUEUE_FLUSH, null);
    }
    
    /**
     * Resets only the per-round counters, then fills the tiles for the current counter and shows
     * its number.
     */
    private void newTest(){
		correctcount=0;
		testcounter=0;
		totalclickcount=0;

		assignWords();
		
		testmode=true;
		updateQno();
    }    
    
    
    /**
     * Tiles 0–5 get the six words, each tagged with itself. Each definition goes to tile 6 plus an
     * index from utils.getRandomNumbers(6, 6), tagged with its word. For example, an index of 3 in
     * the first position puts word1's definition on allwords[9]. All six definition tiles are
     * filled only if the six indices are distinct values from 0 to 5.
     */
    private void assignWords(){
		currentquestion=new Matchwordsquestion();

    	currentquestion=mytest.getQuestion(counter);
    	
    	ArrayList<Integer> myNumbers=new ArrayList<Integer>();
    	myNumbers= utils.getRandomNumbers(6, 6);	
    	

    	allwords[0].setText(currentquestion.getWord1());
    	allwords[0].setTag(currentquestion.getWord1());
    	allwords[1].setText(currentquestion.getWord2());
    	allwords[1].setTag(currentquestion.getWord2());
    	allwords[2].setText(currentquestion.getWord3());
    	allwords[2].setTag(currentquestion.getWord3());
    	allwords[3].setText(currentquestion.getWord4());
    	allwords[3].setTag(currentquestion.getWord4());
    	allwords[4].setText(currentquestion.getWord5());
    	allwords[4].setTag(currentquestion.getWord5());
    	allwords[5].setText(currentquestion.getWord6());
    	allwords[5].setTag(currentquestion.getWord6());

    	
    	// definitions go to shuffled slots in the second half, tagged with their word
    	allwords[myNumbers.get(0)+6].setText(currentquestion.getWord1def());
    	allwords[myNumbers.get(0)+6].setTag(currentquestion.getWord1());
    	allwords[myNumbers.get(1)+6].setText(currentquestion.getWord2def());
    	allwords[myNumbers.get(1)+6].setTag(currentquestion.getWord2());
    	allwords[myNumbers.get(2)+6].setText(currentquestion.getWord3def());
    	allwords[myNumbers.get(2)+6].setTag(currentquestion.getWord3());
    	allwords[myNumbers.get(3)+6].setText(currentquestion.getWord4def());
    	allwords[myNumbers.get(3)+6].setTag(currentquestion.getWord4());
    	allwords[myNumbers.get(4)+6].setText(currentquestion.getWord5def());
    	allwords[myNumbers.get(4)+6].setTag(currentquestion.getWord5());
    	allwords[myNumbers.get(5)+6].setText(currentquestion.getWord6def());
    	allwords[myNumbers.get(5)+6].setTag(currentquestion.getWord6());
    	

    }
    
    /**
     * The ranges overlap at their edges, and the first branch that matches wins: length 7 gives
     * 20, 12 gives 18, 15 gives 16, 20 gives 14, 30 gives 12 and 31 gives 10.
     */
    private int getAutoFontSize(String str){
    	int result=0;
    	
    	if (str.length()<=7)
    		result=20;
    	else if (str.length()>=7 && str.length()<=12)
    		result=18;
    	else if (str.length()>=12 && str.length()<=15)
    		result=16;
    	else if (str.length()>=15 && str.length()<=20)
    		result=14;
    	else if (str.length()>=20 && str.length()<=30)
    		result=12;
    	else if (str.length()>=30)
    		result=10;
    	else
    		result=15;
    	
    	return result;
    }

    
	/**
	 * Each tile is sized to one third of the screen width and half that height; for example, a
	 * 1080-pixel width gives 360×180 tiles.
	 */
	private void initVars(){
 
        
        owidth=utils.getScreenWidth(this);
        owidth=(owidth/3);
        oheight=(int) (owidth*0.5);
	
		
		allwords[0]=((Button)findViewById(R.id.m1));
		allwords[1]=((Button)findViewById(R.id.m2));
		allwords[2]=((Button)findViewById(R.id.m3));
		allwords[3]=((Button)findViewById(R.id.m4));
		allwords[4]=((Button)findViewById(R.id.m5));
		allwords[5]=((Button)findViewById(R.id.m6));
		allwords[6]=((Button)findViewById(R.id.m7));
		allwords[7]=((Button)findViewById(R.id.m8));
		allwords[8]=((Button)findViewById(R.id.m9));
		allwords[9]=((Button)findViewById(R.id.m10));
		allwords[10]=((Button)findViewById(R.id.m11));
		allwords[11]=((Button)findViewById(R.id.m12));

		allwords[0].setOnClickListener(this);
		allwords[1].setOnClickListener(this);
		allwords[2].setOnClickListener(this);
		allwords[3].setOnClickListener(this);
		allwords[4].setOnClickListener(this);
		allwords[5].setOnClickListener(this);
		allwords[6].setOnClickListener(this);
		allwords[7].setOnClickListener(this);
		allwords[8].setOnClickListener(this);
		allwords[9].setOnClickListener(this);
		allwords[10].setOnClickListener(this);
		allwords[11].setOnClickListener(this);



		
		int i;
		for (i=0;i<totalpieces;i++){
				allwords[i].getLayoutParams().width =owidth;
				allwords[i].getLayoutParams().height =oheight;
				allwords[i].setPadding(4, 3, 3, 2);
				// Replaces each tile's layout id with its index 0–11, so onClick treats any view
				// that is not ivNext, ivSpeech or btnShowexample as a tile.
				allwords[i].setId(i);
				allwords[i].setBackgroundResource(R.drawable.bk1);
				// Gravity 17 is Gravity.CENTER, which centres the text in the tile.
				allwords[i].setGravity(17);
				allwords[i].setTextColor(getDefaultColor());
	
		}	
	}	
    
    
	/**
	 * Attaches the rotate animation to a matched tile so it plays when that tile is next drawn.
	 */
	public void AnimRotateAll(Button button){
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.custom_anim_rotate);
		button.setAnimation(anim);
	}
    
/**
 * Returns the names of the asset entries under path, or null if listing throws an IOException.
 */
public ArrayList<String> AssettenDosyaAdlariniGetir(String path) {
    AssetManager assetManager = getAssets();

    try {
        String[] liste = assetManager.list(path);

        ArrayList<String> dosyaAdlari = new ArrayList<String>();
        for (int i = 0; i < liste.length; i++)
            dosyaAdlari.add(liste[i].toString());

        return dosyaAdlari;
    } catch (IOException e) {
        e.printStackTrace();
        return null;
    }}
    
	/**
	 * resultCode is not checked, so any return from the picker reapplies the saved background to
	 * all twelve tiles.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode==CHANGEBACKGROUND){
			bk=LoadBackgroundId();			
			for (int i=0;i<totalpieces;i++){
				 ChangeBackground(allwords[i], bk); 
			}	
		}
	}	
	
	/**
	 * Reads the key that BackgroundActivity is told to use ("wordsbk"), falling back to "bk1".
	 */
	public String LoadBackgroundId(){
		
		SharedPreferences sharedPref=getSharedPreferences("myprefs", MODE_PRIVATE);
		String result="";
		result=sharedPref.getString("wordsbk","bk1");
		return result;
	}	
	
	
    /**
     * Looks up the drawable by name in this package and picks a readable text colour for it. The
     * names match case-insensitively, so "BK6" also gives black, and any name not listed keeps the
     * current text colour.
     */
    public void ChangeBackground(Button concernedbutton,String id){

        concernedbutton.setBackgroundResource(getApplicationContext().getResources().
       		 getIdentifier(id, "drawable", "com.renvavan.ingilizcegramerkitabim"));    	
		
        if (id.equalsIgnoreCase("bk1"))
       	 concernedbutton.setTextColor(Color.WHITE);    	
        if (id.equalsIgnoreCase("bk2"))
        	 concernedbutton.setTextColor(Color.argb(255, 255, 230, 255));    
        if (id.equalsIgnoreCase("bk3"))
       	 concernedbutton.setTextColor(Color.WHITE); 
        if (id.equalsIgnoreCase("bk4"))
       	 concernedbutton.setTextColor(Color.WHITE); 
        if (id.equalsIgnoreCase("bk5"))
       	 concernedbutton.setTextColor(Color.WHITE); 
        if (id.equalsIgnoreCase("bk6"))
       	 concernedbutton.setTextColor(Color.BLACK);        
        if (id.equalsIgnoreCase("bk7"))
       	 concernedbutton.setTextColor(Color.BLACK);    
        if (id.equalsIgnoreCase("bk8"))
       	 concernedbutton.setTextColor(Color.WHITE);    
        if (id.equalsIgnoreCase("bk9"))
       	 concernedbutton.setTextColor(Color.WHITE);   
        if (id.equalsIgnoreCase("bk10"))
       	 concernedbutton.setTextColor(Color.WHITE);		
        if (id.equalsIgnoreCase("bk11"))
       	 concernedbutton.setTextColor(Color.WHITE);		
        if (id.equalsIgnoreCase("bk12"))
       	 concernedbutton.setTextColor(Color.WHITE);			
        if (id.equalsIgnoreCase("bk13"))
          	 concernedbutton.setTextColor(Color.WHITE);   
        if (id.equalsIgnoreCase("bk14"))
          	 concernedbutton.setTextColor(Color.BLACK);  
        if (id.equalsIgnoreCase("bk15"))
          	 concernedbutton.setTextColor(Color.WHITE);		
        if (id.equalsIgnoreCase("bk16"))
         	 concernedbutton.setTextColor(Color.BLACK);   
        if (id.equalsIgnoreCase("bk17"))
         	 concernedbutton.setTextColor(Color.argb(255, 200, 255, 100));
        if (id.equalsIgnoreCase("bk18"))
         	 concernedbutton.setTextColor(Color.BLACK);  
        if (id.equalsIgnoreCase("bk19"))
         	 concernedbutton.setTextColor(Color.BLACK); 
        if (id.equalsIgnoreCase("bk20"))
         	 concernedbutton.setTextColor(Color.BLACK);  
        if (id.equalsIgnoreCase("bk21"))
         	 concernedbutton.setTextColor(Color.BLACK);   
        if (id.equalsIgnoreCase("bk22"))
         	 concernedbutton.setTextColor(Color.BLACK); 
        if (id.equalsIgnoreCase("bk23"))
         	 concernedbutton.setTextColor(Color.BLUE); 
        if (id.equalsIgnoreCase("bk24"))
         	 concernedbutton.setTextColor(Color.BLACK);         
        if (id.equalsIgnoreCase("bk25"))
         	 concernedbutton.setTextColor(Color.argb(255, 200, 255, 100));
        if (id.equalsIgnoreCase("bk26"))
         	 concernedbutton.setTextColor(Color.BLACK); 
        if (id.equalsIgnoreCase("bk27"))
         	 concernedbutton.setTextColor(Color.WHITE); 
        if (id.equalsIgnoreCase("bk28"))
         	 concernedbutton.setTextColor(Color.BLACK);         
        
    }
    

    
    /**
     * Clears the bk25 and bk6 highlights left by the last round. The second loop runs after the
     * white set by getDefaultColor, so each tile ends with the text colour ChangeBackground picks
     * for bk.
     */
    private void reset(){
    	bk=LoadBackgroundId();		

		for (int i=0;i<totalpieces;i++){
			 ChangeBackground(allwords[i], bk);
			 allwords[i].setTextColor(getDefaultColor());
		}	    

		bk=LoadBackgroundId();	

		for (int i=0;i<totalpieces;i++){
		 	    ChangeBackground(allwords[i], bk);  
		} 
		
    }
    
    private int getDefaultColor(){
    	return Color.argb(255, 255, 255, 255);
    }

	/**
	 * Reduces to 48/totalclickcount: a perfect round of 12 taps scores 4, and 14 taps scores
	 * 3.428…, shown as "3.43". It is only called after six matches, so totalclickcount is at least
	 * 12 and never zero.
	 */
	private void calculateTotalscore() {
		wordscore=(4d/totalclickcount)*12;
		totalscore+=wordscore;
		
		DecimalFormat df= new DecimalFormat("##.##");
		String printtotalscore=df.format(totalscore);
		btntotalscore.setText("Total : "+printtotalscore);
	}
	
	/**
	 * Appends "\n" after every line, so non-empty output ends with a newline. On an IOException it
	 * returns whatever was read before the failure, which may be empty.
	 */
	public String getTextFileFromAsset(String fname){
		StringBuilder buf=new StringBuilder();
		InputStream json=null;
		try {
			json = this.getAssets().open(fname);
			 	BufferedReader in =  new BufferedReader(new InputStreamReader(json, "UTF-8"));
			    String str;

			    while ((str=in.readLine()) != null) {
			        buf.append(str);
			        buf.append("\n");
			    }

			    in.close();			
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
		
		return buf.toString();
	}


	   /**
	    * Shows a 1-based position; for example, counter 0 in a ten-question test displays "1/10".
	    */
	   private void updateQno(){
		   qno.setText((counter+1)+"/"+mytest.getCount());
	   }


		/**
		 * Finds the sound by name among the raw resources and releases the player when playback
		 * completes. The volume is 1 − log(96)/log(100), about 0.009 on both channels.
		 */
		private void playAMedia(String fname){
			mediaPlayer=MediaPlayer.create(this,getResources().getIdentifier(fname, "raw", getPackageName()));
						
			float volume = (float) (1 - Math.log(100 - 4) / Math.log(100));
			mediaPlayer.setVolume(volume, volume);
			 mediaPlayer.start();
			 mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

		         public void onCompletion(MediaPlayer mp) {
		        	 mp.release();
		        	 
		         }

		     });		
		}
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_phrasalverbs, menu);
        return true;
    }
    
	
	/**
	 * Passes "wordsbk" as the preference key the picker should write; onActivityResult handles the
	 * result under CHANGEBACKGROUND.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {


			if (item.getItemId()==R.id.background){
			
					   Intent intent = new Intent(this, BackgroundActivity.class);
			           Bundle bundle = new Bundle();
			           bundle.putString("id", "wordsbk");
			           //Add the bundle to the intent.
			           intent.putExtras(bundle);
			           startActivityForResult(intent,CHANGEBACKGROUND); 

			}
		
		return super.onMenuItemSelected(featureId, item);
	}	
	
	

	
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.ivNext){

			// Advances only when a test is loaded and a later question exists, so on the last
			// question the arrow does nothing. releasedbuttons re-enables the tiles that matches
			// had disabled.
			if (mytest!=null && counter<mytest.getCount()-1){
				   counter++;
				   clickcount=0;
				   assignWords();
				   reset();
				   updateQno();
				   testmode=true;
				   matchcount=0;
					totalclickcount=0;	
					releasedbuttons();
				    utils.playAssetSound(this, "sounds/pageflip.mp3");
			}	   

		}else{
			// Incremented before the speech and example checks, so those taps also lower the
			// round's score.
			totalclickcount++;
			if (v.getId()==R.id.ivSpeech){
				// Speaks the current text of allwords[4], the fifth word tile.
				say(allwords[4].getText().toString());
				return;
			}else if (v.getId()==R.id.btnShowexample){
				return;
			}	
			
			Button clickedbutton=(Button)v;
			
			// After the round ends, a tap speaks the tile's tag, which is the word itself for both
			// word and definition tiles.
			if (!testmode){
					say(clickedbutton.getTag().toString().trim());
					return;
			}

			
    		playAMedia("click");
			clickcount++;
		
			// The first tap remembers the tile's tag and button and highlights the tile with bk25.
			if (clickcount==1){
    			selected1=clickedbutton.getTag().toString();
    			oldbutton=clickedbutton;
    			clickedbutton.setBackgroundResource(R.drawable.bk25);
			}
			if (clickcount==2)
			{
    			selected2=clickedbutton.getTag().toString();
    			// A match needs tags that are equal ignoring case on two different buttons.
    			// Tapping the same tile twice goes to the else branch, which restores both tiles
    			// and starts over.
    			if (selected1.equalsIgnoreCase(selected2) && clickedbutton!=oldbutton){
    				clickcount=0;
    				AnimRotateAll(clickedbutton);
    				AnimRotateAll(oldbutton);
    				
					clickedbutton.setBackgroundResource(R.drawable.bk6);
					oldbutton.setBackgroundResource(R.drawable.bk6);
					// Always true here because the !testmode branch has already returned.
					// Disabling the tiles stops a matched pair from being tapped again.
					if (testmode){
						clickedbutton.setEnabled(false);
						oldbutton.setEnabled(false);
					}	
					currentquestion.setAnswered(true);
					matchcount++;

    			}else{
    				ChangeBackground(clickedbutton,bk);
    				ChangeBackground(oldbutton,bk);
    				clickcount=0;
    			}
    			// On the sixth match the round is scored and all tiles are re-enabled, so with
    			// testmode false they can be tapped for pronunciation.
    			if (matchcount>=6){
					utils.playAssetSound(this, "sounds/clap.mp3"); //clap sound
					calculateTotalscore();
					releasedbuttons();

    				testmode=false;
    			}
			}
			
			
		}
	}
    
	private void releasedbuttons(){
		for ( int i=0;i<totalpieces;i++)
			allwords[i].setEnabled(true);
	}
	
	@Override
	public void onInit(int status) {
	      // On success the engine speaks US English at 0.8 speed; on failure it is left
	      // unconfigured.
	      if (status == TextToSpeech.SUCCESS) {
	    	  talker.setLanguage(Locale.US);   
	          talker.setSpeechRate((float) 0.8);
	       }
	}
	
	
	/**
	 * Downloads the lesson text on a background thread and builds the test on the UI thread.
	 */
	private class DownloadFilesTask extends AsyncTask<String, String, String> {

	    @Override
	    protected void onPreExecute() {
	    	initVars();
	    }

	    @Override
	    protected String doInBackground(String... params) {
	    	String urlstr=params[0];
	    	
	    	String result=utils.downloadRemoteTextFileContent(urlstr); 
	    	return result;
	    }

	

	    @Override
	    protected void onPostExecute(String result) {
	        // A null or empty download falls back to the asset "hangmandata/" plus filename. Both
	        // branches keep the MatchwordsTest returned by Load and then start a new test.
	        if (!TextUtils.isEmpty(result)) {	  

	        	data=result;
	        	mytest=new MatchwordsTest(context);
	        	mytest=mytest.Load(data,filename);    
	        	newTest() ;
	        	
	        } else {

	        	data=utils.getTextFileFromAsset(context, "hangmandata/"+filename);
	        	mytest=new MatchwordsTest(context);
	        	mytest=mytest.Load(data,filename);
	        	newTest() ;
	        }

	    }	 
	}
	
}
