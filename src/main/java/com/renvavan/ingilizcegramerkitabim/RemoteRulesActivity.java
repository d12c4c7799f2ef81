/*
 * Downloads one lesson text file on a background task and shows it in one of two ways: as a
 * formatted rule page, or, when it looks like a multiple-choice question, as rules plus a question
 * with up to five tappable choices. onCreate reads the path parts from the launching intent, loads
 * the stored volume and starts DownloadFilesTask. Its onPostExecute runs on the UI thread and
 * picks prepareQuestion or showFancyorplaintext. prepareQuestion fills correctanswer and
 * explanation, which onClick later reads to colour the choices and play a sound. The font buttons
 * step one shared index through the size table and resize the visible text views together, and
 * when the activity finishes, onPause opens the vocabulary screen.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Pattern;

public class RemoteRulesActivity extends Activity  implements android.view.View.OnClickListener {

	/**
	 * Subdirectory taken from the "subdir" intent extra; it becomes the middle part of the
	 * download address.
	 */
	String url;
	TextView choicea, choiceb, choicec , choiced , choicee ;
	TextView etruleexplained,etquestionbody;
	TextView explanationview;
	/**
	 * Set by prepareQuestion; while false the font buttons only resize the rule text, since the
	 * choice views have not been looked up yet.
	 */
	boolean choicesopen=false;
	String explanation;
	String correctanswer; // holds the correct answer string
	ScrollView myscroll;
	String filename=null;
	boolean soundactive=true;
	/**
	 * Index into fontsize, not a size in sp: the starting value 12 selects 21sp. incfontsize keeps
	 * it at most 31 and decfontsize keeps it at least 5.
	 */
	int fontsayaci=12;
	TextView incfont,decfont;
	/**
	 * 32 sizes from 8 to 40 sp; 13 is skipped, so index 5 is 14sp rather than 13sp.
	 */
	int fontsize[] = {8,9,10,11,12,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40};
	String selectedanswer=null; //holds the answer choice letter
	String sender;
	/**
	 * Cleared by the first answer tap, so later taps on the choices change nothing.
	 */
	boolean clickable=true;
	/**
	 * Read from preferences in loadsoundsettings and passed to the player with each answer sound.
	 */
	int soundvolume;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setTitle("İngilizce Gramer Kitabım");
		setContentView(R.layout.rules);
		setUpVariables();

		// The launching intent has to carry the "subdir", "filename" and optional "sender" extras,
		// since getExtras() is used without a null check.
		Bundle extras = getIntent().getExtras();
		url=extras.getString("subdir");
		filename=extras.getString("filename");
		sender=extras.getString("sender");

		// Replaces a missing sender with "na", so the field is never null after onCreate.
		if (sender==null) sender="na";
 
		// The volume is loaded before the download starts, so it is ready by the time any answer
		// can be tapped.
		loadsoundsettings();

		// call AsyncTask to perform network operation.
		new DownloadFilesTask().execute("http://www.lessons.example/content/" + url + "/"+filename);
	}
	
	 // this method will download text file content from the URL.
	private String downloadRemoteTextFileContent(String urlString) {
		// Starts empty so that a failed download returns "", which onPostExecute treats as
		// failure.
		String result = "";
		URL url = null;		
		try {
			
			// Only spaces are percent-encoded; for example "present tense.txt" becomes
			// "present%20tense.txt", while other characters reach the URL unchanged.
			String urlNoSpace=urlString.replaceAll(" ", "%20");
			url = new URL(urlNoSpace);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
			BufferedReader in = null;
			try {
			    URLConnection urlConn = url.openConnection();
				in = new BufferedReader( new InputStreamReader(urlConn.getInputStream()));
	            String inputLine;
	            // readLine strips line endings and each line gets "\n" back, so non-empty content
	            // always ends in a newline; prepareQuestion later drops that last character.
	            while ((inputLine = in.readLine()) != null)
	            {
	                result = result + inputLine + "\n";
	            }
		} catch (IOException e) {
			e.printStackTrace();
			// Any read error discards the content read so far, so the caller gets either the whole
			// file or nothing.
			result = "";
		} finally {
			if (in != null) {
				// Closing in finally releases the stream on both the normal path and the error
				// path.
				try { in.close(); } catch (IOException e) { e.printStackTrace(); }
			}
		}  
		
		return result;
		 
	}

	 
	/**
	 * Must run after setContentView, because every lookup here needs the inflated rules layout.
	 * The question body and explanation start hidden until prepareQuestion or onClick shows them.
	 */
	private void setUpVariables(){
		myscroll=(ScrollView) findViewById(R.id.myscroll);
		decfont=(TextView) findViewById(R.id.btnDecrease);
		decfont.setOnClickListener(this);
		incfont=(TextView) findViewById(R.id.btnIncrease);
		incfont.setOnClickListener(this);
		etruleexplained=(TextView) findViewById(R.id.etruleexplained);
		etruleexplained.setCursorVisible(false);
		etquestionbody=(TextView) findViewById(R.id.etquestionbody);
		etquestionbody.setVisibility(View.GONE);
		etquestionbody.setCursorVisible(false);
		explanationview=(TextView) findViewById(R.id.explanationview);
		explanationview.setVisibility(View.GONE);
	}
	
	//this method displays fancy composed or plain paragraph rich text
	private void showFancyorplaintext(String result){
		//hide everything, then show stuff needed...
		LinearLayout alayout=(LinearLayout)findViewById(R.id.alayout); alayout.setVisibility(View.GONE); 
		LinearLayout blayout=(LinearLayout)findViewById(R.id.blayout); blayout.setVisibility(View.GONE); 
		LinearLayout clayout=(LinearLayout)findViewById(R.id.clayout); clayout.setVisibility(View.GONE); 
		LinearLayout dlayout=(LinearLayout)findViewById(R.id.dlayout); dlayout.setVisibility(View.GONE); 
		LinearLayout elayout=(LinearLayout)findViewById(R.id.elayout); elayout.setVisibility(View.GONE); 
		
		// With all five choice rows and the question body hidden, only the rule text remains
		// visible.
		etquestionbody.setVisibility(View.GONE);

		//Action for Fancy Composer
		String fancystring=Topics.ConvertToColorfulHTML(result, 183, 40 ,25);
		// The converter's output is parsed as HTML, so the tags it produces become styled spans in
		// the rule view.
		etruleexplained.setText(Html.fromHtml(fancystring));
	}

	private void loadsoundsettings() {
		SharedPreferences settings=getSharedPreferences("myprefs", 0);
		// Falls back to 10 when no "volume" value has been stored.
		soundvolume=settings.getInt("volume", 10);
	}


	/**
	 * doInBackground does the network read off the main thread, and onPostExecute receives its
	 * return value on the UI thread, where views may be touched.
	 */
	private class DownloadFilesTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... strings) {

			String urlString = strings[0];
			return  downloadRemoteTextFileContent(strings[0]);
		}

		// this is called by the AsyncTask after downloading the content of the remote text file 
		@Override
		protected void onPostExecute(String result) {
			// An empty result covers both a failed download and an empty file.
			if (!TextUtils.isEmpty(result)){		

				// check if it is a question at all
				if (result.contains("A-") && result.contains("B-")) {
					// Question mode is chosen only because both "A-" and "B-" occur in the text;
					// prepareQuestion still falls back to plain text if the rest of the format is
					// missing.
					prepareQuestion(result);
				}else{
					showFancyorplaintext(result);	
				}


			} else {
				// A single message covers both a network failure and empty content.
				Toast.makeText(RemoteRulesActivity.this, "İçerik yüklenemedi.", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Expected format: rules, "#", question text with choices marked "A-" to "E-", "{", the answer
	 * letter with its explanation, then "}". Traced: "Rules#Pick one A- go B- went {BPast
	 * tense.}\n" gives theRules "Rules", body "Pick one", choices "go" and "went", correctanswer
	 * "B" and explanation "Past tense.".
	 */
	private void prepareQuestion(String result){
		choicesopen=true; //this will determine whether font changes also apply to the question views

		//get pointers to the textviews
		choicea=(TextView)findViewById(R.id.txtShowA); choicea.setOnClickListener(this);
		choiceb=(TextView)findViewById(R.id.txtShowB); choiceb.setOnClickListener(this);
		choicec=(TextView)findViewById(R.id.txtShowC); choicec.setOnClickListener(this);
		choiced=(TextView)findViewById(R.id.txtShowD); choiced.setOnClickListener(this);
		choicee=(TextView)findViewById(R.id.txtShowE); choicee.setOnClickListener(this);

		explanationview=(TextView)findViewById(R.id.explanationview); explanationview.setVisibility(View.GONE);

		//hide everything, then show stuff needed...
		LinearLayout alayout=(LinearLayout)findViewById(R.id.alayout); alayout.setVisibility(View.GONE); 
		LinearLayout blayout=(LinearLayout)findViewById(R.id.blayout); blayout.setVisibility(View.GONE); 
		LinearLayout clayout=(LinearLayout)findViewById(R.id.clayout); clayout.setVisibility(View.GONE); 
		LinearLayout dlayout=(LinearLayout)findViewById(R.id.dlayout); dlayout.setVisibility(View.GONE); 
		LinearLayout elayout=(LinearLayout)findViewById(R.id.elayout); elayout.setVisibility(View.GONE); 
		etquestionbody.setVisibility(View.GONE);


		//explode the string by delimiter #        
		String[] thechoices = result.split("#"); //zero element has rules, first element has everything else
		// Without a "#" there is no rule/question split, so the whole text is shown as rules; text
		// after a second "#" is never used.
		if (thechoices.length<2){
			showFancyorplaintext(result);
			return;
		}
		String theRules=thechoices[0];
		thechoices = thechoices[1].split("\\{"); //explode rest by {: Answer and explanation are separate 
		// Requires the answer letter plus at least one more character, so that the substring calls
		// below have a valid range.
		if (thechoices.length<2 || thechoices[1].length()<2){
			showFancyorplaintext(result);
			return;
		}
		String theBody=thechoices[0]; //first block is the question body
		String theAnswerExplanation=thechoices[1];

		//get the correct answer
		correctanswer=theAnswerExplanation.substring(0,1); //first character is answer
		// Drops the answer letter and the final character, normally the "\n" added during
		// download. For example "BPast tense.}\n" becomes "Past tense.}", and replace then removes
		// the brace.
		explanation=theAnswerExplanation.substring(1, theAnswerExplanation.length()-1); //skip the answer letter and the last character
		explanation=explanation.replace("}", "");

		String body,thea,theb,thec=null,thed=null,thee=null;

		//explode by A-, B- ,C-
		String patternStr = "(A-|B-|C-|D-|E-)";
		Pattern pattern = Pattern.compile(patternStr);
		// Pattern.split drops the markers and any trailing empty strings, so the array holds the
		// question text followed by one piece per choice in order of appearance.
		thechoices = pattern.split(theBody);
		// Fewer than three pieces means there is no question text plus two choices, so the page is
		// shown as plain rules instead.
		if (thechoices.length<3){
			showFancyorplaintext(result);
			return;
		}

		body=thechoices[0].trim(); //first element
		etquestionbody.setVisibility(View.VISIBLE);

		thea=thechoices[1].trim();
		alayout.setVisibility(View.VISIBLE);
		theb=thechoices[2].trim();
		blayout.setVisibility(View.VISIBLE);

		//choices C, D and E are optional
		if (thechoices.length>3){
			// Each further piece turns on the next row; for example, five pieces show rows A to D,
			// leaving E hidden and its text null.
			thec=thechoices[3].trim();
			clayout.setVisibility(View.VISIBLE);
		}
		if (thechoices.length>4){
			thed=thechoices[4].trim();
			dlayout.setVisibility(View.VISIBLE);
		}
		if (thechoices.length>5){
			thee=thechoices[5].trim();
			elayout.setVisibility(View.VISIBLE);
		}


		//Action for Fancy Composer
		String fancystring=Topics.ConvertToColorfulHTML(theRules, 183, 40 ,25);
		// Only the rule part goes through the HTML converter, while the question and the choices
		// are set as plain text.
		etruleexplained.setText(Html.fromHtml(fancystring));
		etquestionbody.setText(body);
		choicea.setText(thea);
		choiceb.setText(theb);
		choicec.setText(thec);
		choiced.setText(thed);
		choicee.setText(thee);
	}

	/**
	 * Moves one step up the table and does nothing at index 31 (40sp). From the start value 12:
	 * index 13 gives rule and question 22sp, choices fontsize[12]=21sp and explanation
	 * fontsize[8]=17sp.
	 */
	private void incfontsize(){
		if (fontsayaci<fontsize.length-1){
			fontsayaci++;
			etruleexplained.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci]);

			if (choicesopen){
				etquestionbody.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
				choicea.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
				choiceb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
				choicec.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
				choiced.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
				choicee.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
				// The explanation sits five steps below the rule text, which is why decfontsize
				// stops at index 5: that keeps fontsayaci-5 at 0 or above.
				explanationview.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-5]);
			} //if

		} // if
	} //method

	private void decfontsize(){
		// At the lowest reachable index 5, the rule text is 14sp, the choices fontsize[4]=12sp and
		// the explanation fontsize[0]=8sp.
		if (fontsayaci>5){
			fontsayaci--;
			etruleexplained.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);

			if (choicesopen){
				etquestionbody.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
				choicea.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
				choiceb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
				choicec.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
				choiced.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
				choicee.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
				explanationview.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-5]);
			} //if
		} //if
	} //method

	/**
	 * Posting defers the scroll until the current click has been handled, after the explanation
	 * just made visible has been laid out, so the view reaches the real bottom.
	 */
	private void ScrollToEnd(){
		//scroll to end
		myscroll.post(new Runnable() { 
			public void run() { 
				myscroll.fullScroll(ScrollView.FOCUS_DOWN); 
			} 
		});
	}

	@Override
	public void onPause(){
		super.onPause();
		// go to the vocabulary screen when this one is left for good
		if (isFinishing()) {
			// Only runs when the activity is finishing, such as after back or finish(), and not on
			// a plain pause while another screen covers it.
			Intent i=new Intent(RemoteRulesActivity.this,ShowVocabularyActivity.class);
			startActivity(i);
		}
	}

	@Override
	public void onResume(){
		super.onResume();
	}
	
	
	private int getMyGreen(){
		// An alpha of 150 out of 255 keeps the highlight translucent, so the choice text stays
		// readable.
		return Color.argb(150, 100, 255, 100); //semi-transparent green
	}
	
	private int getMyRed(){
		return Color.argb(150, 255, 100, 100); //semi-transparent red
	}

	@Override
	public void onClick(View v) {
		// The font buttons return before clickable is touched, so resizing still works after an
		// answer.
		if (v.getId()==R.id.btnDecrease){
			decfontsize();
			return;
		} else if (v.getId()==R.id.btnIncrease){
			incfontsize(); 
			return;
		}else if (clickable){

			// Apart from the two font buttons, the only views given this listener are the five
			// choices, so the cast holds here.
			TextView wasclicked=(TextView)v;
			explanationview.setVisibility(View.VISIBLE); 
			explanationview.setText(explanation);

			// Maps the tapped view's id to its letter, which is compared, ignoring case, with the
			// first character of the answer block.
			if (v.getId()==R.id.txtShowA){ selectedanswer="A";}
			if (v.getId()==R.id.txtShowB){ selectedanswer="B";}
			if (v.getId()==R.id.txtShowC){ selectedanswer="C";}
			if (v.getId()==R.id.txtShowD){ selectedanswer="D";}
			if (v.getId()==R.id.txtShowE){ selectedanswer="E";}

			AudioPlayer a=new AudioPlayer();

			// A correct pick turns green; a wrong pick turns red and the correct choice is also
			// coloured green, so both are visible together.
			ScrollToEnd();

			if (selectedanswer.equalsIgnoreCase(correctanswer)){
				//In case of correct answer
				wasclicked.setBackgroundColor(getMyGreen());
				//play correct sound 
				a.play(this, R.raw.correctbuzzer,soundvolume);

			} else{

				//In case of wrong answer
				wasclicked.setBackgroundColor(getMyRed());
				//play wrong answer sound
				a.play(this, R.raw.wrongbuzzer,soundvolume);

			}

			//mark the correct answer green
			if (correctanswer.equalsIgnoreCase("A")){choicea.setBackgroundColor(getMyGreen());}
			else if (correctanswer.equalsIgnoreCase("B")){choiceb.setBackgroundColor(getMyGreen());}
			else if (correctanswer.equalsIgnoreCase("C")){choicec.setBackgroundColor(getMyGreen());}
			else if (correctanswer.equalsIgnoreCase("D")){choiced.setBackgroundColor(getMyGreen());}
			else if (correctanswer.equalsIgnoreCase("E")){choicee.setBackgroundColor(getMyGreen());}

		}
		// Runs for every click that is not a font button, so only the first answer tap is scored.
		clickable = false;



	} //end of onclick

} //end of activity
