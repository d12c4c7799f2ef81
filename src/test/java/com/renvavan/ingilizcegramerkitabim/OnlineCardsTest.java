/*
 * Exercises the main menu's online cards and the screens their rows open, against the FTP, HTTP
 * and HTTPS servers that Host.server starts on first use. card() starts the menu, taps a card and
 * follows into the list; open() taps a named row, follows into the viewer and advances the clock
 * so delayed text appears; names() reads the row labels in sorted order. setUp makes AsyncTask
 * work run inline, so downloads finish within Host.idle, while the list filter still needs polling
 * through waitFor. Taps on words are real touch events placed with the text layout.
 */
package com.renvavan.ingilizcegramerkitabim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The main menu's online cards (gift store, videos, reading list) and the viewers of their entries, on the stand-in
 * servers. Native graphics, so a tap lands on the word under the finger.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineCardsTest {
    @Before
    public void setUp() {
        Host.setUp();
        // The screens' downloads run in place, so their results are there after Host.idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void offlineCardsShowTheMessage() {
        MainMenuActivity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        // With no active network info the app sees no connection.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (String card : new String[]{"giftstorecard", "videoscard", "readmecard"}) {
            // Reset for each card so the toast checked is the one this tap produced.
            ShadowToast.reset();
            Host.click(menu, card);
            // No screen may start while offline.
            assertNull(card, shadowOf(menu).getNextStartedActivity());
            assertEquals(card, "You are not connected to the Internet.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void giftStoreListsTheBonusFolderAndTheSearchBoxesFilterIt() throws Exception {
        Activity store = card("giftstorecard");
        // names() sorts, so the expected list is alphabetical whatever order the server sends.
        assertEquals(Arrays.asList("a day in london.ctx", "articles.mis", "bns past simple.txt", "irregular verbs.png",
                "modal verbs.htm", "prepositions.exc", "present perfect.mp4", "quiz past simple.txt", "tenses rule.txt",
                "wordpuzzle animals.txt"), names(store));

        // The SearchView has no id to look up, so it is found by walking the view tree for its
        // type.
        SearchView search = find(store.getWindow().getDecorView(), SearchView.class);
        // With submit false the query filters as it is typed; upper-case PAST still matches
        // lower-case file names.
        search.setQuery("PAST", false);
        // The filter publishes its result from its own thread, so waitFor polls until two rows
        // remain.
        waitFor(() -> names(store).size() == 2);
        assertEquals(Arrays.asList("bns past simple.txt", "quiz past simple.txt"), names(store));

        ((EditText) store.findViewById(R.id.etSearchbar)).setText("verbs");
        waitFor(() -> names(store).size() == 2);
        // The second box replaces the first filter rather than narrowing it: "verbs" yields the
        // two verb files and no past simple file.
        assertEquals(Arrays.asList("irregular verbs.png", "modal verbs.htm"), names(store));
    }

    @Test
    public void rulesShowTheRuleAndAnswerTheQuestion() {
        // The file name, not only its .txt extension, picks the screen: other .txt rows open other
        // activities.
        Activity rules = open(card("giftstorecard"), "tenses rule.txt");
        assertTrue(rules instanceof RulesActivity);
        assertTrue(text(rules, R.id.etruleexplained).startsWith("Present Perfect : have/has + V3"));
        assertEquals("I .... here since 2019.", text(rules, R.id.etquestionbody));
        assertEquals("have lived", text(rules, R.id.txtShowB));

        // Choosing the wrong answer A marks it RED, marks the right answer B GREEN and shows the
        // explanation.
        Host.click(rules, "txtShowA");
        assertEquals(RED, background(rules, R.id.txtShowA));
        assertEquals(GREEN, background(rules, R.id.txtShowB));
        assertEquals("\"since 2019\" shows a state that goes on now: present perfect.", text(rules, R.id.explanationview));
    }

    @Test
    public void videosFromBothCardsPlayInThePlayer() throws Exception {
        VideoPlayerActivity bonus = (VideoPlayerActivity) open(card("giftstorecard"), "present perfect.mp4");
        // The player's source must be the file's URL, with each space encoded as %20.
        assertPlays(bonus, "http://www.media-host.example/denizkaya/bonus/present%20perfect.mp4");

        Activity videos = card("videoscard");
        assertEquals(Arrays.asList("Present Perfect lnds.mp4", "Simple Past Questions.mp4"), names(videos));
        VideoPlayerActivity player = (VideoPlayerActivity) open(videos, "Simple Past Questions.mp4");
        assertPlays(player, "http://www.media-host.example/denizkayam/grmvideos/Simple%20Past%20Questions.mp4");
        // a name with "lnds" plays in landscape
        VideoPlayerActivity wide = (VideoPlayerActivity) open(card("videoscard"), "Present Perfect lnds.mp4");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, wide.getRequestedOrientation());
    }

    @Test
    public void bonusReaderImageAndHtmlShowTheirFiles() throws Exception {
        Activity store = card("giftstorecard");
        ReaderEx reader = (ReaderEx) open(store, "a day in london.ctx");
        // A .ctx row opens ReaderEx, which loads both the text and a picture.
        assertTrue(text(reader, R.id.etReader), text(reader, R.id.etReader).contains("Last summer Elif ..visited.. London"));
        assertNotNull(((ImageView) reader.findViewById(R.id.ivReadingimage)).getDrawable());

        Activity image = open(store, "irregular verbs.png");
        // The downloaded PNG decodes to a 16 px wide bitmap.
        assertEquals(16, ((BitmapDrawable) ((ImageView) image.findViewById(R.id.ivImage)).getDrawable()).getBitmap().getWidth());

        Activity page = open(store, "modal verbs.htm");
        // Under Robolectric the WebView loads nothing, so the test reads the last requested URL
        // and fetches that page itself to check its content.
        String url = shadowOf((WebView) page.findViewById(R.id.showweb)).getLastLoadedUrl();
        assertEquals("http://grammar-host.example/books/bonus/modal%20verbs.htm", url);
        assertTrue(new String(fetch(url), "UTF-8").contains("Modal verbs"));
    }

    @Test
    public void giftTestMarksTheAnswerAndExplains() {
        Activity gift = open(card("giftstorecard"), "bns past simple.txt");
        assertTrue(gift instanceof GiftTestActivity);
        assertEquals("Tom ..... his keys yesterday, so he couldn't open the door.", text(gift, R.id.bodytext).trim());
        assertEquals("has lost", text(gift, R.id.txtShowC));

        // This choice is answered with touch events at its centre rather than performClick.
        tap(gift.findViewById(R.id.txtShowA));
        assertEquals(RED, background(gift, R.id.txtShowA));
        assertEquals(GREEN, background(gift, R.id.txtShowB));
        assertEquals("\"Yesterday\" is a finished time, so we use the past simple.", text(gift, R.id.explanationview));
    }

    @Test
    public void puzzleIsSolvedLetterByLetter() {
        Activity puzzle = open(card("giftstorecard"), "wordpuzzle animals.txt");
        assertTrue(puzzle instanceof PuzzleGameActivity);
        // Each box b1 to b3 starts as an underscore, one box per letter of the answer.
        assertEquals("___", text(puzzle, R.id.b1) + text(puzzle, R.id.b2) + text(puzzle, R.id.b3));

        Host.click(puzzle, "b1");
        // Selecting a box shows the clue sentence with the missing word dashed.
        assertEquals("My sister's -------- is a doctor.", text(puzzle, R.id.tvShowContext).trim());
        // Clicking the letter button d fills the selected box and completes the word in the clue.
        Host.click(puzzle, "d");
        assertEquals("d", text(puzzle, R.id.b1).toLowerCase());
        assertTrue(text(puzzle, R.id.tvShowContext).trim().startsWith("My sister's daughter is a doctor."));

        Host.click(puzzle, "b2");
        Host.click(puzzle, "o");
        Host.click(puzzle, "b3");
        Host.click(puzzle, "g");
        // Filling the last two boxes solves the puzzle: the toast appears and the speech icon
        // becomes visible.
        assertEquals("Welldone", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, puzzle.findViewById(R.id.ivSpeech).getVisibility());
    }

    @Test
    public void mistakesAreFoundByTapAndByTheCorrectButton() {
        Activity mistakes = open(card("giftstorecard"), "articles.mis");
        assertTrue(mistakes instanceof MistakesActivity);
        assertEquals("She is a honest person.", text(mistakes, R.id.txtMessage).trim());
        Host.click(mistakes, "btnCorrect");   // the sentence has a mistake: no points

        // Offset 1 of " a " is the letter a itself; tapping it replaces the wrong article, shows
        // the explanation and scores the question.
        tapWord(mistakes.findViewById(R.id.txtMessage), " a ", 1);
        assertEquals("She is an honest person.", text(mistakes, R.id.txtMessage).trim());
        assertEquals("\"Honest\" starts with a vowel sound: an honest.", text(mistakes, R.id.txtExplanation));
        // 33.33 is one of three equal shares, 100/3 rounded to two decimals.
        assertEquals("Total : 33.33", text(mistakes, R.id.btnScore));

        Host.click(mistakes, "nextmessage");
        assertEquals("I saw an elephant at the zoo.", text(mistakes, R.id.txtMessage).trim());
        Host.click(mistakes, "btnCorrect");
        // Pressing Correct on a sentence with no mistake earns the next share: 33.33 + 33.33 shows
        // as 66.67.
        assertEquals("Total : 66.67", text(mistakes, R.id.btnScore));
    }

    @Test
    public void theNotificationMistakesTestScoresEachQuestionByItsOwnTries() {
        // card() is called only to start the servers and the gift list; its return value is not
        // used.
        card("giftstorecard");
        // Started straight from an intent carrying only the subdir and filename extras.
        Activity mistakes = Host.start(RemoteMistakesActivity.class,
                new Intent().putExtra("subdir", "grmnotifications").putExtra("filename", "articles.mis"));
        Host.idle();
        Host.click(mistakes, "btnCorrect");   // the sentence has a mistake: no points
        tapWord(mistakes.findViewById(R.id.txtMessage), "She", 1);
        tapWord(mistakes.findViewById(R.id.txtMessage), " a ", 1);
        // The wrong tap on She costs the first try, so the right tap earns half a share: 16.67 of
        // 33.33.
        assertEquals("Total : 16.67", text(mistakes, R.id.btnScore));   // right on the second try
        Host.click(mistakes, "nextmessage");
        Host.click(mistakes, "btnCorrect");
        assertEquals("Total : 50", text(mistakes, R.id.btnScore));   // right on the first try: the full share
    }

    @Test
    public void quizAndBlankTestAreAnswered() {
        Activity store = card("giftstorecard");
        Activity quiz = open(store, "quiz past simple.txt");
        assertTrue(quiz instanceof TestActivity);
        // The quiz first shows a title message; nextmessage moves on to the first question.
        assertEquals("Past Simple: choose the correct answer.", text(quiz, R.id.txtMessage).trim());
        Host.click(quiz, "nextmessage");
        assertTrue(text(quiz, R.id.txtMessage), text(quiz, R.id.txtMessage).contains("We .... a film last night."));
        tap(quiz.findViewById(R.id.txtShowB));
        // One right answer out of one answered gives 100%.
        assertEquals("Score : 100%", text(quiz, R.id.btnScore));

        Activity blank = open(store, "prepositions.exc");
        assertTrue(blank instanceof BlankTestActivity);
        EditText sentence = blank.findViewById(R.id.txtMessage);
        assertEquals("My birthday is ...... May.", sentence.getText().toString().trim());
        // Types "in" at the cursor, which the screen leaves in the blank, as a person typing
        // would.
        sentence.getText().insert(sentence.getSelectionStart(), "in");
        Host.click(blank, "btnCheck");
        assertEquals("Score : 100", text(blank, R.id.btnScore));
        // Check scores the answer and writes the filled word into the sentence.
        assertTrue(sentence.getText().toString().startsWith("My birthday is in May."));
    }

    @Test
    public void readingListOpensAReaderWithPictureSpeechAndFonts() {
        Activity list = card("readmecard");
        assertEquals(Arrays.asList("A Rainy Day in London.ctx", "My New Neighbour.ctx"), names(list));
        ReaderEx reader = (ReaderEx) open(list, "My New Neighbour.ctx");
        EditText text = reader.findViewById(R.id.etReader);
        assertTrue(text.getText().toString().startsWith("Our new neighbour is a teacher."));
        // The reader shows the picture downloaded for this reading, 96 px wide once decoded.
        assertEquals(96, ((BitmapDrawable) ((ImageView) reader.findViewById(R.id.ivReadingimage)).getDrawable()).getBitmap().getWidth());

        Host.click(reader, "ivTextspeech");
        // The speech icon passes the whole text to the reader's talker, whose shadow records what
        // was spoken.
        assertEquals(text.getText().toString(), shadowOf(reader.talker).getLastSpokenText());

        float size = text.getTextSize();
        Host.click(reader, "ivIncfontsize");
        // Only growth is checked, not the step size.
        assertTrue(text.getTextSize() > size);
        Typeface face = text.getTypeface();
        Host.click(reader, "ivChangefont");
        assertNotEquals(face, text.getTypeface());
        // Changing the font switches the typeface and records the font's file name in fontname.
        assertEquals("monocorsiva.ttf", reader.fontname);
    }

    @Test
    public void tappedWordsAreLookedUpLocallyThenOnlineAndPatternsOpen() {
        ReaderEx reader = (ReaderEx) open(card("readmecard"), "A Rainy Day in London.ctx");
        EditText text = reader.findViewById(R.id.etReader);

        // Character 2 of "went" lies inside the word, so the tap selects that word and its meaning
        // is shown.
        tapWord(text, "went", 2);
        assertEquals("went : gitti (go fiilinin geçmiş hali)", text(reader, R.id.etShowmeaning));

        tapWord(text, "umbrella", 4);
        assertEquals("umbrella : şemsiye", text(reader, R.id.etShowmeaning));

        // After the tapped sentence, the pattern icon is visible; its click starts a patterns
        // screen, which Host.follow opens.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.ivPattern).getVisibility());
        Host.click(reader, "ivPattern");
        Activity patterns = Host.follow(reader);
        Spanned sentence = (Spanned) ((TextView) patterns.findViewById(R.id.sentence)).getText();
        assertEquals("It was a rainy day, so we bought an umbrella", sentence.toString());
        List<String> red = new ArrayList<>();
        // Each coloured span marks one pattern part of the sentence; the text it covers is
        // collected for comparison.
        for (ForegroundColorSpan span : sentence.getSpans(0, sentence.length(), ForegroundColorSpan.class)) {
            red.add(sentence.subSequence(sentence.getSpanStart(span), sentence.getSpanEnd(span)).toString());
        }
        assertEquals(Arrays.asList("It was", "so we"), red);
        assertTrue(text(patterns, R.id.explanation), text(patterns, R.id.explanation).contains("so we: 'so' bir sonucu anlatır"));
    }

    // ---------------------------------------------------------------- helpers

    // the marks of the rules' and the gift test's choices
    private static final int GREEN = Color.argb(150, 100, 255, 100);
    /**
     * Alpha 150 of 255 leaves both marks partly transparent; background() compares the full ARGB
     * value.
     */
    private static final int RED = Color.argb(150, 255, 100, 100);

    /** The main menu's card, tapped on a fresh start with the stand-in servers up: the list it opens. */
    private static Activity card(String card) {
        // Host.server returns at once when the ports already answer, so only the first card of a
        // run starts the servers.
        Host.server();
        MainMenuActivity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        Host.click(menu, card);
        // follow returns null when the card started nothing, and the caller's next use of it then
        // fails.
        return Host.follow(menu);
    }

    /** The names the list shows, sorted (the server lists newest first). */
    private static List<String> names(Activity list) {
        ListView rows = list.findViewById(R.id.lvFtplist);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is built by the adapter with no recycled view, so the labels are read
            // without laying out the list.
            names.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.name)).getText().toString().trim());
        }
        Collections.sort(names);
        return names;
    }

    /** Taps the row showing name and starts the screen it asks for. */
    private static Activity open(Activity list, String name) {
        ListView rows = list.findViewById(R.id.lvFtplist);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.name)).getText().toString().trim().equals(name)) {
                // Clicking by index goes through Host.click's list branch, which performs the item
                // click.
                Host.click(list, "lvFtplist:" + i);
                Activity next = Host.follow(list);
                // the reader shows its text 100 ms after it arrives
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return next;
            }
        }
        // The failure message lists the rows that were there.
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    private static void assertPlays(VideoPlayerActivity player, String url) throws Exception {
        // The source is cast to ExtractorMediaSource to read its URI; the player must also be set
        // to play once ready.
        assertEquals(url, ((ExtractorMediaSource) player.exoPlayer.getMediaSource()).getUri().toString());
        assertTrue(player.exoPlayer.getPlayWhenReady());
        assertTrue(fetch(url).length > 0);
    }

    private static byte[] fetch(String url) throws Exception {
        // The URL is read straight from the local server, outside the app, to prove the file is
        // really served.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int background(Activity a, int id) {
        // The cast assumes a plain colour background, which is how the choices are marked.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    /** A finger's tap on v at (x, y) of v. */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share the down time t, with UP 50 ms later, so the pair reads as a short
        // tap; idling then runs anything the handlers posted.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle();
    }

    private static void tap(View v) {
        // Taps the centre of v, in v's own coordinates.
        tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** Taps character n of the first occurrence of word in the text field. */
    private static void tapWord(EditText et, String word, int n) {
        // The offset is n characters into the first match of word; if word is absent, indexOf
        // gives -1 and the offset becomes n - 1.
        int offset = et.getText().toString().indexOf(word) + n;
        Layout layout = et.getLayout();
        int line = layout.getLineForOffset(offset);
        // The layout gives the character's x position and its line's vertical centre; padding
        // moves them into the view's coordinates, and the extra pixel lands inside the character
        // rather than on its left edge.
        tap(et, layout.getPrimaryHorizontal(offset) + et.getTotalPaddingLeft() + 1,
                (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + et.getTotalPaddingTop());
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        // Depth first: v itself, then each child in order; the first match wins and null means
        // none.
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the list's filter (it works on a thread of its own) publish its result. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 s; a timeout returns silently, so the assertion that
        // follows reports the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Host.idle();
        }
    }
}
