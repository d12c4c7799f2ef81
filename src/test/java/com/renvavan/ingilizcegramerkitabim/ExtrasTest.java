/*
 * Drives the extras screens end to end under Robolectric, starting at the main menu and following
 * each started activity through the Host helpers. setUp resets Host and makes AsyncTask work run
 * inline, so downloads have finished once Host.idle returns. The quiz-list and online-test cases
 * call Host.server before they start. The private helpers wrap the click, follow and dialog steps
 * that the tests repeat.
 */
package com.renvavan.ingilizcegramerkitabim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
    @Before
    public void setUp() {
        Host.setUp();
        // The screens' downloads run in place, so their results are there after Host.idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Main menu → extras card → the button: the screen that button starts. */
    private static Activity fromExtras(String button) {
        // Each Host.follow picks up the activity that the previous click started, so the menu, the
        // extras screen and the button's target are reached in that order.
        Activity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        Host.click(menu, "extrascard");
        Activity extras = Host.follow(menu);
        Host.click(extras, button);
        return Host.follow(extras);
    }

    /**
     * A wrong answer clicks A, or B when A is the correct letter, so it never hits the right
     * option by chance; then the test moves on.
     */
    private static void answer(PlacementTestActivity test, boolean right) {
        String correct = test.mtest.getQuestion(test.page).getCorrectanswer();
        Host.click(test, "txtShow" + (right ? correct : correct.equals("A") ? "B" : "A"));
        Host.click(test, "nextmessage");
    }

    @Test
    public void placementTestIsGradedWithTheSeventyPercentRuleAndShowsMistakes() {
        Activity intro = fromExtras("btnInstantest");
        Host.click(intro, "btnStart");
        PlacementTestActivity test = (PlacementTestActivity) Host.follow(intro);

        assertEquals(25, test.mtest.getCount());
        for (int i = 0; i < 25; i++) {
            assertEquals("multiplechoicetest", test.mtest.getQuestion(i).getRecordType());
        }
        // Question 0 is the one answered wrongly, so its tip is what the mistakes review must show
        // at the end.
        String wrongTip = test.mtest.getQuestion(0).getTip();
        // One wrong answer, then sixteen right ones: 17 answered, 16 of them right.
        answer(test, false);
        for (int i = 1; i < 17; i++) {
            answer(test, true);
        }
        // 17 of 25 answered is 68%: not enough to end.
        Dialog before = ShadowDialog.getLatestDialog();
        Host.click(test, "btnEndtest");
        assertEquals("You need to answer more questions.", ShadowToast.getTextOfLatestToast());
        // The same dialog object means ending was refused without opening a result dialog.
        assertSame(before, ShadowDialog.getLatestDialog());

        answer(test, true);
        Host.click(test, "btnEndtest");
        // 18 answered (72%): 17 right at 100/25 = 4 points each.
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wrong answer costs nothing: 17 × 4 = 68.0, and 25 − 18 leaves 7 unanswered.
        assertEquals("Correct :  17\nIncorrect :  1\nNot answered :  7\nScore :  68.0",
                ((TextView) result.findViewById(R.id.promptmessage)).getText().toString());

        // The positive button narrows the test to its mistakes: only question 0 is left, the
        // counter reads 1/1, and its tip fills tvDictionary.
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(1, test.mtest.getCount());
        assertEquals("1/1", ((TextView) test.findViewById(R.id.btnQno)).getText().toString());
        assertEquals(wrongTip, ((TextView) test.findViewById(R.id.tvDictionary)).getText().toString());
    }

    /** PreSentenceGenerator: the phrase picked from its list, then the pattern or tense from the dialog. */
    private static SentenceGenerator generate(String button, int item) {
        Activity pre = fromExtras("btnSentencegenerator");
        Host.click(pre, "lvList:1");
        Host.click(pre, button);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        return (SentenceGenerator) Host.follow(pre);
    }

    /**
     * Building the row from the adapter with a null convertView gives a fresh view, so rows that
     * are off screen can be read too.
     */
    private static String row(ListView list, int position, int id) {
        ListAdapter adapter = list.getAdapter();
        return ((TextView) adapter.getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void sentenceGeneratorListsPatternsWithLabelsFontSizeAndSearch() {
        SentenceGenerator gen = generate("btnGeneratenow", 9);   // "Perfect Modals" for "clean the car"
        ListView list = gen.findViewById(R.id.lvList);
        assertEquals(14, list.getAdapter().getCount());
        assertEquals("Toplam : 14", ShadowToast.getTextOfLatestToast());
        int last = 13;
        // The pronoun is random, so the last pattern is matched against every pronoun rather than
        // one fixed sentence.
        assertTrue(row(list, last, R.id.txtShowtenses), row(list, last, R.id.txtShowtenses)
                .matches("(I|You|He|She|We|They) would have been allowed to clean the car \\."));
        assertTrue(row(list, last, R.id.txtShowtitle).startsWith("Perfect Modals, Possibility - would have been allowed to"));

        // The size is read from a newly built row, which shows that the adapter itself now uses
        // the larger font.
        Host.click(gen, "txtIncfont");
        assertEquals(22f, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtShowtenses)).getTextSize(), 0.1f);

        ((TextView) gen.findViewById(R.id.ocWord)).setText("POSSIB");
        Host.click(gen, "ivSearch");
        // The search narrows the 14 patterns to 4 for this query.
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void sentenceGeneratorConjugatesForEachPronoun() {
        SentenceGenerator gen = generate("btnGenerateForpronoun", 0);   // "Present Simple Tense"
        ListView list = gen.findViewById(R.id.lvList);
        // Row 0 carries the tense name and row 11 the label "He". The He sentence follows at row
        // 12, where the third person gives "cleans".
        assertEquals(41, list.getAdapter().getCount());
        assertEquals("Present Simple Tense", row(list, 0, R.id.txtShowpronoun));
        assertEquals("He", row(list, 11, R.id.txtShowpronoun));
        assertTrue(row(list, 12, R.id.txtShowpronoun).matches("He .*cleans the car.*"));
    }

    @Test
    public void bothGeneratorsSpellTheVerbFormsByTheEnglishRules() {
        // only a one-syllable consonant-vowel-consonant ending doubles; a final x never does
        for (String[] v : new String[][] {{"stop", "stopped"}, {"open", "opened"}, {"visit", "visited"}, {"fix", "fixed"}}) {
            // Both generators must agree on each pair: "stop" doubles its final consonant, while
            // "open", "visit" and "fix" only take "ed".
            assertEquals(v[1], GrammarExerciseBuilder.getPastForm(v[0], 1));
            assertEquals(v[1], tenseutils.getPastForm(v[0], 1));
        }
        // solveINGproblem returns the stem before "ing": "open" stays as it is and "see" keeps its
        // e.
        assertEquals("opening", tenseutils.solveINGproblem("open") + "ing");
        assertEquals("seeing", GrammarExerciseBuilder.solveINGproblem("see") + "ing");
        assertEquals("kisses", GrammarExerciseBuilder.getCorrectSuffix("he", "kiss"));
        assertTrue(tenseutils.getPresentSimple("He", "go to school", 1).contains("@@goes<<"));
    }

    @Test
    public void reportedGoingToTakesItsVerbFromTheReportedPronoun() {
        // "Reported Speech" draws its speaker and pronouns at random: it is started again until the reported "I" comes.
        SentenceGenerator gen = generate("btnGeneratenow", 5);
        Intent again = gen.getIntent();
        boolean sawI = false;
        // The loop starts the screen again, for at most 300 tries, until a sentence reports with
        // "I", and checks verb agreement on every try.
        for (int n = 0; n < 300 && !sawI; n++) {
            ListView list = gen.findViewById(R.id.lvList);
            Matcher m = null;
            // find(0) searches each row from its start, and the scan stops at the first row that
            // matches.
            for (int i = 0; i < list.getAdapter().getCount() && (m == null || !m.find(0)); i++) {
                m = Pattern.compile("that (\\w+) (was|were) going to").matcher(row(list, i, R.id.txtShowtenses));
            }
            assertTrue(m.find(0));
            // I, he and she take "was" and every other pronoun takes "were". The whole match is
            // the failure message.
            assertEquals(m.group(), m.group(1).matches("I|he|she") ? "was" : "were", m.group(2));
            sawI = m.group(1).equals("I");
            gen = Host.start(SentenceGenerator.class, again);
        }
        assertTrue(sawI);
    }

    @Test
    public void extraQuizzesListTheQuizFolderAndOpenAQuiz() {
        Host.server();
        FtpListActivity list = (FtpListActivity) fromExtras("btnExtraquizes");
        ListView rows = list.findViewById(R.id.lvFtplist);
        // The row is looked up by name, because the test does not fix the order of the listing.
        int articles = list.itemsModeList.indexOf("articles.txt");
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(list.itemsModeList.contains("present perfect.txt"));

        // Clicking the row's view opens the quiz. After the idle, the first message is the quiz
        // title, and the next one is a question with its dotted blank and option B.
        rows.getAdapter().getView(articles, null, rows).performClick();
        TestActivity quiz = (TestActivity) Host.follow(list);
        Host.idle();
        assertTrue(Host.texts(quiz), Host.texts(quiz).contains("txtMessage: Articles: a, an or the?"));
        Host.click(quiz, "nextmessage");
        assertTrue(Host.texts(quiz), Host.texts(quiz).contains("txtMessage: She is .... engineer."));
        assertTrue(Host.texts(quiz), Host.texts(quiz).contains("txtShowB: an"));
    }

    private static void startWith(OnlinetestIntroductionActivity intro, String phone) {
        ((Spinner) intro.findViewById(R.id.spinnerCourse)).setSelection(1);   // "ydt"
        ((EditText) intro.findViewById(R.id.etPhone)).setText(phone);
        Host.click(intro, "btnStart");
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.promptmessage)).getText().toString();
    }

    /**
     * The idle lets whatever the click starts finish before the caller asserts.
     */
    private static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        Host.idle();
    }

    @Test
    public void onlineTestRunsTheNewestExamForAListedStudentOnce() {
        Host.server();
        OnlinetestIntroductionActivity intro = (OnlinetestIntroductionActivity) fromExtras("btnOnlinetest");
        startWith(intro, "05321112233");
        OnlineTestActivity exam = (OnlineTestActivity) Host.follow(intro);
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        // Starting the exam records its file under the course-prefixed key, which is what the
        // later second attempt is refused on.
        assertEquals("deneme1.txt", exam.getSharedPreferences("myprefs", 0).getString("ydtdonebefore", ""));
        assertTrue(Host.texts(exam), Host.texts(exam).contains("txtMessage: The museum .... since last spring"));

        Host.click(exam, "txtShowB");                       // right
        Host.click(exam, "nextmessage");
        Host.click(exam, "txtShowA");                       // wrong
        Host.click(exam, "nextmessage");
        // Two minutes of idle time let question 3's timer expire: its options are disabled and it
        // stays unanswered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));   // question 3 runs out of time
        assertEquals("Time is up. Click on the arrow to go to the next question",
                ((TextView) exam.findViewById(R.id.tvInfo)).getText().toString());
        assertFalse(exam.findViewById(R.id.txtShowA).isEnabled());
        Host.click(exam, "nextmessage");
        Host.click(exam, "txtShowC");                       // right, and the last question ends the test
        assertTrue(message().startsWith("Test bitti."));

        Host.click(exam, "btnSendreport");
        ClipboardManager clipboard = (ClipboardManager) exam.getSystemService(Context.CLIPBOARD_SERVICE);
        // The report copied to the clipboard is "*"-separated: the student, the number without its
        // leading 0, the exam file, the course and its group, 2 right, 1 wrong, 1 unanswered, the
        // score, then one mark per question: "_" right, the chosen letter when wrong, "?"
        // unanswered. It then starts a view of the course's form page.
        assertEquals("Elif Arslan*5321112233*deneme1.txt*ydt*YDT Sabah*2*1*1*43.75*1_*2A*3?*4_",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("http://www.kurs.example/mavikurs/ydt/form.htm", shadowOf(exam).getNextStartedActivity().getDataString());

        Host.click(exam, "btnSendreport");                  // now "Feedback"
        dialogButton(AlertDialog.BUTTON_POSITIVE);          // "Show Mistakes": the wrong and the unanswered one
        // Only the wrong and the timed-out questions are left, and the first one's explanation
        // shows in tvInfo.
        assertEquals(2, exam.mtest.getCount());
        assertEquals("\"in spite of\" + noun", ((TextView) exam.findViewById(R.id.tvInfo)).getText().toString().trim());

        // One attempt: the same student is refused the same exam.
        startWith(intro, "05321112233");
        // The recorded file blocks this attempt, so no activity starts and the refusal dialog
        // shows instead.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertEquals("You did this test before or left the exam room. Rules are rules. Sorry.", message());
    }

    @Test
    public void onlineTestNeedsACourseAndARegisteredNumber() {
        Host.server();
        OnlinetestIntroductionActivity intro = (OnlinetestIntroductionActivity) fromExtras("btnOnlinetest");
        ((EditText) intro.findViewById(R.id.etPhone)).setText("05321112233");
        // With no course selected, start stops at the toast.
        Host.click(intro, "btnStart");
        assertEquals("Bölüm seçmeniz gerekir.", ShadowToast.getTextOfLatestToast());

        startWith(intro, "05550001122");
        // With a course but an unregistered number, no exam starts and a dialog explains that
        // registration is needed.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertEquals("Online Test'e girebilmeniz için kayıtlı olmanız gerekir.", message());
    }
}
