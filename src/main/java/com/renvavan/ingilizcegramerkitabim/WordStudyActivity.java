/*
 * Presents a word list as swipeable pages, one entry per page, with speech, font and auto-advance
 * controls. onCreate builds a remote URL from the "subdir" and "filename" extras and starts
 * DownloadFilesTask. Its onPostExecute passes the text to showWords, which restores the saved
 * font, page and size, loads the text into a FlipPagerAdapter and attaches it to the ViewPager;
 * until then mAdapter and mPager are null. The font and size buttons rebuild the adapter through
 * resetAdapter, the timer button drives random jumps from a Timer thread through runOnUiThread,
 * and onPause and onDestroy persist the page, font size and a filename*page record in shared
 * preferences.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class WordStudyActivity extends Activity implements AdapterView.OnItemClickListener,  View.OnClickListener, TextToSpeech.OnInitListener, ViewPager.OnPageChangeListener {

	/** Shows the word study pages. The word list is downloaded; the bundled asset is used when the download is empty.
	 * 
	 */
	
	private static final int ACTIVITY_VIEWSAVED=10;
	/**
	 * Request codes matched in onActivityResult. ACTIVITY_VIEWSAVED is also used as the numeric
	 * key prefix that LoadPreferences reads, for example "10fontsz".
	 */
	private static final int EDIT_RECORD=666;
	private static final int GENERAL_SETTINGS=222;
	private static final int TESTBACKGROUND_SELECTION=4;
 
	   /**
	    * Static, so it is shared by every instance of this activity; playAMedia replaces it on
	    * each call.
	    */
	   private static MediaPlayer mediaPlayer;
	   Context context;
	   /**
	    * Zero-based pager index. It is kept in sync by onPageSelected and stored per file by
	    * savePosition.
	    */
	   int currentpage=0;
	   //Pager class
	   FlipPagerAdapter mAdapter;
	   ViewPager mPager;
	   ImageView dontshowagain;
	   /**
	    * Text size handed to each new FlipPagerAdapter. The size buttons change it in steps of 2,
	    * and LoadPreferences may overwrite it.
	    */
	   int fontsize=30;
	   ArrayList<String>goodsounds=null;
	   ArrayList<String>badsounds=null;
	   HorizontalScrollView hsv;
	   String selectedbackground=null,headword=null;
	   /**
	    * Tracks whether mytimer is scheduled, so the timer button can switch between starting and
	    * cancelling it.
	    */
	   boolean timerrunning=false;
	   TextView tv=null;
	   ArrayAdapter<String> fileListAdapter;
	   Typeface fontfamily;
	   
	   TextView showa=null,showb=null;
	   ImageView loadfile=null;
	   ImageView getrandomword;
	   TextView title=null;
	   AlertDialog mydialog;
	   TableLayout tlScrolldata=null;
	   String mymessage=null;
	   LinearLayout mainbk=null;
	   ScrollView myscroll=null;
	   String subdir="";
	   String score="";
	   boolean isSdCard=false;
	   ArrayList<String> files=new ArrayList<String>();
	   MediaPlayer mp=null;
	   String filename=null;
	   int rowid=0;	   
	   TestWidget mytest=null;

	   Timer mytimer;
	   int trial,lasttestpos,myinterval;
	   ImageView ivSpeech;
	   TextView tvqno;

	   String recordinfo;
	   ImageView timerword;
	 
	   int recordno=0;
	   
	   int correctcount=0,testcounter=0;
	   String originalmessage=null;
	   
	   String sender="widget";
		String sourcepath="assets";
		/**
		 * Posted to the UI thread on each timer tick. It jumps to a random page and then speaks
		 * only the text before the first '{'; for example, "word{note}" is spoken as "word".
		 */
		private Runnable randomword=new Runnable(){
            public void run(){
            	getRandomWord();
            	//speak the word
           		String txt=mAdapter.getItem(currentpage);
        		String rawmessage=txt.split("\\{")[0].toString();
        		say(rawmessage);
        		utils.getRidofBraces(txt);
                }
         };
        String selectedAnswer=null;

		int yazitipisayaci=0;
		String fontname="serif";
		public void onCreate(Bundle b){
        	super.onCreate(b);
        	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.wordstudy);
        	this.setTitle("İngilizce Gramer Kitabım - Deniz KARA");
        	// TextToSpeech starts asynchronously. The language and speech rate are applied only
        	// later, in onInit.
        	talker=new TextToSpeech(this, this);
        	// NOSENSOR keeps the orientation fixed regardless of how the device is rotated.
        	setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        	context=this;
        	trial=0;
        	tvqno=(TextView)this.findViewById(R.id.tvqno);
			ImageView getbigger=(ImageView)this.findViewById(R.id.ivIncfont);
        	getbigger.setOnClickListener(this);
        	ImageView getsmaller=(ImageView)findViewById(R.id.ivDecfont);
        	getsmaller.setOnClickListener(this);
        	ivSpeech=(ImageView)findViewById(R.id.ivSpeech);
        	ivSpeech.setOnClickListener(this);
        	ImageView ivFontType=(ImageView)findViewById(R.id.ivFont);
        	ivFontType.setOnClickListener(this);
        	timerword=(ImageView)findViewById(R.id.btnTimer);
        	timerword.setOnClickListener(this);
            
            Bundle b1=new Bundle();
           	b1=this.getIntent().getExtras();

               // filename serves three purposes: it names the downloaded file, it names the asset
               // used as a fallback, and it prefixes the position keys in preferences.
               subdir=b1.getString("subdir");

               filename=b1.getString("filename");

               String url="http://www.media-host.example/denizhoca/"+subdir+"/"+filename;
               // The download runs off the UI thread. Views are filled only in onPostExecute,
               // which is why onClick and savePosition check for a null adapter first.
               new DownloadFilesTask().execute(url);
        }
        
        

    /**
     * Order matters here. getFontname must set fontfamily, and the saved page and size must be
     * loaded, before the adapter is constructed. The static Load then fills it with wordsdata
     * before it is attached to the pager.
     */
    private void showWords(String wordsdata){
    	getFontname();
    	currentpage=this.loadPosition();
    	fontsize=this.loadFontSize();

    	mPager=(ViewPager)this.findViewById(R.id.pager);
        mAdapter=new FlipPagerAdapter(filename, fontfamily,Color.argb(255, 140, 40,140),Color.argb(255,80,100,240),Color.argb(255, 80, 100, 240),Color.argb(255, 10, 100, 10),fontsize,false);
        FlipPagerAdapter.Load(this,filename,wordsdata);
        	
        mPager.setAdapter(mAdapter);
        // Restores the page last saved for this file, or page 0 on first open.
        mPager.setCurrentItem(currentpage);
    	mPager.setOnPageChangeListener(this);
		sozsayisigoster();
    }

   /**
    * Shows the one-based position over the total count; for example, index 4 out of 20 entries
    * displays "5/20".
    */
   private void sozsayisigoster() {
	if(mAdapter!=null){
		String toshow=String.valueOf(currentpage+1);
		int count=mAdapter.getCount();
		toshow=toshow+"/"+String.valueOf(count);
		tvqno.setText(toshow);
		}

	}

