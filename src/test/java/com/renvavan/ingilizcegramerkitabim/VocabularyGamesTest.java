/*
 * Robolectric tests that drive the vocabulary screens the way a user would: they start the main
 * menu, tap views by their resource entry names through Host, follow each activity a tap starts,
 * and check what the games show. Each game test reaches its screen through gamesMenu and game,
 * then uses await to poll the field that screen sets once its list is loaded (data, mAdapter,
 * mtest, mytest or quizquestions) before it plays. The four int constants are adapter positions on
 * the list screen, so they must match the order of the hangmandata assets. Host.setUp runs before
 * every test, and only the last test calls Host.server, so only that test reads the server copies
 * of the lists.
 */
package com.renvavan.ingilizcegramerkitabim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.NumberFormat;
import java.util.function.BooleanSupplier;

/** The vocabulary card: its word lists and the games GamesMenuActivity opens on them. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyGamesTest {
    // The lists in assets hangmandata/, in the order HangmanListActivity shows them.
    static final int ESSENTIAL = 0, PHRASAL = 1, YDS = 2, SYNONYMS = 3;

    @Before
    public void setUp() {
        // Runs before every test, so no test depends on the state another test left behind.
        Host.setUp();
    }

    /** Main menu → vocabulary card → list item → the games menu, as a person gets there. */
    private static GamesMenuActivity gamesMenu(int list) {
        MainMenuActivity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        Host.click(menu, "vocabularycard");
        Activity lists = Host.follow(menu);
        // The name joins the list view's id with an item position, so the constant chosen here
        // picks which word list the games menu receives.
        Host.click(lists, "lvFtplist:" + list);
        return (GamesMenuActivity) Host.follow(lists);
    }

    /**
     * Returns the activity that the named games-menu button started; callers cast it to the game
     * class they expect.
     */
    private static Activity game(int list, String button) {
        GamesMenuActivity menu = gamesMenu(list);
        Host.click(menu, button);
        return Host.follow(menu);
    }

    /** Waits for the screen's download task (it runs on a worker thread) and its result on the main thread. */
    private static void await(BooleanSupplier done) {
        // The check comes before the sleep, so a screen that has already loaded returns at once;
        // otherwise it makes up to 400 tries 25 ms apart, about ten seconds, and calls Host.idle
        // each time so the result posted to the main thread can run.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Rethrown unchecked so await and the lambdas that call it need no throws clause.
                throw new IllegalStateException(e);
            }
            Host.idle();
        }
        assertTrue("the screen did not load its list", done.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void vocabularyCardListsTheWordLists() {
        MainMenuActivity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        Host.click(menu, "vocabularycard");
        Activity lists = Host.follow(menu);
        ListView list = lists.findViewById(R.id.lvFtplist);
        // One row per asset list, so this count and the four constants change together; the
        // synonyms row's item is its file name, and that name is what the games menu gets as
        // filename.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("6 Synonyms.txt", list.getAdapter().getItem(SYNONYMS));
        Host.click(lists, "lvFtplist:" + SYNONYMS);
        assertEquals("6 Synonyms.txt", ((GamesMenuActivity) Host.follow(lists)).filename);
    }

    @Test
    public void hangmanIsWonByGuessingEveryLetter() {
        HangmanGameActivity g = (HangmanGameActivity) game(PHRASAL, "btnHangman");
        await(() -> g.data != null);
        String word = g.selectedword;
        // Records are stored as the word followed by "{", so this shows the chosen word comes from
        // the loaded data.
        assertTrue(word, g.data.contains(word + "{"));
        // Spaces are dropped because phrasal verbs hold them and have no key; a repeated letter is
        // simply tapped again.
        for (char c : word.replace(" ", "").toCharArray()) {
            Host.click(g, String.valueOf(c));
        }
        assertEquals("Weldone", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, g.findViewById(R.id.btnNewgame).getVisibility());
        // With no miss the score stays at its full 100.
        assertEquals("100", text(g, R.id.btnScore));
        assertEquals(R.drawable.manescape, shadowOf(((ImageView) g.findViewById(R.id.ivGallows)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void hangmanIsWonByTheFirstLetterClueWhenItFillsTheLastCell() {
        HangmanGameActivity g = (HangmanGameActivity) game(PHRASAL, "btnHangman");
        await(() -> g.data != null);
        // Draws new words until the first letter appears only once, so tapping every later letter
        // leaves exactly the first cell hidden for the clue to fill.
        while (g.selectedword.indexOf(g.selectedword.charAt(0), 1) >= 0) {
            Host.click(g, "btnNewgame");
        }
        String word = g.selectedword;
        char miss = 'a';
        // Finds the lowest letter from 'a' that is not in the word, so this tap is sure to be a
        // miss.
        while (word.indexOf(miss) >= 0) {
            miss++;
        }
        Host.click(g, String.valueOf(miss));
        for (char c : word.substring(1).replace(" ", "").toCharArray()) {
            Host.click(g, String.valueOf(c));
        }
        Host.click(g, "btnFirstLetterClue");
        assertEquals("Weldone", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, g.findViewById(R.id.btnNewgame).getVisibility());
    }

    @Test
    public void hangmanIsLostOnTheSeventhMissAndGivesCellCluesAfterTheSixth() {
        HangmanGameActivity g = (HangmanGameActivity) game(YDS, "btnHangman");
        await(() -> g.data != null);
        String word = g.selectedword;
        int misses = 0;
        // Walks the alphabet, skipping letters in the word, so every tap is a miss until seven are
        // made.
        for (char c = 'a'; misses < 7; c++) {
            if (word.indexOf(c) >= 0) {
                continue;
            }
            Host.click(g, String.valueOf(c));
            misses++;
            if (misses == 1) {
                Host.click(g, String.valueOf(c));   // a key tried already is no second miss
                // The drawing is still the first stage after the repeat tap.
                assertEquals(R.drawable.g1, shadowOf(((ImageView) g.findViewById(R.id.ivGallows)).getDrawable()).getCreatedFromResId());
            }
            if (misses == 6) {
                // a tap on a hidden cell asks a question whose answer starts with that cell's letter
                Host.click(g, "b1");
                String clue = text(g, R.id.tvShowcluemeaning);
                String clues = utils.getTextFileFromAsset(g, "hangmanclues/" + word.charAt(0) + "clues.txt");
                assertTrue(clue, clue.length() > 0 && clues.contains("*" + clue));
            }
        }
        assertEquals("You are dead !", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.g7, shadowOf(((ImageView) g.findViewById(R.id.ivGallows)).getDrawable()).getCreatedFromResId());
        // After the loss the first cell shows its letter.
        assertEquals(String.valueOf(word.charAt(0)), text(g, R.id.b1));
        // Each miss costs length × 16 / 100 points; for a 10-letter word that is 1.6 per miss, so
        // seven misses give 100 − 11.2 = 88.8, which the integer format rounds to "89".
        assertEquals(NumberFormat.getIntegerInstance().format(100 - 7 * (word.length() * 16 / 100f)), text(g, R.id.btnScore));
        Host.click(g, "btnNewgame");
        // A new game hides the cells again and resets the drawing.
        assertEquals("_", text(g, R.id.b1));
        assertEquals(R.drawable.g0, shadowOf(((ImageView) g.findViewById(R.id.ivGallows)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void hangmanClosesOnAListWithNoWords() {
        // Started straight from an Intent with a missing file; data is still set, so await returns
        // before the toast and finish are checked.
        HangmanGameActivity g = Host.start(HangmanGameActivity.class,
                new Intent().putExtra("subdir", "hangmandata").putExtra("filename", "no such list.txt"));
        await(() -> g.data != null);
        assertEquals("Sorry, this data type is not suitable for a game", ShadowToast.getTextOfLatestToast());
        assertTrue(g.isFinishing());
    }

    @Test
    public void wordStudyShowsACardPerWordWithPagerSpeechFontsAndTimer() throws Exception {
        WordStudyActivity g = (WordStudyActivity) game(SYNONYMS, "btnWordstudy");
        await(() -> g.mAdapter != null);
        // The synonyms list holds 11 words, one card each.
        assertEquals("1/11", text(g, R.id.tvqno));
        // a synonym list shows the synonyms as the meaning and the Turkish as the second line
        StringBuilder cards = new StringBuilder();
        // Only the pages the pager has created are children, so the check below looks for one
        // card, not all of them.
        for (int i = 0; i < g.mPager.getChildCount(); i++) {
            View c = g.mPager.getChildAt(i);
            cards.append(text(c, R.id.txtWord)).append('|').append(text(c, R.id.txtMeaning)).append('|')
                    .append(text(c, R.id.txtEnglish)).append('\n');
        }
        assertTrue(cards.toString(), cards.toString().contains("big|large, huge|büyük\n"));
        g.mPager.setCurrentItem(1);
        Host.idle();
        assertEquals("2/11", text(g, R.id.tvqno));
        Host.click(g, "ivSpeech");
        // Speech reads the word followed by its meaning, so only the start is compared after
        // trimming.
        assertTrue(shadowOf(g.talker).getLastSpokenText().trim().startsWith("small little, tiny"));
        Host.click(g, "ivIncfont");
        assertEquals(32, g.mAdapter.fontsize);
        Host.click(g, "ivFont");
        // The chosen font is stored in "myprefs" under "10fontname".
        assertEquals("monocorsiva.ttf", g.getSharedPreferences("myprefs", 0).getString("10fontname", ""));
        // the timer jumps to a random card and reads its word
        shadowOf(g.talker).clearLastSpokenText();
        Host.click(g, "btnTimer");
        await(() -> shadowOf(g.talker).getLastSpokenText() != null);
        // Items are stored as the word followed by "{", so the part before it is the word that was
        // read aloud.
        assertEquals(g.mAdapter.getItem(g.mPager.getCurrentItem()).split("\\{")[0], shadowOf(g.talker).getLastSpokenText());
        Host.click(g, "btnTimer");
        // A second tap stops the timer.
        assertFalse(g.timerrunning);
    }

    @Test
    public void wordTestAsksEveryWordOfTheListAndScoresTheAnswers() {
        WordTestActivity g = (WordTestActivity) game(YDS, "btnWordtest");
        await(() -> g.mtest != null);
        int count = g.mtest.getCount();
        // One question per word of the list.
        assertEquals(11, count);
        int[] choices = {R.id.txtShowA, R.id.txtShowB, R.id.txtShowC, R.id.txtShowD};
        int right = 0;
        // the question number is no answer
        Host.click(g, "btnQno");
        // Tapping the question number leaves the record unanswered.
        assertFalse(g.currentrecord.getAnswered());
        for (int q = 0; q < count; q++) {
            assertEquals((q + 1) + "/" + count, text(g, R.id.btnQno));
            // The answer letter is an index into the four choice views.
            int answer = "ABCD".indexOf(g.currentrecord.getCorrectanswer());
            // the question is the meaning of the word in the right choice
            String word = text(g, choices[answer]).trim();
            // Finds the record that starts the data or follows a "&", and takes its meaning up to
            // the ">".
            String meaning = g.data.split("(^|&\\s*)" + word + "\\{")[1].split(">")[0].trim();
            assertTrue(text(g, R.id.txtMessage), text(g, R.id.txtMessage).startsWith(meaning));
            boolean pickRight = q % 2 == 0;
            // Even questions pick the right choice, odd ones the next choice round, which is
            // always wrong.
            Host.click(g, g.getResources().getResourceEntryName(choices[pickRight ? answer : (answer + 1) % 4]));
            right += pickRight ? 1 : 0;
            // The score is the rounded share of right answers so far; after 11 questions 6 are
            // right, and 600 / 11 = 54.5 rounds to the "55%" checked below.
            assertEquals(Math.round(100.0 * right / (q + 1)) + "%", text(g, R.id.btnScore));
            // Moves on to the next question.
            Host.click(g, "nextmessage");
        }
        assertEquals("55%", text(g, R.id.btnScore));
    }

    @Test
    public void matchWordsMatchesSixWordsToTheirMeaningsPerSet() {
        MatchWordsActivity g = (MatchWordsActivity) game(SYNONYMS, "btnWordmatch");
        await(() -> g.mytest != null);
        assertEquals("1/11", text(g, R.id.txtQno));
        Button[] b = g.allwords;
        // a wrong pair first: it costs two taps and nothing is matched
        b[0].performClick();
        // Word 0 paired with word 1's meaning is a wrong pair, so word 0 stays enabled.
        definitionOf(b, b[1]).performClick();
        assertTrue(b[0].isEnabled());
        for (int i = 0; i < 6; i++) {
            Button def = definitionOf(b, b[i]);
            // a synonym list's meaning side is the synonyms
            assertTrue(def.getText().toString(), g.data.contains(b[i].getText() + "{" + def.getText() + " >"));
            b[i].performClick();
            def.performClick();
        }
        assertEquals("Total : 3.43", text(g, R.id.btnTotalscore));
        // The next set shows the next counter.
        Host.click(g, "ivNext");
        assertEquals("2/11", text(g, R.id.txtQno));
        // one word tapped twice is no pair either
        b[0].performClick();
        b[0].performClick();
        assertTrue(b[0].isEnabled());
        // the menu's background item opens the background chooser
        shadowOf(g).clickMenuItem(R.id.background);
        Activity bg = Host.follow(g);
        assertTrue(bg instanceof BackgroundActivity);
        assertEquals("wordsbk", bg.getIntent().getStringExtra("id"));
    }

    /**
     * The first six buttons are words and the last six their meanings; a meaning is matched by an
     * equal tag, and a missing match fails the test.
     */
    private static Button definitionOf(Button[] b, Button word) {
        for (int j = 6; j < 12; j++) {
            if (b[j].getTag().equals(word.getTag()) && b[j] != word) {
                return b[j];
            }
        }
        throw new AssertionError("no meaning for " + word.getText());
    }

    @Test
    public void sprintJudgesPairsUntilTimeIsUpThenListsTheMistakes() {
        Activity list = game(PHRASAL, "btnSprintlist");
        Host.click(list, "lvFtplist:0");
        SprintActivity g = (SprintActivity) Host.follow(list);
        await(() -> g.quizquestions != null);
        String[] judgements = {"correct", "correct", "correct", "wrong"};
        String missed = "";
        for (int k = 0; k < judgements.length; k++) {
            // Each question is split on ':' into the word, the shown synonym and whether the pair
            // is "correct".
            String[] q = g.quizquestions.get(g.questioncounter).split(":");
            assertEquals(q[0], text(g, R.id.txtWord));
            assertEquals(q[1], text(g, R.id.txtSynonym));
            boolean right = judgements[k].equals("correct");
            if (!right) {
                missed = q[0];
            }
            // A "correct" judgement taps the button that agrees with the pair's flag, a "wrong"
            // one taps the other.
            Host.click(g, right == q[2].equals("correct") ? "btnCorrect" : "btnIncorrect");
        }
        assertEquals("2 / 4", text(g, R.id.txtScore));
        // Ends the countdown at once instead of waiting for it.
        shadowOf(g.countdowntimer).invokeFinish();
        assertEquals("Time is up!", text(g, R.id.txtDuration));
        assertFalse(g.findViewById(R.id.btnCorrect).isEnabled());
        // the best score is kept when the screen is left
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(g);
        assertEquals(2, g.getSharedPreferences("myprefs", 0).getInt("previousscore", 0));
        Host.click(g, "btnGotomistakes");
        Activity mistakes = Host.follow(g);
        ListView rows = mistakes.findViewById(R.id.lvMistakeslist);
        assertEquals(1, rows.getAdapter().getCount());
        // Each mistake row starts with the missed word and " : ".
        assertTrue(String.valueOf(rows.getAdapter().getItem(0)), ((String) rows.getAdapter().getItem(0)).startsWith(missed + " : "));
    }

    @Test
    public void irregularVerbsListsTheVerbForms() {
        Activity g = game(ESSENTIAL, "btnIrregularverbs");
        // Host.texts gathers the screen's text, so the check is on what is shown.
        assertTrue(Host.texts(g), Host.texts(g).contains("begin - began - begun"));
    }

    @Test
    public void theGamesReadTheServersListsFirst() {
        // Only this test reads the server's lists; the games below load 14 words instead of 11.
        Host.server();
        // the server's copy of the essential list has two words more than the bundled one
        HangmanGameActivity hangman = (HangmanGameActivity) game(ESSENTIAL, "btnHangman");
        await(() -> hangman.data != null);
        assertTrue(hangman.data.contains("&\nbicycle{"));
        WordStudyActivity study = (WordStudyActivity) game(ESSENTIAL, "btnWordstudy");
        await(() -> study.mAdapter != null);
        assertEquals("1/14", text(study, R.id.tvqno));
        WordTestActivity test = (WordTestActivity) game(ESSENTIAL, "btnWordtest");
        await(() -> test.mtest != null);
        assertEquals(14, test.mtest.getCount());
        MatchWordsActivity match = (MatchWordsActivity) game(ESSENTIAL, "btnWordmatch");
        await(() -> match.mytest != null);
        assertEquals("1/14", text(match, R.id.txtQno));
        // the sprint lists are the server's (FTP), their pairs come over HTTP
        Activity list = game(ESSENTIAL, "btnSprintlist");
        // The sprint list's first row shows the server's file name.
        assertEquals("phrasal verb synonyms", text(((ListView) list.findViewById(R.id.lvFtplist)).getAdapter().getView(0, null, null), R.id.txtFilename));
        Host.click(list, "lvFtplist:0");
        SprintActivity sprint = (SprintActivity) Host.follow(list);
        await(() -> sprint.quizquestions != null);
        // The sprint pairs follow the word:synonym format.
        assertTrue(sprint.data.startsWith("give up:quit"));
    }

    /**
     * This overload reads text inside a view rather than a whole activity, as with pager cards and
     * list rows.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
