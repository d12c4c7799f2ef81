/*
 * Runs a find-the-mistake grammar exercise. An AsyncTask downloads the lesson text named by the
 * "subdir" and "filename" extras, and uses the copy bundled in the assets when the download
 * returns nothing. MistakesTest parses that text into a static question list, and the activity
 * shows one question at a time, indexed by counter and moved with the arrow images. Lifting a
 * finger on the sentence calls CheckAnswer, which compares the tapped word's 1-based position with
 * the stored one: a hit rewrites the sentence in color and adds the question's remaining score,
 * and a miss costs a penalty. Font size, colors, volume and the last position are kept in the
 * "myprefs" SharedPreferences.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;


public class MistakesActivity extends Activity implements  OnClickListener, TextToSpeech.OnInitListener {
	private static final int TESTBACKGROUND_SELECTION = 4;
	/**
	 * Request code for the color settings screen, and also the key prefix of its saved colors, so
	 * 10 reads keys such as "10backred".
	 */
	private static final int ACTIVITY_VIEWSAVED=10;
	private static final int TURKISHCOLOR_CHANGE=11;
	
	View addedView;
	String selectedbackground=null;
	ImageView loadfile=null;
	TextView title=null;
	ImageView nextmessage;
	ImageView previousmessage;
	TableLayout tlScrolldata=null;
	LinearLayout mainbk=null;
	int wordlocation=0;
	int bkcounter=1;
	ArrayList<String> files=new ArrayList<String>();
	Button ivSpeech;
	TextToSpeech talker;
	MyEditText head;
	MediaPlayer mp=null;
	String filename=null;	
	int rowid=0;
	Button btnscore;
	String body=null;
	private static final int EDIT_RECORD=666;
	String subdir;
	TextView tvqno;
	TextView instruction;
	TextView txtExplanation;
	/**
	 * Color components passed to ConvertToColorfulHTML for text wrapped in the "++" marker.
	 */
	int red=150;
	int green=65;
	int blue=110;
	MistakesTest mtest=null;
	/**
	 * Zero-based index of the shown question in MistakesTest's list. onClick keeps it between 0
	 * and getCount()-1, and onPause saves it.
	 */
	int counter=0;
	
	MistakesQuestion currentrecord;
	int activitytype=1;
	int recordno=0;
	String sectionreferences="2";
	String originalmessage=null;
	String sender=null;
	ArrayAdapter<String> fileListAdapter;
	Context context;
	/**
	 * Each question is worth 100 divided by the question count. sentencescore starts at that share
	 * for the shown question and loses penaltypoint for each wrong tap. Whatever is left is added
	 * to totalscore on a right answer.
	 */
	double scoreforeachquestion;
	double sentencescore;
	double penaltypoint;
	double totalscore;
	AlertDialog mydialog;
    AudioPlayer player=new AudioPlayer();
    int soundvolume;
    String selectedAnswer=null;
    /**
     * Index into fontsize. Starting at 9 points at 18, and increment and decrement keep it within
     * the array bounds.
     */
    int sayac=9;
    int[] fontsize=new int[] { 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30,31,32,33,34,35,36,37,38,39,40 };
    boolean soundactive=true;
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("İngilizce Gramer Kitabım");
		   // Must run before setContentView, or the platform throws.
		   requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.mistakesview);	
		context=this; 
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		/* Initialize text-to-speech */
		talker = new TextToSpeech(this, this);
		
		// Requires extras carrying "subdir" and "filename"; they name both the remote file and the
		// asset fallback.
		Bundle bundle = getIntent().getExtras();
		subdir=bundle.getString("subdir");	
		filename=bundle.getString("filename");	
		
		counter=0;
		// sender is fixed to "test", so onPause always saves the last file and position.
		sender="test";	
		btnscore= (Button)findViewById(R.id.btnScore);
	    nextmessage=(ImageView)findViewById(R.id.nextmessage);
		nextmessage.setOnClickListener(this);
		this.previousmessage=(ImageView)findViewById(R.id.previousmessage);
		previousmessage.setOnClickListener(this);
		ivSpeech=(Button)findViewById(R.id.ivSpeech);
		ivSpeech.setOnClickListener(this);
		 tvqno=(TextView)findViewById(R.id.btnQno);
		 txtExplanation=(TextView)findViewById(R.id.txtExplanation);

		instruction=(TextView)findViewById(R.id.txtInstruction);
		getPreferences();
		loadsoundsettings();
		mainbk=(LinearLayout)findViewById(R.id.mainbk);		
		 head=new MyEditText(this);	
		 head=(MyEditText)findViewById(R.id.txtMessage);
		 head.setCursorVisible(false);
        head.setTypeface(Typeface.SERIF, Typeface.NORMAL);
        // Forwards the touch first so the cursor moves to the tapped spot, then hides the soft
        // keyboard. Returning true keeps other handlers from seeing the event.
        head.setOnTouchListener(new OnTouchListener(){
        	public boolean onTouch(View v,MotionEvent e) {
        		v.onTouchEvent(e);         
        	      MyEditText mv=(MyEditText)v;
        		InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        		if (imm != null)
        		    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        		 // Action 1 is ACTION_UP, so the answer is checked once per tap, after the cursor
        		 // has moved.
        		 if(e.getAction()==1){
		             CheckAnswer();
        		 }
		             return true;
        }});

		       String fileurl="http://www.grammar-files.example/lessons/"+subdir+"/"+filename;
				// The download runs off the UI thread; parsing and display happen in
				// onPostExecute.
				new DownloadFilesTask().execute(fileurl);		

	}




