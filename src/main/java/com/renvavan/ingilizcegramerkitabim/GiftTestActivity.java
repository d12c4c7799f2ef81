/*
 * Shows one downloaded multiple-choice grammar question, grades the first answer the user taps,
 * and turns later taps into word lookups. onCreate reads the extras, loads the sound volume and
 * starts DownloadFilesTask, whose result goes to prepareAndShowQuestion. That method parses the
 * text, stores correctanswer and explanation, and installs the touch listeners. The first tap on a
 * choice goes to checkAnswer, which then clears clickable; after that, taps on choices, like taps
 * on the body, look up the touched word, first locally and then through DownloadDicFile.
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

public class GiftTestActivity extends Activity implements View.OnClickListener
{
	Context context;

	String sender;
	String suburl;
	String filename = null;

	String correctanswer;
	String explanation;
	TextView incfont;
	TextView decfont;

	/**
	 * Index into fontsize, not a size in sp. The layout's own sizes apply until the first button
	 * press; after one increase from 12 the body gets fontsize[13]=22, the choices fontsize[12]=21
	 * and the explanation fontsize[8]=17.
	 */
	int fontsayaci = 12;
	/**
	 * 32 entries, so the highest index incfontsize can reach is 31.
	 */
	int[] fontsize = { 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19, 20,
			21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40 };
	EditText bodytext;
	EditText choicea;
	EditText choiceb;
	EditText choicec;
	EditText choiced;
	EditText choicee;

	TextView explanationview;
	/**
	 * Stays null until a choice is graded, then keeps the letter of that choice.
	 */
	String selectedanswer = null;

	/**
	 * True until the first answer is graded; checkAnswer then clears it so that later taps on
	 * choices only look up words.
	 */
	boolean clickable = true;
	int soundvolume;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("İngilizce Gramer Kitabım");
		setContentView(R.layout.gifttestsimple);
		context = this;
		setUpVariables();
		Bundle bundle = this.getIntent().getExtras();
		suburl = bundle.getString("url");
		filename = bundle.getString("filename");
		sender = bundle.getString("sender");
		// Sender defaults to "na" when the extra is absent; url and filename have no default.
		if (sender == null)
			sender = "na";

		ImageView exvideo = (ImageView) findViewById(R.id.exvideo);
		exvideo.setVisibility(View.INVISIBLE);
		// The bonus-video icon appears, and becomes clickable, only when the file name contains
		// "bnsv".
		if (filename.contains("bnsv"))
		{
			exvideo.setVisibility(View.VISIBLE);
			exvideo.setOnClickListener(this);
		}

		loadsoundsettings();

		// Runs off the main thread; the question appears only if the download returns non-empty
		// text.
		new DownloadFilesTask().execute("http://www.grammar-files.example/teacher/"
				+ suburl + "/" + filename);
	}

	private void loadsoundsettings()
	{
		SharedPreferences sharedPref = getSharedPreferences(
				"myprefs", Context.MODE_PRIVATE);
		// Falls back to 10 when no volume has been saved.
		soundvolume = sharedPref.getInt("volume", 10);
	}

	private void setUpVariables()
	{
		decfont = (TextView) findViewById(R.id.btnDecrease);
		decfont.setOnClickListener(this);

		incfont = (TextView) findViewById(R.id.btnIncrease);
		incfont.setOnClickListener(this);

		bodytext = (EditText) findViewById(R.id.bodytext);
		bodytext.setCursorVisible(false);

		choicea = (EditText) findViewById(R.id.txtShowA);
		choicea.setCursorVisible(false);
		choicea.setOnClickListener(this);

		choiceb = (EditText) findViewById(R.id.txtShowB);
		choiceb.setCursorVisible(false);
		choiceb.setOnClickListener(this);

		choicec = (EditText) findViewById(R.id.txtShowC);
		choicec.setCursorVisible(false);
		choicec.setOnClickListener(this);

		choiced = (EditText) findViewById(R.id.txtShowD);
		choiced.setCursorVisible(false);
		choiced.setOnClickListener(this);

		choicee = (EditText) findViewById(R.id.txtShowE);
		choicee.setCursorVisible(false);
		choicee.setOnClickListener(this);

		explanationview = (TextView) findViewById(R.id.explanationview);

	}

	// Content format: question text with "A-".."E-" choices, then "{" + answer letter + explanation + "}"
	private void prepareAndShowQuestion(String content)
	{

		// Installs the touch listeners before the choices get their text, so any tap on the shown
		// question is handled.
		SetupTouchables();
		String bodystr, ca, cb, cc, cd, ce;
		// Choices C to E start hidden and are shown below only if the parsed text contains them.
		LinearLayout c = (LinearLayout) findViewById(R.id.clayout);
		c.setVisibility(View.GONE);
		LinearLayout d = (LinearLayout) findViewById(R.id.dlayout);
		d.setVisibility(View.GONE);
		LinearLayout e = (LinearLayout) findViewById(R.id.elayout);
		e.setVisibility(View.GONE);

		// Needs at least one "{"; without one, tmpstring has a single element and reading index 1
		// throws. For "Pick A- go B- went C- gone{BPast tense}" this gives "Pick A- go B- went C-
		// gone" and "BPast tense}".
		String[] tmpstring = content.split("\\{");
		String tmpstring1 = tmpstring[0];
		String tmpstring2 = tmpstring[1];
		// The first character after "{" is the answer letter; in the example correctanswer is "B"
		// and explanation becomes "Past tense".
		correctanswer = tmpstring2.substring(0, 1);
		// The substring drops the last character, expected to be "}"; the replace then removes any
		// "}" still left.
		explanation = tmpstring2.substring(1, tmpstring2.length() - 1);
		explanation = explanation.replace("}", "");

		// Splits at every "A-" to "E-" marker anywhere in the text, so the body must not contain
		// those markers. The example gives ["Pick ", "go", "went", "gone"], length 4, so C is
		// shown and D and E stay hidden.
		Pattern pt = Pattern.compile("(A-|B-|C-|D-|E-)");
		String[] secilenler = pt.split(tmpstring1);

		bodystr = secilenler[0];
		ca = secilenler[1].trim();
		cb = secilenler[2].trim();

		cc = null;
		cd = null;
		ce = null;

		if (secilenler.length > 3)
		{
			cc = secilenler[3].trim();
			c.setVisibility(View.VISIBLE);
		}

		if (secilenler.length > 4)
		{
			cd = secilenler[4].trim();
			d.setVisibility(View.VISIBLE);
		}
		if (secilenler.length > 5)
		{
			ce = secilenler[5].trim();
			e.setVisibility(View.VISIBLE);
		}

		bodytext.setText(bodystr);
		choicea.setText(ca);
		choiceb.setText(cb);
		choicec.setText(cc);
		choiced.setText(cd);
		choicee.setText(ce);

	}

	private void SetupTouchables()
	{
		bodytext.setCursorVisible(false);
		// Each listener passes the event to the view's own handling, hides the soft keyboard and
		// acts only on ACTION_UP. Returning true consumes the event; the body always looks up the
		// touched word.
		bodytext.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null)
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					lookUpMeaning(et);
				}
				return true;
			}
		});

		choicea.setCursorVisible(false);
		// Choice listeners route to checkAnswer, which grades the first tap and turns any later
		// tap into a lookup.
		choicea.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null)
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				if (event.getAction() == MotionEvent.ACTION_UP)
				{

					checkAnswer(et);
				}
				return true;
			}
		});

		choiceb.setCursorVisible(false);
		choiceb.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null)
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					checkAnswer(et);
				}
				return true;
			}
		});

		choicec.setCursorVisible(false);
		choicec.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null)
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					checkAnswer(et);
				}
				return true;
			}
		});

		choiced.setCursorVisible(false);
		choiced.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null)
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					checkAnswer(et);
				}
				return true;
			}
		});

		choicee.setCursorVisible(false);
		choicee.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null)
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					checkAnswer(et);
				}
				return true;
			}
		});
	}

	/**
	 * Grades only once: the tapped choice turns green or red and plays the matching buzzer at the
	 * saved volume. The correct choice is also painted green, so a wrong pick shows both colours.
	 */
	private void checkAnswer(EditText edittext)
	{
		if (clickable)
		{
			// The explanation is shown whether or not the pick is correct.
			explanationview.setText(explanation);
			int tmid = edittext.getId();
			// Maps the tapped view's id to its letter; the five ids cover every choice that has a
			// listener.
			if (tmid == R.id.txtShowA)
				selectedanswer = "A";

			if (tmid == R.id.txtShowB)
				selectedanswer = "B";

			if (tmid == R.id.txtShowC)
				selectedanswer = "C";

			if (tmid == R.id.txtShowD)
				selectedanswer = "D";

			if (tmid == R.id.txtShowE)
				selectedanswer = "E";

			AudioPlayer player = new AudioPlayer();
			if (selectedanswer.equalsIgnoreCase(correctanswer))
			{
				edittext.setBackgroundColor(getMyGreen());
				player.play(this, R.raw.correctbuzzer, soundvolume);
			} else
			{
				edittext.setBackgroundColor(getMyRed());
				player.play(this, R.raw.wrongbuzzer, soundvolume);
			}

			// Compared case-insensitively, so a lower-case answer letter in the file still marks
			// the right choice.
			if (correctanswer.equalsIgnoreCase("A"))
			{
				choicea.setBackgroundColor(getMyGreen());
			} else if (correctanswer.equalsIgnoreCase("B"))
			{
				choiceb.setBackgroundColor(getMyGreen());
			} else if (correctanswer.equalsIgnoreCase("C"))
			{
				choicec.setBackgroundColor(getMyGreen());
			} else if (correctanswer.equalsIgnoreCase("D"))
			{
				choiced.setBackgroundColor(getMyGreen());
			} else if (correctanswer.equalsIgnoreCase("E"))
			{
				choicee.setBackgroundColor(getMyGreen());
			}

			clickable = false;
		} else
		{
			lookUpMeaning(edittext);
		}

	}

	private void lookUpMeaning(EditText et)
	{
		// A null result means the local lookup found nothing, so the word is fetched from the
		// network instead.
		String selected = lookupSelected.LookUpMeaning(this, et);
		if (selected == null)
		{
			lookUpNet(et);
		} else
		{
			// The match is split on ":" and only its first two fields are kept, e.g. "go:gitmek:x"
			// becomes "go:gitmek" before colouring.
			String[] cols = selected.split("\\:");
			String myword = cols[0] + ":" + cols[1].toString();
			String coloredstring = utils.ConvertWordToColorfulHTML(myword);
			explanationview.setText(Html.fromHtml(coloredstring));
		}
	}

	/**
	 * Returns silently with no network, no active word or an empty word.
	 */
	private void lookUpNet(EditText et)
	{
		if (!utils.isNetworkAvailable(this))
			return;

		String word = utils.getActiveWord(et);
		if (word == null)
			return;

		if (word.length() < 1)
			return;

		// Loads the glossary file for the word's first letter, e.g. "went" gives
		// ".../glossary/W.txt". Locale.ENGLISH keeps "i" from becoming the dotted "İ" under a
		// Turkish default locale.
		new DownloadDicFile().execute("http://www.grammar-files.example/glossary/"
				+ word.substring(0, 1).toUpperCase(Locale.ENGLISH) + ".txt", word);
	}

	private void incfontsize()
	{
		// Stops at index 31, the last entry, so fontsize[fontsayaci] never runs past the array.
		if (fontsayaci < (fontsize.length - 1))
		{
			fontsayaci++;
			bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci]);

			choicea.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			choiceb.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			choicec.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			choiced.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			choicee.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			explanationview.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 5]);
		}
	}

	private void decfontsize()
	{
		// Stops once the index is 5, so fontsayaci - 5 is never below 0 and the explanation's
		// smallest size is fontsize[0]=8.
		if (fontsayaci > 5)
		{
			fontsayaci--;
			bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci]);
			choicea.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			choiceb.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			choicec.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			choiced.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			choicee.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			explanationview.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 5]);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();

	}

	private void gotoVideoActivity(String tmpdir, String tmpfile)
	{

		Intent intent = new Intent(this, VideoPlayerActivity.class);
		Bundle bundle = new Bundle();
		// Swaps the extension, e.g. "x_bnsv.txt" becomes "x_bnsv.mp4", under a fixed subdirectory
		// and in portrait.
		String targetfile = tmpfile.replace(".txt", ".mp4");
		bundle.putString("subdir", "teacher/bonusvideos");
		bundle.putString("filename", targetfile);
		bundle.putString("orient", "portrait");
		bundle.putString("readinglevel", "nolevel");
		intent.putExtras(bundle);
		startActivity(intent);

	}

	/**
	 * Downloads only urls[0]; a null or empty result leaves the screen without a question.
	 */
	private class DownloadFilesTask extends AsyncTask<String, String, String>
	{

		@Override
		protected String doInBackground(String... urls)
		{
			String strcontent = utils
					.downloadRemoteTextFileContent(urls[0]);
			return strcontent;
		}

		@Override
		protected void onPostExecute(String result)
		{
			if (!TextUtils.isEmpty(result))
			{
				prepareAndShowQuestion(result);
			}
		}

	}

	/**
	 * Joins the file content and the word with "*" because onPostExecute receives a single string;
	 * that combined string goes to lookupSelected.lookUpNet.
	 */
	private class DownloadDicFile extends AsyncTask<String, String, String>
	{

		@Override
		protected String doInBackground(String... params)
		{
			String url = params[0];
			String word = params[1];
			String dicfilecontent = utils.downloadRemoteTextFileContent(url);
			// A failed download returns null, and onPostExecute then changes nothing.
			if (dicfilecontent != null)
				return dicfilecontent + "*" + word;
			else
				return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			if (result != null)
			{
				String selectedmeaning = lookupSelected.lookUpNet(context,
						result);
				if (selectedmeaning != null)
				{
					String[] cols = selectedmeaning.split("\\:");
					String myword = cols[0] + ":" + cols[1].toString();
					String coloredstring = utils
							.ConvertWordToColorfulHTML(myword);
					explanationview.setText(Html.fromHtml(coloredstring));
				}
			}
		}

	}

	private int getMyGreen()
	{
		// Alpha 150 of 255 keeps the highlight translucent over the choice text.
		return Color.argb(150, 100, 255, 100);
	}

	private int getMyRed()
	{
		return Color.argb(150, 255, 100, 100);
	}

	/**
	 * Choices also register this listener, but their ids match no branch here, so only the font
	 * buttons and the video icon act; answers are handled by the touch listeners.
	 */
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btnDecrease)
			decfontsize();

		else if (v.getId() == R.id.btnIncrease)
			incfontsize();

		else if (v.getId() == R.id.exvideo)
			gotoVideoActivity("aaa", filename);
	}
}
