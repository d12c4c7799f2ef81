/*
 * Starts four screens straight from their intents with Host.start, acts on them through Host.click
 * or widget calls, and reads what is shown through Host.texts. Each test begins with Host.setUp,
 * so the app's data folder is empty and nothing carries over from an earlier test. Choices in
 * dialogs are made with ShadowAlertDialog's clickOnItem followed by Host.idle, so the handlers
 * posted to the main looper run before the screen is read. The forced test list loads its test on
 * another thread, so that test polls with a bounded loop instead of a single idle.
 */
package com.renvavan.ingilizcegramerkitabim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The screens no screen of the app starts: the host starts each by its intent. Robolectric's Conscrypt
 * can't open the HTTPS connection that TestActivity tries first, so the JDK's TLS serves it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HostScreensTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    /**
     * Explicit intent for cls on the Robolectric application, so the shadow can resolve the
     * component; callers add extras to it before handing it to Host.start.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void studyPagesThroughItsFragments() {
        StudyActivity study = Host.start(StudyActivity.class, intent(StudyActivity.class));
        // Idling lets the pager attach its first fragments; the screen text is also the failure
        // message, so a miss shows everything that was visible.
        Host.idle();
        assertTrue(Host.texts(study), Host.texts(study).contains("Hello from page 1\n"));

        ((ViewPager) study.findViewById(R.id.pager)).setCurrentItem(5, false);
        // setCurrentItem(5, false) jumps with no scroll animation to index 5, which shows page 6
        // because the pages count from 1; idling attaches that page's fragment.
        Host.idle();
        String texts = Host.texts(study);
        assertTrue(texts, texts.contains("Hello from page 6\n"));
        // After the jump, page 1's text must no longer be among the visible texts that Host.texts
        // collects.
        assertFalse(texts, texts.contains("Hello from page 1\n"));
    }

    @Test
    public void tenseGeneratorBuildsTheTensesOfTheTypedVerbByPatternAndByPronoun() {
        TenseGenerator gen = Host.start(TenseGenerator.class, intent(TenseGenerator.class));
        ((EditText) gen.findViewById(R.id.ocWord)).setText("learn Spanish");

        // The generate button opens a list dialog; item 2 is the Past Time group, and the title
        // then names Past Simple.
        Host.click(gen, "btnGeneratenow");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // Past Time
        Host.idle();
        String texts = Host.texts(gen);
        // The typed phrase keeps its object word and the verb shows both past forms, separated by
        // a slash.
        assertTrue(texts, texts.contains("learned/learnt Spanish"));
        assertTrue(texts, texts.contains("txtShowtitle: Past Simple ("));

        // The pronoun variant writes its heading, each pronoun and each sentence into separate
        // txtShowpronoun views, so the expected string joins those rows with newlines in the order
        // Host.texts walks the tree.
        Host.click(gen, "btnGenerateForpronoun");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // Past Simple Tense
        Host.idle();
        texts = Host.texts(gen);
        assertTrue(texts, texts.contains("txtShowpronoun: Past Simple Tense\ntxtShowpronoun: I\ntxtShowpronoun: I learned/learnt Spanish"));
        // The question form puts the base verb after Did.
        assertTrue(texts, texts.contains("txtShowpronoun: Did I learn Spanish"));
    }

    @Test
    public void textReconstructionRevealsTheTypedWordsOfItsData() {
        // The data extra is the text to hide; the game shows it with a space added at each end, as
        // the next assertion expects.
        Intent i = intent(TextReconstructionActivity.class).putExtra("data", "Tom has a cat. The cat sleeps.");
        TextReconstructionActivity game = Host.start(TextReconstructionActivity.class, i);
        EditText body = game.findViewById(R.id.bodytext);
        // shown() brackets only the black spans, so a string with no brackets means no word is
        // revealed yet.
        assertEquals(" Tom has a cat. The cat sleeps. ", shown(body));

        // The first word, a word before a full stop, then a wrong guess after the last match.
        for (String word : new String[]{"Tom", "sleeps", "elephants"}) {
            ((EditText) game.findViewById(R.id.ettexttyped)).setText(word);
            Host.click(game, "btnsubmit");
            // Each guess advances the looper clock by 500 ms so any delayed posts from the submit
            // handler run before the next word is typed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The brackets show that each revealed span takes in the space before the word and the
        // full stop after it ("[ sleeps.]"), and that the wrong guess revealed nothing.
        assertEquals("[ Tom ]has a cat. The cat[ sleeps.] ", shown(body));
        // After the wrong guess the selection still covers the last matched word, with its leading
        // space.
        assertEquals(" sleeps.", body.getText().subSequence(body.getSelectionStart(), body.getSelectionEnd()).toString());
    }

    /** The body text with the words coloured black in brackets. */
    private static String shown(EditText body) {
        Spanned s = body.getText();
        StringBuilder sb = new StringBuilder(s);
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        // Spans are sorted by start, last first, so that inserting brackets near the end never
        // moves the offsets of spans still to be handled; with spans at 0..5 and 30..38, 30..38
        // gets its brackets first.
        Arrays.sort(spans, (a, b) -> s.getSpanStart(b) - s.getSpanStart(a));
        for (ForegroundColorSpan span : spans) {
            if (span.getForegroundColor() == Color.BLACK) {
                // At each span the closing bracket goes in before the opening one, because
                // inserting '[' first would push the end offset one place to the right.
                sb.insert(s.getSpanEnd(span), ']').insert(s.getSpanStart(span), '[');
            }
        }
        return sb.toString();
    }

    @Test
    public void forceTestListListsItsFolderAndOpensATest() throws Exception {
        // subdir names the folder to list; tests/tests holds the two entries, numbered 01 and 02.
        ForceTestListMenu list = Host.start(ForceTestListMenu.class,
                intent(ForceTestListMenu.class).putExtra("subdir", "tests/tests"));
        String texts = Host.texts(list);
        assertTrue(texts, texts.contains("txtNo: 01\ntxtFilename: Modals Test\ntxtNo: 02\ntxtFilename: Past Simple Test\n"));

        // Row index 1 is the second entry, Past Simple Test; Host.follow starts the activity that
        // the list asked for, so its intent extras can be checked.
        Host.click(list, "lvFtplist:1");
        Activity test = Host.follow(list);
        assertEquals("Past Simple Test", test.getIntent().getStringExtra("filename"));
        // The test loads in the background (the remote copy first, then the asset).
        for (int n = 0; n < 200 && !Host.texts(test).contains("btnQno: 1/3"); n++) {
            Thread.sleep(50);
            Host.idle();
        }
        // The question counter reads 1/3 once the test has loaded.
        assertTrue(Host.texts(test), Host.texts(test).contains("btnQno: 1/3\n"));
        assertTrue(Host.texts(test), Host.texts(test).contains("txtMessage: Choose the correct answer.\n"));
    }
}
