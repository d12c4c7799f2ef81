/*
 * Tests the topics path: the topic list, each topic page, and the tests, exercises and links a
 * page leads to. The helpers openTopic, exercise and follow walk the screens by clicking views and
 * building each started activity. offline() gives the device no active network and points every
 * proxy at an unreachable port, and tearDown clears those properties again. Each test either runs
 * offline or calls Host.server first. Created media players are collected in sounds, so a test can
 * check which sound an answer played.
 */
package com.renvavan.ingilizcegramerkitabim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The topics: main menu → topics card → a topic → its page, its test, its exercises and its links. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    private static final String PRESENT = "Simple Present Tense";
    private static final String PAST = "Simple Past Tense";
    /**
     * System property names for the proxies. replace("Host", "Port") gives the matching port key,
     * so "socksProxyHost" becomes "socksProxyPort".
     */
    private static final String[] PROXY = {"http.proxyHost", "https.proxyHost", "socksProxyHost"};
    /**
     * The translucent backgrounds that answer views get: green for the right choice, red for a
     * wrong one. They are compared as packed ints.
     */
    private static final int GREEN = Color.argb(100, 100, 255, 100);
    private static final int RED = Color.argb(100, 255, 100, 100);

    /**
     * Filled in creation order by the listener set in setUp; lastSound reads the newest entry.
     */
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    @Before
    public void setUp() {
        Host.setUp();
        // The screens' downloads run in place, so their results are there after Host.idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Each MediaPlayer the screens create adds its shadow here.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    @After
    public void tearDown() {
        // Clears every property offline() may have set, so a later test is not sent through the
        // dead proxy.
        for (String p : PROXY) {
            System.clearProperty(p);
            System.clearProperty(p.replace("Host", "Port"));
        }
    }

    /** A device without a network: the connectivity service says so, and no host answers. */
    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (String p : PROXY) {
            // Loopback port 1 gives no answer, so any real connection attempt fails as well.
            System.setProperty(p, "127.0.0.1");
            System.setProperty(p.replace("Host", "Port"), "1");
        }
    }

    /** Main menu → topics card → the topic's row. */
    private static TopicsActivityWeb openTopic(String topic) {
        Activity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        Host.click(menu, "topicscard");
        Activity list = Host.follow(menu);
        ListView rows = list.findViewById(R.id.lvFtplist);
        // Matches the row text exactly. A missing topic falls through to the AssertionError.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemAtPosition(i).equals(topic)) {
                Host.click(list, "lvFtplist:" + i);
                return (TopicsActivityWeb) Host.follow(list);
            }
        }
        throw new AssertionError("no topic " + topic);
    }

    private static Activity next(Activity from) {
        Activity next = Host.follow(from);
        // Extra idle so downloads and work posted by the new screen finish; with the in-place
        // executor, their results are then visible.
        Host.idle();
        return next;
    }

    private static WebView web(TopicsActivityWeb page) {
        return page.findViewById(R.id.webview);
    }

    /** A tap on the page's link to href, handed to the page's own link handling as the WebView does. */
    private static Activity follow(TopicsActivityWeb page, String href) {
        // Spaces are encoded before building the URL. For example, "…/Simple Present Tense/Simple
        // Present Tense ios.html" keeps "…/Simple%20Present%20Tense/" and appends href.
        String base = shadowOf(web(page)).getLastLoadedUrl().replace(" ", "%20");
        String url = base.substring(0, base.lastIndexOf('/') + 1) + href;
        // The page's own WebViewClient must claim the link by returning true; only then does the
        // screen start anything.
        assertTrue(url, shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), url));
        // Can be null when nothing was started; the offline picture and video test relies on that.
        return next(page);
    }

    /** The page's link whose file name ends with ending. */
    private static String link(TopicsActivityWeb page, String ending) throws Exception {
        String topic = page.getIntent().getStringExtra("filename");
        // Always reads the bundled copy of the page, even when the screen loaded it online; the
        // first matching href wins.
        String html = asset(page, "topics/" + topic + "/" + topic + " ios.html");
        Matcher m = Pattern.compile("href=\"([^\"]*)\"").matcher(html);
        while (m.find()) {
            if (m.group(1).endsWith(ending)) {
                return m.group(1);
            }
        }
        throw new AssertionError("no link to *" + ending + " on " + topic);
    }

    private static String asset(Context c, String path) throws Exception {
        try (InputStream in = c.getAssets().open(path)) {
            // The "\\A" delimiter makes the whole stream one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger lifted from the view, with the cursor at the start of word (the tap's effect on an EditText). */
    private static void tap(View v, String word) {
        if (word != null) {
            EditText e = (EditText) v;
            // Puts the cursor at the word's first character, where a real tap would land.
            e.setSelection(e.getText().toString().indexOf(word));
        }
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP at (0, 0) is sent, and the screens respond to it.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        Host.idle();
    }

    /** The topic's page → its exercise menu → the menu's button → (the file list →) the screen of the named file. */
    private static Activity exercise(String topic, String button, String file) {
        TopicsActivityWeb page = openTopic(topic);
        Host.click(page, "ivActivities");
        Activity menu = next(page);
        Host.click(menu, button);
        Activity list = next(menu);
        // Every exercise button must first lead to the ActivitiesActivity file list.
        assertEquals(ActivitiesActivity.class, list.getClass());
        ListView rows = list.findViewById(R.id.lvFtplist);
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemAtPosition(i).equals(file)) {
                Host.click(list, "lvFtplist:" + i);
                return next(list);
            }
        }
        throw new AssertionError("no " + file + " in the list of " + button);
    }

    /** The shown TextView whose text is text. */
    private static TextView shown(View v, String text) {
        // A hidden view hides its whole subtree. The search is depth-first and returns the first
        // match, or null when nothing visible matches.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        // Inserts at the cursor rather than replacing the text, so the blank-filling sentence
        // keeps its other words.
        e.getText().insert(e.getSelectionStart(), text);
    }

    private static String fetch(String url) throws Exception {
        // Spaces are encoded, and any status other than 200 fails with the URL in the message.
        HttpURLConnection c = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private int lastSound() {
        // Throws when no player has been created yet.
        return sounds.get(sounds.size() - 1).getSourceResId();
    }

    private static int background(View v) {
        // Assumes the answer views use a plain colour background.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void everyTopicOpensItsPageTestAndExercises() throws Exception {
        offline();
        Activity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        Host.click(menu, "topicscard");
        Activity list = Host.follow(menu);
        ListView rows = list.findViewById(R.id.lvFtplist);
        // The offline list has 48 topics, and the loop visits every one.
        assertEquals(48, rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            String topic = (String) rows.getItemAtPosition(i);
            Host.click(list, "lvFtplist:" + i);
            TopicsActivityWeb page = (TopicsActivityWeb) Host.follow(list);
            String url = shadowOf(web(page)).getLastLoadedUrl();
            assertEquals("file:///android_asset/topics/" + topic + "/" + topic + " ios.html", url);
            assertTrue(topic, asset(page, url.substring("file:///android_asset/".length())).contains("<h1>" + topic + "</h1>"));

            Host.click(page, "ivTests");
            // The test screen's first question is the first line of the topic's test file.
            String question = asset(page, "topics/" + topic + "/Test On " + topic + ".txt").split("\n")[0];
            assertEquals(topic, question, text(next(page), R.id.txtMessage));
            Host.click(page, "ivActivities");
            Activity menuOfTopic = next(page);
            Host.click(menuOfTopic, "btnSprint");
            ListView files = next(menuOfTopic).findViewById(R.id.lvFtplist);
            List<Object> names = new ArrayList<>();
            for (int j = 0; j < files.getCount(); j++) {
                names.add(files.getItemAtPosition(j));
            }
            // Sorted in natural order, so the check does not depend on the list's display order.
            names.sort(null);
            assertEquals(topic, Arrays.asList("Blank Filling.txt", "Listening.txt", "Sentence Order.txt"), names);
        }
    }

    @Test
    public void fontZoomStepsByFivePercentWithinItsLimitsAndIsKept() {
        TopicsActivityWeb page = openTopic(PRESENT);
        Host.click(page, "ivIncfont");
        // Each click moves 5 percent from 100, and the toast shows the new value.
        assertEquals(105, web(page).getSettings().getTextZoom());
        assertEquals("%105", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 30; i++) {
            Host.click(page, "ivDecfont");
        }
        // Thirty steps down would reach 105 − 150 = −45, but the zoom stops at 60.
        assertEquals(60, web(page).getSettings().getTextZoom());
        // Another topic opens at 60, so the chosen zoom is kept between pages.
        assertEquals(60, web(openTopic(PAST)).getSettings().getTextZoom());
    }

    @Test
    public void topicTestGradesChoicesWithSoundScoreAndTipAndLooksUpWords() {
        offline();
        TopicsActivityWeb page = openTopic(PRESENT);
        Host.click(page, "ivTests");
        Activity test = next(page);
        assertEquals(TestActivity.class, test.getClass());
        assertEquals("She .... to school every day.", text(test, R.id.txtMessage));
        assertEquals("goes", text(test, R.id.txtShowB));
        // The counter reads "current/total", and this test has three questions.
        assertEquals("1/3", text(test, R.id.btnQno));

        tap(test.findViewById(R.id.txtMessage), "school");
        // Tapping a word in the question shows its Turkish meaning.
        assertTrue(text(test, R.id.tvDictionary), text(test, R.id.tvDictionary).contains("okul"));

        tap(test.findViewById(R.id.txtShowB), null);
        assertEquals(GREEN, background(test.findViewById(R.id.txtShowB)));
        assertEquals(R.raw.correctbuzzer, lastSound());
        // One right answer out of one gives 100%, and the dictionary box then shows the tip.
        assertEquals("Score : 100%", text(test, R.id.btnScore));
        assertEquals("He, she ve it ile fiil -s takısı alır: goes.", text(test, R.id.tvDictionary).trim());

        Host.click(test, "nextmessage");
        tap(test.findViewById(R.id.txtShowA), null);
        assertEquals(RED, background(test.findViewById(R.id.txtShowA)));
        assertEquals(GREEN, background(test.findViewById(R.id.txtShowC)));
        assertEquals(R.raw.wrongbuzzer, lastSound());
        // The wrong A turns red and the right C turns green; one right out of two gives 50%.
        assertEquals("Score : 50%", text(test, R.id.btnScore));

        // the stored 20sp steps to the next size, not past it
        Host.click(test, "incfont");
        assertEquals(21f, ((TextView) test.findViewById(R.id.txtMessage)).getTextSize(), 0.1f);
    }

    @Test
    public void sentenceOrderTakesTheWordsInOrder() throws Exception {
        offline();
        Activity game = exercise(PRESENT, "btnSprint", "Sentence Order.txt");
        assertEquals(SentenceOrder.class, game.getClass());
        // Each entry is "English*Turkish". The screen shows the Turkish part, and the loop picks
        // the matching sentence.
        String[] sentences = {"She goes to work by bus every day*O her gün işe otobüsle gider.",
                "They play football in the park on Sundays*Pazar günleri parkta futbol oynarlar.",
                "My father drinks coffee in the morning*Babam sabahları kahve içer."};
        String turkish = text(game, R.id.txtTurkishmeaning);
        String sentence = null;
        for (String s : sentences) {
            if (s.endsWith("*" + turkish)) {
                sentence = s.substring(0, s.indexOf('*'));
            }
        }
        assertNotNull(turkish, sentence);
        String[] words = sentence.split(" ");
        // The final word is matched lowercased, as the screen shows it.
        words[words.length - 1] = words[words.length - 1].toLowerCase();
        // Clicking the second word first is a wrong move and takes the score to 99.
        shown(game.getWindow().getDecorView(), words[1]).performClick();
        assertEquals("Score:99", text(game, R.id.btnScore));
        for (String word : words) {
            shown(game.getWindow().getDecorView(), word).performClick();
        }
        // The builder joins the clicked words with a trailing space; after the one miss, the total
        // is 99.
        assertEquals(String.join(" ", words) + " ", text(game, R.id.txtSentencebuilder));
        assertEquals("Total:99", text(game, R.id.btnTotalscore));
        String proverbs = asset(game, "exercises/proverbswithturkish.txt");
        String proverb = text(game, R.id.tvShowProverb);
        // The shown proverb uses "\n\n" where the file uses "*".
        assertTrue(proverb, proverbs.contains(proverb.replace("\n\n", "*")));
    }

    @Test
    public void blankFillingFromTheExerciseMenuReadsTheTopicsExerciseFolder() {
        offline();
        Activity test = exercise(PRESENT, "btnBlank", "Blank Filling.txt");
        assertEquals(BlankTestActivity.class, test.getClass());
        assertEquals("Simple Present Tense - boşluk doldurma (fill in the blanks)", text(test, R.id.txtInstruction).trim());
        assertEquals("The shop ...... at nine o'clock.", text(test, R.id.txtMessage).trim());
        // The answer goes into the sentence at the cursor.
        type(test, R.id.txtMessage, "opens");
        Host.click(test, "btnCheck");
        assertEquals("Score : 100", text(test, R.id.btnScore));
        assertEquals(R.raw.correctbuzzer, lastSound());
        // a second check of the same answer is not counted again
        Host.click(test, "btnCheck");
        assertEquals("Score : 100", text(test, R.id.btnScore));
        Host.click(test, "nextmessage");
        type(test, R.id.txtMessage, "brushes");
        Host.click(test, "btnCheck");
        // One right and one wrong check give 50.
        assertEquals("Score : 50", text(test, R.id.btnScore));
        assertEquals(R.raw.wrongbuzzer, lastSound());
        // After a wrong answer the field shows the full correct sentence.
        assertEquals("I brush my teeth twice a day.", text(test, R.id.txtMessage).trim());
    }

    @Test
    public void matchingPairsTheHalvesOfTheSharedSentences() throws Exception {
        Activity game = exercise(PAST, "btnMatching", "Time Clauses.txt");
        assertEquals(SentenceMatchingActivity.class, game.getClass());
        for (String line : asset(game, "matching/all/Time Clauses.txt").split("\n")) {
            // Each line is "first half/second half". Matching a pair hides both halves, so the
            // search then finds nothing.
            String[] halves = line.split("/");
            shown(game.getWindow().getDecorView(), halves[0]).performClick();
            shown(game.getWindow().getDecorView(), halves[1]).performClick();
            assertNull(line, shown(game.getWindow().getDecorView(), halves[0]));
        }
        Host.idle();
        TextView score = ShadowDialog.getLatestDialog().findViewById(R.id.promptmessage);
        // A run with no miss scores 100.0 and then starts FireworksActivity.
        assertEquals("Your score is 100.0", score.getText().toString());   // no miss
        assertEquals(FireworksActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void irregularVerbsButtonListsTheVerbs() {
        TopicsActivityWeb page = openTopic(PAST);
        Host.click(page, "ivActivities");
        Activity menu = next(page);
        Host.click(menu, "btnIrregularverbs");
        Activity verbs = next(menu);
        assertEquals(IrregularVerbsActivity.class, verbs.getClass());
        // The verb list is the content view's first child, found by position rather than id.
        ListView rows = (ListView) ((ViewGroup) verbs.findViewById(android.R.id.content)).getChildAt(0);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            items.add(rows.getItemAtPosition(i));
        }
        assertTrue(items.contains("go - went - gone"));
    }

    @Test
    public void blankLinkOpensTheBlankTest() throws Exception {
        offline();
        TopicsActivityWeb page = openTopic(PRESENT);
        Activity test = follow(page, link(page, ".exc"));
        assertEquals(BlankTestActivity.class, test.getClass());
        assertEquals("Boşlukları fiilin doğru biçimiyle doldurun. (Fill in the blanks.)", text(test, R.id.txtInstruction).trim());
        assertEquals("My father ...... (work) in a hospital.", text(test, R.id.txtMessage).trim());
        type(test, R.id.txtMessage, "works");
        Host.click(test, "btnCheck");
        assertEquals("Score : 100", text(test, R.id.btnScore));
        // A correct check replaces the blank with the typed word.
        assertEquals("My father works in a hospital.", text(test, R.id.txtMessage).trim());
    }

    @Test
    public void mistakesLinkOpensFindTheMistake() throws Exception {
        offline();
        TopicsActivityWeb page = openTopic(PRESENT);
        Activity test = follow(page, link(page, ".mis"));
        assertEquals(MistakesActivity.class, test.getClass());
        assertTrue(text(test, R.id.txtInstruction).startsWith("Find the wrong word and tap it."));
        assertEquals("She go to school every day.", text(test, R.id.txtMessage).trim());
        tap(test.findViewById(R.id.txtMessage), "She");
        // Tapping a correct word plays incorrect2, while tapping the wrong word plays
        // correctbuzzer.
        assertEquals(R.raw.incorrect2, lastSound());
        tap(test.findViewById(R.id.txtMessage), "go");
        assertEquals(R.raw.correctbuzzer, lastSound());
        // The right tap fixes the sentence and shows its explanation.
        assertEquals("She goes to school every day.", text(test, R.id.txtMessage).trim());
        assertEquals("He, she ve it ile fiil -s takısı alır: goes.", text(test, R.id.txtExplanation));
        assertEquals("Total : 27.78", text(test, R.id.btnScore));
    }

    @Test
    public void htmlLinkOpensThePageFromTheTopicsFolder() throws Exception {
        offline();
        TopicsActivityWeb page = openTopic(PAST);
        Activity html = follow(page, link(page, ".htm"));
        assertEquals(HtmlActivity.class, html.getClass());
        String url = shadowOf((WebView) html.findViewById(R.id.showweb)).getLastLoadedUrl();
        assertEquals("file:///android_asset/topics/Simple Past Tense/Simple Past Table.htm", url);
        // Offline, the link opens the bundled page in HtmlActivity.
        assertTrue(asset(html, url.substring("file:///android_asset/".length())).contains("<td>I went</td>"));
    }

    @Test
    public void quizLinkOpensTheQuiz() throws Exception {
        offline();
        TopicsActivityWeb page = openTopic(PAST);
        Activity quiz = follow(page, link(page, "Quiz"));
        assertEquals(TestActivity.class, quiz.getClass());
        assertEquals("They .... a film last Saturday.", text(quiz, R.id.txtMessage));
        // The quiz from this link has two questions.
        assertEquals("1/2", text(quiz, R.id.btnQno));
    }

    @Test
    public void readingLinkShowsTheBundledTextOffline() throws Exception {
        offline();
        TopicsActivityWeb page = openTopic(PRESENT);
        Activity reader = follow(page, link(page, ".ctx"));
        assertEquals(ReaderEx.class, reader.getClass());
        // The ".." colour markers are removed before comparing with the start of the bundled text.
        assertTrue(text(reader, R.id.etReader).replace("..", "").startsWith("Ayşe's Day\nAyşe gets up at seven"));
    }

    @Test
    public void pictureAndVideoLinksNeedTheNetwork() throws Exception {
        offline();
        TopicsActivityWeb page = openTopic(PRESENT);
        for (String ending : new String[]{".png", ".mp4"}) {
            // Reset so the toast checked belongs to this link.
            ShadowToast.reset();
            // Offline, these links start nothing and only show the connection toast.
            assertNull(ending, follow(page, link(page, ending)));
            assertEquals("İnternet bağlantınızı kontrol edip tekrar deneyiniz.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void onlineTheTopicsComeFromTheStandIns() throws Exception {
        Host.server();
        Activity menu = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        Host.click(menu, "topicscard");
        Activity list = Host.follow(menu);
        ListView rows = list.findViewById(R.id.lvFtplist);
        for (int i = 0; i < rows.getCount(); i++) {
            String topic = (String) rows.getItemAtPosition(i);
            Host.click(list, "lvFtplist:" + i);
            String url = shadowOf(web((TopicsActivityWeb) Host.follow(list))).getLastLoadedUrl();
            // Online, each page loads over HTTP from the remote topics folder, not from the
            // assets.
            assertEquals("http://www.tutor-site.example/demohoca/topics/" + topic + "/" + topic + " ios.html", url);
            // fetch also requires status 200, so the page must really be served.
            assertTrue(topic, fetch(url).contains("<h1>" + topic + "</h1>"));
        }

        TopicsActivityWeb page = openTopic(PRESENT);
        Activity picture = follow(page, link(page, ".png"));
        assertEquals(BitmapActivity.class, picture.getClass());
        // The picture screen shows a bitmap 16 pixels wide.
        assertEquals(16, ((BitmapDrawable) ((ImageView) picture.findViewById(R.id.ivImage)).getDrawable()).getBitmap().getWidth());

        Activity reader = follow(page, link(page, ".ctx"));
        assertEquals(ReaderEx.class, reader.getClass());
        // the reader marks each coloured part with ".." on both sides
        assertTrue(text(reader, R.id.etReader), text(reader, R.id.etReader).replace("..", "").startsWith("Ayşe's Day\nAyşe gets up at seven"));
        assertEquals(16, ((BitmapDrawable) ((ImageView) reader.findViewById(R.id.ivReadingimage)).getDrawable()).getBitmap().getWidth());

        Activity video = follow(page, link(page, ".mp4"));
        assertEquals(VideoPlayerActivity.class, video.getClass());
        // The source URI is read from the player inside the view, then fetched to prove it is
        // served.
        String source = ((ExtractorMediaSource) ((com.google.android.exoplayer2.ui.SimpleExoPlayerView) video.findViewById(R.id.videoplayer))
                .getPlayer().getMediaSource()).getUri().toString();
        assertEquals("http://www.media-host.example/demohocam/grmvideos/Simple%20Present%20Video.mp4", source);
        fetch(source);
    }

    @Test
    public void onlineListeningDictatesTheExerciseSentences() {
        Host.server();
        Activity game = exercise(PAST, "btnHangman", "Listening.txt");
        assertEquals(ListeningActivity.class, game.getClass());
        String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
        // The spoken sentence is one of three, each ending in ". ".
        assertTrue(spoken, spoken.matches("We had dinner at eight\\. |My brother opened the window\\. |I finished my homework yesterday\\. "));
        // Clicking the meaning reveals it, and it ends with a period.
        Host.click(game, "txtTurkishmeaning");
        assertTrue(text(game, R.id.txtTurkishmeaning).endsWith("."));
        ((EditText) game.findViewById(R.id.etAnswer)).setText(spoken.toLowerCase().replace(".", ""));
        Host.click(game, "btnCheck");
        assertEquals("correct", ShadowToast.getTextOfLatestToast());
        assertEquals(R.raw.correctbuzzer, lastSound());
    }
}
