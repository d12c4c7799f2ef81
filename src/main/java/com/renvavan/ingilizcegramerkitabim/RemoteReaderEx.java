/*
 * Shows a reading text named by the intent extras "subdir" and "filename" in a read-only EditText.
 * The text is downloaded in the background; if the download comes back empty, the copy in the
 * assets is used instead. Its marker pairs are turned into colored HTML before display. Touching
 * the text looks up the word under the finger, first through lookupSelected and then, if that
 * finds nothing and the network is up, by downloading a glossary file chosen by the word's first
 * letter. The font size index and font name are shared state: getFontAttributes loads them when
 * the text arrives, the toolbar buttons change them, and onPause saves them. A clipboard listener
 * and a TextToSpeech engine are created in onCreate and released in onDestroy.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;

public class RemoteReaderEx extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, TextToSpeech.OnInitListener{
	
	/**
	 * Request codes compared in onActivityResult; ACTIVITY_PREFERENCES is also used as the prefix
	 * of the preference keys read by LoadPreferences.
	 */
	private static final int VOCABULARY_TEST =1;
	private static final int ACTIVITY_VIEWSAVED = 10;
	private static final int ACTIVITY_PREFERENCES = 77;
	/**
	 * numberofquestions is the divisor for each correct vocabulary answer, so a test of 4
	 * questions adds 25.0 to totalscore per correct answer.
	 */
	String myreading,readingquestions,answerlistdata;double score,totalscore; int numberofquestions=0;String data,word,meaning,originaltext,translateddata,wholetext;
	ImageView readingimage,readingtest,activities,speech,textspeech;EditText et;TextView showmeaning;String subdir,filename,fullpathandfilename,originaldata;
	String imagesubdir;
	ArrayList<String> myanswersandexplanations=null;
	String fontname="serif";
	int searchtype=0;
	boolean showphrasestoo=true;
	ExternalDbHelper helper;
	TextToSpeech talker;
	Context context;
	int activedic=0;
	AlertDialog showdialog;
	LinearLayout reklam=null;
	ScrollView scrollview=null;
	ScrollView meaningscroll=null;
	String currentfilename="";
	int flag=0,backgroundcolor;View addedView;
	Typeface fontfamily;
	/**
	 * True between onResume and onPause; the clipboard listener only reacts while it is true.
	 */
	boolean running=true;
	/**
	 * Index into fontsize, not a size in sp; the default 9 selects 18sp, and getFontAttributes
	 * replaces it with the saved value.
	 */
	int fontsizeid=9;
	/**
	 * 45 sizes in sp, valid indexes 0 to 44; the steps are mostly 1sp and become 5sp above 45.
	 */
	int[] fontsize={8,9,10,11,12,13,14,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,50,55,60,65,70,75,80,85};
	/**
	 * Cycles 0 to 4 in onClick, each value selecting one of five font names.
	 */
	int ftypecounter=0;
	ArrayList<String> files=null;
	/**
	 * Scroll offset applied after text is shown; LoadDataFile resets it to 0 and AddBookMark
	 * records the current one.
	 */
	int lastpositiony=0;
	android.content.ClipboardManager.OnPrimaryClipChangedListener clipListener;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reader_mainex);
		// Registered before the views are set up; the listener is kept in clipListener so
		// onDestroy can remove it.
		ActivateClipChecker();
		textspeech=(ImageView)findViewById(R.id.ivTextspeech);
		textspeech.setOnClickListener(this);
		
	 
		ImageView changefont=(ImageView)findViewById(R.id.ivChangefont);
		changefont.setOnClickListener(this);

		
		
		readingimage=(ImageView)findViewById(R.id.ivReadingimage);
		ImageView incfontsize= (ImageView)findViewById(R.id.ivIncfontsize);
		incfontsize.setOnClickListener(this);
		ImageView decfontsize=(ImageView)findViewById(R.id.ivDecfontsize);
		decfontsize.setOnClickListener(this);
		 scrollview=(ScrollView)findViewById(R.id.scrollview);
		  // Passing this as the listener means onInit is called once the engine is ready; say must
		  // not rely on the language settings before that.
		  talker=new TextToSpeech(this, this);
		helper=new ExternalDbHelper(this, "aa.db", this.getPackageName());
		
		try {
			helper.openDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		meaningscroll=(ScrollView)findViewById(R.id.meaningScroll);
		showmeaning=(TextView)findViewById(R.id.etShowmeaning);
		showmeaning.setOnClickListener(this);
		et=(EditText)findViewById(R.id.etReader);
	
		InputMethodManager inputManager = (InputMethodManager)
				getSystemService(Context.INPUT_METHOD_SERVICE);
		
		inputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
		et.setCursorVisible(false);
		
		// The event is passed to the view first so the cursor moves to the touched spot, then the
		// keyboard is hidden again. On ACTION_UP the word at the cursor is looked up. Returning
		// true consumes the event, so the EditText never gets editing focus from a touch.
		View.OnTouchListener touchlistener=new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.onTouchEvent(event);
				InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			    if(imm != null){
			        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			    }
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						lookUpMeaning(et);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return true;
			}

		};
		et.setOnTouchListener(touchlistener);
		// Reads the keys prefixed with "77" and stores backgroundcolor, which
		// ConvertToColorfulHTMLtext reads later when the download finishes.
		LoadPreferences(ACTIVITY_PREFERENCES);
		// The activity needs both the "subdir" and "filename" extras; they select the remote file,
		// the fallback asset and the image name.
		Bundle extras=getIntent().getExtras();
		subdir=extras.getString("subdir");
		filename=extras.getString("filename");
		imagesubdir="bonusreadingimages";
		DownloadFilesTask getfromremote=new DownloadFilesTask();
		String hosturl="";
		if(subdir.contains("bonus")){
			hosturl="http://www.textserver.example/reader/"+subdir+"/"+filename;
		}else{
			hosturl="http://www.textserver.example/reader/"+subdir+"/"+filename;
		}
		// Runs asynchronously; nothing is shown until onPostExecute sets the text.
		getfromremote.execute(hosturl);
	
		
	}
	  
	/**
	 * Fetches the reading text off the UI thread and, back on the UI thread, picks the image,
	 * applies the saved font and shows the colored text.
	 */
	private class DownloadFilesTask extends AsyncTask<String, String, String> {

		 @Override
		 protected String doInBackground(String... params) {
		   String url = params[0];
		
		   String output = utils.downloadRemoteTextFileContent(params[0]);
		  
		   return output;
		 }
		 
		 @Override
		 protected void onPostExecute(String output) {
			 // The image is loaded only when the download returned text. Its name is the text's
			 // name with ".ctx" replaced by ".jpg", so "unit1.ctx" becomes "unit1.jpg". Bonus
			 // subdirs read the image from imagesubdir and the others from a reader path.
			 if(!TextUtils.isEmpty(output)){
				 if(subdir.contains("bonus")){
				 readingimage.setImageBitmap(utils.readImagefromftp(context,imagesubdir+"/"+ filename.replace(".ctx", ".jpg")));
				 }else{
				 readingimage.setImageBitmap(utils.readImagefromftp(context,"httpdocs/reader/"+subdir+"/"+ filename.replace(".ctx", ".jpg")));
				 }
				
			 }
			 else{
				 // If the download fails or returns empty, the text is read from assets at
				 // subdir/filename and no image is loaded.
				 output=utils.getTextFileFromAsset(context, subdir+"/"+filename);
				
			 }
		     data=output;
		     // The font is applied before the text is set, so the new text appears in the saved
		     // font and size.
		     getFontAttributes();
		     data=ConvertToColorfulHTMLtext(data);
		     scrollToTop();
	        
		 }
	 }
	
	/**
	 * lookupSelected returns "word:explanation" or null. Only the parts before and after the first
	 * colon are rejoined, so any text after a second colon is dropped.
	 */
	private void lookUpMeaning(EditText et) {
		String meaning = null;
		meaning=lookupSelected.LookUpMeaning(this, et);
		if(meaning==null){
			lookUpNet(et);
		}else{
			String[] explanation=meaning.split("\\:");
			String colormeaning=utils.ConvertWordToColorfulHTML(explanation[0]+":"+explanation[1].toString());
			showmeaning.setText(Html.fromHtml(colormeaning) );
		}
		
	}


	/**
	 * Returns silently when there is no network or no non-empty word at the cursor. The glossary
	 * file is named by the word's first letter, uppercased with the English locale, so "ice" maps
	 * to "I.txt" even on a device whose locale would give a dotted capital.
	 */
	private void lookUpNet(EditText edittext) {
		String activeword=null;
		if(!utils.isNetworkAvailable(this)){
			return;
		}else{
			activeword = utils.getActiveWord(edittext);
			if(activeword==null){
				return;
			}else{
				if(activeword.length()<1){
					return;
				}else{
				DownloadDicFile dict=new DownloadDicFile();
				dict.execute("http://www.textserver.example/glossary/"+activeword.substring(0,1).toUpperCase(Locale.ENGLISH)+".txt",activeword);
				}
			}
		}
		
	}


	/**
	 * The word travels as the second parameter and is appended after "*" to the downloaded file.
	 * This lets lookupSelected.lookUpNet receive the glossary and the word in one string; if the
	 * download returns null, nothing is shown.
	 */
	private class DownloadDicFile extends AsyncTask<String, String, String> {
		 @Override
		 protected String doInBackground(String... params) {
		   String urlstring = params[0];
		   String output = null,activeword=params[1];
		   output = utils.downloadRemoteTextFileContent(urlstring);
		   
		   if(output!=null){
			   output=output+"*"+activeword;
		   }
		   return output;
		 }
		 
		 @Override
		 protected void onPostExecute(String output) {
			 String word=null;
			 if(output!=null){
				 word=lookupSelected.lookUpNet(RemoteReaderEx.this.context, output);
				 if(word!=null){
				 String[] explanation=word.split("\\:");
				 String colormeaning2=utils.ConvertWordToColorfulHTML(explanation[0]+":"+explanation[1].toString());
				 showmeaning.setText(Html.fromHtml(colormeaning2));
				 }
			 }
			
		 }
	 }

	
	/**
	 * Sets the HTML text, then waits 400ms before scrolling to lastpositiony so the layout has
	 * time to measure the new text. The EditText is only made visible after the scroll.
	 */
	private void scrollToTop() {
		
		
		et.setText(Html.fromHtml(data) );
		scrollview.postDelayed(new Runnable() {            
		    public void run() { 
		    	scrollview.scrollTo(0,lastpositiony);
		    	et.setVisibility(View.VISIBLE);	
		      }
		  }, 400);
	}
	
	
	/**
	 * Counts keyword pairs. split takes a regex and drops trailing empty pieces; for
	 * "aQQbQQcQQdQQe" with "QQ" it gives 5 pieces, and integer halving gives 2.
	 */
	private int getNumberofQuestions(String myreading, String keyword) {
		String[] data=myreading.split(keyword);
		int number=data.length;
		
		return number/2;
	}
	
	
	/**
	 * Each entry has the form "**first/second**{n}". The part before "{" minus the asterisks gives
	 * the two choices, and the part after it picks choice 1 or 2; when both digits appear, 2 wins
	 * because it is checked last. The text is expected to show the choices as "first / second",
	 * and that span is replaced by the chosen word. Entries without "/" or "{" are skipped.
	 */
	private String deleteChoicesAndInsertanswers(String data,ArrayList<String> answerswithexplnations) {
		String answertext="",traversepiece=null;
		for(int i=0;i<answerswithexplnations.size();i++){ //bu **wonder/waiting** gibi bir metin yollanıyor
		answertext=answerswithexplnations.get(i);
		if(answertext.contains("/")){
			if(answertext.contains("{")){
			String[] str=answertext.split("\\{");
			if(str.length>1){
				String selectedanswer=null;
				 traversepiece=str[1].toString().substring(0);
				String deletingsection=str[0].toString().replace("*","");
				String formatteddeleteingsection=deletingsection.replace("/"," / "); //mesela wonder / waiting gibi oluyor
				String[] choices=deletingsection.split("\\/");
				traversepiece=traversepiece.trim(); //1 ya da 2 den hangi seçeneğin seçildiğini buluyor
				if(traversepiece.contains("1")){
					selectedanswer=choices[0];
				}
				if(traversepiece.contains("2")){
					selectedanswer=choices[1];
				}
				data=data.replace(formatteddeleteingsection,selectedanswer);
			}
			}
		}
		}
		return data;
	}
	
	private String changeFormat(String s) {
		char[] data=s.toCharArray();
		String str="";char marker='*';
		for(int i=0;i<data.length-1;i++){
			 if(data[i]=='%'){
				if(data[i+1]=='%'){
					marker='=';
		        	}
			 }
			 if(data[i]=='@'){
				if(data[i+1]=='@'){
					marker='*';
		        	}
			 }
			 if(data[i]=='*'){
				 if(data[i+1]=='*'){
					 data[i]=marker;
					 data[i+1]=marker;
				 }
			 }
			}
		
		str=new String(data);
		return str;
	}
	
	
 
 
 /**
  * Writes to the "myprefs" file, which getFontAttributes does not read; it reads "fontname" from
  * "settings".
  */
 public void savefontname(String nameoffont){
		SharedPreferences settings = this.getSharedPreferences(
		      "myprefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("fontname",nameoffont);
		editor.commit();
	}
 
	/**
	 * The three .ttf names load from the fonts asset folder, and "sanserif" (spelled this way, as
	 * onClick sets it) selects the sans-serif face. Every other name falls back to serif. The face
	 * is applied to both the reading text and the meaning view.
	 */
	private void changeFont(String fontname2) {
		if(fontname2.equalsIgnoreCase("comic.ttf")||fontname2.equalsIgnoreCase("monocorsiva.ttf")
				||fontname2.equalsIgnoreCase("tempussans.ttf")){
			fontfamily=Typeface.createFromAsset(getAssets(),"fonts/"+fontname2);
		}else if(fontname2.equalsIgnoreCase("sanserif")){
			fontfamily=Typeface.SANS_SERIF;
		}
		else if(fontname2.equalsIgnoreCase("serif")){
			fontfamily=Typeface.SERIF;
		}else{
			fontfamily=Typeface.SERIF;
		}
		et.setTypeface(fontfamily);
		showmeaning.setTypeface(fontfamily);
	}
	/**
	 * Returns the empty string when "ftpmaindir" has never been saved.
	 */
	private String getFtpmaindirfromprefs() {
		SharedPreferences getPrefs = this.getSharedPreferences(
			      "myprefs", Context.MODE_PRIVATE);
		return getPrefs.getString("ftpmaindir","");
	}
	
	
	
	private String insertAnswerstotext() {
		String extendedmessage=originaltext;
		ArrayList<String> answers=myanswersandexplanations;
		for(int i=0;i<answers.size();i++){
			String answer=answers.get(i);
		}
		return extendedmessage;
	}
	/**
	 * Stops at the last index (85sp); both views always get the same size. The new index is only
	 * saved by onPause.
	 */
	private void incrementFontSize(){
		if(fontsizeid<fontsize.length-1){
		 fontsizeid+=1;
		et.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsizeid]);
		showmeaning.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsizeid]);
		}
	}
	/**
	 * Stops at index 0, which is 8sp.
	 */
	private void decrementFontSize() {
		if(fontsizeid>0){
		fontsizeid-=1;
		et.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsizeid]);
		showmeaning.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsizeid]);
		}
	}
	
	/**
	 * A word containing "/" is matched as "*word"; any other word must be followed by a space, so
	 * "go" does not match an entry starting "*going". Returns the first matching entry with its
	 * asterisks removed, or null. myanswersandexplanations must be set before this is called.
	 */
	private String findReferenceFromList(String questionword) {
		String reference=null;
		String matchstring="";
		for(int i=0;i<myanswersandexplanations.size();i++){
			
		
		if(questionword.contains("/")){
			matchstring="*"+questionword;
		}else{
		 matchstring="*"+questionword+" ";
		}
		if(myanswersandexplanations.get(i).toString().contains(matchstring)){
			return myanswersandexplanations.get(i).toString().replace("*","");
		}
		}
		return reference;
	}
	
	/**
	 * Clearing running stops the clipboard listener while the screen is in the background. When
	 * the activity is finishing, the vocabulary screen is started, so leaving the reader leads
	 * there.
	 */
	@Override
	public void onPause() {
		super.onPause();
		running=false;
		
		saveFontAttributes();
		if (isFinishing()) {
			Intent createVocab = new Intent(this,ShowVocabularyActivity.class);
			startActivity(createVocab);
		}
	}
	
 
	
