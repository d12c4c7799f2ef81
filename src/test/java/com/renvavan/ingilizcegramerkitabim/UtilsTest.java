package com.renvavan.ingilizcegramerkitabim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The utils rules the jobs rest on: failure returns, answer insertion, the active word. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void failuresReturnWhatTheCallersFallBackOn() {
        // null sends the callers to their asset copy (and the dictionary tasks skip the "*" join)
        assertNull(utils.downloadRemoteTextFileContent("http://nohost.invalid/glossary/A.txt"));
        assertNull(utils.readfromftp("httpdocs/no/such/file.txt"));
        assertNull(utils.GetLatestFileFromFtp(context, "httpdocs/no/such/dir"));
        assertNull(utils.readImagefromftp(context, "httpdocs/no/such/image.jpg"));
        // the sorted listing feeds an adapter directly: never null
        assertNotNull(utils.GetFileListFromFtpSortedByDate(context, "httpdocs/no/such/dir"));
        // assets and user files: empty, never null, since the callers split or addAll
        assertEquals("", utils.getTextFileFromAsset(context, "no/such", "file.txt"));
        assertTrue(utils.getTextLinesFromAsset(context, "no/such", "file.txt").isEmpty());
        assertTrue(utils.AssettenDosyaAdlariniGetir(context, "no/such/dir").isEmpty());
        assertTrue(utils.loadTextLinesFromSdCard("/renvavan/data", "missing.txt").isEmpty());
        assertEquals("", utils.LoadTextBytesFromSdCard("/renvavan/data", "missing.txt"));
    }

    @Test
    public void userFilesAreSavedUnderExternalStorage() {
        utils.SaveTextToSdCard("/renvavan/data/", "t.txt", "old");
        utils.SaveTextToSdCard("/renvavan/data/", "t.txt", "a\n");
        utils.SaveTextToSdCardAppend("/renvavan/data", "t.txt", "&b\n");
        assertTrue(utils.doesFileExist("/renvavan/data", "t.txt"));
        assertEquals("a\n&b\n", utils.LoadTextFromSdCard("/renvavan/data", "t.txt"));
        assertEquals(2, utils.loadTextLinesFromSdCard("/renvavan/data", "t.txt").size());
    }

    @Test
    public void answersGoIntoTheBlank() {
        // the full answer, "/" alternatives included, fills the "...." blank; hints in () go
        String head = utils.InsertAnswer("She .... (go) to school yesterday.", "went/has gone");
        assertEquals("She went/has gone to school yesterday.", utils.removeBrackets(head));
        assertEquals("No blank here.", utils.InsertAnswer("No blank here.", "x"));
        assertEquals("I went home", utils.InsertAnswerLower("I ..... home", "Went"));
        assertEquals("Then I saw it", utils.InsertAnswerLower("Then ..... saw it", "I"));
        // a one-letter answer survives extraction
        assertEquals("a", utils.extractExplanation("It is .... apple {a}"));
        assertEquals("He {went} home", utils.replaceTextBetweenBrackets("He {----} home", "went"));
        assertEquals("05", utils.getTextInSquareBrackets("C [05]"));
        assertEquals("", utils.getTextInSquareBrackets("C [05"));
    }

    @Test
    public void quizRecordsLoadWithoutTheirOptionalParts() {
        // a blank record with no translation after its "*"
        assertEquals(2, BlankTest.Load("Fill in.\n&\nShe ...... to school. {goes}*\n").getCount());
        // a last choice that ends in a choice letter, and a reference with no opening bracket
        assertEquals("", utils.cutChoice("Sunlight gives? A- Vitamin C B- Vitamin D", 'D', 'E'));
        assertEquals(1, com.renvavan.ingilizcegramerkitabim.Test.Load("Unit 3] She .... a teacher. A- am B- is {A}").getCount());
    }

    @Test
    public void theActiveWordIsTheOneUnderTheCursor() {
        EditText e = new EditText(context);
        e.setText("They were late for school.");
        e.setSelection(11); // inside "late"
        assertEquals("late", utils.getActiveWord(e));
        assertEquals("They were ++early<< for school.", utils.ReplaceActiveWord(e, "early"));
        // phrases are cleaned and forms of "be" become "be"
        assertEquals("late for school", dicutils.getActiveWordAndNext(e, 4));
        assertEquals("be late", dicutils.getActiveWordAndPrevious(e, 2));
        e.setSelection(5); // "were"
        assertEquals("be late for", dicutils.getActiveWordAndNext(e, 3));

        e.setSelection(4); // on a space: no word
        assertEquals("", utils.getActiveWord(e));
        assertNull(dicutils.getActiveWordAndNext(e, 2));
        assertNull(dicutils.getActiveWordAndPrevious(e, 2));
        e.setSelection(e.length()); // after the last word, as while typing
        assertEquals("school.", utils.getActiveWord(e));
    }

    @Test
    public void wordsAreCleanedAndStemmed() {
        assertEquals("school", dicutils.smartCleanWord("\"school.\""));
        assertEquals("don't", dicutils.smartCleanWord("don't,"));
        assertEquals("stop", dicutils.dropSuffix("stopped"));
        assertEquals("go", dicutils.dropSuffix("going"));
        assertEquals("study", dicutils.dropSuffix("studies"));
        assertEquals("was", dicutils.dropSuffix("was"));
        // never empty: lookUpNet takes its first letter
        assertFalse(dicutils.dropSuffix("a").isEmpty());
    }
}
