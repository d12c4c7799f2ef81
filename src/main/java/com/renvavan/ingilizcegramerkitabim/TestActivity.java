/*
 * Runs a grammar test screen that shows one question of a loaded test at a time, grades taps on
 * answer choices, and looks up word meanings in a side panel. onCreate reads the launch extras,
 * binds the views, applies stored color, font and sound settings, then starts DownloadFilesTask;
 * its result, or the matching bundled asset when the download comes back empty, goes to
 * doWhateverIsNeeded, which parses it into mtest and selects the current question. LoadBackground
 * then renders it through ShowRecord. Touches on a choice box go to CheckAnswer, which colors the
 * boxes, updates testcounter and correctcount and writes the answered question back into mtest at
 * index page. Touches on the question text try a local dictionary first and then DownloadDicFile.
 * While the activity is in the foreground, a clipboard listener replaces long copied text.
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
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class TestActivity extends Activity implements OnItemClickListener, OnClickListener, OnInitListener, OnMenuItemClickListener {

	final Handler handler = new Handler();

	Context context;
	int fontcolor;
	ArrayList<String> goodsounds = null;
	ArrayList<String> badsounds = null;

	String selectedbackground = null;
	String imagetoload = null;
	/**
	 * Set to false in onPause and to true in onResume; the clipboard listener only rewrites clips
	 * while this is true.
	 */
	boolean running = true;

	/**
	 * Set back to true when next or previous moves to another question, and set to false by
	 * CheckAnswer after grading. While it is false, a tap on a choice box looks the word up
	 * instead of grading.
	 */
	boolean clickable = true;
	EditText head = null;
	EditText showa = null;
	EditText showb = null;
	EditText showc = null;
	EditText showd = null;
	EditText showe = null;
	ImageView loadfile = null;
	TextView tvscore = null;
	TextView tvdictionary;
	TableLayout tlScrolldata = null;
	boolean soundactive = true;

	AlertDialog mydialog;

	int bkcounter = 0;

	String score = "";
	TextView incfont;
	ImageView report;

	ImageView increasefontsize;
	TextView decfont;
	TextView tvqno;

	ImageView decreasefontsize;

	ScrollView myscroll = null;
	Button changemainbk = null;

	int scrollposition = 0;
	ArrayList<String> files = new ArrayList<String>();
	TextToSpeech talker;
	MediaPlayer mp = null;
	String filename = null;

	LinearLayout mainbk = null;
	int rowid = 0;
	String body = null;
	/**
	 * These start with these values but are overwritten by LoadTranslationColor in onCreate, and
	 * again in the TURKISHCOLOR_CHANGE branch of onActivityResult.
	 */
	int red = 200, green = 70, blue = 150;
	/**
	 * Holds every question of the loaded test; page is the zero-based index into it, and
	 * currentrecord is the entry at that index.
	 */
	Test mtest = null;
	int activitytype = 1;
	Question currentrecord;
	LinearLayout alayout, blayout, clayout, dlayout, elayout;
	String matchingtext;
	String recordinfo;
	int recordno = 0;

	ImageView nextmessage;
	ImageView previousmessage;
	/**
	 * correctcount and testcounter are the numerator and denominator of calculateScore; ResetTest
	 * sets both back to 0.
	 */
	int correctcount = 0;
	int testcounter = 0;
	String originalmessage = null;
	String sender = null;
	int page = 0;
	boolean showallquestions = true;
	int vocabularyshowinterval = 8;
	String vocabularyfilename = "synonyms.txt";
	boolean canscroll = true;
	/**
	 * Drawable id resolved by getFancybackground from the stored background name. It is 0 when the
	 * name matches no drawable in the package, since getIdentifier returns 0 then.
	 */
	int TestBackResID = 0;
	int yazitipisayaci = 0;
	String fontname = "serif";
	String selectedAnswer = null;
	String subdir;

	/**
	 * Holds a raw sp size while LoadPreferences runs, and after that an index into fontsize that
	 * incfontsize and decfontsize move.
	 */
	int fontsayaci = 9;

	/**
	 * Ascending sp sizes. The question text uses fontsize[fontsayaci], the choices use the entry
	 * one step lower, and the dictionary panel uses the entry five steps lower.
	 */
	int[] fontsize = { 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
			30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40 };

	/**
	 * These values are request codes for startActivityForResult. ACTIVITY_VIEWSAVED and
	 * TURKISHCOLOR_CHANGE are also used as numeric prefixes of preference keys, so 10 gives keys
	 * such as "10fontcolor".
	 */
	private static final int SHOW_VOCABULARY = 0;
	private static final int EDIT_RECORD = 666;
	private static final int TESTBACKGROUND_SELECTION = 4;
	private static final int MAINBACKGROUND_SELECTION = 5;
	private static final int ACTIVITY_VIEWSAVED = 10;
	private static final int TURKISHCOLOR_CHANGE = 11;
	boolean overridecolor;
	ImageView noturkish;
	ImageView popupmenu;
	ImageView ivclosedic;
	ArrayAdapter<String> fileListAdapter;

	ImageView btntips;

	ImageView btnsay;

	ImageView ivSpeech;

	ImageView btntopic;

	int soundvolume;
	View addedView;

	boolean isClickable;
	/**
	 * Kept in a field so onDestroy can unregister the same listener instance it registered.
	 */
	private OnPrimaryClipChangedListener clipListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("İngilizce Gramer Kitabım");
		// Window features must be requested before setContentView, and here that call comes ten
		// lines later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		ActivateClipChecker();

		// The launch intent must carry extras. subdir and filename build the file path, and sender
		// selects the mode: "feedback", "learn" and "search" each change behavior below. A false
		// showallquestions keeps only the questions answered wrongly.
		Bundle extras = getIntent().getExtras();
		subdir = extras.getString("subdir");
		filename = extras.getString("filename");
		sender = extras.getString("sender");
		showallquestions = extras.getBoolean("showallquestions");
		setContentView(R.layout.testview);

		tvdictionary = (TextView) findViewById(R.id.tvDictionary);
		tvdictionary.setOnClickListener(this);

		tlScrolldata = (TableLayout) findViewById(R.id.tlScrolldata);

		previousmessage = (ImageView) findViewById(R.id.previousmessage);
		previousmessage.setOnClickListener(this);

		nextmessage = (ImageView) findViewById(R.id.nextmessage);
		nextmessage.setOnClickListener(this);

		popupmenu = (ImageView) findViewById(R.id.btnPopupmenu);
		popupmenu.setOnClickListener(this);

		tvscore = (TextView) findViewById(R.id.btnScore);
		tvqno = (TextView) findViewById(R.id.btnQno);
		myscroll = (ScrollView) findViewById(R.id.myscroll);
		mainbk = (LinearLayout) findViewById(R.id.mainbk);

		// The order matters. Initvars must bind the question and choice views before
		// LoadPreferences, getFontname and SetupTouchables write to them.
		LoadTranslationColor(TURKISHCOLOR_CHANGE);
		Initvars();
		LoadPreferences(ACTIVITY_VIEWSAVED);
		getFontname(ACTIVITY_VIEWSAVED);
		loadsoundsettings();
		SetupTouchables();
		// The download runs off the UI thread. Its onPostExecute parses the test, or the bundled
		// asset of the same name if nothing came back, and then renders it.
		new DownloadFilesTask()
				.execute("https://www.grammar-files.example/tests/" + subdir + "/" + filename + ".txt");

	}

	/**
	 * Reads the whole remote file line by line and adds "\n" after each line, so "a" and "b" come
	 * back as "a\nb\n". If an IOException occurs, the text read up to that point is returned,
	 * which may be "". The network call means it must not run on the UI thread, so it is only
	 * called from DownloadFilesTask.doInBackground.
	 */
	private String downloadRemoteTextFileContent(String remoteFileUrl) {
	    String result = "";
	    URL url = null;
	    try {
	        String urlStr = remoteFileUrl;
	        // Only spaces are percent-encoded, because test file names may contain them; no other
	        // character is escaped.
	        urlStr = urlStr.replaceAll(" ", "%20");
	        url = new URL(urlStr);
	    } catch (MalformedURLException e1) {
	        e1.printStackTrace();
	    }
	    BufferedReader in = null;
	    try {
	        URLConnection ucon = url.openConnection();
	        in = new BufferedReader(new InputStreamReader(ucon.getInputStream()));
	        String line = "";

	        while ((line = in.readLine()) != null) {
	            result += line + "\n";
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	    } finally {
	        if (in != null) {
	            try {
	                in.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	    }

	    return result;
	}

	/**
	 * Binds the question view and the five choice boxes with their row layouts. The choice boxes
	 * also get this click listener, but onClick has no branch for their ids; grading comes from
	 * the touch listeners set in SetupTouchables.
	 */
	private void Initvars() {
		head = (EditText) findViewById(R.id.txtMessage);

		alayout = (LinearLayout) findViewById(R.id.alayout);
		showa = (EditText) findViewById(R.id.txtShowA);
		showa.setOnClickListener(this);

		blayout = (LinearLayout) findViewById(R.id.blayout);
		showb = (EditText) findViewById(R.id.txtShowB);
		showb.setOnClickListener(this);

		clayout = (LinearLayout) findViewById(R.id.clayout);
		showc = (EditText) findViewById(R.id.txtShowC);
		showc.setOnClickListener(this);

		dlayout = (LinearLayout) findViewById(R.id.dlayout);
		showd = (EditText) findViewById(R.id.txtShowD);
		showd.setOnClickListener(this);

		elayout = (LinearLayout) findViewById(R.id.elayout);
		showe = (EditText) findViewById(R.id.txtShowE);
		showe.setOnClickListener(this);

		decfont = (TextView) findViewById(R.id.decfont);
		decfont.setOnClickListener(this);

		incfont = (TextView) findViewById(R.id.incfont);
		incfont.setOnClickListener(this);

	}

	// while the activity is running, any copied text longer than 20 characters
	// is replaced in the clipboard by an irrelevant text
	private void ActivateClipChecker() {
		final ClipboardManager clipmanager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clipListener = new OnPrimaryClipChangedListener() {

			@Override
			public void onPrimaryClipChanged() {

				if (running == true) {

					// Reads the first item of the new primary clip. Clips without text, such as
					// URIs, are left alone.
					ClipData.Item item = clipmanager.getPrimaryClip().getItemAt(0);
					if (item.getText() == null)
						return;
					String clippeditem = item.getText().toString();
					// A clip longer than 20 characters is replaced with a two-character clip.
					// Setting it fires this listener again, but that second call sees only 2
					// characters and stops, so the replacement cannot loop.
					if (clippeditem.length() > 20) {
						ClipData clip = ClipData.newPlainText("text_key", "hi");

						clipmanager.setPrimaryClip(clip);
					}

				}

			}
		};
		clipmanager.addPrimaryClipChangedListener(clipListener);

	}

	/**
	 * Each of the six views gets the same touch pattern: the event is first handed to the view's
	 * own onTouchEvent, the soft keyboard is hidden, and on ACTION_UP the view is acted on.
	 * Returning true consumes the event. The question view triggers a word lookup, and the five
	 * choice boxes trigger CheckAnswer.
	 */
	private void SetupTouchables() {
		head.setCursorVisible(false);
		head.setOnTouchListener(new View.OnTouchListener() {


			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Passing the event on keeps the EditText's own touch handling, such as cursor
				// placement, which utils.getActiveWord may rely on to find the touched word.
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager ims = (InputMethodManager) v.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);

				if (ims != null)
					ims.hideSoftInputFromWindow(v.getWindowToken(), 0);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					lookUpMeaning(et);
				}

				return true;
			}

		});
		showa.setCursorVisible(false);
		showa.setOnTouchListener(new View.OnTouchListener() {


			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager ims = (InputMethodManager) v.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);

				if (ims != null)
					ims.hideSoftInputFromWindow(v.getWindowToken(), 0);
				if (event.getAction() == MotionEvent.ACTION_UP) {

					CheckAnswer(et);

				}

				return true;
			}

		});
		showb.setCursorVisible(false);
		showb.setOnTouchListener(new View.OnTouchListener() {


			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager ims = (InputMethodManager) v.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);

				if (ims != null)
					ims.hideSoftInputFromWindow(v.getWindowToken(), 0);

				if (event.getAction() == MotionEvent.ACTION_UP) {

					CheckAnswer(et);

				}

				return true;
			}

		});
		showc.setCursorVisible(false);
		showc.setOnTouchListener(new View.OnTouchListener() {


			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager ims = (InputMethodManager) v.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);

				if (ims != null)
					ims.hideSoftInputFromWindow(v.getWindowToken(), 0);
				if (event.getAction() == MotionEvent.ACTION_UP) {

					CheckAnswer(et);

				}

				return true;
			}

		});
		showd.setCursorVisible(false);
		showd.setOnTouchListener(new View.OnTouchListener() {


			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager ims = (InputMethodManager) v.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);

				if (ims != null)
					ims.hideSoftInputFromWindow(v.getWindowToken(), 0);
				if (event.getAction() == MotionEvent.ACTION_UP) {

					CheckAnswer(et);

				}

				return true;
			}

		});
		showe.setCursorVisible(false);
		showe.setOnTouchListener(new View.OnTouchListener() {


			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.onTouchEvent(event);
				EditText et = (EditText) v;
				InputMethodManager ims = (InputMethodManager) v.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);

				if (ims != null)
					ims.hideSoftInputFromWindow(v.getWindowToken(), 0);
				if (event.getAction() == MotionEvent.ACTION_UP) {

					CheckAnswer(et);

				}

				return true;
			}

		});

	}

	/**
	 * Tries the local lookup first and falls back to the network only when it returns null. A hit
	 * must contain a colon. Only the text between the first and second colon is shown as the
	 * meaning, so "run:to move:fast" shows "run" with "to move".
	 */
	private void lookUpMeaning(EditText et) {

		String key = lookupSelected.LookUpMeaning(this, et);
		if (key == null)
			lookUpNet(et);

		else {
			String[] parts = key.split("\\:");
			String word = parts[0];
			String meaning = parts[1];
			key = utils.ConvertWordToColorfulHTML(word + ":" + meaning.toString());
			tvdictionary.setText(Html.fromHtml(key));
		}
	}

	/**
	 * Does nothing when there is no network or no word under the cursor. The glossary file is
	 * picked by the word's upper-cased first letter, so "apple" fetches A.txt. Locale.ENGLISH
	 * keeps "it" mapped to "I", where a Turkish default locale would give a dotted capital.
	 */
	private void lookUpNet(EditText et) {
		if(!utils.isNetworkAvailable(this)) return;
		String activeword = utils.getActiveWord(et);
		if (activeword == null)
			return;
		if (activeword.length() < 1)
			return;
		new DownloadDicFile().execute("https://www.grammar-files.example/glossary/" +  activeword.substring(0, 1).toUpperCase(Locale.ENGLISH) + ".txt", activeword);
		
	}

	/**
	 * Grades a choice only once per question: when the question is already answered, nothing
	 * happens. Otherwise the tapped box's id becomes a letter, the letter is compared with the
	 * trimmed correct answer, the boxes are colored, a sound plays when enabled, the tip is shown,
	 * and the answered record is stored back into mtest. Once clickable is false, taps on a choice
	 * look up the word instead.
	 */
	private void CheckAnswer(EditText et) {
		if (clickable) {
			if (currentrecord.getAnsweredstate()) {

			} else {
				if ((et.getId() == R.id.txtShowA))
					currentrecord.setSelectedanswer("A");
				if (et.getId() == R.id.txtShowB)
					currentrecord.setSelectedanswer("B");
				if ((et.getId() == R.id.txtShowC))
					currentrecord.setSelectedanswer("C");
				if ((et.getId() == R.id.txtShowD))
					currentrecord.setSelectedanswer("D");
				if ((et.getId() == R.id.txtShowE))
					currentrecord.setSelectedanswer("E");

				// The comparison ignores case and surrounding spaces, so a selected "B" matches a
				// stored correct answer of " b ".
				if (currentrecord.getSelectedanswer().equalsIgnoreCase(currentrecord.getCorrectanswer().trim())) {
					testcounter++;
					// getFancybackground first resets every box to the theme background, so colors
					// left from an earlier question are cleared before the new red and green are
					// applied.
					getFancybackground();
					et.setBackgroundColor(getMyGreen());
					correctcount++;
					score = calculateScore();
					if (soundactive) {

						AudioPlayer ps = new AudioPlayer();
						ps.play(this, R.raw.correctbuzzer, soundvolume);
					}
				} else {
					// A wrong answer still counts toward testcounter, so the score falls. The
					// chosen box turns red and the correct box turns green.
					testcounter++;
					getFancybackground();
					et.setBackgroundColor(getMyRed());
					score = calculateScore();
					if (currentrecord.getCorrectanswer().trim().equalsIgnoreCase("A"))
						showa.setBackgroundColor(getMyGreen());
					if (currentrecord.getCorrectanswer().trim().equalsIgnoreCase("B"))
						showb.setBackgroundColor(getMyGreen());
					if (currentrecord.getCorrectanswer().trim().equalsIgnoreCase("C"))
						showc.setBackgroundColor(getMyGreen());
					if (currentrecord.getCorrectanswer().trim().equalsIgnoreCase("D"))
						showd.setBackgroundColor(getMyGreen());
					if (currentrecord.getCorrectanswer().trim().equalsIgnoreCase("E"))
						showe.setBackgroundColor(getMyGreen());
					if (soundactive) {

						AudioPlayer ps = new AudioPlayer();
						ps.play(this, R.raw.wrongbuzzer, soundvolume);
					}
				}
				tvdictionary.setText(currentrecord.getTip());
				updateScore();
				currentrecord.setAnsweredstate(true);
				// Writing the record back at index page is what lets ShowItNow restore the
				// answered coloring when the user returns to this question.
				mtest.updateRecord(page, currentrecord);
				clickable = false;
			}
		} else {
			lookUpMeaning(et);
		}
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Uses reflection to call MenuBuilder's non-public setOptionalIconsVisible so that menu
		// icons appear in the overflow menu. A missing method is ignored, while any other
		// reflection failure is rethrown as a RuntimeException.
		if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
			try {
				Method m2 = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
				m2.setAccessible(true);
				m2.invoke(menu, true);
			} catch (NoSuchMethodException e) {

			} catch (Exception e) {
				throw new RuntimeException(e);
			}

		}
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public void onInit(int status) {

		// On success the voice is set to US English at 0.8 of normal speed; on failure talker
		// keeps its defaults.
		if (status == TextToSpeech.SUCCESS) {
			talker.setLanguage(Locale.US);
			talker.setSpeechRate((float) 0.8);

		}
	}

	/**
	 * Stops current speech, and QUEUE_FLUSH drops anything still queued. talker is null between
	 * onPause and the next onResume, so this should only be called while the activity is in the
	 * foreground.
	 */
	public void say(String text) {

		talker.stop();
		talker.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	/**
	 * Parses the downloaded or bundled text into mtest and resets both counters. In feedback mode
	 * a test with no questions shows a toast and closes the screen; otherwise the student's
	 * answers from the intent are applied. Any exception during setup also closes the screen.
	 */
	private void doWhateverIsNeeded(String text) {

		tvdictionary.setText("Soru kökünde anlamına bakmak istediğiniz kelime üzerine hafifçe dokunun. Soruyu cevapladıktan sonra seçenekteki kelimelere de bakabilirsiniz. Açıklamayı tekrar göstermek için buraya dokunun.");
		mtest = new Test(this);
		try {

			mtest = Test.Load(text);
			testcounter = 0;
			correctcount = 0;

			if (sender.equalsIgnoreCase("feedback")) {
				if (mtest.getCount() == 0) {
					Toast.makeText(this, "Put " + filename + "   in renvavan/mytests", Toast.LENGTH_SHORT).show();
					finish();
					return;
				}
				insertAnswersToTest();
			}
			// When showallquestions is false, only questions not answered correctly stay in the
			// test.
			if (showallquestions == false)
				deleteCorrectQuestions();

			updateScore();

			getNewRecord();
			if (sender.equals("learn"))
				tlScrolldata.setVisibility(View.GONE);

			selectedbackground = getPreferredBackground();
			if (sender.equalsIgnoreCase("feedback")) {
				// The posted runnable runs on the main looper after onPostExecute has returned, so
				// ShowItNow runs after LoadBackground's first render. It then re-applies the
				// answered coloring.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {


					@Override
					public void run() {

						ShowItNow();
					}
				}, 500);

			}
		}

		catch (Exception err) {
			err.printStackTrace();
			finish();
		}
	}

	/**
	 * Collects every question whose selected answer differs from the correct one, ignoring case.
	 * If there is at least one, mtest is refilled with just those and the first is shown; for
	 * example 5 questions with 2 right leave 3, starting at page 0. If all are right, mtest is
	 * left as it was.
	 */
	private void deleteCorrectQuestions() {
		PlacementTest ptest = new PlacementTest(this);
		int quiz = mtest.getCount();
		Question rec;
		for (int k = 0; k < quiz; k++) {
			rec = mtest.getQuestion(k);
			if (rec.getSelectedanswer().equalsIgnoreCase(rec.getCorrectanswer())) {

			} else
				ptest.add(rec);
		}

		if (ptest.getCount() > 0) {
			mtest.Clear();
			quiz = ptest.getCount();
			Question rec2;
			for (int k = 0; k < quiz; k++) {
				rec2 = new Question();
				rec2 = ptest.getQuestion(k);
				mtest.add(rec2);
			}

			page = 0;
			allInvisible();
			ShowItNow();

		}

	}

	/**
	 * The "studentreport" extra is split on '*'. Entry 0 is skipped and entry k+1 belongs to
	 * question k. An entry of two or more characters gives the selected letter first and the
	 * correct letter second, and marks the question answered; shorter entries leave the question
	 * unchanged. For "x*AB*C" question 0 gets selected A and correct B, and question 1 is left as
	 * it is. The array needs at least getCount()+1 entries.
	 */
	private void insertAnswersToTest() {
		Question rec;
		Intent data = getIntent();
		Bundle extras = data.getExtras();
		String[] array = extras.getString("studentreport").split("\\*");
		for (int k = 0; k < mtest.getCount(); k++) {
			rec = new Question();
			rec = mtest.getQuestion(k);

			if (array[k + 1].toString().length() > 1) {
				String filleranswer = String.valueOf(array[k + 1].toString().charAt(0));
				String correctanswer = String.valueOf(array[k + 1].toString().charAt(1));
				rec.setSelectedanswer(filleranswer);
				rec.setCorrectanswer(correctanswer);
				rec.setAnsweredstate(true);
			}
			mtest.setQuestion(k, rec);
		}
	}

	/**
	 * Shows the soft keyboard 200 ms later, through a posted runnable, rather than at once.
	 */
	private void showkeyboard(final View v) {
		Handler handler = new Handler();
		int delay = 200;
		handler.postDelayed(new Runnable() {


			public void run() {
				InputMethodManager ims = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				ims.showSoftInput(v, 0);
			}
		}, delay);
	}

	private void resetAllChoices() {
		showa.setText("");
		showb.setText("");
		showc.setText("");
		showd.setText("");
		showe.setText("");

	}

	/**
	 * Builds a dialog from the popupsettings layout with no dimming behind it. It is placed near
	 * the top-left at x=100, with y half the screen height plus 20; for example a 1600 px tall
	 * screen gives y=820.
	 */
	public void ShowMessage(Context context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.popupsettings, null);
		TextView tv = (TextView) v.findViewById(R.id.promptmessage);
		tv.setText(message);
		builder.setView(v);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
			}
		});

		AlertDialog alert = builder.create();
		alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		Window window = alert.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		wlp.gravity = Gravity.TOP | Gravity.LEFT;
		wlp.x = 100;
		wlp.y = utils.getScreenHeight(this) / 2 + 20;

		alert.show();
	}

	/**
	 * Reads the vocabulary interval (default 8) and file name from preferences. Three known
	 * display labels are mapped to their file names, and any other stored name is kept as it is.
	 */
	private void LoadfilenameAndInterval() {

		SharedPreferences prefs = getSharedPreferences("myprefs", 0);
		vocabularyshowinterval = prefs.getInt("vocabularyshowinterval", 8);
		vocabularyfilename = prefs.getString("vocabularyfilename", "" + "synonyms.txt");
		if (vocabularyfilename.equalsIgnoreCase("Eş anlamlı kelimeler"))
			vocabularyfilename = "synonyms.txt";

		if (vocabularyfilename.equalsIgnoreCase("Çıkkmış YDS kelimeleri"))
			vocabularyfilename = "yds cikmis kelime.txt";
		if (vocabularyfilename.equalsIgnoreCase("Örnekli temel kelimeler"))
			vocabularyfilename = "essential english vocabulary.txt";

	}

	/**
	 * Selects the question at index page, first resetting page to 0 when it is greater than the
	 * question count.
	 */
	private void getNewRecord() {

		if (page > mtest.getCount())
			page = 0;

		currentrecord = mtest.getQuestion(page);

	}

	/**
	 * Turns inline markers into HTML. "**" and "==" close a color, the six two-symbol openers
	 * start one, and newlines become <br/>. For example "++bad** word" becomes a red "bad"
	 * followed by " word". The closing markers are replaced first, so later replacements only ever
	 * see text that is already converted.
	 */
	public String ConvertToColorfulHTMLtext(String text) {
		return text.replace("**", "</font>").replace("==", "</font>").replace("@@", "<font color=\"#9944ff\">")
				.replace(">>", "<font color=\"#000000\">").replace("--", "<font color=\"#0000ff\">")
				.replace("++", "<font color=\"#ff0000\">").replace("%%", "<font color=\"#ccaa44\">")
				.replace("$$", "<font color=\"#449944\">").replace("\n", "<br/>");

	}

	/**
	 * Colors the first two characters, such as "A)", and adds a space before the rest: "A)went"
	 * becomes a colored "A)" plus " went". Strings shorter than 3 characters are returned
	 * unchanged.
	 */
	public String ConvertToColorfullchoice(String choice) {
		if (choice.length() < 3)
			return choice;

		return "<font color=\"#990044\">" + choice.substring(0, 2) + "</font> "
				+ choice.substring(2, choice.length());

	}

	/**
	 * Clears and hides the five choices and resets the backgrounds, then renders the question
	 * according to its record type. formattedhtml and plaintext are checked on their own before
	 * the if/else chain. Only the multiplechoicetest branch shows choice rows, and only for
	 * choices that are not empty.
	 */
	private void ShowRecord() {
		allInvisible();
		resetAllChoices();
		getFancybackground();

		updateQno();
		updateScore();
		String choice;

		String Temp;
		if (currentrecord.getRecordType() == "formattedhtml") {
			Temp = ConvertToColorfulHTMLtext(currentrecord.getHead());
			head.setText(Html.fromHtml(Temp));
		}

		if (currentrecord.getRecordType() == "plaintext") {
			head.setText(currentrecord.getHead());

		}
		if (currentrecord.getRecordType() == "plaintextwithpicture") {
			head.setText(currentrecord.getHead());

		} else if (currentrecord.getRecordType() == "fancytext") {
			String input = Test.tryToConvertToHtml(currentrecord);
			head.setText(Html.fromHtml(input));
		} else if (currentrecord.getRecordType() == "fancytextwithtip") {
			String input = Test.tryToConvertToHtml(currentrecord);
			head.setText(Html.fromHtml(input));
		} else if (currentrecord.getRecordType() == "fancytest") {
			currentrecord.setHead("");
			String input = Test.tryToConvertToHtml(currentrecord);
			head.setText(Html.fromHtml(input));

		} else if (currentrecord.getRecordType() == "blankfillingtest") {
			// A blank-filling question shows the text with the theme background and a visible
			// cursor, and opens the keyboard so the answer can be typed in place.
			head.setText(currentrecord.getHead());
			head.setBackgroundResource(TestBackResID);
			head.setCursorVisible(true);// all about the cursor is here
			showkeyboard(head);

		}

		else if (currentrecord.getRecordType() == "multiplechoicetest") {
			if (currentrecord.getChoiceA().length() > 0) {
				alayout.setVisibility(View.VISIBLE);
				// substring(2) drops the two-character letter prefix and trim removes the space
				// after it, so "A) went" is shown as "went".
				choice = currentrecord.getChoiceA().substring(2);
				showa.setText(choice.trim());
			}
			if (currentrecord.getChoiceB().length() > 0) {
				blayout.setVisibility(View.VISIBLE);
				choice = currentrecord.getChoiceB().substring(2);
				showb.setText(choice.trim());
			}

			if (currentrecord.getChoiceC().length() > 0) {
				clayout.setVisibility(View.VISIBLE);
				choice = currentrecord.getChoiceC().substring(2);
				showc.setText(choice.trim());
			}

			if (currentrecord.getChoiceD().length() > 0) {
				dlayout.setVisibility(View.VISIBLE);
				choice = currentrecord.getChoiceD().substring(2);
				showd.setText(choice.trim());
			}

			if (currentrecord.getChoiceE().length() > 0) {
				elayout.setVisibility(View.VISIBLE);
				choice = currentrecord.getChoiceE().substring(2);
				showe.setText(choice.trim());
			}

			head.setText(currentrecord.getHead());
		}

		updateQno();
		updateScore();
		// In search mode the view scrolls only when the search text occurs after position 0 of the
		// question.
		if (sender.equals("search")) {
			if (matchingtext != null && head.getText().toString().indexOf(matchingtext) > 0)
				ScrollABit();

		}

	}

	/**
	 * After one second, scrolls down a quarter of the screen height, but only if the view has
	 * already been scrolled away from the top.
	 */
	private void ScrollABit() {
		new Handler().postDelayed(new Runnable() {


			@Override
			public void run() {
				int scrollY = myscroll.getScrollY();
				if (scrollY > 0)
					myscroll.scrollBy(0, utils.getScreenHeight(getApplicationContext()) / 4);

			}
		}, 1000);

	}

	/**
	 * Leaves the score label untouched until at least one question has been graded.
	 */
	private void updateScore() {
		if (testcounter > 0) {
			score = calculateScore();
			tvscore.setText("Score : " + calculateScore() + "%");
		}

	}

	/**
	 * Returns the heap currently in use, which is total memory minus free memory, or -1 if reading
	 * the runtime fails.
	 */
	public static long getUsedMemorySize() {

		long freeSize = 0L;
		long totalSize = 0L;
		long usedSize = -1L;
		try {
			Runtime info = Runtime.getRuntime();
			freeSize = info.freeMemory();
			totalSize = info.totalMemory();
			usedSize = totalSize - freeSize;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return usedSize;
	}

	/**
	 * Resolves the stored background name (default "bg10") to a drawable in the app package and
	 * applies it to all five choices. The question view gets it only when choice A is not null,
	 * and otherwise becomes transparent (color 0).
	 */
	private void getFancybackground() {
		selectedbackground = getPreferredBackground();

		TestBackResID = getApplicationContext().getResources().getIdentifier(selectedbackground, "drawable",
				"com.renvavan.ingilizcegramerkitabim");

		if (currentrecord.getChoiceA() != null)
			head.setBackgroundResource(TestBackResID);
		else
			head.setBackgroundColor(0);
		showa.setBackgroundResource(TestBackResID);
		showb.setBackgroundResource(TestBackResID);
		showc.setBackgroundResource(TestBackResID);
		showd.setBackgroundResource(TestBackResID);
		showe.setBackgroundResource(TestBackResID);
	}

	private String getPreferredBackground() {
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);

		return prefs.getString("testbk", "bg10");
	}

	/**
	 * Maps the stored "lastbackground" number (default 7) to a drawable: values 0 to 12 each have
	 * one, and any other value gives resource id 1. For example 8 selects the lake image. Once a
	 * question is loaded it is rendered again, which makes this the first render after a test is
	 * parsed.
	 */
	public void LoadBackground() {
		int resid = R.drawable.remotebk;
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);
		bkcounter = prefs.getInt("lastbackground", 7);
		if (bkcounter == 0)
			resid = R.drawable.notepad3;

		else if (bkcounter == 1)
			resid = R.drawable.remotebk;
		else if (bkcounter == 2)
			resid = R.drawable.peak;

		else if (bkcounter == 3)
			resid = R.drawable.notepad2;
		else if (bkcounter == 4)
			resid = R.drawable.notepad1;
		else if (bkcounter == 5)
			resid = R.drawable.notepad4;
		else if (bkcounter == 6)
			resid = R.drawable.bg09;
		else if (bkcounter == 7)
			resid = R.drawable.remotebk;
		else if (bkcounter == 8)
			resid = R.drawable.lake;
		else if (bkcounter == 9)
			resid = R.drawable.starry;
		else if (bkcounter == 10)
			resid = R.drawable.darky;
		else if (bkcounter == 11)
			resid = R.drawable.yunusbk5;
		else if (bkcounter == 12)
			resid = R.drawable.choicebk;
		else
			resid = 1;


		mainbk.setBackgroundResource(resid);

		if (currentrecord != null)
			ShowRecord();
	}

	private void allInvisible() {
		alayout.setVisibility(View.GONE);
		blayout.setVisibility(View.GONE);
		clayout.setVisibility(View.GONE);
		dlayout.setVisibility(View.GONE);
		elayout.setVisibility(View.GONE);
	}

	public void setOriginalColors() {
		if (currentrecord.getChoiceA() != null)
			head.setBackgroundResource(R.drawable.bg02);
		else
			head.setBackgroundColor(0);
		showa.setBackgroundResource(R.drawable.bg02);
		showb.setBackgroundResource(R.drawable.bg02);
		showc.setBackgroundResource(R.drawable.bg02);
		showd.setBackgroundResource(R.drawable.bg02);
		showe.setBackgroundResource(R.drawable.bg02);

	}

	/**
	 * The question view gets setAnimation, which starts when it is next drawn, while the choice
	 * rows start theirs immediately; all of them share one Animation instance.
	 */
	public void fadeinAll() {
		Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.fade_in2);
		head.setAnimation(animFadein);
		alayout.startAnimation(animFadein);
		blayout.startAnimation(animFadein);
		clayout.startAnimation(animFadein);
		dlayout.startAnimation(animFadein);
		elayout.startAnimation(animFadein);

	}

	public void translateanimAll() {
		Animation animTranslate = AnimationUtils.loadAnimation(this, R.anim.custom_anim_translate);
		head.setAnimation(animTranslate);
		showa.startAnimation(animTranslate);
		showb.startAnimation(animTranslate);
		showc.startAnimation(animTranslate);
		showd.startAnimation(animTranslate);
		showe.startAnimation(animTranslate);

	}

	/**
	 * Selects the question at page and enables or disables the choices according to its answered
	 * state, then scrolls to the top and renders it. The red and green coloring is applied after
	 * ShowRecord, because ShowRecord resets the backgrounds. The "Say" label is overwritten by
	 * updateQno inside ShowRecord.
	 */
	private void ShowItNow() {

		head.setCursorVisible(false);
		tvqno.setText("Say");
		getNewRecord();
		if (currentrecord.getAnsweredstate() == false)
			enableChoices();
		else
			disableChoices();
		myscroll.fullScroll(ScrollView.FOCUS_UP);
		ShowRecord();
		if (sender.contains("feedback"))
			setAnsweredState();
		if (currentrecord.getAnsweredstate())
			setAnsweredState();

	}

	/**
	 * Rotates the question view and only those choice rows whose box has text.
	 */
	public void animateAll() {
		Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.custom_anim_rotate);

		head.setAnimation(animRotate);
		if (showa.getText().length() > 0) {

			alayout.setAnimation(animRotate);

		}
		if (showb.getText().length() > 0) {

			blayout.setAnimation(animRotate);

		}
		if (showc.getText().length() > 0) {

			clayout.setAnimation(animRotate);

		}
		if (showd.getText().length() > 0) {

			dlayout.setAnimation(animRotate);

		}
		if (showe.getText().length() > 0) {

			elayout.setAnimation(animRotate);

		}

	}

	/**
	 * Maps a stored font name to a built-in typeface or to a font file under assets/fonts. An
	 * unrecognized name leaves tf null for all seven views.
	 */
	private void changeFont(String fontname) {

		Typeface tf = null;

		if (fontname.equalsIgnoreCase("serif"))
			tf = Typeface.SERIF;
		else if (fontname.equalsIgnoreCase("sanserif"))
			tf = Typeface.SANS_SERIF;
		else if (fontname.equalsIgnoreCase("comic.ttf"))
			tf = Typeface.createFromAsset(getAssets(), "fonts/" + fontname);

		else if (fontname.equalsIgnoreCase("monocorsiva.ttf"))
			tf = Typeface.createFromAsset(getAssets(), "fonts/" + fontname);
		else if (fontname.equalsIgnoreCase("tempussans.ttf"))
			tf = Typeface.createFromAsset(getAssets(), "fonts/" + fontname);

		head.setTypeface(tf);
		showa.setTypeface(tf);
		showb.setTypeface(tf);
		showc.setTypeface(tf);
		showd.setTypeface(tf);
		showe.setTypeface(tf);
		tvdictionary.setTypeface(tf);

	}

	
	/**
	 * A tap on the dictionary panel shows the tip again, but only after the current question has
	 * been answered. Next and previous stay within 0 to getCount()-1, clear the panel and show the
	 * new question, and only then set clickable back to true.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.decfont) {

			decfontsize();
		}

		else if (v.getId() == R.id.incfont) {

			incfontsize();
		} else if (v.getId() == R.id.btnPopupmenu) {
			ImageView iv = (ImageView) v;
			PopupMenu popup = new PopupMenu(this, iv);
			popup.setOnMenuItemClickListener(this);
			popup.inflate(R.menu.test_popup_menu);
			popup.show();

		}

		else if ((v.getId() == R.id.tvDictionary) && (currentrecord.getAnsweredstate()))
			tvdictionary.setText(currentrecord.getTip());
		else if (v.getId() == R.id.nextmessage) {

			if (page < mtest.getCount() - 1) {

				page++;
				tvdictionary.setText("");
				ShowItNow();
				clickable = true;
			}
		}

		else if (v.getId() == R.id.previousmessage) {
			if (page > 0) {
				page--;
				tvdictionary.setText("");
				ShowItNow();
				clickable = true;
			}
		}

	}

	/**
	 * The answer typed between the dots is compared, ignoring case, with each '/'-separated
	 * accepted answer; any match counts as correct. For example, with "is/are" and a typed "IS"
	 * the answer is correct. testcounter rises either way, and the question is then shown with the
	 * correct answer filled in by utils.InsertAnswer.
	 */
	private void CheckBlankAnswer() {
		boolean correct = false;

		String temp = head.getText().toString();
		String givenanswer = extractGivenAnswer(temp);

		currentrecord.setSelectedanswer(givenanswer.trim());
		String[] correctanswers = null;
		String correct2 = currentrecord.getCorrectanswer();
		if (correct2 != null)
			correctanswers = correct2.split("\\/");

		for (int k = 0; k < correctanswers.length; k++) {
			if (currentrecord.getSelectedanswer().equalsIgnoreCase(correctanswers[k])) {
				correct = true;
				break;
			}
		}
		if (correct == true) {
			correctcount++;

		}
		testcounter++;

		temp = utils.InsertAnswer(currentrecord.getHead(), currentrecord.getCorrectanswer().trim());
		updateScore();
		head.setText(temp);
	}

	// returns the text between the first and the last ".." of the message, without dots
	private String extractGivenAnswer(String message) {
		int start = 0;

		for (int k = 0; k < message.length() - 2; k++) {
			if (message.charAt(k) == '.' && message.charAt(k + 1) == '.') {
				start = k + 1;
				break;

			}
		}
		int end = 0;
		for (int k = message.length() - 1; k > 0; k--) {
			if (message.charAt(k) == '.' && message.charAt(k - 1) == '.') {
				end = k;

				break;
			}
		}
		if (end == 0)
			end = 2;

		String answer = message.substring(start, end).replace(".", "");
		return answer;
	}

	/**
	 * Red is applied to the selected letter first and green to the correct one second, so when
	 * they are the same letter the box ends up green.
	 */
	private void setAnsweredState() {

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
	 * Steps up one size. For example, going from index 15 to 16 gives the question 21 sp, the
	 * choices 20 sp and the dictionary fontsize[11]=16 sp. At the last index nothing changes.
	 */
	private void incfontsize() {

		if (fontsayaci < fontsize.length - 1) {
			fontsayaci++;
			head.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);

			showa.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
			showb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
			showc.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
			showd.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
			showe.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
			tvdictionary.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 5]);

		}

	}

	/**
	 * Stops at index 8, where the question is 12 sp, the choices 11 sp and the dictionary
	 * fontsize[3]=7 sp. The lower bound keeps fontsayaci - 5 inside the array.
	 */
	private void decfontsize() {
		if (fontsayaci > 8) {
			fontsayaci--;
			head.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
			showa.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
			showb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
			showc.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
			showd.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
			showe.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
			tvdictionary.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 5]);
		}
	}

	public void savefontsize(int size) {
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);
		Editor editor = prefs.edit();
		editor.putInt("10fontsz" + "", size);
		editor.commit();
	}

	/**
	 * The "10" prefix matches getFontname(ACTIVITY_VIEWSAVED), which reads the key "10fontname".
	 */
	public void savefontname(String fontname) {
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);
		Editor editor = prefs.edit();
		editor.putString("10" + "fontname", fontname);
		editor.commit();
	}

	/**
	 * Light green at alpha 100 of 255, so the theme background still shows through the box.
	 */
	private int getMyGreen() {
		int green = Color.argb(100, 100, 255, 100);

		return green;
	}

	private int getMyRed() {
		int red = Color.argb(100, 255, 100, 100);
		return red;
	}

	private String getMyFileName() {
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);
		String filename = prefs.getString("myfavoritefile", "myfavorite");
		return filename;
	}

	/**
	 * Only the volume (default 10) is read from preferences; sound is switched on each time this
	 * runs.
	 */
	private void loadsoundsettings() {
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);

		soundvolume = prefs.getInt("volume", 10);
		soundactive = true;

	}

	/**
	 * The setting is stored as the string "true" or "false", not as a boolean.
	 */
	private boolean checkAnimation() {
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);

		String activity = "10animaterecord";

		String choice = prefs.getString(activity, "false");
		if (choice.equals("true"))
			return true;
		return false;
	}

	private void disableChoices() {
		showa.setEnabled(false);
		showb.setEnabled(false);
		showc.setEnabled(false);
		showd.setEnabled(false);
		showe.setEnabled(false);
		setMainbkdeadcolor();


	}

	private void enableChoices() {
		showa.setEnabled(true);
		showb.setEnabled(true);
		showc.setEnabled(true);
		showd.setEnabled(true);
		showe.setEnabled(true);
		setMainbkactivecolor();
	}

	/**
	 * Works out correct/answered*100 and formats it as an integer, so 3 of 4 gives "75" and 2 of 3
	 * gives "67". When testcounter is 0 the division is 0/0, which is NaN; if the formatter
	 * renders that as "NaN", the score shows "100".
	 */
	private String calculateScore() {
		double b = testcounter;
		double a = correctcount;
		double c = a / b * 100;
		String result = NumberFormat.getIntegerInstance().format(c);
		if (result.equalsIgnoreCase("NaN"))
			result = "100";
		return result;

	}

	private void updateQno() {

		// Shows the position as one-based, so page 2 of a 10-question test reads "3/10".
		tvqno.setText(String.valueOf(page + 1) + "/" + mtest.getCount());

	}

	/**
	 * Appends originalmessage to the favorites file named in preferences, putting "&" in front
	 * when the file already exists. The file name is written into the filename field, which
	 * onDestroy later uses as a preference key. Any failure only shows a toast.
	 */
	public void addToMyfile() {
		filename = getMyFileName();
		try {
			String data = "";

			boolean exists = utils.doesFileExist("/renvavan/data", filename);
			if (exists) {
				data = "&";
				data += originalmessage;

			}

			else {
				data = originalmessage;
			}

			utils.SaveTextToSdCardAppend("/renvavan/data", filename, data);

			Toast.makeText(this, "Data saved to " + filename, Toast.LENGTH_SHORT).show();

		}

		catch (Exception err) {
			Toast.makeText(this, "Can't save file", Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Cuts off everything before the first letter and after the last letter, so "  (apple), "
	 * becomes "apple". Text with no letters is only trimmed, and empty text returns "".
	 */
	public static String CleanUp(String text) {
		int start = 0, endpos = text.length() - 1;
		String result = "";
		char[] letters = text.toCharArray();
		for (int k = 0; k < letters.length; k++) {
			if (Character.isLetter(letters[k])) {
				start = k;
				break;
			}

		}

		for (int k = letters.length - 1; k >= 0; k--) {
			if (Character.isLetter(letters[k])) {
				endpos = k;
				break;

			}

		}
		endpos = endpos + 1;

		result = text.substring(start, endpos);
		return result.trim();

	}

	/**
	 * Clears the selected answer and answered flag of every question. Page, both counters and the
	 * render are reset inside the loop, so they run once per question and end on the first
	 * question; an empty test changes nothing.
	 */
	private void ResetTest() {
		Question rec;
		for (int k = 0; k < mtest.getCount(); k++) {
			rec = mtest.getQuestion(k);
			rec.setAnsweredstate(false);
			rec.setSelectedanswer("");

			mtest.setQuestion(k, rec);

			page = 0;
			testcounter = 0;
			correctcount = 0;
			getNewRecord();
			ShowRecord();

		}

	}

	/**
	 * Each branch is chosen by requestCode alone; resultCode is not checked, so settings are
	 * reloaded even when the child screen was cancelled.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == ACTIVITY_VIEWSAVED) {
			LoadPreferences(ACTIVITY_VIEWSAVED);
			getFontname(ACTIVITY_VIEWSAVED);
		}

		if (requestCode == TURKISHCOLOR_CHANGE) {
			LoadTranslationColor(TURKISHCOLOR_CHANGE);
			String temp;
			// Background numbers below 9 use the red palette with ConvertToColorfulHTML. From 9
			// upward the pink palette and the dark variant are used, replacing the colors that
			// were just loaded.
			if (bkcounter < 9) {
				red = 183;
				green = 40;
				blue = 25;
				temp = Test.ConvertToColorfulHTML(currentrecord.getHead(), red, green, blue);
			} else {
				red = 255;
				green = 145;
				blue = 201;
				temp = Test.ConvertToColorfulHTMLDark(currentrecord.getHead(), red, green, blue);

			}

			head.setText(temp);

		}

		// Saves the edited question text into mtest and writes the whole test back under the
		// current file name before showing the question again.
		if (requestCode == EDIT_RECORD && data != null) {
			String editedmessage = data.getStringExtra("modifiedmessage");
			currentrecord.setHead(editedmessage);
			mtest.setQuestion(page, currentrecord);
			mtest.SetCurrentDatafileName(filename);
			mtest.Save();
			Toast.makeText(this, "Changes saved to " + filename, Toast.LENGTH_SHORT).show();
			getNewRecord();
			ShowRecord();
		}

		if (requestCode == TESTBACKGROUND_SELECTION) {

			getFancybackground();

			overridecolor = false;

		}
		if (requestCode == MAINBACKGROUND_SELECTION)
			LoadBackground();

		if (requestCode == SHOW_VOCABULARY)
			LoadfilenameAndInterval();

	}

	/**
	 * Builds the key from the id and the suffix, so 10 and "fontname" read "10fontname", and
	 * returns "" when the key is missing.
	 */
	public String LoadPreferencesSTR(int activitizeid, String temp) {
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);

		String result = prefs.getString(String.valueOf(activitizeid) + temp, "");
		return result;

	}

	/**
	 * The defaults 200, 10 and 60 apply when nothing is stored; they differ from the field
	 * initializers.
	 */
	public void LoadTranslationColor(int activityid) {
		try {
			SharedPreferences prefs = getSharedPreferences("myprefs", 0);

			red = prefs.getInt(String.valueOf(activityid) + "fontred", 200);
			green = prefs.getInt(String.valueOf(activityid) + "fontgreen", 10);
			blue = prefs.getInt(String.valueOf(activityid) + "fontblue", 60);

		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	public void LoadPreferences(int activityid) {
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);

			// Here the stored value is applied directly as a text size, and then turned into the
			// fontsize index that incfontsize and decfontsize use. With the default 20 the text
			// starts at 20, and one tap on the plus button moves it to fontsize[16]=21.
			fontcolor = prefs.getInt(activityid + "fontcolor", 0xff000000);
			fontsayaci = prefs.getInt(activityid + "fontsize", 20);
			soundvolume = prefs.getInt("volume", 10);

		
		head.setTextColor(fontcolor);
		showa.setTextColor(fontcolor);
		showb.setTextColor(fontcolor);
		showc.setTextColor(fontcolor);
		showd.setTextColor(fontcolor);
		showe.setTextColor(fontcolor);

		head.setTextSize(fontsayaci);
		showa.setTextSize(fontsayaci);
		showb.setTextSize(fontsayaci);
		showc.setTextSize(fontsayaci);
		showd.setTextSize(fontsayaci);
		showe.setTextSize(fontsayaci);
		fontsayaci = fontIndexFor(fontsayaci);

	}

	/**
	 * Returns the first index from 4 upward whose size is at least the requested one. For example
	 * 13 maps to index 9 (14 sp), and anything above 40 maps to the last index, 35.
	 */
	private int fontIndexFor(int size) {
		// The search starts at 4 so that fontsayaci - 5 stays inside fontsize after a plus tap.
		for (int k = 4; k < fontsize.length; k++)
			if (fontsize[k] >= size)
				return k;
		return fontsize.length - 1;
	}

	/**
	 * Defaults to "sanserif", which changeFont maps to the built-in sans-serif face.
	 */
	public void getFontname(int activityid) {

		SharedPreferences prefs = getSharedPreferences("myprefs", 0);
		fontname = prefs.getString(activityid + "fontname", "sanserif");
		changeFont(fontname);

	}

	/**
	 * The speech engine is created here or in onResume, whichever finds it null first. onPause and
	 * onStop shut it down and set it to null.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (talker == null)
			talker = new TextToSpeech(this, this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (talker != null) {
			talker.stop();
			talker.shutdown();
			talker = null;
		}
	}

	/**
	 * Unregisters the clipboard listener and saves the reading position under the file name as
	 * "name*page"; for example "unit1" on page 4 stores "unit1*4". The main background number is
	 * saved as well.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
		if (talker != null) {
			talker.stop();
			talker.shutdown();
		}
		SharedPreferences prefs = getSharedPreferences("myprefs", 0);

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(filename, filename + "*" + String.valueOf(page));

		editor.putInt("lastbackground", bkcounter);
		editor.commit();

	}

	@Override
	public void onPause() {
		super.onPause();
		if (talker != null) {
			talker.stop();
			talker.shutdown();
			talker = null;
		}
		running = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (talker == null)
			talker = new TextToSpeech(this, this);

		running = true;
	}
	

	/**
	 * Writes the file name, testcounter and correctcount on three lines, then one "index*letter"
	 * line for each answered question, for example "3*B".
	 */
	public void SaveHistory() {
		StringBuilder sb = new StringBuilder();
		sb.append(filename);
		sb.append("\n");
		sb.append(testcounter);
		sb.append("\n");
		sb.append(correctcount);

		sb.append("\n");
		Question rec;

		for (int k = 0; k < mtest.getCount(); k++) {
			rec = mtest.getQuestion(k);
			if (rec.getAnsweredstate()) {
				sb.append(String.valueOf(k) + "*" + rec.getSelectedanswer());
				sb.append("\n");
			}

		}
		utils.SaveTextToSdCard("/renvavan/data", "lastfile.txt", sb.toString());

	}

	/**
	 * Switches to another file from a list dialog, resetting page and both counters and dismissing
	 * mydialog; the dialog must already exist. The new file is not loaded here.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		filename = files.get(position);
		body = "";
		page = 0;
		testcounter = 0;
		correctcount = 0;
		sender = "test";

		mydialog.dismiss(); 
	}

	/**
	 * Checks network types 0 and 1 (mobile and Wi-Fi). Either one connected or connecting returns
	 * true; every other state returns false.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {

			return true;

		} else if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {

			return false;
		}
		return false;
	}

	/**
	 * The tapped item's icon is changed before dispatching. The child screens report back through
	 * onActivityResult with the request code used here, and returning false leaves the event
	 * unconsumed.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		item.setIcon(android.R.drawable.ic_menu_save);
		Intent intent;
		switch (item.getItemId()) {
		  case R.id.menu_font:
			  
				intent = new Intent(this, SetFontActivity.class);
				intent.putExtra("con", ACTIVITY_VIEWSAVED);

				startActivityForResult(intent, ACTIVITY_VIEWSAVED);
		    
		    break;
		    
		  case R.id.menu_preferences:
			  intent = new Intent(this, GeneralSettingsActivity.class);

			  Bundle bundle = new Bundle();
			  bundle.putInt("conind", ACTIVITY_VIEWSAVED);
			  intent.putExtras(bundle);
			  startActivityForResult(intent, ACTIVITY_VIEWSAVED);  
		    break;
		    
		  case R.id.menu_resettest:
			  ResetTest();
		    break;
		    
		  case R.id.menu_quizbg:
			  intent = new Intent(this, BackgroundActivity.class);
			  intent.putExtra("id", "testbk");
			  startActivityForResult(intent, TESTBACKGROUND_SELECTION);
			  
		    break;
		
		}
		return false;

	}

	private void setMainbkactivecolor() {
	}

	private void setMainbkdeadcolor() {
	}

	/**
	 * Downloads one glossary letter file in the background and appends "*" plus the looked-up
	 * word, so lookupSelected.lookUpNet receives the file text and the word together. A null
	 * download shows nothing.
	 */
	private class DownloadDicFile extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			String urlString = params[0];
			String activeword = params[1];
			String response = utils.downloadRemoteTextFileContent(urlString);

			if (response != null) {
				return response + "*" + activeword;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				String keyword = lookupSelected.lookUpNet(context, result);
				if (keyword != null) {
					// Handled the same way as in lookUpMeaning: the text before the first colon is
					// the word, and the text up to the second colon is the meaning.
					String[] parts = keyword.split("\\:");
					String word = parts[0];
					String meaning = parts[1];
					keyword = utils.ConvertWordToColorfulHTML(word + ":" + meaning.toString());
					tvdictionary.setText(Html.fromHtml(keyword));
				}

			}
		}

	}

	

	private class DownloadFilesTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			String urlString = params[0];
			String response = downloadRemoteTextFileContent(params[0]);

			return response;
		}

		@Override
		protected void onPostExecute(String result) {
		
			// A null or empty download falls back to the bundled asset subdir/filename.txt. Both
			// paths parse first and then call LoadBackground, which renders the first question.
			if (!TextUtils.isEmpty(result)) {
				doWhateverIsNeeded(result);
				LoadBackground();

			}
			else {
			String temp = utils.getTextFileFromAsset(context, subdir, filename+".txt");
			doWhateverIsNeeded(temp);
			LoadBackground();
			
			}
			
		}
	}

}
