/*
 * Shows a fill-in-the-blank grammar test, one question at a time, and scores the answers the user
 * types into the dots of each sentence. On creation it downloads the test text in a background
 * task, or falls back to the bundled asset copy when the download comes back empty. The loaded
 * BlankTest is kept in mtest, with entry 0 used as the instruction header. The question shown is
 * the one at counter, held in currentrecord. Checking an answer updates the shared counters
 * testcounter and correctcount, plays a sound and writes the answered record back into mtest.
 * Colours, font size, volume and the last position are kept in the "myprefs" shared preferences.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as its own click listener and text-to-speech init listener, so the buttons and the speech
 * engine report back to the methods below.
 */
public class BlankTestActivity extends Activity implements View.OnClickListener, TextToSpeech.OnInitListener {
	private static final int TESTBACKGROUND_SELECTION = 4;
	private static final int EDIT_RECORD = 666;
	private static final int ACTIVITY_VIEWSAVED = 10;
	private static final int TURKISHCOLOR_CHANGE = 11;
	AlertDialog mydialog;
	TextToSpeech talker;
	String recordinfo;
	/**
	 * Read from the "volume" preference, default 10, and passed to AudioPlayer for the answer
	 * sounds.
	 */
	int soundvolume;

	ArrayList<String> goodsounds = null;
	ArrayList<String> badsounds = null;
	String selectedbackground = null;
	String imagetoload = null;

	EditText head = null;

	ImageView loadfile = null;

	TextView tvqno;
	Button btncheck;
	Button btnscore;
	ImageView noturkish;
	Button ivSpeech;
	TextView instruction;
	TextView title = null;
	TableLayout tlScrolldata = null;
	LinearLayout mainbk = null;
	ScrollView myscroll = null;
	int bkcounter = 1;
	String score = "";

	ArrayAdapter<String> fileListAdapter;
	ArrayList<String> files = new ArrayList<String>();


	MediaPlayer mp = null;
	ImageView nextmessage;
	String subdir;
	String filename = null;
	int rowid = 0;
	String body = null;
	/**
	 * Colour for HTML-rendered questions, replaced in onCreate by the values saved under the
	 * "11font…" keys (defaults 255, 145, 201).
	 */
	int red = 200, green = 70, blue = 150;


	BlankTest mtest = null;
	BlankQuestion currentrecord;
	/**
	 * Index of the current question in mtest; it starts at 1 because entry 0 holds the instruction
	 * text.
	 */
	int counter = 1;
	int activitytype = 1;
	int recordno = 0;
	/**
	 * Questions answered right; calculateScore divides this by testcounter.
	 */
	int correctcount = 0;

	/**
	 * Questions checked so far, right or wrong.
	 */
	int testcounter = 0;
	String sectionreferences = "2";
	String originalmessage = null;

	/**
	 * Set to "test" in onCreate; updateScore, doWhateverIsNeeded and onPause branch on it.
	 */
	String sender = null;

	boolean soundactive = true;
	Context context;

	String selectedAnswer = null;
	/**
	 * Index into fontsize; 9 selects 18sp, and increment/decrement keep it within 0..31.
	 */
	int sayac = 9;
	// selectable font sizes, indexed by sayac
	int[] fontsize = { 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("İngilizce Gramer Kitabım");
		// Window features must be requested before content is added, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.blanktestview);
		context = this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		talker = new TextToSpeech(this, this);

		Bundle extras = getIntent().getExtras();
		subdir = extras.getString("subdir");
		filename = extras.getString("filename");
		counter = 1;
		sender = "test";

		btnscore = (Button) findViewById(R.id.btnScore);

		nextmessage = (ImageView) findViewById(R.id.nextmessage);
		nextmessage.setOnClickListener(this);

		ivSpeech = (Button) findViewById(R.id.ivSpeech);
		ivSpeech.setOnClickListener(this);

		tvqno = (TextView) findViewById(R.id.btnQno);
		btncheck = (Button) findViewById(R.id.btnCheck);
		btncheck.setOnClickListener(this);

		instruction = (TextView) findViewById(R.id.txtInstruction);

		myscroll = (ScrollView) findViewById(R.id.myscroll);

		// getPreferences assigns head, so it must run before the setTypeface call below and before
		// any question is shown.
		getPreferences();
		loadsoundsettings();

		mainbk = (LinearLayout) findViewById(R.id.mainbk);

		// Loads the red/green/blue fields from the preferences stored for window 11.
		LoadTranslationColor(TURKISHCOLOR_CHANGE);

		head.setTypeface(android.graphics.Typeface.SERIF, Typeface.NORMAL);

		DownloadFilesTask task = new DownloadFilesTask();
		// The task runs the download off the main thread and hands the text to doWhateverIsNeeded
		// on the UI thread.
		task.execute("http://www.grammar-files.example/app/" + subdir + "/" + filename);

	}

