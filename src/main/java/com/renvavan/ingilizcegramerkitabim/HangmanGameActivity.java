/*
 * Runs an English–Turkish hangman game on word records fetched as text, falling back to a bundled
 * asset when the download yields nothing. onCreate starts DownloadFilesTask, whose onPostExecute
 * stores the text in data and then starts the first round through getNewGame. getNewGame parses a
 * random record into the word, its meaning and an example, and resets the board and per-round
 * state. Every tap lands in onClick, which sends alphabet keys to CheckLetter; CheckLetter reveals
 * matches, charges misses against wordscore, advances the gallows, and ends the round on a full
 * word or a seventh miss. Scores are averaged over all rounds played, using totalscore and
 * gamecount.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.Random;

public class HangmanGameActivity extends Activity implements View.OnClickListener,   TextToSpeech.OnInitListener {
	TextView showcluemeaning;
	ImageView ivSpeech;
	TextView firstLetterClue; 
	  ImageView fx;
	  TableRow board;
	  ImageView gallows;
	  
	  /**
	   * Set to true at the sixth miss, and back to false once more than two board-cell clues have
	   * been used; it gates the board-cell clue branch of onClick.
	   */
	  boolean clueallowed = false;
	  int gamecount = 0;
	  
	  Button newgame;
	  Button btnscore;
	  /**
	   * Board cells, one per character position of the word, so a word must fit in 25 cells; tags
	   * "b0".."b24" let onClick recover the index.
	   */
	  Button[] letters = new Button[25];
	  /**
	   * Keys a to z, all tagged "k"; a key's grey text colour marks a letter already tried in the
	   * current round.
	   */
	  Button[] alp = new Button[26];
	  
	  String selectedword = "";
	  String turkishmeaning = "";
	  /**
	   * Misses 1 to 7 pick the gallows image; the seventh miss loses the round.
	   */
	  int misscount = 0;
	  
	  /**
	   * Lets the speech icon read the word aloud, and is only set once a round has ended, won or
	   * lost.
	   */
	  boolean cansayexample = false;
	  
	  String example = "";
	  boolean gameover = false;
	  /**
	   * Sum of every finished round's wordscore; divided by gamecount to show the running average.
	   */
	  float totalscore = 0;
	  /**
	   * Per-round score starting at 100 and reduced by the first-letter clue and by misses; added
	   * to totalscore when the round ends.
	   */
	  float wordscore = 100;
	  boolean soundfx=true; 
	  boolean instructionshown = false;
	  int cluecount=0 ;
 	  TextToSpeech talker ;
    
	  Context context;
	  String subdir;
	  String filename;
	  String data;
	    
	 
@Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.hangman);
      this.setTitle("İngilizce Gramer Kitabım - Ali Kaya");
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
      context=this;

      showcluemeaning = (TextView) findViewById(R.id.tvShowcluemeaning);
      
      ivSpeech = (ImageView) findViewById(R.id.ivSpeech); 
      ivSpeech.setOnClickListener(this);
          
      firstLetterClue = (TextView) findViewById(R.id.btnFirstLetterClue);
      firstLetterClue.setOnClickListener(this);
      firstLetterClue .setVisibility(View.INVISIBLE);
      fx=(ImageView)findViewById(R.id.ivFx);
      fx.setOnClickListener(this);


	  board = (TableRow)this.findViewById(R.id.boardrow);
	  gallows = (ImageView)this.findViewById(R.id.ivGallows); 
	  
      newgame = (Button) findViewById(R.id.btnNewgame);
      newgame.setOnClickListener(this);
      newgame.setVisibility(View.INVISIBLE);
      
      btnscore = (Button) findViewById(R.id.btnScore);
      

  	// The launching intent must carry both "subdir" and "filename"; they build the download path
  	// and name the asset used as fallback.
  	Bundle extras = this.getIntent().getExtras();
	subdir = extras.getString("subdir");
	filename = extras.getString("filename");
	DownloadFilesTask d = new DownloadFilesTask();
	String dataurl = "http://data.example/grammar/"+subdir+"/"+filename;
	// The download runs off the UI thread, so no round starts here; getNewGame is only called from
	// onPostExecute, after data is filled.
	d.execute(dataurl);
      // The activity is its own init listener; onInit ignores the status.
      talker = new TextToSpeech(this, this);

  } 