/**
 * Reads the whole response line by line and ends each line with a newline. On an I/O error the
 * trace is printed and whatever was read so far is returned, possibly an empty string.
 */
private String downloadRemoteTextFileContent(String fileNameAndPath) {
    String content = "";

    URL ftpURL = null;

    try {
    	// Spaces in lesson names are percent-encoded; running this again after doInBackground's
    	// own replacement changes nothing.
    	fileNameAndPath=fileNameAndPath.replaceAll(" ", "%20");
        ftpURL = new URL(fileNameAndPath);
    } catch (MalformedURLException e) {
        e.printStackTrace();
    }
    try {
        URLConnection urlCon = ftpURL.openConnection();
        BufferedReader in = new BufferedReader(new InputStreamReader(urlCon
                .getInputStream()));
        try {
        String inputLine;
        while ((inputLine = in.readLine()) != null) {
            content += inputLine + "\n";
        }
        } finally {
        // Closes the reader even when reading fails part way.
        in.close();
        }

    } catch (IOException e) {
        e.printStackTrace();
    }
    return content;
}
/**
 * Fetches the lesson text in doInBackground and hands it to doWhateverIsNeeded on the UI thread.
 */
private class DownloadFilesTask extends AsyncTask<String,String,String>{
    @Override
    protected String doInBackground(String... param) {
        String fileNameAndPath=param[0].replaceAll(" ", "%20");
        String referencetext = downloadRemoteTextFileContent(fileNameAndPath);
         
        return referencetext;
    }
    
    
    @Override
    protected void onPostExecute(final String file_content){
    	
    	// A null or empty result, as after a failed download, switches to the asset copy under the
    	// same subdir and filename.
    	if(!TextUtils.isEmpty(file_content)){
    		doWhateverIsNeeded(file_content);
    	}else{
    		String content=utils.getTextFileFromAsset(context, subdir, filename);
    		

    	doWhateverIsNeeded(content);
    	}
    }




}
	
	/**
	 * Parses the lesson, sets the per-question score and shows the question at counter. For
	 * example, 20 questions give 5.0 each. With no questions, 100/0.0 is infinite and
	 * getQuestion(0) throws; the catch prints the error and nothing is shown.
	 */
	private void doWhateverIsNeeded(String file_content) {
    	// The constructor only stores the context in a static field. Load then replaces this
    	// object and refills the shared question list.
    	mtest=new MistakesTest(this);
	
			try {
				 mtest = MistakesTest.Load(file_content);
				 
					int mycount=mtest.getCount();	
						scoreforeachquestion=100/(double)mycount;					
					MistakesActivity.this.getNewRecord();					
					selectedbackground=getPreferredBackground();
					ShowRecord();					
			} catch (Exception e) {
				e.printStackTrace();
			}
		
}






