/*
 * Loads a grammar "find the mistake" quiz for the subdir and filename passed in the starting
 * intent and shows one question at a time in a tappable text field. The text is downloaded on a
 * background task, and the bundled asset copy is used when the download gives empty text. Both go
 * through MistakesTest, which feeds ShowRecord. The shared counter picks the question; taps on
 * words are scored into totalscore by CheckAnswer. Text-to-speech is created in onCreate or
 * onResume and shut down in onPause, which also saves the current file and question index.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

@SuppressWarnings("unused")
public class RemoteMistakesActivity extends Activity implements View.OnClickListener,
		TextToSpeech.OnInitListener {
	private static final int EDIT_RECORD = 666;
	/**
	 * Used both as a request code and as the screen number whose colour preferences are read back
	 * in LoadPreferences, giving keys such as "10backred".
	 */
	private static final int ACTIVITY_VIEWSAVED = 10;
	private static final int TESTBACKGROUND_SELECTION = 4;
	private static final int TURKISHCOLOR_CHANGE = 11;
	View addedView;
	Button btnscore;

	String recordinfo;
	int soundvolume;

	/**
	 * Each question's share of 100, set once the quiz is parsed; with 20 questions it is 5.0.
	 */
	double scoreforeach;
	double sentencescore;
	/**
	 * Starts at 0; wrong taps take a full share off and every checked tap adds a share divided by
	 * attempts, so it can go below zero.
	 */
	double totalscore;
	AlertDialog mydialog;
	MyEditText head;

	ImageView loadfile = null;
	TextView title = null;
	TableLayout tlScrolldata = null;
	LinearLayout mainbk = null;
	int wordlocation = 0;
	int bkcounter = 1;
	String score = "";
	ArrayList<String> files = new ArrayList<String>();
	MediaPlayer mp = null;
	String filename = null;
	int rowid = 0;
	String body = null;
	MistakesTest mtest = null;
	/**
	 * Zero-based index of the question on screen, read by ShowRecord, CheckAnswer, updateQno, the
	 * edit result handler and onPause.
	 */
	int counter = 0;
	int activitytype = 1;
	int recordno = 0;
	String sectionreferences = "2";
	String subdir;

	TextToSpeech talker;
	Context context;

	ArrayAdapter<String> fileListAdapter;
	ImageView nextmessage;
	ImageView previousmessage;

	Button ivSpeech;

	AudioPlayer player = new AudioPlayer();
	String selectedAnswer = null;
	MistakesQuestion currentrecord;
	TextView tvqno;
	TextView instruction;
	boolean soundactive;

	/**
	 * Selectable text sizes in sp: 32 entries, so valid indexes are 0 to 31.
	 */
	int[] fontsize = { 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19, 20, 21, 22,
			23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
			40 };

	/**
	 * Index into fontsize; 9 selects 18 sp, and increment and decrement keep it inside the table.
	 */
	int sayac = 9;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		soundactive = true;
		super.onCreate(savedInstanceState);
		setTitle("\u0130ngilizce Gramer Kitab\u0131m");
		// Must run before setContentView; requesting a window feature after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mistakesview);
		context = this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		talker = new TextToSpeech(this, this);
		// The intent must carry subdir and filename; they build both the download URL and the
		// asset fallback path.
		Bundle extras = getIntent().getExtras();
		subdir = extras.getString("subdir");
		filename = extras.getString("filename");
		counter = 0;
		// With sender set to "test", onPause saves the file name and question index.
		sender = "test";

		btnscore = (Button) findViewById(R.id.btnScore);
		nextmessage = (ImageView) findViewById(R.id.nextmessage);
		nextmessage.setOnClickListener(this);

		previousmessage = (ImageView) findViewById(R.id.previousmessage);
		previousmessage.setOnClickListener(this);

		ivSpeech = (Button) findViewById(R.id.ivSpeech);
		ivSpeech.setOnClickListener(this);

		tvqno = (TextView) findViewById(R.id.btnQno);
		instruction = (TextView) findViewById(R.id.txtInstruction);

		getPreferences();
		loadsoundsettings();

		mainbk = (LinearLayout) findViewById(R.id.mainbk);
		LoadBackground();
		head = new MyEditText(this);

		head = (MyEditText) findViewById(R.id.txtMessage);
		head.setCursorVisible(false);

		head.setTypeface(Typeface.SERIF, Typeface.NORMAL);
		// Forwards the touch so the field still moves its cursor to the tapped word, hides the
		// keyboard, and checks the answer on finger lift; every event is consumed.
		head.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				v.onTouchEvent(event); // send touch event to the view

				MyEditText tv = (MyEditText) v;
				InputMethodManager imm = (InputMethodManager) v.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null)
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				if (event.getAction() == MotionEvent.ACTION_UP) {

					CheckAnswer();

					return true; // event handled
				}
				return true;
			}
		});

		// Runs on a background thread; the parsed quiz is shown from onPostExecute on the UI
		// thread.
		new DownloadFilesTask().execute("http://www.grammar-lessons.example/files/"
				+ subdir + "/" + filename);

	}

	/**
	 * Joins every line with a trailing newline, so lines "a" and "b" give "a\nb\n". An IOException
	 * is printed and whatever was read so far is returned, and empty text makes onPostExecute use
	 * the asset.
	 */
	private String downloadRemoteTextFileContent(String urlTextFile) {
		URL obj;
		String content = "";

		try {
			// Only spaces are escaped: "unit 1.txt" becomes "unit%201.txt".
			urlTextFile = urlTextFile.replaceAll(" ", "%20");
			obj = new URL(urlTextFile);
		} catch (MalformedURLException e2) {
			obj = null;
			e2.printStackTrace();
		}

		URLConnection con;
		BufferedReader in;

		try {
			con = obj.openConnection();
			in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String line;

			try {
				while ((line = in.readLine()) != null) {
					content = content + line + "\n";
				}
			} finally {
				in.close();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return content;
	}

	private class DownloadFilesTask extends AsyncTask<String, String, String> {

		protected String doInBackground(String... urls) {
			String urlremote = urls[0];
			String content = downloadRemoteTextFileContent(urls[0]);

			return content;
		}

		// This is called when doInBackground() is finished
		protected void onPostExecute(String result) {
			String content = result;
			// Null or empty text falls back to the asset under "topics/" plus subdir, then goes
			// through the same parse and display path.
			if (!TextUtils.isEmpty(content)) {
				doWhateverIsNeeded(content);
				LoadBackground();
			} else {
				// fall back to the bundled asset copy
				content = utils.getTextFileFromAsset(context, "topics/"
						+ subdir, filename);
				doWhateverIsNeeded(content);
				LoadBackground();
			}
		}

	}

	private void getPreferences() {
		head = (MyEditText) findViewById(R.id.txtMessage);
		// Applies a fixed opaque colour (50, 70, 0) to the question text.
		head.setTextColor(Color.argb(255, 50, 70, 0));

	}

	@Override
	public void onResume() { // If application is restarted
		super.onResume();
		// onPause shuts down and nulls talker, so it is rebuilt here when the activity returns.
		if (talker == null) {
			talker = new TextToSpeech(this, this);
		}

	}

	public void onInit(int status) {
		// On failure no language or rate is set; on success speech uses US English at 0.8 speed.
		if (status == TextToSpeech.SUCCESS) {
			talker.setLanguage(Locale.US);
			talker.setSpeechRate(0.8f);

		}
	}

	public void say(String word) {
		// Stopping and flushing means only the latest text is spoken.
		talker.stop();
		talker.speak(word, TextToSpeech.QUEUE_FLUSH, null);
	}

	String originalmessage = null;
	String sender = null;

	/**
	 * Parses the quiz and shows the question at counter; any parse or display exception is printed
	 * and the screen stays as it was.
	 */
	private void doWhateverIsNeeded(String content) {
		mtest = new MistakesTest(this);
		try {

			mtest = MistakesTest.Load(content);

			score = "0";
			int testquestioncount = mtest.getCount();
			// Floating-point division: with zero questions this is Infinity rather than an
			// exception.
			scoreforeach = 100.0 / testquestioncount;

			getNewRecord();
			selectedbackground = getPreferredBackground();
			ShowRecord();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	String selectedbackground = null;
	int attempts = 1;

	private void getNewRecord() {
		currentrecord = mtest.getQuestion(counter);
	}

	/**
	 * Re-reads the question and resets attempts to 1, so moving away and back restarts the scoring
	 * divisor for that question.
	 */
	private void ShowRecord() {
		getNewRecord();
		attempts = 1;
		instruction.setText(currentrecord.getInstruction());
		head.setText(currentrecord.getSentence());

		updateQno();
	}

	private String getPreferredBackground() {
		SharedPreferences settings = getSharedPreferences("myprefs", 0);
		String selectedbackground = settings.getString("testbk", "peak");
		return selectedbackground;
	}

	public void fadeinAll() {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_in2);

		head.setAnimation(anim);

	}

	public void translateanimAll() {
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.custom_anim_translate);

		head.setAnimation(anim);

	}

	/**
	 * Colour passed to ConvertToColorfulHTML for the corrected word.
	 */
	int red = 150;
	int green = 65;
	int blue = 110;

	private void CheckAnswer() {

		// Ignores taps before a quiz is loaded and on questions already solved.
		if (currentrecord == null || currentrecord.getAnswered()) {
			return;
		}

		String activeword = utils.getActiveWord(head);

		// A tap on blank space changes neither score nor attempts.
		if (activeword.trim().length() < 1) {
			return;
		}

		int wordlocation = MyEditText.getLocation(head);

		// The stored word position is compared with the tapped location plus one, so a stored 3
		// matches a location of 2.
		boolean correctanswer = currentrecord.getWordposition() == wordlocation + 1;

		if (correctanswer == true) {
			if (soundactive == true){
			playcorrect();
			}
			// The tapped word is replaced by the correct answer; the coloured HTML is for display
			// only, while the record keeps the marker-free sentence so a revisit shows plain text.
			activeword = currentrecord.getCorrectanswer().trim();
			String replaced = utils.removeBrackets(utils.ReplaceActiveWord(head,activeword));
			activeword=MistakesTest.ConvertToColorfulHTML(replaced,red, green, blue);
			head.setText(Html.fromHtml(activeword));

			activeword = this.cleanUpMess(replaced);
			currentrecord.setSentence(activeword);
			mtest.updateRecord(counter, currentrecord);
			currentrecord.setAnswered(true);

		} else {
			if (soundactive == true){
				playwrong();
				}
			// A wrong tap costs a full share before calculateTotalscore runs.
			totalscore = totalscore - scoreforeach;
		}

		// Runs for both outcomes. With 5.0 per question, a first wrong tap subtracts 5.0 and adds
		// 5.0 / 1, netting 0; a correct tap next, at attempts 2, adds 2.5.
		calculateTotalscore();
		attempts++;
	}

	private void playcorrect() {
		player.play(this, R.raw.correctbuzzer,soundvolume);
	}
	
	private void playwrong() {
		player.play(this, R.raw.wrongbuzzer,soundvolume);
	}

	/**
	 * Strips the "<<", ">>", "++" and "--" markers, then turns each pair of spaces into one, so
	 * three spaces become two, not one.
	 */
	private String cleanUpMess(String question) {

		question = question.replace("<<", "");

		question = question.replace(">>", "");

		question = question.replace("++", "");

		question = question.replace("--", "");

		question = question.replace("  ", " ");
		return question;

	}

	public void animateAll() {
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.custom_anim_rotate);

		head.setAnimation(anim);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.nextmessage) {
			// Next stops at the last question and previous stops at the first; taps beyond either
			// end do nothing.
			if (mtest != null && counter < mtest.getCount() - 1) {
				counter++;
				ShowRecord();
			}
		} else if (v.getId() == R.id.previousmessage) {
			if (counter > 0) {
				counter--;
				ShowRecord();
			}
		} else if (v.getId() == R.id.ivSpeech) {

			// Speaks the whole sentence as currently displayed, lowercased.
			String ansinv = head.getText().toString().toLowerCase(Locale.US);
			say(ansinv);
		} else if (v.getId() == R.id.btnIncrease) {
			increment();
		} else if (v.getId() == R.id.btnDecrease) {
			decrement();
		} else if (v.getId() == R.id.btnCorrect) {

			if (currentrecord == null || currentrecord.getAnswered()) {
				return;
			}

			// Handles sentences whose answer is that nothing is wrong. A wrong press only plays a
			// sound and leaves score and attempts unchanged.
			if (currentrecord.getCorrectanswer().equalsIgnoreCase("correct")) {
				if (soundactive == true){
				playcorrect();
				}
				currentrecord.setAnswered(true);
				calculateTotalscore();
			} else {
				if (soundactive == true){
				playwrong();
				}
			}
		}
	}

	private void increment() {

		if (sayac < fontsize.length - 1) {
			sayac++;
			head.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[sayac]);
			// Stores the chosen size, not the index, under "10fontsz".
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

	public void savepref() {
		SharedPreferences settings = getSharedPreferences("myprefs", 0);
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
		SharedPreferences settings = getSharedPreferences("myprefs", 0);
		String filename = settings.getString("myfavoritefile", "myfavorite");
		return filename;

	}

	private void loadsoundsettings() {
		SharedPreferences settings = getSharedPreferences("myprefs", 0);
		soundvolume = settings.getInt("volume", 10);
	}

	private void showscore() {
		// Shows at most two decimals, so 1.6667 appears as "1.67".
		DecimalFormat df = new DecimalFormat("##.##");

		String totalform = df.format(totalscore);

		btnscore.setText("Total : " + totalform);
	}

	private void calculateTotalscore() {
		// attempts starts at 1 for each question shown and grows with each word tapped on it. With
		// 5.0 per question and attempts at 3, a check adds 5.0 / 3 = 1.67.
		totalscore = totalscore + (scoreforeach / attempts);
		showscore();
	}

	private void updateQno() {
		int count = mtest.getCount();
		// Shows the question number counting from one, e.g. counter 0 of 20 shows "1/20".
		tvqno.setText((String.valueOf(counter + 1) + "/" + count));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.showsaved_menu, menu);

		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {

		case R.id.menu_colorfont:
			goToSettings(ACTIVITY_VIEWSAVED);
			break;
		case R.id.menu_generalsettings:
			Intent genset = new Intent(this, GeneralSettingsActivity.class);
			// Request code 222 has no case in onActivityResult, so this result is ignored.
			startActivityForResult(genset, 222);
			break;

		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * The same number serves as the "con" extra and as the request code matched in
	 * onActivityResult.
	 */
	private void goToSettings(int number) {
		Intent inte = new Intent(this, SetColorsActivity.class);
		inte.putExtra("con", number);
		startActivityForResult(inte, number);

	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onActivityResult(int requestCode, int resultCode,
			Intent parameters) {
		super.onActivityResult(requestCode, resultCode, parameters);
		switch (requestCode) {
		case ACTIVITY_VIEWSAVED:
			// Reapplies the saved colours to the question field whatever the result code was.
			LoadPreferences(head,
					ACTIVITY_VIEWSAVED);
			break;

		case EDIT_RECORD:
			// check for null otherwise in case of back, process will be broken
			if (parameters != null) {

				String modifiedmessage = parameters.getStringExtra(
						"modifiedmessage");
				// Writes the current record back at counter, then reloads and redraws it.
				mtest.setQuestion(counter, currentrecord);
				Toast.makeText(this, "Changes saved to " + filename,
						Toast.LENGTH_SHORT).show();
				getNewRecord();
				ShowRecord();
				break;
			} else
				break;

		}

	}

	/**
	 * The key is the row id followed by the label, e.g. 3 and "title" give "3title"; a missing key
	 * gives an empty string.
	 */
	public String LoadPreferencesSTR(int rowid,
			String labelname) {
		SharedPreferences settings = getSharedPreferences("myprefs", 0);
		String filename = settings.getString(
				String.valueOf(rowid) + labelname, "");
		return filename;

	}

	/**
	 * Keys are prefixed with the screen number, e.g. "10fontred", and fall back to the built-in
	 * colours when unset.
	 */
	public void LoadPreferences(TextView txt,
			int screennumber) {
		SharedPreferences settings = getSharedPreferences("myprefs", 0);

		int backred = settings.getInt(screennumber + "backred", 76);
		int backgreen = settings.getInt(screennumber + "backgreen", 85);
		int backblue = settings.getInt(screennumber + "backblue", 73);
		txt.setBackgroundColor(Color.argb(255, backred, backgreen, backblue));

		int fontred = settings.getInt(screennumber + "fontred", 230);
		int fontgreen = settings.getInt(screennumber + "fontgreen", 232);
		int fontblue = settings.getInt(screennumber + "fontblue", 212);
		txt.setTextColor(Color.argb(255, fontred, fontgreen, fontblue));

	}

	public void LoadBackground() {

		mainbk.setBackgroundResource(R.drawable.peak);

	}

    @Override
    public void onPause() {
        // Releases the speech engine; onResume creates a new one.
        if (talker != null) {
            talker.stop();
            talker.shutdown();
            talker = null;
        }
        super.onPause();

        // sender is set to "test" in onCreate, so the last file, question index and background are
        // saved here for resuming.
        if (sender.equals("test")) {
            SharedPreferences settings = getSharedPreferences("myprefs", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("lastfilename", filename);
            editor.putInt("lastrecordno", counter);
            editor.putInt("lastbackground", bkcounter);

            editor.commit();
        }
        // When the activity is closing rather than just pausing, the vocabulary screen is opened
        // next.
        if (isFinishing()) {
            startActivity(new Intent(this, ShowVocabularyActivity.class));
        }


    }

}
