/*
 * Runs a timed multiple-choice quiz whose questions are downloaded as text over HTTP, then builds
 * a score report for submission and lets the student review answers. onCreate reads the student
 * and course extras and shows a start dialog. Its OK button starts DownloadFilesTask, whose result
 * goes to doWhateverIsNeeded; that parses it into mtest, shows the first question and starts a
 * per-question countdown. Taps on an option go through onClick to CheckAnswer, which stores the
 * letter in currentrecord and writes it back into mtest at index page. The page, currentrecord,
 * mtest, teston and feedbackmode fields are shared by every step, and feedbackmode switches the
 * screen from timed answering to colour-marked review.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class OnlineTestActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener,
		PopupMenu.OnMenuItemClickListener {

	/**
	 * Request codes passed to startActivityForResult from onMenuItemClick; onActivityResult here
	 * only forwards to super, so no result is read back.
	 */
	private static final int SHOW_VOCABULARY = 0 ;
	private static final int TESTBACKGROUND_SELECTION = 4;
	private static final int MAINBACKGROUND_SELECTION = 5;
	private static final int ACTIVITY_VIEWSAVED = 10;
	private static final int TURKISHCOLOR_CHANGE = 11;
	private static final int EDIT_RECORD = 666;
	private static final int GENERAL_SETTINGS = 222;
	String filetowrite ;
	String subdir;
	String name;
	String phonenumber;
	String groupname;
	/**
	 * Recreated by StartCountdown for every question, and cancelled on time-up, on the last
	 * answer, on pause, on moving to the next question and when review starts.
	 */
	CountDownTimer countdowntimer ;
	TimerTask mTimerTask;
	private static final String FORMAT = "%02d:%02d:%02d";
	int seconds, minutes;
	/**
	 * Milliseconds allowed for the current question; calculateSmartDuration sets it before each
	 * StartCountdown call.
	 */
	long testduration ;
	Timer mytimer ;
	final Handler handler = new Handler();
	ImageView popupmenu ;
	ImageView btnsay ;
	ImageView noturkish ;
	ImageView btntopic;
	ImageView btntips ;
	TextView incfont ;
	TextView decfont;
	boolean overridecolor ; 
	ImageView ivclosedic ;
	TextView tvdictionary ;
	ImageView nextmessage;
	ImageView previousmessage;
	ImageView report;
	AlertDialog mydialog ;
	/**
	 * Becomes true when the test ends; from then on setAnsweredState marks answers red and green,
	 * ShowRecord shows the tip, and the next arrow no longer starts a timer.
	 */
	boolean feedbackmode = false;
	String course  = "";
	ArrayList<String> goodsounds= null;
	ArrayList<String> badsounds= null;
	String selectedbackground = null ;
	String imagetoload = null ;
	Context context;
	ArrayAdapter<String> fileListAdapter ;
    boolean running = true;

	TextView bodytext = null;
	TextView showa = null;
	TextView showb = null;
	TextView showc = null;
	TextView showd = null;
	TextView showe = null;
	ImageView loadfile = null;
	TextView tvqno;

	TextView txtduration ;
	TableLayout tlScrolldata = null;
	LinearLayout mainbk = null;
	ScrollView myscroll = null;
	int bkcounter = 0 ;
	/**
	 * Static, loaded from preferences in onCreate and replaced by "langcourse" when shorter than
	 * three characters.
	 */
	static String ftpmaindir;
	int scrollposition = 0 ;
	ArrayList<String> files = new ArrayList<String>();
	MediaPlayer mp = null;
    LinearLayout menulayout ;
    LinearLayout alayout;
    LinearLayout blayout;
    LinearLayout clayout;
    LinearLayout dlayout;
    LinearLayout elayout;
    LinearLayout diclayout;
    Button sendreport ;
	Button changemainbk;
    /**
     * Name of the question file; it is appended to the download URL, written into the report and
     * saved by saveDoneBefore.
     */
    String latestfile = null;
    Boolean allowshowmistakes = true;
    int rowid = 0;
	String body = null;
	int red  = 200;
	int green = 70 ;
	int blue = 150 ;
	/**
	 * Holds the loaded questions; doWhateverIsNeeded replaces it, and showMistakes empties it and
	 * refills it with the review subset.
	 */
	OnlineTest mtest = null;
	int activitytype = 1;
	int recordno = 0 ;
	String recordinfo;
	/**
	 * correctcount and testcounter are only advanced by CheckBlankAnswer and only read by
	 * calculateScore.
	 */
	int correctcount = 0 ;
	int testcounter = 0 ; //toplam test sayisi
	int soundvolume;
	String originalmessage = null;
	/**
	 * The question at index page, refreshed by getNewRecord; it is null until the first ShowItNow.
	 */
	Question currentrecord ;
	/**
	 * Zero-based index into mtest; updateQno shows it as page+1.
	 */
	int page = 0;
	boolean canscroll = true;
	/**
	 * Drawable id resolved by getFancybackground; it stays 0 until that method runs.
	 */
	int TestBackResID = 0;
	/**
	 * Index into fontsize, so the start value 14 means 19 sp for the body, 18 sp for the options
	 * (index 13) and 14 sp for tvdictionary (index 9).
	 */
	int fontsayaci = 14 ;
	/**
	 * Holds 36 sizes with indices 0 to 35; 13 is not among them, so index 8 is 12 and index 9 is
	 * 14.
	 */
	int[] fontsize = {4,5,6,7,8,9,10,11,12,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37, 38, 39,40};

	int yazitipisayaci = 0 ;

	String fontname = "serif";

	String selectedAnswer = null;
	/**
	 * True while the current question is being timed; onTick updates the display only while it
	 * holds.
	 */
	boolean teston = true ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("İngilizce Gramer Kitabım");
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		// An empty or very short stored value falls back to the default folder name on the next
		// line.
		ftpmaindir = getFtpmaindirfromprefs() ;
		if (ftpmaindir.length() < 3) ftpmaindir = "langcourse" ;
		// Locks the orientation so that a rotation does not recreate the activity and lose the
		// running test.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.onlinetestactivity);
		tvdictionary = (TextView) findViewById(R.id.tvInfo);

		tlScrolldata = (TableLayout) findViewById(R.id.tlScrolldata);
		previousmessage = (ImageView) findViewById(R.id.previousmessage);
		previousmessage.setOnClickListener(this);
		// The previous arrow stays hidden during the timed test; showMistakes makes it visible for
		// review.
		previousmessage.setVisibility(View.GONE);

		nextmessage = (ImageView) findViewById(R.id.nextmessage);
		nextmessage.setOnClickListener(this);

		sendreport = (Button) findViewById(R.id.btnSendreport);
		sendreport.setOnClickListener(this);

		tvqno = (TextView) findViewById(R.id.btnQno);
		txtduration = (TextView) findViewById(R.id.txtDuration);

		myscroll = (ScrollView) findViewById(R.id.myscroll);
		mainbk = (LinearLayout) findViewById(R.id.mainbk);