/**
 * Expects "word:1.x 2.y ...". The numbers are replaced by "*" from 39 down to 2, so "12." is
 * replaced whole before "2." could turn it into "1*". Items containing "mek" or "mak" are moved
 * ahead of the others, and items are joined with "; " with the final separator trimmed. Line
 * breaks become spaces and "1." is removed. For "go:1.gitmek 2.yol 3.ayrilmak", the order becomes
 * gitmek, ayrilmak, yol. With fewer than two items, the message is returned unchanged.
 */
private String VerbPriority(String message) {
	String verbmessage=null,result="";
	ArrayList<String> verbs=new ArrayList<String>();
	ArrayList<String> restofwords=new ArrayList<String>();
	String[] str=message.split("\\:");
	
	verbmessage=str[1].toString();
	verbmessage=verbmessage.replace("1.","1. ");
for(int i=39;i>=2;i--){
	verbmessage=verbmessage.replace(i+".","*");
	
}
String[] smallpieces=verbmessage.split("\\*");
if(smallpieces.length<2){
	return message;
}

for(int i=0;i<smallpieces.length;i++){
	if(smallpieces[i].contains("mek")||smallpieces[i].contains("mak")){
		verbs.add(smallpieces[i].toString());
	}else{
		restofwords.add(smallpieces[i]);
	}
}
verbs.addAll(restofwords);
result=str[0]+":";
for(int i=0;i<verbs.size();i++){
	result+=verbs.get(i).toString()+"; ";
}
result=result.substring(0,result.length()-2);
result=result.replace("\n"," ");
result=result.replace("1.", " ");
return result;
}
  
