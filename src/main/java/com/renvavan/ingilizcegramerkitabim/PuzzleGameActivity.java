package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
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

/**
 * Letter-guessing game over records separated by '&', each made of '*'-separated fields. Record 0
 * carries the message word in field 1. Record i+1 is the clue sentence for board box i.
 */
public class PuzzleGameActivity extends Activity implements OnClickListener, OnInitListener{

	 TextView showcontext;
	 Button clue;
	 String data;  //This will hold the whole text in the text file.
	 String[] allwordsstore;
	 TableRow board;
	 Currentrecord currentrecord;
	 String subdir;
	 String filename;
	 boolean clueallowed = false;
	 boolean canstart = false;
	 int letterindex = 1;
	 ImageView gallows;
	 String sender = "giftstore";
	 int gamecount=1;
	 Button [] letters = new Button[25]; 
	 Button [] alp = new Button[26];
	 Button btnscore;
	 
	 String selectedword = "";
	 String turkishmeaning = "";
	 
	 int misscount = 0;
	 boolean cansayexample = false;
	 String meaning = "";
	 String example = "";
	 boolean gameover = false;
	
	 //------------------ speech variables
	 TextToSpeech talker;
	 ImageView ivSpeech;    
	
	 float totalscore = 100 ;
	 float wordscore = 1;
	 boolean soundfx= true;
	 boolean showclue= true;
	 
	 boolean instructionshown = false;
	  int cluecount= 0;
	  
	 Context context;
	    