/**
 * Sets a fixed sentence text color; colors saved on the settings screen are applied only after
 * returning from it.
 */
private void getPreferences() {
	head=(MyEditText)findViewById(R.id.txtMessage);
	head.setTextColor(Color.argb(255, 50, 70, 0));
}

@Override
public void onResume()
{

	super.onResume();
	// onPause shuts down and clears talker, so each resume builds a new engine.
	if(talker == null){
		talker = new TextToSpeech(this, this);
	}

}







@Override
public void onInit(int status) {
	// Settings are applied only once the engine reports success: US English at 0.8 of normal rate.
	if (status == TextToSpeech.SUCCESS) {
		talker.setLanguage(Locale.US);
		talker.setSpeechRate(0.8f);
	}

}

/**
 * Stops any running speech and flushes the queue, so only the latest text is spoken.
 */
public void say(String ss) {
	talker.stop();

	talker.speak(ss, TextToSpeech.QUEUE_FLUSH, null);
	

}





	/**
	 * Returns the same object the list holds, so changes made to currentrecord also change the
	 * stored question.
	 */
	private void getNewRecord() {
		currentrecord=MistakesTest.getQuestion(counter);
		
	}
	
	@SuppressWarnings("deprecation")
	private void ShowRecord(){
		txtExplanation.setText("");
		getNewRecord();

		sentencescore=scoreforeachquestion;
		penaltypoint=sentencescore/(double)getWordCount();
		instruction.setText(currentrecord.getInstruction());
		head.setText(currentrecord.getSentence());
		updateQno();

	}





	/**
	 * Counts the pieces split on single spaces, so "She go home" counts 3.
	 */
	private int getWordCount() {
		String[] counter=currentrecord.getSentence().split("\\ ");
		return counter.length;
	}




	/**
	 * Background name saved under "testbk", or "peak" when it was never set.
	 */
	private String getPreferredBackground() {
		SharedPreferences state = getSharedPreferences("myprefs", 0);
		return state.getString("testbk", "peak");
	
	}
	
	public void fadeinAll() {
	 Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_in2);
	 head.setAnimation(anim);
	 
	}
	
	public void translateanimAll() {
	 Animation anim = AnimationUtils.loadAnimation(this, R.anim.custom_anim_translate);
	 head.setAnimation(anim);
	 
	}







	/**
	 * Ignores the tap when no question is loaded, when the question is already answered, or when
	 * no word is under the cursor.
	 */
	private void CheckAnswer() {
if(currentrecord==null){return;}
if(currentrecord.getAnswered()){return;}
		String word= utils.getActiveWord(head);
		if(word==null){return;}
		if(word.length()<1){return;}
		word=word.trim();
		// getLocation counts the spaces before the cursor, which gives the word's zero-based
		// index. Adding 1 matches the 1-based position read from the lesson file: tapping "go" in
		// "He go home" gives 1+1 = 2.
		int activelocation=MyEditText.getLocation(head)+1;
		boolean isRightanswer=currentrecord.getWordposition()==activelocation  ? true:false;
		if(isRightanswer){
			if(soundactive){			
				playcorrect();
			}
						// Swaps the tapped word for the correct one, strips the brackets, turns
						// the color markers into HTML font tags and shows the explanation.
						String mymessage=utils.ReplaceActiveWord(head, currentrecord.getCorrectanswer().trim());
						mymessage=utils.removeBrackets(mymessage);
						String htmlmessage=MistakesTest.ConvertToColorfulHTML(mymessage, red, green, blue);
						Spanned formattedtext=Html.fromHtml(htmlmessage);
						head.setText(formattedtext);
						txtExplanation.setText(currentrecord.getExplanation());
						// The marker-free sentence is stored so that returning to this question
						// shows the corrected text without markup.
						String originalsentence=cleanUpMess(mymessage);
						currentrecord.setSentence(originalsentence);
						MistakesTest.updateRecord(counter, currentrecord);
												// currentrecord is the list's own object, so this
												// marks the stored question even though updateRecord
												// ran before it.
												currentrecord.setAnswered(true);
			calculateTotalscore();
		}else{
			if(soundactive){			
				playwrong();
			}
			// Each miss lowers what this question can still add; after more misses than words the
			// value goes below zero.
			sentencescore=sentencescore-penaltypoint;
		}
		
	}

	private void playcorrect() {
		player.play(this, R.raw.correctbuzzer,soundvolume);
	
		
	}
	private void playwrong() {
		player.play(this, R.raw.incorrect2,soundvolume);

	}
	
	/**
	 * Removes the four markers left after removeBrackets, then collapses the double spaces they
	 * leave, in one pass.
	 */
	private String cleanUpMess(String sentence) {
	String temp=sentence.replace("<<","");
			temp=temp.replace(">>", "");
		temp=temp.replace("++","");
		temp=temp.replace("--","");
		temp=temp.replace("  "," ");
				return temp;
	}

	public void animateAll() {
		 Animation anim = AnimationUtils.loadAnimation(this, R.anim.custom_anim_rotate);
		 head.setAnimation(anim);
		 
		}
	


	@Override