// Initvars must run after setContentView, because it looks up the views; feedbackmode is still
// false here, so the null currentrecord is not touched.
Initvars();

		// getExtras is used without a null check, so the caller must supply every key read below.
		Bundle extras = getIntent().getExtras();
		phonenumber = extras.getString("phonenumber");
		allowshowmistakes = extras.getBoolean("allowshowmistakes");
		subdir = extras.getString("subdir");
		name = extras.getString("name");
		course = extras.getString("course");
		groupname = extras.getString("groupname");
		filetowrite = extras.getString("filetowrite");
		// The file name found under the course's questions path is later appended to the download
		// URL in dialogStartTest.
		latestfile = utils.GetLatestFileFromFtp(this, "httpdocs/langcourse/"+course+"/questions");

		// Nothing is downloaded until the student presses OK in this dialog.
		dialogStartTest(this);   //if ok then  doWhateverIsNeeded( );

	}

	/**
	 * Runs from DownloadFilesTask.doInBackground, off the UI thread. Spaces become %20 and each
	 * line read is followed by "\n". Any IOException returns "", which onPostExecute treats as a
	 * failed load.
	 */
	private String downloadRemoteTextFileContent(String urlString) {
		URL url = null;
		String fileContents = "";
		try {
			urlString = urlString.replaceAll(" ","%20");
			url = new URL(urlString);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		BufferedReader bufferedReader = null;
		try {
			URLConnection urlConnection = url.openConnection();
			bufferedReader = new BufferedReader( new InputStreamReader(urlConnection.getInputStream()));

			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				fileContents += line + "\n";
			}

		} catch (IOException e) {
			e.printStackTrace();
			fileContents = "";
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return fileContents;
	}




	/**
	 * Returns "" when the key is absent; onCreate turns that into the default folder.
	 */
	private String getFtpmaindirfromprefs() {
		SharedPreferences prefs = this.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
		return prefs.getString("ftpmaindir", "");
	}

	/**
	 * Ticks every 1000 ms over testduration. Nothing shows until ten seconds or less remain, and
	 * onFinish then closes the question.
	 */
	private void StartCountdown() {

        countdowntimer = new CountDownTimer(testduration, 1000) {

			public void onTick(long millisUntilFinished) {
				if (teston) {
					// Seconds left, taken modulo 240; with 9000 ms left this gives 9, shown as
					// "09", while 25000 ms gives 25, which the check below does not display.
					int remaining = Integer.valueOf((int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 240L));
					String kalansure = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 240L);
					if (remaining < 11)
						txtduration.setText(kalansure);
				}
			}

			// Time-up disables the options and blanks the question, so any answer already stored
			// stays and the student has to press next to go on.
			public void onFinish() {
				teston = false;
				disableChoices();
                txtduration.setTextColor(Color.RED);
				txtduration.setText("!");
tvdictionary.setText("Time is up. Click on the arrow to go to the next question");
				hideQuestion();
				if (countdowntimer != null) countdowntimer.cancel();
			}
		};
		countdowntimer.start();

	}

	/**
	 * Binds the question and option views. Every option TextView sends taps to onClick, which
	 * passes them on to CheckAnswer because they match none of its earlier id checks.
	 */
	private void Initvars() {
		bodytext = (TextView) findViewById(R.id.txtMessage);
		alayout = (LinearLayout)findViewById(R.id.alayout);
		showa = (TextView) findViewById(R.id.txtShowA);
		showa.setOnClickListener(this);
		blayout = (LinearLayout)findViewById(R.id.blayout);
		showb = (TextView) findViewById(R.id.txtShowB);
		showb.setOnClickListener(this);
		clayout = (LinearLayout)findViewById(R.id.clayout);

		showc = (TextView) findViewById(R.id.txtShowC);
		showc.setOnClickListener(this);
		dlayout = (LinearLayout)findViewById(R.id.dlayout);
		showd = (TextView) findViewById(R.id.txtShowD);
		showd.setOnClickListener(this);
		elayout = (LinearLayout)findViewById(R.id.elayout);
		showe = (TextView) findViewById(R.id.txtShowE);
		showe.setOnClickListener(this);

		if (feedbackmode) tvdictionary.setText(currentrecord.getExplanation());


		decfont = (TextView) findViewById(R.id.decfont);
		decfont.setOnClickListener(this);
		incfont = (TextView) findViewById(R.id.incfont);
		incfont.setOnClickListener(this);

	}

	/**
	 * Builds one '*'-separated line: name, phone, file, course, group, the right, wrong and empty
	 * counts, the score, and then one item per question. An item is "n?" for unanswered, "n_" for
	 * right, and n plus the chosen letter for wrong, so three questions answered right, wrong with
	 * B, and blank give "*1_*2B*3?". The line goes to the clipboard, then the test's URL opens so
	 * the student can paste it.
	 */
	private void getReport() {
		StringBuilder bodypars = new StringBuilder();
		int ccount = 0 ;
		int wcount = 0 ;
		int ecount = 0 ;
		String mymessage ;
		for (int i = 0; i < mtest.getCount(); i++) {
			Question currentquestion = mtest.getQuestion(i);
			// An empty selected answer counts as unanswered, before the case-insensitive
			// comparison with the correct letter.
			if (currentquestion.getSelectedanswer().equals("")) {
			    ecount ++;
				bodypars.append("*");
				bodypars.append(""+(i+1)+"?");
			}
			else if (currentquestion.getSelectedanswer().equalsIgnoreCase(currentquestion.getCorrectanswer())) {
				ccount++;
				bodypars.append("*");
				bodypars.append(""+ (i + 1) +"_");
			} else {
				wcount++;
				bodypars.append("*");
				bodypars.append(""+(i+1)+currentquestion.getSelectedanswer());

			}
		}

		// every wrong answer takes away a quarter of a correct answer's share
		double onepercent = 100.0/mtest.getCount();
		// With 20 questions, 12 right and 4 wrong, onepercent is 5, so the score is 60 − 5 =
		// 55.00; all wrong can go below zero, for example −25.00 with 4 of 4 wrong.
		double percentperwrong = (wcount * onepercent/4) ;
		double percentpercorrect = (ccount * onepercent);
        // String.format without a Locale uses the device default, so the decimal separator may be
        // a comma.
        String myscore = String.format("%.2f", percentpercorrect-percentperwrong);

		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		mymessage =  name + "*" + phonenumber + "*" + latestfile + "*" + course + "*" + groupname
			+"*"+ccount+"*"+wcount+"*"+ecount+ "*"+ myscore+bodypars.toString();


		android.content.ClipData clip = android.content.ClipData.newPlainText("label", mymessage);
		if (clipboard != null || clip != null) {
            clipboard.setPrimaryClip(clip);
        }

		// The clipboard has already been filled when this check runs, so an empty URL still leaves
		// the report ready to paste.
		if (mtest.getUrl().equalsIgnoreCase("")) {
			MyDialog.ShowMessage(this,"I can't find url to send to");
			return;
		}

		String  myurl = mtest.getUrl().trim();
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(myurl));
		startActivity(i);

	}

	/**
	 * Clears only the text; option rows stay visible and stay enabled unless the caller disables
	 * them.
	 */
	private void hideQuestion() {
        bodytext.setText("");
        showa.setText("");
        showb.setText("");
        showc.setText("");
        showd.setText("");
        showe.setText("");

    }

    /**
     * Maps the tapped view's id to a letter. A view matching none of the five ids keeps the
     * previous selection but is still marked answered and coloured.
     */
    private void CheckAnswer(View myanswerview) {

		if (myanswerview.getId() == R.id.txtShowA) currentrecord.setSelectedanswer("A");
		if (myanswerview.getId() == R.id.txtShowB) currentrecord.setSelectedanswer("B");
		if (myanswerview.getId() == R.id.txtShowC) currentrecord.setSelectedanswer("C");
		if (myanswerview.getId() == R.id.txtShowD) currentrecord.setSelectedanswer("D");
		if (myanswerview.getId() == R.id.txtShowE) currentrecord.setSelectedanswer("E");

		resetColors();

		myanswerview.setBackgroundColor(getMyBlue());

		currentrecord.setAnsweredstate(true);
		// Writes the updated question back at the current page so that getReport and
		// checkIfEnoughAnswered see the choice.
		mtest.updateRecord(page, currentrecord);

		// Answering the last question ends the timed test at once and blanks it, and the message
		// tells the student to press Submit and paste the report.
		if (page >= mtest.getCount()-1) {  //if last record

            teston = false;
            feedbackmode = true;
            disableChoices();
			if (countdowntimer != null) countdowntimer.cancel();
			txtduration.setTextColor(Color.RED);
			txtduration.setText("!");

MyDialog.ShowMessage(this,"Test bitti. Şimdi Submit tuşuna basın ve karşınıza çıkacak olan form'a hafızadan yapıştırıp altındaki Gönder tuşuna basın.");
			hideQuestion();
        }
	}


	/**
	 * Splits at ':' and colours the part before it blue and the part after it black, turning
	 * newlines into <br/>; "go: gitmek" becomes a blue "go", " : " and a black " gitmek". Text
	 * after a second colon is dropped, and a string without a colon comes back unchanged.
	 * ShowRecord calls the four-argument version in OnlineTest, not this one.
	 */
	public static String ConvertToColorfulHTML(String mystring) {
		if (mystring.contains(":")) {
			String[] parts = mystring.split("\\:");
			mystring = parts[0].toString();
			String mystring2 = parts[1].toString();
			mystring = "$$" + mystring + "<<" + " : " + "@@" + mystring2 + "<<";
			mystring = mystring.replace("<<", "</font>");
			mystring = mystring.replace("$$", "<font color=\"#0000ff\">");
			mystring = mystring.replace("@@", "<font color=\"#000000\">");
			mystring = mystring.replace("\n", "<br/>");
		}
		return mystring;
	}


	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {

		// make the menu show icons through the hidden MenuBuilder method
		if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
			// A missing method is ignored, so the menu just opens without icons; any other
			// reflection failure is rethrown as a RuntimeException.
			try {

				Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible",
						Boolean.TYPE);
				m.setAccessible(true);
				m.invoke(menu, true);

			} catch (NoSuchMethodException e) {

			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return super.onMenuOpened(featureId, menu);
	}

	/**
	 * Questions with a longer head than the test's average get extra time in proportion, computed
	 * with integer steps. With 30000 ms, an average of 100 and a head of 150 characters,
	 * 50*100/150 = 33, then 33*30/100 = 9, so testduration becomes 39000. Heads at or below the
	 * average keep the base duration.
	 */
	private void calculateSmartDuration( ) {
	    long myduration = mtest.getDuration();
        int averagechars = mtest.getAveragechars() ;
        int currentcharcount = currentrecord.getHead().length();
        if (currentcharcount>averagechars) {
            long mydiff = currentcharcount - averagechars ;
            long mydurationinsec = myduration / 1000 ;
            long myadd = mydiff * 100 / currentcharcount *mydurationinsec/100;
            testduration = (  mydurationinsec+myadd) * 1000;
        }
        else testduration = myduration ;
    }


	/**
	 * The order matters: ShowItNow sets currentrecord, which calculateSmartDuration needs for the
	 * head length, and the timer starts last. Any exception in parsing or display shows a toast
	 * and returns false, with no timer started.
	 */
	private boolean doWhateverIsNeeded(String filecontents) {
		mtest = new OnlineTest(this);
		try {
			mtest= OnlineTest.Load(filecontents);

			selectedbackground = getPreferredBackground();

			txtduration.setText("!");
			ShowItNow();
			calculateSmartDuration();
			saveDoneBefore();
			StartCountdown();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText( getApplicationContext(), "cannot load file" , Toast.LENGTH_SHORT ).show();
			return false;
		}

	}

	/**
	 * The only button is OK, which starts the download; closing the dialog any other way leaves
	 * the screen with no test loaded.
	 */
	public void dialogStartTest(Context context) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(OnlineTestActivity.this);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View promptView = layoutInflater.inflate(R.layout.messageprompt, null);
		TextView tvpromptmessage = (TextView) promptView.findViewById(R.id.promptmessage);
		tvpromptmessage.setText("Test'e başlamak üzeresiniz. Her soru için verilen sürede testi bitirmeniz gerekir. Zaman biterse bir sonraki soruya geçin. Test bitince Send Report tuşuna basın ve daha sonra aynı düğmeye basarak hatalarınızı görebilirsiniz.");
		alertDialog.setView(promptView);

		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// The URL is built from the course and latestfile; spaces in them are encoded
				// later by downloadRemoteTextFileContent.
				new OnlineTestActivity.DownloadFilesTask().execute("http://www.quizhost.example/langcourse/" + course + "/questions/" + latestfile);
			}
		});

		AlertDialog alert = alertDialog.create();
		alert.show();

	}

	/**
	 * Offers three choices after the test: review only the questions answered wrongly or left
	 * blank (showMistakes(0)), review all of them (showMistakes(1)), or close.
	 */
	public void DialogEndTest (Context context) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(OnlineTestActivity.this);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View promptView = layoutInflater.inflate(R.layout.messageprompt, null);
		TextView tvpromptmessage = (TextView) promptView.findViewById(R.id.promptmessage);
		tvpromptmessage.setText("Hatalarınızı gözden geçirirken soru kökündeki bilmediğiniz kelimeler üzerine hafifçe dokunup anlamlarına bakabilirsiniz.");
		alertDialog.setView(promptView);

		alertDialog.setPositiveButton("Show Mistakes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				showMistakes(0);
			}
		});

		alertDialog.setNegativeButton("Show All", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				showMistakes(1);
			}
		});

		alertDialog.setNeutralButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});

		AlertDialog alert = alertDialog.create();
		alert.show();

	}

	/**
	 * Joins "*", the selected letter and the correct letter for each question, so two questions
	 * give a string such as "*AB*CC", and an unanswered one gives just "*" and the correct letter.
	 */
	private String getAllScoreData () {
		String returnstring = "";
		for (int i = 0; i < mtest.getCount(); i++) {
			new Question();
			Question currentquestion = mtest.getQuestion(i);
            returnstring = returnstring + "*" + currentquestion.getSelectedanswer() +currentquestion.getCorrectanswer();
		}
		return returnstring;
	}

	/**
	 * Requires at least 20% answered, with the percentage truncated: out of 9 questions, 1
	 * answered gives 11 and fails, while 2 answered gives 22 and passes.
	 */
	private boolean checkIfEnoughAnswered() {
    int answered = 0 ;
		for (int i = 0; i < mtest.getCount(); i++) {
			Question currentquestion = mtest.getQuestion(i);
			if (currentquestion.getAnsweredstate()) answered++;
		}
		int answeredPercent = answered * 100 /mtest.getCount() ;
		return answeredPercent >= 20;
	}

	/**
	 * True when the text returned by utils.readfromftp for the path contains latestfile anywhere
	 * as a substring.
	 */
	private boolean doesFtpDataExist(String ftppath) {
		String contentsoftest = utils.readfromftp(ftppath);
        if (contentsoftest.contains(latestfile)) return true ;
		return false;
	}

	/**
	 * Switches to review: stops the timer, hides the report button, re-enables the options and
	 * shows both arrows. Mode 0 keeps questions whose selected answer differs from the correct
	 * one, unanswered ones included, and mode 1 keeps all of them. The kept questions replace the
	 * contents of mtest, so page and the counter refer to the subset from then on. If none are
	 * kept, mtest is left as it was.
	 */
	private void showMistakes(int mtype) {
		sendreport.setVisibility(View.INVISIBLE);
		if (countdowntimer !=null) countdowntimer.cancel();
		feedbackmode = true;
		enableChoices();
		previousmessage.setVisibility(View.VISIBLE);
		nextmessage.setVisibility(View.VISIBLE);
		OnlineTest newtest = new OnlineTest(this);
		int count = mtest.getCount() ;
		for (int i = 0; i < count ; i++) {
			Question currentRecord = mtest.getQuestion(i);
			if (mtype == 0) {
				if (!currentRecord.getSelectedanswer().equalsIgnoreCase(currentRecord.getCorrectanswer()))
					newtest.add(currentRecord);
			} else newtest.add(currentRecord);
		}
		if (newtest.getCount()>0) {
			mtest.Clear();  //mtest array old test
			int count2 = newtest.getCount() ;
			for (int i = 0; i < count2 ; i++) {
				Question currentRecord = new Question();
				currentRecord = newtest.getQuestion(i);
				mtest.add(currentRecord);
			}

			// Review starts at the first kept question; allInvisible hides rows left over from the
			// last question shown.
			page = 0;
			allInvisible();
			ShowItNow();
		}
		else MyDialog.ShowMessage(this,"Congratulations! You have no mistakes. Keep up the good work!");
	}

	/**
	 * Same as hideQuestion but leaves the question body in place.
	 */
	private void resetAllChoices () {
		showa.setText("");
		showb.setText("");
		showc.setText("");
		showd.setText("");
		showe.setText("");
	}

	/**
	 * page is reset to 0 only when it is greater than the question count.
	 */
	private void getNewRecord() {
		if (page>mtest.getCount()) page = 0 ;
		currentrecord = mtest.getQuestion(page);
	}

	/**
	 * Hides all option rows, clears them, and then renders the head by record type. The first two
	 * type checks stand alone, and the else-if chain begins at plaintextwithpicture. Only
	 * multiplechoicetest shows option rows, and each row only when its choice text is not empty.
	 */
	private void ShowRecord( ) {
		allInvisible();
        resetAllChoices();
        resetColors();

		updateQno();

		// The colour fields are set just before this conversion and passed to it, overwriting the
		// defaults of 200, 70 and 150.
		if (currentrecord.getRecordType() == "formattedhtml") {
			red = 183 ;
			green = 40 ;
			blue = 25 ;
			String myloadedcontent = OnlineTest.ConvertToColorfulHTML(currentrecord.getHead(), red, green, blue);
			bodytext.setText(Html.fromHtml(myloadedcontent));
		}
		
		if (currentrecord.getRecordType() == "plaintext") {
			bodytext.setText(currentrecord.getHead());
		}
		
		if (currentrecord.getRecordType() == "plaintextwithpicture") {
			bodytext.setText(currentrecord.getHead());
		} else if (currentrecord.getRecordType() == "fancytext") {
			String myloadedcontent = OnlineTest.tryToConvertToHtml(currentrecord );
			bodytext.setText(Html.fromHtml(myloadedcontent));
		}  else if (currentrecord.getRecordType() == "fancytextwithtip") {
			String myloadedcontent = OnlineTest.tryToConvertToHtml(currentrecord);
			bodytext.setText(Html.fromHtml(myloadedcontent));
		}  else if (currentrecord.getRecordType() == "fancytest") {
			// Clears the head on the record itself, so revisiting this question converts an empty
			// head.
			currentrecord.setHead("");
			String myloadedcontent = OnlineTest.tryToConvertToHtml(currentrecord);
			bodytext.setText(Html.fromHtml(myloadedcontent));
		} else if (currentrecord.getRecordType() == "blankfillingtest") {
			bodytext.setText(currentrecord.getHead());
			// TestBackResID is set only by getFancybackground; while it is 0 no drawable is found.
			bodytext.setBackgroundResource(TestBackResID);
			bodytext.setCursorVisible(true);
		} else if (currentrecord.getRecordType() == "multiplechoicetest") {

			if ( currentrecord.getChoiceA().length()>0 ) {
				alayout.setVisibility(View.VISIBLE);
				// The first two characters of each choice are dropped as its label, so "B.went" is
				// shown as "went".
				showa.setText(currentrecord.getChoiceA().substring(2));
			}

			if (currentrecord.getChoiceB().length()>0) {
				blayout.setVisibility(View.VISIBLE);
				showb.setText(currentrecord.getChoiceB().substring(2));
			}

			if ( currentrecord.getChoiceC().length()>0 ) {
				clayout.setVisibility(View.VISIBLE);
				showc.setText(currentrecord.getChoiceC().substring(2));
			}

			if (currentrecord.getChoiceD().length()>0)  {
				dlayout.setVisibility(View.VISIBLE);
				showd.setText(currentrecord.getChoiceD().substring(2));
			}

			if ( currentrecord.getChoiceE().length()>0 ) {
				elayout.setVisibility(View.VISIBLE);
				showe.setText(currentrecord.getChoiceE().substring(2));
			}
			bodytext.setText(currentrecord.getHead());
			// The tip goes to the dictionary area only in review.
			if (feedbackmode) tvdictionary.setText(currentrecord.getTip());
		}

		// The selection colours come afterwards from setAnsweredState in ShowItNow, so this reset
		// must stay ahead of that call.
		resetColors();
		updateQno();
	}

	/**
	 * After one second, scrolls down a quarter of the screen height, but only when the view is
	 * already scrolled below the top.
	 */
	private void ScrollABit() {

		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (myscroll.getScrollY() > 0 )
					myscroll.scrollBy(0, utils.getScreenHeight(getApplicationContext()) / 4);
			}
		}, 1000);   //delaymillis

	}


	/**
	 * Plays one bundled asset clip per call on a new MediaPlayer, which the completion listener
	 * releases. An unknown category leaves sound null, so openFd fails and the exception is
	 * swallowed without sound.
	 */
	public void getSoundFromAsset(String category) {
		try {
			MediaPlayer mp = new MediaPlayer();
			if (mp.isPlaying()) {
				mp.stop();
				mp.release(); 
				mp = new MediaPlayer();
			}

			String sound = null;

			if (category.equalsIgnoreCase("correct")) sound = "raw/clap.mp3";
			else if (category.equalsIgnoreCase("incorrect")) sound = "raw/missed.mp3";
			else if (category.equalsIgnoreCase("click")) sound = "othersounds/click.mp3";
			else if (category.equalsIgnoreCase("blip")) sound = "othersounds/blip.mp3";
			AssetFileDescriptor descriptor = getAssets().openFd(sound);
			mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close(); 
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer m) {
					m.release();
				}
			});
			mp.prepare();
			// The log-ratio formula gives 1 − ln 92 / ln 100, about 0.018 of full volume.
			final float volume = (float) (1 - (Math.log( 92 ) / Math.log( 100 )));
			mp.setVolume(volume, volume);
			mp.start(); 
		} catch (Exception ce) {
		}


	}

	/**
	 * Looks up the drawable named by getPreferredBackground in the app package; getIdentifier
	 * returns 0 when no such drawable exists. The body only gets it when choice A is not null.
	 */
	private void getFancybackground() {
		selectedbackground = getPreferredBackground();

		TestBackResID = getApplicationContext().getResources().getIdentifier(selectedbackground, "drawable", "com.renvavan.ingilizcegramerkitabim");
		if (currentrecord.getChoiceA() != null) {
			bodytext.setBackgroundResource(TestBackResID);
		} else {
			bodytext.setBackgroundColor(Color.TRANSPARENT);
		}
		showa.setBackgroundResource(TestBackResID);
		showb.setBackgroundResource(TestBackResID);
		showc.setBackgroundResource(TestBackResID);
		showd.setBackgroundResource(TestBackResID);
		showe.setBackgroundResource(TestBackResID);
	}

	/**
	 * Stores latestfile under the key course + "donebefore"; commit writes synchronously.
	 */
	private void saveDoneBefore() {

		SharedPreferences prefs = this.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString( course+"donebefore", latestfile);
		editor.commit();
	}

	/**
	 * GONE rather than INVISIBLE, so hidden rows take no space.
	 */
	private void allInvisible() {
		alayout.setVisibility(View.GONE);
		blayout.setVisibility(View.GONE);
		clayout.setVisibility(View.GONE);
		dlayout.setVisibility(View.GONE);
		elayout.setVisibility(View.GONE);
	}

	/**
	 * Fetches the record for page, scrolls to the top, renders it and then colours the stored
	 * selection. The "Say" label is replaced by updateQno inside ShowRecord.
	 */
	private void ShowItNow( ) {
		bodytext.setCursorVisible(false);
		tvqno.setText("Say");
		getNewRecord();
		myscroll.fullScroll(ScrollView.FOCUS_UP);

		ShowRecord();

		setAnsweredState();

	}


	/**
	 * One rotate animation is shared by the body and by any option that has text.
	 */
	public void animateAll() {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.custom_anim_rotate);
		bodytext.setAnimation(animation);
		if (showa.getText().length()>0)showa.setAnimation(animation);
		if (showb.getText().length()>0) showb.setAnimation(animation);
		if (showc.getText().length()>0) showc.setAnimation(animation);
		if (showd.getText().length()>0) showd.setAnimation(animation);
		if (showe.getText().length()>0) showe.setAnimation(animation);
	}

	/**
	 * Options track one step below the body and tvdictionary five steps below; going from index 14
	 * to 15 gives 20, 19 and 15 sp.
	 */
	private void incfontsize() {
		if (fontsayaci<fontsize.length-1) {
			++fontsayaci;
			bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
			showa.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			showb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			showc.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			showd.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			showe.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			tvdictionary.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-5]);
		}
	}

	/**
	 * The floor of 8 keeps fontsayaci-5 at 3 or more, so the smallest sizes are 12, 11 and 7 sp.
	 */
	private void decfontsize() {
		if (fontsayaci >8) {
			--fontsayaci;
			bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
			showa.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			showb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			showc.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			showd.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			showe.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-1]);
			tvdictionary.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci-5]);
		}
	}


	/**
	 * The three .ttf names are loaded from the assets fonts folder; any other name leaves myfont
	 * null, which is passed on to every view.
	 */
	private void changeFont(String fontname) {
		Typeface myfont = null;
		if (fontname.equalsIgnoreCase("serif")) myfont = Typeface.SERIF;
		else if (fontname.equalsIgnoreCase("sanserif")) myfont = Typeface.SANS_SERIF;
		else if (fontname.equalsIgnoreCase("comic.ttf")) {
			Typeface type = Typeface.createFromAsset(getAssets(), "fonts/" + fontname);
			myfont = type;
		} else if (fontname.equalsIgnoreCase("monocorsiva.ttf")) {
			Typeface type = Typeface.createFromAsset(getAssets(), "fonts/" + fontname);
			myfont = type;
		} else if (fontname.equalsIgnoreCase("tempussans.ttf")) {
			Typeface type = Typeface.createFromAsset(getAssets(), "fonts/" + fontname);
			myfont = type;
		}
		bodytext.setTypeface(myfont);
		showa.setTypeface(myfont);
		showb.setTypeface(myfont);
		showc.setTypeface(myfont);
		showd.setTypeface(myfont);
		showe.setTypeface(myfont);

	}

	/**
	 * Handles the font buttons, the report button and the arrows. Every other view with this
	 * listener, which means the five options, falls through to CheckAnswer and a click sound.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.decfont) {
			decfontsize();
			return;
		}
		if (v.getId() == R.id.incfont) {
			incfontsize();
			return;
		}

		if (v.getId() == R.id.btnSendreport) {
			Button myreportbutton = (Button)v ;
			String mymytext = String.valueOf(myreportbutton.getText());
			// A "Submit" label sends the report and relabels the button "Feedback"; any other
			// label ends the test and opens the review dialog, once at least 20% of the questions
			// are answered.
			if (mymytext.equalsIgnoreCase("Submit")) {
				getReport();
                myreportbutton.setTextColor(Color.RED);
				myreportbutton.setText("Feedback");
			}
			else {
                if (checkIfEnoughAnswered()) {
					if (countdowntimer != null) countdowntimer.cancel();
					DialogEndTest(this); //show results after test
					teston = false;
                    disableChoices();
					feedbackmode = true;
				}
                else Toast.makeText(this,"You need to answer more questions.",Toast.LENGTH_SHORT).show();
			}
			return;
		}
		if (v.getId() == R.id.nextmessage) {
			// Has no effect on the last question. The old timer is cancelled after the next
			// question is shown and before a new one starts.
			if (page<mtest.getCount()-1) {
				page++;
				tvdictionary.setText("");
				ShowItNow();
				if (countdowntimer !=null) countdowntimer.cancel();
				teston = true;
				txtduration.setText("!");
				// In review no countdown runs, so the options stay usable for as long as the
				// student looks.
				if (!feedbackmode) {
					calculateSmartDuration();
					StartCountdown();
				}
				enableChoices();
                txtduration.setTextColor(Color.GRAY );  //Gray

			}
			return;
		}
		else if (v.getId() == R.id.previousmessage) {
			// Going back re-enables the options but neither cancels nor restarts the running
			// countdown.
			if (page>0) {
				page --;
				ShowItNow();
				enableChoices();
			}

			return;
		}

		CheckAnswer(v);
		playclick();
	}

/**
 * Plays the raw click sound through AudioPlayer at soundvolume.
 */