/**
 * While running is true, any copied text longer than 20 characters is first replaced by an item
 * count and then by the plain text "hi". Shorter copies and non-text clips are left alone.
 */
private void ActivateClipChecker() {
	   final android.content.ClipboardManager clipmanager=
	         (android.content.ClipboardManager) getSystemService( CLIPBOARD_SERVICE );
	   clipmanager.addPrimaryClipChangedListener( clipListener = new android.content.ClipboardManager.OnPrimaryClipChangedListener()
	     {
	      @SuppressWarnings("deprecation")
	      public void onPrimaryClipChanged(){//    Called when the clipboard contents changed.
	       if(running==true){
	    	   if(clipmanager.getPrimaryClip().getItemAt(0).getText()==null){ return; }
	    	   String currenttext=clipmanager.getPrimaryClip().getItemAt(0).getText().toString();
	    	   if(currenttext.length()>20){
	    	   CharSequence x="Count : " + clipmanager.getPrimaryClip().getItemCount();
	    	  clipmanager.setText(x);
	    	   }
	    	   if(currenttext.length()>20){
	    	   ClipData cp = ClipData.newPlainText("text_key","hi");
	    	   clipmanager.setPrimaryClip(cp);
	    	   }
	       }
	      }

	     });   
	  }

/**
 * Turns "word:meaning" into the word in blue, " : ", and the meaning in black, with line breaks as
 * <br/>. Temporary markers are placed first and then swapped for font tags. Text without a colon
 * is returned unchanged, and anything after a second colon is dropped.
 */
