/*
 * Runs a timed word-pair quiz. The chosen data file is fetched from a server, or read from the
 * bundled assets when the download comes back empty. The text is parsed into word pairs, and each
 * pair is shown either with its real partner or with a partner taken from another pair, for the
 * player to judge. onCreate starts DownloadFilesTask, whose onPostExecute stores the text in data
 * and calls newGame, or sets gamepending for onResume when the activity is paused. newGame runs
 * preparedata, preparequiz, showNextQuestion and StartCountdown in that order, because each reads
 * the lists the previous one built. Clicks advance questioncounter and the score through
 * checkAnswer until the countdown's onFinish calls StopQuiz, and the best score is kept in the
 * myprefs preferences, read at game start and written from onPause.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SprintActivity  extends Activity implements View.OnClickListener, TextToSpeech.OnInitListener {


	
	TextView txtword,txtsynonym,introduction,txtduration,txtscore;
	Button btncorrect,btnincorrect,btngotomistakes;
	LinearLayout diclayout,menulayout;
	Timer mytimer;
	TimerTask mTimerTask;
	final Handler handler = new Handler();
	ProgressBar pbProgress;
	boolean feedbackmode=false;
	ArrayList<String> goodsounds = null;
	ArrayList<String> badsounds = null;
	/**
	 * running and gamepending tie the download to the lifecycle: running is false between onPause
	 * and onResume, and a download that finishes in that window sets gamepending so that onResume
	 * starts the game instead.
	 */
	boolean running=true;
	boolean gamepending=false;
	int soundvolume;
	TextToSpeech talker;
	ArrayList<String> mistakes;
	
	int bkcounter=0;
	boolean soundactive=true;
	
	/**
	 * A separate player for the background music started in newGame, so player.stop() for the
	 * buzzer sounds leaves the music playing; onPause stops both.
	 */
	AudioPlayer kalinka;
	AudioPlayer player = new AudioPlayer();
	
	
    /**
     * Best score read at the start of each game; saveScore and StopQuiz compare the current net
     * score with it.
     */
    int previousscore;

    /**
     * Each entry reads word:shownPartner:correct or word:shownPartner:incorrect; wordsleft and
     * wordsright are parallel lists in which index i holds the two halves of the i-th parsed pair.
     */
    ArrayList<String> quizquestions;
	ArrayList<String> wordsleft;
	   ArrayList<String> wordsright;
	    /**
	     * Index of the question on screen; checkAnswer grades index questioncounter-1 because
	     * onClick increments the counter before grading.
	     */
	    int questioncounter=0;
	    long testduration=0;
	    /**
	     * Quiz length in milliseconds, 35000 ms being 35 seconds.
	     */
	    private long timeleft = 35000;
	    private int secondsLeft=0;
	    /**
	     * Net score: plus one for each right answer and minus one for each wrong one, so it can
	     * drop below zero.
	     */
	    int correctcount=0;
	    int vocabularyshowinterval=8;
	    String vocabularyfilename="synonyms.txt";
	    private static final String FORMAT = "%02d:%02d:%02d";
	    private static final String MILLISECONDS_FORMAT = "%03d";
	    

	  
	    
	    CountDownTimer countdowntimer;  

	    
	    static String ftpmaindir;
		String subdir;
		String filename;
		/**
		 * Raw quiz text, with records separated by '&' and the words inside a record separated by
		 * ':'.
		 */
		String data;
		Context context;
		
		String selectedAnswer=null;
		boolean teston=true;
		
	
		 
		   @SuppressWarnings("deprecation")
		@Override
			public void onCreate(Bundle savedInstanceState) {
				
				super.onCreate(savedInstanceState);
				 setTitle("İngilizce Gramer Kitabım - Deniz Kaya");

				// requestWindowFeature must run before setContentView, or the platform throws.
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				context=this;
			
				
				
				setContentView(R.layout.sprintview);
				 introduction=(TextView)findViewById(R.id.tvIntroduction);

				 btncorrect=(Button)findViewById(R.id.btnCorrect);
				 btncorrect.setOnClickListener(this);
				 
				  btnincorrect=(Button)findViewById(R.id.btnIncorrect);
				  btnincorrect.setOnClickListener(this);
				  
				  btngotomistakes=(Button)findViewById(R.id.btnGotomistakes);
				  btngotomistakes.setOnClickListener(this);
				  btngotomistakes.setVisibility(View.GONE);

				  txtword=(TextView)findViewById(R.id.txtWord);
				  txtsynonym=(TextView)findViewById(R.id.txtSynonym);

				  txtscore=(TextView)findViewById(R.id.txtScore);
				  
				  txtduration=(TextView)findViewById(R.id.txtDuration);

				  pbProgress = (ProgressBar) findViewById(R.id.pbProgress);
				  mistakes = new ArrayList<String>();
				  
				  
				   // getExtras() is dereferenced directly, so the activity must be started with
				   // both the subdir and the filename extras.
				   Bundle bundle = this.getIntent().getExtras();
                   subdir=bundle.getString("subdir");
				   filename=bundle.getString("filename");
				   String mydirectory="http://www.lessons.example/sampleapp/"+subdir+"/"+filename;
				   // The download runs off the main thread, and no game starts until onPostExecute
				   // has filled data.
				   new DownloadFilesTask().execute(mydirectory); 

				   loadsoundsettings();

		    	
		   }//Oncreate
		   

			//*****************************************************************************
			// Ses seviyesi ayarı yükleniyor
			//*****************************************************************************
			private void loadsoundsettings()
			{
				SharedPreferences prefs2 = getSharedPreferences("myprefs", 0);
				
				  // Volume defaults to 10 when no setting was saved; every player.play call passes
				  // it.
				  soundvolume = prefs2.getInt("volume",10); //ses 
			}
			
			//*****************************************************************************
			// Dogru yanıt verilince
			//*****************************************************************************
			private void playcorrect()
			{
				player.play(this, R.raw.correctbuzzer, soundvolume);
				
			}
			
			//*****************************************************************************
			// Yanlıs yanıt verilince
			//*****************************************************************************
			private void playwrong()
			{
				player.play(this, R.raw.wrongbuzzer, soundvolume);
				
			}
			
			//*****************************************************************************
			// Alkış sesi
			//*****************************************************************************
			private void playreward()
			{
				player.play(this, R.raw.clap, soundvolume);
			
			}
			
			//*****************************************************************************
			// Tıklama sesi
			//*****************************************************************************
			private void playclick()
			{
				player.play(this, R.raw.click, soundvolume);
				
			}

	    
	    
	    private void newGame() {

	    	// Read before the round so that saveScore and StopQuiz compare against the record as
	    	// it stood when this game began.
	    	previousscore=getPreviousScore();

	    	preparedata();

	        preparequiz();

	         showNextQuestion();
	         StartCountdown();
	         
	         // A new speech engine is made for each game; its language and rate are set only when
	         // onInit reports SUCCESS.
	         talker = new TextToSpeech(this, this);
	         kalinka = new AudioPlayer();
	        	
	         kalinka.play(this, R.raw.kalinka, soundvolume);

	         
	    	
			}
	    
	    /**
	     * Returns 0 when no record is saved, and StopQuiz treats 0 as having no record.
	     */
	    private int getPreviousScore()
	    {
	    	SharedPreferences prefs = this.getSharedPreferences("myprefs", 0);
		    int score=prefs.getInt("previousscore",0); //0 is the default value.
		    return score;
	    }
	    
	    public void saveScore()
		{
	    	// Writes only a higher net score: with a previous score of 7, a result of 9 stores 9
	    	// and a result of 6 leaves 7; commit writes synchronously.
	    	if (correctcount > previousscore)
	    	{
	    		SharedPreferences prefs = this.getSharedPreferences("myprefs",0);
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putInt("previousscore", correctcount);
			    editor.commit();
	    	}
		}
	    
	    
	    
	    private void showNextQuestion()
	    {
	    	// Splits the entry on ':' into word, shown partner and verdict; only the first two are
	    	// displayed, and the verdict stays hidden until checkAnswer reads it.
	    	String [] temp = quizquestions.get(questioncounter).split("\\:");
	    	String word = temp[0].toString();
	    	String synonym = temp[1].toString();
	    	txtword.setText(word);
		    txtsynonym.setText(synonym);
	    	
	    }
	    
	    
	  //**********************************************************************************
	  	//
	  	// Seçili konunun  içeriği arraylist lere yüklenir
	  	//
	  	//**********************************************************************************
	  	private void preparedata()
	  	{
	  		 wordsleft = new ArrayList<String>();
	  		 wordsright = new ArrayList<String>();
	  		 // Example: 'big:large&fast:quick:rapid&x' gives 'big:large' taken as it is,
	  		 // 'fast:quick:rapid' reduced to two random distinct words, and 'x' skipped because it
	  		 // has a single field.
	  		 String[] feed = data.split("\\&");
	  		 
	  		 for(int a=0;a<feed.length;a++)
	  		 {
	  			String [] twowords = feed[a].split("\\:");

				 if(twowords.length==2)
				  {
					 wordsleft.add(twowords[0].toString().trim());
					 wordsright.add(twowords[1].toString().trim());
				  }
				 if(twowords.length > 2)
				  {
					 
					 // With three or more words, two distinct positions are picked at random, so
					 // which word appears on the left can change from game to game.
					 twowords = getOnlyTwoWords(twowords);
						
					 wordsleft.add(twowords[0].toString().trim());
					 wordsright.add(twowords[1].toString().trim());
	  				
				  }
	  		 }
	  		
	  	}//preparedata
	  	
	  	
	  	