private void playclick() {
	AudioPlayer player = new AudioPlayer();
	player.play(this,R.raw.click,soundvolume);
}


	/**
	 * Same as disableChoices without the background hook.
	 */
	private void disablecontrols () {
		showa.setEnabled(false);
		showb.setEnabled(false);
		showc.setEnabled(false);
		showd.setEnabled(false);
		showe.setEnabled(false);
	}

	/**
	 * Takes the text typed between the dot runs and compares it, ignoring case, with each
	 * '/'-separated alternative of the correct answer; a correct answer of "go/goes" accepts
	 * "Goes". It then updates the counters, plays a sound and redraws the body with the correct
	 * answer inserted by utils.InsertAnswer.
	 */
	private void CheckBlankAnswer() {  // not using yet

		String text = bodytext.getText().toString();
		String givenanswer = extractGivenAnswer(text);
		currentrecord.setSelectedanswer(givenanswer.trim());
		String correctans = currentrecord.getCorrectanswer();
		String[] parts ;
		if (correctans != null) {
			parts = correctans.split("\\/");
		} else parts = null ;
		boolean found = false;
		for (int i = 0; i < parts.length; i++) {
			if (currentrecord.getSelectedanswer().equalsIgnoreCase(parts[i])) {
				found = true;
				break;
			}
		}

		if (found == true) {
			correctcount++;
			getSoundFromAsset("correct");
		} else {
			getSoundFromAsset("incorrect");
		}
		testcounter++;
		
		String myform = currentrecord.getHead();
		String transformedform = utils.InsertAnswer(myform, currentrecord.getCorrectanswer().trim());
		bodytext.setText(transformedform);

	}

	/**
	 * The start is the second dot of the first ".." pair and the end is the last dot of the final
	 * pair, and dots are then stripped. "I ..went.. home" gives start 3 and end 10, so "..went."
	 * becomes "went". Text without such a pair falls back to the range 0 to 2.
	 */
	private String extractGivenAnswer(String text) {
		int startpoint = 0, endpoint = 2 ;
		for (int i = 0; i < text.length() - 2; i++) {
			if (text.charAt(i) == '.' && text.charAt(i + 1) == '.') {
				startpoint = i + 1 ;
				break ;
			}
		}
		for (int i = text.length()-1; i > 0  ; i--) {
			if (text.charAt(i) == '.' && text.charAt(i - 1) == '.') {
				endpoint = i  ;
				break ;
			}
			// Runs on every step that does not break, so endpoint is only kept from a match that
			// breaks out of the loop.
			endpoint = 2 ;
		}
		String givenanswer = text.substring(startpoint,endpoint);
		givenanswer = givenanswer.replace(".","");
		return givenanswer;
	}

	/**
	 * In review the chosen option turns red and the correct one green, and green is set second, so
	 * a right answer ends up green only. During the test the chosen option is blue.
	 */
	private void setAnsweredState() {
		if(feedbackmode) {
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

            // Only when nothing was selected and the correct answer is also empty do all five
            // options turn green.
            if (currentrecord.getSelectedanswer().equalsIgnoreCase("")) {
                if (currentrecord.getCorrectanswer().equalsIgnoreCase("")) showa.setBackgroundColor(getMyGreen());
                if (currentrecord.getCorrectanswer().equalsIgnoreCase("")) showb.setBackgroundColor(getMyGreen());
                if (currentrecord.getCorrectanswer().equalsIgnoreCase("")) showc.setBackgroundColor(getMyGreen());
                if (currentrecord.getCorrectanswer().equalsIgnoreCase("")) showd.setBackgroundColor(getMyGreen());
                if (currentrecord.getCorrectanswer().equalsIgnoreCase("")) showe.setBackgroundColor(getMyGreen());
            }
        }
		else{
			if (currentrecord.getSelectedanswer().equalsIgnoreCase("A")) showa.setBackgroundColor(getMyBlue());
			if (currentrecord.getSelectedanswer().equalsIgnoreCase("B")) showb.setBackgroundColor(getMyBlue());
			if (currentrecord.getSelectedanswer().equalsIgnoreCase("C")) showc.setBackgroundColor(getMyBlue());
			if (currentrecord.getSelectedanswer().equalsIgnoreCase("D")) showd.setBackgroundColor(getMyBlue());
			if (currentrecord.getSelectedanswer().equalsIgnoreCase("E")) showe.setBackgroundColor(getMyBlue());
		}
	}

	/**
	 * Alpha 100 of 255 keeps the option text readable through the tint; the blue and red below use
	 * the same alpha.
	 */
	private int getMyGreen() {
		return Color.argb(100, 100, 255,100);
	}

	private int getMyBlue() {
		return Color.argb(100, 100, 200,255);
	}

	private int getMyRed() {
		return Color.argb(100, 255,100,100);
	}