public static String ConvertToColorfulHTML(String definition){
	String converteddefinition = definition,word=null,meaning=null;
	
	if(definition.contains(":")){
	String[] str=definition.split("\\:");
	 word=str[0].toString();
	 meaning=str[1].toString();
	 definition="$$"+word+"<<"+" : "+"@@"+meaning+"<<";
	converteddefinition=definition.replace("<<", "</font>");
	converteddefinition=converteddefinition.replace("$$", "<font color=\"#0000ff\">");
	converteddefinition=converteddefinition.replace("@@", "<font color=\"#000000\">");
	converteddefinition=converteddefinition.replace("\n", "<br/>");

	}
	return converteddefinition;
}
  
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data){
	double questionscore;
	super.onActivityResult(requestCode, resultCode, data);
	// Returning from preferences reloads the "77"-prefixed colors and font.
	if(requestCode==ACTIVITY_PREFERENCES){
		LoadPreferences(requestCode);
		
	}
	if (requestCode == VOCABULARY_TEST && resultCode == RESULT_OK){
			boolean answeredcorrectly=data.getBooleanExtra("testresult",false);
			if(answeredcorrectly==true){
			// Each correct answer adds an equal share of 100, so totalscore reaches 100 only when
			// every question is answered correctly.
			questionscore=100/(double) numberofquestions;
			score=questionscore;
			totalscore=totalscore+score;
			String currentscore=String.format("%.2f",totalscore);
			}
	}
}