	/**
	 * Reads the whole remote file line by line, joining lines with "\n", so the result ends with a
	 * newline. Spaces in the address become %20 first. On an IOException the text read so far is
	 * returned, "" if nothing was read, which the caller treats as failure.
	 */
	private String downloadRemoteTextFileContent(String uri) {
		String result = "";
		URL url = null;

		try {
			String encodedURL = uri.replaceAll(" ", "%20");
			url = new URL(encodedURL);
		} catch (MalformedURLException e) {

			e.printStackTrace();
		}

		URLConnection urlc = null;
		BufferedReader reader = null;
		try {
			urlc = url.openConnection();
			reader = new BufferedReader(new InputStreamReader(urlc.getInputStream()));

			String line;

			while ((line = reader.readLine()) != null) {
				result = result + line + "\n";
			}

		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	private void getPreferences() {
		head = (EditText) findViewById(R.id.txtMessage);
		head.setTextColor(Color.argb(255, 50, 70, 00));
	}

	public void onResume() {
		super.onResume();
		if (talker == null)
			talker = new TextToSpeech(this, this);

	}

	/**
	 * Speech is only configured when the engine reports success, with US English at 0.8 of normal
	 * speed.
	 */
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			talker.setLanguage(Locale.US);
			talker.setSpeechRate(0.8f);
		}

	}

	/**
	 * Stops any speech in progress; queue mode 0 is QUEUE_FLUSH, so the new text replaces anything
	 * queued.
	 */
	public void say(String msg) {
		talker.stop();
		talker.speak(msg, 0, null);
	}

