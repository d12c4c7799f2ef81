/*
 * Runs a multiple-choice quiz screen. onCreate wires the question view and five choice views, then
 * starts DownloadFilesTask, whose result (or a bundled asset when the download comes back empty)
 * getNewTest parses into mtest. ShowItNow loads the question at counter, and ShowRecord splits its
 * body into question text and up to five choices, showing only the non-empty ones. A choice click
 * compares the selected letter with the correct one, colours the views, updates testcounter and
 * correctcount and locks the question, while the navigation clicks move counter and redraw. Font,
 * colour, background, sound and animation settings come from SharedPreferences, and several
 * helpers save quiz text or answer history under the /renvavan folders on external storage.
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
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Random;

/**
 * Implements the list-item, click and text-to-speech init callbacks itself; onClick dispatches on
 * view id, and onInit is left empty.
 */
public class WordTestActivity extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener,
		TextToSpeech.OnInitListener {

	/**
	 * Row containers for choices A to E; each row is shown together with its TextView only when
	 * that choice has text.
	 */
	LinearLayout alayout, blayout, clayout, dlayout, elayout;
	Wordtest mtest;
	Wordquestion currentrecord;
	Context context;
	TextView btnscore, tv, showa, showb, showc, showd, showe, btnQno,
			incfont, decfont, btnvisit;
	int lasttestpos;
	String mymessage, recordinfo, filename;
	String data, subdir;
	/**
	 * Serves both as the request code for the settings screen and as the prefix of preference
	 * keys, so the font size key becomes 10fontsz.
	 */
	private static final int ACTIVITY_VIEWSAVED = 10;
	private static final int EDIT_RECORD = 666;
	private static final int GENERAL_SETTINGS = 222;
	private static final int TESTBACKGROUND_SELECTION = 4;
	ImageView nextmessage, previousmessage, loadfile;
	Button btnLongman, btnOxford;
	TableLayout tlScrolldata;
	LinearLayout mainbk;
	/**
	 * Text of the correct choice, recomputed in ShowRecord for each quiz question, with its first
	 * two characters dropped when it is longer than three.
	 */
	String correctanswerAsText = "";
	ScrollView myscroll;
	String score = "", body = null;
	ArrayList<String> files = new ArrayList<String>();
	String sourcepath = null;
	/**
	 * Size in sp used only by changeFontSize.
	 */
	int myfontsize = 20;
	/**
	 * Sound file names filled only by loadSoundFiles; while a list is null or empty, the random
	 * pickers fall back to a fixed name.
	 */
	ArrayList<String> goodsounds = null;
	ArrayList<String> badsounds = null;
	String selectedbackground = null;

	/**
	 * A single player replaced on each answer click: the previous one is released before a new one
	 * is created, and onDestroy releases the last one.
	 */
	MediaPlayer mp = null;
	HorizontalScrollView hsv;
	int rowid = 0;
	/**
	 * counter is the zero-based index of the shown question; testcounter counts answer clicks and
	 * correctcount the correct ones, and both feed calculateScore.
	 */
	int counter = 0, recordno = 0, correctcount = 0, testcounter = 0;
	ArrayAdapter<String> fileListAdapter;

	AlertDialog mydialog;

	/**
	 * Question body as read from the test, before the answer and choices are cut out; addToMyfile
	 * saves this untouched form.
	 */
	String originalmessage = null, sender = null;

	/**
	 * Index into fontsize, starting at 13, which is 18 sp; the question uses this entry and the
	 * choices the entry below it.
	 */
	int fontsayaci = 13;

	/**
	 * Ascending sizes in sp, 36 entries with 13 absent, so indexes run from 0 (4 sp) to 35 (40
	 * sp).
	 */
	int[] fontsize = { 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19,
			20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36,
			37, 38, 39, 40, };

	String selectedAnswer = null;

	/**
	 * Read from the animaterecord preference in onCreate; true selects rotate and translate
	 * animations, false a plain fade-in.
	 */
	boolean cananimate = false;

	/**
	 * Sets up views and listeners, then starts the download; mtest stays null until
	 * DownloadFilesTask finishes.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Must come before setContentView, since window features can't be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.wordtestviewm);
		setTitle("\u0130ngilizce Gramer Kitab\u0131m - Deniz KAYA");

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		context = this;
		body = "everybody";
		counter = 0;
		previousmessage = (ImageView) findViewById(R.id.previousmessage);
		previousmessage.setOnClickListener(this);
		nextmessage = (ImageView) findViewById(R.id.nextmessage);
		nextmessage.setOnClickListener(this);
		hsv = (HorizontalScrollView) findViewById(R.id.hsv);

		tv = (TextView) findViewById(R.id.txtMessage);
		// Applies saved font size and colours from the mytest preferences; the five choice views
		// get the same treatment below.
		LoadPreferences(tv, ACTIVITY_VIEWSAVED, "mytest");

		btnscore = (TextView) findViewById(R.id.btnScore);

		checkAnimation();

		btnQno = (TextView) findViewById(R.id.btnQno);
		btnQno.setOnClickListener(this);

		incfont = (TextView) findViewById(R.id.incfont);
		incfont.setOnClickListener(this);

		decfont = (TextView) findViewById(R.id.decfont);
		decfont.setOnClickListener(this);

		myscroll = (ScrollView) findViewById(R.id.myscroll);

		alayout = (LinearLayout) findViewById(R.id.alayout);
		blayout = (LinearLayout) findViewById(R.id.blayout);
		clayout = (LinearLayout) findViewById(R.id.clayout);
		dlayout = (LinearLayout) findViewById(R.id.dlayout);
		elayout = (LinearLayout) findViewById(R.id.elayout);

		showa = (TextView) findViewById(R.id.txtShowA);
		LoadPreferences(showa, ACTIVITY_VIEWSAVED, "mytest");
		showa.setOnClickListener(this);

		showb = (TextView) findViewById(R.id.txtShowB);
		LoadPreferences(showb, ACTIVITY_VIEWSAVED, "mytest");
		showb.setOnClickListener(this);

		showc = (TextView) findViewById(R.id.txtShowC);
		showc.setOnClickListener(this);
		LoadPreferences(showc, ACTIVITY_VIEWSAVED, "mytest");

		showd = (TextView) findViewById(R.id.txtShowD);
		showd.setOnClickListener(this);
		LoadPreferences(showd, ACTIVITY_VIEWSAVED, "mytest");

		showe = (TextView) findViewById(R.id.txtShowE);
		showe.setOnClickListener(this);
		LoadPreferences(showe, ACTIVITY_VIEWSAVED, "mytest");

		mainbk = (LinearLayout) findViewById(R.id.mainbk);

		tv.setTypeface(Typeface.SERIF, Typeface.NORMAL);
		showa.setTypeface(Typeface.SERIF, Typeface.NORMAL);
		showb.setTypeface(Typeface.SERIF, Typeface.NORMAL);
		showc.setTypeface(Typeface.SERIF, Typeface.NORMAL);
		showd.setTypeface(Typeface.SERIF, Typeface.NORMAL);
		showe.setTypeface(Typeface.SERIF, Typeface.NORMAL);
		// Hides everything until the test is loaded; ShowRecord only ever makes views visible, so
		// it relies on this reset having run.
		allInvisible();

		// The launching intent has to carry extras holding subdir and filename.
		Bundle extras = getIntent().getExtras();
		subdir = extras.getString("subdir");
		filename = extras.getString("filename");

		// Fetches the test text off the main thread; loading and the first display happen in
		// onPostExecute, not here.
		new DownloadFilesTask().execute("http://www.quizfiles.example/quizdata/"
				+ subdir + "/" + filename);

	}

	/**
	 * Parses data with Wordtest.Load under the current filename, resets the session score and
	 * shows the question at counter. A test with fewer than five questions calls finish(), and any
	 * exception from loading or display shows a toast and finishes.
	 */
	private void getNewTest() {
		mtest = new Wordtest(this);
		try {
			mtest = mtest.Load(data, filename);
			if (mtest.getCount() < 5)
				finish();
			// Scores restart with each loaded test, but counter is left as the caller set it.
			testcounter = 0;
			correctcount = 0;
			setMainbkactivecolor();
			selectedbackground = getPreferredBackground();
			ShowItNow();
			updateQno();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Can't load test", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	/**
	 * Shows msg in an inflated prompt layout; the positive button cuts the test down to wrongly
	 * answered questions through showMistakes, and the negative one only closes the dialog.
	 */
	public void DialogEndTest(Context context, String msg) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		LayoutInflater li = LayoutInflater.from(context);
		View dialogView = li.inflate(R.layout.messageprompt, null);
		TextView lbl;

		lbl = (TextView) dialogView.findViewById(R.id.promptmessage);
		lbl.setText(msg);

		alertDialog.setView(dialogView);
		alertDialog.setPositiveButton("Show mistakes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						showMistakes();

					}
				});

		alertDialog.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		AlertDialog dialog = alertDialog.create();
		dialog.show();

	}

	/**
	 * Puts the question text on the clipboard and also offers it to other apps through a share
	 * chooser, parsed from HTML and typed as text/html.
	 */
	private void copyToClipBoard() {
		ClipboardManager cManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		cManager.setText(tv.getText());

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/html");
		sendIntent.putExtra(Intent.EXTRA_TEXT,
				Html.fromHtml(tv.getText().toString()));
		startActivity(Intent.createChooser(sendIntent, "Share using"));
	}

	private void setMainbkactivecolor() {
		mainbk.setBackgroundColor(Color.WHITE);
	}

	private void setMainbkdeadcolor() {
		mainbk.setBackgroundResource(R.drawable.bluegradient);
	}

	private void resetAllChoices() {

		showa.setText("");
		showb.setText("");
		showc.setText("");
		showd.setText("");
		showe.setText("");

	}

	/**
	 * Reads the question at counter from mtest; counter has to lie between 0 and getCount()-1,
	 * which the navigation handlers maintain.
	 */
	private void getNewRecord() {
		currentrecord = mtest.getQuestion(counter);
		mymessage = currentrecord.getBody();
	}

	/**
	 * Turns the current body into the display. For quiz bodies it stores an embedded answer on the
	 * record, fills and shows each non-empty choice, and cuts the choices out of the question text
	 * before finalDisplay renders it; non-quiz bodies go straight to backgrounds and rendering.
	 */
	private void ShowRecord() {

		// Saved before any stripping so the full body stays available to addToMyfile.
		originalmessage = mymessage;

		resetAllChoices();
		if (utils.isMessageAQuiz(mymessage)) {
			// The answer is stored on the record so that the click handling and setAnsweredState
			// can compare against it, and it is taken off the body before the choices are cut.
			if (utils.existAnswer(mymessage)) {
				currentrecord.setCorrectanswer(utils.extractAnswer(mymessage));
				mymessage = utils.removeAnswer(mymessage);
			}

			// Each choice is the text utils.cutChoice returns for this letter and the next one,
			// trimmed and with its letter-dash prefix removed; E is cut up to F.
			String choicea = utils.cutChoice(mymessage, 'A', 'B').trim()
					.replace("A-", "");
			showa.setText(choicea);

			String choiceb = utils.cutChoice(mymessage, 'B', 'C').trim()
					.replace("B-", "");
			showb.setText(choiceb);

			String choicec = utils.cutChoice(mymessage, 'C', 'D').trim()
					.replace("C-", "");
			showc.setText(choicec);

			String choiced = utils.cutChoice(mymessage, 'D', 'E').trim()
					.replace("D-", "");
			showd.setText(choiced);

			String choicee = utils.cutChoice(mymessage, 'E', 'F').trim()
					.replace("E-", "");
			showe.setText(choicee);

			tv.setVisibility(View.VISIBLE);
			// Only choices with text are shown, so a four-choice question leaves the E row hidden
			// from allInvisible.
			if (showa.getText().toString().length() > 0) {
				showa.setVisibility(View.VISIBLE);
				alayout.setVisibility(View.VISIBLE);
			}

			if (showb.getText().toString().length() > 0) {
				showb.setVisibility(View.VISIBLE);
				blayout.setVisibility(View.VISIBLE);
			}

			if (showc.getText().toString().length() > 0) {
				showc.setVisibility(View.VISIBLE);
				clayout.setVisibility(View.VISIBLE);
			}

			if (showd.getText().toString().length() > 0) {
				showd.setVisibility(View.VISIBLE);
				dlayout.setVisibility(View.VISIBLE);
			}

			if (showe.getText().toString().length() > 0) {
				showe.setVisibility(View.VISIBLE);
				elayout.setVisibility(View.VISIBLE);
			}

			// getCorrectAnswerAsText reads the choice texts back from the views, so it has to run
			// after they are filled.
			mymessage = utils.cutoutAllChoices(mymessage);
			correctanswerAsText = getCorrectAnswerAsText();
		}

		// here we set the colours
		getFancybackground();

		// Rendering, the position label and the score are refreshed for every body, quiz or not.
		finalDisplay();
		updateQno();
		updateScore();

		// The same flag choice as in onClick: rotation when animations are enabled, otherwise a
		// fade-in.
		if (cananimate)
			animateAll();
		else
			fadeinAll();

	}

	/**
	 * Maps the stored answer letter, in any case, to the text of that choice view; an unknown
	 * letter gives an empty string.
	 */
	private String getCorrectAnswerAsText() {
		String res = "";

		if (currentrecord.getCorrectanswer().equalsIgnoreCase("A"))
			res = showa.getText().toString();
		else if (currentrecord.getCorrectanswer().equalsIgnoreCase("B"))
			res = showb.getText().toString();
		else if (currentrecord.getCorrectanswer().equalsIgnoreCase("C"))
			res = showc.getText().toString();
		else if (currentrecord.getCorrectanswer().equalsIgnoreCase("D"))
			res = showd.getText().toString();
		else if (currentrecord.getCorrectanswer().equalsIgnoreCase("E"))
			res = showe.getText().toString();
		else
			res = "";

		// Longer texts lose their first two characters, so a six-character choice keeps its last
		// four; texts of three or fewer characters are kept whole.
		if (res.length() > 3)
			res = res.substring(2, res.length());

		return res;

	}

	/**
	 * Shows 0% before any answer, otherwise the rounded percentage from calculateScore.
	 */
	private void updateScore() {
		if (testcounter == 0 && correctcount == 0)
			btnscore.setText("0%");
		else {
			score = calculateScore();
			btnscore.setText(score + "%");

		}
	}

	/**
	 * Renders mymessage through Html.fromHtml, either via utils.tryToConvertToHtml for fancy text
	 * or by turning carriage returns and line feeds into br tags, since HTML parsing would
	 * otherwise fold them into spaces.
	 */
	private void finalDisplay() {

		mymessage = mymessage.trim();
		// Spaces are put around every > before parsing, so a>b becomes a > b.
		mymessage = mymessage.replace(">", " > ");
		if (utils.isFancyText(mymessage)) {

			mymessage = utils.tryToConvertToHtml(mymessage);

			tv.setText(Html.fromHtml(mymessage));

		} else {
			mymessage = mymessage.replaceAll("\\r", "<br/>").replaceAll("\\n",
					"<br/>");

			tv.setText(Html.fromHtml(mymessage));

		}
		// Returns to the top so a long previous question doesn't leave the new one scrolled down.
		tv.scrollTo(0, 0);

		// The title ends with the total character count of the question and all five choices.
		setTitle("Bardas. Deniz KAYA  "
				+ String.valueOf(tv.length() + showa.length()
						+ showb.length() + showc.length() + showd.length()
						+ showe.length()));
	}

	/**
	 * Fills the good and bad sound name lists from two folders on external storage; until this
	 * runs, both lists stay null.
	 */
	private void loadSoundFiles() {
		goodsounds = new ArrayList<String>();
		goodsounds.addAll(utils.getFilesFromSdCard("/renvavan/correctsounds"));

		badsounds = new ArrayList<String>();
		badsounds
				.addAll(utils.getFilesFromSdCard("/renvavan/incorrectsounds"));

	}

	/**
	 * Looks up the drawable named by the testbk preference (default bk19) and applies it to the
	 * question and every choice view, replacing any highlight colour. An unknown name resolves to
	 * id 0, which leaves the views without a background.
	 */
	private void getFancybackground() {
		selectedbackground = getPreferredBackground();
		int resId = getApplicationContext().getResources().getIdentifier(
				selectedbackground, "drawable",
				"com.renvavan.ingilizcegramerkitabim");
		tv.setBackgroundResource(resId);
		showa.setBackgroundResource(resId);
		showb.setBackgroundResource(resId);
		showc.setBackgroundResource(resId);
		showd.setBackgroundResource(resId);
		showe.setBackgroundResource(resId);
	}

	/**
	 * Read from myprefs with defaults 0 and phrasal_verbs.
	 */
	private int getRecordNoFromPrefs() {
		return getSharedPreferences("myprefs", 0).getInt("recordno", 0);
	}

	private String getFilenameFromPrefs() {
		return getSharedPreferences("myprefs", 0).getString("filename",
				"phrasal_verbs");
	}

	private String getPreferredBackground() {
		return getSharedPreferences("myprefs", 0).getString("testbk", "bk19");

	}

	/**
	 * Hides the question and every choice row; callers run it before ShowItNow because ShowRecord
	 * only makes views visible.
	 */
	private void allInvisible() {

		tv.setVisibility(View.GONE);

		showa.setVisibility(View.GONE);
		alayout.setVisibility(View.GONE);

		showb.setVisibility(View.GONE);
		blayout.setVisibility(View.GONE);

		showc.setVisibility(View.GONE);
		clayout.setVisibility(View.GONE);

		showd.setVisibility(View.GONE);
		dlayout.setVisibility(View.GONE);

		showe.setVisibility(View.GONE);
		elayout.setVisibility(View.GONE);
	}

	/**
	 * Gives all five choices the same semi-transparent base colour (alpha 100 of 255) before a new
	 * highlight is applied.
	 */
	public void setOriginalColors() {

		showa.setBackgroundColor(getOriginalColor());
		showb.setBackgroundColor(getOriginalColor());
		showc.setBackgroundColor(getOriginalColor());
		showd.setBackgroundColor(getOriginalColor());
		showe.setBackgroundColor(getOriginalColor());

	}

	/**
	 * One Animation instance is shared by all the views: the choice texts start it through
	 * startAnimation, while the question and rows only have it attached with setAnimation.
	 */
	public void fadeinAll() {
		Animation myfadeout = AnimationUtils.loadAnimation(this, R.anim.fade_in2);
		tv.setAnimation(myfadeout);
		showa.startAnimation(myfadeout);
		alayout.setAnimation(myfadeout);
		showb.startAnimation(myfadeout);
		blayout.setAnimation(myfadeout);
		showc.startAnimation(myfadeout);
		clayout.setAnimation(myfadeout);
		showd.startAnimation(myfadeout);
		dlayout.setAnimation(myfadeout);
		showe.startAnimation(myfadeout);
		elayout.setAnimation(myfadeout);

	}

	/**
	 * Shares one animation the same way fadeinAll does, but uses the translate animation; onClick
	 * plays it for a wrong answer when animations are on.
	 */
	public void translateanimAll() {
		Animation myfadeout = AnimationUtils.loadAnimation(this, R.anim.custom_anim_translate);
		tv.setAnimation(myfadeout);
		showa.startAnimation(myfadeout);
		alayout.setAnimation(myfadeout);
		showb.startAnimation(myfadeout);
		blayout.setAnimation(myfadeout);
		showc.startAnimation(myfadeout);
		clayout.setAnimation(myfadeout);
		showd.startAnimation(myfadeout);
		dlayout.setAnimation(myfadeout);
		showe.startAnimation(myfadeout);
		elayout.setAnimation(myfadeout);

	}

	/**
	 * Loads the record at counter and redraws it; answered records get their choices disabled so
	 * they can't be answered a second time.
	 */
	private void ShowItNow() {
		getNewRecord();

		// answered questions can't be answered again
		if (currentrecord.getAnswered() == false) {
			enableChoices();
		} else {
			disableChoices();
		}

		// Scrolls the outer view to the top before the new content is drawn.
		myscroll.fullScroll(View.FOCUS_UP);
		ShowRecord();

		// Runs after ShowRecord because its getFancybackground call replaces every choice
		// background, which would otherwise wipe out the red and green marks.
		if (currentrecord.getAnswered())
			setAnsweredState();

	}

	/**
	 * Steps fontsayaci up to at most 35; one step from 13 gives the question 19 sp and the choices
	 * 18 sp, one entry smaller.
	 */
	private void incfontsize() {
		if (fontsayaci < fontsize.length - 1) {
			fontsayaci++;
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);

			showa.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			showb.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			showc.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			showd.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			showe.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);

		}

	}

	/**
	 * Steps down only while fontsayaci is above 8, so the smallest reachable sizes are 12 sp for
	 * the question and 11 sp for the choices.
	 */
	private void decfontsize() {

		if (fontsayaci > 8) {
			fontsayaci--;
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);

			showa.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			showb.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			showc.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			showd.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);
			showe.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					fontsize[fontsayaci - 1]);

		}

	}

	/**
	 * Writes under the key 10fontsz in the myprefs file.
	 */
	public void savefontsize(int fontsize) {
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);
		SharedPreferences.Editor edt = prefs.edit();
		edt.putInt(String.valueOf(ACTIVITY_VIEWSAVED) + "fontsz", fontsize);
		edt.commit();
	}

	public void savefontname(String fontname) {
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);
		SharedPreferences.Editor edt = prefs.edit();
		edt.putString(String.valueOf(ACTIVITY_VIEWSAVED) + "fontname", fontname);
		edt.commit();
	}

	/**
	 * Attaches one rotate animation to the question and to each choice and row that has text;
	 * empty choices stay hidden and get no animation.
	 */
	public void animateAll() {
		Animation myrotate;
		
		myrotate = AnimationUtils.loadAnimation(this, R.anim.custom_anim_rotate);
		
		tv.setAnimation(myrotate);

		if (showa.getText().length() > 0) {
			showa.setAnimation(myrotate);
			alayout.setAnimation(myrotate);
		}
		if (showb.getText().length() > 0) {
			showb.setAnimation(myrotate);
			blayout.setAnimation(myrotate);
		}

		if (showc.getText().length() > 0) {
			showc.setAnimation(myrotate);
			clayout.setAnimation(myrotate);
		}

		if (showd.getText().length() > 0) {
			showd.setAnimation(myrotate);
			dlayout.setAnimation(myrotate);
		}

		if (showe.getText().length() > 0) {
			showe.setAnimation(myrotate);
			elayout.setAnimation(myrotate);
		}

	}

	private void changeFontSize() {
		tv.setTextSize(myfontsize);

		showa.setTextSize(myfontsize);
		showb.setTextSize(myfontsize);
		showc.setTextSize(myfontsize);
		showd.setTextSize(myfontsize);
		showe.setTextSize(myfontsize);

	}

	/**
	 * Switches to the file at the clicked position in files, resets position and scores, reloads,
	 * then dismisses mydialog, which has to be assigned before any list click arrives.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		filename = files.get(position);
		body = "";
		counter = 0;
		testcounter = 0;
		correctcount = 0;

		if (filename != null)
			getNewTest();
		mydialog.dismiss();

	}

	/**
	 * Navigation and font buttons are handled first, each returning early, and any id other than
	 * the five choices is ignored. A choice click records the letter, scores it, highlights the
	 * views and plays a sound when enabled, then marks the record answered, writes it back to
	 * mtest and disables all choices.
	 */
	@Override
	public void onClick(View view) {

		// we handle clicks
		if (view.getId() == R.id.nextmessage) {
			// Next stops at the last question, getCount()-1, and does nothing before a test is
			// loaded; previous stops at index 0.
			if (mtest != null && counter < mtest.getCount() - 1) {
				counter++;
				allInvisible();
				ShowItNow();
			}
			return;

		}

		if (view.getId() == R.id.previousmessage) {
			if (counter > 0) {
				counter--;
				allInvisible();
				ShowItNow();
			}

			return;

		}

		if (view.getId() == R.id.decfont) {
			decfontsize();
			return;
		}

		if (view.getId() == R.id.incfont) {
			incfontsize();
			return;
		}

		if (view.getId() == R.id.txtShowA)
			currentrecord.setSelectedanswer("A");
		else if (view.getId() == R.id.txtShowB)
			currentrecord.setSelectedanswer("B");
		else if (view.getId() == R.id.txtShowC)
			currentrecord.setSelectedanswer("C");
		else if (view.getId() == R.id.txtShowD)
			currentrecord.setSelectedanswer("D");
		else if (view.getId() == R.id.txtShowE)
			currentrecord.setSelectedanswer("E");
		else
			return;

		// Each click replaces the player, releasing the previous one first so that at most one is
		// held.
		if (mp != null)
			mp.release();
		mp = new MediaPlayer();
		// The comparison ignores case and any surrounding spaces on the stored answer, so a stored
		// " b " matches a selected B.
		if (currentrecord.getSelectedanswer().equalsIgnoreCase(
				currentrecord.getCorrectanswer().trim())) {
			// Both counters grow on a correct answer, so 3 correct out of 4 clicks gives 75
			// through calculateScore.
			testcounter++;
			setOriginalColors();
			getFancybackground();
			view.setBackgroundColor(getMyGreen());
			if (cananimate)
				animateAll();
			else
				fadeinAll();

			correctcount++;
			score = calculateScore();
			if (checkSoundFx())
				utils.audioPlayer(
						"/sdcard/renvavan/correctsounds/"
								+ getRandomGoodSound(), mp);

		} else {
			// A wrong answer counts only toward testcounter; the clicked view turns red and the
			// correct letter's view turns green.
			testcounter++;
			setOriginalColors();
			getFancybackground();
			view.setBackgroundColor(getMyRed());
			score = calculateScore();

			if (cananimate)
				translateanimAll();
			else
				fadeinAll();

			if (currentrecord.getCorrectanswer().equals("A"))
				showa.setBackgroundColor(getMyGreen());

			if (currentrecord.getCorrectanswer().equals("B"))
				showb.setBackgroundColor(getMyGreen());

			if (currentrecord.getCorrectanswer().equals("C"))
				showc.setBackgroundColor(getMyGreen());

			if (currentrecord.getCorrectanswer().equals("D"))
				showd.setBackgroundColor(getMyGreen());

			if (currentrecord.getCorrectanswer().equals("E"))
				showe.setBackgroundColor(getMyGreen());

			if (checkSoundFx())
				utils.audioPlayer(
						"/sdcard/renvavan/incorrectsounds/"
								+ getRandomBadSound(), mp);

		}

		updateScore();

		// Marked answered and stored back, so returning to it with next or previous restores the
		// locked, coloured state through ShowItNow.
		currentrecord.setAnswered(true);
		mtest.updateRecord(counter, currentrecord);

		disableChoices();
	}

	/**
	 * Classes each question of mtest as not answered, correct or incorrect by its selected answer,
	 * and formats the three totals with the session score, one per line.
	 */
	private String getReport() {
		String res = "";

		int areacounter = 0;
		int totalNotAnswered = 0;

		int totaCorrect = 0;
		int totaIncorrect = 0;

		areacounter = mtest.getCount();

		for (int i = 0; i < areacounter; i++) {
			Wordquestion question = mtest.getQuestion(i);

			if (question.getSelectedanswer() == "")
				totalNotAnswered++;
			else if (question.getSelectedanswer() != ""
					&& question.getSelectedanswer().equalsIgnoreCase(
							question.getCorrectanswer()))
				totaCorrect++;
			else
				totaIncorrect++;

		}

		res = "Correct :  " + totaCorrect + "\n" + "Incorrect :  "
				+ totaIncorrect + "\n" + "Not answered :  " + totalNotAnswered
				+ "\n" + "Score :  " + calculateScore();

		return res;
	}

	/**
	 * Replaces the test's contents with only the wrongly answered questions and restarts at the
	 * first one; when there are none, mtest and the view stay as they are.
	 */
	private void showMistakes() {
		MergeTest errortest = new MergeTest(this);
		int areacounter = 0;
		areacounter = mtest.getCount();

		for (int i = 0; i < areacounter; i++) {
			Wordquestion question = mtest.getQuestion(i);

			if (question.getSelectedanswer() != ""
					&& !question.getSelectedanswer().equalsIgnoreCase(
							question.getCorrectanswer()))
				errortest.add(question);

		}

		// mtest is emptied and refilled in errortest's order, and counter goes back to 0 because
		// the old index may exceed the smaller count.
		if (errortest.getCount() > 0) {
			// recreate mtest

			mtest.Clear();
			areacounter = errortest.getCount();
			for (int i = 0; i < areacounter; i++) {
				Wordquestion question = new Wordquestion();
				question = errortest.getQuestion(i);
				mtest.add(question);
			}
			// recreate counter
			counter = 0;
			allInvisible();
			ShowItNow();
		}

	}

	/**
	 * Stores the address under the key url in myprefs.
	 */
	private void SaveUrl(String url) {
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);
		SharedPreferences.Editor edt = prefs.edit();
		edt.putString("url", url);

		edt.commit();
	}

	/**
	 * Returns the marker text Blank word for an empty subject; otherwise it builds a Wikipedia
	 * article address with extensionLang as the language subdomain and subject as the page path.
	 */
	private String getCapitalUrl(String subject, String extensionLang) {
		String mybaseurl, myurl;

		if (subject.length() == 0)
			return "Blank word";

		mybaseurl = "http://";
		myurl = mybaseurl + extensionLang + ".wikipedia.org/wiki/" + subject;

		return myurl;
	}

	/**
	 * Red goes onto the selected letter first and green onto the correct one after, so when both
	 * are the same letter the view ends up green.
	 */
	private void setAnsweredState() {
		// selected answer in red, correct answer in green
		if (currentrecord.getSelectedanswer().equalsIgnoreCase("A"))
			showa.setBackgroundColor(getMyRed());

		if (currentrecord.getSelectedanswer().equalsIgnoreCase("B"))
			showb.setBackgroundColor(getMyRed());

		if (currentrecord.getSelectedanswer().equalsIgnoreCase("C"))
			showc.setBackgroundColor(getMyRed());

		if (currentrecord.getSelectedanswer().equalsIgnoreCase("D"))
			showd.setBackgroundColor(getMyRed());

		if (currentrecord.getSelectedanswer().equalsIgnoreCase("E"))
			showe.setBackgroundColor(getMyRed());

		if (currentrecord.getCorrectanswer().equalsIgnoreCase("A"))
			showa.setBackgroundColor(getMyGreen());

		if (currentrecord.getCorrectanswer().equalsIgnoreCase("B"))
			showb.setBackgroundColor(getMyGreen());

		if (currentrecord.getCorrectanswer().equalsIgnoreCase("C"))
			showc.setBackgroundColor(getMyGreen());

		if (currentrecord.getCorrectanswer().equalsIgnoreCase("D"))
			showd.setBackgroundColor(getMyGreen());

		if (currentrecord.getCorrectanswer().equalsIgnoreCase("E"))
			showe.setBackgroundColor(getMyGreen());

	}

	/**
	 * Semi-transparent green, alpha 100 of 255, used for correct choices.
	 */
	private int getMyGreen() {

		return Color.argb(100, 100, 250, 100);

	}

	private int getMyRed() {

		return Color.argb(100, 250, 100, 150);

	}

	private int getOriginalColor() {

		return Color.argb(100, 100, 100, 150);

	}

	/**
	 * Picks a random name from badsounds. Any exception yields missed.mp3, including a null list
	 * before loadSoundFiles runs or an empty list, where nextInt(0) throws.
	 */
	private String getRandomBadSound() {
		String res = null;
		try {
			final int index = new Random().nextInt(badsounds.size());
			res = badsounds.get(index);
		} catch (Exception e) {
			e.printStackTrace();
			res = "missed.mp3";
		}

		return res;
	}

	/**
	 * Same pattern as getRandomBadSound, falling back to clap.mp3.
	 */
	private String getRandomGoodSound() {
		String res = null;
		try {
			final int index = new Random().nextInt(goodsounds.size());
			res = goodsounds.get(index);

		} catch (Exception e) {
			e.printStackTrace();
			res = "clap.mp3";
		}

		return res;

	}

	private String getMyFileName() {
		return getSharedPreferences("myprefs", 0).getString("myfavoritefile",
				"myfavorite");
	}

	/**
	 * Sound effects play only when the testsoundfx preference holds the string true; the default
	 * is false.
	 */
	private boolean checkSoundFx() {
		return getSharedPreferences("myprefs", 0).getString("testsoundfx", "false")
				.equals("true");
	}

	private void checkAnimation() {
		if (getSharedPreferences("myprefs", 0)
				.getString("animaterecord", "false").equals("true"))
			cananimate = true;
		else
			cananimate = false;

	}

	private void disableChoices() {
		showa.setEnabled(false);
		showb.setEnabled(false);
		showc.setEnabled(false);
		showd.setEnabled(false);
		showe.setEnabled(false);

	}

	private void enableChoices() {
		showa.setEnabled(true);
		showb.setEnabled(true);
		showc.setEnabled(true);
		showd.setEnabled(true);
		showe.setEnabled(true);

	}

	/**
	 * Divides correctcount by testcounter as doubles and formats the percentage with an integer
	 * NumberFormat, which rounds, so 2 of 3 gives 66.67 and shows 67. With no answers the division
	 * is 0/0, so the guard returns 0 instead.
	 */
	private String calculateScore() {
		String res = "";
		NumberFormat numformat = NumberFormat.getIntegerInstance();
		double percentage = ((double) correctcount / (double) testcounter) * 100;
		res = numformat.format(percentage);
		if (testcounter == 0 && correctcount == 0)
			res = "0";

		return res;
	}

	/**
	 * Shows the one-based position, so counter 0 in a 20-question test reads 1/20; it needs mtest
	 * to be loaded.
	 */
	private void updateQno() {

		btnQno.setText(String.valueOf(counter + 1) + "/" + mtest.getCount());

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.showsaved_menu, menu);

		return true;
	}

	/**
	 * Both items are passed on to the superclass after being handled.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_resettest:
			ResetTest();
			break;

		case R.id.menu_colorfont:
			goToFontSettings();
			break;

		}

		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Writes the test to filename.doc under /renvavan/mail as numbered question bodies with
	 * answers stripped. With option withanswers, a key follows the questions, each line holding
	 * the question number, a dot and the extracted answer.
	 */
	public void SaveToMail(String option) {
		StringBuilder result = new StringBuilder();
		StringBuilder answers = new StringBuilder();

		result.append(filename);
		result.append("\n");
		result.append("\n");
		result.append("\n");
		answers.append("\n");
		answers.append("\n");

		// These locals shadow the body field; answer keeps its last value across iterations but is
		// only used when the current body has one.
		String body, temp = null, answer = null;
		Boolean answerexist;
		for (int i = 0; i < mtest.getCount(); i++) {
			body = mtest.getQuestion(i).getBody();
			answerexist = utils.existAnswer(body);
			if (answerexist)
				answer = utils.extractAnswer(body);

			if (answerexist)
				body = utils.removeAnswer(body);
			temp = String.valueOf(i + 1) + ". " + body;

			if (answerexist) {
				answers.append(String.valueOf(i + 1) + "." + answer);
				answers.append("\n");
			}

			result.append(temp + "\n");
			result.append("\n");

		}

		if (option.equalsIgnoreCase("withanswers"))// add answers to final
			// result
			result.append(answers);

		utils.SaveTextToSdCard("/renvavan/mail", filename + ".doc",
				result.toString());
		Toast.makeText(WordTestActivity.this, "Data saved to " + filename,
				Toast.LENGTH_SHORT).show();

	}

	/**
	 * Appends the unstripped current question to the favourite file named by the myfavoritefile
	 * preference, putting an ampersand in front when the file already exists to separate it from
	 * earlier entries. It also overwrites the filename field, which onPause then saves as
	 * lastfilename.
	 */
	public void addToMyfile() {
		String body = "";
		filename = getMyFileName();

		try {

			if (utils.doesFileExist("/renvavan/data", filename))
				body = "&" + originalmessage;
			else
				body = originalmessage;

			utils.SaveTextToSdCardAppend("/renvavan/data", filename, body);
			Toast.makeText(WordTestActivity.this, "Data saved to " + filename,
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(this, "Can't save file", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Clears the answered state and selection on every question, zeroes position and scores, and
	 * redraws from the first question; does nothing before a test is loaded.
	 */
	private void ResetTest() {
		if (mtest == null)
			return;
		int areacounter = 0;
		areacounter = mtest.getCount();
		for (int i = 0; i < areacounter; i++) {
			currentrecord = mtest.getQuestion(i);
			currentrecord.setAnswered(false);
			currentrecord.setSelectedanswer("");
			mtest.setQuestion(i, currentrecord);

			counter = 0;
			testcounter = 0;
			correctcount = 0;
			allInvisible();
			ShowItNow();

		}

	}

	/**
	 * Passes databasename mytest and con 10, matching the file and key prefix that LoadPreferences
	 * reads when the screen returns.
	 */
	private void goToFontSettings() {
		Intent i = new Intent(this, SetColorsActivity.class);
		Bundle b = new Bundle();
		b.putString("databasename", "mytest");
		b.putInt("con", ACTIVITY_VIEWSAVED);
		i.putExtras(b);

		startActivityForResult(i, ACTIVITY_VIEWSAVED);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ACTIVITY_VIEWSAVED) {
			// Sent by goToFontSettings. LoadPreferences sets a background colour that
			// getFancybackground then replaces with the drawable, so only text size and colour
			// from the settings remain visible.
			LoadPreferences(tv, ACTIVITY_VIEWSAVED, "mytest");
			LoadPreferences(showa, ACTIVITY_VIEWSAVED, "mytest");
			LoadPreferences(showb, ACTIVITY_VIEWSAVED, "mytest");
			LoadPreferences(showc, ACTIVITY_VIEWSAVED, "mytest");
			LoadPreferences(showd, ACTIVITY_VIEWSAVED, "mytest");
			LoadPreferences(showe, ACTIVITY_VIEWSAVED, "mytest");
			getFancybackground();
		}

		if (requestCode == TESTBACKGROUND_SELECTION) {

			getFancybackground();

		}

	}

	/**
	 * Returns the string stored under the activity number joined with category, for example
	 * 10fontname, or an empty string when it is absent.
	 */
	public String LoadPreferencesSTR(int activity_selection, String category) {
		String key;
		String savedata = "";

		key = String.valueOf(activity_selection) + category;
		SharedPreferences prefs = this.getSharedPreferences("myprefs", 0);
		savedata = prefs.getString(key, "");

		return savedata;
	}

	/**
	 * Reads size and colours from the preferences file named databasename, with keys prefixed by
	 * the activity number, such as 10backred. Defaults are 18 sp text, a background of 76, 85, 73
	 * and black text, all fully opaque.
	 */
	public void LoadPreferences(TextView tv, int activity_selection,
			String databasename) {

		int fontsz;
		int fontred, fontgreen, fontblue;
		int backred, backgreen, backblue;

		SharedPreferences prefs;

		prefs = this.getSharedPreferences(databasename, 0);
		// to fetch data according to activity

		String key;

		key = String.valueOf(activity_selection) + "fontsz";
		fontsz = prefs.getInt(key, 18);
		tv.setTextSize(fontsz);

		key = String.valueOf(activity_selection) + "backred";
		backred = prefs.getInt(key, 76);

		key = String.valueOf(activity_selection) + "backgreen";
		backgreen = prefs.getInt(key, 85);

		key = String.valueOf(activity_selection) + "backblue";
		backblue = prefs.getInt(key, 73);

		tv.setBackgroundColor(Color.argb(255, backred, backgreen, backblue));

		key = String.valueOf(activity_selection) + "fontred";
		fontred = prefs.getInt(key, 0);

		key = String.valueOf(activity_selection) + "fontgreen";
		fontgreen = prefs.getInt(key, 0);

		key = String.valueOf(activity_selection) + "fontblue";
		fontblue = prefs.getInt(key, 0);
		tv.setTextColor(Color.argb(255, fontred, fontgreen, fontblue));

	}

	/**
	 * Remembers the file and the zero-based question index in myprefs each time the screen leaves
	 * the foreground.
	 */
	@Override
	public void onPause() {
		super.onPause();

		SharedPreferences prefs = getSharedPreferences("myprefs", 0);
		SharedPreferences.Editor edt = prefs.edit();
		edt.putString("lastfilename", filename);
		edt.putInt("lastrecordno", counter);
		edt.commit();

	}

	/**
	 * Releases the last player before the activity goes away.
	 */
	@Override
	protected void onDestroy() {
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}

	/**
	 * Writes lastfile.txt as the filename, testcounter and correctcount on their own lines,
	 * followed by one line per answered question made of its zero-based index, an asterisk and the
	 * letter, for example 4*C.
	 */
	public void SaveHistory() {

		// filename is the name of file
		StringBuilder data = new StringBuilder();

		data.append(filename);
		data.append("\n");
		data.append(testcounter);
		data.append("\n");
		data.append(correctcount);
		data.append("\n");

		for (int i = 0; i < mtest.getCount(); i++) {
			Wordquestion question = mtest.getQuestion(i);
			if (question.getAnswered()) {
				data.append(String.valueOf(i) + "*"
						+ question.getSelectedanswer());
				data.append("\n");

			}
		}
		// save answers in txt file
		utils.SaveTextToSdCard("/renvavan/data", "lastfile.txt", data.toString());

	}

	/**
	 * Reads lastfile.txt back and applies it only when its first line matches the current
	 * filename, ignoring case. Each answer line marks that question answered with its letter and
	 * redraws the current question, so mtest has to be loaded and the file needs at least one
	 * line.
	 */
	public void LoadHistory() {

		ArrayList<String> lines = new ArrayList<String>();
		lines.addAll(utils.loadTextLinesFromSdCard("/renvavan/data",
				"lastfile.txt"));

		// first line is filename
		if (lines.get(0).toString().equalsIgnoreCase(filename)) {
			testcounter = Integer.parseInt(lines.get(1).toString());
			correctcount = Integer.parseInt(lines.get(2).toString());
			String[] tokens;
			int index = 0;
			for (int i = 3; i < lines.size(); i++) {
				// The asterisk is escaped because split takes a regular expression.
				tokens = lines.get(i).split("\\*");
				index = Integer.parseInt(tokens[0]);
				Wordquestion question = mtest.getQuestion(index);
				question.setAnswered(true);
				question.setSelectedanswer(tokens[1]);
				mtest.setQuestion(index, question);
				ShowItNow();
			}
		}

	}

	/**
	 * Text-to-speech init callback; the status is not used.
	 */
	@Override
	public void onInit(int arg0) {

	}

	/**
	 * Fetches the test text on a background thread; onPostExecute then runs on the UI thread,
	 * where getNewTest can update views.
	 */
	private class DownloadFilesTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			return utils.downloadRemoteTextFileContent(params[0]);

		}

		@Override
		protected void onPostExecute(String result) {

			// TextUtils.isEmpty treats null and empty results alike, and either case falls back to
			// the bundled asset with the same filename under hangmandata.
			if (!TextUtils.isEmpty(result)) {
				data = result;
				getNewTest();
			} else {
				// no internet found so get local file
				data = utils.getTextFileFromAsset(context, "hangmandata/"
						+ filename);
				getNewTest();

			}
		}
	}

	public void goToMergefiles() {

	}

}
