/*
 * Displays a rule text passed in the launching intent, either as plain colored HTML or, when it
 * holds "A-" and "B-" markers, as a multiple-choice question. onCreate binds the shared views,
 * hides every choice row, then picks one of the two render paths and loads the saved volume. Font
 * buttons step one shared index into a size table, so every visible text view resizes together.
 * The first tap on a choice reveals the explanation, colors the rows, plays a sound at the saved
 * volume and then locks further answers.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.regex.Pattern;

public class NotificationRulesActivity extends Activity implements View.OnClickListener {

	TextView etruleexplained ;
	TextView etquestionbody ;
	TextView choicea;
	TextView choiceb;
	TextView choicec;
	TextView choiced;
	TextView choicee;
	TextView explanationview;
	TextView decfont, incfont;
	ScrollView myscroll;

	int soundvolume;

	boolean choicesopen = false;

	String url;
	String filename = null;

	/**
	 * Index into fontsize, not a size itself: 12 selects 21sp. It is only applied on the first
	 * button press; before that the layout's own sizes show.
	 */
	int fontsayaci=12;
	int[] fontsize ={8,9,10,11,12,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40};

	String correctanswer;
	String explanation;
	/**
	 * Letter of the tapped choice, compared with correctanswer.
	 */
	String selectedanswer = null; //for clickable choices
	/**
	 * Cleared after the first answer so later taps change nothing.
	 */
	boolean clickable = true; //for clickable choices


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("\u0130ngilizce Gramer Kitab\u0131m");

		setContentView(R.layout.notificationrules);

		setUpVariables();
		// The "question" extra must be present. A text containing both "A-" and "B-" anywhere is
		// treated as a question; any other text is shown whole.
		String question = getIntent().getExtras().getString("question");

		//check for multiple choice questions
		if ((question.contains("A-")  && question.contains("B-")))
				{
			prepareQuestion(question);
		} else
		{//this is not a multiple choice question
			showFancyorplaintext(question);
		}
		// The volume is only read when a choice is tapped, so loading it after rendering is
		// enough; 10 is used when nothing was saved.
		loadsoundsettings();
	}


	private void loadsoundsettings() {
		SharedPreferences prefs  = getSharedPreferences("myprefs", 0);
		//load volume
		soundvolume = prefs.getInt("volume", 10);
	}

	private void setUpVariables() {
		myscroll = (ScrollView) findViewById(R.id.myscroll);

		decfont = (TextView) findViewById(R.id.btnDecrease);
        decfont.setOnClickListener(this);
        incfont = (TextView) findViewById(R.id.btnIncrease);
        incfont.setOnClickListener(this);
		etruleexplained = (TextView) findViewById(R.id.etruleexplained);
		etruleexplained.setCursorVisible(false);
		etquestionbody = (TextView) findViewById(R.id.etquestionbody);
		etquestionbody.setCursorVisible(false);
		// Stays hidden unless prepareQuestion shows it.
		etquestionbody.setVisibility(View.GONE);
		explanationview = (TextView) findViewById(R.id.explanationview);
        explanationview.setVisibility(View.GONE);
	
	}

	/**
	 * Plain path: all choice rows stay hidden and no choice listeners are set, so onClick only
	 * ever receives the two font buttons here.
	 */
	private void showFancyorplaintext(String question) {
		LinearLayout layoutA = (LinearLayout) findViewById(R.id.alayout);
		layoutA.setVisibility(View.GONE);
		LinearLayout layoutB = (LinearLayout) findViewById(R.id.blayout);
		layoutB.setVisibility(View.GONE);
		LinearLayout layoutC = (LinearLayout) findViewById(R.id.clayout);
		layoutC.setVisibility(View.GONE);
		LinearLayout layoutD = (LinearLayout) findViewById(R.id.dlayout);
		layoutD.setVisibility(View.GONE);
		LinearLayout layoutE = (LinearLayout) findViewById(R.id.elayout);
		layoutE.setVisibility(View.GONE);
		etquestionbody.setVisibility(View.GONE);

		String editedquestion= Topics.ConvertToColorfulHTML(question, 183, 40, 25);
        // Topics produces an HTML string, and fromHtml turns it into styled spans for the
        // TextView.
        CharSequence sequence= Html.fromHtml(editedquestion);
		etruleexplained.setText(sequence);
	}


		  
	/**
	 * Expects "rule#body{Xexplanation}", with choices marked inside body. Example: "Rule#Pick A-
	 * go B- goes{Bverb agrees}" gives rule "Rule", body "Pick A- go B- goes", correct letter "B",
	 * explanation "verb agrees".
	 */
	private void prepareQuestion(String question) {
		//get the views
		   
		choicesopen = true;
		choicea = (TextView) findViewById(R.id.txtShowA);
		choicea.setOnClickListener(this);
		choiceb = (TextView) findViewById(R.id.txtShowB);
		choiceb.setOnClickListener(this);
		choicec = (TextView) findViewById(R.id.txtShowC);
		choicec.setOnClickListener(this);
		choiced = (TextView) findViewById(R.id.txtShowD);
		choiced.setOnClickListener(this);
		choicee = (TextView) findViewById(R.id.txtShowE);
		choicee.setOnClickListener(this);
		
		explanationview = (TextView) findViewById(R.id.explanationview);
		explanationview.setVisibility(View.GONE);

		LinearLayout layoutA = (LinearLayout) findViewById(R.id.alayout);
		layoutA.setVisibility(View.GONE);
		LinearLayout layoutB = (LinearLayout) findViewById(R.id.blayout);
		layoutB.setVisibility(View.GONE);
		LinearLayout layoutC = (LinearLayout) findViewById(R.id.clayout);
		layoutC.setVisibility(View.GONE);
		LinearLayout layoutD = (LinearLayout) findViewById(R.id.dlayout);
		layoutD.setVisibility(View.GONE);
		LinearLayout layoutE = (LinearLayout) findViewById(R.id.elayout);
		layoutE.setVisibility(View.GONE);
		etquestionbody.setVisibility(View.GONE);

		// Only the first two pieces are used; text after a second "#" is ignored.
		String[] questionarray = question.split("#");
        String rulesexplained = questionarray[0];
		String thequestionbody = questionarray[1];

		String[] questionarray2 = thequestionbody.split("\\{"); //escape curly brace
        thequestionbody = questionarray2[0];
		String answersection = questionarray2[1];
		// The first character after "{" is the correct letter.
		correctanswer = answersection.substring(0, 1);
		
		//the rest of the answer section is the explanation, without its closing brace
		explanation = answersection.substring(1, answersection.length()-1);
		
		// Drops any further closing braces left inside the explanation text.
		explanation = explanation.replace("}", "");
		

		//split
		  Pattern pattern = Pattern.compile("(A-|B-|C-|D-|E-)");
		  // Every occurrence of a marker starts a new piece. In the example, "Pick A- go B- goes"
		  // becomes ["Pick ", " go ", " goes"]: the body, then A and B.
		  String[] strings =  pattern.split(thequestionbody);

		//questionbody
		String questionbody = strings[0].trim();
		etquestionbody.setVisibility(View.VISIBLE);

		//A
		String choicea_str = strings[1].trim();
		layoutA.setVisibility(View.VISIBLE);
		
		//B
		String choiceb_str =  strings[2].trim();
		layoutB.setVisibility(View.VISIBLE);
		
		String choicec_str, choiced_str, choicee_str;
		// With only A and B, strings has length 3, so C, D and E get null text and their rows stay
		// hidden.
		if(strings.length > 3){ 
			choicec_str = strings[3].trim();
			layoutC.setVisibility(View.VISIBLE);
        	} else { choicec_str = null;}
		if(strings.length > 4){	
			choiced_str = strings[4].trim();
			layoutD.setVisibility(View.VISIBLE);
         	} else {choiced_str = null; }
		if(strings.length > 5){	
			choicee_str = strings[5].trim();
			layoutE.setVisibility(View.VISIBLE);
         	} else {choicee_str = null; }

         //assign values to views
		
		String editedquestion= Topics.ConvertToColorfulHTML(rulesexplained, 183, 40, 25);
		CharSequence sequence= Html.fromHtml(editedquestion);
		
		etruleexplained.setText(sequence);
		etquestionbody.setText(questionbody);
		
		choicea.setText(choicea_str);
		choiceb.setText(choiceb_str);
		choicec.setText(choicec_str);
		choiced.setText(choiced_str);
		choicee.setText(choicee_str);
		
	
	}

	
    /**
     * The rule text and question body use the current step, choices one step smaller and the
     * explanation five steps smaller. Going from 12 to 13 gives 22sp, 21sp and fontsize[8]=17sp.
     * The top index 31 (40sp) is the ceiling.
     */
    private void incfontsize() {
        if (fontsayaci<(fontsize.length-1))
        {
        	fontsayaci = fontsayaci +1;
        	etruleexplained.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
            if (choicesopen) {
            	etquestionbody.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
            	choicea.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
            	choiceb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
            	choicec.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
            	choiced.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
            	choicee.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
            	explanationview.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-5]); //different font size for explanation
            }
        }

    }

    /**
     * The floor of 5 keeps fontsayaci-5 at 0 or above for the explanation; the smallest sizes are
     * then 14sp for the rule and 8sp for the explanation.
     */
    private void decfontsize() {
        if (fontsayaci>5)
        {
        	fontsayaci = fontsayaci -1;
        	etruleexplained.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
        	if (choicesopen) {
        		etquestionbody.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
            	choicea.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
            	choiceb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
            	choicec.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
            	choiced.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
            	choicee.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
            	explanationview.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-5]); //different font size for explanation
            }
        }

    }

	
	 
		
	private void ScrollToEnd(){
		    // Posting waits until the just-shown explanation has been laid out, so the scroll
		    // reaches its real bottom.
		    myscroll.post(new Runnable() {
		        @Override
		        public void run() {
		            myscroll.fullScroll(ScrollView.FOCUS_DOWN);           
		        }
		    });
		}
	
	

	@Override
	public void onPause() {
		super.onPause();
		// Runs when the screen is left for good, not when another screen covers it.
		if (isFinishing()) {
			// Starts the vocabulary screen whenever this one finishes.
			Intent okIntent = new Intent(this, ShowVocabularyActivity.class);
			startActivity(okIntent);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		
	}
	
	
	private int getMyGreen() {
		// Alpha 150 of 255 keeps the row text readable through the tint.
		return Color.argb(150, 100, 255, 100);
	}

	private int getMyRed() {
		return Color.argb(150, 255, 100, 100);
	}
	

	/**
	 * Font buttons are checked first and return early, so resizing still works after an answer has
	 * locked the choices.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btnDecrease) {
			decfontsize();
			return;
		}
		if (view.getId() == R.id.btnIncrease) {
			incfontsize();
			return;
		}
		if (clickable) { //made explanation not clickable once it is shown after answering a question.

		// Any other clicked view is assumed to be one of the five choice TextViews.
		TextView chosenanswer = (TextView) view;
		
		explanationview.setVisibility(View.VISIBLE);
        explanationview.setText(explanation);
		
		if (view.getId() == R.id.txtShowA) {
            selectedanswer = "A";
        }

		if (view.getId() == R.id.txtShowB) {
            selectedanswer = "B";
        }
				
		if (view.getId() == R.id.txtShowC) {
            selectedanswer = "C";
        }


		if (view.getId() == R.id.txtShowD) {
            selectedanswer = "D";
        }
		
		if (view.getId() == R.id.txtShowE) {
            selectedanswer = "E";
        }

		// A new player is made on each answer; it uses the volume read in loadsoundsettings.
		AudioPlayer soundplayer = new AudioPlayer();
		ScrollToEnd();

		//if correct answer, make selected a different color
		if (selectedanswer.equalsIgnoreCase(correctanswer)) {
			chosenanswer.setBackgroundColor(getMyGreen());
            soundplayer.play(this, R.raw.correctbuzzer, soundvolume);
        } else {
			chosenanswer.setBackgroundColor(getMyRed());
            soundplayer.play(this, R.raw.wrongbuzzer, soundvolume);
        }

        // The correct row is always painted green as well. A wrong pick therefore shows red on the
        // chosen row and green on the right one.
        if (correctanswer.equalsIgnoreCase("A")) {
            choicea.setBackgroundColor(getMyGreen());
        } else if (correctanswer.equalsIgnoreCase("B")) {
            choiceb.setBackgroundColor(getMyGreen());
        } else if (correctanswer.equalsIgnoreCase("C")) {
            choicec.setBackgroundColor(getMyGreen());
        } else if (correctanswer.equalsIgnoreCase("D")) {
            choiced.setBackgroundColor(getMyGreen());
        } else if (correctanswer.equalsIgnoreCase("E")) {
            choicee.setBackgroundColor(getMyGreen());
        }
}//end if
		// This sits outside the if, so the lock is set by the first choice tap.
		clickable = false; //do not let get in more than once		
	}


}
