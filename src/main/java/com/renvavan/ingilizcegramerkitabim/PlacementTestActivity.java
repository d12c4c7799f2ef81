/*
 * Runs a timed placement test. onCreate loads a PlacementTest of Question records using the
 * source, subdirectory and file name from the intent extras. It keeps the screen open only when
 * the test has at least five questions, and then starts a countdown of 1.5 minutes per question.
 * The page field indexes the question on screen: ShowItNow and ShowRecord load it into
 * currentrecord and draw its head and lettered choices, and CheckAnswer writes each tapped letter
 * back into mtest. Ending the test, by button or by timer, sets teston to false, so answered
 * questions get red and green marks and showMistakes can refill mtest with only the wrong answers.
 * Font, colour and background choices come from the "myprefs" preferences and are reloaded when
 * the settings screens return.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class PlacementTestActivity extends Activity implements AdapterView.OnItemClickListener,
        View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    final Handler handler = new Handler();
    /**
     * Set by showMistakes when the screen switches to showing only the wrongly answered questions.
     */
    boolean feedbackmode = false;
    ArrayList<String> goodsounds = null;
    ArrayList<String> badsounds = null;
    String imagetoload = null;
    ImageView loadfile = null;
    TableLayout tlScrolldata = null;
    LinearLayout mainbk = null;
    AlertDialog mydialog;
    ArrayAdapter<String> fileListAdapter;
    private static final int TESTBACKGROUND_SELECTION = 4;
    private static final int MAINBACKGROUND_SELECTION = 5;
    private static final int EDIT_RECORD = 666;
    private static final int GENERAL_SETTINGS = 222;
    private static final int SHOW_VOCABULARY = 0;
    private static final int ACTIVITY_VIEWSAVED = 10;
    private static final int TURKISHCOLOR_CHANGE = 11;
    String body = null;
    String matchingtext;

    int bkcounter = 0;

    ScrollView myscroll = null;
    ArrayList<String> files = new ArrayList<String>();
    MediaPlayer mp = null;
    Boolean allowshowmistakes = true;
    int rowid = 0;
    String source;// how to get the data: from storage or online?
    String recordinfo;

    String originalmessage = null;


    String selectedbackground = null;
    boolean overridecolor;
    TextView decfont;
    TextView incfont;

    ImageView ivSpeech;
    ImageView btnsay;
    ImageView btntips;
    ImageView btntopic;
    ImageView previousmessage;
    ImageView nextmessage;
    TextView tvdictionary;
    ImageView popupmenu;
    ImageView noturkish;
    ImageView report;
    Button endtest;

    LinearLayout menulayout;
    LinearLayout alayout;
    LinearLayout blayout;
    LinearLayout clayout;
    LinearLayout dlayout;
    LinearLayout elayout;
    LinearLayout diclayout;
    ImageView ivclosedic;

    EditText bodytext = null;
    TextView showa = null;
    TextView showb = null;
    TextView showc = null;
    TextView showd = null;
    TextView showe = null;
    /**
     * The loaded test. showMistakes replaces its contents with only the wrongly answered
     * questions, so after that page and getCount refer to the reduced list.
     */
    PlacementTest mtest = null;
    int activitytype = 1;
    int recordno = 0;
    int correctcount = 0;
    int testcounter = 0;

    /**
     * Question at index page, refreshed by getNewRecord. CheckAnswer and the EDIT_RECORD result
     * write their changes back into mtest at the same index.
     */
    Question currentrecord;
    int page = 0;

    CountDownTimer countdowntimer;
    ClipboardManager.OnPrimaryClipChangedListener clipListener;
    /**
     * Milliseconds left on the countdown. It is set once in onCreate and then overwritten on every
     * tick, so onResume can restart the timer from the remaining time.
     */
    long testduration = 0;

    String filename = null;
    String subdir;
    TextView txtduration;
    TimerTask mTimerTask;
    Timer mytimer;
    int minutes;
    int seconds;
    private static final String FORMAT = "%02d:%02d:%02d";
    int vocabularyshowinterval = 8;
    String vocabularyfilename = "synonyms.txt";
    boolean canscroll = true;
    Context context;
    /**
     * Colour components passed to the HTML converters. LoadTranslationColor loads them from
     * preferences, and ShowRecord and onActivityResult overwrite them with fixed palettes.
     */
    int red = 200;
    int green = 70;
    int blue = 150;
    TextView tvqno;
    /**
     * Drawable id resolved by name in getFancybackground; it is 0 when the preferred name matches
     * no drawable.
     */
    int TestBackResID = 0;
    static String ftpmaindir;

    int fontcolor;
    /**
     * An index into fontsize, not an sp size. LoadPreferences first stores the saved sp value here
     * and then converts it with getFontIndex.
     */
    int fontsayaci = 9;
    /**
     * Text sizes in sp. 13 is absent, so from index 9 onward each value is index + 5 (index 9 is
     * 14, index 35 is 40).
     */
    int fontsize[] = {4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40};
    int yazitipisayaci = 0;

    String fontname = "serif";
    /**
     * Gates the clipboard listener; onResume sets it to true again.
     */
    boolean running = true;
    String selectedAnswer = null;
    /**
     * True while the test runs. Once it is false, answered questions are drawn with red and green
     * marks and the tip is shown in the dictionary view.
     */
    boolean teston = true;
    int soundvolume;

    /**
     * The order of steps matters. The window feature is requested before setContentView, and
     * Initvars must run before LoadPreferences and getFontname because those style the views it
     * looks up. The test is loaded only after the intent extras are read; on failure the screen
     * shows the stored question count and closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("\u0130ngilizce Gramer Kitab\u0131m");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        // A stored folder name shorter than three characters, including the empty default, falls
        // back to the built-in remote folder name.
        ftpmaindir = getFtpmaindirfromprefs();
        if (ftpmaindir.length() < 3) {
            ftpmaindir = "grammarapp";
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        ActivateClipChecker();
        setContentView(R.layout.placementtestview);

        tvdictionary = (TextView) findViewById(R.id.tvDictionary);
        tlScrolldata = (TableLayout) findViewById(R.id.tlScrolldata);
        previousmessage = (ImageView) findViewById(R.id.previousmessage);
        previousmessage.setOnClickListener(this);

        nextmessage = (ImageView) findViewById(R.id.nextmessage);
        nextmessage.setOnClickListener(this);

        popupmenu = (ImageView) findViewById(R.id.btnPopupmenu);
        popupmenu.setOnClickListener(this);

        endtest = (Button) findViewById(R.id.btnEndtest);
        endtest.setOnClickListener(this);

        tvqno = (TextView) findViewById(R.id.btnQno);
        txtduration = (TextView) findViewById(R.id.txtDuration);

        myscroll = (ScrollView) findViewById(R.id.myscroll);
        mainbk = (LinearLayout) findViewById(R.id.mainbk);

        // Request code 11 is used as the key prefix, so the keys read are '11fontred',
        // '11fontgreen' and '11fontblue'.
        LoadTranslationColor(TURKISHCOLOR_CHANGE);
        Initvars();
        LoadPreferences(ACTIVITY_VIEWSAVED);
        getFontname(ACTIVITY_VIEWSAVED);

        Bundle extras = getIntent().getExtras();
        // Assumes the caller passed extras with source, subdir, filename and allowshowmistakes; a
        // null bundle would stop here.
        source = extras.getString("source");
        allowshowmistakes = extras.getBoolean("allowshowmistakes");
        subdir = extras.getString("subdir");
        filename = extras.getString("filename");

        // doWhateverIsNeeded also draws the first question through ShowItNow. It returns false on
        // a load exception or when fewer than five questions are present.
        if (doWhateverIsNeeded(source, subdir, filename)) {
            LoadBackground();
            ShowRecord();

            // 1.5 minutes per question
            testduration = TimeUnit.MINUTES.toMillis((mtest.getCount() * 3) / 2);
            // The minutes are truncated by integer division, so 5 questions give 15/2 = 7 minutes
            // (420000 ms), not 7.5, and 10 questions give 15 minutes.
            StartCountdown();
        } else {
            // mtest is either the loaded test with fewer than five questions or, after a load
            // exception, the empty PlacementTest, in which case the message shows 0.
            Toast.makeText(this, "Henüz depoda sadece " + mtest.getCount() + " soru var. En az 5 soru olması gerekir.",
                    Toast.LENGTH_SHORT).show();
            finish();
        }

        // Read after the test starts; playclick uses this volume for every choice tap.
        loadsoundsettings();

    }

    /**
     * Reads the saved click volume, falling back to 10 when the key is absent.
     */
    private void loadsoundsettings() {
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        soundvolume = settings.getInt("volume", 10); // if not found, use 10
    }

    /**
     * Keeps the question text from being edited by touch. The cursor is hidden and every touch
     * closes the soft keyboard, while a finger lift looks up the word under the selection.
     */
    private void SetupTouchables() {
        bodytext.setCursorVisible(false);
        bodytext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Passes the event to the EditText's own handling first, so the selection moves to
                // the touched word before lookUpMeaning reads it. Returning true then stops any
                // further default handling.
                view.onTouchEvent(motionEvent);
                EditText edittext = (EditText) view;
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    lookUpMeaning(edittext);

                }
                return true;

            }

        });

    }

    /**
     * Tries the local dictionary first and falls back to the network only when it returns null. A
     * hit is expected in the form 'word:meaning', and only the first two colon-separated parts are
     * shown.
     */
    private void lookUpMeaning(EditText et) {

        String selectedword = lookupSelected.LookUpMeaning(this, et);
        if (selectedword == null) {
            lookUpNet(et);
        } else {
            String[] resulta = selectedword.split("\\:");
            String b = utils.ConvertWordToColorfulHTML(resulta[0] + ":" + resulta[1].toString());
            tvdictionary.setText(Html.fromHtml(b));
        }
    }

    /**
     * Returns quietly when there is no network or no word under the cursor. Otherwise it
     * downloads, in the background, the glossary file named after the word's upper-cased first
     * letter, so 'apple' requests 'A.txt'. Locale.ENGLISH keeps 'i' mapping to 'I' on a
     * Turkish-locale device.
     */
    private void lookUpNet(EditText et) {

        if (!utils.isNetworkAvailable(this)) {
            return; // not connected,exit

        }

        String word = utils.getActiveWord(et);
        if (word == null) {
            return;
        }

        if (word.length() < 1) {
            return;
        }
        new DownloadDicFile().execute("http://glossary.example/glossary/"
                + word.substring(0, 1).toUpperCase(Locale.ENGLISH)
                + ".txt", word);

    }

    /**
     * Returns an empty string when the key is absent, which onCreate treats as too short.
     */
    private String getFtpmaindirfromprefs() {
        SharedPreferences settings = getSharedPreferences("myprefs", MODE_PRIVATE);
        return settings.getString("ftpmaindir", "");
    }

    /**
     * Creates a timer that ticks once per second, starting from testduration. Each tick stores the
     * remaining time and, while teston is true, shows it as hh:mm:ss. For example, 421000 ms gives
     * 0 h, 7 - 0 = 7 min and 421 - 420 = 1 s, shown as 00:07:01.
     */
    private void StartCountdown() {
        countdowntimer = new CountDownTimer(testduration, 1000) {
            public void onTick(long millisUntilFinished) {

                // Kept current so that onResume can continue from this value after onPause cancels
                // the timer.
                testduration = millisUntilFinished;
                if (teston) {
                    txtduration.setText("" + String.format(FORMAT, TimeUnit.MILLISECONDS
                                    .toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
                                    .toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                    .toMinutes(millisUntilFinished))));

                }

            }

            // On expiry the result dialog appears and the choices are closed to further answers,
            // the same steps the end-test button takes.
            public void onFinish() {
                txtduration.setText("Sorry, time is up!");
                DialogEndTest(getBaseContext(), getReport());
                teston = false;
                disableChoices();

            }
        }.start();
    }

    /**
     * Looks up the body text and the five choice rows and texts, and sends clicks on the choices
     * and font buttons to onClick. It must run before anything that styles these views.
     */
    private void Initvars() {
        bodytext = (EditText) findViewById(R.id.txtMessage);

        alayout = (LinearLayout) findViewById(R.id.alayout);
        showa = (TextView) findViewById(R.id.txtShowA);
        showa.setOnClickListener(this);

        blayout = (LinearLayout) findViewById(R.id.blayout);
        showb = (TextView) findViewById(R.id.txtShowB);
        showb.setOnClickListener(this);

        clayout = (LinearLayout) findViewById(R.id.clayout);
        showc = (TextView) findViewById(R.id.txtShowC);
        showc.setOnClickListener(this);

        dlayout = (LinearLayout) findViewById(R.id.dlayout);
        showd = (TextView) findViewById(R.id.txtShowD);
        showd.setOnClickListener(this);

        elayout = (LinearLayout) findViewById(R.id.elayout);
        showe = (TextView) findViewById(R.id.txtShowE);
        showe.setOnClickListener(this);

        // Skipped at startup because teston starts as true; currentrecord is still null at this
        // point in onCreate.
        if (!teston) {
            tvdictionary.setText(currentrecord.getExplanation());
        }

        decfont = (TextView) findViewById(R.id.decfont);
        decfont.setOnClickListener(this);

        incfont = (TextView) findViewById(R.id.incfont);
        incfont.setOnClickListener(this);



        SetupTouchables();
    }

    /**
     * While running is true, any new clipboard text longer than 20 characters is replaced by a
     * short fixed plain-text clip, and shorter text is left alone. onDestroy removes the listener
     * again.
     */
    private void ActivateClipChecker() {

        // Check for clipboard change and destroy;
        final ClipboardManager clipmanager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            public void onPrimaryClipChanged() {
                if (running) {
                    ClipData current = clipmanager.getPrimaryClip();
                    // Only the first clip item is checked; an empty clipboard gives null and is
                    // ignored.
                    CharSequence cliptext = current == null ? null : current.getItemAt(0).getText();
                    if (cliptext != null && cliptext.toString().length() > 20) {
                        ClipData clip = ClipData.newPlainText("text_key", "hi");
                        clipmanager.setPrimaryClip(clip);
                    }
                }
            }
        };
        clipmanager.addPrimaryClipChangedListener(clipListener);
    }

    /**
     * Maps the tapped view's id to a letter from A to E, stores it, marks the question as answered
     * and writes it back to mtest at the current page.
     */
    private void CheckAnswer(View view) {
        if (view.getId() == R.id.txtShowA) {
            currentrecord.setSelectedanswer("A");
        }
        if (view.getId() == R.id.txtShowB) {
            currentrecord.setSelectedanswer("B");
        }
        if (view.getId() == R.id.txtShowC) {
            currentrecord.setSelectedanswer("C");
        }
        if (view.getId() == R.id.txtShowD) {
            currentrecord.setSelectedanswer("D");
        }
        if (view.getId() == R.id.txtShowE) {
            currentrecord.setSelectedanswer("E");
        }
        // Every choice background is reset before the tapped one is tinted, which clears the
        // highlight from a previously chosen letter.
        getFancybackground();
        view.setBackgroundColor(getMyBlue());
        currentrecord.setAnsweredstate(true);
        mtest.updateRecord(page, currentrecord);
    }

    /**
     * Colours a 'word:meaning' string: the part before the first colon goes in a blue font tag and
     * the next part in a black one, joined by ' : ', with newlines turned into line-break tags.
     * Anything after a second colon is dropped, and input without a colon is returned unchanged.
     */
    public static String ConvertToColorfulHTML(String input) {
        String allcolors = input;
        if (input.contains(":")) {
            String[] resulta = input.split("\\:");

            String result1 = resulta[0].toString();
            String result2 = resulta[1].toString();
            String c1 = "$$" + result1 + "<<";
            String c2 = "@@" + result2 + "<<";

            allcolors = c1 + " : " + c2;
            allcolors = allcolors.replace("<<", "</font>");

            allcolors = allcolors.replace("$$", "<font color=\"#0000ff\">");
            allcolors = allcolors.replace("@@", "<font color=\"#000000\">");

            allcolors = allcolors.replace("\n", "<br/>");

        }
        return allcolors;

    }

    /**
     * When the menu class is named MenuBuilder, its hidden setOptionalIconsVisible method is
     * called by reflection so that overflow items show their icons. If the method is absent this
     * is ignored; any other reflection failure is rethrown unchecked.
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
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
     * Returns true when the test loads with at least 5 questions. A load failure is printed and
     * returns false, and mtest then keeps the empty PlacementTest created first.
     */
    private boolean doWhateverIsNeeded(String s, String subdir, String filename) {
        // The empty test is assigned first so that mtest stays usable if Load throws.
        mtest = new PlacementTest(this);
        try {
            mtest = PlacementTest.Load(s, subdir, filename);
            selectedbackground = getPreferredBackground();
            // Draws the first question right away, before the five-question check below.
            ShowItNow();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return mtest.getCount() >= 5;
    }

    /**
     * Builds the end-of-test dialog on the activity; c only supplies the layout inflater. The
     * report text is filled in for every source except 'fromftp'. 'Show mistakes' calls
     * showMistakes, and 'OK' only closes the dialog.
     */
    public void DialogEndTest(Context c, String reportstr) {

        AlertDialog.Builder builder = new AlertDialog.Builder(PlacementTestActivity.this);
        LayoutInflater mylayout = LayoutInflater.from(c);
        View dialogView = mylayout.inflate(R.layout.messageprompt, null);

        TextView promptmessage = (TextView) dialogView
                .findViewById(R.id.promptmessage);
        if (!source.equalsIgnoreCase("fromftp"))
            promptmessage.setText(reportstr);

        builder.setView(dialogView);
        builder.setPositiveButton("Show mistakes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        showMistakes();
                    }
                });

        builder.setNegativeButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // just leave
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Concatenates, for each question, '*' followed by the selected answer and the correct answer.
     * For example, two questions answered A (correct B) and C (correct C) give '*AB*CC'.
     */
    private String getAllScoreData() {

        String allscoredata = "";
        for (int i = 0; i < mtest.getCount(); i++) {
            Question q = new Question();
            q = mtest.getQuestion(i);
            allscoredata = allscoredata + "*" + q.getSelectedanswer() + q.getCorrectanswer();
        }

        return allscoredata;
    }

    /**
     * True when at least 70% of the questions are marked as answered, using an integer percentage.
     * 7 of 10 gives 70 and passes, 5 of 7 gives 500/7 = 71 and passes, and 6 of 10 gives 60 and
     * fails.
     */
    private boolean checkIfEnoughAnswered() {
        int counter = 0;

        for (int i = 0; i < mtest.getCount(); i++) {
            if (mtest.getQuestion(i).getAnsweredstate()) counter++;
        }


        int perc = (counter * 100) / mtest.getCount();

        if (perc >= 70) {
            return true;
        }


        return false;
    }

    /**
     * Reads the remote score file, splits it into '&'-separated entries, and returns '00' when
     * there are fewer than five. In each entry the second and third '*' fields are read as a total
     * and a correct count, and their integer percentage is added to a sum. The sum is divided by
     * the number of entries, including entries skipped for bad numbers; for example, an entry
     * ending '*10*7' contributes 70.
     */
    private String getAverageScore(String filename) {

        String allstudents = utils.readfromftp("/" + ftpmaindir + "/scoredata/" + filename);

        String[] stds = allstudents.split("\\&");

        if (stds.length < 5) return "00";

        int total = 0;
        int ncr;
        int cr;
        for (int i = 0; i < stds.length; i++) {

            try {
                String[] nos = stds[i].toString().split("\\*");

                ncr = Integer.valueOf(nos[1].toString().trim());
                cr = Integer.valueOf(nos[2].toString().trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            total = total + ((cr * 100) / ncr);


        }
        return String.valueOf((total / stds.length));
    }

    /**
     * True when the remote file's text contains the current filename anywhere, which is taken to
     * mean this test was uploaded before.
     */
    private boolean doesFtpDataExist(String thisfil) {

        String rawdata = utils.readfromftp(thisfil);
        // to check if this user uploaded before.

        if (rawdata.contains(filename)) {
            return true;
        }
        return false;

    }

    /**
     * Counts unanswered, correct and wrong questions and builds the four-line report. As a side
     * effect it resets and refills the correctcount field. Each question is worth 100 / count
     * points in integer arithmetic, so with 8 questions each is worth 12 and 6 correct answers
     * score 72.0.
     */
    private String getReport() {
        correctcount = 0;
        int notanswered = 0;
        int wrongcount = 0;
        for (int i = 0; i < mtest.getCount(); i++) {
            Question r = mtest.getQuestion(i);

            // An empty selection counts as not answered; a given answer is matched against the
            // correct one without regard to case.
            if (r.getSelectedanswer() == "") {
                notanswered++;
            } else if (r.getSelectedanswer() != "") {
                if (r.getSelectedanswer().equalsIgnoreCase(r.getCorrectanswer())) {
                    correctcount++;
                } else {
                    wrongcount++;
                }
            }

        }
        int perq = 100 / mtest.getCount();
        float grade = correctcount * perq;

        StringBuilder sb = new StringBuilder();
        sb.append("Correct : ");
        sb.append(" " + correctcount + "\n");

        sb.append("Incorrect : ");
        sb.append(" " + wrongcount + "\n");

        sb.append("Not answered : ");
        sb.append(" " + notanswered + "\n");

        sb.append("Score : ");
        sb.append(" " + grade);

        return sb.toString();

    }

    /**
     * Re-enables the choices first, then stops if the intent disallowed showing mistakes.
     * Otherwise it keeps only questions whose selected answer is non-empty and differs from the
     * correct one, replaces mtest's contents with them and shows the first of them. Unanswered
     * questions are left out, and with no wrong answers mtest stays unchanged.
     */
    private void showMistakes() {
        feedbackmode = true;
        enableChoices();
        if (!allowshowmistakes) {
            Toast.makeText(this, "You are not allowed to see mistakes in the registered mode. Sorry.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        PlacementTest temptest = new PlacementTest(this);
        for (int i = 0; i < mtest.getCount(); i++) {
            Question r = mtest.getQuestion(i);
            if (r.getSelectedanswer() == "") {

            } else if (r.getSelectedanswer() != "") {
                if (!r.getSelectedanswer().equalsIgnoreCase(r.getCorrectanswer())) {
                    temptest.add(r);

                }
            }

        }

        if (temptest.getCount() > 0) {
            // From here on, page, updateQno and the navigation buttons work over the mistakes
            // only.
            mtest.Clear();

            for (int j = 0; j < temptest.getCount(); j++) {
                Question q = new Question();
                q = temptest.getQuestion(j);
                mtest.add(q);

            }
            // show the mistakes like a quiz
            page = 0; // start
            allInvisible();
            ShowItNow();
        } else
            Toast.makeText(this, "You have no mistakes. Welldone!", Toast.LENGTH_SHORT).show();

    }

    /**
     * Clears the choice texts so that a question with fewer choices shows nothing left over from
     * the previous one.
     */
    private void resetAllChoices() {
        showa.setText("");
        showb.setText("");
        showc.setText("");
        showd.setText("");
        showe.setText("");

    }

    /**
     * Reads the vocabulary interval and file name. Three known display labels are mapped to their
     * file names, and any other stored value is used as a file name as it stands.
     */
    private void LoadfilenameAndInterval() {
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        vocabularyshowinterval = settings.getInt("vocabularyshowinterval", 8);

        vocabularyfilename = settings.getString("vocabularyfilename", "synonyms.txt");
        if (vocabularyfilename.equalsIgnoreCase("E\u015f anlaml\u0131 kelimeler")) {

            vocabularyfilename = "synonyms.txt";
        }
        if (vocabularyfilename.equalsIgnoreCase("\u00c7\u0131km\u0131\u015f YDS kelimeleri")) {

            vocabularyfilename = "yds cikmis kelime.txt";
        }
        if (vocabularyfilename.equalsIgnoreCase("\u00d6rnekli temel kelimeler")) {

            vocabularyfilename = "essential english vocabulary.txt";
        }

    }

    /**
     * Loads the question at page into currentrecord, so callers set page first. A page greater
     * than the count is reset to 0.
     */
    private void getNewRecord() {
        if (page > mtest.getCount()) page = 0;
        currentrecord = mtest.getQuestion(page);

    }

    /**
     * Hides all choice rows and clears their text, then fills the body according to the record
     * type. Only 'multiplechoicetest' shows rows again, and only those whose choice text is
     * non-empty. 'formattedhtml' and 'plaintext' are tested separately before the if/else chain,
     * but the type strings differ, so the body is set once per record.
     */
    private void ShowRecord() {

        allInvisible();
        resetAllChoices();
        getFancybackground();
        updateQno();

        // A fixed palette for this type, which overwrites the colours loaded from preferences.
        if (currentrecord.getRecordType() == "formattedhtml") {

            red = 183;
            green = 40;
            blue = 25;
            String html = PlacementTest.ConvertToColorfulHTML(currentrecord.getHead(), red, green, blue);
            bodytext.setText(Html.fromHtml(html));

        }

        if (currentrecord.getRecordType() == "plaintext") {
            bodytext.setText(currentrecord.getHead());
        }
        if (currentrecord.getRecordType() == "plaintextwithpicture") {
            bodytext.setText(currentrecord.getHead());
        } else if (currentrecord.getRecordType() == "fancytext") {
            String html = PlacementTest.tryToConvertToHtml(currentrecord);

            bodytext.setText(Html.fromHtml(html));

        } else if (currentrecord.getRecordType() == "fancytextwithtip") {

            String html = PlacementTest.tryToConvertToHtml(currentrecord);

            bodytext.setText(Html.fromHtml(html));

        } else if (currentrecord.getRecordType() == "fancytest") {
            currentrecord.setHead("");

            String html = PlacementTest.tryToConvertToHtml(currentrecord);

            bodytext.setText(Html.fromHtml(html));
        } else if (currentrecord.getRecordType() == "blankfillingtest") {

            bodytext.setText(currentrecord.getHead());
            // Blank-filling questions keep the preferred test background and show the cursor so
            // that the answer can be typed between the dots.
            bodytext.setBackgroundResource(TestBackResID);
            bodytext.setCursorVisible(true);

        } else if (currentrecord.getRecordType() == "multiplechoicetest") {
            // Each non-empty choice must have at least two characters, since its two-character
            // label such as 'A)' is cut off.
            if (currentrecord.getChoiceA().length() > 0) {
                alayout.setVisibility(View.VISIBLE);
                showa.setText(currentrecord.getChoiceA().substring(2)); // cut
                // the
                // first
                // two
                // chars
                // in
                // A)
            }
            if (currentrecord.getChoiceB().length() > 0) {
                blayout.setVisibility(View.VISIBLE);
                showb.setText(currentrecord.getChoiceB().substring(2)); // cut
                // the
                // first
                // two
                // chars
                // in
                // B)
            }
            if (currentrecord.getChoiceC().length() > 0) {
                clayout.setVisibility(View.VISIBLE);
                showc.setText(currentrecord.getChoiceC().substring(2)); // cut
                // the
                // first
                // two
                // chars
                // in
                // C)
            }
            if (currentrecord.getChoiceD().length() > 0) {
                dlayout.setVisibility(View.VISIBLE);
                showd.setText(currentrecord.getChoiceD().substring(2)); // cut
                // the
                // first
                // two
                // chars
                // in
                // D)
            }
            if (currentrecord.getChoiceE().length() > 0) {
                elayout.setVisibility(View.VISIBLE);
                showe.setText(currentrecord.getChoiceE().substring(2)); // cut
                // the
                // first
                // two
                // chars
                // in
                // E)
            }
            bodytext.setText(currentrecord.getHead()); // use Head section of
            // the record for
            // question
            if (!teston) {
                tvdictionary.setText(currentrecord.getTip()); // use tip section of the record for
                // explanation
            }
        }
        updateQno();


    }

    /**
     * After one second, scrolls down by a quarter of the screen height, but only when the view is
     * already scrolled below the top.
     */
    private void ScrollABit() {

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myscroll.getScrollY() > 0) {
                    // scroll down by a quarter of the screen height
                    myscroll.scrollBy(0, utils.getScreenHeight(getApplicationContext()) / 4);

                }
            }
        }, 1000);

    }

    /**
     * Plays one of four asset sounds chosen by category, each on a new player that releases itself
     * when playback completes. Any failure while opening, preparing or starting is caught, and
     * then nothing plays.
     */
    public void getSoundFromAsset(String category) {

        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }

            String path = null;
            if (category.equalsIgnoreCase("correct")) {
                path = "raw/clap.mp3";
            } else if (category.equalsIgnoreCase("incorrect")) {
                path = "raw/missed.mp3";
            } else if (category.equalsIgnoreCase("click")) {
                path = "othersounds/click.mp3";
            } else if (category.equalsIgnoreCase("blip")) {
                path = "othersounds/blip.mp3";
            }

            AssetFileDescriptor afd = getAssets().openFd(path);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.prepare();

            // A fixed volume of 1 - ln 92 / ln 100 ≈ 1 - 0.9819 ≈ 0.018 on both channels;
            // soundvolume is not used here.
            float log1 = (float) (1 - (Math.log(92) / Math.log(100)));
            mediaPlayer.setVolume(log1, log1);
            mediaPlayer.start();
        } catch (Exception e) {

        }
    }

    /**
     * Resolves the 'testbk' preference (default 'bg10') to a drawable id by name. The body gets
     * that background when the current question's choice A is non-null and is made transparent
     * otherwise, while all five choice views always get it. getIdentifier yields 0 for an unknown
     * name.
     */
    private void getFancybackground() {

        selectedbackground = getPreferredBackground();

        TestBackResID = getApplicationContext().getResources().getIdentifier(selectedbackground, "drawable",
                "com.renvavan.ingilizcegramerkitabim");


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
     * This is the same key that the test-background chooser is started with in onMenuItemClick.
     */
    private String getPreferredBackground() {
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        return settings.getString("testbk", "bg10");

    }

    /**
     * Maps the saved 'lastbackground' counter, default 1, to one of twelve main backgrounds, with
     * some drawables repeated across counters. Any other value leaves resource at 0, and
     * setBackgroundResource(0) removes the background. onDestroy saves bkcounter back under the
     * same key.
     */
    public void LoadBackground() {
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        int resource = 0;
        bkcounter = settings.getInt("lastbackground", 1); // remember the
        // last
        // one.
        // or
        // default
        // to 1

        if (bkcounter == 1)
            resource = R.drawable.notepad3;

        else if (bkcounter == 2)
            resource = R.drawable.peak;
        else if (bkcounter == 3)
            resource = R.drawable.notepad2;
        else if (bkcounter == 4)
            resource = R.drawable.notepad1;
        else if (bkcounter == 5)
            resource = R.drawable.notepad4;
        else if (bkcounter == 6)
            resource = R.drawable.bg09;
        else if (bkcounter == 7)
            resource = R.drawable.bg10;
        else if (bkcounter == 8)
            resource = R.drawable.lake;
        else if (bkcounter == 9)
            resource = R.drawable.starry;
        else if (bkcounter == 10)
            resource = R.drawable.lake;
        else if (bkcounter == 11)
            resource = R.drawable.yunusbk5;
        else if (bkcounter == 12)
            resource = R.drawable.peak;

        mainbk.setBackgroundResource(resource);

    }

    /**
     * GONE rather than INVISIBLE, so hidden choice rows take up no layout space.
     */
    private void allInvisible() {
        alayout.setVisibility(View.GONE);
        blayout.setVisibility(View.GONE);
        clayout.setVisibility(View.GONE);
        dlayout.setVisibility(View.GONE);
        elayout.setVisibility(View.GONE);
    }

    public void setOriginalColors() {
        getFancybackground(); // load original reset the background

    }

    public void fadeinAll() {
        // load the animation
        Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.fade_in2);

        bodytext.setAnimation(animFadein);
        alayout.startAnimation(animFadein);
        blayout.startAnimation(animFadein);
        clayout.startAnimation(animFadein);
        dlayout.startAnimation(animFadein);
        elayout.startAnimation(animFadein);

    }

    public void translateanimAll() {
        // load the animation
        Animation animationTranslate = AnimationUtils.loadAnimation(this, R.anim.custom_anim_translate);

        bodytext.setAnimation(animationTranslate);
        showa.startAnimation(animationTranslate);
        showb.startAnimation(animationTranslate);
        showc.startAnimation(animationTranslate);
        showd.startAnimation(animationTranslate);
        showe.startAnimation(animationTranslate);

    }

    /**
     * The common path for every page change. It hides the cursor, sets a placeholder label that
     * updateQno later replaces, loads the question at page, scrolls to the top and draws it.
     * Questions that were already answered then get their colour marks.
     */
    private void ShowItNow() {

        bodytext.setCursorVisible(false);
        tvqno.setText("Say");
        getNewRecord();
        myscroll.fullScroll(View.FOCUS_UP);
        ShowRecord();
        if (currentrecord.getAnsweredstate()) {
            setAnsweredState();
        }

    }

    /**
     * Only choices that have text are given the rotation; the body always gets it.
     */
    public void animateAll() {
        // load the animation
        Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.custom_anim_rotate);

        bodytext.setAnimation(animRotate);
        if (showa.getText().length() > 0)
            showa.setAnimation(animRotate);
        if (showb.getText().length() > 0)
            showb.setAnimation(animRotate);
        if (showc.getText().length() > 0)
            showc.setAnimation(animRotate);
        if (showd.getText().length() > 0)
            showd.setAnimation(animRotate);
        if (showe.getText().length() > 0)
            showe.setAnimation(animRotate);

    }

    /**
     * Moves one step up the fontsize table, stopping at the last index. The body uses the new
     * step, the choices one step smaller and the dictionary five steps smaller. For example, going
     * from index 20 to 21 gives 26 sp, 25 sp and 21 sp.
     */
    private void incfontsize() {

        if (fontsayaci < fontsize.length - 1) {
            fontsayaci++;
            bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
            showa.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
            showb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
            showc.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
            showd.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
            showe.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
            tvdictionary.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 5]);
        }
    }

    /**
     * Stops at index 8 (12 sp), which keeps fontsayaci - 5 at 3 or more.
     */
    private void decfontsize() {

        if (fontsayaci > 8) {
            fontsayaci--;
            bodytext.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci]);
            showa.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
            showb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
            showc.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
            showd.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
            showe.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 1]);
            tvdictionary.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize[fontsayaci - 5]);
        }
    }

    /**
     * Maps the saved name to a built-in or asset typeface. Any other name leaves tf null, and null
     * is then applied to all six views.
     */
    private void changeFont(String name) {

        Typeface tf = null;
        if (name.equalsIgnoreCase("serif"))
            tf = Typeface.SERIF;
        else if (name.equalsIgnoreCase("sanserif"))
            tf = Typeface.SANS_SERIF;
        else if (name.equalsIgnoreCase("comic.ttf"))
            tf = Typeface.createFromAsset(getAssets(), "fonts/" + name);
        else if (name.equalsIgnoreCase("monocorsiva.ttf"))
            tf = Typeface.createFromAsset(getAssets(), "fonts/" + name);
        else if (name.equalsIgnoreCase("tempussans.ttf"))
            tf = Typeface.createFromAsset(getAssets(), "fonts/" + name);

        bodytext.setTypeface(tf);
        showa.setTypeface(tf);
        showb.setTypeface(tf);
        showc.setTypeface(tf);
        showd.setTypeface(tf);
        showe.setTypeface(tf);

    }


    /**
     * Dispatches on the view id. The five choice texts are the only other views given this
     * listener in this class, so the final branch treats the click as an answer and plays the
     * click sound.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.decfont) {
            decfontsize();
        } else if (v.getId() == R.id.incfont) {
            incfontsize();
        } else if (v.getId() == R.id.btnPopupmenu) {
            ImageView ibtn = (ImageView) v;
            PopupMenu popup = new PopupMenu(this, ibtn);
            popup.setOnMenuItemClickListener(this);
            popup.inflate(R.menu.placement_popup_menu);
            popup.show();
        } else if (v.getId() == R.id.btnEndtest) {
            // Ending early needs at least 70% of the questions answered. The timer is cancelled so
            // that onFinish cannot show a second dialog.
            if (checkIfEnoughAnswered()) {
                if (countdowntimer != null) countdowntimer.cancel();

               
                DialogEndTest(PlacementTestActivity.this, getReport());
                teston = false;
                disableChoices();
            } else {
                Toast.makeText(this, "You need to answer more questions.",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.nextmessage) {
            // Navigation is limited to the first and last question; at either end the tap does
            // nothing.
            if (page < mtest.getCount() - 1) {
                page++;
                ShowItNow();
            }
        } else if (v.getId() == R.id.previousmessage) {
            if (page > 0) {
                page--;
                ShowItNow();
            }
        } else {

            CheckAnswer(v);
            playclick();
        }
    }

    /**
     * Plays the click resource at the volume read by loadsoundsettings.
     */
    private void playclick() {
        AudioPlayer myaudioplayer = new AudioPlayer();
        myaudioplayer.play(this, R.raw.click,soundvolume);
    }

    private void disablecontrols() {
        showa.setEnabled(false);
        showb.setEnabled(false);
        showc.setEnabled(false);
        showd.setEnabled(false);
        showe.setEnabled(false);

    }

    /**
     * Takes the typed text between the first and the last '..' and compares it, ignoring case,
     * with each '/'-separated correct answer. It then plays the clap or miss sound, counts the
     * attempt, and replaces the body with the head filled in with the correct answer. For example,
     * a correct answer of 'is/was' accepts 'WAS'.
     */
    private void CheckBlankAnswer() {

        String givenanswer = extractGivenAnswer(bodytext.getText().toString());
        currentrecord.setSelectedanswer(givenanswer.trim());

        String ans = currentrecord.getCorrectanswer();
        String[] record = null;
        boolean iscorrect = false;
        if (ans != null) {
            record = ans.split("\\/");
        }
        for (int i = 0; i < record.length; i++) {
            if (currentrecord.getSelectedanswer().equalsIgnoreCase(record[i])) {
                iscorrect = true;
                break;
            }
        }
        if (iscorrect == true) {
            correctcount++; // adjust the count
            getSoundFromAsset("correct");
        } else {
            getSoundFromAsset("incorrect");
        }
        // testcounter counts every checked blank, right or wrong, and is the divisor in
        // calculateScore.
        testcounter++;

        String byans = utils.InsertAnswer(currentrecord.getHead(), currentrecord.getCorrectanswer()
                .trim()); // fill the blank with a corrected answer
        bodytext.setText(byans);

        return;

    }

    /**
     * Finds the second dot of the first '..' and the second dot of the last '..', takes the text
     * between them and strips all dots. For 'I ..am.. here', the first pair at 2–3 gives start 3
     * and the last pair at 6–7 gives end 7, so the substring '.am.' becomes 'am'. With no '..',
     * start stays at 0 and end falls back to 2.
     */
    private String extractGivenAnswer(String text) {
        int starting = 0;
        for (int i = 0; i < text.length() - 2; i++) {
            if (text.charAt(i) == '.' && text.charAt(i + 1) == '.') {
                starting = i + 1;
                break;
            }
        }
        // falls back to 2 when no closing ".." is found
        int ending = 2;
        for (int i = text.length() - 1; i > 0; i--) {
            if ((text.charAt(i) == '.' && text.charAt(i - 1) == '.')) {
                ending = i;
                break;
            }

        }
        String extracted = text.substring(starting, ending);
        extracted = extracted.replace(".", "");
        return extracted;
    }

    /**
     * Colours the saved choice. During the test only the selection turns blue. After the test ends
     * the selection turns red and the correct answer green; green is set second, so it wins when
     * both are the same letter.
     */
    @SuppressWarnings("deprecation")
    private void setAnsweredState() {

        if (!teston) {
            if (currentrecord.getSelectedanswer().equalsIgnoreCase("A")) {
                showa.setBackgroundColor(getMyRed());
            }
            if (currentrecord.getSelectedanswer().equalsIgnoreCase("B")) {
                showb.setBackgroundColor(getMyRed());
            }
            if (currentrecord.getSelectedanswer().equalsIgnoreCase("C")) {
                showc.setBackgroundColor(getMyRed());
            }
            if (currentrecord.getSelectedanswer().equalsIgnoreCase("D")) {
                showd.setBackgroundColor(getMyRed());
            }
            if (currentrecord.getSelectedanswer().equalsIgnoreCase("E")) {
                showe.setBackgroundColor(getMyRed());
            }

            if (currentrecord.getCorrectanswer().equalsIgnoreCase("A")) {
                showa.setBackgroundColor(getMyGreen());
            }
            if (currentrecord.getCorrectanswer().equalsIgnoreCase("B")) {
                showb.setBackgroundColor(getMyGreen());
            }
            if (currentrecord.getCorrectanswer().equalsIgnoreCase("C")) {
                showc.setBackgroundColor(getMyGreen());
            }
            if (currentrecord.getCorrectanswer().equalsIgnoreCase("D")) {
                showd.setBackgroundColor(getMyGreen());
            }
            if (currentrecord.getCorrectanswer().equalsIgnoreCase("E")) {
                showe.setBackgroundColor(getMyGreen());
            }

        } else {

            if (currentrecord.getSelectedanswer().equalsIgnoreCase("A")) {
                showa.setBackgroundColor(getMyBlue());
            }
            if (currentrecord.getSelectedanswer().equalsIgnoreCase("B")) {
                showb.setBackgroundColor(getMyBlue());
            }
            if (currentrecord.getSelectedanswer().equalsIgnoreCase("C")) {
                showc.setBackgroundColor(getMyBlue());
            }
            if (currentrecord.getSelectedanswer().equalsIgnoreCase("D")) {
                showd.setBackgroundColor(getMyBlue());
            }
            if (currentrecord.getSelectedanswer().equalsIgnoreCase("E")) {
                showe.setBackgroundColor(getMyBlue());
            }

        }
    }

    /**
     * An alpha of 100 out of 255 keeps the background drawable partly visible under the tint.
     */
    private int getMyGreen() {
        return Color.argb(100, 100, 255, 100);
    }

    private int getMyBlue() {

        return Color.argb(100, 100, 200, 255);

    }

    private int getMyRed() {
        return Color.argb(100, 255, 100, 100);
    }

    private String getMyFileName() {
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        String value = settings.getString("myfavoritefile", "myfavorite");

        return value;
    }

    /**
     * The preference is stored as the string 'true', not as a boolean.
     */
    private boolean checkAnimation() {
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        return settings.getString("10animaterecord", "false").equals("true");
    }

    /**
     * Used when the test ends; enableChoices reverses it for the pass over the mistakes.
     */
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

    private void setMainbkactivecolor() {

    }

    private void setMainbkdeadcolor() {


    }

    /**
     * The percentage of correct blank answers out of testcounter attempts, formatted as an
     * integer; for example, 3 of 4 gives 75. With no attempts, 0/0 is NaN, and a 'NaN' result is
     * reported as 100.
     */
    private String calculateScore() {
        double c = testcounter;
        double d = correctcount;
        double e = 100.0;
        double percentage = d / c * e;
        String formatted = NumberFormat.getIntegerInstance().format(percentage);
        if (formatted.equalsIgnoreCase("NaN")) {
            formatted = "100";
        }
        return formatted;
    }

    /**
     * Shows the one-based position over the count, so page 2 of 10 appears as '3/10'.
     */
    private void updateQno() {
        tvqno.setText(String.valueOf(page + 1) + "/" + mtest.getCount());

    }

    /**
     * Appends originalmessage to the favourites file named in preferences, prefixing '&' when the
     * file already exists so that entries stay separated. It also replaces the filename field,
     * which onDestroy and the EDIT_RECORD save both use.
     */
    public void addToMyfile() {

        filename = getMyFileName();

        try {
            String textToSave = utils.doesFileExist("/grammarapp/data", filename) ? "&" + originalmessage
                    : originalmessage;
            utils.SaveTextToSdCardAppend("/grammarapp/data", filename, textToSave);
            Toast.makeText(this, "Data saved to " + filename,
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "Can't save file",
                    Toast.LENGTH_SHORT).show();
        }

    }

    private void ResetTest() {
        // we need to set the testcounter to zero

        for (int i = 0; i < mtest.getCount(); i++) {

            // Clears each question's answer. Page, counters and the redisplay are reset on every
            // pass, so the loop ends showing the first question.
            Question r = mtest.getQuestion(i);
            r.setAnsweredstate(false);
            r.setSelectedanswer("");
            mtest.setQuestion(i, r);

            page = 0;
            testcounter = 0;
            correctcount = 0;
            getNewRecord();
            ShowRecord();

        }

    }

    /**
     * The request code is passed both as the 'con' extra and as the result request code.
     */
    private void goToSettings(int requestCode) {
        Intent intent = new Intent(PlacementTestActivity.this, SetColorsActivity.class);
        intent.putExtra("con", requestCode);
        startActivityForResult(intent, requestCode);

    }

    /**
     * Reloads whatever the returning screen may have changed, chosen by request code. The font
     * screen and the general settings screen both return under ACTIVITY_VIEWSAVED.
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
            String html;
            // Main backgrounds with counter 9 or above use the Dark converter and a lighter
            // palette; lower counters use the standard converter.
            if (bkcounter < 9) {
                red = 183;
                green = 40;
                blue = 25;
                html = PlacementTest.ConvertToColorfulHTML(currentrecord.getHead(), red, green, blue);

            } else {
                red = 255;
                green = 145;
                blue = 201;
                html = PlacementTest.ConvertToColorfulHTMLDark(currentrecord.getHead(), red, green, blue);
            }
            bodytext.setText(Html.fromHtml(html));
        }

        // The edited head is written into the question, stored back in mtest and saved under the
        // current filename before the screen is redrawn.
        if ((requestCode == EDIT_RECORD) && (data != null)) {

            String msg = data.getStringExtra("modifiedmessage");

            currentrecord.setHead(msg);

            mtest.setQuestion(page, currentrecord);
            mtest.SetCurrentDatafileName(filename);
            mtest.Save();
            Toast.makeText(this, "Changes saved to " + filename, Toast.LENGTH_SHORT).show();
            getNewRecord();
            ShowRecord();
        }

        if (requestCode == TESTBACKGROUND_SELECTION)
        {

            getFancybackground();
            overridecolor = false;
        }
        if (requestCode == MAINBACKGROUND_SELECTION)
        {

            LoadBackground();

        }
        if (requestCode == SHOW_VOCABULARY) {
            LoadfilenameAndInterval();

        }
    }

    /**
     * Keys are the request code followed by the name, so code 10 with 'fontname' reads
     * '10fontname'. An absent key gives an empty string.
     */
    public String LoadPreferencesSTR(int myrequestcode, String key) {
        // Restore preferences
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        return settings.getString(String.valueOf(myrequestcode) + key, "");
    }

    /**
     * The defaults 200, 10 and 60 apply to each component whose key is absent.
     */
    public void LoadTranslationColor(int activityid) {
        try {
            SharedPreferences settings = getSharedPreferences("myprefs", 0);
            red = settings.getInt(String.valueOf(activityid) + "fontred", 200);
            green = settings.getInt(String.valueOf(activityid) + "fontgreen", 10);
            blue = settings.getInt(String.valueOf(activityid) + "fontblue", 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The saved size (default 20) is applied directly as sp, then turned into a fontsize index so
     * that the +/- buttons continue from it.
     */
    public void LoadPreferences(int activitycode) {
        // Restore preferences
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        fontcolor = settings.getInt(activitycode + "fontcolor", Color.BLACK);
        fontsayaci = settings.getInt(activitycode + "fontsize", 20);

        bodytext.setTextColor(fontcolor);

        showa.setTextColor(fontcolor);
        showb.setTextColor(fontcolor);
        showc.setTextColor(fontcolor);
        showd.setTextColor(fontcolor);
        showe.setTextColor(fontcolor);

        bodytext.setTextSize(fontsayaci);

        showa.setTextSize(fontsayaci);
        showb.setTextSize(fontsayaci);
        showc.setTextSize(fontsayaci);
        showd.setTextSize(fontsayaci);
        showe.setTextSize(fontsayaci);
        fontsayaci = getFontIndex(fontsayaci);

    }

    /**
     * Returns the first index from 4 upward whose size is at least sp. 20 maps to 15, 13 maps to 9
     * (14 sp), and anything above 40 maps to the last index, 35. Starting at 4 keeps incfontsize's
     * index - 5 from going below 0.
     */
    private int getFontIndex(int sp) {
        for (int i = 4; i < fontsize.length; i++) {
            if (fontsize[i] >= sp) return i;
        }
        return fontsize.length - 1;
    }

    /**
     * The font name defaults to 'sanserif' when the prefixed key is absent.
     */
    public void getFontname(int mycode) {
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        fontname = settings.getString(String.valueOf(mycode) + "fontname", "sanserif");
        changeFont(fontname);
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
     * Stops the timer and the clipboard listener, then saves the current page under the test's
     * file name as 'name*page' (for example 't1.txt*3'), along with the main background counter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        if (countdowntimer != null) countdowntimer.cancel();
        if (clipListener != null) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
        }

        // remember the current page and the main background
        SharedPreferences.Editor editor = getSharedPreferences("myprefs", 0).edit();
        editor.putString(filename, filename + "*" + String.valueOf(page));
        editor.putInt("lastbackground", bkcounter);
        editor.commit();

    }
    
    /**
     * Cancelling here pairs with onResume, which restarts the timer from the stored remaining
     * time.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countdowntimer != null) countdowntimer.cancel();
    }
    
    /**
     * Restarts the timer only when one exists and the test is still on; after the test ends, the
     * timer stays stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        running = true;
        if (teston && countdowntimer != null) {
            countdowntimer.cancel();
            StartCountdown();
        }

    }

    /**
     * A background check before a score upload. It returns a message when the source is not
     * remote, or when the remote score file already mentions this test's filename. Any result
     * containing '*' is treated as score data and appended to the remote file on the main thread;
     * the messages contain no '*', so they are shown as a toast.
     */
    class AsyncSendReport extends AsyncTask<String, String, String> {
        ProgressDialog pd;
        TextView tv;
        String ftpmaindir = null;
        String filenametowrite = null;
        String mydata = null;

        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(PlacementTestActivity.this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setMessage("Writing to file.");
            pd.show();
        }

        protected String doInBackground(String... params) {
            // params[0] is the remote main folder; this field hides the activity's static field of
            // the same name.
            ftpmaindir = params[0];

            if (!source.contains("fromftp"))
                return "You need to be in internet mode to do this.";

            // Called for its side effect of recounting correctcount; the returned text is
            // discarded.
            getReport();

            if (doesFtpDataExist("/" + ftpmaindir + "/scoredata/" + filenametowrite))
                return "This test has been uploaded before.";


            // filenametowrite and mydata are fields that this task reads but does not assign
            // itself.
            return mydata;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.contains("*")) {
                utils.appendToFtpFile(getApplicationContext(), "/" + ftpmaindir + "/scoredata/", filenametowrite,
                        result);
            } else {
                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
            }
            pd.cancel();
            pd.dismiss();

        }

    }

    /**
     * Loads the test file picked from the list, resetting page and counters first, then closes the
     * picker dialog. The load's result is not checked here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        filename = files.get(position);

        body = "";

        page = 0;
        testcounter = 0;
        correctcount = 0;
        if (filename != null) {
            doWhateverIsNeeded(source, subdir, filename);
        }
        mydialog.dismiss();


    }

    /**
     * Network types 0 and 1 are mobile and Wi-Fi; either one being connected or connecting counts
     * as on.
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
     * Each menu item opens a settings screen whose result onActivityResult handles by request
     * code. The item's icon is switched to the save icon first, and the method returns false in
     * every case.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        item.setIcon(android.R.drawable.ic_menu_save);
        switch (item.getItemId()) {
            case R.id.menu_font:
                intent = new Intent(this, SetFontActivity.class);
                intent.putExtra("con", ACTIVITY_VIEWSAVED);
                startActivityForResult(intent, ACTIVITY_VIEWSAVED);
                break;
            case R.id.menu_quizbg:
                intent = new Intent(this, BackgroundActivity.class);
                intent.putExtra("id", "testbk");
                startActivityForResult(intent, TESTBACKGROUND_SELECTION);
                break;
         
            case R.id.menu_preferences:
                intent = new Intent(this, GeneralSettingsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("conind", ACTIVITY_VIEWSAVED);
                startActivityForResult(intent, ACTIVITY_VIEWSAVED);
                break;

          
        }

        return false;
    }

    /**
     * Fetches a glossary text file off the main thread, then passes it together with the word to
     * lookupSelected on the main thread.
     */
    private class DownloadDicFile extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... f_url) {

            String myurl = null;
            String word = null;
            String content = null;
            myurl = f_url[0];
            word = f_url[1];
            content = utils.downloadRemoteTextFileContent(myurl);

            // Joins the content and the word with '*' so that onPostExecute gets both in one
            // string; a failed download gives null.
            return (content == null ? null : content + "*" + word);
        }

        //this gets called when doInBackground completes.
        protected void onPostExecute(String result) {

            // A null download or a missing translation leaves the dictionary view unchanged; a hit
            // is split at ':' and shown in colour like a local lookup.
            if (result != null) {
                // translation data found...
                String foundtranslation = lookupSelected.lookUpNet(context, result);
                if (foundtranslation != null) {
                    String[] resulta = foundtranslation.split("\\:");
                    String b = utils.ConvertWordToColorfulHTML(resulta[0] + ":" + resulta[1].toString());
                    tvdictionary.setText(Html.fromHtml(b));

                }
            }

        }
    }
}