private void resetAllChoices() {
		showa.setText("");
		showb.setText("");
		
	}

		/**
		 * If initialization fails, the engine keeps its default language and rate. A rate of 0.8
		 * speaks somewhat slower than the normal 1.0.
		 */
		public void onInit(int status) {
	        if (status == TextToSpeech.SUCCESS) {
	   	     talker.setLanguage(Locale.US);
	   	     talker.setSpeechRate((float) 0.8);
	        }
	    }
            /**
             * Runs on the Timer's background thread. The pager may only be touched on the UI
             * thread, so the work is posted with runOnUiThread.
             */
            private void TimerMethod() {
                  runOnUiThread(randomword);
            }


     	    public void savePosition(){
		   		if(mAdapter==null) return;
		   		SharedPreferences mp=this.getSharedPreferences("possettings", Context.MODE_PRIVATE);
		   		SharedPreferences.Editor editor=mp.edit();
		   		// The key is the file name plus "vocpos", so each word file remembers its own
		   		// page; "a.txt" is stored under "a.txtvocpos".
		   		editor.putInt(filename+"vocpos",currentpage);
			   	editor.commit();
			}
		public int loadPosition(){
		   		SharedPreferences sp=this.getSharedPreferences("possettings", Context.MODE_PRIVATE);
		   		int lastposition=sp.getInt(filename+"vocpos",0);
		   		return lastposition;
	    }	
		
		public void onDestroy() {
	        super.onDestroy();

	        // Cancelling the timer stops further random-word tasks from being posted to an
	        // activity that is being destroyed.
	        if (mytimer != null) {
	           mytimer.cancel();
	           timerrunning=false;
	        }
	        if (talker != null) {
	           talker.stop();
	           // shutdown frees the speech engine. say must not be called after this.
	           talker.shutdown();
	        }
      		SharedPreferences mp=getSharedPreferences("myprefs", Context.MODE_PRIVATE);
      		SharedPreferences.Editor editor=mp.edit();
      		// Stores the file name with the page appended after '*'; for example, page 12 of
      		// "a.txt" is saved as "a.txt*12" under the key "a.txt".
      		editor.putString(filename, filename+"*"+String.valueOf(currentpage));
      		editor.commit();
      		
	  }
		
  public void onPause(){
	  super.onPause();
	  // Position and font size are saved on every pause, not only on exit, so they survive the
	  // process being killed while in the background.
	  savePosition();
	  saveFontSize();
  }

  TextToSpeech talker;
  	/**
  	 * Acts as a toggle. If speech is already playing, a call only stops it and does not speak the
  	 * new word; a second call is needed to speak it.
  	 */
  	public void say(String word) {
  		  if (talker.isSpeaking()) 
  		         talker.stop(); 
  		  else
  			  talker.speak(word, TextToSpeech.QUEUE_FLUSH, null);
  	 }
  	
  	
  	
    private void getFancybackground() {
    	selectedbackground=getPreferredBackground();
        // The background name from preferences is resolved to a drawable id at runtime;
        // getIdentifier returns 0 when no drawable has that name.
        int id = getApplicationContext().getResources().getIdentifier(selectedbackground,"drawable", "com.denizhoca.ingilizcekelimeler");
		tv.setBackgroundResource(id);
		showa.setBackgroundResource(id);
		showb.setBackgroundResource(id);
		hsv.setBackgroundResource(id);
  		}

      private int getRecordNoFromPrefs(){
   		SharedPreferences sp=getSharedPreferences("myprefs", Context.MODE_PRIVATE);
   		int recordshown=sp.getInt("recordno",0);
   		return recordshown;
   	}	
  	
  	
 
   		private String getPreferredBackground(){
   		//Returns the selected background. Default background is bk12.
   		SharedPreferences sp=getSharedPreferences("myprefs", Context.MODE_PRIVATE);
   		String bkname=sp.getString("testbk","bk12");
   		return bkname;
   	}
   	
   		private void playAMedia(String filename){
   		 // getIdentifier turns the raw resource name into an id. The completion listener releases
   		 // the player once playback ends.
   		 mediaPlayer = MediaPlayer.create(this,  getResources().getIdentifier(filename,"raw", getPackageName()));
   		 mediaPlayer.start(); // no need to call prepare(); create() does that for you
   		 mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {    
   	            public void onCompletion(MediaPlayer mp) {
   	            	mp.release();
   	            }
   	        });
   	 
   	}
      
   	
   	
   	
   		private void allInvisible(){
   	   		showa.setVisibility(View.GONE);
   	   		showb.setVisibility(View.GONE);
   	   		
   	   		};

   	
   		
   		public void setOriginalColors(){
   		// Sets the colors of all options to original.
   		LoadPreferences(showa, ACTIVITY_VIEWSAVED, 1, 0, 0, 0,"vocabulary");
   		LoadPreferences(showb, ACTIVITY_VIEWSAVED, 1, 255, 0, 0,"vocabulary");
		};
			
      public void Animate(){
			Animation myani=null;
			myani=  AnimationUtils.loadAnimation(this,R.anim.custom_anim_rotate);
      		mPager.setAnimation(myani);
   		}
   		public void fadeinAll(){
   			Animation myani=null;
			myani=  AnimationUtils.loadAnimation(this,R.anim.fade_in2);
			// setAnimation attaches the animation to run at the next draw, while startAnimation
			// starts it immediately.
			tv.setAnimation(myani);
			showa.startAnimation(myani);
			showb.startAnimation(myani);
   		}

           public void translateanimAll(){
  			Animation myani=null;
  			myani=  AnimationUtils.loadAnimation(this,R.anim.custom_anim_translate);
  			tv.setAnimation(myani);
  			showa.startAnimation(myani);
  			showb.startAnimation(myani);
     		}

          public void animateAll(){
  			Animation myani=null;
  			myani=  AnimationUtils.loadAnimation(this,R.anim.custom_anim_rotate);

         	tv.setAnimation(myani);
         	showa.setAnimation(myani);
         	showb.setAnimation(myani);
     		}

          
         private void getRandomWord(){
   		   	int randomno=1;  
 	    	Random rand = new Random();
 	    	// nextInt returns a value from 0 to count minus 1, so every page can be chosen,
 	    	// including the current one. A count of 0 makes nextInt throw
 	    	// IllegalArgumentException.
 	    	randomno=rand.nextInt(mAdapter.getCount());
            mPager.setCurrentItem(randomno);
       	 }
         
         // must save, set and get font name
         public void getFontname(){
      		SharedPreferences sp=getSharedPreferences("myprefs", Context.MODE_PRIVATE);
      		// The stored name is read from key "10fontname", with "sanserif" as the default, and
      		// applied straight away so fontfamily is ready for the adapter.
      		fontname=sp.getString("10fontname","sanserif");
      		changeFont(fontname);
      	}
        /**
         * Written to the same "10fontname" key that getFontname reads, so the chosen font is
         * restored on the next open.
         */
        public void savefontname(String fontname){
       		SharedPreferences mp=getSharedPreferences("myprefs", Context.MODE_PRIVATE);
      		SharedPreferences.Editor editor=mp.edit();
      		editor.putString("10fontname", fontname);
      		editor.commit();
      		return;
      	}
         
  
   		/**
   		 * Records the current page number in a per-file list on external storage, one number per
   		 * line.
   		 */
   		private void SetDontShowAgain(){

   			            ArrayList<String> lines=new ArrayList<String>();
   		    	       	lines.addAll(utils.loadTextLinesFromSdCard("/ingilizcekelimeler", filename));
   		    	       	String recnostr=String.valueOf(currentpage);
   		    	       	recnostr=recnostr.trim();
   		    	       
	  						// check if it is already added to the dontshow list if so no need to add it again.
   		    	          	if(lines.size()>0) for(int x=0; x<lines.size(); x++)
   		    	          	{	
   		    	           // Lines are trimmed before comparing, so a stored "12 " still matches
   		    	           // page 12 and the number is not appended twice.
   		    	           if(lines.get(x).toString().trim().equalsIgnoreCase(recnostr))
   		    	           		return;
   	      				}
   	      				// if it is not added to the list then append it to the list.
  	      				recnostr=utils.SaveTextToSdCardAppend("/ingilizcekelimeler", filename,recnostr+"\n");
			  	    	// The toast shows whatever string SaveTextToSdCardAppend returns.
			  	    	Toast.makeText(this, recnostr, Toast.LENGTH_SHORT).show();

   			
   		}

        
       public void onClick(View v){
  		 	// Taps are ignored until the download has finished and showWords has created the
  		 	// adapter and pager.
  		 	if(mAdapter==null || mPager==null) return;
   		  if(v.getId()==R.id.ivSpeech){
   		  
   	     		String larremessage=utils.getRidofBraces(mAdapter.getItem(currentpage));
   	     		say(larremessage);
   		  }
   		  else if (v.getId()==R.id.ivFont) {
					// The counter cycles 0, 1, 2, 3, 4 and back to 0. At 4 no branch matches, so
					// fontname keeps the value from step 3 and is applied again.
					yazitipisayaci++;
					if(yazitipisayaci>4)yazitipisayaci=0;
					if(yazitipisayaci==0) fontname="serif";
					else if(yazitipisayaci==1) fontname="monocorsiva.ttf";
					else if(yazitipisayaci==2) fontname="comic.ttf";
					else if(yazitipisayaci==3) fontname="sanserif";
					
					changeFont(fontname);
					savefontname(fontname);
					resetAdapter();
				}
			else if(v.getId()==R.id.ivIncfont){

			// Each tap changes the size by 2 with no bound; three taps from 30 give 36. The
			// adapter is rebuilt so the new size is applied to the pages.
			fontsize=fontsize+2;
		    resetAdapter();
		  }
		  else if(v.getId()==R.id.ivDecfont){
		
			  fontsize=fontsize-2;
			  resetAdapter();
		  }
		  else if(v.getId()==R.id.btnTimer){
			  // The stored interval is in seconds; a stored "3" gives a period of 3000 ms.
			  myinterval=this.getInterval()*1000;
			  if(!timerrunning){
				  timerrunning=true;
				  mAdapter.setmode(true);
				  
				  mytimer=new Timer();
				  timerword.setBackgroundResource(R.drawable.clock);
				  // The first task runs at once (delay 0), then repeats every myinterval ms.
				  // Timer.schedule requires a positive period.
				  mytimer.schedule(new TimerTask() {
			    	       public void run() {
			    	           TimerMethod();
			    	       }
			         },0,myinterval);
   			   }
			  else{ 
				  // setmode(false) undoes the mode switched on when the timer started, and the
				  // icon goes back to the no-clock image.
				  mAdapter.setmode(false);
				  mytimer.cancel();
				  timerrunning=false;
				  timerword.setBackgroundResource(R.drawable.noclock);
			   }
		  }

		  else{
			  // Any other clicked view disables the two answer views.
			  disableChoices();
		  }
		  
   	     }
      /**
       * Plays one of two bundled sounds chosen by smode. Any exception, such as a missing asset,
       * is caught and ignored, so nothing is played.
       */
      public  void getSoundFromAsset(String smode){
    	  try {

    	  MediaPlayer mp= new MediaPlayer();
    	  if (mp.isPlaying()) {
  	        mp.stop();
  	        mp.release();
  	         mp= new MediaPlayer();
  	        }
    		  
    		  String soundfile;
    		  if(smode=="correct"){
    			  soundfile="correctsounds/clap.mp3";
    		  }
    		  else{
    			  soundfile="incorrectsounds/missed.mp3";
    		  }
    		  // openFd needs the asset stored uncompressed in the APK. The start offset and length
    		  // locate the file inside the package.
    		  AssetFileDescriptor descriptor = getAssets().openFd(soundfile);
    		  mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    		  descriptor.close();
    		  mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    			  @Override
    			  public void onCompletion(MediaPlayer m) {
    				  // The player releases itself when the sound finishes, because no field keeps
    				  // a reference to it.
    				  m.release();
    			  }
    		  });
    		  mp.prepare();
    		  mp.start();
    	 
    	  } catch (Exception ex)
    	  {
    	  } 
    	}
      
      private int getMyGreen(){
    	  // An alpha of 100 out of 255 makes these tint colors translucent.
    	  return(Color.argb(100, 100, 250, 100)); 
      }
      private int getMyRed(){
      	return(Color.argb(100, 200, 100, 100)); 
      }
  	
    private int getInterval(){
    	SharedPreferences sp=getSharedPreferences("myprefs", Context.MODE_PRIVATE);
 		String interval=sp.getString("showinterval","3");
   		// The interval is stored as a string; "5" gives 5. A non-numeric value makes
   		// Integer.valueOf throw NumberFormatException.
   		return Integer.valueOf(interval);
    }
    private boolean checkSoundFx(){
    	String recorded="true";
    	SharedPreferences sp=getSharedPreferences("myprefs", Context.MODE_PRIVATE);
   		// The flag is stored as the string "true". Any other stored value turns sound effects off,
   		// and a missing key means on.
   		recorded=sp.getString("testsoundfx","true");
     	if(recorded.equals("true"))
     		return true;
     		else return false;
    }

    private boolean checkAnimation(){
    	String recorded="true";
    	SharedPreferences sp=getSharedPreferences("myprefs", Context.MODE_PRIVATE);
   		// Follows the same rule as checkSoundFx: only the stored string "true", or a missing key,
   		// enables animation.
   		recorded=sp.getString("animaterecord","true");
     	if(recorded.equals("true"))
     		return true;
     		else return false;
    }
 
    private void disableChoices() {
    	showa.setEnabled(false);
    	showb.setEnabled(false);
		
	}

    private void enableChoices(){
    	showa.setEnabled(true);
    	showb.setEnabled(true);
		
    }
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
   	 
   	 // The clicked row index selects the file. The page and score counters are reset so the new
   	 // file starts from its first page.
   	 String file=files.get(arg2);
	  
	 filename=file;
   	 currentpage=0;testcounter=0;correctcount=0;
   		sender="test";

   		mydialog.dismiss();
    
 	}
   	
    private String calculateScore(){
    	double numofq,numofcor;
    	String percent="";
        NumberFormat intFormat = NumberFormat.getIntegerInstance();
   		numofq=(double) testcounter;
   		numofcor=(double)correctcount;
   		// The integer formatter rounds the percentage; 2 correct out of 3 questions gives 66.67,
   		// shown as "67".
   		percent=intFormat.format((numofcor/numofq) * 100);
    	return percent;
    }  

 	public boolean onCreateOptionsMenu(Menu menu) {
		
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.showsaved_menu,menu);
		
		return true;
	}
 	
 	private void changeFont(String fontname){
 		fontfamily=null;
 		// The two .ttf names are loaded from assets/fonts, "sanserif" maps to the system sans
 		// serif, and every other name falls back to serif.
 		if(fontname.equalsIgnoreCase("comic.ttf") || fontname.equalsIgnoreCase("monocorsiva.ttf")){
	    	   fontfamily = Typeface.createFromAsset(getAssets(), "fonts/"+fontname);         
	    }
 		else if(fontname.equalsIgnoreCase("sanserif")){
 			fontfamily=Typeface.SANS_SERIF;
 		}
 		else if(fontname.equalsIgnoreCase("serif")){
 			fontfamily=Typeface.SERIF;
 		}
 		else fontfamily=Typeface.SERIF;
 	}
 	
 	private void resetAdapter(){
 		// A new adapter is built with the current fontfamily and fontsize, then currentpage is
 		// restored, so the user stays on the same entry after a font change.
 		mAdapter=new FlipPagerAdapter(filename, fontfamily,Color.argb(255, 140, 40,140),Color.argb(255,80,100,240),Color.argb(255, 80, 100, 240),Color.argb(255, 10, 100, 10),fontsize,false);
      	mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(currentpage);
 		return;
 	}
 	
 	public boolean onMenuItemSelected(int featureId, MenuItem item) {
 		item.getItemId();

		// Every item is passed to the default handling.
		return super.onMenuItemSelected(featureId, item);
	}

 	