@Override
public boolean onMenuItemSelected(int featureId, MenuItem item) {
	// The About item opens AboutActivity; the item is still passed to the superclass afterwards.
	if(item.getItemId()==R.id.menu_about){
		Intent i = new Intent(this, AboutActivity.class);
		startActivity(i);
	}
	return super.onMenuItemSelected(featureId, item);
}

private void AnimateText() {
	Animation ani=AnimationUtils.loadAnimation(RemoteReaderEx.this, R.anim.fade_in2);
	et.setAnimation(ani);
	ani.start();
}

public void onInit(int status) {
	// 0 is TextToSpeech.SUCCESS; on failure the engine keeps its defaults.
	if (status == 0) {
		talker.setLanguage(Locale.US);  //default ingilizce
		talker.setSpeechRate((float) 0.8);
	}
}

/**
 * Works as a toggle: a call while speech is playing only stops it, and the next call starts the
 * new message, flushing anything queued.
 */
public void say(String message){
	if ( talker.isSpeaking()) {
		talker.stop();
	}else{
		talker.stop();
	talker.speak(message, TextToSpeech.QUEUE_FLUSH, null);
	}
}


/**
 * Every key is the request code followed by the name, for example "77fontname" or
 * "77backgroundcolor". A name outside the four known ones leaves fontface null. Any exception is
 * swallowed, so settings applied before the failure stay in effect.
 */
