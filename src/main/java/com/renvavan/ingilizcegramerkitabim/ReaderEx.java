/*
 * Shows a reading text fetched over the network in a read-only EditText, and looks up meanings and
 * sentence patterns for the spot the user taps. onCreate wires the buttons, opens the
 * ExternalDbHelper database and applies colors from preferences. It then starts two AsyncTasks:
 * DownloadFilesTask fetches the reading, falling back to an asset copy, and DownloadPatternTask
 * fetches the pattern list and sets patternloaded. Releasing a touch on the text calls
 * lookUpMeaning, which asks lookupSelected for a local meaning, downloads a glossary file through
 * DownloadDicFile when none is found, and tests the surrounding sentence against the patterns to
 * reveal ivpattern. The font size index and font name go to the "settings" preferences in onPause
 * and are read back when the reading arrives.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ClipboardManager.OnPrimaryClipChangedListener;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

public class ReaderEx extends Activity implements OnClickListener,
		OnItemClickListener,OnInitListener 
{
	/**
	 * Serves as a request code and as a key prefix in LoadPreferences, so the keys read are
	 * "77fontname", "77backgroundcolor" and "77fontcolor".
	 */
	private  static final int ACTIVITY_PREFERENCES = 77;
	/**
	 * Request code whose RESULT_OK reply adds to totalscore in onActivityResult.
	 */
	private  static final int VOCABULARY_TEST = 1;
	private static final int ACTIVITY_VIEWSAVED = 10;
	
	/**
	 * Created in onCreate; onInit sets its language and rate, onPause stops speech and onDestroy
	 * shuts it down.
	 */
	TextToSpeech talker;
	String answerlistdata, myreading, translateddata, data, originaldata,
			originaltext;
	String meaning, word, sentence, pattern, wholetext;
	ImageView ivpattern,structure,activities;
	/**
	 * Set only by DownloadPatternTask.onPostExecute when non-empty text arrives; until then
	 * checkStructure returns null.
	 */
	boolean patternloaded = false;
	int searchtype = 0;
	EditText et;;
	ExternalDbHelper helper;
	ImageView textspeech,speech;
	ImageView readingtest;
	ImageView readingimage;
	TextView showmeaning;
	boolean loadedbefore = false;
	String subdir, filename, imagesubdir;
	View addedView;
	String[] patterns = null;
	/**
	 * Raw pattern text: entries separated by '&', each entry starting with a phrase followed by
	 * ':'.
	 */
	String patternsraw = null;
	boolean showphrasestoo = true;
	int activedic = 0;

	String readingquestions;
	AlertDialog showdialog;

	int numberofquestions = 0;
	double score;
	double totalscore = 0;
	ArrayList<String> myanswersandexplanations = null;
	LinearLayout reklam = null;
	ScrollView scrollview = null, meaningscroll=null;

	String currentfilename = "";

	Context context;

	int flag = 0;
	String fullpathandfilename;
	/**
	 * False between onPause and onResume, so the clipboard listener ignores changes while the
	 * activity is in the background.
	 */
	boolean running = true;
	/**
	 * Read in LoadPreferences and applied as the background of both text views.
	 */
	int backgroundcolor;
	String fontname = "serif";
	Typeface fontfamily;
	
	/**
	 * Index into fontsize, not a size itself; the default 9 selects 18sp.
	 */
	int fontsizeid = 9;
	/**
	 * Sizes in sp; 45 entries, so valid indexes run from 0 (8sp) to 44 (85sp).
	 */
	int[] fontsize = { 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22,
			23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
			40, 41, 42, 43, 44, 45, 50, 55, 60, 65, 70, 75, 80, 85 };
	/**
	 * Cycles 0 to 4 on each ivChangefont tap; it starts at 0, so the first tap selects index 1,
	 * "monocorsiva.ttf".
	 */
	int ftypecounter = 0;
	ArrayList<String> files = null;
	String activeword = "";
	/**
	 * Vertical scroll offset that scrollToTop restores; LoadDataFile resets it to 0 and
	 * AddBookMark sets it from the scroll view.
	 */
	int lastpositiony=0;
	OnPrimaryClipChangedListener clipListener;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		context=this;
		
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reader_mainex);
		
		// Registered before the views are set up; onDestroy removes the same listener through
		// clipListener.
		ActivateClipChecker();
		
			
		
		textspeech = (ImageView) this.findViewById(R.id.ivTextspeech);
		textspeech.setOnClickListener(this);

		

		ivpattern = (ImageView) this.findViewById(R.id.ivPattern);
		ivpattern.setOnClickListener(this);
		// Stays hidden until lookUpMeaning finds a pattern in the tapped sentence.
		ivpattern.setVisibility(View.INVISIBLE);

		
		
		ImageView  changefont = (ImageView )this.findViewById(R.id.ivChangefont);
		changefont.setOnClickListener(this);
		readingimage=(ImageView)this.findViewById(R.id.ivReadingimage);
		
		
		ImageView incfont = (ImageView)this.findViewById(R.id.ivIncfontsize);
		incfont.setOnClickListener(this);
		ImageView decfont=(ImageView)this.findViewById(R.id.ivDecfontsize);
		decfont.setOnClickListener(this);

	
		
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		
		

		talker = new TextToSpeech(this, this);
		// A SQLException is only printed, so the activity keeps running without the database.
		helper = new ExternalDbHelper(this, "aa.db", getPackageName());
		try {
			helper.openDatabase();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		meaningscroll = ((ScrollView) this.findViewById(R.id.meaningScroll));
		showmeaning = ((TextView) this.findViewById(R.id.etShowmeaning));
		showmeaning.setOnClickListener(this);
		et = ((EditText) this.findViewById(R.id.etReader));
		// Kept hidden until scrollToTop has set the text and restored the scroll position, so no
		// unscrolled text is shown first.
		et.setVisibility(View.GONE);
		((InputMethodManager) getSystemService("input_method"))
				.hideSoftInputFromWindow(et.getWindowToken(), 0);

		et.setCursorVisible(false);
		// Forwards the event so the EditText moves its cursor to the touched spot, which
		// getActiveSentence reads, then hides the keyboard again. Lookup runs only on ACTION_UP,
		// and any exception it throws is printed rather than passed to the view.
		et.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				v.onTouchEvent(event);
				InputMethodManager imm = ((InputMethodManager) v.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE));
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						 lookUpMeaning(et);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				return true; // true değilse cursor ve word selecton yapıyor
			}
		});
		// Runs after et and showmeaning are bound, because it sets their typeface and colors.
		LoadPreferences(ACTIVITY_PREFERENCES);

		// The starting intent must carry "subdir" and "filename"; both are used at once to build
		// the reading path.
		Bundle extras = getIntent().getExtras();
		subdir = extras.getString("subdir");
		filename = extras.getString("filename");
		
		
		 // Every subdir containing "bonus" shares one image folder, and other subdirs keep their
		 // own.
		 imagesubdir=subdir;
		 if(subdir.contains("bonus"))
		 {imagesubdir="bonusreadingimages";}
			
		
		// The reading and pattern downloads run at the same time, so the pattern list may arrive
		// before the reading, after it or not at all.
		String u="http://www.contenthost.example/reader/"+subdir+"/"+filename;
		new DownloadFilesTask().execute(new String[]{u});
		new DownloadPatternTask().execute(new String[]{"http://www.contenthost.example/reader/patterns.txt"});
		
	}


	
	/**
	 * Tries lookupSelected first and renders its "word:meaning" result; on null it starts a
	 * network lookup that fills showmeaning later. In both cases it then rebuilds the pattern hint
	 * for the sentence around the cursor, but only when the network is reachable.
	 */
	private void lookUpMeaning(EditText et)
	{
		
		 String data=lookupSelected.LookUpMeaning(this,  et);
		if (data==null){lookUpNet(et); }
		else
		{
			// Keeps only the first two colon-separated fields, e.g. "go:gitmek:note" becomes
			// "go:gitmek".
			String[] sp=data.split("\\:");
			data=sp[0]+":"+sp[1].toString();
		 data=utils.ConvertWordToColorfulHTML(data);
			 showmeaning.setText(Html.fromHtml(data));
		}
		
		
		// Hidden first, so a pattern from an earlier tap does not stay visible when the new
		// sentence has none.
		ivpattern.setVisibility(View.INVISIBLE);
		if(utils.isNetworkAvailable(this))
		{
			sentence=getActiveSentence();
			pattern=checkStructure(sentence); 
			if(pattern!=null){ivpattern.setVisibility(View.VISIBLE);}}
	}
	/**
	 * Returns without any request when offline or when no word is found at the cursor.
	 */
	private void lookUpNet(EditText et)
	{
		
		if (!utils.isNetworkAvailable(this)) { return; }
		String word= utils.getActiveWord(et);
		if (word==null){ return;}
		if (word.length()<1) {return;}
	
		// The glossary file is picked by the word's first letter, e.g. "apple" gives "A.txt";
		// Locale.ENGLISH keeps "i" from becoming the dotted capital used by the Turkish locale.
		String RemoteActiveFilePath = "http://www.contenthost.example/glossary/"+ word.substring(0, 1).toUpperCase(Locale.ENGLISH)+".txt";
		new DownloadDicFile().execute(new String[] { RemoteActiveFilePath,word });
	}
	