// create the quiz randomly
	private void preparequiz() {
		
		
		quizquestions = new ArrayList<String>();
		
		ArrayList<String> templist = new ArrayList<String>();
		// Coin flip per pair: 1 keeps the true partner and marks the entry correct, 0 borrows the
		// partner of a different index through getRandomExclusive and marks it incorrect.
		for (int n=0;n<wordsleft.size();n++)
		{
			//generate a random number - it prints either 0 or 1
			Random random = new Random();
		    int rand = random.nextInt(2); 
		    if (rand==1)
		    	
		    	templist.add(wordsleft.get(n)+":"+ wordsright.get(n)+":correct");
		    else //get a random number
		    {
		    	int randomN;
		    	randomN = getRandomExclusive(wordsright.size(),n); //toggle one of the answers randomly
		    	templist.add(wordsleft.get(n)+":"+ wordsright.get(randomN)+":incorrect");
		    }
		}
		
		// randomize the questions
		 ArrayList<Integer> numberlist = new ArrayList<Integer>();
		 // Entries are reordered by the index list from utils.getRandomNumbers, and quizquestions
		 // gets one entry for each index in that list.
		 numberlist = utils.getRandomNumbers(wordsleft.size(),wordsleft.size());
	
		for (int y=0;y<numberlist.size();y++)
			{	
				int randomnumber= (int) numberlist.get(y);
				quizquestions.add(templist.get(randomnumber));
			}
	
		
		 
	}
	
	private String[] getOnlyTwoWords(String [] twowords)
	{		
		Random rand = new Random();
		// Both words are copied into locals before slots 0 and 1 are overwritten, so picking index
		// 0 or 1 loses nothing; for example, ["a","b","c"] with picks 2 and 0 becomes
		// ["c","a","c"], and callers read only the first two slots.
		int randomno = rand.nextInt(twowords.length);
		int randomno2 = getRandomExclusive (twowords.length,randomno);
		
		String firstWord = twowords[randomno];
		String secondWord = twowords[randomno2];
		
		twowords[0]= firstWord;
		twowords[1]= secondWord;
		
		return twowords;
	}
	
	private String[] getTwowordsFromSynonys(String [] twowords)
	{		
		
		// Same selection as getOnlyTwoWords: two different random positions copied into slots 0
		// and 1 of the given array, which is changed in place.
		Random rand = new Random();

		int randomno = rand.nextInt(twowords.length);
		int randomno2 = getRandomExclusive (twowords.length,randomno);
		
		String firstWord = twowords[randomno];
		String secondWord = twowords[randomno2];
		
		// returns two synonyms
		twowords[0]= firstWord;
		twowords[1]= secondWord;
		
		return twowords;
	}

	//another method to get a random number.. it accepts exclude argument
	private int getRandomExclusive(int group, int exclude)
	
	{
	    // Draws from 0 to group-1 until the value differs from exclude; the loop ends only if
	    // another value exists, so group must be at least 2 when exclude lies in that range.
	    boolean notfound=false;
	    int randomno=0;
	    
	    while (notfound==false)
	    {	
	    	Random rand = new Random();
	    	randomno = rand.nextInt(group);
	    	if (randomno != exclude)
	    		notfound=true;
	    }
		return randomno;
    } 

	private void StartCountdown() {
		
		 // The tick interval is 1 ms, so onTick runs as often as the main looper allows and the
		 // display is rewritten on every tick.
		 countdowntimer = new CountDownTimer(timeleft, 1) {
	    	
	    	
			@Override
			public void onTick(long millisUntilFinished) {
				// Rounds the remaining time to whole seconds: 34600 ms gives 34.6, which rounds to
				// 35 and shows as '35', while 400 ms shows '00'.
				float currentRound = millisUntilFinished / 1000.0f;

				 if (Math.round(currentRound) != secondsLeft) {
			            secondsLeft = Math.round(currentRound);
			        }
				 
				 
			 
				int seconds =secondsLeft;
			        
			        String s = String.format("%02d",secondsLeft);
			        txtduration.setText(s);
			}

			
			@Override
			public void onFinish() {
				// The timer was created on the main thread, so its callbacks run there and
				// StopQuiz can touch views directly.
				StopQuiz();
			}
		}.start();
        
		
	}

	private void StopQuiz() 
	{
		txtduration.setText("Time is up!");
		teston=false;
		countdowntimer.cancel();
		btncorrect.setEnabled(false);
		btnincorrect.setEnabled(false);
		btngotomistakes.setVisibility(View.VISIBLE);
		
		player.stop();
		
		// Close-call feedback is given only when a record exists: with a previous score of 10, a
		// result of 10 or 9 plays the wrong buzzer and speaks, 11 or more plays the correct
		// buzzer, and anything lower stays silent.
		if (previousscore !=0)
		{
		
			if (correctcount == previousscore || correctcount == previousscore - 1)
			{
				playwrong();
				say("Too bad. You were so close!");
			}
			if (correctcount > previousscore)
				playcorrect();
		}
		
		 // match synonyms to word
		for (int f=0;f<mistakes.size();f++)
		{
			String result=trytomatchwords(mistakes.get(f));
			mistakes.set(f, result);
		}
		
	}
	
	private String trytomatchwords(String word) 
	{
		String result="";
		
		// Linear search over wordsleft: the first match wins when a word appears twice, and an
		// unknown word yields an empty string.
		for (int s=0;s<wordsleft.size();s++)
		{
			if (wordsleft.get(s).trim().equals(word.trim()))
			{
				
				result= wordsleft.get(s).trim() + " : " + wordsright.get(s);
				break;
						
			}
		}
		//if found, return it
		return result;
	}

	private void checkAnswer(String answer)
	{
		
		  // report the result and score and handle the counter
		    String [] temp = quizquestions.get(questioncounter-1).split("\\:");
			// The button caption is compared, ignoring case, with the stored verdict 'correct' or
			// 'incorrect', so the two captions must read exactly those words.
			if (answer.equalsIgnoreCase(temp[2].toString()))
			{
				
					correctcount=correctcount+1;
					playcorrect();
			}else 
				{
					playwrong();
					correctcount=correctcount-1;
					mistakes.add(temp[0]); //collect mistakes for further evaluation
				}

			// calculate and display the score
		    double correct=correctcount;
			double counter=questioncounter;
			double percentage=0;
			// The percentage uses the net score: 4 answers with 3 right and 1 wrong give
			// correctcount 2, so 2/4*100 = 50.
			percentage=(correct/counter)*100;
			
			 txtscore.setText(String.valueOf(correctcount) +" / "+ String.valueOf(questioncounter));
			 // The reward fires only when the net score is 5 at 100 percent, which means the first
			 // five answers were all right.
			 if (correctcount == 5 && percentage > 99)
			{
				 playreward();
			}
			 //colorize buttons and update the progressbar accordingly
			 getprogresscolor(percentage);
		    
		
	}
	
	/**
	 * Returns one of the five phrases, chosen uniformly at random.
	 */
	private String Encourage()
	{
		 String[] phrases = { "Hurry up","You are so close!","You can do it!","Yes!","Come on!"};
	     int randomnumber = new Random().nextInt(phrases.length);
	     
		return phrases[randomnumber];
	}
	
	   
    private void getprogresscolor(double percentage) 
    {
    	// Nothing changes until at least two answers have been given.
    	if(this.questioncounter>1) //if there is only 1 question, don't change the color
    	{	
		   // The percentage is truncated to an int, so 66.7 becomes 66.
		   pbProgress.setProgress((int)percentage);
		   
		   this.introduction.setText("Your best score so far is   : " +this.previousscore);
		   // The bands step by 5 points from pure green down to pure red. A shared edge matches
		   // two bands and the later, lower one sets the colour, so exactly 95 ends as (25,255,0).
		   // 42.9 falls in 40 to 45 and gives (255,200,0), while a negative percentage matches no
		   // band and keeps the old colour.
		   if (percentage >= 95 && percentage <=100 )
	    		this.introduction.setBackgroundColor(Color.argb(255, 0, 255, 0));
	    	    
		   if (percentage >= 90 && percentage <=95 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 25, 255, 0));
		    	
		   if (percentage >= 85 && percentage <=90 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 50, 255, 0));
	    	    	
		   if (percentage >= 80 && percentage <=85 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 75, 255, 0));
	    	    	
		   if (percentage >= 75 && percentage <=80 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 100, 255, 0));
	    	    
		   if (percentage >= 70 && percentage <=75 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 125, 255, 0));
	    	    	
		   if (percentage >= 65 && percentage <=70 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 150, 255, 0));

		   if (percentage >= 60 && percentage <=65 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 175, 255, 0));
	    	    	
		   if (percentage >= 55 && percentage <=60 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 200, 255, 0));
	    	    	
		   if (percentage >= 50 && percentage <=55)
		    	this.introduction.setBackgroundColor(Color.argb(255, 225, 255, 0));
	    	    	
		   if (percentage >= 45 && percentage <=50 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 255, 225, 0));
	    	    	
		   if (percentage >= 40 && percentage <=45 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 255, 200, 0));
	    	    	
		   if (percentage >= 35 && percentage <=40 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 255, 175, 0));
	    	    	
		   if (percentage >= 30 && percentage <=35 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 255, 150, 0));
	    	    	
		   if (percentage >= 25 && percentage <=30 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 255, 125, 0));
	    	    	
		   if (percentage >= 20 && percentage <=25 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 255, 100, 0));
	    	    	
		   if (percentage >= 15 && percentage <=20 )
		    	this.introduction.setBackgroundColor(Color.argb(255, 255, 75, 0));
	    	    
		   if (percentage >=10  && percentage <=15  )
		    	this.introduction.setBackgroundColor(Color.argb(255, 255, 50, 0));
	    	    
		   if (percentage >=5  && percentage <=10  )
		    	this.introduction.setBackgroundColor(Color.argb(255, 255, 25, 0));
	    	    	
		   if (percentage >=0  && percentage <=5  )
		    	this.introduction.setBackgroundColor(Color.argb(255, 255, 0, 0));
	    	    	
    } // if


    }
    
    public static String ConvertToColorfulHTML(String style) 
    {
	       	    
	    	// Input without ':' is returned unchanged. Otherwise the first part is put in a
	    	// #0000ff font element and the second in a #000000 one, joined by ' : ', and any
	    	// fields after the second are dropped; for example 'go:went' gives blue 'go', ' : ',
	    	// then black 'went'.
	    	if (style.contains(":")) //not short of two words
		    {
	    		//SPLIT IT
	    		String [] temp = style.split("\\:");
				   
				   String text01=temp[0].toString();
				   String text02=temp[1].toString();
				    
				   //sentence colorized word 
				    text01="$$"+text01+"<<";
				    text02="@@"+text02+"<<";
				    
				    //MERGE THEM AGAIN
				    style=text01+" : "+text02;
				    // $$, @@ and << are placeholders turned into font markup afterwards, so any of
				    // these sequences already present in the words would be converted as well.
				    style=style.replace("<<","</font>");
				    style=style.replace("$$","<font color=\"#0000ff\">");
				    style=style.replace("@@","<font color=\"#000000\">");
				    
				    //finally, replace \n (carriage return)with a <br/>
				    style=style.replace("\n","<br/>");
	    		
		    }
	    	
		    return style; 
	}
    


      public void ShowMessage(Context context,String message)
        {
            // The dialog does not dim what is behind it and is pinned by top-left gravity at x =
            // 100 and y = half the screen height plus 20, so a 1920 px screen gives y = 980.
            AlertDialog.Builder builder = new AlertDialog.Builder(SprintActivity.this);
            LayoutInflater mInflater = (LayoutInflater) LayoutInflater.from(context);
            View layout = mInflater.inflate(R.layout.popupsettings,null );
            builder.setView(layout);
          
  	      TextView promptmessage = (TextView) layout.findViewById(R.id.promptmessage);
  	      promptmessage.setText(message);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
              }
            });
            
            
            // The dialog is created before show so that its window's layout parameters can be
            // adjusted first.
            AlertDialog dialog = builder.create(); //important
            //ajust the how far below AND to the right the dialog will be
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x=100;
            
            int height = utils.getScreenHeight(this);
            params.y=(height/2)+20;
            
            
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
           

            //tell the window what to do 
            dialog.show();
        }
      
      
      /**
       * The interval defaults to 8 and the file name to synonyms.txt; three stored display names
       * are mapped to asset file names, and any other stored value is used as it is.
       */
      private void LoadfilenameAndInterval() {
  		
  		SharedPreferences prefs = this.getSharedPreferences("myprefs",0);
  		vocabularyshowinterval=prefs.getInt("vocabularyshowinterval", 8);
  		vocabularyfilename=prefs.getString("vocabularyfilename", "synonyms.txt");
  		if (vocabularyfilename.equalsIgnoreCase("Eş anlamlı kelimeler"))
  			vocabularyfilename="synonyms.txt";
  		
  		if (vocabularyfilename.equalsIgnoreCase("Çıkmış YDS kelimeleri"))
  			vocabularyfilename="yds cikmis kelime.txt";
  		
  		if (vocabularyfilename.equalsIgnoreCase("Örnekli temel kelimeler"))
  			vocabularyfilename="essential english vocabulary.txt";

  		
  	}
	//*************************************************************
				// WHEN SELECTING BUTTONS IN THE MENU
				//*************************************************************
			   @Override
			   public void onClick(View view)
				{
				   
					// Every view registered with this listener is a Button, so the cast holds, and
					// its caption is what checkAnswer grades.
					Button selected = (Button) view;
					
					if (view.getId()==R.id.btnCorrect)
	            	{
	            		      // An answer is taken only while another question follows the current
	            		      // one: with 10 questions, the tenth (index 9) stays on screen and
	            		      // clicks do nothing until the countdown ends.
	            		      if (quizquestions!=null && this.questioncounter<quizquestions.size()-1) 
						        {
							           //change the arrays and show the next question
							            this.questioncounter=this.questioncounter+1; 
							            checkAnswer(selected.getText().toString()); //check the answer
							            showNextQuestion();
							     }
	        		}//if correct
					
					else 
						if (view.getId()==R.id.btnIncorrect)
		            	{
		            		      if (quizquestions!=null && this.questioncounter<quizquestions.size()-1) 
							        {
								           //change the arrays and show the next question
								            this.questioncounter=this.questioncounter+1; 
								            checkAnswer(selected.getText().toString()); //check the answer
								            showNextQuestion();
								     }
		        		}//if incorrect
					
					else 
						if (view.getId()==R.id.btnGotomistakes)
		            	{
		            		      // mistakes has already been rewritten by StopQuiz into 'word :
		            		      // partner' lines, and this button becomes visible only after
		            		      // StopQuiz.
		            		      if (mistakes.size()>0)
							        {
		            		    	Intent mIntent = new Intent(SprintActivity.this, MistakesListActivityEx.class);
		            		      	
		            		    	Bundle bundle = new Bundle();
		            		    
							      	bundle.putStringArrayList("mistakes",mistakes);
		
							      	mIntent.putExtras(bundle);
							      	startActivity(mIntent);
	
									
								     }
		        		}//if gotomistakes
					else
					playclick();
					
			   }//onclick
			   
			   
			   private int getMyGreen()
			   {
				
					// The tints are semi-transparent, with alpha 100 out of 255.
					return  Color.argb(100, 100, 255, 100); 
			
			   }

			   private int getMyBlue()
			   {
				
					return  Color.argb(100, 100, 200, 255); 
			
			   }

			   private int getMyRed()
			   {
				
					return  Color.argb(100, 255, 100, 100); 
			
			   }
			   
			  private String getMyFileName()
			   {
				   SharedPreferences prefs = this.getSharedPreferences("myprefs",0);

					// Returns 'myfavorite' when no favourite file name is saved.
					return prefs.getString("myfavoritefile","myfavorite");
				
				
			   }

			  //***********************************************************************************
			  	//
			  	// Web sayfalarından kırpılmış metni temizle (baştaki ve sondaki noktalama karakterleri varsa alır)
			 //**********************************************************************************
			  	public static String CleanUp(String input)
			  	{
			  		// Cuts leading and trailing non-letters, so '«Hello, world!»' gives 'Hello,
			  		// world' and inner punctuation stays. With no letter at all, start stays 0 and
			  		// end becomes the length, so the string is only trimmed; an empty input yields
			  		// an empty string.
			  		String result = "";
			  		char a;
			  	
			  		String message=input;
		  			int start=0;
		  			int end=message.length()-1;
		  			char [] temp = message.toCharArray();
		  		  	for (int b=0;b<temp.length;b++)
		  			{
		  				a=temp[b];
		  				
		  				if (Character.isLetter(a))
		  				{
		  					start=b;
		  					break;
		  				}
		  			}//for
		  	
		  		  	for (int b=temp.length-1;b>=0;b--)
		  			{
		  				a=temp[b];
		  				
		  				if (Character.isLetter(a))
		  				{
		  					
		  					end=b;
		  					break;
		  				}
		  			}//for
		  	
		  		  	end=end+1;
		  		  
		  		  	result = message.substring(start,end);
		  		
			  					
			  			result=result.trim(); //Baslangic ve sondaki bosluklar arındırılıyor.
			  		
			  		
			  	return result;
			  	}//cleanup
	 

		
			  	
			  	//*****************************************************************************
				//
				// Sıra numarası ve ek ile oluşan anahtardaki metin sharedpreference tan alınıyor.
				//
				//****************************************************************************
				public String LoadPreferencesSTR(int index,String secili) 
				{
			    	SharedPreferences prefs = this.getSharedPreferences("myprefs", 0);
			       
			    	// The key joins index and suffix, so 3 and 'abc' read '3abc'; a missing key
			    	// gives an empty string.
			    	String filename =(String.valueOf(index)) + secili;
			    	String returnvalue=prefs.getString(filename, "");
				       
			    	return returnvalue;

				}//LoadPreferencesSTR

    			
    			//********************************************************************
    			//
    			//
    			//********************************************************************
    		    @Override
    		    public void onPause() 
    		    {
    		    	
    		    super.onPause();  //Always call the superclass;
    		    running=false;
    		    	if(countdowntimer!=null)
    		    	{
    		    		countdowntimer.cancel();
    		    	}
    		    // Saving here means leaving the screen mid-game stores the current net score if it
    		    // beats the record loaded at game start.
    		    saveScore();
    		    player.stop();
    		    if (kalinka!=null)
    		    	kalinka.stop();
    		    }

    		    
    		    @Override
    		    public void onResume() 
    		    {
    		    super.onResume();  //Always call the superclass;
    		    running=true;
    		    // Starts the game whose download finished while the activity was paused.
    		    if (gamepending)
    		    {
    		    	gamepending=false;
    		    	newGame();
    		    }
    		    }

    		    @Override
    		    public void onDestroy() 
    		    {
    		    // Releases the speech engine made by newGame; talker is still null if no game ever
    		    // started.
    		    if (talker!=null)
    		    	talker.shutdown();
    		    super.onDestroy();
    		    }
    		    
    		    
    		    /**
    		     * Returns true when network type 0 or type 1 is connected or connecting; every
    		     * other combination returns false.
    		     */
    		    public final boolean isInternetOn() {
    			  ConnectivityManager connec = 
    			                   (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
    			 
    			              // ARE WE CONNECTED TO THE NET
    			      if ( connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED ||
    			              connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING ||
    			              connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING ||
    			           connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED ) {
    			 
    			        return true;
    			      
    			              }else
    			              if (
    			            		  connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED ||
    			      connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED ) {
    			 
    			        return false;
    			              }
    			      return false;
    			        }

    			
    			
    			
    		      //******************************************************************************************
    				//
    				// TEXT TO SPEECH
    				//
    				//******************************************************************************************
    			  	public void say(String text)
    				{ 
    				
    					// If speech is already playing, it is stopped and the new text is dropped;
    					// otherwise the queue is flushed and the text is spoken. talker must
    					// already exist, which newGame ensures before StopQuiz can run.
    					if (talker.isSpeaking()) 
    				    	
    				    	talker.stop();
    						
    				    else 
    				    	{	
    				    			talker.stop();
    				    			talker.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    				    			
    				    	}

    				}//say  

    			  	
    			  	
    			  	//****************************************************************************************************
    				//				
    				// TTS to speak
    				//
    				@Override
    				public void onInit(int status) {
    					
    					// Runs once per engine and sets US English at rate 2, twice the normal
    					// speed; on failure the engine's defaults stay.
    					if (status == TextToSpeech.SUCCESS) {
    			        	
    			            Locale loc = Locale.US;
    			            talker.setLanguage(loc);
    			
    			            //set up the speed to higher values
    			            talker.setSpeechRate(2f);
    			            
    					}
    				}
    			  
    				//****************************************************************************************************
    				//
    				//
    				//****************************************************************************************************
    				private class DownloadFilesTask extends AsyncTask<String, String, String> {
        	        
        	            /**
        	             * Runs on a worker thread and returns the file text from
        	             * utils.downloadRemoteTextFileContent.
        	             */
        	            @Override                                                                                                                   
        	            protected String doInBackground(String... param) {    
        	            //DOWNLOAD FROM WEB
        	            return utils.downloadRemoteTextFileContent(param[0]);
        	           }                                                                                                                               

        	            /**
        	             * Runs on the main thread. A null or empty result falls back to the
        	             * bundled copy under sprintdata with the same file name, and in both cases
        	             * the game starts now if the activity is in the foreground, or from
        	             * onResume otherwise.
        	             */
        	            @Override                                                                                                                   
        	            protected void onPostExecute( String result ) {                                                                    
        	            //if downloaded successfuly
        	            if (!TextUtils.isEmpty(result)) 
        	            {
        	            	data=result;
        	            	if (running)
        	            		newGame();
        	            	else
        	            		gamepending=true;
        	            }
        	            else //if not, load from local
        	            {
        	               data = utils.getTextFileFromAsset(context, "sprintdata/"+filename);
        	  		       if (running)
        	  		    	   newGame();
        	  		       else
        	  		    	   gamepending=true;

       				    }
        	            
        	          }
        	        
        	      }        
    				
    				
}