public void LoadPreferences(int backordialog){
	int fontcolor;
	try{
	SharedPreferences settings = getSharedPreferences(
		      "myprefs", Context.MODE_PRIVATE);
	String fname=settings.getString(String.valueOf(backordialog)+"fontname","serif");
	Typeface fontface=null;
	if(fname.equalsIgnoreCase("serif")){
		fontface=Typeface.SERIF;
	}
	else if(fname.equalsIgnoreCase("sanserif")){
		fontface=Typeface.SANS_SERIF;
	}
	else if(fname.equalsIgnoreCase("comicsans")){
		fontface = Typeface.createFromAsset(getAssets(), "fonts/comic.ttf");
	}
	else if(fname.equalsIgnoreCase("monocorsiva")){
		fontface = Typeface.createFromAsset(getAssets(), "fonts/monocorsiva.ttf");
	}
	
	showmeaning.setTypeface(fontface);
	et.setTypeface(fontface);
	// backgroundcolor is kept in a field because ConvertToColorfulHTMLtext reads it later.
	backgroundcolor=settings.getInt(String.valueOf(backordialog)+"backgroundcolor",Color.argb(255,255, 251, 249));
	fontcolor=settings.getInt(String.valueOf(backordialog)+"fontcolor", Color.argb(255, 51, 34, 102));
	et.setBackgroundColor(backgroundcolor);
	et.setTextColor(fontcolor);
	showmeaning.setBackgroundColor(backgroundcolor);
	}
	catch(Exception exp){
	}
} 

/**
 * Relies on files and showdialog having been filled by a file list dialog; the chosen name is
 * loaded from the SD card data folder.
 */
public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
	currentfilename=files.get(position);
	  showdialog.dismiss();
	 LoadDataFile();
}

public String ConvertToColorfulHTMLtext(String data) {
	String converteddata = null;
	converteddata=data;
	converteddata=converteddata.replace("@@","..@@").replace("%%","..%%").replace("++","..++").replace("--","..--").replace("$$","..$$")
	.replace("**","**..").replace("==","==..");
	Integer color = backgroundcolor;
	 String hexColor = Integer.toHexString(color).toUpperCase().substring(2);
	 String colornew="<font color=\"#"+hexColor+"\">";
	converteddata=converteddata.replace("**","</font>").replace("==","</font>");
	converteddata=converteddata.replace("@@","<font color=\"#9944ff\">").replace(">>","<font color=\"#000000\">");
	converteddata=converteddata.replace("--","<font color=\"#0000ff\">").replace("++","<font color=\"#0055ff\">");
	converteddata=converteddata.replace("%%","<font color=\"#ccaa44\">").replace("$$","<font color=\"#449944\">");
	converteddata=converteddata.replace("..","<font color=\"#ffff00\">..</font>");
	converteddata=converteddata.replace("\n","<br/>");
	
	return converteddata;
}


/**
 * Returns an empty list for an empty asset folder and null when listing fails.
 */
public ArrayList<String> AssettenDosyaAdlariniGetir(String index){
	ArrayList<String> filenames=null;
	AssetManager am = getAssets();
	try {
		String[] files = am.list(index);
		filenames=new ArrayList<String>();
		for(int i=0;i<files.length;i++){
            filenames.add(files[i].toString());
    }
	} catch (IOException e) {
		filenames=null;
		e.printStackTrace();
	}
	
	return filenames;
}

/**
 * Each line gets a trailing "\n", so the result ends with a line break. On a read error it returns
 * whatever was read before the error.
 */
public String getTextFileFromAsset(String filename) {
	StringBuilder builder = new StringBuilder();
	try {
	    InputStream in = getAssets().open(filename);
	    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
	    String str;
	    while((str = reader.readLine() )!= null){
	        builder.append(str);
	        builder.append("\n");
	    }
	    reader.close();
	} catch (IOException e) {
	    e.printStackTrace();
	}
	return builder.toString();
}

/**
 * option 0, 1 and 2 select the englishtoturkish, turkishtoenglish and englishtoenglish asset
 * folders. Lines are returned without terminators, and those read before an error are kept.
 */
