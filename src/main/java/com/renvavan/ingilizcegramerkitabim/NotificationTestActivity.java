/*
 * Shows one multiple-choice grammar question taken from the launching intent's "question" extra
 * and grades the first tap on a choice. onCreate binds the views, then prepareQuestion splits the
 * string into body text, two to five choices, the correct letter and an explanation, and
 * loadsoundsettings reads the volume for the answer sounds. SetupTouchables routes touches: a tap
 * on the body looks up the touched word, while a tap on a choice goes to checkAnswer. checkAnswer
 * grades only while clickable is true and turns every later tap into a word lookup. Lookups try
 * lookupSelected first and fall back to downloading a glossary file in DownloadDicFile; both write
 * the meaning into explanationview.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Pattern;

public class NotificationTestActivity extends Activity  implements View.OnClickListener
{
	/**
	 * Raw question string from the intent. It must contain a "{" followed by the answer letter and
	 * the explanation, as parsed in prepareQuestion.
	 */
	String question=null; 
	/**
	 * A single letter taken from the first character after "{". It is compared with selectedanswer
	 * ignoring case.
	 */
	String correctanswer;
	/**
	 * Set by the first choice tap; until then, tapping explanationview changes nothing.
	 */
	boolean answered=false;
	TextView decfont, incfont; 
	Context context;
    String filename=null;
    EditText bodytext,choicea,choiceb,choicec,choiced,choicee;
    /**
     * This is an index into fontsize, not a size: 12 selects 21 sp for the body. Choices use the
     * entry one below it and the explanation the entry five below it, so the font methods keep the
     * index between 5 and 31.
     */
    int fontsayaci=12;
    int[] fontsize={8,9,10,11,12,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40};
    String selectedanswer=null;
    /**
     * True until the first choice is graded; checkAnswer then clears it so the answer cannot be
     * changed.
     */
    boolean clickable=true;
 	TextView explanationview;
 	String explanation;
 	String url;
 	/**
 	 * Volume passed to AudioPlayer.play.
 	 */
 	int soundvolume;

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle("İngilizce Gramer Kitabım");
        setContentView(R.layout.gifttestsimple);
        
        context=this;
        setUpVariables();        
        Bundle extras = getIntent().getExtras();                   
        // The launching intent must carry a "question" extra, since prepareQuestion parses it
        // straight away.
        question=extras.getString("question");
 
        ImageView exvideo=(ImageView)NotificationTestActivity.this.findViewById(R.id.exvideo);
        exvideo.setVisibility(View.INVISIBLE);
        
        
        // Must run after setUpVariables, because SetupTouchables uses the view fields filled
        // there.
        prepareQuestion();
        
        loadsoundsettings();
    }

	/**
	 * Reads the same "myprefs" file that the settings screens write; 10 is used when no volume has
	 * been saved.
	 */
	private void loadsoundsettings()
    {
       SharedPreferences prefs =this.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
		int volumeindex=prefs.getInt("volume", 10);
	    soundvolume=volumeindex;
    }	
	
 
	/**
	 * Binds every view field and registers this activity as the click listener for the font
	 * buttons, the choices and explanationview. The starting explanation text tells the user how
	 * word lookup works.
	 */
	private void setUpVariables()
	{
		decfont=(TextView)NotificationTestActivity.this.findViewById(R.id.btnDecrease);
        decfont.setOnClickListener(this);
        incfont=(TextView)NotificationTestActivity.this.findViewById(R.id.btnIncrease);
        incfont.setOnClickListener(this);
        bodytext=(EditText)NotificationTestActivity.this.findViewById(R.id.bodytext);
        bodytext.setCursorVisible(false);
        choicea=(EditText)NotificationTestActivity.this.findViewById(R.id.txtShowA);
        choicea.setCursorVisible(false);
        choicea.setOnClickListener(this);
        choiceb=(EditText)NotificationTestActivity.this.findViewById(R.id.txtShowB);
        choiceb.setCursorVisible(false);
        choiceb.setOnClickListener(this);
        choicec=(EditText)NotificationTestActivity.this.findViewById(R.id.txtShowC);
        choicec.setCursorVisible(false);
        choicec.setOnClickListener(this);
        
        choiced=(EditText)NotificationTestActivity.this.findViewById(R.id.txtShowD);
        choiced.setCursorVisible(false);
        choiced.setOnClickListener(this);
        
        choicee=(EditText)NotificationTestActivity.this.findViewById(R.id.txtShowE);
        choicee.setCursorVisible(false);
        choicee.setOnClickListener(this);
        
        
        explanationview=(TextView)NotificationTestActivity.this.findViewById(R.id.explanationview);
        explanationview.setOnClickListener(this);
        explanationview.setText("Soru kökünde anlamına bakmak istediğiniz kelime üzerine hafifçe dokunun. Soruyu cevapladıktan sonra seçenekteki kelimelere de bakabilirsiniz. Açıklamayı tekrar göstermek için buraya dokunun.");

	}
    /**
     * Parses question into the views. For "Pick one A-go B-went{BPast tense.}", the split on "{"
     * gives "BPast tense.}", so correctanswer is "B". Dropping the first and last characters and
     * any other "}" leaves explanation as "Past tense.". The text before "{" then splits into
     * "Pick one ", "go" and "went".
     */
    private void prepareQuestion()
    {
    	SetupTouchables();
       	
    	String mystring="";
       
        mystring=question;
        
       
        // Rows C, D and E start hidden and are shown again below only when the question has that
        // many choices, so a two-choice question shows only rows A and B.
        LinearLayout cLayout;
    	cLayout = (LinearLayout)NotificationTestActivity.this.findViewById(R.id.clayout);
    	cLayout.setVisibility(View.GONE);

        LinearLayout dLayout;
    	dLayout = (LinearLayout)NotificationTestActivity.this.findViewById(R.id.dlayout);
    	dLayout.setVisibility(View.GONE);
    	

        LinearLayout eLayout;
    	eLayout = (LinearLayout)NotificationTestActivity.this.findViewById(R.id.elayout);
    	eLayout.setVisibility(View.GONE);
        

        explanation="";
        
        
          // question text, then "{", the correct letter and the explanation
          String[] parts = mystring.split("\\{");
          mystring = parts[0];
          explanation= parts[1]; 
          
          correctanswer=explanation.substring(0,1);
          explanation=explanation.substring(1,explanation.length()-1);
          explanation=explanation.replace("}", "");
          
           // Every "A-" to "E-" is a split point, so the body and the choices must not contain
           // these markers anywhere else. Choices A and B are required, because tokens[1] and
           // tokens[2] are read without a length check.
           String delims = "(A-|B-|C-|D-|E-)";
       
	    String[] tokens = Pattern.compile(delims).split(mystring);
	   
	    String bodytext = tokens[0];          
	    String choiceA=tokens[1].trim();
	    String choiceB=tokens[2].trim();
	    String choiceC=null;
	    String choiceD=null;
	    String choiceE=null;
	
	    if(tokens.length>3)
	    {
	    	choiceC=tokens[3].trim();
	        LinearLayout thesplayout;
	        thesplayout = (LinearLayout)NotificationTestActivity.this.findViewById(R.id.clayout);
	        thesplayout.setVisibility(View.VISIBLE);  	
	    }

	    if(tokens.length>4)
	    {
	    	choiceD=tokens[4].trim();
	        LinearLayout thesplayout;
	        thesplayout = (LinearLayout)NotificationTestActivity.this.findViewById(R.id.dlayout);
	        thesplayout.setVisibility(View.VISIBLE);  	
	    	
	    }

	    if(tokens.length>5)
	    {
	    	choiceE=tokens[5].trim();
	        LinearLayout thesplayout;
	        thesplayout = (LinearLayout)NotificationTestActivity.this.findViewById(R.id.elayout);
	        thesplayout.setVisibility(View.VISIBLE);  	
	    	
	    }

	    // These locals shadow the EditText fields of the same names, so the views are fetched
	    // again by id before their text is set.
	    EditText myedit;
        myedit=(EditText)NotificationTestActivity.this.findViewById(R.id.bodytext);
        myedit.setText(bodytext);
        
        EditText choicea;
        choicea=(EditText)NotificationTestActivity.this.findViewById(R.id.txtShowA);
        choicea.setText(choiceA);
        
        EditText choiceb;
        choiceb=(EditText)NotificationTestActivity.this.findViewById(R.id.txtShowB);
        choiceb.setText(choiceB);
        
        EditText choicec;
        choicec=(EditText)NotificationTestActivity.this.findViewById(R.id.txtShowC);
        // choiceC stays null for a question without a C choice; its row is already hidden.
        choicec.setText(choiceC);
        
        EditText choiced;
        choiced=(EditText)NotificationTestActivity.this.findViewById(R.id.txtShowD);
        choiced.setText(choiceD);
        
        EditText choicee;
        choicee=(EditText)NotificationTestActivity.this.findViewById(R.id.txtShowE);
        choicee.setText(choiceE);
           	
        return;                 
    }
    
    /**
     * Installs touch listeners in place of normal editing. Each listener hides the soft keyboard
     * on every event but acts only on ACTION_UP, so one tap gives one lookup or one grading. The
     * body listener always looks up a word; the five choice listeners call checkAnswer.
     */
    private void SetupTouchables()
    {                      
	        bodytext.setCursorVisible(false);
	        bodytext.setOnTouchListener(new View.OnTouchListener() 
	        {
	            public boolean onTouch(View v, final MotionEvent e) 
	            {     
	            	// Hands the event to the EditText's own handling before acting, so the view
	            	// still processes the touch even though this listener returns true.
	            	v.onTouchEvent(e);
	            		           	    
		    	    EditText editText = (EditText) v;
		
		            InputMethodManager imm = (InputMethodManager) v.getContext()
		              .getSystemService(Context.INPUT_METHOD_SERVICE);
		
		            if (imm != null) 
		            {
		              imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		            } 
	
	            	// Down and move events only hide the keyboard; the action waits until the
	            	// finger lifts.
	            	if(e.getAction()==MotionEvent.ACTION_UP)
	            	{
		            	lookUpMeaning(editText);	            		
	            	}
	            	
      	            return true;
	            }
	        });


	        choicea.setCursorVisible(false);
	        choicea.setOnTouchListener(new View.OnTouchListener() 
	        {
	            public boolean onTouch(View v, final MotionEvent e) 
	            {     
	            	v.onTouchEvent(e);    
	            		           	    
		    	    EditText editText1 = (EditText) v;
		
		            InputMethodManager imm = (InputMethodManager) v.getContext()
		              .getSystemService(Context.INPUT_METHOD_SERVICE);
		
		            if (imm != null) 
		            {
		              imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		            } 
	
	            	if(e.getAction()==MotionEvent.ACTION_UP)
	            	{
	            		// checkAnswer decides from clickable whether this tap grades the answer or
	            		// looks up a word.
	            		checkAnswer(editText1);
						
	            		
	            	}
	            	
      	            return true;
	            }
	        });
	        
	        
	        choiceb.setCursorVisible(false);
	        choiceb.setOnTouchListener(new View.OnTouchListener() 
	        {
	            public boolean onTouch(View v, final MotionEvent e) 
	            {     
	            	v.onTouchEvent(e);        
	            		           	    
		    	    EditText editText = (EditText) v;
		
		            InputMethodManager imm = (InputMethodManager) v.getContext()
		              .getSystemService(Context.INPUT_METHOD_SERVICE);
		
		            if (imm != null) 
		            {
		              imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		            } 
	
	            	if(e.getAction()==MotionEvent.ACTION_UP)
	            	{
	            		checkAnswer(editText);								            		
	            	}
	            	
      	            return true;
	            }
	        });
	        
	        choicec.setCursorVisible(false);
	        choicec.setOnTouchListener(new View.OnTouchListener() 
	        {
	            public boolean onTouch(View v, final MotionEvent e) 
	            {     
	            	v.onTouchEvent(e);    
	            		           	    
		    	    EditText editText = (EditText) v;
		
		            InputMethodManager imm = (InputMethodManager) v.getContext()
		              .getSystemService(Context.INPUT_METHOD_SERVICE);
		
		            if (imm != null) 
		            {
		              imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		            } 
	
	            	if(e.getAction()==MotionEvent.ACTION_UP)
	            	{
	            		checkAnswer(editText);								            		
	            	}
	            	
      	            return true;
	            }
	        });
	        
	        choiced.setCursorVisible(false);
	        choiced.setOnTouchListener(new View.OnTouchListener() 
	        {
	            public boolean onTouch(View v, final MotionEvent e) 
	            {     
	            	v.onTouchEvent(e);    
	            		           	    
		    	    EditText editText = (EditText) v;
		
		            InputMethodManager imm = (InputMethodManager) v.getContext()
		              .getSystemService(Context.INPUT_METHOD_SERVICE);
		
		            if (imm != null) 
		            {
		              imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		            } 
	
	            	if(e.getAction()==MotionEvent.ACTION_UP)
	            	{
	            		checkAnswer(editText);								            		
	            	}
	            	
      	            return true;
	            }
	        });

	        choicee.setCursorVisible(false);
	        choicee.setOnTouchListener(new View.OnTouchListener() 
	        {
	            public boolean onTouch(View v, final MotionEvent e) 
	            {     
	            	v.onTouchEvent(e);        
	            		           	    
		    	    EditText editText = (EditText) v;
		
		            InputMethodManager imm = (InputMethodManager) v.getContext()
		              .getSystemService(Context.INPUT_METHOD_SERVICE);
		
		            if (imm != null) 
		            {
		              imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		            } 
	
	            	if(e.getAction()==MotionEvent.ACTION_UP)
	            	{
	            		checkAnswer(editText);								            		
	            	}
	            	
      	            return true;
	            }
	        });
	        
	        return;
    }

    /**
     * Grades the tapped choice on the first call only. It shows the explanation, maps the view id
     * to a letter, and colours the tapped choice green or red with the matching sound. It also
     * colours the correct choice green, so a wrong pick shows both. Later calls go to
     * lookUpMeaning instead.
     */
    private void checkAnswer(EditText editText)
    {
    	
    	// Set before the clickable test, so from the first grading on, taps on explanationview
    	// restore the explanation.
    	answered=true;
    	
    	if(clickable)
    	{
     		explanationview.setText(explanation);    		
    	}
    	else
    	{
    		// once answered, touching a choice looks up the word instead
    		lookUpMeaning(editText);
    		return;
    	}    	
    	
    	if(editText.getId()==R.id.txtShowA)
    		selectedanswer="A";
    	if(editText.getId()==R.id.txtShowB)
    		selectedanswer="B";
    	if(editText.getId()==R.id.txtShowC)
    		selectedanswer="C";
    	if(editText.getId()==R.id.txtShowD)
    		selectedanswer="D";
    	if(editText.getId()==R.id.txtShowE)
    		selectedanswer="E";

    	AudioPlayer player=new AudioPlayer();
    	// selectedanswer comes from one of the five id tests above. Tapping txtShowC when
    	// correctanswer is "c" counts as correct, because the comparison ignores case.
    	if(selectedanswer.equalsIgnoreCase(correctanswer))
    	{
    		editText.setBackgroundColor(getMyGreen());
    		
    		player.play(this, R.raw.correctbuzzer,soundvolume);
    	}
    	else
    	{
    		editText.setBackgroundColor(getMyRed());
    		
    		player.play(this, R.raw.wrongbuzzer,soundvolume);
    	}
    	
    	// Paints the correct choice green whichever choice was tapped; a correct tap is simply
    	// repainted with the same colour.
    	if(correctanswer.equalsIgnoreCase("A"))
    		choicea.setBackgroundColor(getMyGreen());
    	else    	
    		if(correctanswer.equalsIgnoreCase("B"))
        		 choiceb.setBackgroundColor(getMyGreen());
        	else
        		if(correctanswer.equalsIgnoreCase("C"))
            		 choicec.setBackgroundColor(getMyGreen());
        		else
        			if(correctanswer.equalsIgnoreCase("D"))
	            		 choiced.setBackgroundColor(getMyGreen());
	        		else
	        			if(correctanswer.equalsIgnoreCase("E"))
		            		 choicee.setBackgroundColor(getMyGreen());
	        	
    	
    	// From here on, every choice tap is a word lookup.
    	clickable=false;
		return;	
	}

    /**
     * Tries the local lookup first and goes to the network only when it returns null. A local
     * result must contain a ":"; it is cut to its first two ":"-separated fields, so
     * "go:gitmek:extra" becomes "go:gitmek", and is then shown as coloured HTML.
     */
    private void lookUpMeaning(EditText editText)
    {
    	String mean=lookupSelected.LookUpMeaning(this,editText);
    	if(mean==null)
    		 lookUpNet(editText);
    	else
    	{
    		String[] parts = mean.split("\\:");
    		mean= parts[0]+":"+parts[1].toString();
    		String html = utils.ConvertWordToColorfulHTML(mean);        		
    		explanationview.setText(Html.fromHtml(html));
    	}
    	
    	return;
    }

    /**
     * Does nothing without a network or without a non-empty active word. Otherwise it starts
     * DownloadDicFile with the glossary address and the word, and the meaning arrives later in
     * onPostExecute.
     */
    private void lookUpNet(EditText txtBody)
	{
	    boolean isConnected=utils.isNetworkAvailable(this);
	    if (!isConnected) 
	    {
	       return;
	    }
			
		String selectedWord=utils.getActiveWord(txtBody);
		if(selectedWord==null)
			return;
		
		if(selectedWord.length()<1)
			return;
		
		// glossary files are split by the first letter of the word
		String selectedletter=selectedWord.substring(0, 1);
		// Locale.ENGLISH keeps the letter mapping fixed; under a Turkish default locale, "i" would
		// upper-case to "İ" and name a different file.
		url="http://www.dictionary-host.example/glossary/"+selectedletter.toUpperCase(Locale.ENGLISH)+".txt";
		
		DownloadDicFile downloaddictionaryfile = new DownloadDicFile();
		downloaddictionaryfile.execute(url,selectedWord);      
		
	}	
	
	/**
	 * Raises the size index by one while it is below the last index. Body, choices and explanation
	 * move together and keep their offsets; at the top they are 40 sp, 39 sp and 35 sp.
	 */
	private void incfontsize()
	{
		if(fontsayaci<fontsize.length-1)
		{
			fontsayaci++;
		    bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci]);
		    choicea.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-1]);
		    choiceb.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-1]);
		    choicec.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-1]);
		    choiced.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-1]);
		    choicee.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-1]);
		    
		    explanationview.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-5]);
		    
		}
		
		return;
	}

	private void decfontsize()
	{
		// The lower bound of 5 keeps fontsayaci-5 a valid index. At the bottom the body is 14 sp,
		// the choices 12 sp and the explanation 8 sp.
		if(fontsayaci>5)
		{
			fontsayaci--;
		    bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci]);
		    choicea.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-1]);
		    choiceb.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-1]);
		    choicec.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-1]);
		    choiced.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-1]);
		    choicee.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-1]);

		    explanationview.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsayaci-5]);
		    
		}		
		return;
	}

	@Override
	 public void onPause()
	 {
	       super.onPause();
	       
	       // Runs when the quiz is left for good, not when another activity such as the video
	       // player covers this one.
	       if (isFinishing()) {
		       Intent intent = new Intent(this, ShowVocabularyActivity.class);
		 		startActivity(intent);
	       }
	 		
     };

    @Override
   public void onResume()
   {
       super.onResume();
	}
    
   	/**
   	 * Downloads the glossary text off the UI thread and passes it to lookupSelected.lookUpNet on
   	 * the UI thread. The word travels with the content as a suffix after "*", so one string
   	 * carries both. A failed download gives null and leaves explanationview unchanged.
   	 */
   	private class DownloadDicFile extends AsyncTask<String, String, String> 
   	{
		@Override
		protected String doInBackground(String... url)
		{
			String word=url[1];
		    String s=utils.downloadRemoteTextFileContent(url[0]);
			if(s!=null)
			{
				s=s+"*"+word;
				
			}
				
				return s;
		}

		@Override
		protected void onPostExecute(String s)
		{
			if(s!=null)
			{
				// context is the activity, set in onCreate.
				String mean=lookupSelected.lookUpNet(context, s);
				if(mean!=null)
				{
					// Same two-field trimming as in lookUpMeaning.
					String[] parts = mean.split("\\:");
					mean= parts[0]+":"+parts[1].toString();
					String html = utils.ConvertWordToColorfulHTML(mean);        		
		    		explanationview.setText(Html.fromHtml(html));					
				}


			}
			
		}
	}

	private void gotoVideoActivity(String s,String filename)
	{
		Intent i = new Intent(this, VideoPlayerActivity.class);
        Bundle b = new Bundle();
		
		// The video name is the file name with ".txt" swapped for ".mp4". For example, "x.txt"
		// gives "bonusvideos/x.mp4".
		b.putString("subdir", "bonusvideos");
		b.putString("filename", filename.replace(".txt",".mp4"));

		b.putString("orient", "portrait");	
		b.putString("readinglevel", "nolevel");
        i.putExtras(b);

		startActivity(i);
		return;
	}
	
	private int getMyGreen()
	{
		// An alpha of 150 out of 255 lets the choice text show through the tint; getMyRed uses the
		// same alpha.
		int my_color_green=Color.argb(150, 100, 255, 100);
		return my_color_green;
	}

	private int getMyRed()
	{
		int my_color_red=Color.argb(150, 255, 100, 100);
		return my_color_red;
	}

	/**
	 * Handles the font buttons and explanationview. After the first answer, tapping
	 * explanationview brings back the explanation that a word lookup replaced; before any answer,
	 * the instructions stay.
	 */
	@Override
	public void onClick(View v)
	{
		if(v.getId()==R.id.btnDecrease)
			decfontsize();
		else
			if(v.getId()==R.id.btnIncrease)
				incfontsize();
			else
				if(v.getId()==R.id.exvideo)
				{
					gotoVideoActivity("aaa",filename);
					return;
				}				
				else
					if(v.getId()==R.id.explanationview)
					{
						if(answered)
							explanationview.setText(explanation);
					}
	}
	
	
}