private void saveMan() {
	gallows.setImageResource(R.drawable.manescape);
	// The manescape resource must be an AnimationDrawable for this cast, and the animation only
	// runs after start().
	AnimationDrawable anims = (AnimationDrawable) gallows.getDrawable();	
	anims.start();
}

/**
 * Reads an asset as UTF-8 line by line and puts "\n" after each line, so non-empty output ends
 * with a newline; an IOException is printed and whatever was read so far is returned (empty if the
 * open fails).
 */
public String getTextFileFromAsset(String filename) {  
    StringBuilder b = new StringBuilder();
    try {
    	InputStream is = getAssets().open(filename);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        String line;
        while((line = reader.readLine()) != null) {
            b.append(line).append("\n");
        }
        reader.close();
    } catch (IOException e) {
        e.printStackTrace();
    }
    return b.toString();
}  
 

public void onPause() {
    super.onPause();
}

@Override
protected void onDestroy() {
    // Stops any speech and releases the TextToSpeech engine before the activity is torn down.
    if (talker != null) {
        talker.stop();
        talker.shutdown();
    }
    super.onDestroy();
}
 private void getNewGame() {
	 selectedword = getRandomWord();
	 // getRandomWord calls finish() on unusable data; returning here skips resetting a screen that
	 // is closing.
	 if (isFinishing()) return;
     gameover = false;
 	 instructionshown = false;
 	 cluecount=0;
    clueallowed = false ;
  	 wordscore = 100;
  	 misscount = 0;
  	 showcluemeaning.setText("");
  	 // The buttons are looked up and hidden first, so ShowBoard can then reveal just the cells the
  	 // new word needs.
  	 AssignBoardAndAlphabet();
  	 ResetColors();
  	 BoardInvisible();
  	 ShowBoard(selectedword);
     AnimateBoard(); 
     cansayexample = false;
  	 gallows.setImageResource(R.drawable.g0);
  	 // Counted when the round starts, so the average in updateScore always includes the round now
  	 // in play.
  	 gamecount += 1;
   }
  private void BoardInvisible() {
	for ( int i= 0 ; i < 25 ; i++){
		 letters[i].setVisibility(Button.GONE);
	 }
}
 
  private void ShowBoard(String selectedword2) {
	  // Letter positions show "_" to be guessed; other characters such as spaces get an empty,
	  // INVISIBLE cell that keeps its place in the row. AllLettersFound skips these empty cells.
	  for ( int i= 0 ; i < selectedword2.length() ; i++){
		  if (Character.isLetter(selectedword2.charAt(i))) {
		     letters[i].setText("_");
		     letters[i].setVisibility(Button.VISIBLE);
		  }
		  else{
			     letters[i].setText("");
			     letters[i].setVisibility(Button.VISIBLE); 
			     letters[i].setVisibility(Button.INVISIBLE);  
		  }
	 }
		meaning=meaning.trim();
		// drop the trailing separator when there is no Turkish meaning
		if (meaning.charAt(meaning.length()-1)=='>'){
			meaning= utils.removeLastChar(meaning);
		}
		
		showcluemeaning.setText(meaning);
		board.setGravity(Gravity.CENTER);
	}
	/**
	 * Called at the start of every round: it re-binds both button arrays, resets cell backgrounds,
	 * tags and listeners, and turns all 26 keys white again.
	 */
	private void AssignBoardAndAlphabet() {
		 letters[0]=(Button)this.findViewById(R.id.b1);
		 letters[0].setVisibility(Button.GONE);
		 letters[1]=(Button)this.findViewById(R.id.b2); letters[1].setVisibility(Button.GONE);
		 letters[2]=(Button)this.findViewById(R.id.b3); letters[2].setVisibility(Button.GONE);
		 letters[3]=(Button)this.findViewById(R.id.b4); letters[3].setVisibility(Button.GONE);
		 letters[4]=(Button)this.findViewById(R.id.b5); letters[4].setVisibility(Button.GONE);
		 letters[5]=(Button)this.findViewById(R.id.b6); letters[5].setVisibility(Button.GONE);
		 letters[6]=(Button)this.findViewById(R.id.b7); letters[6].setVisibility(Button.GONE);
		 letters[7]=(Button)this.findViewById(R.id.b8); letters[7].setVisibility(Button.GONE);
		 letters[8]=(Button)this.findViewById(R.id.b9); letters[8].setVisibility(Button.GONE);
		 letters[9]=(Button)this.findViewById(R.id.b10);letters[9].setVisibility(Button.GONE);
		 letters[10]=(Button)this.findViewById(R.id.b11); letters[10].setVisibility(Button.GONE);
		 letters[11]=(Button)this.findViewById(R.id.b12);letters[11].setVisibility(Button.GONE);
		 letters[12]=(Button)this.findViewById(R.id.b13);letters[12].setVisibility(Button.GONE);
		 letters[13]=(Button)this.findViewById(R.id.b14);letters[13].setVisibility(Button.GONE);
		 letters[14]=(Button)this.findViewById(R.id.b15);letters[14].setVisibility(Button.GONE);
		 letters[15]=(Button)this.findViewById(R.id.b16);letters[15].setVisibility(Button.GONE);
		 letters[16]=(Button)this.findViewById(R.id.b17);letters[16].setVisibility(Button.GONE);
		 letters[17]=(Button)this.findViewById(R.id.b18);letters[17].setVisibility(Button.GONE);
		 letters[18]=(Button)this.findViewById(R.id.b19);letters[18].setVisibility(Button.GONE);
		 letters[19]=(Button)this.findViewById(R.id.b20);letters[19].setVisibility(Button.GONE);
		 letters[20]=(Button)this.findViewById(R.id.b21);letters[20].setVisibility(Button.GONE);
		 letters[21]=(Button)this.findViewById(R.id.b22);letters[21].setVisibility(Button.GONE);
		 letters[22]=(Button)this.findViewById(R.id.b23);letters[22].setVisibility(Button.GONE);
		 letters[23]=(Button)this.findViewById(R.id.b24);letters[23].setVisibility(Button.GONE);
		 letters[24]=(Button)this.findViewById(R.id.b25);letters[24].setVisibility(Button.GONE);
		 
	 for ( int i= 0 ; i < letters.length   ; i++){
		 letters[i].setBackgroundResource(R.drawable.boardbk); 
		 letters[i].setTag("b"+String.valueOf(i));
		 letters[i].setOnClickListener(this);
	 }
		alp[0]=(Button)this.findViewById(R.id.a);
		alp[1]=(Button)this.findViewById(R.id.b);
		alp[2]=(Button)this.findViewById(R.id.c);
		alp[3]=(Button)this.findViewById(R.id.d);
		alp[4]=(Button)this.findViewById(R.id.e);
		alp[5]=(Button)this.findViewById(R.id.f);
		alp[6]=(Button)this.findViewById(R.id.g);
		alp[7]=(Button)this.findViewById(R.id.h);
		alp[8]=(Button)this.findViewById(R.id.i);
		alp[9]=(Button)this.findViewById(R.id.j);
		alp[10]=(Button)this.findViewById(R.id.k);
		alp[11]=(Button)this.findViewById(R.id.l);
	    alp[12]=(Button)this.findViewById(R.id.m);
		alp[13]=(Button)this.findViewById(R.id.n);
		alp[14]=(Button)this.findViewById(R.id.o);
		alp[15]=(Button)this.findViewById(R.id.p);
		alp[16]=(Button)this.findViewById(R.id.q);
		alp[17]=(Button)this.findViewById(R.id.r);
		alp[18]=(Button)this.findViewById(R.id.s);
		alp[19]=(Button)this.findViewById(R.id.t);
		alp[20]=(Button)this.findViewById(R.id.u);
		alp[21]=(Button)this.findViewById(R.id.v);
		alp[22]=(Button)this.findViewById(R.id.w);
		alp[23]=(Button)this.findViewById(R.id.x);
		alp[24]=(Button)this.findViewById(R.id.y);
		alp[25]=(Button)this.findViewById(R.id.z);
		
		 for ( int i= 0 ; i < alp.length  ; i++){
			 alp[i].setTag("k");
			 alp[i].setOnClickListener(this);
			 alp[i].setTextColor(Color.WHITE);
			 alp[i].setBackgroundResource(R.drawable.alpbk);
		 }

	}