/**
 * Reads the favourite file name from preferences, defaulting to "myfavorite".
 */
private String getMyFileName() {
	SharedPreferences prefs = this.getSharedPreferences("myprefs",Context.MODE_PRIVATE);
	return prefs.getString("myfavoritefile", "myfavorite");
}

	/**
	 * The preference is stored as the string "true" or "false", not as a boolean.
	 */
	private boolean checkAnimation() {
		SharedPreferences prefs = this.getSharedPreferences("myprefs",Context.MODE_PRIVATE);
		return prefs.getString("10animaterecord", "false").equals("true");
	}

/**
 * Also calls setMainbkdeadcolor, which has no body.
 */
private void disableChoices () {
	showa.setEnabled(false);
	showb.setEnabled(false);
	showc.setEnabled(false);
	showd.setEnabled(false);
	showe.setEnabled(false);
	setMainbkdeadcolor();
}

private void enableChoices () {
	showa.setEnabled(true);
	showb.setEnabled(true);
	showc.setEnabled(true);
	showd.setEnabled(true);
	showe.setEnabled(true);
	setMainbkactivecolor();

}

	/**
	 * Rounds the percentage with the default integer format, so 7 of 8 gives 87.5 and then "88".
	 * With testcounter at 0 the division gives NaN, and a result reading "NaN" is replaced by
	 * "100".
	 */
	private String calculateScore( ) {
        double ans =   (double)correctcount / (double)testcounter * 100.00;
        String formatted = NumberFormat.getIntegerInstance().format(ans);
        if (formatted.equalsIgnoreCase("NaN")) formatted = "100" ;
		return formatted;

	}
	/**
	 * Shown as position over total, for example "3/20".
	 */
	private void updateQno(){
		tvqno.setText(String.valueOf(page+1)+"/"+ mtest.getCount());
	}

	/**
	 * Heap in use by this VM, total minus free memory, or -1 if the runtime query throws.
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
 * Clears every answer. The page reset and redraw sit inside the loop, so they repeat once per
 * question, and an empty test is neither reset nor redrawn.
 */
