/*
 * Main menu screen of the app. On first run, detected by a flag in the "myprefs" preferences, it
 * schedules two repeating broadcasts, saves default question intervals, clears the flag and makes
 * sure the bundled dictionary databases are in place. Each menu card opens its own screen on tap,
 * and most cards show a short description on long press. The private goto helpers each pass a
 * "subdir" or "url" and a "filename" in the intent extras to a content screen, and
 * gotoRelatedActivity picks one of them from the file name.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.SQLException;
import java.util.Calendar;

public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Filled by isDefaultEmpty with every reminder row; it is read only for its count.
     */
    Cursor cursor;
    /**
     * Created in setupdictionary, so it is null on any launch that is not the first, and
     * isDefaultEmpty must not run before it is set.
     */
    private RemindersDbAdapter dbhelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allowing everything on the main thread removes StrictMode's penalties for disk and
        // network access done there.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        setContentView(R.layout.mainmenulayout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final LinearLayout topicscard = findViewById(R.id.topicscard);
        topicscard.setOnClickListener(this);
        topicscard.setOnLongClickListener(this);

        final LinearLayout giftstorecard = findViewById(R.id.giftstorecard);
        giftstorecard.setOnClickListener(this);
        giftstorecard.setOnLongClickListener(this);

        final LinearLayout videoscard = findViewById(R.id.videoscard);
        videoscard.setOnClickListener(this);
        videoscard.setOnLongClickListener(this);

        final LinearLayout vocabularycard = findViewById(R.id.vocabularycard);
        vocabularycard.setOnClickListener(this);
        vocabularycard.setOnLongClickListener(this);

        final LinearLayout readmecard = findViewById(R.id.readmecard);
        readmecard.setOnClickListener(this);
        readmecard.setOnLongClickListener(this);

        final LinearLayout extrascard = findViewById(R.id.extrascard);
        extrascard.setOnClickListener(this);
        extrascard.setOnLongClickListener(this);

        final LinearLayout settingscard = findViewById(R.id.settingscard);
        settingscard.setOnClickListener(this);
        settingscard.setOnLongClickListener(this);

        final LinearLayout giftboxcard = findViewById(R.id.giftboxcard);
        giftboxcard.setOnClickListener(this);
        giftboxcard.setOnLongClickListener(this);

        // The preference "myprefs" is shared by all first-run steps. The flag is cleared before
        // the dictionary step, so if setupdictionary throws, the next launch does not retry any of
        // these steps.
        if (checkFirsttime()) {
            startAlarm();
            setupNotificaitons();
            cancelFirsttime();
            setupdictionary();

        }

    }

    /**
     * Starts an inexact repeating wakeup broadcast to AlarmReceiverExx, first due now and then
     * about every 3,700,000 ms (1 h 1 min 40 s).
     */
    public void startAlarm() {
        Intent alarmIntent = new Intent(this, AlarmReceiverExx.class);
        final int id = 99999;
        alarmIntent.putExtra("id", id);

        PendingIntent pendingIntent;
        // The request code 99999 is also put in the extras as "id". Because a matching
        // PendingIntent with FLAG_UPDATE_CURRENT is reused, calling this again replaces the alarm
        // rather than adding a second one.
        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), id,
                alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 3700000, pendingIntent);
    }

    /**
     * Each of the 14 helpers runs createDatabase for its file. "aa.db" is then used as a probe: if
     * the word "Antalya" is not found there, all 15 files are copied again from the assets into
     * the app's databases folder.
     */
    private void setupdictionary() {

        dbhelper = new RemindersDbAdapter(this);

        ExternalDbHelper dbHelper1 = new ExternalDbHelper(MainMenuActivity.this, "bb.db", getPackageName());
        dbHelper1.createDatabase();
        ExternalDbHelper dbHelper2 = new ExternalDbHelper(MainMenuActivity.this, "cc.db", getPackageName());
        dbHelper2.createDatabase();
        ExternalDbHelper dbHelper3 = new ExternalDbHelper(MainMenuActivity.this, "dd.db", getPackageName());
        dbHelper3.createDatabase();
        ExternalDbHelper dbHelper4 = new ExternalDbHelper(MainMenuActivity.this, "ef.db", getPackageName());
        dbHelper4.createDatabase();
        ExternalDbHelper dbHelper5 = new ExternalDbHelper(MainMenuActivity.this, "gh.db", getPackageName());
        dbHelper5.createDatabase();
        ExternalDbHelper dbHelper6 = new ExternalDbHelper(MainMenuActivity.this, "ij.db", getPackageName());
        dbHelper6.createDatabase();
        ExternalDbHelper dbHelper7 = new ExternalDbHelper(MainMenuActivity.this, "kl.db", getPackageName());
        dbHelper7.createDatabase();
        ExternalDbHelper dbHelper8 = new ExternalDbHelper(MainMenuActivity.this, "mm.db", getPackageName());
        dbHelper8.createDatabase();
        ExternalDbHelper dbHelper9 = new ExternalDbHelper(MainMenuActivity.this, "no.db", getPackageName());
        dbHelper9.createDatabase();
        ExternalDbHelper dbHelper10 = new ExternalDbHelper(MainMenuActivity.this, "pp.db", getPackageName());
        dbHelper10.createDatabase();
        ExternalDbHelper dbHelper11 = new ExternalDbHelper(MainMenuActivity.this, "qr.db", getPackageName());
        dbHelper11.createDatabase();
        ExternalDbHelper dbHelper12 = new ExternalDbHelper(MainMenuActivity.this, "ss.db", getPackageName());
        dbHelper12.createDatabase();
        ExternalDbHelper dbHelper13 = new ExternalDbHelper(MainMenuActivity.this, "tt.db", getPackageName());
        dbHelper13.createDatabase();
        ExternalDbHelper dbHelper14 = new ExternalDbHelper(MainMenuActivity.this, "uvwxyz.db", getPackageName());
        dbHelper14.createDatabase();


        ExternalDbHelper check = new ExternalDbHelper(MainMenuActivity.this, "aa.db", getPackageName());
        check.createDatabase();
        // The inner catch handles the checked java.sql.SQLException and the outer one handles
        // Android's unchecked SQLException. Either way the error is only printed and the lookup
        // below still runs.
        try {
            try {
                check.openDatabase();
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            }
        } catch (android.database.SQLException sqle) {
            sqle.printStackTrace();
        }

        Cursor c = check.FetchExactword("Antalya");
        boolean empty = c.getCount() == 0;
        c.close();
        // The probe database is closed before the copies so no open handle is left on "aa.db"
        // while it is overwritten.
        check.close();
        if (empty) {
            // even the first record is missing, so restore all dictionary databases from the assets
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "aa.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "bb.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "cc.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "dd.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "ef.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "gh.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "ij.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "kl.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "mm.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "no.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "pp.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "qr.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "ss.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "tt.db");
            check.copyDBFromAsset("/data/data/com.renvavan.ingilizcegramerkitabim/databases", "uvwxyz.db");

            Toast.makeText(MainMenuActivity.this, "Sözlüğünüz yenilendi", Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Schedules the question broadcast to TimerBroadcastReceiver with request code 11 and file
     * "advanced.txt", every 5 * 60 * 60 * 1000 = 18,000,000 ms. It uses RTC, so it does not wake a
     * sleeping device.
     */
    private void setupNotificaitons() {

        Intent timerintent = new Intent(this, TimerBroadcastReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putString("filename", "advanced" + ".txt");
        bundle.putInt("id", 11);
        timerintent.putExtras(bundle);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 11, timerintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC, Calendar.getInstance().getTimeInMillis(), 5 * 60 * 60 * 1000, pendingIntent);

        // These interval values go into the same "myprefs" file as the first-visit flag. The
        // advanced value stored is 4, while the alarm above and the message below use 5 hours.
        saveNotificationSettings("advancedinterval", 4);
        saveNotificationSettings("intermediateinterval", 12);
        saveNotificationSettings("elementaryinterval", 12);
        saveNotificationSettings("kurallarinterval", 12);

        MyDialog.ShowMessage(MainMenuActivity.this, "Size artık her " + 5 + " saate bir " + " ileri düzey soru gönderililecek. Bildiri gelmezse veya farklı düzeylerde soru almak ve soru sıklığını değiştirmek için giriş sayfasındaki sayarlara gidiniz.");


    }

    /**
     * Stores one int under the given key. commit writes synchronously, so the value is on disk
     * before the next step runs.
     */
    private void saveNotificationSettings(String string, int advancedinterval) {
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(string, advancedinterval);
        editor.commit();

    }

    /**
     * Clearing removes "notificationveryfirstvisit" too, so checkFirsttime would report a first
     * run again on the next onCreate.
     */
    private void deleteSettings() {
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();

    }

    private boolean checkFirsttime() {
        // Restore preferences

        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        // A missing key defaults to "true", so a fresh install counts as a first run. The
        // comparison ignores case.
        String veryfirst = settings.getString("notificationveryfirstvisit", "true");

        return veryfirst.equalsIgnoreCase("true");

    }

    public void cancelFirsttime() {
        SharedPreferences settings = getSharedPreferences("myprefs", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("notificationveryfirstvisit", "false");
        editor.commit();

    }

    /**
     * Opens the reminders table and returns true when it holds fewer than 5 rows, deleting any
     * rows it does find. For example, 3 rows are deleted and true is returned, 0 rows returns true
     * with no delete, and 7 rows are kept and false is returned. The helper is closed on both
     * paths.
     */
    private boolean isDefaultEmpty() {
        dbhelper.open();
        cursor = dbhelper.fetchAllReminders();

        if (cursor.getCount() < 5)
        {
            if (cursor.getCount() > 0) {
                dbhelper.deleteAllrecords();
            }

            dbhelper.close();
            return true;
        } else {
            dbhelper.close();
            return false;
        }
    }

    /**
     * Opens the video player without a network check, unlike gotoVideoViewActivity.
     */
    private void gotoBonusVideoActivity(String subfolder, String filename) {

        final Intent ii = new Intent(MainMenuActivity.this, VideoPlayerActivity.class);
        Bundle b = new Bundle();
        b.putString("subdir", subfolder);
        b.putString("filename", filename);
        ii.putExtras(b);
        startActivity(ii);
    }

    private void gotoVideoViewActivity(String subfolder, String filename) {
        if (utils.isNetworkAvailable(this)) {
            final Intent ii = new Intent(MainMenuActivity.this, VideoPlayerActivity.class);
            Bundle b = new Bundle();
            b.putString("subdir", subfolder);
            b.putString("filename", filename);
            ii.putExtras(b);
            startActivity(ii);

        } else {
            Toast.makeText(this, "İnternet bağlantınızı kontrol edip tekrar deneyiniz.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The image URL is always "demoteacher/bonus/" plus the file name. For example, "a.png"
     * becomes "demoteacher/bonus/a.png".
     */
    private void gotoBitmapActivity(String subfolder, String filename) {
        if (utils.isNetworkAvailable(this)) {
            Bundle b = new Bundle();
            Intent bitmapviewerintent = new Intent(MainMenuActivity.this, BitmapActivity.class);
            b.putString("url", "demoteacher/bonus/" + filename);
            bitmapviewerintent.putExtras(b);
            startActivity(bitmapviewerintent);
        } else {
            Toast.makeText(this, "İnternet bağlantınızı kontrol edip tekrar deneyiniz.", Toast.LENGTH_SHORT).show();
        }
    }

    private void gotoHtmlActivity(String subfolder, String filename) {
        Bundle b = new Bundle();
        Intent readerintent = new Intent(MainMenuActivity.this, HtmlActivity.class);
        b.putString("subdir", subfolder);
        b.putString("filename", filename.trim());
        readerintent.putExtras(b);
        startActivity(readerintent);
    }

    private void gotoGiftActivity(String url, String filename) {
        final Intent ii = new Intent(MainMenuActivity.this, GiftTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("filename", filename.trim());
        ii.putExtras(bundle);
        startActivity(ii);
    }

    private void gotoMistakesActivity(String subfolder, String filename) {
        Bundle b = new Bundle();
        Intent mistakesintent = new Intent(MainMenuActivity.this, MistakesActivity.class);
        b.putString("subdir", subfolder);
        b.putString("filename", filename.trim());
        mistakesintent.putExtras(b);
        startActivity(mistakesintent);
    }

    private void gotoPuzzleActivity(String subfolder, String filename) {
        Bundle b = new Bundle();
        Intent puzzleintent = new Intent(MainMenuActivity.this, PuzzleGameActivity.class);
        b.putString("subdir", subfolder);
        b.putString("filename", filename.trim());
        b.putString("sender", "giftstore");
        puzzleintent.putExtras(b);
        startActivity(puzzleintent);
    }

    private void gotoRulesActivity(String url, String filename) {
        final Intent ii = new Intent(MainMenuActivity.this, RulesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("filename", filename.trim());
        ii.putExtras(bundle);
        startActivity(ii);
    }

    private void gotoReadmeActivity(String subfolder, String filename) {
        Bundle b = new Bundle();
        Intent readerintent = new Intent(MainMenuActivity.this, ReaderEx.class);
        b.putString("subdir", subfolder);
        b.putString("filename", filename.trim());
        readerintent.putExtras(b);
        startActivity(readerintent);
    }

    /**
     * The file name is passed untrimmed here, unlike most other helpers, and "showallquestions"
     * asks the test screen to show every question.
     */
    private void gotoQuizesActivity(String subfolder, String filename) {
        Bundle b = new Bundle();
        Intent testintent = new Intent(MainMenuActivity.this, TestActivity.class);
        b.putString("subdir", subfolder);
        b.putString("filename", filename);
        b.putString("sender", "test");
        b.putBoolean("showallquestions", true);

        testintent.putExtras(b);
        startActivity(testintent);
    }

    /**
     * The checks are substring tests tried in order, so the first match wins. For example,
     * "x_bns.png" opens the bitmap viewer, "x_bns.txt" opens the gift test, and "rule.txt" opens
     * the rules screen, not the quiz. ".htm" also matches ".html". A name that matches nothing
     * opens no screen.
     */
    private void gotoRelatedActivity(String subfolder, String filename) {
        if (filename.contains(".jpg") || filename.contains(".png") || filename.contains(".gif")) {

            gotoBitmapActivity(subfolder, filename);

        } else if (filename.contains("bns")) {
            gotoGiftActivity("bonus", filename);
        } else if (filename.contains("wordpuzzle")) {
            gotoPuzzleActivity("bonus", filename);
        } else if (filename.contains(".htm")) {
            gotoHtmlActivity("bonus", filename);
        } else if (filename.contains(".mp4")) {
            gotoBonusVideoActivity("demoteacher/bonus", filename);
        } else if (filename.contains(".ctx")) {
            gotoReadmeActivity("bonus", filename);
        } else if (filename.contains(".mis")) {
            gotoMistakesActivity("bonus", filename);
        } else if (filename.contains("rule.")) {
            gotoRulesActivity("bonus", filename);
        } else if (filename.contains(".txt")) {
            gotoQuizesActivity("bonus", filename);

        }

    }

    @Override
    public void onClick(View v) {


        // The checks are separate ifs rather than else-ifs. Each view id matches at most one of
        // them, so one tap starts at most one screen.
        if (v.getId() == R.id.giftboxcard) {
            startActivity(new Intent(this,AboutActivity.class));
        }

        if (v.getId() == R.id.settingscard) {
            startActivity(new Intent(this, NotificationsettingsActivity.class));
        }

        if (v.getId() == R.id.topicscard) {
            startActivity(new Intent(this, TopicListActivity.class));

        }
        if (v.getId() == R.id.videoscard) {

            // The three server-list cards stop with a toast when offline. FtpListActivity gets a
            // "sender" naming the card and a server folder path in "url".
            if (!utils.isNetworkAvailable(this)) {
                Toast.makeText(getApplicationContext(), "You are not connected to the Internet.", Toast.LENGTH_SHORT).show();
                return;
            }

              final Intent ii = new Intent(this, FtpListActivity.class);
              Bundle bundle = new Bundle();
              bundle.putString("sender","videoscard");
              bundle.putString("url","httpdocs/demoteacherm/grmvideos");
            ii.putExtras(bundle);
            startActivity(ii);

        }
        if (v.getId() == R.id.giftstorecard) {

            if (!utils.isNetworkAvailable(this)) {
                Toast.makeText(getApplicationContext(), "You are not connected to the Internet.", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent ftplistactivity = new Intent(this, FtpListActivity.class);
            Bundle bcc = new Bundle();
            bcc.putString("sender", "giftstorecard");
            bcc.putString("url", "httpdocs/demoteacher/bonus");

            ftplistactivity.putExtras(bcc);
            startActivity(ftplistactivity);

        }
        if (v.getId() == R.id.readmecard) {

            if (!utils.isNetworkAvailable(this)) {
                Toast.makeText(getApplicationContext(), "You are not connected to the Internet.", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent ftplistactivity = new Intent(this, FtpListActivity.class);
            Bundle bcc = new Bundle();
            bcc.putString("sender", "readmecard");
            bcc.putString("url", "httpdocs/demoteacher/topics");

            ftplistactivity.putExtras(bcc);
            startActivity(ftplistactivity);


        }
        // The hangman list is told its caller through "sender". The return ends the handler,
        // although no later check could match this id anyway.
        if (v.getId() == R.id.vocabularycard) {
            Intent ii = new Intent(this, HangmanListActivity.class);
            Bundle bundle = new Bundle();

            bundle.putString("sender", "vocabulary");
            ii.putExtras(bundle);
            startActivity(ii);
            return;

        }
        if (v.getId() == R.id.extrascard) {
            startActivity(new Intent(this,ExtrasMenuActivity.class));
        }


    }

    /**
     * Shows the text in the app's dialog, which is used for the long-press card descriptions.
     */
    private void showMessage(String message) {

        MyDialog.ShowMessage(MainMenuActivity.this,message);

    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.topicscard) {
            showMessage("Konuların anlatıldığı bölümdür.");

        } else if (v.getId() == R.id.videoscard) {
            showMessage("Bütün konuları içeren soruların açıklandığı videolar.");

        } else if (v.getId() == R.id.giftboxcard) {
            showMessage("Soru, ilgili resim, html gibi konuları ilgilendiren bonus aktiviteler.");
        } else if (v.getId() == R.id.giftstorecard) {
            showMessage("Bonus koleksiyonu.");

        } else if (v.getId() == R.id.readmecard) {
            showMessage("Özenle hazırlanmış, kelimelerin anlamlarına bakabileceğiniz okuma parçaları.");

        } else if (v.getId() == R.id.vocabularycard) {
            showMessage("Kelime hız oyunu.");

        }
        // A long press that shows a message is consumed, so releasing the finger does not fire
        // onClick. Settings and extras cards show no message and leave the press unconsumed.
        return v.getId() != R.id.settingscard && v.getId() != R.id.extrascard;
    }
}