/**
 * Works as a toggle: a tap while speech is playing only stops it; a tap when idle flushes the
 * queue and speaks the text.
 */
public void say(String something) {
 	if (talker.isSpeaking()) {
 		talker.stop();
 	} 
 	else 
 	{ 
 	    talker.speak(something, TextToSpeech.QUEUE_FLUSH, null);
 	}
}
@Override
 public void onClick(View v) {
 
  // Taps are routed by view id first (sound, speech, first-letter clue, new game); only then is
  // the view treated as a letter key or board cell, and only while the round is still on.
  if (v.getId() == R.id.ivFx){
	  ToggleSoundFx();
	  return ;
	  }
	  if (v.getId() == R.id.ivSpeech){
		  if (cansayexample){
			  say(selectedword);
		  }else{
			  Toast.makeText(getBaseContext(), "Sorry, you are not allowed to listen before the word is complete or you are sent to the gallows", Toast.LENGTH_LONG).show();
		  } 
 		  return ;
	 }	 
	  
 if (v.getId() == R.id.btnFirstLetterClue){
	  // The clue is single use: GONE removes the button, and CheckLetter only shows it again while
	  // cell 0 still holds "_".
	  firstLetterClue.setVisibility (Button.GONE);
	  String myString = String.valueOf(selectedword.charAt(0));
	  letters[0].setText(myString);
	  // Costs 20% of the current word score, e.g. 100 becomes 80.
	  wordscore -= (wordscore * 20)/100;
 	  updateScore();
	  // The clue may fill the last empty cell; the first letter then wins the game as a guess would.
	  if (AllLettersFound()) CheckLetter(myString);
 	
	 return ;
	 }

	  
	  if (v.getId() == R.id.btnNewgame){
		 getNewGame(); 
		 newgame.setVisibility (Button.INVISIBLE);
		 return ;
	 }
	  
  if (gameover) return;
     Button btn =(Button)v;
  
     if (btn.getTag() == "k"){
     // A grey key was tried already in this game; trying it again is no new guess.
     if (btn.getCurrentTextColor() == Color.GRAY) return;
     btn.setTextColor(Color.GRAY);
     String letter = btn.getText().toString();

     // Puts the meaning back in the shared text view, replacing any clue or instruction text shown
     // there, before the guess is checked.
     showcluemeaning.setText(meaning);
     CheckLetter(letter); 
     }else if (btn.getTag().toString().contains("b")){
    	 // Board cells only give clues after the sixth miss; a tap at any other time does nothing.
    	 if (clueallowed){
    	 cluecount += 1;
     	 ResetBoardColors();
    	 btn.setBackgroundColor(Color.BLUE);
         String mytag =String.valueOf( btn.getTag());
    	 // Strips the leading "b" from the tag, e.g. "b3" gives index 3, which picks the word's
    	 // character behind that cell.
    	 mytag = mytag.substring(1);
    	 int buttonid = Integer.valueOf(mytag);
    	 char letter2 = selectedword.charAt(buttonid);
         loadCluesFromAssets(letter2);
         wordscore -= wordscore * 0;
         updateScore();
         Toast.makeText(this, "No clues yet.", Toast.LENGTH_SHORT).show();
    	 }
    	 return;
     }else{
    	 return;	 
     }

    }

 /**
  * Each clue asset holds records split by '&', each with a '*'; one record is chosen at random and
  * the part after the first '*' is shown. The file is chosen by the lower-cased letter, so 'A' and
  * 'a' read the same file.
  */
 private void loadCluesFromAssets(char l) {
	   l = Character.toLowerCase(l);
	   final String FILENAME;

	   if(l == 'a') FILENAME = "aclues.txt";
	   else if(l == 'b') FILENAME = "bclues.txt";
	   else if(l == 'c') FILENAME = "cclues.txt";
	   else if(l == 'd') FILENAME = "dclues.txt";
	   else if(l == 'e') FILENAME = "eclues.txt";
	   else if(l == 'f') FILENAME = "fclues.txt";
	   else if(l == 'g') FILENAME = "gclues.txt";
	   else if(l == 'h') FILENAME = "hclues.txt";
	   else if(l == 'i') FILENAME = "iclues.txt";
	   else if(l == 'j') FILENAME = "jclues.txt";
	   else if(l == 'k') FILENAME = "kclues.txt";
	   else if(l == 'l') FILENAME = "lclues.txt";
	   else if(l == 'm') FILENAME = "mclues.txt";
	   else if(l == 'n') FILENAME = "nclues.txt";
	   else if(l == 'o') FILENAME = "oclues.txt";
	   else if(l == 'p') FILENAME = "pclues.txt";
	   else if(l == 'q') FILENAME = "qclues.txt";
	   else if(l == 'r') FILENAME = "rclues.txt";
	   else if(l == 's') FILENAME = "sclues.txt";
	   else if(l == 't') FILENAME = "tclues.txt";
	   else if(l == 'u') FILENAME = "uclues.txt";
	   else if(l == 'v') FILENAME = "vclues.txt";
	   else if(l == 'w') FILENAME = "wclues.txt";
	   else if(l == 'x') FILENAME = "xclues.txt";
	   else if(l == 'y') FILENAME = "yclues.txt";
	   else if(l == 'z') FILENAME = "zclues.txt";
	   else FILENAME = null;
	   String cluedata = utils.getTextFileFromAsset (this,"hangmanclues/"+FILENAME); 
	   String [] cluearray = cluedata.split("\\&");
	   
	   Random rand = new Random();
	   int anyIndexWithinList = rand.nextInt(cluearray.length);
	   String cluse = cluearray[anyIndexWithinList].toString();
	   
	   cluearray =  cluse.split("\\*");
	   cluse=cluearray[1].toString();
	showcluemeaning.setText(cluse);
 }
	
	private void ToggleSoundFx() {
			if (soundfx==true) {
				soundfx=false;
			   fx.setBackgroundResource(R.drawable.nofx);
			}
			else
			if (soundfx==false) {
				soundfx=true;
			   fx.setBackgroundResource(R.drawable.fx);
		   }
	}
 
 private void AnimateBoard() {
     // One Animation instance is attached to every row of the board table, so the rows share its
     // timing; each child of tblBoard must be a TableRow for the cast.
     Animation animationRotate = AnimationUtils.loadAnimation(this, R.anim.custom_anim_rotate);
	   
	   TableLayout t1 = (TableLayout) findViewById(R.id.tblBoard);
	    for (int i = 0, n = t1.getChildCount(); i < n; i++) {
	        TableRow child = (TableRow) t1.getChildAt(i);
	        child.setAnimation(animationRotate);
	    }
 
 }

 /**
  * Matches the letter against each position case-insensitively and writes the key's own text into
  * every matching cell. After that it applies the miss penalty, checks for a win, grants clues at
  * six misses and ends the round after seven.
  */
 private void CheckLetter(String letter) {
   boolean foundit = false;
   char lett = letter.charAt(0);
 
   for ( int i= 0 ; i < selectedword.length(); i++){
     if (Character.toLowerCase(lett)  == Character.toLowerCase(selectedword.charAt(i)))
      {
      letters[i].setText(letter);
      foundit=true;
      }
   }
 
   // Cell 0 is filled once the first letter has been guessed, so the first-letter clue is hidden
   // as it would reveal nothing new.
   if (letters[0].getText().charAt(0) != '_') 
	    firstLetterClue.setVisibility (Button.INVISIBLE);
   
   if (foundit == false) 
    {
    misscount +=1;
 			// A 5-letter word loses 80/100 = 0.8 points per miss, a 13-letter word 208/100 = 2.08.
 			wordscore -= (float)((selectedword.length() * 4 * 4) /100f);
    if (misscount==1)  	
    	 gallows.setImageResource(R.drawable.g1); 
         if (misscount==2) 
         gallows.setImageResource(R.drawable.g2);
         if (misscount==3) 
         gallows.setImageResource(R.drawable.g2);
         if (misscount==4) 
         gallows.setImageResource(R.drawable.g4);
         if (misscount==5) 
         gallows.setImageResource(R.drawable.g5);
         if (misscount==6) 
         gallows.setImageResource(R.drawable.g6);
         if (misscount==7) 
          gallows.setImageResource(R.drawable.g7);    
         // After a miss, the first-letter clue is offered again while the first cell is still
         // unknown.
         if (letters[0].getText().charAt(0) == '_') 
 	         firstLetterClue.setVisibility (Button.VISIBLE);
    }

   
	   // A win is checked after the miss handling, so a clue-filled last cell passed in through
	   // onClick is still caught here.
	   if ( AllLettersFound()==true ) 
	   {
		   Toast.makeText(getApplicationContext(), "Weldone", Toast.LENGTH_SHORT).show();
           cansayexample = true;
           SolveIt();
           utils.playAssetSound(this,"sounds/tada.mp3"); 
           AnimateBoard();
           calculateScore();
           updateScore();
   		   gameover = true; 
   		   saveMan();
   		   newgame.setVisibility (Button.VISIBLE);   
	   }

		
		// Exactly six misses allows board-cell clues; the instruction text and its sound are shown
		// only once per round, because instructionshown is reset by getNewGame.
		if  (misscount==6 )
		{
		  if (instructionshown == false)
		  {
		 	showcluemeaning.setText("Yukarıda ip ucu istediğiniz bir harf üzerine tıklayıp onunla ilgili soruya cevap verebilirsiniz. Cevabın ilk harfini yazın. Sizi ipten kurtaracak iki ip ucu hakkına sahipsiniz.");
		 	if (soundfx==true) 
		 		utils.playAssetSound(this,"sounds/dingdong.mp3"); 
		 	instructionshown = true;
		  }
		    clueallowed = true;
		}

		
		if  (cluecount > 2)
			clueallowed = false;
		
		// The seventh miss loses the round: the word is revealed and scored like a win, but the
		// figure is not animated free.
		if  (misscount>6 )
		{
			HangHim();
			SolveIt();
  		    calculateScore();
			updateScore();
			  gameover = true; 
			  cansayexample = true;
			  newgame.setVisibility (Button.VISIBLE);   
		 
		}
 }

 /**
  * Adds the round to the total and shows the rounded average: rounds of 80 and then 100 give 180 /
  * 2 = 90.
  */
 private void calculateScore() {
 	  totalscore+=wordscore;
 	  if (gamecount == 0 )
 	  { totalscore =  wordscore;
 	  }
 	  else
 	  {
 	  float tscore1 = (float) totalscore/gamecount;
      // The integer NumberFormat for the default locale shows the average with no fraction digits.
      String sAmount = (NumberFormat.getIntegerInstance().format(tscore1));
      btnscore.setText(sAmount);
 	  }
  }
 private void updateScore() {
	   	  float tscore = (float) totalscore/gamecount;
	   	  String sAmount = (NumberFormat.getIntegerInstance().format(tscore));
	   	  btnscore.setText(sAmount);
}
/**
 * Fills every cell with the word's real characters, so AllLettersFound then holds, and shows the
 * meaning together with the example sentence.
 */
