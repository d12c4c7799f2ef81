/*
 * Robolectric tests for the settings screens, the level and gift alarms, and the notifications and
 * screens those alarms lead to. Each test drives real activities and then checks three things: the
 * shared preferences file "myprefs", the shadow AlarmManager's scheduled alarms and the shadow
 * NotificationManager's posted notifications. The helper fire sends every scheduled alarm aimed at
 * one receiver. The helpers follow and open build the next activity from the intent the previous
 * one started. The helper shown turns a screen into searchable text. A test that needs alarms
 * starts MainMenuActivity first, because the assertions show that starting it arms the advanced
 * and gift alarms.
 */
package com.renvavan.ingilizcegramerkitabim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * One hour in milliseconds. levelAlarms divides alarm intervals by it, so 7200000 becomes
     * "every 2 h". The gift test steps file times by 24 of it.
     */
    private static final long HOUR = 3600000;
    /**
     * Set in setUp before every test. The helpers prefs, notifications and alarms all reach their
     * services through it.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before any activity is built, so each test starts from the same shared state.
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void settingsCardReschedulesAndTurnsOffALevel() {
        // Just starting the menu leaves exactly one level alarm, the advanced one every 5 h with
        // notification id 11.
        MainMenuActivity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals("[advanced.txt/11 every 5 h]", levelAlarms().toString());

        Host.click(menu, "settingscard");
        Activity settings = follow(menu, NotificationsettingsActivity.class).get();
        // Spinner position N means every N+1 hours: position 1 gives "every 2 h" for advanced, and
        // position 0 gives "every 1 h" for the rules file with id 14.
        choose(settings, R.id.spnadvanced, 1, "advancedsettimer");
        choose(settings, R.id.spnkurallar, 0, "kurallarsettimer");
        assertEquals("[advanced.txt/11 every 2 h, kurallar.txt/14 every 1 h]", levelAlarms().toString());

        // Position 12 does not schedule anything; it removes the advanced alarm and leaves only
        // the rules alarm.
        choose(settings, R.id.spnadvanced, 12, "advancedsettimer");
        assertEquals("[kurallar.txt/14 every 1 h]", levelAlarms().toString());
        // The stored values are spinner positions, not hours. The boot test reads them back that
        // way, where 4 becomes 5 h and 12 becomes off.
        assertEquals(12, prefs().getInt("advancedinterval", -1));
        assertEquals(0, prefs().getInt("kurallarinterval", -1));
    }

    @Test
    public void giftSwitchAndVolumeScreenSaveWhatTheirReadersRead() {
        Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        // The gift receiver has exactly one alarm after the menu starts; giftAlarms also checks
        // its interval.
        assertEquals(1, giftAlarms());

        // setup() takes the screen to resumed, so the pause below runs the screen's own save path.
        ActivityController<NotificationsettingsActivity> settings =
                Robolectric.buildActivity(NotificationsettingsActivity.class, new Intent()).setup();
        ((CheckBox) settings.get().findViewById(R.id.acceptgift)).setChecked(false);
        // Only requests GeneralSettingsActivity. The intent waits in the shadow until follow
        // builds the screen from it.
        Host.click(settings.get(), "volumesettings");
        // The unchecked gift box takes effect on pause: afterwards the gift alarm is gone and
        // acceptgift holds 0.
        settings.pause();
        assertEquals(0, giftAlarms());
        assertEquals(0, prefs().getInt("acceptgift", -1));

        ActivityController<GeneralSettingsActivity> general = follow(settings.get(), GeneralSettingsActivity.class);
        ((SeekBar) general.get().findViewById(R.id.sbVolume)).setProgress(30);
        ((CheckBox) general.get().findViewById(R.id.chkNoanim)).setChecked(true);
        // Saving writes both controls and finishes the screen. The volume is stored as an int,
        // while the no-animation flag is stored as the string "true" under a key prefixed with 10.
        Host.click(general.get(), "btnSavegeneralsettings");
        assertTrue(general.get().isFinishing());
        assertEquals(30, prefs().getInt("volume", -1));
        assertEquals("true", prefs().getString("10animaterecord", ""));

        // A fresh settings screen reads acceptgift back, so the box stays unchecked.
        Activity again = Host.start(NotificationsettingsActivity.class, new Intent());
        assertFalse(((CheckBox) again.findViewById(R.id.acceptgift)).isChecked());
    }

    /**
     * Starts each screen with the extras its callers send and checks the exact preference keys
     * written. The "con" value 10 becomes the key prefix, as in "10fontred", and the background
     * screen uses the "id" string itself as the key.
     */
    @Test
    public void colourFontAndBackgroundScreensSaveTheKeysTheTestsRead() {
        // Started with the extras their callers send: Mistakes/Placement ("con"), TestActivity's menu ("con", "id").
        Activity colours = Host.start(SetColorsActivity.class, new Intent().putExtra("con", 10));
        ((SeekBar) colours.findViewById(R.id.seekBarRed1)).setProgress(12);
        // Save stores every colour channel. Green was never touched, yet 145 must be found under
        // "10fontgreen".
        Host.click(colours, "save");
        assertEquals(12, prefs().getInt("10fontred", -1));
        assertEquals(145, prefs().getInt("10fontgreen", -1));
        // The colour screen reports RESULT_OK to whichever screen started it.
        assertEquals(Activity.RESULT_OK, shadowOf(colours).getResultCode());

        Activity font = Host.start(SetFontActivity.class, new Intent().putExtra("con", 10));
        Host.click(font, "btnComic");
        ((SeekBar) font.findViewById(R.id.sbFontsize)).setProgress(24);
        Host.click(font, "save");
        assertEquals("comic.ttf", prefs().getString("10fontname", ""));
        assertEquals(24, prefs().getInt("10fontsize", -1));
        // The font colour is stored as a packed ARGB int; 0xff000000 is opaque black.
        assertEquals(0xff000000, prefs().getInt("10fontcolor", -1));
        // a second visit that changes only the typeface keeps the saved size
        font = Host.start(SetFontActivity.class, new Intent().putExtra("con", 10));
        Host.click(font, "btnSerif");
        Host.click(font, "save");
        assertEquals(24, prefs().getInt("10fontsize", -1));

        // The key is the "id" extra, here "testbk", not a "con" prefix.
        Activity background = Host.start(BackgroundActivity.class, new Intent().putExtra("id", "testbk"));
        Host.click(background, "bg07");
        assertEquals("bk12", prefs().getString("testbk", ""));
        // The stored name must resolve to a real drawable; getIdentifier returns 0 when no
        // resource has that name.
        assertTrue(app.getResources().getIdentifier("bk12", "drawable", app.getPackageName()) != 0);
    }

    @Test
    public void levelAlarmsPostAQuestionAndARuleThatOpenTheirScreens() throws Exception {
        MainMenuActivity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        Host.click(menu, "settingscard");
        // Arms the rules level every hour so that firing the timer receiver posts both a rule and
        // an advanced question.
        choose(follow(menu, NotificationsettingsActivity.class).get(), R.id.spnkurallar, 0, "kurallarsettimer");

        // Sends both level alarms. Each one posts under the id carried in its intent: 14 for rules
        // and 11 for advanced.
        fire(TimerBroadcastReceiver.class);

        Notification rule = notifications().getNotification(14);
        // The notification title is the level's file name from the alarm intent.
        assertEquals("kurallar.txt", rule.extras.getString(Notification.EXTRA_TITLE));
        Activity rules = open(rule, NotificationRulesActivity.class).get();
        String shown = Host.texts(rules);
        // Any one of these rules passes. Because && binds tighter than ||, the third alternative
        // needs both the blank question and the answer "rains".
        assertTrue(shown, shown.contains("Present Perfect") || shown.contains("Passive Voice")
                || shown.contains("If it ..... tomorrow") && shown.contains("txtShowA: rains"));

        Notification question = notifications().getNotification(11);
        assertEquals("advanced.txt", question.extras.getString(Notification.EXTRA_TITLE));
        Activity test = open(question, NotificationTestActivity.class).get();
        shown = Host.texts(test);
        // Host.texts prints views as "name: text", so these checks only require that the question
        // body and two choices are present.
        assertTrue(shown, shown.contains("bodytext: ") && shown.contains("txtShowA: ") && shown.contains("txtShowB: "));
    }

    @Test
    public void giftAlarmPostsEachNewestBonusThatOpensItsScreenOnce() throws Exception {
        // Called before the menu starts, so the gift receiver's work can reach the remote folder.
        Host.server();
        // AsyncTasks now run on the calling thread, so their results are in place once Host.idle
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        // The stand-in's folder holds one file of each kind; each in turn becomes its newest (all times in the past).
        File[] files = new File("stubs/ftp/httpdocs/grammarteacher/grmnotifications").listFiles();
        // One row per file in the remote folder. Each row holds the file name, the screen its
        // notification must open, and from index 2 on, the fragments that screen must show.
        Object[][] kinds = {
                {"irregular verbs.png", RemoteBitmapActivity.class, "picture: 16"},
                {"present perfect.mp4", VideoPlayerActivity.class, "media-host.example/grammarteacher/grmnotifications/present%20perfect.mp4"},
                {"modals_rule.txt", RemoteRulesActivity.class, "Modals of Deduction", "txtShowB: can't"},
                {"modal verbs.htm", RemoteHtmlActivity.class, "<h2>Modal verbs: can, must, should</h2>"},
                {"tenses.bns.txt", RemoteGiftTestActivity.class, "bodytext: She ..... in this city", "txtShowB: has lived"},
                {"a day in london.ctx", RemoteReaderEx.class, "Last summer Elif ..visited.. London", "picture: 16"},
                {"articles.mis", RemoteMistakesActivity.class, "txtMessage: She is a honest person."},
        };
        // Every file in the folder must have a row, or the newest-file trick below would pick an
        // unlisted file.
        assertEquals(kinds.length, files.length);
        // Keeps the original modification times so the finally block can put the folder back as it
        // was.
        long[] saved = new long[files.length];
        // A common base time in milliseconds. Every file gets it first, so none is newer than
        // another.
        long time = 1577836800000L;   // 2020-01-01
        try {
            for (int i = 0; i < files.length; i++) {
                saved[i] = files[i].lastModified();
                files[i].setLastModified(time);
            }
            for (Object[] kind : kinds) {
                // `time +=` accumulates, so the k-th row's file gets base plus k days and is
                // always the single newest. The first row gets base plus 24 h.
                new File(files[0].getParentFile(), (String) kind[0]).setLastModified(time += 24 * HOUR);
                fire(AlarmReceiverExx.class);

                // Gift notifications always use id 99999 and the title "Bonus".
                Notification bonus = notifications().getNotification(99999);
                assertEquals("Bonus", bonus.extras.getString(Notification.EXTRA_TITLE));
                @SuppressWarnings("unchecked")
                ActivityController<? extends Activity> screen = open(bonus, (Class<? extends Activity>) kind[1]);
                String shown = shown(screen.get());
                // Starts at 2 to skip the file name and the screen class.
                for (int i = 2; i < kind.length; i++) {
                    assertTrue(kind[0] + ": " + shown, shown.contains((String) kind[i]));
                }
                // Another screen on top opens no word card; leaving this one does.
                screen.pause();
                // Pausing a screen that is not finishing must start nothing.
                assertNull((String) kind[0], shadowOf(screen.get()).getNextStartedActivity());
                screen.resume();
                screen.get().finish();
                screen.pause();
                // The video screen is exempt; for it the test checks nothing after finishing.
                if (kind[1] != VideoPlayerActivity.class) {
                    assertEquals(ShowVocabularyActivity.class.getName(),
                            shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
                }

                // The next alarm finds the same newest file: nothing new to post.
                ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
                fire(AlarmReceiverExx.class);
                // cancelAll cleared the shadow's list, so a null here means the second firing
                // posted nothing.
                assertEquals(null, notifications().getNotification(99999));
            }
        } finally {
            // Runs even when an assertion fails, so later runs see the original times.
            for (int i = 0; i < files.length; i++) {
                files[i].setLastModified(saved[i]);
            }
        }
    }

    @Test
    public void theNotificationReaderShowsTheCopyInTheAssetsWhenTheDownloadFails() throws Exception {
        Host.server();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        // The subdir and filename extras name the reading. The expected sentence is the copy
        // bundled in the assets.
        Activity reader = Robolectric.buildActivity(RemoteReaderEx.class, new Intent()
                .putExtra("subdir", "topics/Simple Past Tense").putExtra("filename", "Simple Past Reading.ctx")).setup().get();
        // shown idles 500 ms first, which covers the reader's 400 ms delay.
        String shown = shown(reader);
        assertTrue(shown, shown.contains("Last weekend we ..went.. to the seaside."));
    }

    @Test
    public void leavingANotificationScreenShowsAWordCardWithItsListSettings() {
        ActivityController<NotificationRulesActivity> rules = Robolectric.buildActivity(NotificationRulesActivity.class,
                new Intent().putExtra("question", "@@Passive Voice<< : be + V3")).setup();
        rules.pause();
        // A plain pause, as when another screen comes on top, starts nothing.
        assertNull(shadowOf(rules.get()).getNextStartedActivity());
        rules.resume();
        rules.get().finish();
        // Only a pause after finish() starts the word card.
        rules.pause();
        ShowVocabularyActivity card = follow(rules.get(), ShowVocabularyActivity.class).get();
        String word = Host.texts(card);
        assertTrue(word, word.contains("tvHeadword: "));
        // The head word must come from the synonyms list, where each entry starts with the word
        // followed by "{".
        assertTrue(word, asset("hangmandata/6 Synonyms.txt").contains(myword.head + "{"));
        Host.click(card, "ivSpeech");
        // The speech button reads "head, synonyms. example" with that exact punctuation.
        assertEquals(myword.head + ", " + myword.synonyms + ". " + myword.example,
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // The first visit to the list settings is left untouched: the pre-checked list is saved.
        Host.click(card, "ivVocsettings");
        ActivityController<VocabularysettingsActivity> lists = follow(card, VocabularysettingsActivity.class);
        // Pausing untouched still saves the pre-checked list's name.
        lists.pause();
        assertEquals("Eş anlamlı kelimeler", prefs().getString("vocabularyfilename", ""));
        lists.resume();
        ((RadioButton) lists.get().findViewById(R.id.radioAsked)).setChecked(true);
        lists.pause();
        // Choosing the asked-words list and pausing overwrites the saved name.
        assertEquals("Çıkmış YDS kelimeleri", prefs().getString("vocabularyfilename", ""));

        Host.start(ShowVocabularyActivity.class, new Intent());
        // A new card takes its word from the newly chosen list's file.
        assertTrue(myword.head, asset("hangmandata/2 YDS vocabulary.txt").contains(myword.head + "{"));
    }

    @Test
    public void bootReArmsTheChosenLevelsAndTheGiftReceiverReArmsTheGiftAlarm() {
        // What a user who chose advanced every 5 h and rules every hour has saved.
        prefs().edit().putInt("advancedinterval", 4).putInt("intermediateinterval", 12)
                .putInt("elementaryinterval", 12).putInt("kurallarinterval", 0).commit();
        // Positions 4 and 0 come back as 5 h and 1 h. The intermediate and elementary levels hold
        // 12, so they get no alarm.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Lets the broadcast reach the boot receiver before the alarms are read.
        Host.idle();
        assertEquals("[advanced.txt/11 every 5 h, kurallar.txt/14 every 1 h]", levelAlarms().toString());

        // An explicit intent to the gift receiver is enough to re-arm the gift alarm.
        app.sendBroadcast(new Intent(app, OnNotificationReceiver.class));
        Host.idle();
        // giftAlarms also asserts the fixed interval of the re-armed alarm.
        assertEquals(1, giftAlarms());
    }

    @Test
    public void aboutCardShowsItsText() {
        MainMenuActivity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        // The giftbox card leads to AboutActivity; its text views are read through Host.texts.
        Host.click(menu, "giftboxcard");
        String about = Host.texts(follow(menu, AboutActivity.class).get());
        assertTrue(about, about.contains("AboutText: Programlama: Ali DEMIR"));
        assertTrue(about, about.contains("Tüm Hakları Saklıdır"));
    }

    private SharedPreferences prefs() {
        // The same private preferences file the screens write to, as every preference assertion
        // here relies on.
        return app.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The host fires the receiver's scheduled alarms. */
    private void fire(Class<?> receiver) throws PendingIntent.CanceledException {
        // Checks every scheduled alarm and sends each one whose saved intent targets the
        // receiver's class name. With two level alarms, both are sent.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                a.operation.send();
            }
        }
        // Lets the delivered broadcasts and any work they posted run before the test reads the
        // results.
        Host.idle();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The level alarms as "file/id every N h", sorted. */
    private List<String> levelAlarms() {
        // Builds entries such as "kurallar.txt/14 every 1 h". The id defaults to 0 when the extra
        // is missing, and the hours use integer division.
        List<String> list = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            Intent i = shadowOf(a.operation).getSavedIntent();
            if (i.getComponent().getClassName().equals(TimerBroadcastReceiver.class.getName())) {
                list.add(i.getStringExtra("filename") + "/" + i.getIntExtra("id", 0) + " every " + a.interval / HOUR + " h");
            }
        }
        // Sorted so the comparison does not depend on the order the alarms were scheduled.
        Collections.sort(list);
        return list;
    }

    private int giftAlarms() {
        int n = 0;
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            Intent i = shadowOf(a.operation).getSavedIntent();
            if (i.getComponent().getClassName().equals(AlarmReceiverExx.class.getName())) {
                // Every gift alarm must repeat at exactly this interval, or the count fails.
                assertEquals(3700000, a.interval);
                n++;
            }
        }
        return n;
    }

    private static void choose(Activity settings, int spinner, int position, String timer) {
        ((Spinner) settings.findViewById(spinner)).setSelection(position);
        // The timer button is clicked after the spinner moves, so the click applies the new
        // position.
        Host.click(settings, timer);
    }

    /** Starts the screen {@code from} asked for, checking it is {@code cls}. */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        // Idles first so any start the screen posts is recorded. getNextStartedActivity also
        // removes the intent it returns.
        Host.idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Builds the screen from the very intent that was sent, so its extras reach the new
        // activity.
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** Taps the notification: sends its intent and starts the screen it asked for. */
    private <T extends Activity> ActivityController<T> open(Notification n, Class<T> cls) throws PendingIntent.CanceledException {
        // A notification's PendingIntent starts its screen from the application, so the intent is
        // read from the application's shadow rather than an activity's.
        n.contentIntent.send();
        Host.idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** What the screen shows: its texts and pictures, or the page or video it loads with what the stand-in serves there. */
    private static String shown(Activity screen) throws IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the reader shows its text 400 ms after it arrives
        String url = null;
        // Web and video screens show remote content. Their URL is fetched, and the body is
        // appended after the URL for the fragment checks.
        if (screen instanceof RemoteHtmlActivity) {
            url = shadowOf((WebView) screen.findViewById(R.id.showweb)).getLastLoadedUrl();
        } else if (screen instanceof VideoPlayerActivity) {
            url = ((ExtractorMediaSource) ((VideoPlayerActivity) screen).exoPlayer.getMediaSource()).getUri().toString();
        }
        if (url != null) {
            try (InputStream in = new URL(url).openStream()) {
                return url + "\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // Other screens yield their texts plus "picture: <width>" for each bitmap image, which is
        // what the "picture: 16" rows expect.
        StringBuilder sb = new StringBuilder(Host.texts(screen));
        for (int id : new int[]{R.id.ivImage, R.id.ivReadingimage}) {
            View image = screen.findViewById(id);
            // Either image id may be absent from a screen, or may hold a non-bitmap drawable; both
            // cases add nothing.
            if (image != null && ((ImageView) image).getDrawable() instanceof BitmapDrawable) {
                sb.append("picture: ").append(((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getWidth());
            }
        }
        return sb.toString();
    }

    private String asset(String path) {
        try (InputStream in = app.getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset fails the test with its path named, instead of throwing a checked
            // exception.
            throw new AssertionError(path, e);
        }
    }
}
