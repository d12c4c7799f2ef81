/*
 * Downloads a multiple-choice question text and splits it into a question body, two to five
 * choices, a correct-answer letter and an explanation. The first tap on a choice colours the
 * chosen answer and the correct one, plays a sound and shows the explanation; after that tap,
 * choices stop responding. Touching a word in the body looks up its meaning through
 * lookupSelected; if that finds nothing, it downloads a remote glossary file chosen by the word's
 * first letter. Two buttons step the text sizes through a fixed table. On finish, it returns to
 * ShowVocabularyActivity unless the sender extra is giftstore.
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
import android.text.Spanned;
import android.text.TextUtils;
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

public class RemoteGiftTestActivity extends Activity implements View.OnClickListener {
	
	String url;
	String filename=null;
	String correctanswer;
	String explanation;
	/**
	 * Index into fontsize, valid from 0 to 31; 12 selects 21sp for the body, but sizes are applied
	 * only after the first size-button tap.
	 */
	int fontsayaci=12;
	int[] fontsize = new int[]{8,9,10,11,12,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40};
	TextView decfont;
	TextView incfont;
	EditText bodytext;
	TextView choicea;
	TextView choiceb;
	TextView choicec;
	TextView choiced;
	TextView choicee;
	TextView explanationview;
	String selectedanswer=null;
	int soundvolume;
	String sender;
	Context context;
	/**
	 * Set to false after the first answered tap, so later choice taps change nothing.
	 */
	boolean clickable=true;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setTitle("İngilizce Gramer Kitabım");
	    setContentView(R.layout.gifttestsimple);
	    context=this;
	    setUpVariables();
	    Bundle bundle = getIntent().getExtras();    
	    url = bundle.getString("subdir");
	    filename = bundle.getString("filename");
	    sender = bundle.getString("sender");  
	    if (sender==null) {
	    	// Defaulting to "na" lets onPause call equalsIgnoreCase without a null sender.
	    	sender="na";
	    }
	   
	    ImageView ex = (ImageView) findViewById(R.id.exvideo);
	    ex.setVisibility(View.INVISIBLE);
	    // The bonus-video button is shown only for file names containing bnsv.
	    if (filename.contains("bnsv")) {
	    	ex.setVisibility(View.VISIBLE);
	    	ex.setOnClickListener(this);
	    } 
	    loadsoundsettings();
	    new DownloadFilesTask().execute("http://www.grammar-host.example/books/"+url+"/"+filename);  
	}
    
    
    private void loadsoundsettings() {
        SharedPreferences appPrefs = getSharedPreferences("myprefs",MODE_PRIVATE);
        // Defaults to 10 when no volume has been saved in myprefs.
        soundvolume = appPrefs.getInt("volume",10);
    }

    private void setUpVariables() {
		decfont = (TextView) findViewById(R.id.btnDecrease);
		decfont.setOnClickListener(this);
		incfont = (TextView) findViewById(R.id.btnIncrease);
		incfont.setOnClickListener(this);
	    bodytext = (EditText) findViewById(R.id.bodytext);
	    bodytext.setCursorVisible(false);
	    choicea = (TextView) findViewById(R.id.txtShowA);
	    choicea.setCursorVisible(false);
        choicea.setOnClickListener(this);
	    choiceb = (TextView) findViewById(R.id.txtShowB);
	    choiceb.setCursorVisible(false);
        choiceb.setOnClickListener(this);
	    choicec = (TextView) findViewById(R.id.txtShowC);
	    choicec.setCursorVisible(false);
        choicec.setOnClickListener(this);
	    choiced = (TextView) findViewById(R.id.txtShowD);
	    choiced.setCursorVisible(false);
        choiced.setOnClickListener(this);
	    choicee = (TextView) findViewById(R.id.txtShowE);       
	    choicee.setCursorVisible(false);
        choicee.setOnClickListener(this);
	    explanationview = (TextView) findViewById(R.id.explanationview);
    }
    

    private class DownloadFilesTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... urls) {
			String inputFile=null;
			inputFile = utils.downloadRemoteTextFileContent(urls[0]);
			return inputFile;
		}
		@Override
		protected void onPostExecute(String inputFile) {
			// On a null or empty download the question stays blank and correctanswer stays null,
			// so onClick ignores choice taps.
			if (!TextUtils.isEmpty(inputFile)) {
				  prepareQuestion(inputFile);
			}
		}
	}
    
    private void prepareQuestion(String inputFile) {
		SetupTouchables();
		LinearLayout clayout = (LinearLayout) findViewById(R.id.clayout);
		// The C, D and E rows start hidden and reappear only for choices found in the text.
		clayout.setVisibility(View.GONE);
		LinearLayout dlayout = (LinearLayout) findViewById(R.id.dlayout);
		dlayout.setVisibility(View.GONE);
		LinearLayout elayout = (LinearLayout) findViewById(R.id.elayout);
		elayout.setVisibility(View.GONE);
	    // Text before the first "{" holds the question and choices, and text after it holds the
	    // answer. Input without "{" makes allpart[1] throw.
	    String[] allpart = inputFile.split("\\{");
		String tmpstring1 = allpart[0];
		String tmpstring2 = allpart[1];
		// first character after '{' is the correct answer, the rest is the explanation
		correctanswer = tmpstring2.substring(0, 1);
		// Drops the answer letter and the last character, e.g. "BBecause it is past.}" gives
		// "Because it is past."; the next line removes any other "}".
		explanation = tmpstring2.substring(1, tmpstring2.length() - 1);
		explanation = explanation.replace("}", "");
	    // Splits at the markers A- to E-, e.g. "Pick one A- cat B- dog C- cow" gives four parts,
	    // so choice C is shown and D and E stay hidden.
	    String[] secilenler = Pattern.compile("(A-|B-|C-|D-|E-)").split(tmpstring1);
		String bodytextstring = secilenler[0];
		// At least two choice markers are required; otherwise secilenler[2] throws.
		String choiceatext = secilenler[1].trim();
		String choicebtext = secilenler[2].trim();
		String choicectext = null;
		if (secilenler.length>3) {
			choicectext = secilenler[3].trim();
			clayout.setVisibility(View.VISIBLE);
		} 
		String choicedtext = null;
		if (secilenler.length>4) {
			choicedtext = secilenler[4].trim();
			dlayout.setVisibility(View.VISIBLE);
		}
		String choiceetext = null;
		if (secilenler.length>5) {
			choiceetext = secilenler[5].trim(); 
			elayout.setVisibility(View.VISIBLE);
		}
	
		bodytext.setText(bodytextstring);
		choicea.setText(choiceatext);
		choiceb.setText(choicebtext);
		// Missing choices get null text, and their rows stay hidden.
		choicec.setText(choicectext);
		choiced.setText(choicedtext);
		choicee.setText(choiceetext);
	}
	
	
	private void SetupTouchables() {
		bodytext.setCursorVisible(false);
		bodytext.setOnTouchListener(new View.OnTouchListener() {
		       public boolean onTouch(View v,MotionEvent event) {	    	  
		    	      // Passing the event on first lets the EditText place its cursor on the
		    	      // touched word before the lookup reads it.
		    	      v.onTouchEvent(event);
		    	      EditText in=(EditText)v;
		              InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		              if (imm!=null) {
		    	          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		              }
		              if(event.getAction()==MotionEvent.ACTION_UP) {	
		    	          lookUpMeaning(in);   	  
		    	      }
		              // Returning true consumes the touch, so the default EditText handling does
		              // not run again.
		              return true;
		    } 
		});
	
	              
	}

	private void lookUpMeaning(EditText in) {
		String mean = lookupSelected.LookUpMeaning(this, in);
		// A null result means the meaning was not found locally, so the remote glossary is tried
		// instead.
		if (mean==null){
				lookUpNet(in);
		} else {
			// Expects "word:meaning", e.g. "run:to move fast" becomes "run:" plus "to move fast";
			// text after a second colon is dropped, and text with no colon makes wordmean[1]
			// throw.
			String[] wordmean = mean.split("\\:");
			String word = wordmean[0]+":";
			String mymean = ""+wordmean[1].toString();
			String txt = word + mymean;
			txt = utils.ConvertWordToColorfulHTML(txt);
			Spanned result = Html.fromHtml(txt);
			explanationview.setText(result);
		}
	}

	private void lookUpNet(EditText in) {
		// Without a network connection the tap does nothing.
		if (!utils.isNetworkAvailable(this)) {
			return;
		}
		final String word = utils.getActiveWord(in);
		if (word==null) { 
			return;
		} else if (word.length()<1) {
			return;
		}
		String onechar = word.substring(0, 1);
		// The first letter picks the glossary file, e.g. "apple" loads A.txt. Locale.ENGLISH keeps
		// "i" mapping to "I" instead of the Turkish dotted capital.
		new DownloadDicFile().execute("http://www.grammar-host.example/glossary/"+onechar.toUpperCase(Locale.ENGLISH)+".txt",word);
	}

	
	 private class DownloadDicFile extends AsyncTask<String, String, String> {
     @Override
     protected String doInBackground(String... args) {
      
          String url = args[0];
          String selectword = args[1];
          String content = utils.downloadRemoteTextFileContent(url);
          if (content!=null) {
              // Joins the file content and the word with "*" so that onPostExecute receives both
              // in one string.
              return content+"*"+selectword;
          } else {
              return null;
          }
     }
     @Override
     protected void onPostExecute(String args) {
    	 if (args!=null) {         
    	     String meaning = lookupSelected.lookUpNet(context, args);

	    	 if (meaning==null) {
	    		 return;
	    	 }	    		 
    		 String[] wordmean = meaning.split("\\:");
			 String word = wordmean[0]+":";
			 String mymean = ""+wordmean[1].toString();
			 String txt = word + mymean;
			 txt = utils.ConvertWordToColorfulHTML(txt);
			 Spanned result = Html.fromHtml(txt);
			 explanationview.setText(result);
		    	 
    	 }
    	 return;
     }
}
	 

	private void incfontsize() {
		// The body uses the current index, the choices one step smaller and the explanation five
		// steps smaller. E.g. going from 12 to 13 gives body 22sp, choices 21sp and explanation
		// 17sp.
		boolean isThere = (fontsayaci < fontsize.length-1) ? true : false;
		if (isThere) {
			fontsayaci++;
			bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
			choicea.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			choiceb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			choicec.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			choiced.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			choicee.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			explanationview.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-5]);		
		} 
	} 
	
	
	private void decfontsize() {
		// Stopping at 5 keeps fontsayaci-5 at 0 or more; going from 6 to 5 gives body 14sp,
		// choices 12sp and explanation 8sp.
		boolean isThere = (fontsayaci > 5) ? true : false;		
		if (isThere) {
			fontsayaci--;
			bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
			choicea.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			choiceb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			choicec.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			choiced.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			choicee.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			explanationview.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-5]);		
		} 
	} 
	
	
	@Override
	public void onPause() {
	    super.onPause();
	    // Opened from giftstore, it just closes without starting ShowVocabularyActivity.
	    if (!sender.equalsIgnoreCase("giftstore") && isFinishing()) {
	    	startActivity(new Intent(RemoteGiftTestActivity.this, ShowVocabularyActivity.class)); 
	    }
	}
	
	private void gotoVideoActivity(String videourl,String filename) {
		Bundle extras3 = new Bundle();
		Intent i = new Intent(this, VideoPlayerActivity.class);
	    // A question file x.txt maps to the video x.mp4.
	    filename = filename.replace(".txt", ".mp4");
		// The subdir extra is always books/bonusvideos.
		videourl = "books/bonusvideos";
		extras3.putString("subdir", videourl);
		extras3.putString("filename", filename);
	    extras3.putString("orient", "portrait");
	    extras3.putString("readinglevel", "nolevel");
	    i.putExtras(extras3);	    	   
	    startActivity(i);	
	}
	
	private int getMyGreen() {
		int red = 100;
		int green = 255;
		int blue = 100;
		// Alpha 150 of 255 keeps the choice text readable through the tint.
		int opacity = 150;	
		return Color.argb(opacity, red, green, blue);
	}
	private int getMyRed() {
		int red = 255;
		int green =100;
		int blue = 100;
		int opacity = 150;	
		return Color.argb(opacity, red, green, blue);
	}
	@Override
	public void onClick(View view) {
		
		// Size and video buttons are checked first, so they work at any time and never set
		// clickable to false.
		if(view.getId()==R.id.btnDecrease) { 
			decfontsize();
			return;
		}
		if(view.getId()==R.id.btnIncrease) { 
			 incfontsize();
			 return;
		}
		if(view.getId()==R.id.exvideo) { 
			gotoVideoActivity("aaa",filename);
			return;
		}
		// Before a question has loaded, taps return here and clickable stays true.
		if (correctanswer==null) {
			return;
		}
		if (clickable) {
			// Only the choice TextViews reach this cast, because the other listened views returned
			// earlier.
			TextView tv = (TextView)view;  
			explanationview.setText(explanation);
			if(view.getId()==R.id.txtShowA) { 
				selectedanswer="A";
			}
			if(view.getId()==R.id.txtShowB) { 
				selectedanswer="B";
			}
			if(view.getId()==R.id.txtShowC) { 
				selectedanswer="C";
			}
			if(view.getId()==R.id.txtShowD) { 
				selectedanswer="D";
			}
			if(view.getId()==R.id.txtShowE) { 
				selectedanswer="E";
			}

			AudioPlayer ap = new AudioPlayer();
			// A wrong pick turns red, and the correct choice below is also turned green, so the
			// user sees both.
			if (selectedanswer.equalsIgnoreCase(correctanswer)) {
				tv.setBackgroundColor(getMyGreen());
				ap.play(this, R.raw.correctbuzzer,soundvolume);
			} else {
				tv.setBackgroundColor(getMyRed());
				ap.play(this, R.raw.wrongbuzzer,soundvolume);
			}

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
			
		}
		// Locks the choices after the first answered tap, whether it was right or wrong.
		clickable = false;
	}

}