private ArrayList<String> ReadTextLinesFromAsset(String filename,int option) {
	InputStream in = null;
    ArrayList<String> myStringLines = new ArrayList<String>();
	try {
		if (option==0) {
                  in =
                getAssets().open("englishtoturkish/"+filename);
                }
		else if(option==1){
			 in =
                getAssets().open("turkishtoenglish/"+filename);
		}
		else if(option==2){
		 in =
            getAssets().open("englishtoenglish/"+filename);
	}
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				in,"UTF-8" ));
		String mLine="xxx";
		while ((mLine = reader.readLine()) !=null) {
		    myStringLines.add(mLine);
		}
	} catch (IOException e) {
		e.printStackTrace();
	}
	return myStringLines;
}

  /**
   * Records are "word:definition"; the part before the first colon is compared without case. The
   * whole record of the first match is returned, or "" when none matches.
   */
  public String LookUpUserDic(String searchword) {
	String dicword="";
	String dicrecord="";
	ArrayList<String> dicrecords=new ArrayList<String>();
	dicrecords.addAll(utils.loadTextLinesFromSdCard("/inglilizcegramerkitabim/userdic/","userdic.txt"));
	  if(dicrecords.size()>0){
	 for(int d=0;d<dicrecords.size();d++){
		  dicrecord=dicrecords.get(d);
		  dicword=dicrecords.get(d).split(":")[0].toString();
	   if(searchword.equalsIgnoreCase(dicword)){
	    return dicrecord;
	   }
	 }
	  }
	 return "";
 }

	
 
   

/**
 * Scrolling restarts at the top for a new file. The content is parsed as HTML only when it
 * contains "<br>"; otherwise it is shown as plain text.
 */
private void LoadDataFile() {
	lastpositiony=0;
	wholetext=utils.LoadTextBytesFromSdCard("/inglilizcegramerkitabim/data/", currentfilename);
	if(wholetext.contains("<br>")){
	et.setText(Html.fromHtml(wholetext));
	}
	else{
	et.setText(wholetext);
	}
		
}

		
/**
 * Unregisters the clipboard listener and shuts down the speech engine before the activity is
 * destroyed.
 */
@Override
public void onDestroy() {
	if (clipListener != null) {
		((android.content.ClipboardManager) getSystemService( CLIPBOARD_SERVICE )).removePrimaryClipChangedListener(clipListener);
	}
	if (talker != null) {
		talker.stop();
		talker.shutdown();
	}
	super.onDestroy();
}

/**
 * Bookmark lines are "filename*y". The first line that contains the current name and a "*"
 * supplies the number after the "*", so "story.txt*350" gives 350. Matching is by containment, so
 * a name that is part of a longer name also matches that line. Returns 0 when nothing matches.
 */
public int GetBookMarkIfExist(){
	int lastactivitypos=0;
	ArrayList<String> bookmarks=new ArrayList<String>(); //bookmarks dosyası okuyup burda aktif dosya isminden sonra * den sonra y değerini al
	bookmarks.addAll(utils.loadTextLinesFromSdCard("/inglilizcegramerkitabim/bookmarks/", "bookmarksfile.txt"));
	if(bookmarks.size()>0){
	for(int i=0;i<bookmarks.size();i++){
		String activerecord=bookmarks.get(i).toString();
		if(activerecord.contains(currentfilename)){
			if(activerecord.contains("*")){
				String[] mixedone=activerecord.split("\\*");
				return Integer.parseInt(mixedone[1].toString());
			}
		}
	}
	}
	return lastactivitypos;
}

/**
 * Records the current scroll offset. If a line containing the current name exists, it is
 * overwritten; otherwise a new line is appended. Either way the whole list is written back and a
 * confirmation toast is shown.
 */
public void AddBookMark(){ //bunda txt de hem adı hem de y değerini tutuyor 
	lastpositiony=scrollview.getScrollY();
	String recordetotxt=currentfilename+"*"+lastpositiony;
	ArrayList<String> bookmarks=new ArrayList<String>(); 
	bookmarks.addAll(utils.loadTextLinesFromSdCard("/inglilizcegramerkitabim/bookmarks/", "bookmarksfile.txt"));
	if(bookmarks.size()>0){
	for(int i=0;i<bookmarks.size();i++){
		String activerecord=bookmarks.get(i).toString();
		if(activerecord.contains(currentfilename)){
			bookmarks.set(i,recordetotxt);
			utils.saveTextLinesToSdCard(bookmarks,"/inglilizcegramerkitabim/bookmarks/","bookmarksfile.txt");
			Toast.makeText(this,"Bu dosya için Bookmark eklendi. Tekrar açtığınızda aynı yerden başlar.",
					Toast.LENGTH_SHORT).show();
			return;
		}
	}
	}
	bookmarks.add(recordetotxt);
	utils.saveTextLinesToSdCard(bookmarks,"/inglilizcegramerkitabim/bookmarks/","bookmarksfile.txt");
	Toast.makeText(this,"Bu dosya için Bookmark eklendi. Tekrar açtığınızda aynı yerden başlar.",
			Toast.LENGTH_SHORT).show();
}

/**
 * Shows the message in the popupsettings layout with a single close button whose listener does
 * nothing, so pressing it only dismisses the dialog.
 */