	/**
	 * Parses the test text, resets both score counters and shows the header and the question at
	 * counter. Any exception in loading or display is only printed, leaving the screen as it was.
	 */
	private void doWhateverIsNeeded(String result) {
		mtest = new BlankTest(this);
		try {
			mtest = mtest.Load(result);
			testcounter = 0;
			correctcount = 0;
			updateScore();
			getNewRecord();
			
		
			if (sender.equals("learn"))
				tlScrolldata.setVisibility(View.GONE);

			selectedbackground = getPreferredBackground();

			ShowItNow();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the sound name from the first four characters of filename plus the bracketed part of
	 * the question's tip, e.g. "unit" + "12" gives "unit12.mp3". The file is streamed with
	 * prepare(), which blocks until the player is ready.
	 */
	private void playExplanation() {



		String totalfilename = filename.substring(0, 4) + utils.getTextInSquareBrackets(currentrecord.getTip()) + ".mp3";

		// Target url
		Uri targetUri = Uri.parse("http://www.grammar-sounds.example/app/learnenglishgrammarsounds/" + totalfilename);
		// Create media player to play remote mp3 file
		MediaPlayer mPlayer = new MediaPlayer();

		try {

			mPlayer.setDataSource(this, targetUri);
			mPlayer.prepare();
			mPlayer.start();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void getNewRecord() {
		currentrecord = mtest.getQuestion(counter);
	}

	/**
	 * Renders currentrecord into head according to its record type. Formatted and fancy types go
	 * through HTML conversion in mtest, and plain types are set as text; some types also record
	 * the image name in imagetoload.
	 */
	private void ShowRecord() {

		updateQno();
		updateScore();

		if (currentrecord.getRecordType() == "formattedhtml") {
			String rawhtml = mtest.ConvertToColorfulHTML(currentrecord.getHead(), red, green, blue);
			head.setText(Html.fromHtml(rawhtml));
		}

		if (currentrecord.getRecordType() == "plaintext") {
			head.setText(currentrecord.getHead());
			imagetoload = currentrecord.getImageName();
		}

		if (currentrecord.getRecordType() == "plaintextwithpicture") {
			head.setText(currentrecord.getHead());
			imagetoload = currentrecord.getImageName();
		} else if (currentrecord.getRecordType() == "fancytext") {
			String rawhtml = mtest.tryToConvertToHtml(currentrecord);
			head.setText(Html.fromHtml(rawhtml));
			imagetoload = currentrecord.getImageName();

		} else if (currentrecord.getRecordType() == "fancytextwithtip") {
			String rawhtml = mtest.tryToConvertToHtml(currentrecord);
			head.setText(Html.fromHtml(rawhtml));
		} else if (currentrecord.getRecordType() == "fancytest") {
			// The head is cleared before conversion, so only what tryToConvertToHtml builds from
			// the rest of the record is shown.
			currentrecord.setHead("");
			String rawhtml = mtest.tryToConvertToHtml(currentrecord);
			head.setText(Html.fromHtml(rawhtml));
		} else if (currentrecord.getRecordType() == "blankfillingtest") {
			imagetoload = currentrecord.getImageName();
			head.setText(currentrecord.getHead());
		} else if (currentrecord.getRecordType() == "multiplechoicetest") {

			head.setText(currentrecord.getHead());

		}

		updateQno();
		updateScore();

	}

	/**
	 * The zero case avoids dividing 0 by 0 in calculateScore before anything has been checked.
	 */
	private void updateScore() {
		if (testcounter == 0 && correctcount == 0) {
			if (sender.equals("test"))
				btnscore.setText("Score : " + "0");
		} else {
			score = calculateScore();
			btnscore.setText("Score : " + score);
		}
	}

	private void loadsoundsettings() {
		SharedPreferences settings;
		settings = getSharedPreferences("myprefs", Activity.MODE_PRIVATE);
		soundvolume = settings.getInt("volume", 10);
	}

	private String getPreferredBackground() {
		SharedPreferences settings;
		settings = getSharedPreferences("myprefs", Activity.MODE_PRIVATE);
		return settings.getString("testbk", "peak");
	}

	public void fadeinAll() {
		Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in2);
		head.setAnimation(fadeIn);
	}

	public void translateanimAll() {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.custom_anim_translate);
		head.setAnimation(animation);
	}

	/**
	 * Puts the header (entry 0) into the instruction view, reloads the question at counter,
	 * scrolls to the top and redraws. Finally it places the cursor in the first blank so the user
	 * can type the answer straight into it.
	 */
	private void ShowItNow() {

		BlankQuestion headerInfo = mtest.getQuestion(0);
		instruction.setText(headerInfo.getHead());

		getNewRecord();
		myscroll.fullScroll(View.FOCUS_UP);
		ShowRecord();

		currentrecord.getAnswered();

		head.setSelection(getMidBlank());

	}

	// cursor position right after the first "..." blank
	private int getMidBlank() {
		String translationkey = "...";
		String currentText = head.getText().toString();
		for (int i = 0; i <= currentText.length() - translationkey.length(); i++) {
			char[] cc = currentText.toCharArray();
			if (cc[i] == '.' && cc[i + 1] == '.' && cc[i + 2] == '.') {
				return i + translationkey.length();
			}
		}
		return 0;
	}

	// text typed between the first and the last run of dots
	private String extractGivenAnswer(String text) {
		int start = 0;
		for (int i = 0; i < text.length() - 2; i++) {
			if (text.charAt(i) == '.' && text.charAt(i + 1) == '.') {
				start = i + 1;
				break;
			}
		}
		int end = 2;
		for (int i = text.length() - 1; i > 0; i--) {
			if (text.charAt(i) == '.' && text.charAt(i - 1) == '.') {
				end = i;
				break;
			}
		}
		String answertext = text.substring(start, end);
		answertext = answertext.replace(".", "");
		return answertext;
	}

	public void animateAll() {
		Animation rotation = AnimationUtils.loadAnimation(this, R.anim.custom_anim_rotate);
		head.setAnimation(rotation);
	}

	private void playcorrectsound() {
		AudioPlayer ap = new AudioPlayer();
		ap.play(this, R.raw.correctbuzzer, soundvolume);
	}

	private void playincorrectsound() {
		AudioPlayer ap = new AudioPlayer();
		ap.play(this, R.raw.wrongbuzzer, soundvolume);
	}

	/**
	 * Dispatches by view id: next question, speak the text, font size up or down, check the typed
	 * answer, or, for any other view, treat it as a chosen option.
	 */
	public void onClick(View view) {
		if (view.getId() == R.id.nextmessage) {

			// Stops at the last question; with 11 entries counter can reach 10 but not 11.
			if (mtest != null && counter < mtest.getCount() - 1) {
				counter++;
				ShowItNow();
			}
		} else if (view.getId() == R.id.ivSpeech) {
			say(head.getText().toString().toLowerCase(Locale.US));
		}

		else if (view.getId() == R.id.btnIncrease) {
			increment();
		} else if (view.getId() == R.id.btnDecrease) {
			decrement();
		} else if (view.getId() == R.id.btnCheck) {
			// An answered question is not scored twice; a record without a correct answer returns
			// before anything is counted.
			if (currentrecord == null || currentrecord.getAnswered())
				return;
			String rawanswer = extractGivenAnswer(head.getText().toString());
			currentrecord.setSelectedanswer(rawanswer.trim());
			String possibletrueanswers = currentrecord.getCorrectanswer();
			String[] possibleanswers = null;
			if (possibletrueanswers != null) {
				// Several accepted answers are separated by "/", so "is/'s" accepts either,
				// compared ignoring case with the trimmed typed text.
				possibleanswers = possibletrueanswers.split("\\/");
			} else {
				return;
			}
			int correctionindex = 0;
			for (int i = 0; i < possibleanswers.length; i++) {
				if (currentrecord.getSelectedanswer().equalsIgnoreCase(possibleanswers[i])) {
					correctionindex = 1;
					break;
				}
			}
			// Both outcomes replace the blank with the correct answer, strip the brackets, show
			// the result and store it back into mtest at counter. Only a correct answer raises
			// correctcount.
			currentrecord.setAnswered(true);
			if (correctionindex == 1) {
				correctcount++;
				if (soundactive)
					playcorrectsound();

				String temp = currentrecord.getHead();
				String correctanswer = currentrecord.getCorrectanswer().trim();
				temp = utils.InsertAnswer(temp, correctanswer);
				temp = utils.removeBrackets(temp);
				head.setText(temp);

				currentrecord.setHead(temp);

				mtest.updateRecord(counter, currentrecord);

			} else {
				if (soundactive)
					playincorrectsound();
				String temp = currentrecord.getHead();
				String correctanswer = currentrecord.getCorrectanswer().trim();
				temp = utils.InsertAnswer(temp, correctanswer);

				temp = utils.removeBrackets(temp);

				head.setText(temp);

				currentrecord.setHead(temp);
				mtest.updateRecord(counter, currentrecord);

			}

			testcounter++;
			updateScore();
		} else {
			// For an option view: green background and a correct count when the stored selected
			// answer equals the trimmed correct answer, red otherwise. Either way the question is
			// counted, animated, marked answered and saved back.
			if (currentrecord.getSelectedanswer().equalsIgnoreCase(currentrecord.getCorrectanswer().trim())) {
				testcounter++;
				view.setBackgroundColor(getMyGreen());
				if (checkAnimation())
					translateanimAll();
				else
					fadeinAll();

				correctcount++;
				score = calculateScore();
				updateScore();

				if (soundactive)
					playcorrectsound();
			} else {
				testcounter++;
				view.setBackgroundColor(Color.RED);
				score = calculateScore();
				title.setText("Score : " + score + "%");
				if (checkAnimation())
					translateanimAll();
				else
					fadeinAll();
				if (soundactive)
					playincorrectsound();
			}

			currentrecord.setAnswered(true);
			mtest.updateRecord(counter, currentrecord);
			disableChoices();
		}
	}

	/**
	 * Moves one step up the fontsize table, stopping at index 31 (40sp), and saves the new size.
	 */
	private void increment() {
		if (sayac < fontsize.length - 1) {
			sayac++;
			head.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[sayac]);
			savepref();
		}
	}

	private void decrement() {
		if (sayac > 0) {
			sayac--;
			head.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[sayac]);
			savepref();
		}
	}