	  @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.puzzle);
			setTitle("İngilizce Gramer Kitabım - Jane Doe");		
			//Stop Orientation change
			   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		    context = this;
		    //Set the textview for display.
		    showcontext  = (TextView) findViewById(R.id.tvShowContext);
		    ivSpeech = (ImageView) findViewById(R.id.ivSpeech);
		    ivSpeech.setOnClickListener(this);
		    ivSpeech.setVisibility(ImageView.INVISIBLE);
		  
		    board  = (TableRow)findViewById(R.id.boardrow);
		    clue = (Button)findViewById(R.id.btnClue);
		    clue.setOnClickListener((OnClickListener) this);
		    
		    btnscore = (Button)findViewById(R.id.btnScore);
		   
		    //first get the extra filename.
		    Intent mIntent = getIntent();
		    Bundle extras = mIntent.getExtras();
		    subdir = extras.getString("subdir");
		    filename = extras.getString("filename");
		    // The extras must hold "sender". Any value other than "giftstore" loads the shared
		    // message-word file and ignores subdir, but filename is still used for the local
		    // fallback.
		    sender = extras.getString("sender");
		    
		    DownloadFilesTask download = new DownloadFilesTask();
			
			if (sender.equalsIgnoreCase("giftstore"))
			{
				//download datasource from the website with the subdiretory .
				download.execute("http://content.example/puzzles/"+ subdir+"/"+filename);		
			}
			else
			{
				//download the message word datasource from the website.
				download.execute("http://content.example/puzzles/puzzledata/messageword.txt");	
			}
		    // Speech is only offered once cansayexample is set, so the engine has time to
		    // initialise while the data downloads.
		    talker = new TextToSpeech(this, this);

		}
	  //reads the whole asset file into a string.
	  public String getTextFileFromAsset(String filename){
			StringBuilder sb = new StringBuilder();
			InputStream is = null;
			try {
				is = getAssets().open(filename);
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

				String text = null;
				while (((text = reader.readLine()) != null)) {
					// Every line, the last included, gets a trailing newline. On an IOException
					// whatever was read so far is returned, possibly an empty string.
					sb.append(text).append("\n");
				}
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return sb.toString();
		}

	    
	  public void onPause() {
			super.onPause();
			
		}

	  @Override
	  protected void onDestroy() {
			if (talker != null) {
				talker.stop();
				talker.shutdown();
			}
			super.onDestroy();
		}

	  /**
	   * Order matters: allwordsstore must be split before the record and message word are read,
	   * and the button arrays must be filled before the reset and show calls use them.
	   */
	  private void getNewGame( ){
		    
		     //split the loaded data into records.
		     assignWordsToStore();
		     //---get the record for the current letter
		     currentrecord = new Currentrecord();
		     // getCurrentRecord writes into the currentrecord field, so that field must hold an
		     // object before this call.
		     currentrecord = getCurrentRecord(letterindex);
		     
		     //set the message word
		     selectedword = getMessageWord();
		  	 //remove the spaces 
		     selectedword = selectedword.trim();
		     //reset variables
		     gameover = false;
		     instructionshown=false;
		     cluecount=0;
		     wordscore = 100;
		     misscount = 0 ;
		     
		     // Fills letters and alp; every board and colour call below dereferences those arrays.
		     AssignBoardAndAlphabet();
		     ResetColors();
		     ResetBoardColors();
		     BoardInvisible();
			 ShowBoard(selectedword);
			 AnimateBoard();
			 cansayexample = false;
			 // Starts at 1 and grows by one per game.
			 gamecount++;
			
		}
		private String getMessageWord() {
			// split only yields an empty array when data is nothing but '&' separators; an empty
			// data string still gives one empty record.
			if (allwordsstore.length == 0) {
				return "";
			}
			String message = fieldAt(allwordsstore[0].split("\\*"), 1);
			
			return message;
		}

		//returns the field at the given position, or an empty string if the record has fewer fields.
		private static String fieldAt(String[] columns, int i) {
			return (i >= 0 && i < columns.length) ? columns[i] : "";
		}

		//returns the character at the given position, or a dash if the text is shorter.
		private static char charAtOrDash(String s, int i) {
			return (s != null && i >= 0 && i < s.length()) ? s.charAt(i) : '-';
		}
  
		/**
		 * Fields by position: sentence, answer, turkish, synonym, translation. A missing field or
		 * an out-of-range num gives "". The one shared currentrecord object is overwritten and
		 * returned, so earlier edits to its sentence are lost.
		 */
		private Currentrecord getCurrentRecord(Integer num) {
			//it will store the string into a currentrecord object and return them when used.
		
			//split the record to get correct field.  
			String[] columns  = (num != null && num >= 0 && num < allwordsstore.length)
					? allwordsstore[num].split("\\*") : new String[0];
			//store the field values to the current record.
			currentrecord.sentence = fieldAt(columns, 0);
			currentrecord.answer = fieldAt(columns, 1);
			currentrecord.turkish = fieldAt(columns, 2);
			currentrecord.synonym = fieldAt(columns, 3);
			currentrecord.translation = fieldAt(columns, 4);
			return currentrecord;
		}

		/**
		 * The inserted tags contain no "{", "}", ">>", "<<", "->" or "<-", so later replacements
		 * never touch earlier output. The newline step runs last for the same reason.
		 */
		public static String ConvertToColorfulHTMLDark(String s) {
			s = s.replace("{", "<font color=\"#ff0000\">").replace("}",
			"</font>");
			s = s.replace(">>", "<font color=\"#0000ff\">").replace("<<",
			"</font>");
			s = s.replace("->", "<font color=\"#777777\">").replace("<-",
			"</font>");
			s = s.replace("\n", "<br/>");
			return s;
		}

		private void BoardInvisible(){
			int i=0;
			for (i=0;i<25;i++){
				 letters[i].setVisibility(Button.GONE);
				}
		}
		
		/**
		 * Letters show as "_", other characters keep their slot but stay invisible. Only the first
		 * 25 characters fit, e.g. a 30-character message shows 25 boxes.
		 */
		private void ShowBoard(String message){

			//show the board with blank letters.
			int i;
			int count = Math.min(message.length(), letters.length);
			for (i=0;i<count;i++){
				if (Character.isLetter(message.charAt(i))){
					  letters[i].setText("_");
					  letters[i].setVisibility(Button.VISIBLE);
				}
				else{  //For space don't display and show only invisible button.
					 letters[i].setText("");
					 letters[i].setVisibility(Button.VISIBLE);
					 letters[i].setVisibility(Button.INVISIBLE);
				}
			}
			  board.setGravity(Gravity.CENTER);
											
				if (gamecount < allwordsstore.length) {
					allwordsstore[gamecount].split("\\*");
				}
			
		}
		
		/**
		 * Maps layout buttons b1..b25 to letters[0..24] and a..z to alp[0..25], hiding every box
		 * until ShowBoard runs.
		 */
		private void AssignBoardAndAlphabet() {
			// Get the buttons and assign to letters array
			letters[0] = (Button) findViewById(R.id.b1);
			letters[0].setVisibility(Button.GONE);
			letters[1] = (Button) findViewById(R.id.b2);
			letters[1].setVisibility(Button.GONE);
			letters[2] = (Button) findViewById(R.id.b3);
			letters[2].setVisibility(Button.GONE);
			letters[3] = (Button) findViewById(R.id.b4);
			letters[3].setVisibility(Button.GONE);
			letters[4] = (Button) findViewById(R.id.b5);
			letters[4].setVisibility(Button.GONE);
			letters[5] = (Button) findViewById(R.id.b6);
			letters[5].setVisibility(Button.GONE);
			letters[6] = (Button) findViewById(R.id.b7);
			letters[6].setVisibility(Button.GONE);
			letters[7] = (Button) findViewById(R.id.b8);
			letters[7].setVisibility(Button.GONE);
			letters[8] = (Button) findViewById(R.id.b9);
			letters[8].setVisibility(Button.GONE);
			letters[9] = (Button) findViewById(R.id.b10);
			letters[9].setVisibility(Button.GONE);
			letters[10] = (Button) findViewById(R.id.b11);
			letters[10].setVisibility(Button.GONE);
			letters[11] = (Button) findViewById(R.id.b12);
			letters[11].setVisibility(Button.GONE);
			letters[12] = (Button) findViewById(R.id.b13);
			letters[12].setVisibility(Button.GONE);
			letters[13] = (Button) findViewById(R.id.b14);
			letters[13].setVisibility(Button.GONE);
			letters[14] = (Button) findViewById(R.id.b15);
			letters[14].setVisibility(Button.GONE);
			letters[15] = (Button) findViewById(R.id.b16);
			letters[15].setVisibility(Button.GONE);
			letters[16] = (Button) findViewById(R.id.b17);
			letters[16].setVisibility(Button.GONE);
			letters[17] = (Button) findViewById(R.id.b18);
			letters[17].setVisibility(Button.GONE);
			letters[18] = (Button) findViewById(R.id.b19);
			letters[18].setVisibility(Button.GONE);
			letters[19] = (Button) findViewById(R.id.b20);
			letters[19].setVisibility(Button.GONE);
			letters[20] = (Button) findViewById(R.id.b21);
			letters[20].setVisibility(Button.GONE);
			letters[21] = (Button) findViewById(R.id.b22);
			letters[21].setVisibility(Button.GONE);
			letters[22] = (Button) findViewById(R.id.b23);
			letters[22].setVisibility(Button.GONE);
			letters[23] = (Button) findViewById(R.id.b24);
			letters[23].setVisibility(Button.GONE);
			letters[24] = (Button) findViewById(R.id.b25);
			letters[24].setVisibility(Button.GONE);
			int i = 0 ;
		    while (i < letters.length){
				letters[i].setBackgroundResource(R.drawable.boardbk);
				// The tag "b" plus the index is parsed back in onClick to find which box was
				// picked.
				letters[i].setTag("b" + i) ;
				letters[i].setOnClickListener((OnClickListener) this);
				i++;
			}	
		    	
			//assign the alphabet buttons and attach the click listener too.
	 
				alp[0] = (Button) findViewById(R.id.a);
				alp[1] = (Button) findViewById(R.id.b);
				alp[2] = (Button) findViewById(R.id.c);
				alp[3] = (Button) findViewById(R.id.d);
				alp[4] = (Button) findViewById(R.id.e);

				alp[5] = (Button) findViewById(R.id.f);
				alp[6] = (Button) findViewById(R.id.g);
				alp[7] = (Button) findViewById(R.id.h);
				alp[8] = (Button) findViewById(R.id.i);
				alp[9] = (Button) findViewById(R.id.j);

				alp[10] = (Button) findViewById(R.id.k);
				alp[11] = (Button) findViewById(R.id.l);
				alp[12] = (Button) findViewById(R.id.m);
				alp[13] = (Button) findViewById(R.id.n);
				alp[14] = (Button) findViewById(R.id.o);

				alp[15] = (Button) findViewById(R.id.p);
				alp[16] = (Button) findViewById(R.id.q);
				alp[17] = (Button) findViewById(R.id.r);
				alp[18] = (Button) findViewById(R.id.s);
				alp[19] = (Button) findViewById(R.id.t);
				
				alp[20] = (Button) findViewById(R.id.u);
				alp[21] = (Button) findViewById(R.id.v);
				alp[22] = (Button) findViewById(R.id.w);
				alp[23] = (Button) findViewById(R.id.x);
				alp[24] = (Button) findViewById(R.id.y);

				//completing the alphabet list
				alp[25] = (Button) findViewById(R.id.z);
					
				for (int x = 0 ; x < alp.length ; x++ ){
					alp[x].setTag("k")  ;  //marks the alphabet buttons for the click handler.
				    alp[x].setOnClickListener((OnClickListener) this);
				    alp[x].setTextColor(Color.WHITE);
				    alp[x].setBackgroundResource(R.drawable.alpbk);
				    
				}
				
		}
		
		//TextToSpeech Methods
		
			//stop if tts engine is active or else say it
			public void say(String words)
			{	
				// Acts as a toggle: a tap while speaking only stops, it does not restart.
				if (talker.isSpeaking())
				{			
					talker.stop();
				}else{	
					// 0 is QUEUE_FLUSH, dropping anything still queued.
					talker.speak(words,0, null);
				}		
			}	
		
			/**
			 * Speech and clue clicks are handled before the gameover check, so they still respond
			 * after the game ends; box and alphabet clicks do not.
			 */
			@Override
		public void onClick(View v) {
			// if example is clicked
			if (v.getId() == R.id.ivSpeech){
				if (cansayexample){
					say(selectedword);
				} else
				{
					Toast.makeText(getBaseContext(), "Sorry, you are not allowed to listen before the word is complete or you are sent to the gallows", Toast.LENGTH_LONG).show();
				}
					//reset whatever is shown
					showSelectedMessage(0);
			}//if the clue button was presed.
			else if (v.getId() == R.id.btnClue){
				//If letter is not chosen yet then don't activate click event until a letter is chosen.
				if (!canstart){ 
					Toast.makeText(this, "You must select a box first.", Toast.LENGTH_SHORT).show();
				 return;
				}
				//if letter is not blank then dont take action
				if (!letters[letterindex].getText().toString().contains("_")){ 
					 return;
			    }
				
				  // Each clue letter costs 4 points, the same as the full clue shown once no
				  // letter is left.
				  if(insertClueToSentence()){
					    //this inserted a letter from the answer to the sentence.
					    totalscore = totalscore - 4; 
						updateScore();
						utils.playAssetSound(this,"sounds/dingdong.mp3");	
				  }else{
					    //no more letters can be added to the sentence, so show the full clue once.
					    if (showclue == true ){
					      totalscore = totalscore - 4; 
						  utils.playAssetSound(this,"sounds/dingdong.mp3");	
						  // The space between "<br>" and ">>" is needed: "<br>>>" would let the
						  // ">>" replacement take the tag's closing bracket.
						  String context =ConvertToColorfulHTMLDark(currentrecord.sentence + "<br>{" 
								  				           + currentrecord.turkish + "}<br> >>" 
								  				           + currentrecord.synonym + "<< <br> ->" 
								  				           + currentrecord.translation + "<-")	;  
						  showcontext.setText(Html.fromHtml(context));
						  //set the clue flag off so it won't show again when clue conditions checked.
						  updateScore();
						  showclue = false;  //turn offf 
					    } 
						
						//the full clue has already been shown.
						else{
							Toast.makeText(this, "No more clues. Take a shot.", Toast.LENGTH_SHORT).show();
							utils.playAssetSound(this,"sounds/fxincorrect2.mp3");
						}
				  }
					return;
			}
		 	  if (gameover) 
		 	  {
		 		 return;
		 	  }
		        Button b = (Button) v;
		        //if alphabet was clicked.
		        if (b.getTag() == "k"){
		        	if (! canstart){
		        		//If letter is not chosen yet then don't activate click event until a letter is chosen.
		     		   Toast.makeText(this, "You must select a box first.", Toast.LENGTH_SHORT).show();
		        	 return;
		        	} 
		        	
		        	//feed the check letter with the alphabet clicked and index number for letter to be checked.
		        	CheckLetter(b.getText().toString(),letterindex);
		        //else, if the board letter was chosen
		        } else if (b.getTag().toString().contains("b")){	
		        	canstart = true;
		        	//reset Board(letter) Colors to white
		        	ResetBoardColors();
		        	//set to blue
		        	b.setBackgroundColor(Color.BLUE);
		        	// Example: tag "b12" gives letterindex 12.
		        	letterindex = Integer.valueOf(String.valueOf((b.getTag())).substring(1));
		        	wordscore = wordscore - (wordscore*0); ;//reduce the score a bit for changing letter. at the moment is not used.             	
					updateScore();						
					// Box i reads record i+1, because record 0 holds the message word.
					currentrecord = getCurrentRecord(letterindex + 1) ;										
					String context =ConvertToColorfulHTMLDark(currentrecord.sentence)	;  
					showcontext.setText(Html.fromHtml(context));
					showclue = true; //turn on each time letter is changed so a clue can be drawn.
		        }  
					
		}

			/**
			 * Fills the target run from its end, one letter per call. With sentence "{----}" and
			 * answer "word": "{---d}", then "{--rd}", then "{-ord}"; the next call returns false,
			 * so the first letter is never given. Progress lives in currentrecord.sentence and
			 * resets when the record is reloaded.
			 */
			private boolean insertClueToSentence() {
				 //the sentence marks the target word with {---}, >> << for synonym and -> <- for translation.
		   	     //each call replaces the last dash of the target with the matching letter of the answer.
				if (currentrecord.sentence.contains("{----------")) {
					currentrecord.sentence = currentrecord.sentence.replace("{----------","{---------" + charAtOrDash(currentrecord.answer, 9));
				} else if (currentrecord.sentence.contains("{---------")) {
				   currentrecord.sentence = currentrecord.sentence.replace("{---------","{--------" + charAtOrDash(currentrecord.answer, 8));
				} else if (currentrecord.sentence.contains("{--------")) {
						currentrecord.sentence = currentrecord.sentence.replace("{--------","{-------" + charAtOrDash(currentrecord.answer, 7));
				   }	
				   else if (currentrecord.sentence.contains("{-------")) {
					    // Longer runs must be tested before shorter ones, since "{-" is a prefix
					    // of every longer marker.
					    currentrecord.sentence = currentrecord.sentence.replace("{-------","{------" + charAtOrDash(currentrecord.answer, 6));
				  } else if (currentrecord.sentence.contains("{------")) {
					    currentrecord.sentence = currentrecord.sentence.replace("{------","{-----" + charAtOrDash(currentrecord.answer, 5));
				   } else if (currentrecord.sentence.contains("{-----")) {
						currentrecord.sentence = currentrecord.sentence.replace("{-----","{----" + charAtOrDash(currentrecord.answer, 4));
				   } else if (currentrecord.sentence.contains("{----")) {
					    currentrecord.sentence = currentrecord.sentence.replace("{----","{---" + charAtOrDash(currentrecord.answer, 3));
					} else if (currentrecord.sentence.contains("{---")) {
				       currentrecord.sentence = currentrecord.sentence.replace("{---","{--" + charAtOrDash(currentrecord.answer, 2));
					} else if (currentrecord.sentence.contains("{--")) {
				       currentrecord.sentence = currentrecord.sentence.replace("{--","{-" + charAtOrDash(currentrecord.answer, 1));
				    } else if (currentrecord.sentence.contains("{-")) {
					   //only the first letter is left, which is not given as a clue.
					   return false;
				    }
				    String context =ConvertToColorfulHTMLDark(currentrecord.sentence)	;  
					showcontext.setText(Html.fromHtml(context));
						
				 return true;
			}

			/**
			 * Returns the sentence of record num+1, or "" when that record or field does not
			 * exist.
			 */
			private String getNextContext(Integer num) {
				//returns the sentence of the record after the given one.
			
				//split the allwordsstore to get correct field.
				String[] columns  = (num + 1 >= 0 && num + 1 < allwordsstore.length)
						? allwordsstore[num+1].split("\\*") : new String[0];
				
				return fieldAt(columns, 0);
			}

			private void loadCluesFromAssets(char letterhint){
				
				String[] cluearray ={"",""};
				char letter;
				char value  = Character.toLowerCase(letterhint);
				 switch (value) {
				 case 'a':
					    letter = 'a';
					    break;
				
				 case 'b':
					    letter = 'b';
					break;
				 
				 case 'c':
					    letter = 'c';
					 break;
				 case 'd':
					    letter = 'd';
					  break;
				 case 'e':
					    letter = 'e';
					  break;
				 case 'f':
					    letter = 'f';
					  break;
				 case 'g':
					    letter = 'g';
					  break;
				 case 'h':
					    letter = 'h';
					  break;
				 case 'i':
					letter = 'i';
					break;							  
				 case 'j':
					    letter = 'j';
					  break;
				 case 'k':
					    letter = 'k';
					  break;
				 case 'l':
					    letter = 'l';
					  break;
				 case 'm':
					    letter = 'm';
					  break;
				 case 'n':
					    letter = 'n';
					  break;
				 case 'o':
					    letter = 'o';
					  break;
				 case 'p':
					    letter = 'p';
					  break;
				 case 'q':
					    letter = 'q';
					  break;
				 case 'r':
					    letter = 'r';
					  break;
				 case 's':
					    letter = 's';
					  break;
				 case 't':
					    letter = 't';
					  break;
				 case 'u':
					    letter = 'u';
					  break;
				 case 'v':
					    letter = 'v';
					  break;
				 case 'w':
					    letter = 'w';
					  break;
				 case 'x':
					    letter = 'x';
					  break;
				 case 'y':
					    letter = 'y';
					  break;
				 case 'z':
					    letter = 'z';
					  break;
				 default: letter = '-';
				   
				 }	
				 //Load clues and pick one randomly.
				  String currentclue =utils.getTextFileFromAsset(this,"hangmanclues/" + (letter == '-' ? null : letter + "clues.txt"));
				  cluearray  = currentclue.split("\\&");
				  Random rn = new Random();
				  int randomnum = rn.nextInt(cluearray.length);  //get random entry in clue array
				  String clueentry = cluearray[randomnum].toString();
				  //get the second part of the split array 
				  String clue= clueentry.split("\\*")[1].toString();
			
			}

			private void AnimateBoard(){
				//laod the animation object
				Animation rotation =
				AnimationUtils.loadAnimation(this,
				R.anim.custom_anim_rotate);
				//get the table
				TableLayout trs = (TableLayout) findViewById(R.id.tblBoard);
				
				for (int i=0;i<trs.getChildCount();i++){
					//set the animation on each row
					TableRow elements = (TableRow) trs.getChildAt(i);
					elements.setAnimation(rotation);
				}
				
			}
		   
			/**
			 * index must be below selectedword's length; only boxes for the word's characters are
			 * made visible, and so selectable.
			 */
			private void CheckLetter(String input, Integer index){
				        char c = Character.toLowerCase(input.charAt(0));
					    //if is a blank .
					    if (c == '_')	{
					    	return;
					    }
					    	//check if solved
					        if (c == Character.toLowerCase(selectedword.charAt(index))) {
							letters[index].setText(input);
							//show the message
							showSelectedMessage(index + 1);
							utils.playAssetSound(this,"sounds/coin1.mp3");
					    }	else {  
							//minus  the score.
							totalscore = totalscore - 1 ;
							misscount++;
							utils.playAssetSound(this,"sounds/fxincorrect2.mp3");
						}
					   updateScore();
						//check level complete .
						if (AllLettersFound()){	
							Toast.makeText(getApplicationContext(),"Welldone",Toast.LENGTH_SHORT).show();
							cansayexample = true;
							utils.playAssetSound(this,"sounds/tada.mp3");
							AnimateBoard();
							updateScore();
							ivSpeech.setVisibility(ImageView.VISIBLE);
							gameover = true;
						}
							
						//If six letters were missed.
						if (misscount == 6){ 
						   if (instructionshown==false){
							    if (soundfx){
							       utils.playAssetSound(this,"sounds/dingdong.mp3");
							   }
							instructionshown = true; 
					       }
					        clueallowed = true;
						}
					   if (cluecount > 2){clueallowed = false;}
			 		    //last stroke almost.
						if (misscount > 6){
						     updateScore();
						   cansayexample = true;
						   gameover = true;
						}	
			}
			
		/**
		 * rowid 0 shows the message record itself; rowid i+1 shows the record for box i.
		 */
		private void showSelectedMessage(Integer rowid){
			
			// String row as context -> answer -> turkishmeaning -> synonum -> translation.
	    		
				currentrecord = getCurrentRecord(rowid);
					   	    
		    String context =ConvertToColorfulHTMLDark(utils.replaceTextBetweenBrackets(currentrecord.sentence, 
		    		                                                                       currentrecord.answer) + "<br>{" 
							  				                                           + currentrecord.turkish + "}<br> >>" 
							  				                                           + currentrecord.synonym + "<< <br> ->" 
							  				                                           + currentrecord.translation + "<-")	;  
			showcontext.setText(Html.fromHtml(context));
					
		}
	
	    /**
	     * The float score is shown as a whole number, e.g. 96.0 as "96".
	     */
	    private void updateScore()
		{
	        String text =  NumberFormat.getIntegerInstance().format(totalscore);
		    btnscore.setText(text);			
	    }
		
		//fill the board with the letters of the selected word.
		private void SolveIt()
		{
			// Reveals at most 25 characters, matching the board size.
			for (int i = 0 ; i<selectedword.length() && i<letters.length ; i++)
			{
				letters[i].setText(String.valueOf(selectedword.charAt(i)));
			}
		}
		
		/**
		 * A box whose text is empty, as for spaces and punctuation, counts as found; "_" is not a
		 * letter, so an open box fails the check. For "go on", box 2 is skipped.
		 */
		protected boolean AllLettersFound() {

			for (int i =0; i<selectedword.length() && i<letters.length; i++)
			{
				//get the test of button
				{
					String temp = letters[i].getText().toString();
					//if the text is there and it is not one of the alphabet then return false
					if(temp.length()>0)
					{
						//check string if char
						if (! Character.isLetter(temp.charAt(0)))
						{
							return false;
						}
					}
				}
			}
			return true;
		}
		
		/**
		 * Checks boxes 0 to 3, four boxes in all, with the same empty-counts-as-found rule.
		 */
		protected boolean FirstThreeLettersFound() {

			for (int i =0; i<4; i++)
			{
				//get the test of button
				{
					String temp = letters[i].getText().toString();
					//if the text is there and it is not one of the alphabet then return false
					if(temp.length()>0)
					{
						//check string if char
						if (! Character.isLetter(temp.charAt(0)))
						{
							return false;
						}
					}
				}
			}
			return true;
		}
		
		//Reset back to white color for alphabet buttons.
		protected void ResetColors() {
			int i;
				// -1 is 0xFFFFFFFF, opaque white, the same value as Color.WHITE.
				for (i = 0 ; i <alp.length ; i++ )
				{
					//set back to white. -1 is white.
					alp[i].setTextColor(-1);
				}
			
		}
		
		protected void ResetBoardColors() {
			int i;
			for (i = 0 ; i <letters.length ; i++ ){
				//set back to white. 
				letters[i].setBackgroundResource(R.drawable.boardbk);
			}
		}
	    
		//just to hold reference for a record.
		class Currentrecord{
			     /**
			      * All fields are public and are read and written directly by the activity.
			      */
			     public String sentence;
			     public String answer;
			     public String turkish;
				 public String synonym;
				 public String translation;
				 public String isAnswered;
			
		}
		
		/**
		 * Records are separated by '&'; this runs again at each new game.
		 */
		private void assignWordsToStore() {
			//put all in array
			allwordsstore = data.split("\\&");
			
		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			return true;
		}

		//Unused override methods
		@Override
		public void onInit(int status) {
		}		
		
	//Downloads a specific txt file from website and returns with the data to run 
		 private class DownloadFilesTask extends AsyncTask<String, String, String> {

				/**
				 * Runs off the UI thread so the network read does not block it.
				 */
				@Override
				protected String doInBackground(String... params) {
					return utils.downloadRemoteTextFileContent(params[0]);
				}

				 // the common contents, such as controls, should be updated here
				@Override
				protected void onPostExecute(String result) {
					//if it has something
					if (!TextUtils.isEmpty(result))
					   {  
						 //set the data as global var because it can play game with that.
						 data = result;
						// onPostExecute runs on the UI thread, so getNewGame may touch views here.
						getNewGame();
					   }
				   else  
					  {  //read data from local file data matching first to start with.
					      
						 // A null or empty download falls back to the bundled asset with the same
						 // filename under puzzledata.
						 data  = utils.getTextFileFromAsset(context,"puzzledata/"+filename);
					      getNewGame();
					  }
				}		 
			}
}