public void ShowMessage(String message) {
	View addedView;
	AlertDialog.Builder messagedlg = new AlertDialog.Builder(this);
	LayoutInflater factory = LayoutInflater.from(this);
	int msgdlayout=R.layout.popupsettings;
	addedView = factory.inflate(msgdlayout,null);
	TextView tvmessage=(TextView)addedView.findViewById(R.id.promptmessage);
	tvmessage.setText(message);
	messagedlg.setView(addedView);
	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}
	};
	
	messagedlg.setPositiveButton("Kapat",dialogClickListener);
	messagedlg.create();
	messagedlg.show();
}

 /**
  * Reads from the "settings" file that saveFontAttributes writes. The defaults are index 9 (18sp)
  * and serif, and the stored index is used directly as an index into fontsize.
  */
 public void getFontAttributes(){
	SharedPreferences settings = getSharedPreferences(
	      "settings", Context.MODE_PRIVATE);
	fontsizeid=settings.getInt("fontsizeid",9);
	fontname=settings.getString("fontname","serif");
	changeFont(fontname);
	 et.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[fontsizeid]);
	 showmeaning.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsizeid]);
}
	    
/**
 * Mode 0 is MODE_PRIVATE; commit writes synchronously, so the values are stored before onPause
 * returns.
 */
public void saveFontAttributes(){
SharedPreferences settings = getSharedPreferences("settings", 0);
SharedPreferences.Editor editor = settings.edit();
editor.putInt("fontsizeid", fontsizeid);
editor.putString("fontname", fontname);
editor.commit();
	}

  @Override
  public void onResume() {
	
	super.onResume();
	// Re-enables the clipboard listener that onPause turned off.
	running=true;
}

@Override
public void onClick(View v) {
	if(v.getId()==R.id.ivIncfontsize){
		 incrementFontSize();
		}

	 if(v.getId()==R.id.ivDecfontsize){
		 decrementFontSize();
		}
	  // The counter is increased before use, so the first press picks monocorsiva.ttf. Later
	  // presses cycle through sanserif, serif, tempussans.ttf and comic.ttf.
	  if(v.getId()==R.id.ivChangefont){
		  ftypecounter++;
		  if(ftypecounter>4){
			  ftypecounter=0;
		  }
		 
		  if(ftypecounter==0){
			  fontname="comic.ttf";
		  }
		  else if(ftypecounter==1){
			  fontname="monocorsiva.ttf";
		  }
		  else if(ftypecounter==2){
			  fontname="sanserif";
		  }
		  
		  else if(ftypecounter==3){
			  fontname="serif";
		  }
		  else if(ftypecounter==4){
			  fontname="tempussans.ttf";
		  }
		 changeFont(fontname);
		}
	 // Speaks the whole displayed text; a second press stops it, because say acts as a toggle.
	 if(v.getId()==R.id.ivTextspeech){
		String messagetospeak=et.getText().toString();
		say(messagetospeak);
	 }
}

  private void highlightSentence(String text,int targetposition) {
	   char[] chars=text.toCharArray();
	   for(int i=0;i<chars.length-2;i++){
	    char c=chars[i];
	    char d=chars[i+1];
	    char f=chars[i+2];
	    if(c=='.'){
	     if(d=='.'){
	      chars[i]=' ';
	      chars[i+1]=' ';
	      if(Character.isLetterOrDigit(c)&&d=='.'&&Character.isLetterOrDigit(f)){
	       chars[2]=',';
	      }
	     }
	    }
	   }
	   text=new String(chars);
	   char someCharacter;
	int newposition=targetposition;
	  int selectionstart=newposition;int sentencestart;
	     // cümlenin başını geriye doğru arıyor
	     for(int r=newposition;r>0;r--){
	         someCharacter=text.charAt(r);
	         if(someCharacter=='.'||someCharacter=='!'||someCharacter=='?'){
	        	 sentencestart=r+1;
	 	         selectionstart=sentencestart;
	        	 break;
	         }
	         sentencestart=r;
	        selectionstart=sentencestart;
	     }
	 newposition=targetposition;
	     // cümlenin sonunu ileriye doğru arıyor
	     for(int r=newposition;r<text.length();r++){
	         someCharacter=text.charAt(r);
	         if(someCharacter=='.'||someCharacter=='!'||someCharacter=='?'){
		         newposition=r;
	        	 break;
	         }
	    	 newposition=r-1;
	    	}
	   
	  
	 
	   // When no terminator follows the target, the end is the text length minus 2.
	   et.setSelection(selectionstart,newposition);
	  }

}