private void ResetTest() {
	for (int i = 0; i<mtest.getCount(); i++) {

		Question temprec = mtest.getQuestion(i);
		temprec.setAnsweredstate(false);
		temprec.setSelectedanswer("");
		mtest.setQuestion(i, temprec);
		page = 0;
		testcounter = 0;
		correctcount = 0;
		getNewRecord();
		ShowRecord();
	}
}

/**
 * Resets the body and all five options to the same light background before new colours are
 * applied.
 */
private void resetColors () {
	bodytext.setBackgroundColor(Color.rgb(255, 250, 245));    //FFFAF5
	showa.setBackgroundColor(Color.rgb(255, 250, 245));
	showb.setBackgroundColor(Color.rgb(255, 250, 245));
	showc.setBackgroundColor(Color.rgb(255, 250, 245));
	showd.setBackgroundColor(Color.rgb(255, 250, 245));
	showe.setBackgroundColor(Color.rgb(255, 250, 245));
}



/**
 * Results from the font, background and settings screens are not applied here.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Leaving the screen ends the current question: the timer stops, the text is blanked and the
	 * options are disabled. onResume does not bring them back, so the student has to move on with
	 * the next arrow.
	 */
	@Override
	public void onPause() {
		super.onPause();
        if (countdowntimer != null) countdowntimer.cancel();
        running = false;
        hideQuestion();
        teston = false;
        disableChoices();
	}

	@Override
	public void onResume() {
		super.onResume();
        running = true;
	}

	/**
	 * Takes the file at the tapped position, clears the counters and calls doWhateverIsNeeded with
	 * empty text; mydialog must already be set, since it is dismissed without a check.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		latestfile = files.get(position);
		body = "";
		page = 0;
		testcounter = 0;
		correctcount = 0;
		if (latestfile!=null ) doWhateverIsNeeded("");
		mydialog.dismiss();
	}

	/**
	 * Checks network types 0 and 1, mobile and Wi-Fi in ConnectivityManager; connected or
	 * connecting on either gives true, and every other case gives false.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if ( connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED ||
				connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED ) {
			return true ;
		} else if (
				connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED ||
						connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED  ) {
			return false ;
		}
		return false;
	}

/**
 * Every item gets the save icon, and its screen opens for a result that onActivityResult does not
 * read.
 */