/**
 * Builds a numbered plain-text export of mytest and saves it as filename plus ".doc". Answers are
 * moved out of each question and are appended in a block at the end only when mode is
 * "withanswers".
 */
public void SaveToMail(String mode){
	StringBuilder sb=new StringBuilder();
	StringBuilder answersanbuilder=new StringBuilder();
	sb.append(filename);
	sb.append("\n\n");
	sb.append("\n");
	String answer=null;
	answersanbuilder.append("\n\n");
	for(int qs=0; qs<mytest.getCount(); qs++){
		int i=qs+1;
		String bigmessage=mytest.getQuestion(qs).getBody();
		
		// When a question contains an answer, the answer is extracted and the question is shown
		// without it. Questions without an answer add nothing to the answer block.
		boolean isthereanswer=utils.existAnswer(bigmessage);
			if(isthereanswer)
				answer=utils.extractAnswer(bigmessage);
			
		String message="";
		if(isthereanswer)
			message=utils.removeAnswer(bigmessage);
		else
			message=bigmessage;

		String statement=String.valueOf(i)+". "+message;
 		if(isthereanswer){
 			// Answer lines use the same number as their question, for example "3.answer", so they
 			// can be matched after the text.
 			answersanbuilder.append(String.valueOf(i)+"."+answer);
 			answersanbuilder.append("\n");
 		}
		sb.append(statement+"\n\n");
	} 		
	if(mode.equalsIgnoreCase("withanswers"))
		sb.append(answersanbuilder);
		utils.SaveTextToSdCard("/denizhoca/mail", filename+".doc", sb.toString());
		
		Toast.makeText(this,"Data saved to "+filename, Toast.LENGTH_SHORT).show();
		
}
 	 
 protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);
	
		// After returning from the saved-view screen, the colors of the three text views are
		// reloaded from the "vocabulary" preferences, each with its own default color.
		if(requestCode==ACTIVITY_VIEWSAVED){
			LoadPreferences(tv, ACTIVITY_VIEWSAVED,1,255, 0, 0,"vocabulary");
			LoadPreferences(showa, ACTIVITY_VIEWSAVED,2,0,0,0,"vocabulary");
			LoadPreferences(showb, ACTIVITY_VIEWSAVED,3,0,0,255,"vocabulary");
		}
		else if(requestCode==EDIT_RECORD && intent!=null){
			String editedmessage=intent.getStringExtra("modifiedmessage");
  	    	mAdapter.setItem(currentpage, editedmessage);
   	    	mAdapter.Save(filename);
   	    		Toast.makeText(this, "Changes saved to "+filename, Toast.LENGTH_SHORT).show();
   	    	resetAdapter();
		    return;
		}
		else if(requestCode==TESTBACKGROUND_SELECTION){
			getFancybackground();
		}
		return;
	}
    public void LoadPreferences(TextView tv, int prefix, int screennumber,int defred, int defgreen, int defblue,String pfname){
    	SharedPreferences themepref=this.getSharedPreferences(pfname, Context.MODE_PRIVATE);
 		// The key prefix is a number, e.g. 10 reads "10fontsz". This call also overwrites the
 		// fontsize field.
 		fontsize=themepref.getInt(String.valueOf(prefix)+"fontsz",30);
		// Each channel is read from the prefix plus "fontred", "fontgreen" or "fontblue", and
		// alpha is fixed at 255. With nothing stored, defaults of 255, 0, 0 give opaque red.
		tv.setTextColor(Color.argb(255, 
				themepref.getInt(String.valueOf(prefix)+"fontred",defred),
				themepref.getInt(String.valueOf(prefix)+"fontgreen",defgreen),
				themepref.getInt(String.valueOf(prefix)+"fontblue",defblue)));
	    
     }
    public int loadFontSize(){
    SharedPreferences sp=this.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
	   // Read from "fontsize" in "myprefs" with a default of 30; saveFontSize writes the same key.
	   return (sp.getInt("fontsize",30));
    }
    private void saveFontSize(){
    SharedPreferences mp=this.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
 	SharedPreferences.Editor editor=mp.edit();
 	editor.putInt("fontsize", fontsize);
 	editor.commit();
    }

	public void onPageScrollStateChanged(int arg0) {
		
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	public void onPageSelected(int arg0) {
		// Keeps currentpage in step with swipes, so save, speak and edit act on the page that is
		// showing.
		currentpage=arg0;
		sozsayisigoster();
		
	}	
	
	///==============================================================================
	
    private class DownloadFilesTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread, so the network read does not block the UI thread.
            return utils.downloadRemoteTextFileContent(params[0]);
        }

        @Override
        protected void onPostExecute(String data) {
        	// falls back to the bundled word list when nothing was downloaded
        	if(TextUtils.isEmpty(data)){
        		// The fallback is read from the "hangmandata" asset folder under the same file
        		// name.
        		String s  = utils.getTextFileFromAsset(context, "hangmandata/" + filename);
        		showWords(s);
			}
			else{
        		showWords(data);
			}
        }
    }
}