private void SolveIt() {
	   
	    for ( int i= 0 ; i < selectedword.length(); i++){
	     letters[i].setText(String.valueOf(selectedword.charAt(i)) );
	    }
	    showcluemeaning.setText(meaning+  "\n\n" + example);
	    
	}
 	/**
 	 * A cell whose text starts with a non-letter (the "_" placeholder) means the word is
 	 * unfinished; empty cells are skipped, so spaces in the word never block a win.
 	 */
 	protected boolean AllLettersFound(){
		   for ( int i= 0 ; i < selectedword.length(); i++){
			    String value = letters[i].getText().toString();
			    if(value.length()>0){
			    if ( !Character.isLetter(value.charAt(0))) return false ;
			    }
			   }
         return true;
  	 }
 	protected boolean FirstThreeLettersFound(){
		   for ( int i= 0 ; i < 4; i++){
			    String value = letters[i].getText().toString();
			    if(value.length()>0){
			    if ( !Character.isLetter(value.charAt(0))) return false ;
			    }
			   }
         return true;
  	 }
 	/**
 	 * Both sounds depend on soundfx; the toast is shown either way.
 	 */
 	private void HangHim() {
 		if (soundfx==true)  
 			utils.playAssetSound(this,"sounds/missed.mp3"); 
 	 	if (soundfx==true)  
 			utils.playAssetSound(this,"sounds/fxdead.mp3"); 
 	 	
 	 	Toast.makeText(getBaseContext(), "You are dead !", Toast.LENGTH_SHORT).show();
		
	} 
 
 
