/*
 * Shows the text passed in the "data" extra in an editable body and colours every match of each
 * word the user types into a second field and submits. prepareWord turns the typed word into
 * padded variants, and showText colours each match of each variant. After a short delay showText
 * selects the last match and plays a click. Buttons step the font size through a fixed table and
 * cycle the font face, and both are read from the "settings" preferences at start and written back
 * on pause. A TextToSpeech engine, set up asynchronously through onInit, reads the whole body
 * aloud and is shut down in onDestroy.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class TextReconstructionActivity extends Activity implements View.OnClickListener, TextToSpeech.OnInitListener
{
	
	EditText bodytext; 
	String word;
	String originaltext;
	
	Typeface fontfamily;
	String fontname = "serif";
	boolean showphrasestoo = true;
	double totalscore = 0,score;
	LinearLayout reklam = null;
	String myreading;
	String data;
	ScrollView scrollview = null,meaningscroll=null;

	int flag = 0;
	View addedView;
	AlertDialog showdialog;
	boolean running = true;
	/**
	 * Index into the fontsize table, not a size in sp; the default 9 selects 18 sp.
	 */
	int fontsizeid = 9;

	// font sizes
	int[] fontsize = { 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22,
			23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38,
			39, 40, 41, 42, 43, 44, 45, 50, 55, 60, 65, 70, 75, 80, 85, };

	private static final int ACTIVITY_VIEWSAVED = 10;
	private static final int ACTIVITY_PREFERENCES = 77;
	private static final int VOCABULARY_TEST = 1;
	int lastpos = 0;
	int ftypecounter = 0;
	ArrayList<String> files = null;
	int lastpositiony = 0;
	TextView tvsubmit;
	ImageView textspeech,speech ;
	EditText ettexttyped;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The screen is fixed to portrait and the title bar is removed before setContentView, as
		// requestWindowFeature requires.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.textreconstruction);
	    
	    tvsubmit = (TextView) findViewById(R.id.btnsubmit);
	    tvsubmit.setOnClickListener(this);
	    
	    textspeech = (ImageView) findViewById(R.id.ivTextspeech);
	    textspeech.setOnClickListener(this);
	    
	    ettexttyped = (EditText) findViewById(R.id.ettexttyped);
	    
	    ImageView changefont = (ImageView) findViewById(R.id.ivChangefont);
	    changefont.setOnClickListener(this);

	    ImageView incfontsize = (ImageView) findViewById(R.id.ivIncfontsize);
	    incfontsize.setOnClickListener(this);
	    
	    ImageView decfontsize = (ImageView) findViewById(R.id.ivDecfontsize);
	    decfontsize.setOnClickListener(this);
	    

		scrollview = (ScrollView) findViewById(R.id.scrollview);

		// The engine starts asynchronously; language and speech rate are set later in onInit, once
		// it reports success.
		talker = new TextToSpeech(this, this);

		bodytext = (EditText) findViewById(R.id.bodytext);
	
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(ettexttyped.getWindowToken(), 0);
		data = this.getIntent().getExtras().getString("data");
		// first getting fontsize and font name from preferences
		getFontAttributes();
		// The text is padded with a space on each side, so a word at the very start or end can
		// still match the " word " forms built in prepareWord.
		bodytext.setText(" " + data + " ");

		
	}

	/**
	 * Splits data on the regex in string and returns half the number of pieces, e.g. "a#b#c" split
	 * on "#" gives 3 pieces and so returns 1.
	 */
	private int getNumberofQuestions(String data, String string)
	{
		String temp[] = data.split(string);
		
		return temp.length / 2;
	}

	/**
	 * Writes to the "myprefs" file, while getFontAttributes and saveFontAttributes use the
	 * "settings" file.
	 */
	public void savefontname(String fontname)
	{
		SharedPreferences settings = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("fontname", fontname);
		editor.commit();

	}

	/**
	 * Only the three listed .ttf names are loaded from assets/fonts; "sanserif" gives the built-in
	 * sans serif, and any other name, including "serif", falls back to serif. Only the body text
	 * gets the typeface.
	 */
	private void changeFont(String fontname2)
	{
		if (fontname2.equalsIgnoreCase("comic.ttf")
				||fontname2.equalsIgnoreCase("monocorsiva.ttf")
				|| fontname2.equalsIgnoreCase("tempussans.ttf"))
			fontfamily = Typeface.createFromAsset(getAssets(), "fonts/"
					+ fontname2);
		else if (fontname2.equalsIgnoreCase("sanserif"))
			fontfamily = Typeface.SANS_SERIF;
		else if (fontname2.equalsIgnoreCase("serif"))
			fontfamily = Typeface.SERIF;
		else
			fontfamily = Typeface.SERIF;
		bodytext.setTypeface(fontfamily);
	}


   
	/**
	 * Returns an empty string when no "ftpmaindir" value has been stored.
	 */
	private String getFtpmaindirfromprefs()
	{
		SharedPreferences settings = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
		return settings.getString("ftpmaindir", "");

	}

	  /**
	   * Stops at the last index (44, which is 85 sp), so further taps leave the size unchanged.
	   */
	  private void incrementFontSize()
	    {
		if (fontsizeid < fontsize.length-1)
		{
			fontsizeid++;
			bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsizeid]);
		}

	}
    /**
     * Stops at index 0 (8 sp), so the index never goes negative.
     */
    private void decrementFontSize()
    {
	if (fontsizeid > 0)
	{
		fontsizeid--;
		bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsizeid]);
	}

}
	@Override
	public void onPause()
	{
		super.onPause();
		running = false;
		// Saving on pause means the next time the screen is opened, onCreate restores the same
		// size and font.
		saveFontAttributes();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
	{

		if (item.getItemId() == R.id.menu_about)
		{
			Intent i = new Intent(this, AboutActivity.class);
			startActivity(i);
		}

		// Handle item selection
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * A single punctuation mark is searched as it is. Any other word is searched in 13 forms that
	 * put a space or punctuation on either side, so "in" matches " in." or ",in " but not the "in"
	 * inside "inside". Input that is blank after trimming does nothing.
	 */
	private void prepareWord(String wordtyped)
	{
		String typedword = wordtyped.trim();
		if (typedword.length() == 0)
			return;
		if (typedword.equals(".") || typedword.equals(":")
				|| typedword.equals("?") || typedword.equals(";")
				|| typedword.equals("!") || typedword.equals(","))
		{
			showText(typedword, Color.BLACK);
		} else
		{
			showText(" " + typedword+" ", Color.BLACK);
			showText(" " + typedword+".", Color.BLACK);
			showText(" " + typedword+"?", Color.BLACK);
			showText(" " + typedword+"!", Color.BLACK);
			showText(" " + typedword+",", Color.BLACK);
			showText(" " + typedword+";", Color.BLACK);
			showText(" " + typedword+":", Color.BLACK);
			showText("." + typedword+" ", Color.BLACK);
			showText("!" + typedword+" ", Color.BLACK);
			showText("?" + typedword+" ", Color.BLACK);
			showText(":" + typedword+" ", Color.BLACK);
			showText("," + typedword+" ", Color.BLACK);
			showText(";" + typedword+" ", Color.BLACK);
			
		}
		

	}

	/**
	 * Copies the current text, with the spans already on it, so earlier colouring is kept. It then
	 * adds a colour span to each case-sensitive match, leaving lastpos at the last match. The text
	 * is replaced and a selection scheduled only when at least one match exists.
	 */
	private void showText(final String word, final int color)
	{
		final Spannable s = new SpannableString(bodytext.getText());
		int index = TextUtils.indexOf(s, word);

		// Color every occurrence of the word
		while (index >= 0)
		{
			s.setSpan(new ForegroundColorSpan(color), index, index
					+ word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			lastpos = index;
			index = TextUtils.indexOf(s, word, index + word.length());
		}
		if (TextUtils.indexOf(s, word) >= 0)
		{
			bodytext.setText(s);
			// The Runnable reads the lastpos field when it runs 400 ms later. All the runnables
			// posted by one prepareWord call therefore use the position set by the last matching
			// variant, each with its own word length.
			bodytext.postDelayed(new Runnable()
			{
				public void run()
				{
					
					bodytext.setSelection(lastpos, lastpos + word.length());
					PlayClick();
				}
			}, 400);
		}
	}
	private void PlayClick()
	{
		// Plays the raw click resource through AudioPlayer, after the highlighted word has been
		// selected.
		AudioPlayer ap = new AudioPlayer();
		ap.play(this,R.raw.click,20);
	}
	
	@Override
	public void onClick(View view)
	{

		// Size and speech checks are separate ifs, but the font branch returns early, so a font
		// tap runs nothing else.
		if (view.getId() == R.id.ivIncfontsize)
		{
			incrementFontSize();
		}
		if (view.getId() == R.id.ivDecfontsize)
		{
			decrementFontSize();
		}

		if (view.getId() == R.id.ivChangefont)
		{
			// The counter is incremented before it is used, so the first tap gives index 1
			// (monocorsiva). Taps then go through sanserif, serif and tempussans, and wrap from 4
			// back to 0 (comic). The counter does not follow the font name loaded from
			// preferences.
			ftypecounter++;
			if (ftypecounter > 4)
				ftypecounter = 0;
			if (ftypecounter == 0)
				fontname = "comic.ttf";
			else if (ftypecounter == 1)
				fontname = "monocorsiva.ttf";
			else if (ftypecounter == 2)
				fontname = "sanserif";
			else if (ftypecounter == 3)
				fontname = "serif";
			else if (ftypecounter == 4)
				fontname = "tempussans.ttf";

			changeFont(fontname);

			return;

		}
		if (view.getId() == R.id.ivTextspeech)
		{
		  say(bodytext.getText().toString());
		}
		else if(view.getId()==R.id.btnsubmit)
		{
			prepareWord(ettexttyped.getText().toString());
			// The input field is cleared after each submit, so the next word starts empty.
			ettexttyped.setText("");
		}
	}

	private void AnimateText()
	{
		Animation fadeIn = AnimationUtils.loadAnimation(this,
				R.anim.fade_in2);
		// Attaches the fade_in2 animation to the body and starts it at once.
		bodytext.setAnimation(fadeIn);
		fadeIn.start();
	}

	// Mesaji bir pencerede gosterir
	public void ShowMessage(final String message)
	{

		AlertDialog.Builder distance_dlg = new AlertDialog.Builder(this);

		LayoutInflater mInflater = LayoutInflater.from(this);
		View v = mInflater.inflate(R.layout.popupsettings, null);

		final TextView msg = (TextView) v.findViewById(R.id.promptmessage);
		msg.setText(message);

		distance_dlg.setView(v);
		// The button's listener can stay empty because an AlertDialog closes itself after a button
		// click.
		distance_dlg.setPositiveButton("Kapat",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
					}
				});

		distance_dlg.create().show();

	}

	// Text-To-Speech adaptations
	TextToSpeech talker;

	/**
	 * Works as a toggle: a tap while speaking only stops playback, and otherwise the queue is
	 * flushed and the whole given text is spoken. The parameter carries the text, not an utterance
	 * id.
	 */
	public void say(String utteranceId)
	{
		
		if(talker.isSpeaking()){
			talker.stop();
			
		}
		else{
			talker.stop();
			talker.speak(utteranceId, TextToSpeech.QUEUE_FLUSH, null);
			}
	}
	

	
	public void onInit(int initStatus)
	{

		// On any status other than SUCCESS the engine keeps its default language and rate.
		if (initStatus == TextToSpeech.SUCCESS)
		{

			talker.setLanguage(Locale.US);
			talker.setSpeechRate(0.8f);

		}

	}


	//SharedPreferences Adaptations
	public void getFontAttributes()
	{
		SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
		// Defaults of index 9 and "serif" apply before anything has been saved. The stored index
		// is used directly as a fontsize array index.
		fontsizeid = settings.getInt("fontsizeid", 9);
		fontname = settings.getString("fontname", "serif");
		changeFont(fontname);
		bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsizeid]);
	}
	public void saveFontAttributes()
	{
		SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("fontsizeid", fontsizeid);
		editor.putString("fontname", fontname);
		// commit writes synchronously, so the values are on disk before onPause returns.
		editor.commit();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		running = true;
	}

	@Override
	public void onDestroy()
	{
		if (talker != null)
		{
			// stop and then shutdown release the speech engine created in onCreate.
			talker.stop();
			talker.shutdown();
		}
		super.onDestroy();
	}

}