@Override
public boolean onMenuItemClick(MenuItem menuItem) {
	int selectedcontrol = ACTIVITY_VIEWSAVED ;
	menuItem.setIcon(android.R.drawable.ic_menu_save);
	Intent intent = null ;
	switch (menuItem.getItemId()) {
		case R.id.menu_font:
			intent = new Intent(this, SetFontActivity.class);
			intent.putExtra("con", selectedcontrol);
			startActivityForResult(intent, ACTIVITY_VIEWSAVED);
			break ;

		case R.id.menu_quizbg:
			intent = new Intent(this, BackgroundActivity.class);
			intent.putExtra("id", "testbk");
			startActivityForResult(intent, TESTBACKGROUND_SELECTION);
			break;


		case R.id.menu_preferences:
			intent = new Intent(this, GeneralSettingsActivity.class);
			Bundle b = new Bundle();
			b.putInt("conind", ACTIVITY_VIEWSAVED) ;
			intent.putExtras(b);
			startActivityForResult(intent, ACTIVITY_VIEWSAVED);
			break;
	}
	return false;
}
	/**
	 * Fixed drawable name used by doWhateverIsNeeded and getFancybackground.
	 */
	private String getPreferredBackground() {
		return "bg03";
	}

	/**
	 * Has no body; disableChoices calls it after disabling the options.
	 */
	private void setMainbkdeadcolor() {
	}

	/**
	 * Has no body; enableChoices calls it after enabling the options.
	 */
	private void setMainbkactivecolor() {
	}

	/**
	 * The download runs in doInBackground on a worker thread, and onPostExecute runs on the UI
	 * thread, where doWhateverIsNeeded can touch the views.
	 */
	private class DownloadFilesTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... strings) {
				String urlString = strings[0].toString();
				return downloadRemoteTextFileContent(urlString);
		}

		@Override
		protected void onPostExecute(String result) {
			// An empty result, from an IOException or an empty file, only shows a toast; the
			// background turns white only after a load.
			if (! TextUtils.isEmpty(result)) {
				doWhateverIsNeeded(result);

			mainbk.setBackgroundColor(Color.WHITE);

			} else {
				Toast.makeText( getApplicationContext(), "cannot load file" , Toast.LENGTH_SHORT ).show();
			}
		}
	}

}