public void onClick(View v) {

	if(v.getId()==R.id.nextmessage){
		// Next stops at the last question and does nothing until the lesson has loaded.
		if(mtest!=null && counter<(mtest.getCount()-1)){
			counter++;
			ShowRecord();
				    	      }
		
	
	}else
			if(v.getId()==R.id.previousmessage){
		if(counter>0){
			counter--;
			ShowRecord();
		}
		
	
	}else if(v.getId()==R.id.ivSpeech){
		// The sentence is lowercased before it is sent to the speech engine.
		String mysub=head.getText().toString().toLowerCase(Locale.US);		
		this.say(mysub);
	}else
		if(v.getId() == R.id.btnIncrease){
		
		increment();
			
				}
		else if(v.getId() == R.id.btnDecrease){
			
			decrement();
				}
		else if (v.getId()==R.id.btnCorrect){
			if(currentrecord==null || currentrecord.getAnswered()){return;}
			if(currentrecord.getCorrectanswer().equalsIgnoreCase("correct")){
				if(soundactive){			
					playcorrect();
				}
				currentrecord.setAnswered(true);
				calculateTotalscore();
			}else{
				if(soundactive){			
					playwrong();
	}
			}

		}
	}

/**
 * Moves one step up the fontsize table, to at most 40 sp, and saves the new size.
 */
private void increment() {
		if(sayac<fontsize.length-1){
		sayac++;
		head.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[sayac]);
		savepref();
		}
	

	}







/**
 * Moves one step down the table, to at least 8 sp, and saves the new size.
 */
private void decrement() {
	if(sayac>0){
	sayac--;
	head.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[sayac]);
	savepref();
	}

}



/**
 * Stores the size in sp, not the table index, under "10fontsz".
 */
