/*
 * Checks one remote flow of the gift store end to end: its list of files and then a quiz opened
 * from it. setUp calls Host.server before any screen starts. The test reads the list's adapter,
 * clicks the quiz row, and polls until the quiz has loaded.
 */
package com.renvavan.ingilizcegramerkitabim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** A remote job end to end through the stand-in servers (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {
    @Before
    public void setUp() {
        Host.setUp();
        Host.server();
    }

    @Test
    public void giftStoreListsTheBonusFolderOverFtpAndItsQuizLoadsOverHttps() throws Exception {
        MainMenuActivity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        Host.click(menu, "giftstorecard");
        // Host.follow builds whichever screen the menu asked for.
        Activity list = Host.follow(menu);

        ListAdapter rows = ((ListView) list.findViewById(R.id.lvFtplist)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // The rows hold plain file names as Strings.
            names.add((String) rows.getItem(i));
        }
        // one file of each kind the gift store routes
        assertEquals(new HashSet<>(Arrays.asList("tenses rule.txt", "present perfect.mp4", "a day in london.ctx",
                "irregular verbs.png", "modal verbs.htm", "bns past simple.txt", "wordpuzzle animals.txt",
                "articles.mis", "quiz past simple.txt", "prepositions.exc")), new HashSet<>(names));

        // "lvFtplist:N" clicks row N. The index comes from the names read above, so the row order
        // does not matter.
        Host.click(list, "lvFtplist:" + names.indexOf("quiz past simple.txt"));
        Activity quiz = Host.follow(list);
        assertEquals(TestActivity.class, quiz.getClass());
        String texts = "";
        // Polls up to 200 times at 100 ms each, about 20 s. It stops once a "/4" question counter
        // appears, because the quiz fills in only after its download completes.
        for (int i = 0; i < 200 && !texts.contains("/4"); i++) {
            // A real sleep lets work outside the main looper progress; Host.idle then runs
            // whatever that work posted.
            Thread.sleep(100);
            Host.idle();
            texts = Host.texts(quiz);
        }
        assertTrue(texts, texts.contains("Past Simple: choose the correct answer."));
    }
}