private String checkStructure(String sentence)
{
	if (patternloaded==false){return null;}
	
	patterns=getAllPatterns(patternsraw);
	int i=0;
	
	String patt="";
	for (i=0;i<patterns.length;i++)
	{
		
		String[] sp=patterns[i].split("\\:");
		
		int idx=sentence.toLowerCase().trim().indexOf(sp[0].toLowerCase().trim());
		if (idx>=0)
		{
			patt+=String.valueOf(idx)+"*"+patterns[i]+"&";
		}	
	}
	
	if (patt.length()>2){return patt;}
	else{return null;}
	
}

private String[] getAllPatterns(String patternsraw)
{
	String[] sentences=patternsraw.split("\\&");
	return sentences;
}


private void scrollToTop()
{
	
	et.setText(Html.fromHtml(data));
	scrollview.postDelayed(new Runnable() {
		@Override
		public void run() {
			
			scrollview.scrollTo(0, lastpositiony);
			et.setVisibility(View.VISIBLE); } 
	} , 100);
}

/**
 * The delimiter is a regular expression, and trailing empty pieces are dropped by split; e.g.
 * "a*b*c*d*e" split on "\\*" gives 5 pieces, so 2 questions.
 */
private int getNumberofQuestions(String data, String delimeter)
{
	String[] ncn=data.split(delimeter);
	
	return ncn.length /2;
	
	}