public void savepref(){	
	SharedPreferences state = getSharedPreferences("myprefs", 0);
	SharedPreferences.Editor editor = state.edit();
	editor.putInt("10fontsz", fontsize[sayac]);
	editor.commit();
	}

	private int getMyGreen() {
		return Color.argb( 200, 80, 190,100 );		
	}
		private int getMyRed() {
			return Color.argb( 200, 190, 80,100 );
	}
	
	private String getMyFileName() {
		SharedPreferences pref = getSharedPreferences("myprefs", 0);
		return pref.getString("myfavoritefile","myfavorite");
		
		}
	/**
	 * Volume passed to AudioPlayer; 10 when it was never saved.
	 */
	private void loadsoundsettings() {
		SharedPreferences pref = getSharedPreferences("myprefs", 0);
		soundvolume=pref.getInt("volume",10);
		
	}
	  
	/**
	 * Adds the question's remaining score and shows the total with at most two decimals, e.g. 12.5
	 * plus 5.0 shows "Total : 17.5".
	 */
	private void calculateTotalscore() {
		totalscore+=sentencescore;
		DecimalFormat myformater = new DecimalFormat("##.##");
		String mydouble = myformater.format(totalscore);
		btnscore.setText("Total : " + mydouble);

		
	}







	/**
	 * Shows the 1-based position over the count, e.g. "3/20" when counter is 2.
	 */
	private void updateQno() {
		int total=mtest.getCount();
		tvqno.setText(String.valueOf(counter + 1) + "/"
				+ total);
		
	}





	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.showsaved_menu, menu);
		return true;
	}






	/**
	 * The color item opens SetColorsActivity with request code 10, and onActivityResult answers it
	 * by reloading the sentence colors. General settings use request code 222.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

			 switch (item.getItemId()) {			
       case R.id.menu_colorfont:							
			goToSettings(ACTIVITY_VIEWSAVED);				 
  	break;

	case R.id.menu_generalsettings:							
		Intent i=new Intent(this,GeneralSettingsActivity.class);
	     startActivityForResult(i,222);		
			break;

		}
			 
		 return super.onMenuItemSelected(featureId, item);

	}
	
	private void goToSettings(int i) {
		Intent it=new Intent(this,SetColorsActivity.class);
		it.putExtra("con", i);		
		startActivityForResult(it,i);		
	}




	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	// Colors are reloaded whatever the result code, so cancelling the settings screen also
	// reapplies the saved values.
	if(requestCode==ACTIVITY_VIEWSAVED){
		LoadPreferences(head,ACTIVITY_VIEWSAVED);			
}
	
if(requestCode==EDIT_RECORD){
	if(data!=null){
		String modifiedmessage=data.getStringExtra("modifiedmessage");
		MistakesTest.setQuestion(counter, currentrecord);
		Toast.makeText(this, "Changes saved to "+filename, Toast.LENGTH_SHORT).show();
		MistakesActivity.this.getNewRecord();
		ShowRecord();				
				 
	}	
}

	}
	
	/**
	 * Reads the string stored under the activity code followed by code; empty when missing.
	 */
	public String LoadPreferencesSTR(int act,String code)
	{
		String result="";	
		SharedPreferences state = getSharedPreferences("myprefs", 0);
		result=state.getString(String.valueOf(act)+code,"");	
		return result;
	}
/**
 * Applies the background and text colors saved under keys prefixed by act, such as "10backred",
 * and falls back to fixed defaults for any value that is missing.
 */
public void LoadPreferences(TextView txt,int act)
{

	SharedPreferences state = getSharedPreferences("myprefs", 0);

	int r1=state.getInt(String.valueOf(act)+"backred",76);
	int g1=state.getInt(String.valueOf(act)+"backgreen",85);
	int b1=state.getInt(String.valueOf(act)+"backblue",73);
	txt.setBackgroundColor(Color.argb( 255, r1, g1,b1 ));

	int r=state.getInt(String.valueOf(act)+"fontred",230);
	int g=state.getInt(String.valueOf(act)+"fontgreen",232);
	int b=state.getInt(String.valueOf(act)+"fontblue",212);	
	txt.setTextColor(Color.argb( 255, r, g,b ));	
	
}




	/**
	 * Releases the speech engine when the activity leaves the screen. Saves the file name,
	 * question index and background counter so a later session can resume there.
	 */
	@Override
	public void onPause() {
		if(talker != null){
            talker.stop();
            talker.shutdown();
            talker = null;
		}
		super.onPause();


		if(sender.equals("test")){
			
			
			SharedPreferences state = getSharedPreferences("myprefs", 0);
			SharedPreferences.Editor editor = state.edit();
			editor.putString("lastfilename", filename);
			editor.putInt("lastrecordno", counter);
			editor.putInt("lastbackground", bkcounter);
			editor.commit();
			}
	
	}
	
	



	
	}
