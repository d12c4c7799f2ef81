/*
 * Checks the main menu's first start and its cards. On an empty data folder the first start writes
 * the dictionary databases, schedules alarms, stores default preferences and shows a dialog; a
 * second start must find this done and show no dialog. Each card is checked only by the intent it
 * records: the target activity is not started.
 */
package com.renvavan.ingilizcegramerkitabim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void firstRunSetsUpDictionaryAlarmsAndSettings() {
        MainMenuActivity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));

        // The files lie directly in the data folder under the name "databases" + key + ".db", with
        // no separator, e.g. databasesaa.db; all 15 keys must exist.
        String[] dbs = {"aa", "bb", "cc", "dd", "ef", "gh", "ij", "kl", "mm", "no", "pp", "qr", "ss", "tt", "uvwxyz"};
        for (String db : dbs) {
            assertTrue(db, new File(Host.APP_DATA, "databases" + db + ".db").exists());
        }
        // Opening the copy read-only and querying it proves it is a usable SQLite file: table
        // stable holds exactly one row for Antalya.
        SQLiteDatabase aa = SQLiteDatabase.openDatabase(new File(Host.APP_DATA, "databasesaa.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(1, aa.rawQuery("select meaning from stable where word = ?", new String[]{"Antalya"}).getCount());
        aa.close();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) menu.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Exactly two alarms are scheduled after one start.
        assertEquals(2, scheduled.size());
        // String.valueOf keeps the message from throwing when there is no dialog.
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog().isShowing());
        // The first start stores these values; the fallbacks 0 and "" differ from them, so a
        // missing key fails the assertion.
        assertEquals(4, menu.getSharedPreferences("myprefs", 0).getInt("advancedinterval", 0));
        assertEquals("false", menu.getSharedPreferences("myprefs", 0).getString("notificationveryfirstvisit", ""));

        // A second start finds the setup done: no new dialog.
        ShadowDialog.reset();
        // After ShadowDialog.reset, a null here proves that the second start showed no dialog;
        // Host.setUp is not run again, so the first start's files and preferences remain.
        Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachCardStartsItsScreen() {
        MainMenuActivity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        // Each row pairs a card's view id name with the activity class its click must start; three
        // online cards start the same list class.
        Object[][] cards = {
                {"topicscard", TopicListActivity.class},
                {"giftstorecard", FtpListActivity.class},
                {"videoscard", FtpListActivity.class},
                {"readmecard", FtpListActivity.class},
                {"vocabularycard", HangmanListActivity.class},
                {"extrascard", ExtrasMenuActivity.class},
                {"settingscard", NotificationsettingsActivity.class},
                {"giftboxcard", AboutActivity.class},
        };
        for (Object[] card : cards) {
            Host.click(menu, (String) card[0]);
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // intent of its own card; the card name serves as the failure message.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals((String) card[0], ((Class<?>) card[1]).getName(), next.getComponent().getClassName());
        }
    }
}