/**
 * Each answer holding both '/' and '{' names its choice by a digit after '{'. For "*went/gone{1}",
 * sb is "went/gone" and sc is "went / gone", so "went / gone" in the text becomes "went". A "2"
 * selects the second word, and because it is checked after "1", it wins when both digits appear.
 */
private String deleteChoicesAndInsertanswers(String data, ArrayList<String> testanswers)
{
	//Cevaplar chocie*mil/karıs{2} gibi. Bunu karıs yapmamız lazım
	
	String originaldata=data; 
	for (int i=0;i<testanswers.size();i++)
	{
		String a=testanswers.get(i);
		
		if (a.contains("/") && a.contains("{")) //Bir question
		{
			String[] ans2=a.split("\\{");
			if (ans2.length>1)
			{
				String sa=ans2[1].toString().substring(0);
				String sb=ans2[0].toString().replace("*", "");
				
				String sc=sb.replace("/", " / ");
					
				String[] sResult=sb.split("\\/");
				
				sa=sa.trim();
				
				String newword=null;
				if (sa.contains("1")) { newword=sResult[0]; }
				if ( sa.contains("2")) { newword=sResult[1];}
				
				originaldata=originaldata.replace(sc, newword);
				
			}
			
			
		}
		
	}
	
	return originaldata;
	
}
/**
 * Walks adjacent character pairs: "%%" switches the replacement to '=' (61) and "@@" switches it
 * back to '*' (42). Each "**" pair then becomes two of the current character, e.g. "%%x**" becomes
 * "%%x==".
 */