	/**
	 * Stores the size itself, not the index, under "10fontsz".
	 */
	public void savepref() {
		SharedPreferences settings = getSharedPreferences("myprefs", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("10fontsz", fontsize[sayac]);
		editor.commit();
	}

	private int getMyGreen() {

		return Color.argb(200, 80, 190, 100);
	}

	private int getMyRed() {

		return Color.argb(200, 190, 80, 100);
	}

	private String getMyFileName() {

		SharedPreferences settings;
		settings = getSharedPreferences("myprefs", Activity.MODE_PRIVATE);
		return settings.getString("myfavoritefile", "myfavorite");
	}

	/**
	 * The animation setting is stored as the string "true"/"false", not as a boolean.
	 */
	private boolean checkAnimation() {

		SharedPreferences settings;
		settings = getSharedPreferences("myprefs", Activity.MODE_PRIVATE);
		String temp = settings.getString("10animaterecord", "false");
		if (temp.equals("true"))
			return true;
		else
			return false;
	}

	private void disableChoices() {

		setMainbkdeadcolor();

	}

	private void enableChoices() {

		btncheck.setEnabled(true);
		setMainbkactivecolor();

	}

	/**
	 * Percentage of checked questions answered right, formatted as a whole number: 2 of 3 gives
	 * 66.67, shown as "67".
	 */
	private String calculateScore() {

		double div1 = correctcount;
		double div2 = testcounter;

		return NumberFormat.getIntegerInstance().format(div1 / div2 * 100);

	}

	/**
	 * Shows counter over the number of real questions, leaving out the header entry; 11 entries
	 * give "1/10".
	 */
	private void updateQno() {
		int totalrecordnumber = mtest.getCount() - 1;
		tvqno.setText(String.valueOf(counter) + "/" + totalrecordnumber);

	}

	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);

		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.showsaved_menu, menu);

		return true;
	}

	/**
	 * The colour menu opens SetColorsActivity with request code 10, also passed as the "con"
	 * extra; onActivityResult then reapplies the colours saved for window 10.
	 */
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		switch (item.getItemId()) {

		case R.id.menu_colorfont:
			goToSettings(ACTIVITY_VIEWSAVED);
			break;

		case R.id.menu_resettest:
			ResetTest();
			break;
		case R.id.menu_generalsettings:
			Intent myintent = new Intent(this, GeneralSettingsActivity.class);
			startActivityForResult(myintent, 222);

		}

		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Reassigns filename to the favourites file name, then appends originalmessage to it. When the
	 * file already exists the entry is prefixed with "&", which separates entries.
	 */
	public void addToMyfile() {
		filename = getMyFileName();
		try {
			boolean fileexists = utils.doesFileExist("/renvavan/data", filename);
			String texttosave;
			if (fileexists)
				texttosave = "&" + originalmessage;
			else
				texttosave = originalmessage;

			utils.SaveTextToSdCardAppend("/renvavan/data", filename, texttosave);
			Toast.makeText(this, "Data saved to " + filename, Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
			Toast.makeText(this, "Can't save file", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Keeps the span from the first letter to the last letter and trims it; "  (hello!) " gives
	 * first 3 and last 7, so substring(3,8) is "hello".
	 */
	public static String CleanUp(String myinputstring) {
		int firstindex = 0;
		int lastindex = myinputstring.length();

		char[] chararray = myinputstring.toCharArray();
		for (int i = 0; i <= chararray.length; i++) {
			if (Character.isLetter(chararray[i])) {
				firstindex = i;
				break;
			}
		}

		for (int i = chararray.length - 1; i >= 0; i--) {
			if (Character.isLetter(chararray[i])) {
				lastindex = i;
				break;
			}
		}

		String cleanedstring = myinputstring.substring(firstindex, lastindex + 1).trim();
		return cleanedstring;
	}

	/**
	 * Clears the answered flag and the selected answer of every entry, resets counter to 1 and
	 * both score counters to 0, and redraws the first question.
	 */
	private void ResetTest() {
		for (int i = 0; i < mtest.getCount(); i++) {
			BlankQuestion mbq = mtest.getQuestion(i);
			mbq.setAnswered(false);
			mbq.setSelectedanswer("");
			mtest.setQuestion(i, mbq);
			counter = 1;
			testcounter = 0;
			correctcount = 0;
			getNewRecord();
			ShowRecord();
		}
	}

	private void goToSettings(int requestCode) {

		Intent nextScreen = new Intent(this, SetColorsActivity.class);
		nextScreen.putExtra("con", requestCode);

		startActivityForResult(nextScreen, requestCode);
	}

	/**
	 * Request 10 reapplies saved colours to head, and request 11 reloads the HTML colour and
	 * re-renders the current question. For EDIT_RECORD with data, the "modifiedmessage" extra
	 * replaces the question head, the test is saved under filename and the question is redrawn.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == ACTIVITY_VIEWSAVED) {
			LoadPreferences(head, ACTIVITY_VIEWSAVED);
		}

		// Returned from Turkish Color change
		if (requestCode == TURKISHCOLOR_CHANGE) {
			LoadTranslationColor(TURKISHCOLOR_CHANGE);
			String rawhtml = mtest.ConvertToColorfulHTML(currentrecord.getHead(), red, green, blue);
			head.setText(Html.fromHtml(rawhtml));

		}

		if (requestCode == EDIT_RECORD && data != null) {
			String updatedmessage = data.getStringExtra("modifiedmessage");
			currentrecord.setHead(updatedmessage);
			mtest.setQuestion(counter, currentrecord);
			mtest.SetCurrentDatafileName(filename);
			mtest.Save();
			Toast.makeText(this, "Changes saved to " + filename, Toast.LENGTH_SHORT).show();
			getNewRecord();
			ShowRecord();

		}

	}

	/**
	 * Preference keys are the window number followed by the name, e.g. window 10 and "fontred"
	 * read "10fontred".
	 */
	public String LoadPreferencesSTR(int window, String prefname) {

		SharedPreferences settings;
		settings = getSharedPreferences("myprefs", Activity.MODE_PRIVATE);

		return settings.getString(String.valueOf(window) + prefname, "");

	}

	public void LoadTranslationColor(int window) {
		try {
			SharedPreferences settings;
			settings = getSharedPreferences("myprefs", Activity.MODE_PRIVATE);
			red = settings.getInt(String.valueOf(window) + "fontred", 255);
			green = settings.getInt(String.valueOf(window) + "fontgreen", 145);
			blue = settings.getInt(String.valueOf(window) + "fontblue", 201);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Applies an opaque background and text colour from the window-prefixed keys, defaulting to
	 * 76/85/73 for the background and 230/232/212 for the text.
	 */
	public void LoadPreferences(TextView view, int window) {

		SharedPreferences settings;
		settings = getSharedPreferences("myprefs", Activity.MODE_PRIVATE);

		// background color
		int backred = settings.getInt(String.valueOf(window) + "backred", 76);
		int backgreen = settings.getInt(String.valueOf(window) + "backgreen", 85);
		int backblue = settings.getInt(String.valueOf(window) + "backblue", 73);
		view.setBackgroundColor(Color.argb(255, backred, backgreen, backblue));

		// font color
		int fontred = settings.getInt(String.valueOf(window) + "fontred", 230);
		int fontgreen = settings.getInt(String.valueOf(window) + "fontgreen", 232);
		int fontblue = settings.getInt(String.valueOf(window) + "fontblue", 212);
		view.setTextColor(Color.argb(255, fontred, fontgreen, fontblue));
	}

	public void LoadBackground() {
		mainbk.setBackgroundResource(R.drawable.peak);
	}

	/**
	 * The speech engine is shut down and set to null here; onResume recreates it when null. In
	 * test mode the file name, current question and background counter are saved for later.
	 */
	@Override
	public void onPause() {

		if (talker != null) {
			talker.stop();
			talker.shutdown();
			talker = null;
		}
		super.onPause();
		if (sender.equals("test")) {
			SharedPreferences settings;
			settings = getSharedPreferences("myprefs", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();

			// Saving filename
			editor.putString("lastfilename", filename);
			// Saving current record in order to get it back later
			editor.putInt("lastrecordno", counter);
			editor.putInt("lastbackground", bkcounter);
			editor.commit();

		}
	}

	/**
	 * Writes filename, testcounter and correctcount on separate lines, then one "index*answer"
	 * line per answered entry; LoadHistory reads the same layout back.
	 */
	public void SaveHistory() {

		StringBuilder sb = new StringBuilder();
		sb.append(filename).append("\n");

		sb.append(testcounter).append("\n");
		sb.append(correctcount).append("\n");

		for (int i = 0; i < mtest.getCount(); i++) {
			BlankQuestion mbq = mtest.getQuestion(i);
			if (mbq.getAnswered()) {
				sb.append(String.valueOf(i) + "*" + mbq.getSelectedanswer()).append("\n");

			}

		}

		utils.SaveTextToSdCard("/renvavan/data", "lastfile.txt", sb.toString());
	}

	public void LoadHistory() {
		ArrayList<String> lines = new ArrayList<String>();
		lines.addAll(utils.loadTextLinesFromSdCard("/renvavan/data", "lastfile.txt"));

		if (lines.get(0).toString().equalsIgnoreCase(filename)) {

			testcounter = Integer.parseInt(lines.get(1).toString());
			correctcount = Integer.parseInt(lines.get(2).toString());

			for (int i = 3; i < lines.size(); i++) {

				String[] tokens = lines.get(i).split("\\*");
				int index = Integer.parseInt(tokens[0]);
				BlankQuestion mbq = mtest.getQuestion(index);
				mbq.setAnswered(true);
				mbq.setSelectedanswer(tokens[1]);
				mtest.setQuestion(index, mbq);

				ShowItNow();

			}

		}

	}

	/**
	 * Network types 0 and 1 are the mobile and Wi-Fi types; a connected or connecting state on
	 * either counts as online.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// ARE WE CONNECTED TO THE NET

		if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
			return true;

		} else if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED || connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {

			return false;

		}
		return false;
	}

	private void setMainbkactivecolor() {

	}

	private void setMainbkdeadcolor() {

	}

	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

		}

		@Override
		public void onTick(long millisUntilFinished) {

			Random gen = new Random();

			final int r = gen.nextInt(255);
			final int g = gen.nextInt(255);
			final int b = gen.nextInt(255);
		}
	}

	private class DownloadFilesTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... uri) {
			// Runs on a background thread; the single argument is the address built in onCreate.
			String responseString = uri[0];
			responseString = downloadRemoteTextFileContent(uri[0]);
			return responseString;
		}

		@Override
		protected void onPostExecute(String result) {

			// An empty result means the download failed or the remote file was empty; either way
			// the copy under subdir in the assets is used.
			if (!TextUtils.isEmpty(result)) {
				doWhateverIsNeeded(result);
				LoadBackground();
			} else {
				// fall back to the bundled copy when the download failed
				result = utils.getTextFileFromAsset(context, subdir, filename);
				doWhateverIsNeeded(result);
				LoadBackground();

			}

		}

	}

}