protected void ResetColors() {
	 for ( int i= 0 ; i < alp.length  ; i++){
		 alp[i].setTextColor(android.graphics.Color.WHITE);
	 }
}

protected void ResetBoardColors() {
	 for ( int i= 0 ; i < letters.length  ; i++){
		 letters[i].setBackgroundResource(R.drawable.boardbk);
	 }
}
	/**
	 * Set by getRandomWord as "meaning  > turkish"; ShowBoard trims it and drops a trailing '>'
	 * before showing it.
	 */
	String meaning="";
private String getRandomWord() {

        // records are separated by '&'; each one is word{meaning*turkish{example
        String isimlist=data;
        String [] isimlistarray = isimlist.split("\\&");
        // Only the first record is checked to decide whether the whole data set has the '{' word
        // format.
        if (!isimlistarray[0].toString().contains("{"))
        {
    	    Toast.makeText(this, "Sorry, this data type is not suitable for a game", Toast.LENGTH_LONG).show();
    	    finish();
    	    return "";
        }
        Random rand = new Random();
        int anyIndexWithinList = rand.nextInt(isimlistarray.length);
        String isimlistitem = isimlistarray[anyIndexWithinList];
        if (!isimlistitem.contains("{"))
        {
    	    Toast.makeText(this, "Sorry, this data type is not suitable for a game", Toast.LENGTH_LONG).show();
    	    finish();
        }

        if (!isimlistitem.contains("{")){
			Toast.makeText(getBaseContext(), "This record is not suitable for this type of game", Toast.LENGTH_LONG).show();
			finish();
			return "";
	   }
         // "cat{a small pet*kedi{The cat sleeps." splits into the word "cat", the meaning "a small
         // pet" with the Turkish "kedi", and the example "The cat sleeps.".
         String [] isimlistitemarray = isimlistitem.split("\\{");

         String mm = isimlistitemarray[1].toString().trim();
         if (mm.contains("*")){
        	 String[] mm2 = mm.split("\\*") ;
        	 meaning=  mm2[0].toString();
        	 turkishmeaning = mm2[1].toString();

         }else{
        	 meaning = mm ;
        	 turkishmeaning="";
         }

         meaning += "  > " + turkishmeaning;
         // With no third part, example keeps the value it had from an earlier round.
         if (isimlistitemarray.length>2)
 	        example =  isimlistitemarray[2].toString().trim();
        return isimlistitemarray[0].toString().trim();
    }
 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onInit(int status) {

	}

	
	private class DownloadFilesTask extends AsyncTask<String, String, String> {
	       @Override
	        protected String doInBackground(String... params) {
	        	
	        	
	        	// Runs on a worker thread, so the network read does not block the UI.
	        	String txt= utils.downloadRemoteTextFileContent(params[0]);
	        	    return txt;	
	        }

	        @Override
	        protected void onPostExecute(String result) {
	        	String content = "";
		        // A null or empty download result uses the asset under hangmandata/ with the same
		        // filename; either way data is set before getNewGame reads it.
		        if (!TextUtils.isEmpty(result)) {
		       	 content = result;
		       	 data=content;
	 				
	 			}else{ 
			     	 // fall back to the bundled copy when the download fails
			     	 content = utils.getTextFileFromAsset (context,"hangmandata/"+filename); 
			     	 data=content;
	 			}	
			     getNewGame();
		       	
		       }
	        
	    }
 
  
}