private String changeFormat(String s)
{
	char[] ch=s.toCharArray();
  	

		int k=42;
		for (int t=0;t<ch.length-1;t++)
		{
				if (ch[t]=='%' && ch[t+1]=='%') {k=61;}
				if (ch[t]=='@' && ch[t+1]=='@') {k=42;}	
	
			if (ch[t]=='*' && ch[t+1]=='*')
			{
				ch[t]=(char)k;
				ch[t+1]=(char)k;
			}
		}
	
  	s=new String(ch);
  	
  	
  	return s;
}


	
	/**
	 * Writes to the "myprefs" file, which is separate from the "settings" file used by
	 * saveFontAttributes and getFontAttributes.
	 */
	public void savefontname(String name) {
		SharedPreferences sp;
		sp = getSharedPreferences("myprefs", this.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putString("fontname", name);
		edit.commit();

		
	}

	/**
	 * The three .ttf names load from assets/fonts/; "sanserif" maps to the built-in sans face, and
	 * every other name, "serif" included, gives SERIF.
	 */
	private void changeFont(String name)
	{
		if (name.equalsIgnoreCase("comic.ttf") || name.equalsIgnoreCase("monocorsiva.ttf") || name.equalsIgnoreCase("tempussans.ttf"))
		{
			fontfamily = Typeface.createFromAsset(this.getAssets(), "fonts/"+name);
		}
		else if (name.equalsIgnoreCase("sanserif"))fontfamily=Typeface.SANS_SERIF;
		else if (name.equalsIgnoreCase("serif"))  fontfamily=Typeface.SERIF;
		else 	fontfamily=Typeface.SERIF;

		
		et.setTypeface(fontfamily);
		showmeaning.setTypeface(fontfamily);
		
		
	}

	private String getFtpmaindirfromprefs() {
		SharedPreferences sp;
		sp = this.getSharedPreferences("myprefs", this.MODE_PRIVATE);

		// Returns an empty string when the key was never stored.
		String s = sp.getString("ftpmaindir", "");
		return s;
	}

	private String insertAnswerstotext() {
		String originaltext = this.originaltext;
		for (int t = 0; t < myanswersandexplanations.size(); t++) {
			String bnr = myanswersandexplanations.get(t);
		}

		return originaltext;

	}

	/**
	 * Stops at the last index, so repeated taps stay at 85sp.
	 */
	private void incrementFontSize()

	{
		if (fontsizeid < fontsize.length - 1) {
			fontsizeid += 1;
			et.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsizeid]);
			showmeaning.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsizeid]);
			
		}

	}

	/**
	 * Stops at index 0, so the smallest size is 8sp.
	 */
	private void decrementFontSize()

	{
		if (fontsizeid > 0) {
			fontsizeid -= 1;
			et.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsizeid]);
			showmeaning.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsizeid]);
			
		}

	}

	/**
	 * Looks for "*reference " with a trailing space, so "go" does not match "*going". Without the
	 * space, the search key for a reference holding '/' is just "*reference". Returns the first
	 * matching entry with its asterisks removed, e.g. "*go gitmek" gives "go gitmek", or null when
	 * nothing matches.
	 */
	private String findReferenceFromList(String reference) {
		for (int t = 0; t < myanswersandexplanations.size(); t++) {
			String mysearch = "*" + reference + " ";
			if (reference.contains("/")) {
				mysearch = "*" + reference;
			}

			if (myanswersandexplanations.get(t).contains(mysearch)) {
				return myanswersandexplanations.get(t).replace("*", "");
			}
		}
		return null;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Cleared before the other steps so the clipboard listener stops reacting while paused.
		running = false;
		saveFontAttributes();
		if (talker.isSpeaking())
			talker.stop();
	}

	

	/**
	 * Moves meanings that contain "mek" or "mak" to the front. Markers 39. down to 2. become '*',
	 * and the descending order turns "12." into '*' before "2." could split it. For "x:1.yol
	 * 2.gitmek" the parts are "1. yol " and "gitmek", giving "x:gitmek;   yol " after the final
	 * cleanup. Input that yields fewer than two parts is returned unchanged.
	 */
	private String VerbPriority(String s) { // Bazı kelimelerin 1-... gibi bir
											// önceliği olabilir
		ArrayList<String> newlist = new ArrayList<String>();
		ArrayList<String> oldlist = new ArrayList<String>();
		String[] sp = s.split("\\:");
		String word = sp[0].toString();
		String text = sp[1].toString().replace("1.", "1. ");
		for (int i = 39; i >= 2; i--) {
			text = text.replace(i + ".", "*");
		}
		String[] spl = text.split("\\*");
		if (spl.length < 2) {
			return s;
		}
		for (int i = 0; i < spl.length; i++) {
			if (spl[i].contains("mek") || spl[i].contains("mak")) {
				newlist.add(spl[i].toString());
			} else {
				oldlist.add(spl[i]);
			}
		}
		newlist.addAll(oldlist);
		text = word + ":";
		for (int i = 0; i < newlist.size(); i++) {
			text += newlist.get(i).toString() + "; ";
		}

		// Drops the trailing "; " left by the join loop.
		text = text.substring(0, text.length() - 2);

		return text.replace("\n", " ").replace("1.", " ");
	}

	/**
	 * While running, copied text longer than 20 characters is first replaced by a "Count : n"
	 * string and then by "-". Both replacements are 20 characters or shorter, so the callback they
	 * fire again returns without changing anything.
	 */
	private void ActivateClipChecker()
	{
		final ClipboardManager clipmanager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		
		clipmanager
				.addPrimaryClipChangedListener(clipListener = new OnPrimaryClipChangedListener()
		{
					public void onPrimaryClipChanged()
					{
						if (running) {
							String temp;
							ClipData clip = clipmanager.getPrimaryClip();
							if (clip.getItemAt(0).getText() == null) { return; }

							String mytext = clip.getItemAt(0).getText()
									.toString();
							temp = mytext;
							if (mytext.length() > 20) {
								clipmanager.setText("Count : "
										+ clipmanager.getPrimaryClip()
												.getItemCount());

							}
							if (temp.length() > 20) {

								for (int i = 0; i < clip.getItemCount(); i++) {

									clip.getItemAt(i);

									ClipData clp = ClipData.newPlainText(
											"text_key", "-");
									clipmanager.setPrimaryClip(clp);

								}

							}

						}
					}
				});
	}

	/**
	 * Turns "key:value" into a blue key and a black value, e.g. "go:gitmek" gives a #0000ff font
	 * tag around "go", then " : ", then a #000000 font tag around "gitmek". Fields after the
	 * second are dropped, and text without ':' is returned as is.
	 */
	public static String ConvertToColorfulHTML(String data)
	{
		if (data.contains(":"))
		{
		String[] sp=data.split("\\:");
		 
		String key=sp[0].toString();
		String value=sp[1].toString();
		 
		 	key="$$"+key+"<<";
		 	value="@@"+value+"<<";
		 	data=key+" : "+value;
		 	
		 	
		 	
		 	// "<<" is replaced before "$$" and "@@" so each closing marker becomes </font>
		 	// independently of the opening tags.
		 	data=data.replace("<<", "</font>");
		 	data=data.replace("$$", "<font color=\"#0000ff\">");
		 	data=data.replace("@@", "<font color=\"#000000\">");
		 	data=data.replace("\n", "<br/>");
		 	return data;
		}
		
		return data;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) 
	{
		// Opens AboutActivity for the about item, but every item still reaches the superclass
		// handler.
		if (item.getItemId() == R.id.menu_about) 
			startActivity(new Intent(ReaderEx.this, AboutActivity.class));
		return super.onMenuItemSelected(featureId, item); 
	}

	private String getActiveSentence()
	{
		String myactive ="";
		
		String s= et.getText().toString();
		int posa=et.getSelectionStart()-1;
		int posb=posa+1;
		
		while (posa>=0)
		{

			if (s.charAt(posa)=='.'){ break;}
			if (s.charAt(posa)=='?'){ break;}
			if (s.charAt(posa)=='!'){ break;}
			posa-=1;

			
		}
		if (posa<0){posa=-1;}
		int endcounter=s.length();
		while (posb< s.length() ){ 
			
			if (s.charAt(posb)=='.'){ break;}
			if (s.charAt(posb)=='?'){ break;}
			if (s.charAt(posb)=='!'){ break;}
	
			endcounter=s.length(); posb++;  
		}
		if (posb>=s.length()){posb=endcounter;}
		 myactive = s.substring(posa+1,posb);
		
		return myactive;
	}

	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.ivIncfontsize)
		{incrementFontSize();}
		
		if (v.getId()==R.id.ivDecfontsize)
		{decrementFontSize();}

		

		
		
		// ivpattern becomes visible only after lookUpMeaning has set sentence and pattern, so both
		// are present when this branch runs.
		if (v.getId() == R.id.ivPattern)
		{
			ivpattern.setVisibility(View.INVISIBLE);

			Intent intent = new Intent(this, PatternMaster.class);
			Bundle bundle = new Bundle();

			bundle.putString("sentence", sentence.trim());
			bundle.putString("pattern", pattern.trim());

			intent.putExtras(bundle);

			this.startActivity(intent);
			
		}
		
		
		if (v.getId()==R.id.ivChangefont)
		{
			this.ftypecounter+=1;
			// Wraps back to 0 after 4, so five taps return to the same font.
			if (this.ftypecounter>4){ftypecounter=0;}
			
			if (ftypecounter==0) { fontname="comic.ttf"; }
			else if(ftypecounter==1) { fontname="monocorsiva.ttf"; }
			else if(ftypecounter==2) { fontname="sanserif"; }
			else if(ftypecounter==3) { fontname="serif"; }
			else if(ftypecounter==4) { fontname="tempussans.ttf"; }
			
			changeFont(fontname);
			
			
		}
		
		// Speaks the whole text; a second tap while speaking only stops it, as say toggles.
		if (v.getId() == R.id.ivTextspeech) {

			say(et.getText().toString());
		}
	}

	private void highlightSentence(String s, int pos) {
		char[] carray = s.toCharArray();

		for (int i = 0; i < carray.length - 2; i++) {

			if (carray[i] == '.' && carray[i + 1] == '.') {
				carray[i] =  ' ';
				carray[i + 1] =  ' ';

				if (Character.isLetterOrDigit(carray[i])
						&& carray[i + 1] == '.'
						&& Character.isLetterOrDigit(carray[i + 2]))
				{
					carray[2] =  ',';
				}

			}
		}

		s = new String(carray);
		// Walks back to just after the previous '.', '!' or '?' and forward to the next one, then
		// selects that range in et.
		int posa = pos;
		int posb = pos;
		int altsınır = posa;
		int cext = pos;
		while (posa > 0) {

			if (s.charAt(posa) == '.') {
				altsınır = posa + 1;
				break;
			}
			if (s.charAt(posa) == '!') {
				altsınır = posa + 1;
				break;
			}
			if (s.charAt(posa) == '?') {
				altsınır = posa + 1;
				break;
			}
			altsınır = posa;
			posa -= 1;

		}

		while (posb < s.length()) {
			if (s.charAt(posb) == '.') {
				break;
			}
			if (s.charAt(posb) == '!') {
				break;
			}
			if (s.charAt(posb) == '?') {
				break;
			}
			cext = posb - 1;
			posb += 1;
		}
		if (posb >= s.length()) {
			posb = cext;
		}

		et.setSelection(altsınır, posb);

	}

	/**
	 * Attaches the fade_in2 animation to et and starts it.
	 */
	private void AnimateText() {

		Animation a = AnimationUtils.loadAnimation(this, R.anim.fade_in2);
		et.setAnimation(a);
		a.start();

	}

	/**
	 * Shows s in the popupsettings layout; the "Kapat" button has an empty listener because the
	 * dialog closes itself when a button is pressed.
	 */
	public void ShowMessage(String s) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater pleaseinflate = LayoutInflater.from(this);
		View inflated = pleaseinflate.inflate(R.layout.popupsettings, null);

		TextView tv = (TextView) inflated.findViewById(R.id.promptmessage);
		tv.setText(s);

		builder.setView(inflated);
		

		builder.setPositiveButton("Kapat", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();

	}

	public String ConvertToColorfulHTMLtext(String m) {
		m = m.replace("++", "..++");
		m = m.replace("@@", "..@@");
		m = m.replace("%%", "..%%");
		m = m.replace("--", "..--");
		m = m.replace("$$", "..$$");
		m = m.replace("**", "**..");
		m = m.replace("==", "==..");
		

	
		
		
		String s = "<font color=\""
				+ "#"
				+ Integer.toHexString(backgroundcolor).toUpperCase()
						.substring(2) + "\">";
		// Closing markers are replaced before the opening ones, and all of them before "..", so no
		// generated tag text is rewritten by a later replace.
		m = m.replace("**", "</font>");
		m = m.replace("==", "</font>");

		m = m.replace("@@", "<font color=\"#9944ff\">"); //Verbs
		m = m.replace(">>", "<font color=\"#000000\">");	//comments
		m = m.replace("--", "<font color=\"#0000ff\">");	//explanation of the sample
		m = m.replace("++", "<font color=\"#0055ff\">");	//Highligts of some sentences
		m = m.replace("%%", "<font color=\"#ccaa44\">");	//highlighted in the sample			
		m = m.replace("$$", "<font color=\"#449944\">");//reference of the examples
		m = m.replace("..", "<font color=\"#ffff00\">..</font>"); //Pattern
		m = m.replace("\n", "<br/>");
	

		return m;
	}

	/**
	 * Reads the asset as UTF-8 and appends "\n" after each line, so non-empty output ends with a
	 * newline. An IOException is printed and whatever was read up to then is returned, possibly
	 * "".
	 */
	public String getTextFileFromAsset(String filename) {
		StringBuilder buf = new StringBuilder();
		InputStream json = null;
		try {
			json = getAssets().open(filename); // Dosya ismi
			BufferedReader in = new BufferedReader(new InputStreamReader(json,
					"UTF-8"));

			String str;
			while ((str = in.readLine()) != null) {
				buf.append(str);
				buf.append("\n");
			}

			in.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return buf.toString();
	}

	/**
	 * Needs at least one ':' in s; the part before it is kept in activeword. The meaning view is
	 * scrolled to the top so each new word is shown from its start.
	 */
	public void ShowWord(String s)
	{
		
		meaningscroll.scrollTo(0, 0);
		
		String[] sp = s.split(":");
		 activeword = sp[0].toString();
		String s1 = activeword;
		s = sp[1].toString();

		String showdata = ConvertToColorfulHTML(s1 + ":" + s);

		showmeaning.setText(Html.fromHtml(showdata));

	}
	
	/**
	 * Resets the saved scroll offset, then renders the file as HTML only when it holds "<br>", and
	 * otherwise as plain text.
	 */
	private void LoadDataFile()
	{
		lastpositiony=0;
		String  fullpathname="/inglilizcegramerkitabim/data/";
		wholetext=utils.LoadTextBytesFromSdCard(fullpathname,currentfilename);
		if (wholetext.contains("<br>")){  et.setText(Html.fromHtml(wholetext)); }
		else{ et.setText(wholetext); }
			
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		 // Requires files and showdialog to be set already; the chosen name becomes
		 // currentfilename before the dialog closes and the file loads.
		 currentfilename=files.get(position);
		showdialog.dismiss();
		LoadDataFile();
	
	}

	/**
	 * Lists names under the given asset path; if list throws, fileslist is still null and null is
	 * returned.
	 */
	public ArrayList<String> AssettenDosyaAdlariniGetir(String filepath)
	{
		ArrayList<String> fileslist = null;
		AssetManager am=getAssets();
		try {
			String[] names=am.list(filepath);
			fileslist=new ArrayList<String>();
			 for (int i=0;i<names.length;i++)
			 {
				 fileslist.add(names[i].toString());
			 }
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		 return fileslist;
	}

	/**
	 * dictype 0, 1 and 2 choose the englishtoturkish, turkishtoenglish and englishtoenglish asset
	 * folders. Lines are returned without their line terminators.
	 */
	private ArrayList<String> ReadTextLinesFromAsset(String filename,
			int dictype) {
		ArrayList<String> linelist = new ArrayList<String>();
		InputStream in = null;

		try {

			if (dictype == 0) {
				in = getAssets().open("englishtoturkish/" + filename);
			} else if (dictype == 1) {
				in = getAssets().open("turkishtoenglish/" + filename);
			} else if (dictype == 2) {
				in = getAssets().open("englishtoenglish/" + filename);
			}

			BufferedReader in3 = new BufferedReader(new InputStreamReader(in,
					"UTF-8"));

			String str;
			while ((str = in3.readLine()) != null) {

				linelist.add(str);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		return linelist;
	}

	/**
	 * Compares inputword case-insensitively with the text before each line's first ':', returning
	 * the first matching line in full, or "" when no line matches.
	 */
	public String LookUpUserDic(String  inputword)
	{
		
		ArrayList<String> linelist = new ArrayList<String>();
		linelist.addAll(utils.loadTextLinesFromSdCard(  "/inglilizcegramerkitabim/userdic/",  "userdic.txt") );
			if (linelist.size()>0)
			{
				for (int i=0;i<linelist.size();i++)
				{
					String a=inputword;
					String b=linelist.get(i).split("\\:")[0].toString();
				
					if (a.equalsIgnoreCase(b))
					{
						return  linelist.get(i).toString();
					}
					
				}
				
			}
		return "";
	}
	
	
	
	
	/**
	 * Acts as a toggle: a call while speaking only stops speech, and otherwise QUEUE_FLUSH drops
	 * anything pending and speaks s.
	 */
	public void say(String s) {
		if (talker.isSpeaking()) {
			talker.stop();
		} else {
			talker.stop();

			talker.speak(s, // data
					TextToSpeech.QUEUE_FLUSH, // Flush all pending data and
												// speak this.
					null); // No params
		}
	}

	/**
	 * Preference results reload the colors and fonts. A passed vocabulary test adds 100 divided by
	 * numberofquestions, e.g. 4 questions give 25 each.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
	
		if (requestCode==ACTIVITY_PREFERENCES)
		{
			LoadPreferences(ACTIVITY_PREFERENCES);
		}

		
		else if (requestCode==VOCABULARY_TEST && resultCode==RESULT_OK) 
		{
			if (data.getBooleanExtra("testresult", false)==true){
				score = (double)100/(double) numberofquestions;
				
				totalscore+=score;
				String.format("%.2f", totalscore);
				
				
			}
		}
	}

	/**
	 * All keys are prefixed with activityid. A stored font name other than the four handled leaves
	 * tf as null. Any exception is swallowed, which leaves the colors applied up to that point.
	 */
	@SuppressWarnings("deprecation")
	public void LoadPreferences(final int activityid) {
		SharedPreferences sp = null;
		Typeface tf = null;
		try {
			sp = this.getSharedPreferences("myprefs", this.MODE_PRIVATE);

			String fontname = sp.getString(activityid + "fontname", "serif");
			if (fontname.equalsIgnoreCase("serif")) {
				tf = Typeface.SERIF;
			} else if (fontname.equalsIgnoreCase("sanserif")) {
				tf = Typeface.SANS_SERIF;
			} else if (fontname.equalsIgnoreCase("comicsans")) {
				tf = Typeface.createFromAsset(getAssets(), "fonts/comic.ttf");
			}

		 else if (fontname.equalsIgnoreCase("monocorsiva")) {
				tf = Typeface.createFromAsset(getAssets(), "fonts/monocorsiva.ttf");
			}

			
			showmeaning.setTypeface(tf);
			et.setTypeface(tf);
			// The default background is a near-white; the default font color below is a dark
			// violet.
			int defaultbackcolor = Color.argb(255, 255, 251, 249);
			backgroundcolor = sp.getInt(activityid + "backgroundcolor",
					defaultbackcolor);

			int fontcolor = sp.getInt(activityid + "fontcolor", Color.argb(255, 51, 34, 102));

			et.setBackgroundColor(backgroundcolor);
			et.setTextColor(fontcolor);

			showmeaning.setBackgroundColor(backgroundcolor);
			
		} catch (Exception ex) {
		}

	}

	@Override
	public void onInit(int status) {

		// The US locale and 0.8 speech rate are set only when the engine reports SUCCESS.
		if (status == TextToSpeech.SUCCESS) {
			talker.setLanguage(Locale.US);
			talker.setSpeechRate((float) 0.8);
		}

	}

	/**
	 * Bookmark lines have the form "filename*offset"; the first line containing currentfilename
	 * with a '*' returns the number after it, e.g. "story.ctx*350" gives 350. Otherwise 0 is
	 * returned.
	 */
	public int GetBookMarkIfExist()
	{
		ArrayList<String> linelist = new ArrayList<String>();
		linelist.addAll(utils.loadTextLinesFromSdCard(  "/inglilizcegramerkitabim/bookmarks/",  "bookmarksfile.txt") );
			if (linelist.size()>0)
			{
				for (int i=0;i<linelist.size();i++)
				{
					
					if (linelist.get(i).toString().contains(currentfilename))
					{
						String line=linelist.get(i);
						if (line.contains("*"))
						{
							return Integer.parseInt(line.split("\\*")[1].toString());
							
						}
					}
					
				}
				
			}
		return 0;
	}

	/**
	 * Stores the current scroll offset as "filename*offset", replacing the first line that
	 * contains currentfilename or appending a new one. The whole list is written back to the file.
	 */
	public void AddBookMark()
	{
		lastpositiony=scrollview.getScrollY();
		String line=currentfilename+"*"+lastpositiony;
		ArrayList<String> linelist = new ArrayList<String>();
		linelist.addAll(utils.loadTextLinesFromSdCard(  "/inglilizcegramerkitabim/bookmarks/",  "bookmarksfile.txt") );
			if (linelist.size()>0)
			{
				for (int i=0;i<linelist.size();i++)
				{
					
					if (linelist.get(i).toString().contains(currentfilename))
					{
						linelist.set(i, line);
	
						utils.saveTextLinesToSdCard(linelist, "/inglilizcegramerkitabim/bookmarks/", "bookmarksfile.txt");
						Toast.makeText(this, "Bu dosya için Bookmark eklendi. Tekrar açtığınızda aynı yerden başlar.",Toast.LENGTH_SHORT).show();
						return;
					}
					
				}
				
			}
			linelist.add(line);
			utils.saveTextLinesToSdCard(linelist, "/inglilizcegramerkitabim/bookmarks/", "bookmarksfile.txt");
			Toast.makeText(this, "Bu dosya için Bookmark eklendi. Tekrar açtığınızda aynı yerden başlar.",Toast.LENGTH_SHORT).show();
	}
	
	
	/**
	 * Reads the "settings" file, defaulting to index 9 and "serif", and applies the font and size
	 * to both text views.
	 */
	public void getFontAttributes()

	{

		SharedPreferences sp;
		sp = this.getSharedPreferences("settings", this.MODE_PRIVATE);
		fontsizeid = sp.getInt("fontsizeid", 9);

		fontname = sp.getString("fontname", "serif");
	
		changeFont(fontname);

		et.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsizeid]);
		showmeaning.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsizeid]);

	}

	public void saveFontAttributes()

	{

		SharedPreferences sp;
		sp = this.getSharedPreferences("settings", this.MODE_PRIVATE);
		Editor edit = sp.edit();

		// Stores the index into fontsize, not the sp value, so getFontAttributes can look it up
		// again.
		edit.putInt("fontsizeid", fontsizeid); 

		edit.putString("fontname", fontname);
	
		// commit writes synchronously, so the values are stored before onPause returns.
		edit.commit();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		running = true;
	}

	@Override
	public void onDestroy() {
		// Unregistered here because the listener was added to the system clipboard service in
		// onCreate.
		if (clipListener != null)
		{
			((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
		}
		if (talker != null) 
		{
			talker.stop();
			talker.shutdown();
		}
		super.onDestroy();
	}


	/**
	 * Downloads a glossary file in the background.
	 */
	private class DownloadDicFile extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			
			String s = params[0];
			String word = params[1];
			String filecontent = utils.downloadRemoteTextFileContent(s);
			if (filecontent != null) {
				// The word is appended after '*' so onPostExecute can pass file and word to
				// lookupSelected.lookUpNet as one string. A failed download returns null and
				// leaves the meaning view unchanged.
				filecontent = filecontent + "*" + word;
				return filecontent;
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(String s)
		{
			if(s!=null)
			{
				String text=lookupSelected.lookUpNet(context, s);
				if (text!=null)
				{
					String[] sp=text.split("\\:");
					text=sp[0]+":"+sp[1].toString();
					text=utils.ConvertWordToColorfulHTML(text);
					showmeaning.setText(Html.fromHtml(text));
				}
				
			}
		}

	}

	/**
	 * Fetches the pattern list; onPostExecute stores it only when the text is non-empty, so a
	 * failed download leaves checkStructure returning null.
	 */
	private class DownloadPatternTask extends
			AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params)
		{
			String s = params[0];

			return utils.downloadRemoteTextFileContent(s);
			
		}

		@Override
		protected void onPostExecute(String s) 
		{
			if (TextUtils.isEmpty(s)==false && s!=null)
			{
				patternsraw =s;
				patternloaded=true;
				
			}
		}

	}

	/**
	 * Fetches the reading text off the main thread; its onPostExecute decides between that text
	 * and the asset copy.
	 */
	private class DownloadFilesTask extends AsyncTask<String, String, String> 
	{

		@Override
		protected String doInBackground(String... params) {
			
			String s = params[0];

			return utils.downloadRemoteTextFileContent(s);
			
			
		}

		/**
		 * Order matters: data is stored, the saved font is applied, markers become HTML, and
		 * scrollToTop sets the text. An empty or failed download shows the copy in the assets.
		 * The image name swaps ".ctx" for ".jpg", e.g. "a.ctx" gives "a.jpg".
		 */
		@Override
		protected void onPostExecute(String s) {

			String data=s;
				if (TextUtils.isEmpty(data) == false) {
					// Bonus readings take their image from imagesubdir; other readings take it
					// from under "httpdocs/reader/" plus their subdir.
					if(subdir.contains("bonus")){
						readingimage.setImageBitmap(utils.readImagefromftp(context, imagesubdir+"/" + filename.replace(".ctx", ".jpg")));
					
					}
					else
					{readingimage.setImageBitmap(utils.readImagefromftp(context, "httpdocs/reader/"+subdir+"/"+ filename.replace(".ctx", ".jpg")));}
				} else {
					
					data = utils.getTextFileFromAsset(context,
							subdir+"/"+ filename);
				}

				// Written through ReaderEx.this because the local variable data hides the field
				// that scrollToTop reads.
				ReaderEx.this.data = data;
				getFontAttributes();
				ReaderEx.this.data = ConvertToColorfulHTMLtext(ReaderEx.this.data);
				scrollToTop();
	}

}
}
