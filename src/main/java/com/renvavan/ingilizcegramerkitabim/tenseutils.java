/*
 * Builds marked-up English example sentences from a verb phrase whose first word is the verb and
 * whose other words are its complement; most sentences end with "*" and a short Turkish gloss.
 * Tense builders take a pronoun, the phrase and a selector (1 positive, 2 negative, 3 question).
 * They split the phrase with getFirstWord and getTherest, inflect the verb through getPastForm,
 * solveINGproblem and getCorrectSuffix, pick auxiliaries with getav or getDoDoes, and mostly add a
 * random time expression. ConvertToColorfulHTML turns their ">>", "@@" and "<<" markers into font
 * tags. getCanjugationForPronoun and the two random-pattern methods drive the builders, and no
 * state is shared between calls.
 */
package com.renvavan.ingilizcegramerkitabim;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds only static methods and no fields, so a call depends only on its arguments, the tables
 * declared inside the methods and a new Random object.
 */
public class tenseutils {
// This method for getting first word of a string
    public static String getFirstWord(String readMe) {

        String strSlice[];

        // The pattern is an escaped single space, so "go to school" splits into "go", "to" and
        // "school". A leading space or a doubled space produces empty tokens; " go" splits into ""
        // and "go", so the first word would be the empty string.
        strSlice = readMe.split("\\ ");

        // split drops trailing empty strings, so the array is empty only when the text is made of
        // spaces alone. An empty input still gives one empty token, and "" is returned.
        if (strSlice.length != 0) {

            return strSlice[0].toString();
        }
        // Reached only for all-space input, which comes back unchanged.
        return readMe;

    }

    // This method for getting everything except first word of a String
    public static String getTherest(String readMe) {

        String strSlice[];

        // Uses the same split as getFirstWord, so both methods agree on where the verb ends and
        // the complement begins.
        strSlice = readMe.split("\\ ");

        // An all-space phrase yields no tokens and is returned as it stands instead of a built
        // string.
        if (strSlice.length == 0) {

            return readMe;
        }

        // The result opens with a space and every word adds a trailing space, so "go to school"
        // yields " to school " and a one-word phrase yields a single space. The builders rely on
        // the leading space to separate the complement from the verb, and on the trailing space
        // before the time expression they append.
        String Theresult = " ";

        // Starts at index 1 to skip the verb that getFirstWord returns; tokens are joined back
        // with single spaces whatever the original spacing was.
        for (int index = 1; index < strSlice.length; index++) {
            Theresult += strSlice[index].toString() + " ";
        }
        return Theresult;

    }

    // For the given tense, builds a list holding each pronoun followed by its
    // positive, negative and question sentences.
    public static ArrayList<String> getCanjugationForPronoun(String inputTense,
                                                             String VerbPhrase) {

        // "You" appears twice, for the singular and the plural, so every recognised tense adds 8
        // groups of 4 entries, 32 strings in total.
        String pronounArr[] = { "I", "You", "He", "She", "It", "We", "You",
                "They" };
        // Entries come in fixed groups of four: the pronoun as a heading, then the positive,
        // negative and question sentence for that pronoun. A reader of this list has to step
        // through it four entries at a time.
        ArrayList<String> theArr = new ArrayList<String>();
        // The whole phrase goes unchanged to every builder, and each builder splits off the verb
        // for itself.
        String readMe = VerbPhrase;

        // Trimming plus the case-insensitive comparisons below let " present simple tense " match.
        // A label that matches none of the checks returns an empty list rather than failing.
        inputTense = inputTense.trim();

        // The checks are separate ifs rather than else-ifs, but the labels all differ even
        // ignoring case, so at most one branch runs for a given input.
        if (inputTense.equalsIgnoreCase("Present Continuous Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                // The raw pronoun is added as the group heading, without the markers the sentences
                // carry.
                theArr.add((pronounArr[index]));
                // Selectors 1, 2 and 3 ask the builder for the positive, negative and question
                // form in that order, which fixes where each form sits inside the group of four.
                theArr.add(getPresentContinuous(pronounArr[index], readMe, 1));
                theArr.add(getPresentContinuous(pronounArr[index], readMe, 2));
                theArr.add(getPresentContinuous(pronounArr[index], readMe, 3));

            }
        }

        // Same four-entry layout, filled by getPresentSimple with its do/does and third-person
        // forms.
        if (inputTense.equalsIgnoreCase("Present Simple Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getPresentSimple(pronounArr[index], readMe, 1));
                theArr.add(getPresentSimple(pronounArr[index], readMe, 2));
                theArr.add(getPresentSimple(pronounArr[index], readMe, 3));

            }
        }

        if (inputTense.equalsIgnoreCase("Past Simple Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getPastSimple(pronounArr[index], readMe, 1));
                theArr.add(getPastSimple(pronounArr[index], readMe, 2));
                theArr.add(getPastSimple(pronounArr[index], readMe, 3));

            }
        }

        if (inputTense.equalsIgnoreCase("Past Continuous Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getPastContinuous(pronounArr[index], readMe, 1));
                theArr.add(getPastContinuous(pronounArr[index], readMe, 2));
                theArr.add(getPastContinuous(pronounArr[index], readMe, 3));

            }
        }

        if (inputTense.equalsIgnoreCase("Past Perfect Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getPastPerfect(pronounArr[index], readMe, 1));
                theArr.add(getPastPerfect(pronounArr[index], readMe, 2));
                theArr.add(getPastPerfect(pronounArr[index], readMe, 3));

            }
        }

        if (inputTense.equalsIgnoreCase("Present Perfect Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getPresentPerfect(pronounArr[index], readMe, 1));
                theArr.add(getPresentPerfect(pronounArr[index], readMe, 2));
                theArr.add(getPresentPerfect(pronounArr[index], readMe, 3));

            }
        }

        if (inputTense.equalsIgnoreCase("Past Perfect Continuous Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getPastPerfectContinuous(pronounArr[index], readMe,
                        1));
                theArr.add(getPastPerfectContinuous(pronounArr[index], readMe,
                        2));
                theArr.add(getPastPerfectContinuous(pronounArr[index], readMe,
                        3));

            }
        }

        if (inputTense.equalsIgnoreCase("Present Perfect Continuous Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getPresentPerfectContinuous(pronounArr[index],
                        readMe, 1));
                theArr.add(getPresentPerfectContinuous(pronounArr[index],
                        readMe, 2));
                theArr.add(getPresentPerfectContinuous(pronounArr[index],
                        readMe, 3));

            }
        }

        // The label "Simple Future Tense" maps to getFuturewill, so the tense name in the label
        // and the builder name differ.
        if (inputTense.equalsIgnoreCase("Simple Future Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getFuturewill(pronounArr[index], readMe, 1));
                theArr.add(getFuturewill(pronounArr[index], readMe, 2));
                theArr.add(getFuturewill(pronounArr[index], readMe, 3));

            }
        }

        // This label has no "Tense" suffix, so a caller must pass "Going to Future" itself (case
        // aside) to get the going-to forms.
        if (inputTense.equalsIgnoreCase("Going to Future")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getFuturegoingto(pronounArr[index], readMe, 1));
                theArr.add(getFuturegoingto(pronounArr[index], readMe, 2));
                theArr.add(getFuturegoingto(pronounArr[index], readMe, 3));

            }
        }

        if (inputTense.equalsIgnoreCase("Future Continuous Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getFutureContinuous(pronounArr[index], readMe, 1));
                theArr.add(getFutureContinuous(pronounArr[index], readMe, 2));
                theArr.add(getFutureContinuous(pronounArr[index], readMe, 3));

            }
        }

        // Labels are compared by whole-string equality, not by prefix, so "Future Perfect Tense"
        // below cannot be captured by this longer label.
        if (inputTense.equalsIgnoreCase("Future Perfect Continuous Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getFuturePerfectContinuous(pronounArr[index],
                        readMe, 1));
                theArr.add(getFuturePerfectContinuous(pronounArr[index],
                        readMe, 2));
                theArr.add(getFuturePerfectContinuous(pronounArr[index],
                        readMe, 3));

            }
        }

        if (inputTense.equalsIgnoreCase("Future Perfect Tense")) {
            for (int index = 0; index < pronounArr.length; index++) {

                theArr.add((pronounArr[index]));
                theArr.add(getFuturePerfect(pronounArr[index], readMe, 1));
                theArr.add(getFuturePerfect(pronounArr[index], readMe, 2));
                theArr.add(getFuturePerfect(pronounArr[index], readMe, 3));

            }
        }
        // Builders choose their time expressions at random on each call, so two calls with the
        // same arguments usually return different sentences.
        return theArr;
    }

//This method returns a tense with positive -negative- question analysis.
    public static String getPresentSimple(String pronoun, String VerbPhrase, int multi) {

        // Only the reference is copied; the phrase text is not changed anywhere in this method.
        String readMe = VerbPhrase;

        // The verb is taken once here and receives its third-person ending in the positive form.
        String firstword = getFirstWord(readMe);

        // The complement carries a leading and a trailing space from getTherest, which separate it
        // from the verb and from the gloss.
        String therest = getTherest(readMe);

        // Positive form
        String PositiveCases = null;

        // Only one of the three blocks runs for a given selector; the others leave their variable
        // equal to the one before it.
        if (multi == 1) {

            // Positive order is pronoun, random frequency adverb, verb with its third-person
            // ending, then the complement. For "He" and "play football", getCorrectSuffix gives
            // "plays" and the result reads ">>He<< >>often << @@plays<< >> football <<*Present
            // Simple ...", with the adverb changing from call to call.
            PositiveCases = ">>" + pronoun + "<< >>"
                    + getrandomPresentSimpleTimeExpression()
                    + "<< @@"
                    + getCorrectSuffix(pronoun, firstword) + "<<"
                    + " >>" + therest + "<<"
                    + "*Present Simple (-im -ım -üm vs.)";

        }

        // Negative form
        String NegativeCases = PositiveCases;
        // NegativeCases starts as the positive result, so a selector of 1 passes this block
        // unchanged; only selector 2 replaces it with the don't/doesn't form.
        if (multi == 2) {

            // The verb stays in its base form after don't or doesn't, and no frequency adverb is
            // added: "He" and "play football" give "doesn't play" followed by " football ".
            NegativeCases = ">>" + pronoun + "<< @@"
                    + getDontDoesnt(pronoun)
                    + " "
                    + getFirstWord(readMe) + "<< >>" + therest + "<<"
                    + "*Present Simple -im -ım -üm vs.)";

        }

        // Question form
        String QuestionCases = NegativeCases;
        // QuestionCases inherits whatever the earlier blocks produced, so the returned value is
        // the form the selector picked. Any selector other than 1, 2 or 3 leaves all three
        // variables null.
        if (multi == 3) {
            // The capitalised auxiliary comes first and the pronoun second, lowercased unless it
            // is "I": "He" and "play football" give "@@Does<< >>he<< @@play<< >> football
            // ?<<*Present Simple ...". The "?" follows the trailing space that getTherest leaves.
            QuestionCases = "@@" + firstLetterUp(getDoDoes(pronoun))
                    + "<<" + " >>" + toMyLower(pronoun) + "<< @@"
                    + getFirstWord(readMe) + "<<" + " >>" + therest
                    + "?<<" + "*Present Simple -im -ım -üm vs.)";
        }
        return QuestionCases;
    }

    public static String getPresentContinuous(String pronoun,
                                              String VerbPhrase, int multi) {

        // Only the reference is copied; the next line replaces it with the -ing stem of the first
        // word.
        String readMe = VerbPhrase;

        // The stem is computed once from the verb alone: "run" becomes "runn" and "make" becomes
        // "mak" before "ing" is added in each form.
        readMe = solveINGproblem(getFirstWord(readMe));

        // Stays null unless the selector is 1, and then becomes the starting value that the
        // negative and question blocks hand on.
        String PositiveCases = null;
        // Positive form
        if (multi == 1) {

            // getav with "Present Continuous" supplies am, is or are, so "I" with "read a book"
            // gives "@@am reading<<".
            PositiveCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Present Continuous") + " "
                    + readMe + "ing<<" + " >>";

            // The complement and a random time expression such as "now" share one ">>" span after
            // the verb. For "I" and "read a book" the span reads " a book now " before the gloss.
            PositiveCases = PositiveCases + getTherest(VerbPhrase)
                    + getrandomPresentContinuousTimeExpression()
                    + "<<*Present Continuous (-yorum)";

        }

        // Negative form
        String NegativeCases = PositiveCases;
        if (multi == 2) {

            // "not" goes between the form of be and the -ing verb, giving "is not reading" for he,
            // she and it.
            NegativeCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Present Continuous") + " not "
                    + readMe + "ing<<" + " >>";

            NegativeCases = NegativeCases + getTherest(VerbPhrase)
                    + getrandomPresentContinuousTimeExpression()
                    + "<<*Present Continuous (-yorum)";
        }
        // Question form
        String QuestionCases = NegativeCases;
        if (multi == 3) {
            // The form of be is capitalised and moved before the pronoun, so "She" with "read a
            // book" starts "@@Is<< >>she<< @@reading<<".
            QuestionCases = "@@"
                    + firstLetterUp(getav(pronoun, "Present Continuous"))
                    + "<<" + " >>" + toMyLower(pronoun) + "<< @@"
                    + readMe + "ing<<" + " >>";
            QuestionCases = QuestionCases + getTherest(VerbPhrase)
                    + getrandomPresentContinuousTimeExpression()
                    + "?<<*Present Continuous (-yorum)";
        }
        // Null when the selector is not 1, 2 or 3, like the other tense builders.
        return QuestionCases;
    }

    // This is a long function of Present continuous (to show negative
    // criticism)
    public static String getPresentContinuousCriticism(String pronoun,
                                                       String VerbPhrase, int multi) {

        String readMe = VerbPhrase;

        // Same stem preparation as getPresentContinuous, so the criticism form and the plain
        // continuous spell the -ing verb alike.
        readMe = solveINGproblem(getFirstWord(readMe));

        // We are building the Criticizing Continuous String:
        String PositiveCases = null;
        // Positive form
        if (multi == 1) {
            // Get Be for subject
            PositiveCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Present Continuous") + " "
                    + getCriticismTimeExpression() + " "
                    + readMe + "ing<<" + " >>";

            // No random time expression is added here; the adverb of repetition from
            // getCriticismTimeExpression already sits between the auxiliary and the verb, as in
            // "She is always complaining".
            PositiveCases = PositiveCases + getTherest(VerbPhrase)
                    + "<<*Present Continuous (devamlı ...yor... eleştiri için)";

        }
        // Only selector 1 builds text; any other value returns null.
        return PositiveCases;
    }

    // This is a long function of Pastcontinuous (to show negative
    // criticism)
    public static String getPastContinuousCriticism(String pronoun,
                                                    String VerbPhrase, int multi) {

        String readMe = VerbPhrase;

        // The verb becomes its -ing stem before the selector check, as in the present criticism
        // form.
        readMe = solveINGproblem(getFirstWord(readMe));

        String PositiveCases = null;
        // Positive form
        if (multi == 1) {

            // was or were comes from getav's "Past Continuous" branch, then "always", "constantly"
            // or "forever", then the -ing verb: "He was constantly interrupting".
            PositiveCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Past Continuous") + " "
                    + getCriticismTimeExpression() + " "
                    + readMe + "ing<<" + " >>";

            PositiveCases = PositiveCases + getTherest(VerbPhrase)
                    + "<<*Present Continuous (-devamlı ... yordu.. eleştiri için)";

        }
        // As with the present criticism form, only selector 1 produces a sentence.
        return PositiveCases;
    }

    // this method transfers a string with correct parts in correct color and
    // adds appropriate
    // english help partially.
    public static String getPastContinuous(String pronoun, String VerbPhrase,
                                           int multi) {

        String readMe;
        String PositiveCases = null;
        // The stem is computed before the selector checks so all three forms share it.
        readMe = solveINGproblem(getFirstWord(VerbPhrase));
        if (multi == 1) {

            // getav gives "was" for I, he, she and it and "were" for any other subject, so "They"
            // with "watch TV" reads "were" followed by "watching".
            PositiveCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Past Continuous") + " "
                    + readMe + "ing<<" + " >>";

            // The time expressions here are past settings such as "when the phone rang", each
            // returned with a trailing space so the gloss marker follows directly.
            PositiveCases = PositiveCases + getTherest(VerbPhrase)
                    + getrandomPastContinuousTimeExpression()
                    + "<<*Past Continuous (-yordum)";
        }

        // Negative form
        String NegativeCases = PositiveCases;
        if (multi == 2) {
            // The negative inserts "not" between was/were and the -ing verb.
            NegativeCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Past Continuous") + " not "
                    + readMe + "ing<<" + " >>";

            NegativeCases = NegativeCases + getTherest(VerbPhrase)
                    + getrandomPastContinuousTimeExpression()
                    + "<<*Past Continuous (-yordum)";

        }
        // Question form: auxiliary and subject are inverted.
        String QuestionCases = NegativeCases;
        if (multi == 3) {

            // was or were is capitalised and leads the question: "They" gives "@@Were<< >>they<<
            // @@watching<<".
            QuestionCases = "@@"
                    + firstLetterUp(getav(pronoun, "Past Continuous"))
                    + "<<" + " >>" + toMyLower(pronoun) + "<< @@"
                    + readMe + "ing<<" + " >>";

            QuestionCases = QuestionCases + getTherest(VerbPhrase)
                    + getrandomPastContinuousTimeExpression()
                    + "?<<*Past Continuous (-yordum)";

        }
        // Null when the selector is outside 1 to 3.
        return QuestionCases;
    }

    // This complex Method is getting the analysis of a Present perfect statement
    public static String getPresentPerfect(String pronoun, String verbPhrase,
                                           int multi) {

        // Positive form
        String PositiveCases = null;
        // Each form fetches the past participle separately with getPastForm index 2.
        if (multi == 1) {

            // A random "just", "already" or "never" sits between has/have and the past participle.
            // "He" with "eat breakfast" gives "has", then " just ", then "eaten" from the
            // irregular table, then " breakfast ".
            PositiveCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Present Perfect") + "<<"
                    + " >>" + getrandomPresentPerfectTimeExpression()
                    + "<< @@" + getPastForm(getFirstWord(verbPhrase), 2)
                    + "<<" + " >>";

            // The gloss follows the complement directly, with no extra time expression, since the
            // adverb was placed before the participle.
            PositiveCases = PositiveCases + getTherest(verbPhrase)
                    + "<<*Present Perfect (-dım, -mış durumdayım, -maktayım)";

        }

        // Negative form
        String NegativeCases = PositiveCases;
        if (multi == 2) {

            // The negative has no adverb; "not" sits between the auxiliary and the participle, as
            // in "has not eaten".
            NegativeCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Present Perfect") + " not "
                    + getPastForm(getFirstWord(verbPhrase), 2) + "<<" + " >>";

            // "yet" is appended right after the complement's trailing space, so the span reads "
            // breakfast yet".
            NegativeCases = NegativeCases + getTherest(verbPhrase)
                    + "yet<<*Present Perfect (-dım, -mış durumdayım, -maktayım)";

        }

        // Question form: auxiliary and subject are inverted.
        String QuestionCases = NegativeCases;
        if (multi == 3) {

            // firstLetterUp receives the whole concatenated string, which starts with "has" or
            // "have", so only that first letter changes and the pronoun part stays as built.
            QuestionCases = "@@"
                    + firstLetterUp(getav(pronoun, "Present Perfect") + "<<"
                    + " >>" + toMyLower(pronoun) + "<< @@"
                    + getPastForm(getFirstWord(verbPhrase), 2) + "<<");

            // Appends "yet?" in place of a separate question mark.
            QuestionCases = QuestionCases + getTherest(verbPhrase)
                    + "yet?<<*Present Perfect (-dım, -mış durumdayım, -maktayım)";

        }

        // Null for a selector outside 1 to 3.
        return QuestionCases;
    }

    // This method transforms a string to a string in plus /minus /question
    // for with detailed coloring and partial explanation about english
    public static String getPastPerfect(String pronoun, String verbPhrase,
                                        int multi) {

        String PositiveCases = null;

        if (multi == 1) {
            // "had" is fixed for every subject, so no getav lookup is needed. The participle comes
            // from getPastForm index 2: "go" gives "had gone".
            PositiveCases = ">>" + pronoun + "<< @@had "
                    + getPastForm(getFirstWord(verbPhrase), 2) + "<<"
                    + " >>";
            // Past-perfect expressions such as "by the time the film started" carry a space on
            // both sides.
            PositiveCases = PositiveCases + getTherest(verbPhrase)
                    + getrandomPastPerfectTimeExpression()
                    + "<<*Past Perfect (-mıştım)";

        }

        String NegativeCases = PositiveCases;

        if (multi == 2) {
            // The negative reads "had not" plus the participle, sharing the same expression list.
            NegativeCases = ">>" + pronoun + "<< @@had not "
                    + getPastForm(getFirstWord(verbPhrase), 2) + "<<"
                    + " >>";
            NegativeCases = NegativeCases + getTherest(verbPhrase)
                    + getrandomPastPerfectTimeExpression()
                    + "<<*Past Perfect (-mamıştım)";

        }

        // Question form: auxiliary and subject are inverted.
        String QuestionCases = NegativeCases;
        if (multi == 3) {
            // The question begins "@@ Had": the marker, a space, then the capitalised auxiliary.
            // The participle span also opens with "@@ ", as in "@@ Had<< >>they<<@@ gone<<".
            QuestionCases = "@@ " + firstLetterUp("had") + "<<" + " >>"
                    + toMyLower(pronoun) + "<<" + "@@ "
                    + getPastForm(getFirstWord(verbPhrase), 2) + "<<"
                    + " >>";

            // The "?" is added after the time expression, inside the closing "<<".
            QuestionCases = QuestionCases + getTherest(verbPhrase)
                    + getrandomPastPerfectTimeExpression()
                    + "?<<*Past Perfect (-mamıştım)";

        }

        // Null for a selector outside 1 to 3.
        return QuestionCases;
    }

    // This method transforms a string to a string in plus /minus /question
    // for with detailed coloring and partial explanation about english.
    public static String getPastPerfectContinuous(String pronoun,
                                                  String verbPhrase, int multi) {

        // The stem is derived once; "had been" needs no agreement with the subject.
        String readMe = solveINGproblem(getFirstWord(verbPhrase));

        String PositiveCases = null;

        if (multi == 1) {
            // "had been" + stem + "ing": "swim" becomes "had been swimming" because
            // solveINGproblem doubles the final m of a short consonant-vowel-consonant word.
            PositiveCases = ">>" + pronoun + "<< @@had been "
                    + readMe + "ing<<" + " >>";

            PositiveCases = PositiveCases + getTherest(verbPhrase)
                    + getrandomPastPerfectContinuousTimeExpression()
                    + "<<*Past Perfect Continuous (-maktaydım)";

        }

        String NegativeCases = PositiveCases;

        if (multi == 2) {
            // The negative places "not" between "had" and "been".
            NegativeCases = ">>" + pronoun + "<< @@had not been "
                    + readMe + "ing<<" + " >>";

            NegativeCases = NegativeCases + getTherest(verbPhrase)
                    + getrandomPastPerfectContinuousTimeExpression()
                    + "<<*Past Perfect Continuous (-maktaydım)";

        }
        // Question form: auxiliary and subject are inverted.
        String QuestionCases = NegativeCases;
        if (multi == 3) {
            // Only "had" moves before the pronoun, and "been" stays with the verb: "@@Had<<
            // >>they<< @@been waiting<<".
            QuestionCases = "@@" + firstLetterUp("had") + "<<" + " >>"
                    + toMyLower(pronoun) + "<< @@been " + readMe
                    + "ing<<" + " >>";

            QuestionCases = QuestionCases + getTherest(verbPhrase)
                    + getrandomPastPerfectContinuousTimeExpression()
                    + "?<<*Past Perfect Continuous (-maktaydım)";
        }
        // Null for a selector outside 1 to 3.
        return QuestionCases;
    }

    // This method output total possible answers for a present perfect
    // continuous sentence
    public static String getPresentPerfectContinuous(String pronoun,
                                                     String VerbPhrase, int multi) {

        String readMe = VerbPhrase;

        // The -ing stem is taken from the first word only; the complement is added unchanged
        // later.
        readMe = solveINGproblem(getFirstWord(readMe));

        // Build the positive Present Perfect Continuous statement
        String PositiveCases = null;

        if (multi == 1) {
            // getav with "Present Perfect" gives has or have, and " been " follows, so "He" with
            // "wait" gives "has been waiting".
            PositiveCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Present Perfect") + " been "
                    + readMe + "ing<<" + " >>";

            // Time expressions are durations such as "for two hours" or "since last year".
            PositiveCases = PositiveCases + getTherest(VerbPhrase)
                    + getrandomPresentPerfectContinuousTimeExpression()
                    + "<<*Present Perfect Continuous (-dı, -makta)";

        }

        // BUild the negative Present Perfect Continuous Statement
        String NegativeCases = PositiveCases;

        if (multi == 2) {
            // The negative reads "has not been" or "have not been" before the -ing verb.
            NegativeCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Present Perfect") + " not been "
                    + readMe + "ing<<" + " >>";

            NegativeCases = NegativeCases + getTherest(VerbPhrase)
                    + getrandomPresentPerfectContinuousTimeExpression()
                    + "<<*Present Perfect Continuous (-dı, -makta)";
        }
        // Build the Question Present Perfect Continuous Statement
        String QuestionCases = NegativeCases;
        if (multi == 3) {
            // has or have is capitalised and leads, and "been" stays with the verb: "@@Has<<
            // >>he<< @@been waiting<<".
            QuestionCases = "@@"
                    + firstLetterUp(getav(pronoun, "Present Perfect"))
                    + "<<" + " >>" + toMyLower(pronoun) + "<< @@been "
                    + readMe + "ing<<" + " >>";

            QuestionCases = QuestionCases + getTherest(VerbPhrase)
                    + getrandomPresentPerfectContinuousTimeExpression()
                    + "?<<*Present Perfect Continuous (-dı, -makta)";

        }

        // Null for a selector outside 1 to 3.
        return QuestionCases;
    }

    // This method output total possible answers for a future sentence which
    // starts with will word.
    public static String getFuturewill(String pronoun, String VerbPhrase, int multi) {
        String PositiveCases = null;

        // Build the first statement
        if (multi == 1) {
            // "will" plus the base form is the same for every subject, so no agreement helper is
            // used.
            PositiveCases = ">>" + pronoun + "<< @@will "
                    + getFirstWord(VerbPhrase) + "<< >>";
            // getrandomFuturewillTimeExpression returns its phrase with a leading space rather
            // than a trailing one, so it follows the complement's trailing space.
            PositiveCases = PositiveCases + getTherest(VerbPhrase)
                    + getrandomFuturewillTimeExpression()
                    + "<<*Simple Future (-ceğim)";

        }

        // Build second statement
        String NegativeCases = PositiveCases;
        if (multi == 2) {
            // The negative shows the full and the contracted form together in one marked span,
            // "will not/won't".
            NegativeCases = ">>" + pronoun + "<<"
                    + " @@will not/won't "
                    + getFirstWord(VerbPhrase) + "<< >>";

            NegativeCases = NegativeCases + getTherest(VerbPhrase)
                    + getrandomFuturewillTimeExpression()
                    + "<<*Simple Future (-ceğim)";
        }
        // Build third statement
        String QuestionCases = NegativeCases;
        if (multi == 3) {
            // "Will" leads and the pronoun follows, lowercased unless it is "I".
            QuestionCases = "@@" + firstLetterUp("will") + "<< >>"
                    + toMyLower(pronoun) + "<< @@"
                    + getFirstWord(VerbPhrase) + "<< >>";

            QuestionCases = QuestionCases + getTherest(VerbPhrase)
                    + getrandomFuturewillTimeExpression()
                    + "?<<*Simple Future (-ceğim)";
        }
        // Null for a selector outside 1 to 3.
        return QuestionCases;
    }

    // This method output total possible answers for a future GOing to sentence.
    public static String getFuturegoingto(String pronoun, String VerbPhrase, int multi) {

        String PositiveCases = null;

        if (multi == 1) {
            // The going-to form reuses getav's present-continuous branch for am/is/are, then
            // "going to" and the base verb: "They" with "visit" reads "are" followed by "going to
            // visit".
            PositiveCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Present Continuous") + " going to "
                    + getFirstWord(VerbPhrase) + "<< >>";

            PositiveCases = PositiveCases + getTherest(VerbPhrase)
                    + getrandomFuturewillTimeExpression()
                    + "<<*Be going to + v1 (-ceğim)";

        }

        String NegativeCases = PositiveCases;

        if (multi == 2) {
            // "not" goes between the form of be and "going to".
            NegativeCases = ">>" + pronoun + "<< @@"
                    + getav(pronoun, "Present Continuous") + " not going to "
                    + getFirstWord(VerbPhrase) + "<< >>";

            NegativeCases = NegativeCases + getTherest(VerbPhrase)
                    + getrandomFuturewillTimeExpression()
                    + "<<*Simple Future (-meyeceğim)";

        }
        String QuestionCases = NegativeCases;
        if (multi == 3) {
            // am/is/are moves before the pronoun: "@@Is<< >>she<< @@going to visit<<".
            QuestionCases = "@@"
                    + firstLetterUp(getav(pronoun, "Present Continuous"))
                    + "<<" + " >>" + toMyLower(pronoun) + "<< @@going to "
                    + getFirstWord(VerbPhrase) + "<< >>";

            QuestionCases = QuestionCases + getTherest(VerbPhrase)
                    + getrandomFuturewillTimeExpression()
                    + "?<<*Going To Future (-ceğim)";
        }

        // Null for a selector outside 1 to 3; the three forms share the future time list used by
        // getFuturewill.
        return QuestionCases;
    }

    // This method output total possible answers for a future second sentence
    // which starts with Shall.
    public static String getFutureshall(String pronoun, String VerbPhrase) {

        // Builds only a positive sentence with "shall"; getRandomPattern calls it with "We" as the
        // subject.
        String PositiveCases = ">>" + pronoun + "<< @@shall "
                + getFirstWord(VerbPhrase) + "<< >>";

        PositiveCases = PositiveCases + getTherest(VerbPhrase)
                + getrandomFuturewillTimeExpression()
                + "<<*Simple Future (-ceğim)";
        return PositiveCases;
    }

    // This method output total possible answers for a past/unreal future
    // sentence which starts with Would.
    public static String getWould(String pronoun, String VerbPhrase) {

        String PositiveCases = ">>" + pronoun + "<< @@would "
                + getFirstWord(VerbPhrase) + "<< >>";

        PositiveCases = PositiveCases + getTherest(VerbPhrase)
                + getrandomWouldTimeExpression()
                + "<<*would + v1 ((eskiden) -ırdım)";
        return PositiveCases;
    }

    // This method output total possible answers for a past ability
    // sentence which starts with Could.
    public static String getCould(String pronoun, String VerbPhrase) {

        // "could" shares the would time list, so it pairs past ability with settings like "in
        // those days".
        String PositiveCases = ">>" + pronoun + "<< @@could "
                + getFirstWord(VerbPhrase) + "<< >>";

        PositiveCases = PositiveCases + getTherest(VerbPhrase)
                + getrandomWouldTimeExpression()
                + "<<*could + v1 (-ebiliyordu)";
        return PositiveCases;
    }

    // This method output total possible answers for a future continuous
    // sentence .
    public static String getFutureContinuous(String pronoun, String VerbPhrase, int multi) {

        // The -ing stem is computed once for all three forms.
        String readMe = solveINGproblem(getFirstWord(VerbPhrase));

        String PositiveCases = null;

        if (multi == 1) {
            // "will be" + stem + "ing": "sleep" gives "will be sleeping", since a word longer than
            // four letters is never doubled.
            PositiveCases = ">>" + pronoun + "<< @@will be "
                    + readMe + "ing<< >> ";

            PositiveCases = PositiveCases + getTherest(VerbPhrase)
                    + getrandomFutureContinuousTimeExpression()
                    + "<<*Future Continuous (-ceğim,-yor olacağım)";

        }

        // Second statement
        String NegativeCases = PositiveCases;
        if (multi == 2) {
            // The negative span holds both "will not be" and "won't be" side by side.
            NegativeCases = ">>" + pronoun + "<< @@will not be/won't be "
                    + readMe + "ing<< >> ";

            NegativeCases = NegativeCases + getTherest(VerbPhrase)
                    + getrandomFutureContinuousTimeExpression()
                    + "<<*Future Continuous (-ceğim,-yor olacağım)";

        }

        String QuestionCases = NegativeCases;
        if (multi == 3) {
            // Only "Will" moves before the pronoun, and "be" opens the verb span: "Will you be
            // sleeping".
            QuestionCases = "@@" + firstLetterUp("will") + "<<" + " >>"
                    + toMyLower(pronoun) + "<<@@ be " + readMe + "ing<< >> ";

            QuestionCases = QuestionCases + getTherest(VerbPhrase)
                    + getrandomFutureContinuousTimeExpression()
                    + "?<<*Future Continuous (-ceğim,-yor olacağım)";

        }
        // Null for a selector outside 1 to 3.
        return QuestionCases;
    }

    // This method output total possible answers for a future perfect continuous
    // sentence
    public static String getFuturePerfectContinuous(String pronoun,
                                                    String VerbPhrase, int multi) {

        // Stem from the first word; the complement is appended unchanged later.
        String readMe = solveINGproblem(getFirstWord(VerbPhrase));

        String PositiveCases = null;

        if (multi == 1) {
            // "will have been" + stem + "ing": "work" gives "will have been working", because its
            // second letter is a vowel and blocks doubling.
            PositiveCases = ">>" + pronoun + "<< @@will have been "
                    + readMe + "ing<< >> ";
            PositiveCases = PositiveCases + getTherest(VerbPhrase)
                    + getrandomFuturePerfectContinuousTimeExpression()
                    + "<<*Future Perfect Continuous (-süredir -yor olacağım)";

        }

        // This is the second statement
        String NegativeCases = PositiveCases;
        if (multi == 2) {
            // The negative shows "will not have been" and "won't have been" together.
            NegativeCases = ">>" + pronoun
                    + "<< @@will not have been/won't have been " + readMe
                    + "ing<< >> ";
            NegativeCases = NegativeCases + getTherest(VerbPhrase)
                    + getrandomFuturePerfectContinuousTimeExpression()
                    + "<<*Future Continuous (-süredir -yor olacağım)";

        }

        // third sentence
        String QuestionCases = NegativeCases;
        if (multi == 3) {
            // "Will" leads, and "have been" stays in the verb span after the pronoun.
            QuestionCases = "@@" + firstLetterUp("will") + "<<" + " >>"
                    + toMyLower(pronoun) + "<<@@ have been " + readMe
                    + "ing<< >> ";

            QuestionCases = QuestionCases + getTherest(VerbPhrase)
                    + getrandomFuturePerfectContinuousTimeExpression()
                    + "?<<*Future Continuous (-süredir -yor olacağım)";

        }
        // Null for a selector outside 1 to 3.
        return QuestionCases;
    }

    // This method output total possible answers for a future Perfect sentence
    public static String getFuturePerfect(String pronoun, String VerbPhrase, int multi) {

        // The verb is taken once and given its participle in each form.
        String readMe = getFirstWord(VerbPhrase);

        String PositiveCases = null;

        if (multi == 1) {
            // The participle comes from getPastForm index 2. "finish" is not in the irregular
            // table, so solveEDproblem sees "sh", gives "finishe", and "d" completes "will have
            // finished".
            PositiveCases = ">>" + pronoun + "<< @@will have "
                    + getPastForm(readMe, 2) + " << >>";

            PositiveCases = PositiveCases + getTherest(VerbPhrase)
                    + getrandomFuturePerfectTimeExpression()
                    + "<<*Future Perfect (-mış olacak)";

        }

        String NegativeCases = PositiveCases;
        if (multi == 2) {
            // The negative shows "will not have" and "won't have" together before the participle.
            NegativeCases = ">>" + pronoun
                    + "<< @@will not have/won't have "
                    + getPastForm(readMe, 2) + " << >> ";

            NegativeCases = NegativeCases + getTherest(VerbPhrase)
                    + getrandomFuturePerfectTimeExpression()
                    + "<<*Future Perfect (-mış olacak)";

        }
        String QuestionCases = NegativeCases;
        if (multi == 3) {
            // "Will" leads the question, with "have" and the participle after the pronoun.
            QuestionCases = "@@" + firstLetterUp("will") + "<<" + " >>"
                    + toMyLower(pronoun) + "<<@@ have "
                    + getPastForm(readMe, 2) + " << >> ";

            QuestionCases = QuestionCases + getTherest(VerbPhrase)
                    + getrandomFuturePerfectTimeExpression()
                    + "?<<*Future Perfect (-mış olacak)";

        }
        // Null for a selector outside 1 to 3.
        return QuestionCases;
    }

    // This polymoprphic tense based NLP machine, is using "multi" variable for
    // making 3 different results. 1 presents a positive sentence, 2 presents a
    // negative sentence, 3 presents a question sentence based on the inputdata
    public static String getPastSimple(String pronoun, String VerbPhrase, int multi) {

        // Only the reference is copied; each form takes the verb from it again.
        String readMe = VerbPhrase;
        // Positive form, used when multi is 1.
        String PositiveCases = null;

        if (multi == 1) {

            // The positive uses the simple past from getPastForm index 1: "go" gives "went", while
            // "walk" goes through solveEDproblem to "walke" and then "walked".
            PositiveCases = ">>" + pronoun + "<< @@"
                    + getPastForm(getFirstWord(readMe), 1) + "<<" + " >>";
            PositiveCases = PositiveCases + getTherest(VerbPhrase)
                    + getrandomPastSimpleTimeExpression()
                    + "<<*Past Simple (-dım, -ırdım)";

        }

        // Negative form, used when multi is 2.
        String NegativeCases = PositiveCases;
        if (multi == 2) {
            // After "did not/didn't" the verb stays in its base form: "walk", not "walked".
            NegativeCases = ">>" + pronoun + "<< @@did not/didn't "
                    + getFirstWord(readMe) + "<<" + " >>";

            NegativeCases = NegativeCases + getTherest(VerbPhrase)
                    + getrandomPastSimpleTimeExpression()
                    + "<<*Past Simple (-dım, -ırdım)";

        }
        // Question form, used when multi is 3; auxiliary and subject are inverted.
        String QuestionCases = NegativeCases;
        if (multi == 3) {

            // "Did" leads and the verb keeps its base form: "@@Did<< >>they<<@@ walk<<".
            QuestionCases = "@@" + firstLetterUp("did") + "<< >>"
                    + toMyLower(pronoun) + "<<@@ " + getFirstWord(readMe)
                    + "<<" + " >>";

            QuestionCases = QuestionCases + getTherest(VerbPhrase)
                    + getrandomPastSimpleTimeExpression()
                    + "?<<*Past Simple (-dım, -ırdım)";

        }
        // Null for a selector outside 1 to 3.
        return QuestionCases;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getContinuousModal(String pronoun, String Modal,
                                            String statement, String title) {

        // Modal carries a continuous phrase such as "must be", and the verb gets its -ing form:
        // "must be" and "cook dinner" give "must be cooking".
        String readMe = ">>" + pronoun + "<< @@" + Modal + " "
                + solveINGproblem(getFirstWord(statement)) + "ing<<"
                + " >>";

        // A fixed " now" replaces the random time expression, and the title is appended after the
        // closing "<<".
        readMe = readMe + getTherest(statement) + " now" + "<<" + title;
        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getContinuousPerfectModal(String pronoun,
                                                   String Modal, String statement, String title) {

        // Same construction as getContinuousModal, with a perfect-continuous modal such as "would
        // have been".
        String readMe = ">>" + pronoun + "<< @@" + Modal + " "
                + solveINGproblem(getFirstWord(statement)) + "ing<<"
                + " >>";

        // A fixed " all day" closes the span, as a duration to suit the perfect-continuous
        // meaning.
        readMe = readMe + getTherest(statement) + " all day" + "<<" + title;
        return readMe;
    }

    // Builds It + that + clause statements from the part before the first '*'.
    public static String getItThatClause(String pronoun,
                                         String statement, String title) {

        String[] strSlice;

        // Splits on a literal "*" so that only the text before the first asterisk is kept: "he is
        // rich*extra" gives "he is rich".
        strSlice = statement.split("\\*");

        // Starts as the whole statement, which is kept only if the split returns no tokens.
        String finalSubstring = statement;

        // Split returns no tokens only when the statement consists of asterisks alone. A statement
        // that starts with "*" gives an empty first token, so the clause becomes empty.
        if (strSlice.length > 0) {
            finalSubstring = strSlice[0].toString();
        }

        // The pronoun is marked with "@@" and the clause with ">>", the reverse of the tense
        // builders.
        String readMe = "@@" + pronoun + "<<" + " >>" + finalSubstring
                + "<<" + title;
        return readMe;
    }

    // This method could transform a statement into a possibitilty one.
    public static String getFuturePossibility(String pronoun, String Modal,
                                              String statement) {

        // The modal and the base verb share one "@@" span, as in "may come".
        String readMe = ">>" + pronoun + "<< @@" + Modal + " "
                + getFirstWord(statement) + "<<" + " >>";

        // A fixed " tomorrow" and a fixed possibility gloss are appended, so this method takes no
        // title.
        readMe = readMe + getTherest(statement) + " tomorrow"
                + "<<*Possibility ( belki ...)";
        return readMe;
    }

    // This method combines a subject, a modal and a statement,
    // transfers a string with correct parts in correct color and adds appropriate
    // english help partially.
    public static String getPresentModal(String pronoun, String Modal,
                                         String statement, String title) {

        // getFirstWord applied twice yields the same word, since the inner call already returns
        // text without spaces. The title is appended after the complement with no "<<" added here.
        String readMe = ">>" + pronoun + "<< @@" + Modal + " "
                + getFirstWord(getFirstWord(statement)) + "<<" + " >>";
        readMe = readMe + getTherest(statement) + title;
        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getType1(String pronoun, String Modal, String statement,
                                  String title) {


        // Same verb span as getPresentModal: modal plus base verb.
        String readMe = ">>" + pronoun + "<< @@" + Modal + " "
                + getFirstWord(getFirstWord(statement)) + "<<" + " >>";

        // A random first-conditional clause such as " if it is a fine day " follows the
        // complement, and the title comes right after it.
        readMe = readMe + getTherest(statement)
                + getrandomType1Subordinate() + title;
        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getType2(String pronoun, String Modal, String statement,
                                  String title) {

        String readMe = ">>" + pronoun + "<< @@" + Modal + " "
                + getFirstWord(getFirstWord(statement)) + "<<" + " >>";

        readMe = readMe + getTherest(statement)
                + getrandomType2Subordinate() + title;
        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getType3(String pronoun, String Modal, String statement,
                                  String title) {

        // Type 3 uses the participle, so "would have" and "go" give "would have gone", followed by
        // a clause such as " if we had seen them ".
        String readMe = ">>" + pronoun + "<< @@" + Modal + " "
                + getPastForm(getFirstWord(statement), 2) + "<<" + " >>";
        readMe = readMe + getTherest(statement)
                + getrandomType3Subordinate() + title;
        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getWishClausesPresent(String pronoun,
                                               String statement, String title) {

        // getCorrectSuffix turns "wish" into "wishes" for he, she and it, because solveSproblem
        // sees "sh" and adds "e" before the "s". The pronoun is then repeated, lowercased, inside
        // the clause: ">>He<< @@ wishes<< >>he could swim ...".
        String readMe = ">>" + pronoun + "<< @@ "
                + getCorrectSuffix(pronoun, "wish") + "<<" + " >>"
                + toMyLower(pronoun) + " could "
                + getFirstWord(statement) + " " + getTherest(statement)
                + "<<" + title;

        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getWishClausesCouldHave(String pronoun,
                                                 String statement, String title) {

        // Same frame as getWishClausesPresent, with "could have" plus the participle, as in "she
        // could have gone".
        String readMe = ">>" + pronoun + "<< @@ "
                + getCorrectSuffix(pronoun, "wish") + "<<" + " >>"
                + toMyLower(pronoun) + " could have "
                + getPastForm(getFirstWord(statement), 2) + " "
                + getTherest(statement) + "<<" + title;

        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getWishClausesPast(String pronoun, String statement,
                                            String title) {

        String readMe = ">>" + pronoun + "<< @@ "
                + getCorrectSuffix(pronoun, "wish") + "<<" + " >>"
                + toMyLower(pronoun) + " had "
                + getPastForm(getFirstWord(statement), 2) + " "
                + getTherest(statement) + "<<" + title;

        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getPerfectModal(String pronoun, String Modal,
                                         String statement, String title) {

        // The modal is followed by the participle, so "must have" and "eat" give "must have
        // eaten".
        String readMe = ">>" + pronoun + "<< @@" + Modal + " "
                + getPastForm(getFirstWord(statement), 2) + "<<" + " >>";

        readMe = readMe + getTherest(statement) + title;
        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getInfinitiveWithObject(String pronoun, String Modal,
                                                 String statement, String title) {

        // The verb is kept in its base form for the "to" infinitive below.
        String readMe = getFirstWord(statement);

        String PositiveCases = ">>" + pronoun + "<< >>"
                + getrandomPresentSimpleTimeExpression() + "<< @@" + Modal
                + "<< >>" + getrandomObject() + "<< @@to " + readMe
                + "<< >>" + getTherest(statement) + "<<" + title;

        return PositiveCases;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getBareInfinitive(String pronoun, String Modal,
                                           String statement, String title) {

        // The verb again keeps its base form, since no "to" is added here.
        String readMe = getFirstWord(statement);

        // Same layout as getInfinitiveWithObject without "to": "We" with "make" reads "We often
        // make them clean ...".
        String PositiveCases = ">>" + pronoun + "<< >>"
                + getrandomPresentSimpleTimeExpression() + "<< @@" + Modal
                + "<< >>" + getrandomObject() + "<< @@ " + readMe + "<< >>"
                + getTherest(statement) + "<<" + title;

        return PositiveCases;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getInfinitiveWithTo(String pronoun, String Modal,
                                             String statement, String title) {

        // Modal holds a verb that takes a to-infinitive, so "afford" and "buy a car" give
        // "@@afford to buy<<".
        String readMe = ">>" + pronoun + "<< @@" + Modal + " to "
                + getFirstWord(statement) + "<<" + " >>";

        readMe = readMe + getTherest(statement) + "<<" + title;
        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getInfinitiveGerund(String pronoun, String Modal,
                                             String statement, String title) {

        // The verb gets its -ing form after Modal, so "enjoy" and "swim" give "enjoy swimming".
        String readMe = ">>" + pronoun + "<< @@" + Modal + " "
                + solveINGproblem(getFirstWord(statement)) + "ing<<" + " >>";
        readMe = readMe + getTherest(statement) + "<<" + title;
        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getPerfectGerund(String pronoun, String Modal,
                                          String statement, String title) {

        // "having" plus the participle forms the perfect gerund: "denied having taken".
        String readMe = ">>" + pronoun + "<< @@" + Modal + " having "
                + getPastForm(getFirstWord(statement), 2) + "<<" + " >>";
        readMe = readMe + getTherest(statement) + "<<" + title;
        return readMe;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getReportedSpeech(String pronoun, String Modal,
                                           String statement, String title) {

        // The verb keeps its base form in the reported clause.
        String readMe = getFirstWord(statement);

        String PositiveCases = ">>" + pronoun + "<< @@" + Modal + "<<"
                + " >> that " + toMyLower(pronoun) + " " + readMe + " "
                + getTherest(statement) + "<<" + title;

        return PositiveCases;
    }

    // This method transfers a string with correct parts in correct color and
    // adds appropriate english help partially.
    public static String getAlthoughLike(String pronoun, String statement,
                                         String title) {

        String[] strSlice;

        // As in getItThatClause, only the text before the first "*" is used as the subordinate
        // clause.
        strSlice = statement.split("\\*");

        String finalSubstring = statement;

        if (strSlice.length > 0) {
            finalSubstring = strSlice[0].toString();
        }

        // A comma ends the subordinate span, and a random main clause follows in its own ">>"
        // span.
        String readMe = "@@" + pronoun + "<<" + " >>" + finalSubstring
                + ",<<" + " >>" + getAlthoughLikeMainClause() + "<<"
                + title;
        return readMe;
    }

    private static String getAlthoughLikeMainClause() {

        // A new Random is created on each call; nothing is kept between calls.
        Random rand = new Random();

        // Four main clauses, indexed 0 to 3.
        String mainClauses[] = { "he loves living alone", "he wants to be a doctor",
                "she told him everything", "they had a nice chat" };
        int randInt = 0;

        // nextInt(length) returns 0 up to length minus 1, so the index always falls inside the
        // array.
        randInt = rand.nextInt(mainClauses.length);

        // Spaces on both sides keep the clause apart from the markers around it.
        return " " + mainClauses[randInt] + " ";

    }

    private static String getrandomType1Subordinate() {

        Random rand = new Random();

        // Eight first-conditional clauses with a present verb, indexed 0 to 7.
        String subordinates[] = { "if they come early", "if it is a fine day",
                "if he helps me", "if she cries", "if the car breaks down",
                "if he cleans my car", "if they call",
                "if his sister watches her favorite soap opera" };
        int randInt = 0;

        randInt = rand.nextInt(subordinates.length);

        // Surrounded by spaces, so the clause sits between the complement and the title.
        return " " + subordinates[randInt] + " ";

    }

    private static String getrandomType2Subordinate() {

        Random rand = new Random();

        // Eighteen second-conditional clauses, each with a past or "were" form.
        String subordinates[] = { "if I had time", "if I had a car",
                "if I were him", "if it snowed", "if I didn't go to her party",
                "if you took more exercise", "if it stopped raining",
                "if war broke out", "if they were here", "if he were younger",
                "if he told me the truth", "if the boys came on time",
                "if the cat ate the meat", "if I were a very rich man",
                "if she missed the bus", "if days were shorter",
                "if somebody asked you for money", "if there was peace in the world" };
        int randInt = 0;

        randInt = rand.nextInt(subordinates.length);

        return " " + subordinates[randInt] + " ";

    }

    private static String getrandomType3Subordinate() {

        Random rand = new Random();

        // Thirteen third-conditional clauses built on "had" plus a participle.
        String subordinates[] = { "if we had seen them",
                "if they hadn't had an argument",
                "if you had arrived earlier",
                "if Ali hadn't broken his leg",
                "if they had paid a visit",
                "if worker had had lunch on time",
                "if I had lost my mind", "if he hadn't seen a ghost",
                "if she had been punished",
                "if he hadn't been driving fast",
                "if my father had given me some money",
                "if she had missed the bus", "if only they had let us know" };
        int randInt = 0;

        randInt = rand.nextInt(subordinates.length);

        return " " + subordinates[randInt] + " ";

    }

    private static String getrandomObject() {

        Random rand = new Random();

        // Eighteen objects, placed between the main verb and the infinitive by the object
        // patterns.
        String Things[] = { "him", "her", "them", "the teacher", "Ayşe", "Ali",
                "Merve", "Betül", "Murat", "Mustafa", "my brother", "the boys",
                "the girls", "everybody", "people", "the students",
                "the President", "my boss" };
        int randInt = 0;

        randInt = rand.nextInt(Things.length);

        // Spaces on both sides keep the object apart from the markers around it.
        return " " + Things[randInt] + " ";

    }

    // This is the method that chooses a reporting verb in random.
    public static String getRandomReportingVerb() {

        Random rand = new Random();

        // Four reporting verbs; "said" stands alone, while the others carry their own object.
        String reporters[] = { "said", "told me", "told us", "told her" };
        int randInt = 0;

        randInt = rand.nextInt(reporters.length);

        // Only a trailing space is added, so a caller puts the next word directly after it.
        return reporters[randInt] + " ";

    }

    private static String getrandomPresentContinuousTimeExpression() {

        Random rand = new Random();

        // Four present settings, returned with a trailing space so the gloss marker follows
        // directly.
        String time[] = { "now", "at the moment", "at present", "these days" };
        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return time[randInt] + " ";

    }

    private static String getCriticismTimeExpression() {

        Random rand = new Random();

        // Adverbs of repetition used only by the criticism builders, placed before the -ing verb.
        String time[] = { "always", "constantly", "forever" };
        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return time[randInt] + " ";

    }

    private static String getrandomPastContinuousTimeExpression() {

        Random rand = new Random();

        // Twenty past settings, most of them clauses with "when", "while" or "as".
        String time[] = { "at that time", "when they arrived",
                "this time yesterday", "while he was sleeping",
                "while it was raining", "as the wind was blowing",
                "when they returned", "while the baby was crying",
                "when the sun was setting", "when she broke her leg",
                "when the phone rang", "at 8 o'clock yesterday",
                "during the journey", "when I was driving to work",
                "as I watched the mountains", "while we were having a chat",
                "just as I was preparing to leave",
                "as they sat under the tree having a picnic",
                "as the sun rose", "as they were walking down the street" };

        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return time[randInt] + " ";

    }

    private static String getrandomPresentPerfectContinuousTimeExpression() {

        Random rand = new Random();

        // Nine durations built with "for" or "since".
        String time[] = { "for years", "for ages", "for two hours",
                "for a long time", "for 10 minutes", "since last year",
                "since they left", "since he was born", "ever since" };
        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return time[randInt] + " ";

    }

    private static String getrandomPastPerfectContinuousTimeExpression() {

        Random rand = new Random();

        // Four durations, each tied to a later past event.
        String time[] = { "for two hours when they arrived",
                "for 3 hours when she left", "for a long time when the phone rang",
                "several hours by 10 a.m yesterday" };

        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return time[randInt] + " ";

    }

    private static String getrandomFuturewillTimeExpression() {

        Random rand = new Random();

        // Future expressions mixing plain times with "if", "when", "before" and "as soon as"
        // clauses.
        String time[] = { "at seven o'clock", "next week", "tomorrow",
                "next week", "next year", "next month", "at the weekend",
                "next Saturday", "next Wednesday", "on Monday",
                "if it doesn't rain", "if she comes on time",
                "if he tells the truth", "if she tells a lie", "if it is true",
                "if I can understand", "if birds fly south", "as soon as possible",
                "as soon as my brother opens the door", "when I'm finished",
                "before they leave", "as soon as the moon rises",
                "when the guests arrive", "after the game is played",
                "before I have supper", "when she has picked the apples" };

        int randInt = 0;

        randInt = rand.nextInt(time.length);

        // Unlike most pickers this one puts the space before the phrase, not after it.
        return " " + time[randInt];

    }

    private static String getrandomWouldTimeExpression() {

        Random rand = new Random();

        // Four past-habit settings shared by getWould and getCould, returned with a leading space.
        String time[] = { "in those days", "when I was a child",
                "during my childhood", "when I was only 3 years old" };
        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return " " + time[randInt];

    }

    private static String getrandomFutureContinuousTimeExpression() {

        Random rand = new Random();

        // Five future points, returned with a trailing space.
        String time[] = { "this time tomorrow", "this time next week",
                "tomorrow", "next Saturday", "on Monday" };
        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return time[randInt] + " ";

    }

    private static String getrandomFuturePerfectContinuousTimeExpression() {

        Random rand = new Random();

        // Two durations with a "by the time" clause.
        String time[] = { "for 4 hours by the time he leaves",
                "for 2 days by the time he goes to sleep" };

        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return time[randInt] + " ";

    }

    private static String getrandomPastSimpleTimeExpression() {

        Random rand = new Random();

        // Eighteen past-time expressions, returned with a space on both sides.
        String time[] = { "yesterday", "then", "last night", "last week",
                "two week ago", "three hours ago", "while she was riding her bike",
                "after that", "when the garbage collector came",
                "in the second century", "two days ago", "two years ago",
                "when I moved to İstanbul", "after she died",
                "before this happened", "when he arrived", "later",
                "while the bell was ringing" };

        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return " " + time[randInt] + " ";

    }

    private static String getrandomFuturePerfectTimeExpression() {

        Random rand = new Random();

        // Five "by" or "before" deadlines for the future perfect, spaced on both sides.
        String time[] = { "by then", "by Tuesday", "by the time you return",
                "before the meeting", "by the time he starts" };

        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return " " + time[randInt] + " ";

    }

    private static String getrandomPastPerfectTimeExpression() {

        Random rand = new Random();

        // Twelve past-perfect expressions, most of them "by" deadlines.
        String time[] = { "before", "before they arrived", "when I got home",
                "by the time the film started", "by the time he found a job",
                "by the time the sun rose", "by the end of the year",
                "by then", "by that time", "by the time the rain stopped",
                "by the end of the month", "many times before" };

        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return " " + time[randInt] + " ";

    }

    private static String getrandomPresentPerfectTimeExpression() {

        Random rand = new Random();

        // Three adverbs placed between have/has and the participle rather than at the end.
        String time[] = { "just", "already", "never" };

        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return " " + time[randInt] + " ";

    }

    private static String getrandomPresentSimpleTimeExpression() {

        Random rand = new Random();

        // Eight frequency adverbs placed before the verb by getPresentSimple and the object
        // patterns.
        String time[] = { "rarely", "always", "often", "sometimes", "usually",
                "frequently", "hardly ever", "never" };
        int randInt = 0;

        randInt = rand.nextInt(time.length);

        return time[randInt] + " ";

    }

    // This method based on multi-tense system obtains the correct past form
    // based on a fixed list
    public static String getPastForm(String VerbPhrase, int multi) {

        String strSlice[];

        // Irregular verbs as base*past*past participle; others get the regular ending.

        String Verbs[] = { "awake*awoke*awoken", "be*was,were*been",
                "beat*beat*beaten", "become*became*become", "begin*began*begun",
                "bend*bent*bent", "bet*bet*bet", "bid*bid*bid",
                "bite*bit*bitten", "blow*blew*blown", "break*broke*broken",
                "bring*brought*brought", "broadcast*broadcast*broadcast",
                "build*built*built", "burst*burst*burst",
                "burn*burned/burnt*burned/burnt", "buy*bought*bought",
                "catch*caught*caught", "choose*chose*chosen", "come*came*come",
                "cost*cost*cost", "creep*crept*crept", "cut*cut*cut",
                "deal*dealt*dealt", "dig*dug*dug", "do*did*done",
                "draw*drew*drawn", "dream*dreamed/dreamt*dreamed/dreamt",
                "drive*drove*driven", "drink*drank*drunk", "eat*ate*eaten",
                "fall*fell*fallen", "feed*fed*fed", "feel*felt*felt",
                "fight*fought*fought", "find*found*found", "flee*fled*fled",
                "fly*flew*flown", "forbid*forbade*forbidden",
                "forget*forgot*forgotten", "forgive*forgave*forgiven",
                "freeze*froze*frozen", "get*got*gotten", "give*gave*given",
                "go*went*gone", "grow*grew*grown", "hang*hung*hung",
                "have*had*had", "hear*heard*heard", "hide*hid*hidden",
                "hit*hit*hit", "hold*held*held", "hurt*hurt*hurt",
                "keep*kept*kept", "know*knew*known", "lay*laid*laid",
                "lead*led*led", "learn*learned/learnt*learned/learnt",
                "leave*left*left", "lend*lent*lent", "let*let*let",
                "lie*lay*lain", "lose*lost*lost", "make*made*made", "mean*meant*meant",
                "meet*met*met", "pay*paid*paid", "put*put*put", "read*read*read",
                "ride*rode*ridden", "ring*rang*rung", "rise*rose*risen",
                "run*ran*run", "say*said*said", "see*saw*seen", "sell*sold*sold",
                "send*sent*sent", "show*showed*showed/shown", "shut*shut*shut",
                "sing*sang*sung", "sit*sat*sat", "set*set*set", "sleep*slept*slept",
                "speak*spoke*spoken", "spend*spent*spent", "stand*stood*stood",
                "swim*swam*swum", "take*took*taken", "teach*taught*taught",
                "tear*tore*torn", "tell*told*told", "think*thought*thought",
                "throw*threw*thrown", "understand*understood*understood",
                "wake*woke*woken", "wear*wore*worn", "win*won*won",
                "write*wrote*written", };

        // VerbPhrase must be a single word; callers pass the output of getFirstWord.
        String readMe = VerbPhrase;

        // Linear scan through the table; the first entry whose base form matches wins.
        for (int i = 0; i < Verbs.length; i++) {

            // Each entry splits into base, past and participle at indices 0, 1 and 2. Variant
            // spellings come back joined, such as "burned/burnt", and "be" with index 1 gives
            // "was,were".
            strSlice = Verbs[i].split("\\*");

            // The comparison ignores case, so "Go" and "go" both find the irregular entry.
            if (readMe.equalsIgnoreCase(strSlice[0].toString())) {
                // multi picks the column: for "go", 1 gives "went" and 2 gives "gone".
                return strSlice[multi].toString();
            }

        }

        // Regular verbs get the same form for both columns: solveEDproblem returns a stem ending
        // in "e" and "d" completes it. "plan" gives "planne" and then "planned", and "like" stays
        // "like" and becomes "liked".
        return solveEDproblem(readMe) + "d";

    }

    // Returns false for stative verbs that are not used in -ing forms.
    public static boolean isIngOk(String readMe) {

        // Stative forms, including "am", "is" and "are". Each must match a whole word ignoring
        // case, so "loves" is not caught even though "love" is listed.
        String Verbs[] = { "exist", "am", "is", "are", "know", "believe", "cost", "depend", "contain", "matter", "suppose", "include", "want", "like", "love", "hate", "understand", };

        for (int i = 0; i < Verbs.length; i++) {

            if (readMe.equalsIgnoreCase(Verbs[i])) {
                return false;
            }

        }

        // Any word not in the list, the empty string included, counts as usable with -ing.
        return true;
    }

    // Returns the stem to which "ing" is appended.
    public static String solveINGproblem(String readMe) {

        String result = "";

        // Empty input returns "" before any letters are indexed; this check runs before trimming.
        if (readMe.equals("")) {
            return result;
        }

        // Letters come from the trimmed word, so the indexes below count back from the last real
        // letter. The checks read index length-2, so the word needs at least two letters.
        char[] letters = readMe.trim().toCharArray();

        readMe = readMe.trim();

        // Fixed stems for verbs the general rules would misspell: "die", "lie" and "tie" turn "ie"
        // into "y" (dying, lying, tying), "sue" drops its "e", and "rue" keeps it.
        if (readMe.equalsIgnoreCase("use")) {
            return "us";
        }
        if (readMe.equalsIgnoreCase("vye")) {
            return "vy";
        }
        if (readMe.equalsIgnoreCase("die")) {
            return "dy";
        }
        if (readMe.equalsIgnoreCase("lie")) {
            return "ly";
        } else if (readMe.equalsIgnoreCase("tie")) {
            return "ty";
        } else if (readMe.equalsIgnoreCase("rue")) {
            return "rue";
        } else if (readMe.equalsIgnoreCase("sue")) {
            return "su";
        } else if (readMe.equalsIgnoreCase("be")
                || readMe.toLowerCase().endsWith("ee")) {
            // "be" and words ending in "ee" keep their final e: "see" gives "seeing" and "agree"
            // gives "agreeing".
            return readMe;
        } else

        // If last one is e, drop it
            if (letters[letters.length - 1] == 'e') {
                // A final e is dropped before "ing": "make" gives "mak", then "making".
                return readMe.substring(0, readMe.length() - 1);
            } else

            // vowel + y stays unchanged
            if (isVowel(letters[letters.length - 2])
                    && letters[letters.length - 1] == 'y') {
                // A vowel followed by y is kept: "play" gives "playing". A consonant followed by y
                // fails the doubling test and also returns unchanged, so "cry" gives "crying".
                return readMe;

            } else

            // short consonant-vowel-consonant words double the last letter (run -> runn)
            if (readMe.length() == 3 || readMe.length() == 4) {
                // Only three- and four-letter words starting with a consonant are doubled, never
                // after w or x, and a four-letter word is judged on its last three letters: "run"
                // becomes "runn" + "ing" = "running", "stop" becomes "stopping". Longer words reach
                // the end unchanged: "visit" gives "visiting".
                if (isVowel(letters[0]) == false
                        && isVowel(letters[letters.length - 3]) == false
                        && isVowel(letters[letters.length - 2])
                        && isVowel(letters[letters.length - 1]) == false
                        && letters[letters.length - 1] != 'w'
                        && letters[letters.length - 1] != 'x') {
                    // Appends the last letter again, so the caller's "ing" follows a doubled
                    // consonant.
                    return readMe + readMe.charAt(readMe.length() - 1);
                }
            }

        if (readMe.length() > 4) {
            if (isVowel(letters[letters.length - 4]) == false
                    && isVowel(letters[letters.length - 3]) == false
                    && isVowel(letters[letters.length - 2])
                    && isVowel(letters[letters.length - 1]) == false) {

            }
        }

        // all other words are returned unchanged
        return readMe;
    }

    // Returns the stem to which "d" is appended to form the regular past.
    // Some regular verbs follow special spelling rules.
    public static String solveEDproblem(String readMe) {

        char[] letters;
        String result = "";

        // Empty input returns "", so getPastForm would return just "d".
        if (readMe.equals("")) {
            return result;
        }

        // Letters come from the trimmed word; the rules below read back to index length-3, as the
        // existing note on the doubling rule says.
        letters = readMe.trim().toCharArray();

        readMe = readMe.trim();

        // A final e is kept as it is, since the caller adds only "d": "like" becomes "liked". The
        // substring covers the whole length, so the text is unchanged.
        if (letters[letters.length - 1] == 'e') {
            return readMe.substring(0, readMe.length());
        }

        // A vowel followed by y takes "e": "play" gives "playe", then "played".
        if (isVowel(letters[letters.length - 2])
                && letters[letters.length - 1] == 'y') {
            return readMe + "e";

        }

        // An sh or ch ending takes "e": "wash" gives "washe", then "washed".
        if (letters[letters.length - 2] == 's'
                || letters[letters.length - 2] == 'c') {

            if (letters[letters.length - 1] == 'h') {

                return readMe + "e";
            }

        }

        if (letters[letters.length - 1] == 'y') {

            // A consonant followed by y becomes "ie": "try" gives "trie" and "study" gives
            // "studie", then "tried" and "studied".
            return readMe.substring(0, readMe.length() - 1) + "ie";
        }

        // one-syllable consonant-vowel-consonant ending: double the last letter
        if (isVowel(letters[letters.length - 3]) == false
                && isVowel(letters[letters.length - 2])
                && isVowel(letters[letters.length - 1]) == false) {
            // A consonant-vowel-consonant ending of a one-syllable word doubles the last letter
            // before "ed": "stop" becomes "stoppe" + "d" = "stopped". Longer words, and endings in
            // w or x, only take "e": "visit" gives "visited", "fix" gives "fixed". This check reads
            // three letters back, so a word shorter than three letters must already have been
            // settled by the e or y rules.
            if (readMe.substring(0, readMe.length() - 2).matches(".*[aeiou].*")
                    || letters[letters.length - 1] == 'w'
                    || letters[letters.length - 1] == 'x') {
                // "open" reaches here because "op" contains a vowel, so it gives "opene" and then
                // "opened", with no doubled n.
                return readMe + "e";
            }
            return readMe + readMe.charAt(readMe.length() - 1)
                    + "e";
        }

        if (readMe.length() == 3 || readMe.length() == 4) {
            if (isVowel(letters[letters.length - 3]) == false
                    && isVowel(letters[letters.length - 2]) == true
                    && isVowel(letters[letters.length - 1]) == false) {
                return readMe + readMe.charAt(readMe.length() - 1);
            }
        }

        if (readMe.length() > 4) {
            if (isVowel(letters[letters.length - 4]) == false
                    && isVowel(letters[letters.length - 3]) == false
                    && isVowel(letters[letters.length - 2])
                    && isVowel(letters[letters.length - 1]) == false) {
                return readMe;
            }
        }

        // Any other ending takes "e" so the caller's "d" makes "ed": "jump" gives "jumpe" and
        // "help" gives "helpe", then "jumped" and "helped".
        return readMe + "e";
    }

    // Prepares a verb for the third person "s" ending
    // (try -> trie, watch -> watche, fix -> fixe).
    public static String solveSproblem(String readMe) {

        char[] letters;
        String result = "";

        // Empty input returns "", so getCorrectSuffix would produce just "s".
        if (readMe.equals("")) {
            return result;
        }

        // As in the other spelling helpers, index length-2 is read, so the word needs at least two
        // letters after trimming.
        letters = readMe.trim().toCharArray();

        readMe = readMe.trim();

        // vowel + y stays unchanged, consonant + y becomes ie
        if (isVowel(letters[letters.length - 2])
                && letters[letters.length - 1] == 'y') {
            // A vowel followed by y keeps the y: "play" gives "plays".
            return readMe;
        } else if (isVowel(letters[letters.length - 2]) == false
                && letters[letters.length - 1] == 'y') {
            // A consonant followed by y becomes "ie": "cry" gives "crie", then "cries".
            return readMe.substring(0, readMe.length() - 1) + "ie";

        } else if (readMe.equalsIgnoreCase("vye")) {
            return "vie";
        } else

        // if correct last form is sh or ch return it with +e
        if (letters[letters.length - 2] == 's'
                || letters[letters.length - 2] == 'c') {

            if (letters[letters.length - 1] == 'h') {

                // An sh or ch ending takes "e": "push" gives "pushe", then "pushes".
                return readMe + "e";
            }

        }

        // if correct last form is x, s, z or a single o return it with +e
        if (letters[letters.length - 1] == 'x'
                || letters[letters.length - 1] == 's'
                || letters[letters.length - 1] == 'z'
                || (letters[letters.length - 1] == 'o'
                        && letters[letters.length - 2] != 'o')) {

            // An x, s or z ending, or an o not after another o, takes "e": "go" gives "goes" and
            // "kiss" gives "kisses", while "coo" is left for "coos".
            return readMe + "e";

        } else {

            // Every other verb is returned as it is and simply takes "s": "read" gives "reads".
            return readMe;
        }

    }

    public static boolean isVowel(char charItem) {
        // Only lowercase a, e, i, o and u count as vowels. The letter y and any uppercase letter
        // are treated as consonants by every rule that calls this.
        char[] vowels = { 'a', 'e', 'i', 'o', 'u' };
        for (int i = 0; i < vowels.length; i++) {
            if (vowels[i] == charItem) {
                return true;
            }
        }
        return false;
    }

    // Checks whether a word is in a fixed list of verbs.
    public static boolean checkVerb(String readMe) {

        // Several hundred verbs, each compared as a whole word.
        String Verbs[] = { "vex", "repeat", "sip", "abandon", "abate",
                "abbreviate", "abdicate", "abduct", "abhor", "abjure",
                "abnegate", "abolish", "abominate", "abort", "abound", "abrade",
                "abridge", "absolve", "absorb", "abstract", "abuse", "accede",
                "accelerate", "accentuate", "accept", "acclaim", "acclimate",
                "accommodate", "accompany", "accord", "accost", "accredit",
                "accumulate", "accuse", "accustom", "ache", "achieve",
                "acknowledge", "acquire", "acquit", "act", "activate", "adapt",
                "add", "address", "adduce", "adhere", "adjoin", "adjourn",
                "adjudge", "adjust", "administer", "admire", "admit", "adopt",
                "adore", "adorn", "adulterate", "advance", "advert",
                "advertise", "advice", "advise", "advocate", "affect",
                "affiance", "affiliate", "affirm", "affix", "afflict", "afford",
                "affront", "age", "agglomerate", "aggravate", "agree", "aid",
                "aim", "air", "alarm", "alert", "alienate", "align", "allay",
                "alleviate", "allow", "alloy", "allure", "ally", "alter",
                "alternate", "amaze", "amble", "amend", "amortize", "amplify",
                "amputate", "amuse", "analyze", "anchor", "anger", "angle",
                "animate", "anneal", "annex", "annihilate", "annotate",
                "announce", "annoy", "annul", "annunciate", "anoint", "answer",
                "anticipate", "antiquate", "apocopate", "apologize",
                "apostatize", "appeal", "appear", "appease", "append",
                "applaud", "apply", "appoint", "appraise", "appreciate",
                "apprehend", "approach", "appropriate", "approve",
                "approximate", "arrest", "arrive", "ask", "assassinate",
                "attack", "avoid", "abide", "agnize", "arbitrate", "arch",
                "archive", "argue", "arise", "arm", "arrange", "articulate",
                "ascend", "ascertain", "asphyxiate", "aspirate", "aspire",
                "assail", "assault", "assemble", "assert", "assess", "assign",
                "assimilate", "assist", "associate", "assuage", "assume",
                "assure", "astonish", "astound", "atomize", "attach", "attain",
                "attempt", "attend", "attest", "attire", "attract", "auction",
                "audit", "augment", "auscultate", "authorize", "avert", "await",
                "awake", "awaken", "award", "back", "backslide", "bait", "bake",
                "balance", "bale", "ballast", "ban", "bandage", "bang",
                "baptize", "bar", "bark", "barricade", "barter", "base",
                "baste", "bat", "bath", "bathe", "batter", "battle", "be",
                "beach", "bear", "beat", "beckon", "become", "befall", "beg",
                "begin", "behave", "behead", "behold", "belch", "belie",
                "believe", "bellow", "belong", "bend", "benefit", "bequeath",
                "beset", "besiege", "bestow", "bet", "betray", "betroth",
                "bevel", "beware", "bewitch", "bid", "bind", "bisect", "bite",
                "blacken", "blackmail", "blame", "blaspheme", "blaze", "blazon",
                "bleach", "bleat", "bleed", "bless", "blind", "blink",
                "blister", "block", "blossom", "blow", "bluff", "blunder",
                "blunt", "blur", "board", "boast", "boil", "bolster", "bomb",
                "bond", "bone", "book", "boom", "border", "bore", "borrow",
                "bother", "bottle", "bounce", "bow", "box", "boycott", "brag",
                "braid", "braise", "branch", "brandish", "brawl", "bray",
                "braze", "bread", "break", "breathe", "breed", "brew", "bribe",
                "brick", "brief", "brighten", "bring", "broach", "broadcast",
                "broil", "bronze", "brood", "brown", "browse", "bruise",
                "brush", "bubble", "bud", "build", "bully", "bump", "burden",
                "burn", "burst", "bury", "bustle", "butcher", "butt", "button",
                "buy", "buzz", "boost", "bowl", "brake", "budge", "cackle",
                "cadge", "cage", "calculate", "calibrate", "call", "calm",
                "camp", "can", "cancel", "canoe", "capitulate", "capsize",
                "captivate", "capture", "card", "care", "careen", "caress",
                "caricature", "carpet", "carry", "cart", "carve", "cast",
                "castrate", "catch", "categorize", "cause", "cauterize", "caw",
                "cease", "cede", "celebrate", "cement", "censure", "center",
                "certify", "chafe", "chagrin", "chain", "challenge", "chamfer",
                "change", "channel", "characterize", "charge", "charm", "chase",
                "chat", "cheat", "check", "cheep", "cheer", "chew", "chide",
                "chill", "chirp", "chisel", "chlorinate", "choke", "choose",
                "chop", "churn", "circle", "circulate", "circumscribe", "cite",
                "claim", "clap", "clarify", "clash", "classify", "clatter",
                "clean", "cleanse", "clear", "climb", "clink", "clip", "cloak",
                "clog", "clone", "close", "clot", "clothe", "cloud", "cluck",
                "clutch", "coach", "coagulate", "coat", "coerce", "coexist",
                "coffin", "coin", "coincide", "collapse", "collate", "collect",
                "collide", "colonize", "color", "comb", "combat", "combine",
                "come", "comfort", "command", "commemorate", "commence",
                "comment", "commission", "commit", "communicate", "compare",
                "complain", "comprehend", "concentrate", "condemn", "consider",
                "contain", "continue", "convert", "convince", "cook", "correct",
                "cost", "cough", "count", "cover", "crawl", "cry", "curse",
                "cut", "charter", "click", "cling", "cohere", "commute",
                "compel", "compensate", "compete", "compile", "complete",
                "complicate", "comply", "compose", "compost", "compress",
                "compromise", "compute", "conceal", "concede", "conceive",
                "concern", "conciliate", "conclude", "concrete", "condense",
                "condition", "conduct", "confess", "configure", "confine",
                "confirm", "confiscate", "congratulate", "conjecture",
                "conjugate", "conjure", "connect", "conquer", "consecrate",
                "consent", "conserve", "consign", "consist", "console",
                "consolidate", "conspire", "constitute", "construct", "consult",
                "consume", "contact", "contaminate", "contemplate", "contend",
                "contest", "contract", "contradict", "contrast", "contravene",
                "contribute", "control", "controvert", "convene", "converge",
                "converse", "convey", "convict", "convoy", "convulse", "coo",
                "cool", "cooperate", "cope", "copulate", "copy", "corner",
                "correspond", "corroborate", "corrupt", "counteract",
                "counterbalance", "counterfeit", "countermand", "countersink",
                "couple", "court", "covet", "crack", "crackle", "cradle", "cram",
                "crash", "creak", "crease", "create", "creep", "cripple",
                "criticise", "criticize", "croak", "crochet", "cross",
                "crossbreed", "crouch", "crow", "crown", "crucify", "crumble",
                "crunch", "crush", "cuddle", "cull", "culminate", "cultivate",
                "curb", "curdle", "cure", "curl", "curtail", "curve", "cushion",
                "cycle", "dam", "damage", "damn", "dampen", "dance", "dare",
                "darken", "darn", "dash", "date", "daub", "dawn", "dazzle",
                "deaden", "deafen", "deal", "debar", "debase", "debate",
                "debit", "decant", "decapitate", "decay", "deceive", "decide",
                "decipher", "declaim", "declare", "decline", "decode",
                "decompose", "decorate", "decrease", "decree", "decrypt",
                "dedicate", "deduce", "deduct", "deepen", "defame", "defeat",
                "defecate", "defect", "defend", "defer", "defile", "define",
                "deflate", "deform", "defraud", "defrost", "defuse", "defy",
                "degenerate", "degrade", "dehort", "dehumanize", "dehydrate",
                "delay", "delete", "deliberate", "delight", "delimit",
                "delineate", "deliver", "demand", "democratize", "demolish",
                "demonize", "demonstrate", "denaturalize", "denigrate", "denote",
                "denounce", "deny", "depart", "depend", "depict", "deplore",
                "depopulate", "deport", "depose", "deposit", "depreciate",
                "depress", "deprive", "derail", "derive", "descend", "describe",
                "desecrate", "desert", "deserve", "design", "designate",
                "desire", "desist", "despair", "despise", "destroy", "detach",
                "detail", "detain", "detect", "determine", "detest", "detonate",
                "devastate", "develop", "deviate", "devise", "devour", "dew",
                "diagnose", "dictate", "die", "differ", "differentiate",
                "diffuse", "dig", "digest", "dilate", "disappoint", "discard",
                "discover", "discuss", "do", "doubt", "draw", "dream", "dress",
                "drink", "drive", "drown", "dry", "dab", "dilute", "dim",
                "diminish", "dine", "dip", "direct", "disable", "disagree",
                "disappear", "disarm", "disburse", "discern", "discharge",
                "discipline", "disconnect", "discontinue", "discount",
                "discourage", "discredit", "disdain", "disembody", "disembowel",
                "disenchant", "disfavor", "disfigure", "disguise", "disgust",
                "dishearten", "dishonor", "disillusion", "disinfect",
                "disintegrate", "dislodge", "dismantle", "dismiss", "dismount",
                "disobey", "dispatch", "dispense", "disperse", "displace",
                "display", "dispose", "disprove", "dispute", "disqualify",
                "disregard", "dissect", "dissemble", "disseminate", "dissent",
                "dissipate", "dissociate", "dissolve", "dissuade", "distil",
                "distill", "distinguish", "distort", "distract", "distrain",
                "distribute", "distrust", "disturb", "dive", "diversify",
                "divert", "divide", "divorce", "dock", "document", "dodge",
                "domesticate", "dominate", "don", "donate", "dot", "double",
                "download", "doze", "draft", "drag", "drain", "dramatize",
                "drape", "drench", "dribble", "drift", "drill", "drip", "drivel",
                "drizzle", "drone", "drool", "drop", "drug", "drum", "dull",
                "dump", "dust", "dwell", "dye", "earn", "earth", "ease", "eat",
                "eavesdrop", "echo", "eclipse", "economize", "edge", "edit",
                "educate", "educe", "ejaculate", "eject", "elaborate", "elapse",
                "elect", "elevate", "eliminate", "elucidate", "email",
                "emancipate", "embalm", "embarrass", "embed", "embellish",
                "embezzle", "embitter", "embody", "emboss", "embrace",
                "embroider", "emerge", "emigrate", "emit", "emphasize",
                "employ", "empower", "empty", "emulate", "emulsify", "enable",
                "enamel", "enchant", "enclose", "encode", "encompass",
                "encourage", "end", "endeavor", "endorse", "endow", "endure",
                "enervate", "enforce", "engage", "engender", "engulf", "enhance",
                "enjoy", "enlarge", "enlist", "enliven", "ennoble", "enrage",
                "enrich", "enroll", "enslave", "ensure", "entail", "entangle",
                "enter", "entertain", "entitle", "entrap", "entrench",
                "entrust", "enumerate", "enunciate", "envy", "equal", "equip",
                "eradicate", "erase", "erect", "erode", "escalate", "escape",
                "escort", "establish", "esteem", "estimate", "estrange",
                "evacuate", "evade", "evaluate", "evaporate", "eventuate",
                "evict", "eviscerate", "evolve", "exacerbate", "exact",
                "exaggerate", "exalt", "examine", "exasperate", "excavate",
                "exceed", "except", "exchange", "excite", "exclaim", "exclude",
                "excommunicate", "excrete", "excuse", "execute", "exempt",
                "exercise", "exert", "exhale", "exhaust", "exhibit",
                "exhilarate", "exhort", "exhume", "exile", "exist", "exonerate",
                "expand", "expect", "experience", "explain", "extend",
                "encounter", "expatriate", "expedite", "expel", "expend",
                "experiment", "expire", "explode", "exploit", "explore",
                "export", "expose", "express", "expropriate", "extenuate",
                "exterminate", "extinguish", "extirpate", "extol", "extort",
                "extract", "extradite", "exude", "exult", "fabricate", "face",
                "facilitate", "fade", "fail", "faint", "fall", "falsify",
                "falter", "fart", "fascinate", "fast", "fatigue", "fatten",
                "favor", "fear", "feast", "fecundate", "feed", "feel", "feign",
                "fell", "felt", "fence", "ferment", "fertilize", "fester",
                "fetch", "fiddle", "fight", "filch", "file", "fill", "film",
                "filter", "filtrate", "finance", "find", "fine", "finish",
                "fire", "fish", "fit", "fix", "flag", "flagellate", "flank",
                "flare", "flash", "flatten", "flatter", "flay", "flee", "fling",
                "flip", "flirt", "float", "flog", "flood", "flour", "flourish",
                "flow", "flower", "fluctuate", "flush", "fly", "foam", "fold",
                "follow", "fondle", "fool", "forage", "forbid", "force", "ford",
                "forecast", "forego", "foresee", "forestall", "foretell",
                "forge", "forget", "forgive", "fork", "form", "formulate",
                "fornicate", "forsake", "fortify", "forward", "fossilize",
                "foster", "foul", "found", "fracture", "frame", "fray", "free",
                "freeze", "frequent", "frighten", "frolic", "froth",
                "frustrate", "fry", "fudge", "fuel", "fulfill", "fumble",
                "fume", "fumigate", "function", "furl", "furnish", "further",
                "fuse", "gag", "gain", "gallop", "gamble", "gargle", "garnish",
                "gasp", "gather", "gauge", "geld", "generalize", "generate",
                "germinate", "gesticulate", "get", "giggle", "gild", "give",
                "glance", "glaze", "gleam", "glean", "glide", "glimmer",
                "glimpse", "glisten", "glitter", "glorify", "gloss", "glow",
                "glue", "gnash", "gnaw", "go", "goad", "gossip", "govern",
                "grab", "grace", "grade", "graduate", "graft", "grant",
                "granulate", "grasp", "grate", "gravel", "gravitate", "graze",
                "grease", "greet", "grill", "grin", "grind", "grip", "groan",
                "groom", "grope", "grow", "growl", "grub", "grumble", "grunt",
                "guarantee", "guard", "guess", "guide", "gurgle", "gush", "gut",
                "guzzle", "hack", "haggle", "hail", "hallow", "hallucinate",
                "halt", "halve", "hammer", "hamper", "hand", "handcuff",
                "handle", "hang", "happen", "harass", "harden", "hark", "harm",
                "harmonize", "harness", "harpoon", "harrow", "harry", "harvest",
                "hash", "hasten", "hatch", "hate", "haul", "haunt", "have",
                "head", "heal", "hear", "heat", "heave", "heighten", "help",
                "hem", "herald", "herd", "hesitate", "hew", "hibernate", "hide",
                "highlight", "hike", "hinder", "hint", "hire", "hiss", "hit",
                "hitch", "hitchhike", "hoard", "hoist", "hold", "honor", "hook",
                "hoot", "hop", "hope", "hospitalize", "host", "house", "hover",
                "howl", "huddle", "hug", "hum", "humiliate", "hunt", "hurl",
                "hurry", "hurt", "hush", "husk", "hydrogenate", "idealize",
                "identify", "idolize", "ignite", "ignore", "illuminate",
                "illustrate", "imagine", "imitate", "immerse", "immigrate",
                "immobilize", "immolate", "impair", "impart", "impede",
                "impel", "implant", "implement", "implore", "imply", "import",
                "importune", "impose", "impoverish", "impregnate", "impress",
                "imprison", "improve", "improvise", "impute", "inaugurate",
                "incapacitate", "incinerate", "incite", "incline", "include",
                "inconvenience", "incorporate", "increase", "incriminate",
                "incubate", "incur", "indicate", "indict", "indispose",
                "indoctrinate", "induce", "indulge", "inebriate", "infect",
                "infer", "infest", "infiltrate", "inflame", "inflate",
                "influence", "inform", "infuriate", "ingest", "ingratiate",
                "inhabit", "inhale", "inherit", "inhibit", "initiate", "inject",
                "injure", "inlay", "innovate", "inoculate", "inquire",
                "inscribe", "inseminate", "insert", "insist", "inspect",
                "inspire", "install", "instigate", "instruct", "insult",
                "integrate", "intend", "inter", "intercede", "intercept",
                "interchange", "interest", "interfere", "intermingle", "intern",
                "interpolate", "interpose", "interpret", "interrogate",
                "interrupt", "intersect", "intervene", "interview",
                "interweave", "intimidate", "intoxicate", "intrigue",
                "introduce", "inundate", "invade", "invalidate", "invent",
                "inventory", "invert", "invest", "investigate", "invite",
                "invoke", "involve", "iron", "irradiate", "irrigate", "irritate",
                "issue", "itch", "itemize", "jam", "jeer", "jerk", "jest",
                "jingle", "jog", "join", "joke", "journey", "joust", "judge",
                "juggle", "jump", "justify", "juxtapose", "keep", "kick",
                "kidnap", "kill", "kindle", "kiss", "knead", "kneel", "knit",
                "knock", "know", "label", "lace", "lacerate", "lack", "lacquer",
                "lag", "lambaste", "lament", "laminate", "lampoon", "land",
                "languish", "lapse", "last", "laugh", "launch", "lay", "laze",
                "lead", "leak", "lean", "leap", "learn", "lease", "leave",
                "legalize", "legislate", "legitimize", "lend", "let", "level",
                "levy", "libel", "liberate", "license", "lick", "lie", "lift",
                "light", "lighten", "like", "limit", "limp", "line", "link",
                "liquefy", "liquidate", "lisp", "list", "listen", "litigate",
                "live", "load", "loaf", "loathe", "lobby", "localize", "locate",
                "lock", "lodge", "look", "loose", "loosen", "loot", "lose",
                "love", "lower", "lubricate", "lull", "lure", "lynch", "madden",
                "magnetize", "mail", "maintain", "make", "maltreat", "man",
                "manage", "manifest", "manipulate", "manufacture", "map",
                "maraud", "march", "marinate", "mark", "market", "marry",
                "marvel", "mask", "massacre", "master", "match", "mate",
                "materialize", "matriculate", "matter", "mature", "maximize",
                "mean", "meander", "measure", "mediate", "meditate", "meet",
                "melt", "memorize", "menace", "mend", "menstruate", "mention",
                "meow", "merchandise", "metamorphose", "mimic", "mind", "mine",
                "mint", "minute", "misapprehend", "miscalculate", "miscast",
                "mishandle", "misinterpret", "mislead", "misread", "miss",
                "misspell", "mistreat", "misunderstand", "mitigate", "mix",
                "moan", "mobilize", "mock", "model", "moderate", "modify",
                "modulate", "moisten", "moisturize", "mold", "molest", "monitor",
                "monopolize", "moo", "moor", "mortgage", "mother", "mount",
                "mourn", "move", "mow", "muffle", "mulch", "multiply", "mumble",
                "mummify", "munch", "murder", "murmur", "must", "mutilate",
                "mutiny", "mutter", "mystify", "nab", "nag", "nail", "name",
                "nap", "narrate", "narrow", "nationalize", "naturalize",
                "navigate", "near", "necessitate", "need", "neglect",
                "negotiate", "neigh", "nest", "neutralize", "nibble", "nip",
                "nod", "nominate", "normalize", "note", "notice", "notify",
                "nourish", "nullify", "number", "nurse", "obey", "obfuscate",
                "object", "obligate", "oblige", "obscure", "observe", "obsess",
                "obstruct", "obtain", "obviate", "occupy", "occur", "offend",
                "offer", "officiate", "oil", "omit", "one", "ooze", "open",
                "operate", "oppose", "oppress", "optimize", "order", "organize",
                "orient", "originate", "ornament", "oscillate", "outlaw",
                "outline", "outlive", "outrage", "overcome", "overdo",
                "overestimate", "overflow", "overheat", "overlap", "overload",
                "overshadow", "oversleep", "overtake", "overturn", "overwhelm",
                "owe", "own", "oxidize", "oxygenate", "pack", "package",
                "paddle", "paint", "pair", "pale", "palliate", "palpitate",
                "pamper", "pant", "parade", "paralyze", "paraphrase", "parboil",
                "parcel", "parch", "pardon", "pare", "park", "parley", "parody",
                "parry", "participate", "pass", "pasteurize", "pasture", "pat",
                "patch", "patent", "patrol", "patronize", "pauperize", "pause",
                "pave", "pawn", "pay", "peck", "pedal", "peddle", "peel", "peep",
                "penalize", "penetrate", "pepper", "perceive", "peregrinate",
                "perfect", "perforate", "perform", "perfume", "perish",
                "permit", "perpetrate", "perpetuate", "persecute", "persevere",
                "persist", "perspire", "persuade", "pertain", "perturb",
                "pervert", "pester", "petrify", "philosophize", "photograph",
                "phrase", "pick", "pickle", "picnic", "picture", "pierce",
                "pile", "pilfer", "pillage", "pilot", "pin", "pinch", "pirate",
                "piss", "pitch", "pity", "pivot", "place", "plagiarize",
                "plague", "plait", "plan", "plant", "plash", "plaster", "play",
                "plead", "please", "pledge", "plot", "pluck", "plug", "plunder",
                "plunge", "poach", "point", "poison", "poke", "polarize",
                "polish", "pollute", "ponder", "poop", "popularize", "populate",
                "portray", "pose", "position", "possess", "post", "postmark",
                "postpone", "postulate", "praise", "pray", "prefer", "prepare",
                "press", "prevail", "prevent", "print", "produce", "promise",
                "protest", "prove", "pull", "punish", "push", "put", "pace",
                "perch", "pet", "phone", "pound", "pour", "powder", "practice",
                "practise", "preach", "precede", "precipitate", "predestine",
                "predetermine", "predict", "predispose", "predominate",
                "prejudice", "presage", "prescribe", "present", "preserve",
                "preside", "presume", "presuppose", "pretend", "prick",
                "privilege", "proceed", "process", "proclaim", "procreate",
                "procure", "profane", "profess", "program", "progress",
                "prohibit", "project", "proliferate", "prolong", "prolongate",
                "promote", "prompt", "promulgate", "pronounce", "propagate",
                "propel", "prophesy", "propitiate", "propose", "prosecute",
                "prosper", "prostitute", "protect", "protract", "provide",
                "provoke", "prune", "publish", "puff", "puke", "pulsate",
                "pulverize", "pump", "punch", "punctuate", "puncture", "purge",
                "purify", "purr", "pursue", "quack", "qualify", "quarrel",
                "quarter", "quash", "question", "queue", "quiet", "quilt", "quit",
                "quote", "race", "radiate", "rage", "raid", "rain", "raise",
                "rampage", "ransack", "ransom", "rape", "rate", "ratify",
                "ration", "rationalize", "rattle", "ravage", "ravish", "reach",
                "react", "read", "reaffirm", "realize", "reanimate", "reap",
                "reappear", "reason", "rebel", "rebuild", "rebuke", "recall",
                "recapitulate", "receive", "recharge", "reciprocate", "recite",
                "reckon", "recline", "recognize", "recommend", "recompense",
                "reconcile", "reconquer", "reconsider", "reconstruct", "record",
                "recount", "recover", "recreate", "recriminate", "recruit",
                "rectify", "recuperate", "redden", "redeem", "redistribute",
                "redo", "reduce", "reel", "refer", "refine", "reflect", "reform",
                "refract", "refresh", "refrigerate", "refuel", "refund",
                "refuse", "refute", "regain", "regale", "regard", "regenerate",
                "regiment", "register", "regret", "rehabilitate", "rehearse",
                "reign", "reimburse", "reincorporate", "reinforce", "reinstall",
                "reiterate", "reject", "rejoice", "rejoin", "rejuvenate",
                "relapse", "relate", "relax", "relay", "release", "relegate",
                "relieve", "relinquish", "relish", "reload", "rely", "remain",
                "remark", "remedy", "remember", "remind", "remit", "remove",
                "remunerate", "rend", "render", "renew", "renounce", "renovate",
                "rent", "reopen", "repair", "repatriate", "repeat", "repel",
                "replace", "represent", "request", "rescue", "reserve", "resign",
                "resolve", "respect", "rest", "return", "ride", "rise", "risk",
                "roll", "row", "rub", "run", "rag", "recycle", "repent",
                "replace", "reply", "report", "repose", "repress", "reprimand",
                "reproach", "reproduce", "reprove", "repudiate", "require",
                "requisition", "rescind", "research", "resell", "resemble",
                "reset", "resettle", "reside", "resist", "respond", "restore",
                "restrict", "restructure", "result", "resuscitate", "retain",
                "retard", "retch", "retire", "retort", "retouch", "retract",
                "retreat", "retrieve", "reveal", "revenge", "reverberate",
                "revere", "reverse", "review", "revise", "revive", "revoke",
                "revolt", "revolutionize", "revolve", "reward", "rewind",
                "rhyme", "rid", "riddle", "ridicule", "ring", "rinse", "rip",
                "ripple", "rivet", "roam", "roar", "roast", "rob", "rock",
                "rot", "rotate", "round", "rouse", "ruffle", "ruin", "rule",
                "rumble", "ruminate", "rummage", "rush", "rust", "rustle",
                "sail", "salute", "satisfy", "save", "saw", "say", "scale",
                "scan", "scare", "scent", "schedule", "score", "scrap",
                "scratch", "scream", "screw", "scribble", "scrub", "seal",
                "search", "secure", "seduce", "see", "seek", "seem", "seethe",
                "seize", "select", "sell", "send", "sense", "sentence", "serve",
                "set", "settle", "sew", "shake", "shape", "share", "shave",
                "shear", "shed", "shelter", "shift", "shine", "ship", "shit",
                "shoot", "shop", "shout", "show", "shower", "shrink", "shuffle",
                "shut", "sign", "signal", "simulate", "sing", "sink", "sit",
                "skip", "slam", "slap", "slay", "sleep", "slide", "sling",
                "slip", "smell", "smile", "smoke", "sneeze", "snivel", "snore",
                "soar", "socialize", "solve", "sort", "sound", "sow", "spark",
                "speak", "spell", "spend", "spill", "spin", "spit", "split",
                "spoil", "spray", "spread", "spring", "squat", "squeeze",
                "stand", "start", "state", "stay", "steal", "steer", "step",
                "stick", "sting", "stink", "stop", "store", "strangle",
                "strengthen", "stress", "stride", "strike", "string", "strip",
                "strive", "struggle", "strum", "study", "sublet", "submit",
                "succeed", "suffer", "suggest", "suit", "supply", "support",
                "suppose", "surprise", "surround", "survive", "suspect", "swear",
                "sweat", "sweep", "swim", "scorch", "separate", "sharpen",
                "site", "skate", "ski", "slash", "slow", "smash", "sniff",
                "specify", "speed", "spot", "staple", "stem", "stir", "stitch",
                "stretch", "stroll", "sue", "suspend", "sustain", "swallow",
                "swap", "swell", "swing", "switch", "swivel", "taboo", "tag",
                "take", "talk", "tame", "tamp", "tan", "tap", "tar", "tare",
                "target", "tarnish", "taste", "tattoo", "tax", "teach", "tear",
                "tease", "telegraph", "telephone", "tell", "temper", "tempt",
                "tend", "terrify", "terrorize", "test", "testify", "thank",
                "thaw", "the", "thicken", "think", "thrash", "thread",
                "threaten", "thresh", "thrive", "throb", "throng", "throttle",
                "throw", "thrust", "thunder", "thwart", "tickle", "tidy", "tie",
                "tighten", "tile", "tilt", "time", "tin", "tingle", "tint",
                "tire", "titillate", "title", "toast", "tolerate", "torment",
                "torpedo", "torture", "toss", "touch", "tour", "tow", "toy",
                "trace", "trade", "traffic", "train", "trample", "transact",
                "transfer", "transfigure", "transform", "translate", "transmit",
                "transmute", "transpire", "transplant", "transport", "trap",
                "trash", "travel", "traverse", "tread", "treat", "tremble",
                "trick", "trigger", "trim", "trip", "triumph", "trot", "trounce",
                "trumpet", "truncate", "trust", "try", "tug", "tune", "turn",
                "twirl", "twist", "type", "typify", "tyrannize", "ulcerate",
                "ululate", "unbutton", "uncork", "undeceive", "underestimate",
                "undergo", "underlay", "underline", "undermine", "underscore",
                "understand", "undertake", "undo", "undress", "undulate",
                "unfold", "unhinge", "unhitch", "unify", "unite", "unload",
                "unlock", "unpack", "unplug", "unravel", "unroll", "unscrew",
                "untangle", "untie", "untwist", "unwrap", "uproot", "upset",
                "urbanize", "urge", "urinate", "use", "usurp", "utilize", "utter",
                "vacate", "vaccinate", "validate", "value", "vanish", "vary",
                "vault", "veer", "vegetate", "veil", "venerate", "ventilate",
                "venture", "verify", "versify", "veto", "vibrate", "vie", "view",
                "vilify", "vindicate", "violate", "visit", "visualize", "vomit",
                "vote", "vow", "wade", "wag", "wage", "waggle", "wail", "wait",
                "wake", "waken", "walk", "wallop", "waltz", "wander", "wane",
                "want", "warble", "warn", "warp", "wash", "waste", "watch",
                "water", "waterproof", "wave", "waver", "wax", "waylay",
                "weaken", "wean", "wear", "weave", "wed", "weed", "weep", "weigh",
                "welcome", "well", "wet", "wheel", "whet", "whimper", "whine",
                "whinge", "whinny", "whip", "whisper", "whistle", "whiten",
                "whitewash", "whiz", "widen", "wiggle", "win", "wind", "wink",
                "wipe", "wish", "withdraw", "wither", "withstand", "witness",
                "wobble", "wonder", "word", "work", "worry", "worsen", "worship",
                "wound", "wrap", "wrench", "wrestle", "wring", "write", "wrong",
                "yank", "yawn", "yell", "yelp", "yield", "yodel", "yoke",
                "zigzag", "zoom", };

        // Linear scan ignoring case; the first equal entry returns true, and anything else, such
        // as an inflected form, returns false.
        for (int i = 0; i < Verbs.length; i++) {

            if (readMe.equalsIgnoreCase(Verbs[i])) {
                return true;
            }

        }

        return false;
    }

    // The below method is used in all tenses, which obtains a single or plural
    // as am is used for I, similarly are for *, am for I ,is for he.
    private static String getav(String subject, String tense) {

        // Each branch is chosen by a case-insensitive tense label, and subjects are compared
        // ignoring case too, so "he" and "He" both give "is".
        if (tense.equalsIgnoreCase("Present Simple Be")) {

            if (subject.equalsIgnoreCase("I")) {
                // This branch wraps its result in "@@" with a leading space, while the continuous
                // and perfect branches below return bare words.
                return " @@am";
            }
            if (subject.equalsIgnoreCase("He")) {
                return " @@is";
            }
            if (subject.equalsIgnoreCase("She")) {
                return " @@is";
            }
            if (subject.equalsIgnoreCase("It")) {
                return " @@is";
            }

            return " @@are";
        }

        // The branch used by the present-continuous, going-to and criticism builders.
        if (tense.equalsIgnoreCase("Present Continuous")) {

            if (subject.equalsIgnoreCase("I")) {
                return "am";
            }
            if (subject.equalsIgnoreCase("He")) {
                return "is";
            }
            if (subject.equalsIgnoreCase("She")) {
                return "is";
            }
            if (subject.equalsIgnoreCase("It")) {
                return "is";
            }

            // Any subject other than I, he, she or it, including "You", "We", "They" or a noun
            // phrase, gets "are " with a trailing space.
            return "are ";
        }

        if (tense.equalsIgnoreCase("Past Continuous")) {

            if (subject.equalsIgnoreCase("I")) {
                return "was";
            }
            if (subject.equalsIgnoreCase("He")) {
                return "was";
            }
            if (subject.equalsIgnoreCase("She")) {
                return "was";
            }
            if (subject.equalsIgnoreCase("It")) {
                return "was";
            }

            // Every other subject gets "were " with a trailing space.
            return "were ";
        }

        if (tense.equalsIgnoreCase("Present Perfect")) {

            if (subject.equalsIgnoreCase("He")) {
                return "has";
            }
            if (subject.equalsIgnoreCase("She")) {
                return "has";
            }
            if (subject.equalsIgnoreCase("It")) {
                return "has";
            }

            return "have";
        }

        // Unlike "Present Perfect", this branch already includes "been" and the "@@" marker.
        if (tense.equalsIgnoreCase("Present Perfect Continuous")) {

            if (subject.equalsIgnoreCase("He")) {
                return " @@has been ";
            }
            if (subject.equalsIgnoreCase("She")) {
                return " @@has been ";
            }
            if (subject.equalsIgnoreCase("It")) {
                return " @@has been ";
            }

            return " @@have been ";
        }

        // An unrecognised label returns a fixed placeholder string rather than null, so a caller
        // with a misspelled label still gets text.
        return "shumbug";
    }

    // This method based on multi-tense system obtains the correct present form
    // based on a he she it form.
    private static String getCorrectSuffix(String word, String s) {

        // s is the verb; word is the subject that decides whether the third-person ending is
        // added.
        String readMe = s;

        // "I" returns the verb untouched; only he, she and it take the ending below.
        if (word.equalsIgnoreCase("I")) {
            return readMe;
        }
        // The "s" is added after solveSproblem prepares the stem, so "he" with "go" gives "goes"
        // and with "try" gives "tries".
        if (word.equalsIgnoreCase("he")) {
            return solveSproblem(readMe) + "s";
        }
        if (word.equalsIgnoreCase("she")) {
            return solveSproblem(readMe) + "s";
        }
        if (word.equalsIgnoreCase("it")) {
            return solveSproblem(readMe) + "s";
        }

        // Any other subject, such as "you", "we", "they" or a noun phrase, keeps the base form.
        return readMe;
    }

    // This method gets a pre-canjugation string which uses some symbols for
    // pointing words, it returns a colorful HTML string with the same words
    // colored
    public static String ConvertToColorfulHTML(String readMe) {

        String ForeignVoice = "<font color=\"#0000ff\">"; // Blue
        String EnglishVoice = "<font color=\"#ffff00\">"; // Yellow
        String MainVoice = "<font color=\"#000000\">";// Black
        String TranslationVoice = "<font color=\"#00ff33\">"; // Green
        String DifficultVoice = "<font color=\"#ff0000\">"; // Red
        String EndTag = "</font>";

        // build the content
        String result = readMe.replace("<<", EndTag);

        // "<<" is replaced first. The builders always keep a character between "<<" and a
        // following ">>", since "<<>>" would turn into "</font>>>" and the next replacement would
        // take the tag's own ">" as part of ">>".
        result = result.replace("@@", ForeignVoice);

        // After these steps, ">>I<< @@am<<" reads as the main-voice tag, "I", the end tag, a
        // space, the foreign-voice tag, "am" and the end tag.
        result = result.replace(">>", MainVoice);

        result = result.replace("--", EnglishVoice);

        result = result.replace("%%", TranslationVoice);

        result = result.replace("$$", DifficultVoice);

        // Line breaks become HTML breaks so multi-line text survives display as HTML.
        result = result.replace("\n", "<br/>");

        return result;
    }

    // Lowercases a pronoun, except for "I".
    public static String toMyLower(String pronoun) {

        // "I" keeps its capital; any other subject is lowercased entirely, so "The boys" becomes
        // "the boys".
        if (pronoun.equalsIgnoreCase("I")) {
            return pronoun;
        } else {
            return pronoun.toLowerCase();
        }

    }

    // Returns doesn't for he, she and it, otherwise don't.
    private static String getDontDoesnt(String pronounOnly) {
        // The comparisons ignore case, so "He" and "he" both give "doesn't"; every other subject,
        // "I" included, gets "don't".
        if (pronounOnly.equalsIgnoreCase("he")) {
            return "doesn't";
        } else if (pronounOnly.equalsIgnoreCase("she")) {
            return "doesn't";
        } else if (pronounOnly.equalsIgnoreCase("it")) {
            return "doesn't";
        }
        return "don't";
    }

    // Returns does for he, she and it, otherwise do.
    private static String getDoDoes(String pronounOnly) {
        // The comparisons ignore case, so "She" gives "does"; all other subjects fall through to
        // "do".
        if (pronounOnly.equalsIgnoreCase("he")) {
            return "does";
        }
        if (pronounOnly.equalsIgnoreCase("she")) {
            return "does";
        }
        if (pronounOnly.equalsIgnoreCase("it")) {
            return "does";
        }
        return "do";
    }

    public static String firstLetterUp(String readMe) {
        if (readMe.length() < 1) {

            readMe = readMe.trim();

        }
        // Works on a copy of the characters, so only the first letter changes: "does" becomes
        // "Does".
        char[] letters = readMe.toCharArray();
        // charAt(0) is read, so the argument must hold at least one character.
        letters[0] = Character.toUpperCase(readMe.charAt(0));
        return new String(letters);
    }

    // Builds a sentence from a randomly chosen pattern; falls back to Simple Future.
    public static String getRandomPattern(String verbphrase) {

        String subject;

        // The stative check runs once on the verb. Branches that need an -ing form are skipped for
        // words in isIngOk's list, such as "know" or "like".
        boolean isVerbIng = isIngOk(getFirstWord(verbphrase));
        String result = null;
        // nextInt(137) draws evenly from 0 to 136, and the value chooses the branch below.
        int randomInt = new Random().nextInt(137);

        // One subject is drawn per call. Many branches ignore it and pass a fixed subject that
        // agrees with their phrase, such as "I" with "am able to".
        subject = getsubject();

        // Separate ifs each test a different value, so at most one assignment runs.
        if (randomInt == 0) {

            result = getPresentSimple(subject, verbphrase, 1);
        }
        if (randomInt == 1) {

            // With randomInt 1 and "know the answer", isIngOk is false, so result stays null and
            // the method falls back to "will know".
            if (isVerbIng
                    ) {
                result = getPresentContinuous(subject, verbphrase, 1);
            }

        }
        if (randomInt == 2) {

            if (isVerbIng
                    ) {
                result = getPastContinuous(subject, verbphrase, 1);
            }

        }
        if (randomInt == 3) {

            if (isVerbIng
                    ) {
                result = getPresentPerfectContinuous(subject, verbphrase, 1);
            }

        }
        if (randomInt == 4) {

            if (isVerbIng
                    ) {
                result = getPastPerfectContinuous(subject, verbphrase, 1);
            }

        }
        if (randomInt == 5) {

            if (isVerbIng
                    ) {

                result = getFutureContinuous(subject, verbphrase, 1);
            }
        }
        if (randomInt == 6) {

            result = getFuturePerfect(subject, verbphrase, 1);
        }
        if (randomInt == 7) {

            if (isVerbIng
                    ) {
                result = getFuturePerfectContinuous(subject, verbphrase, 1);
            }

        }
        if (randomInt == 8) {

            result = getFuturewill(subject, verbphrase, 1);

        }
        if (randomInt == 9) {

            // shall is paired with "We", so this branch overrides the drawn subject.
            subject = "We";

            result = getFutureshall(subject, verbphrase);
        }
        if (randomInt == 10) {

            // This branch draws a second subject, independent of the one drawn at entry.
            subject = getsubject();

            if (isVerbIng
                    ) {
                result = getFuturegoingto(subject, verbphrase, 1);
            }

        }
        if (randomInt == 11) {
            result = getPastSimple(subject, verbphrase, 1);
        }
        if (randomInt == 12) {
            result = getPastPerfect(subject, verbphrase, 1);
        }
        if (randomInt == 13) {
            result = getPresentPerfect(subject, verbphrase, 1);
        }
        if (randomInt == 14) {

            result = getWould(subject, verbphrase);

        }
        if (randomInt == 15) {

            result = getCould(subject, verbphrase);

        }
        if (randomInt == 16) {
            result = getFuturePossibility(subject, "may", verbphrase);

        }
        if (randomInt == 17) {
            result = getFuturePossibility(subject, "could", verbphrase);

        }
        if (randomInt == 18) {
            result = getFuturePossibility(subject, "might", verbphrase);

        }
        if (randomInt == 19) {
            result = getPresentModal(subject, "can", verbphrase,
                    "*Ability ( -ebilirim (yetenek)");

        }
        if (randomInt == 20) {
            // The subject is fixed to "I" because "am able to" agrees only with it.
            result = getPresentModal("I", "am able to", verbphrase,
                    "*Ability( -ebilir (yetenek)");
        }
        if (randomInt == 21) {
            result = getPresentModal(subject, "had better", verbphrase,
                    "*Advice ( -iyi olur)");
        }
        if (randomInt == 22) {
            result = getPresentModal(subject, "would rather", verbphrase,
                    "*Preference( -mayı tercih ederim)");
        }
        if (randomInt == 23) {
            result = getPresentModal("I", "am about to", verbphrase,
                    "*Near future( -mak üzere)");
        }
        if (randomInt == 24) {
            // "She" is fixed to agree with "was able to".
            result = getPresentModal("She", "was able to", verbphrase,
                    "*Ability( -ebildim)");
        }
        if (randomInt == 25) {
            // The second-conditional builder appends a random "if" clause in the past after the
            // sentence.
            result = getType2(subject, "would", verbphrase,
                    "*Conditinal (eğer... -caktı, -ırdı)");
        }
        if (randomInt == 26) {
            result = getPresentModal(subject, "should", verbphrase,
                    "*Obligation ( -ması gerekir)");
        }
        if (randomInt == 27) {

            result = getPresentModal(subject, "shouldn't", verbphrase,
                    "*Obligation ( -mamam gerekir)");
        }
        if (randomInt == 28) {
            result = getPresentModal(subject, "ought to", verbphrase,
                    "*Obligation ( -ması gerekir)");
        }
        if (randomInt == 29) {
            result = getPresentModal(subject, "oughtn't to", verbphrase,
                    "*Obligation ( -mamam gerekir)");
        }
        if (randomInt == 30) {
            result = getPresentModal("I", "am likely to", verbphrase,
                    "*Possibility ( -ihtimali var)");
        }
        if (randomInt == 31) {
            result = getPresentModal("I", "am bound to", verbphrase,
                    "*Certainty ( -mutlaka -cam)");
        }
        if (randomInt == 32) {
            result = getPresentModal("I", "am sure to", verbphrase,
                    "*Certainty ( -kesin -cak)");
        }
        if (randomInt == 33) {
            result = getPresentModal(subject, "must", verbphrase,
                    "*Obligation ( -meli -malı)");
        }
        if (randomInt == 34) {
            result = getPresentModal(subject, "mustn't", verbphrase,
                    "*Obligation, prohibition ( -mamalı)");
        }
        if (randomInt == 35) {
            // "needn't" is paired with the fixed subject "We".
            result = getPresentModal("We", "needn't", verbphrase,
                    "*Absence of necessity ( -masına gerek yok)");
        }
        if (randomInt == 36) {
            result = getPresentModal("I", "have to", verbphrase,
                    "*Obligation ( -mak zorunda)");
        }
        if (randomInt == 37) {
            result = getPresentModal("We", "don't have to", verbphrase,
                    "*Absence of obligation ( -mak zorunda değil)");
        }
        if (randomInt == 38) {
            result = getPresentModal(subject, "can't", verbphrase,
                    "*Prohibition, ability ( -amaz)");

        }
        if (randomInt == 39) {
            result = getPresentModal(subject, "will have to", verbphrase,
                    "*Future obligation ( -mak zorunda kalacak)");
        }
        if (randomInt == 40) {
            result = getPresentModal("I", "am going to have to", verbphrase,
                    "*Future obligation ( -mak zorunda kalacak)");

        }
        if (randomInt == 41) {
            result = getPresentModal(subject, "will be able to", verbphrase,
                    "*Future ability ( -ebilecek)");
        }

        if (randomInt == 42) {
            result = getPresentModal("I", "am going to be able to", verbphrase,
                    "*Future ability ( -ebilecek)");
        }
        if (randomInt == 43) {
            result = getPresentModal(subject, "had to", verbphrase,
                    "*Past obligation ( -mak zorunda kaldı, -mak zorundaydı)");
        }

        if (randomInt == 44) {
            result = getPresentModal("I", "was going to", verbphrase,
                    "*Future in the past ( -caktı ama ...)");
        }

        if (randomInt == 45) {
            result = getPresentModal(subject, "used to", verbphrase,
                    "*Past habit (eskiden -ırdı)");
        }
        if (randomInt == 46) {
            result = getPresentModal(subject, "didn't use to", verbphrase,
                    "*Past habit (eskiden -mazdı)");

        }
        if (randomInt == 47) {
            if (isVerbIng
                    ) {
                // Continuous modals need an -ing form, so this group runs only when isVerbIng is
                // true.
                result = getContinuousModal(subject, "must be", verbphrase,
                        "*Deduction ( -yor olmalı)");

            }

        }
        if (randomInt == 48) {
            if (isVerbIng
                    ) {
                result = getContinuousModal(subject, "may be", verbphrase,
                        "*Possibility ( -yor olabilir)");

            }

        }
        if (randomInt == 49) {
            if (isVerbIng
                    ) {
                result = getContinuousModal(subject, "might be", verbphrase,
                        "*Possibility ( -yor olabilir)");

            }

        }
        if (randomInt == 50) {
            if (isVerbIng
                    ) {
                result = getContinuousModal(subject, "could be", verbphrase,
                        "*Possibility ( -yor olabilir)");

            }

        }
        if (randomInt == 51) {
            if (isVerbIng
                    ) {
                // "am on the point of" is followed by the -ing verb, with the subject fixed to
                // "I".
                result = getContinuousModal("I", "am on the point of",
                        verbphrase, "*Near future( -mak üzere");

            }

        }
        if (randomInt == 52) {
            // Perfect modals use the participle from getPastForm, so no -ing check is needed.
            result = getPerfectModal(subject, "must have", verbphrase,
                    "*Deduction ( -mış olmalı)");
        }
        if (randomInt == 53) {
            result = getPerfectModal(subject, "needn't have", verbphrase,
                    "*Absence of necessity ( -masına gerek yoktu)");
        }
        if (randomInt == 54) {
            result = getPerfectModal(subject, "should have", verbphrase,
                    "*Past obligation (-ması gerekirdi)");
        }

        if (randomInt == 55) {
            result = getPerfectModal(subject, "ought to have", verbphrase,
                    "*Past obligation (-ması gerekirdi)");
        }
        if (randomInt == 56) {
            result = getPerfectModal(subject, "could have", verbphrase,
                    "*Possibility ( -ebilirdi, -mış olabilir)");
        }

        if (randomInt == 57) {
            result = getPerfectModal(subject, "might have", verbphrase,
                    "*Possibilty ( -ebilirdi, -mış olabilir)");
        }
        if (randomInt == 58) {
            result = getPerfectModal(subject, "can't have", verbphrase,
                    "*Deduction ( -mış olamaz)");
        }
        if (randomInt == 59) {
            result = getPerfectModal(subject, "couldn't have", verbphrase,
                    "*Deduction ( -mış olamaz)");
        }

        if (randomInt == 60) {
            result = getPerfectModal(subject, "shouldn't have", verbphrase,
                    "*Past Obligation ( -maması gerekirdi)");
        }
        if (randomInt == 61) {
            result = getPerfectModal(subject, "oughtn't to have", verbphrase,
                    "*Past obligation ( -maması gerekirdi)");
        }

        if (randomInt == 62) {
            result = getPerfectModal(subject, "may have", verbphrase,
                    "*Possibilty ( -mış olabilir)");
        }
        if (randomInt == 63) {
            result = getType3(subject, "would have", verbphrase,
                    "*Conditional (eğer .. -mış olacaktı, -ırdı)");
        }

        if (randomInt == 64) {
            // "would have been" is followed by the -ing verb and the fixed " all day".
            result = getContinuousPerfectModal(subject, "would have been",
                    verbphrase, "*Conditional (o anda -yor olacaktı)");
        }

        if (randomInt == 65) {
            result = getContinuousPerfectModal(subject, "might have been",
                    verbphrase, "*Possibilty (o anda -yor olabilir)");
        }
        if (randomInt == 66) {
            result = getContinuousPerfectModal(subject, "could have been",
                    verbphrase, "*Possibilty (o anda -yor olabilir)");
        }

        if (randomInt == 67) {

            result = getContinuousPerfectModal(subject, "may have been",
                    verbphrase, "*Possibility (o anda -yor olabilir)");

        }

        if (randomInt == 84) {

            result = getBareInfinitive("I", "have", verbphrase,
                    "*Bare Infinitive (-birine ... -tırmak)");

        }
        if (randomInt == 85) {
            result = getBareInfinitive("We", "make", verbphrase,
                    "*Bare Infinitive (-(zorla) -tırmak)");

        }
        if (randomInt == 86) {
            result = getBareInfinitive("I", "let", verbphrase,
                    "*Bare Infinitive (-masına izin vermek)");

        }

        if (randomInt == 87) {
            result = getBareInfinitive("We", "help", verbphrase,
                    "*Bare Infinitive (-masına yardım etmek)");

        }

        if (randomInt == 104) {

            // Both the subject and the verb are fixed; only the phrase passed in varies.
            result = getInfinitiveWithTo("I", "afford", verbphrase,
                    "*Infinitive(-maya gücü yetmek)");

        }
        if (randomInt == 105) {

            result = getInfinitiveWithTo("I", "choose", verbphrase,
                    "*Infinitive(-mayı seçmek)");

        }
        if (randomInt == 106) {

            result = getInfinitiveWithTo("We", "hesitate", verbphrase,
                    "*Infinitive(-makta tereddüt etmek)");

        }

        if (randomInt == 107) {

            result = getInfinitiveWithTo("They", "promise", verbphrase,
                    "*Infinitive(-maya sözmek");

        }

        if (randomInt == 108) {

            result = getInfinitiveWithTo("You", "agree", verbphrase,
                    "*Infinitive(-maya razı olmak)");

        }
        if (randomInt == 109) {

            result = getInfinitiveWithTo("He", "claims", verbphrase,
                    "*Infinitive(-dığını iddia etmek)");

        }

        if (randomInt == 110) {

            result = getInfinitiveWithTo("They", "hope", verbphrase,
                    "*Infinitive(-mayı ummak)");

        }

        if (randomInt == 111) {

            result = getInfinitiveWithTo("We", "refused", verbphrase,
                    "*Infinitive(-mayı reddetmek)");

        }
        if (randomInt == 112) {

            result = getInfinitiveWithTo("We", "aim", verbphrase,
                    "*Infinitive(-mayı amaçlamak)");

        }
        if (randomInt == 113) {

            // A noun phrase can stand in the subject slot, since getInfinitiveWithTo neither
            // lowercases nor checks the subject.
            result = getInfinitiveWithTo("The boys", "seem", verbphrase,
                    "*Infinitive(-gibi görünmek)");

        }
        if (randomInt == 114) {

            result = getInfinitiveWithTo("The girls", "appear", verbphrase,
                    "*Infinitive(-gibi görünmek)");

        }

        if (randomInt == 115) {

            result = getInfinitiveWithTo("We", "dare", verbphrase,
                    "*Infinitive(-maya cüret etmek)");

        }

        if (randomInt == 116) {

            result = getInfinitiveWithTo("I", "have learned", verbphrase,
                    "*Infinitive(-mayı öğrenmek)");

        }

        if (randomInt == 117) {

            result = getInfinitiveWithTo("You", "swear", verbphrase,
                    "*Infinitive(-maya yemin etmek)");

        }

        if (randomInt == 118) {

            result = getInfinitiveWithTo("I", "arranged", verbphrase,
                    "*Infinitive(-mayı planlamak)");

        }

        if (randomInt == 119) {

            result = getInfinitiveWithTo("They", "decided", verbphrase,
                    "*Infinitive(-maya karar vermek)");

        }

        if (randomInt == 120) {

            result = getInfinitiveWithTo("I", "managed", verbphrase,
                    "*Infinitive(-mayı başarmak)");

        }

        if (randomInt == 121) {

            result = getInfinitiveWithTo("They", "tend", verbphrase,
                    "*Infinitive(-maya eğilimli olmak)");

        }

        if (randomInt == 122) {

            result = getInfinitiveWithTo("You", "consented", verbphrase,
                    "*Infinitive(-maya razı olmak)");

        }

        if (randomInt == 123) {

            result = getInfinitiveWithTo("They", "demanded", verbphrase,
                    "*Infinitive(-mayı talep etmek)");

        }

        if (randomInt == 124) {

            result = getInfinitiveWithTo("We", "neglected", verbphrase,
                    "*Infinitive(-mayı ihmal etmek)");

        }

        if (randomInt == 125) {

            result = getInfinitiveWithTo("She", "threatened", verbphrase,
                    "*Infinitive(-makla tehdit etmek)");

        }

        if (randomInt == 126) {
            result = getInfinitiveWithTo("They", "attempted", verbphrase,
                    "*Infinitive(-maya teşebbüs etmek)");
        }

        if (randomInt == 127) {

            result = getInfinitiveWithTo("She", "deserves", verbphrase,
                    "*Infinitive(-mayı hak etmek)");

        }

        if (randomInt == 128) {

            result = getInfinitiveWithTo("I", "offered", verbphrase,
                    "*Infinitive(-mayı teklif etmek)");

        }

        if (randomInt == 129) {

            result = getInfinitiveWithTo("We", "are planning", verbphrase,
                    "*Infinitive(-mayı planlamak)");

        }

        if (randomInt == 130) {

            result = getInfinitiveWithTo("They", "want", verbphrase,
                    "*Infinitive(-mak istemek)");

        }

        if (randomInt == 131) {

            result = getInfinitiveWithTo("We", "failed", verbphrase,
                    "*Infinitive(-mayı başaramamak)");

        }

        if (randomInt == 132) {

            result = getInfinitiveWithTo("We", "prefer", verbphrase,
                    "*Infinitive(-mayı tercih etmek)");

        }

        if (randomInt == 133) {

            result = getInfinitiveWithTo("I", "would prefer", verbphrase,
                    "*Infinitive(-mayı tercih etmek)");

        }

        if (randomInt == 134) {

            result = getInfinitiveWithTo("I", "will continue", verbphrase,
                    "*Infinitive (-maya devam etmek)");

        }

        if (randomInt == 135) {

            result = getInfinitiveWithTo("I", "wish", verbphrase,
                    "*Infinitive(-mayı arzulamak)");

        }

        if (randomInt == 136) {

            result = getInfinitiveWithTo("They", "pretended", verbphrase,
                    "*Infinitive(-yormuş numarası yapmak)");

        }

        if (randomInt == 137) {

            result = getInfinitiveWithTo("I", "didn't mean", verbphrase,
                    "*Infinitive(-kastetmek, -niyetinde olmak)");

        }
        if (randomInt == 138) {

            result = getInfinitiveWithTo("He", "is too young", verbphrase,
                    "*Infinitive.. TOO...TO...(-mayacek kadar)");

        }
        if (randomInt == 139) {

            result = getInfinitiveWithTo("He", "is old enough", verbphrase,
                    "*Infinitive ENOUGH...TO...(-cak kadar)");

        }

        if (randomInt == 140) {

            result = getInfinitiveWithTo("I", "can't decide whether",
                    verbphrase, "*Infinitive(-ıp -ıpmayacağıma karar veremiyorum)");

        }

        if (randomInt == 141) {

            result = getInfinitiveWithTo("It", "is interesting (for us)",
                    verbphrase, "*Infinitive(-mak daha iyi)");

        }
        if (randomInt == 142) {

            result = getInfinitiveWithTo("It", "is better", verbphrase,
                    "*Infinitive(-mak daha iyi)");

        }

        if (randomInt == 143) {

            result = getInfinitiveWithTo("It", "is best", verbphrase,
                    "*Infinitive(-mak en iyisi)");

        }
        if (randomInt == 144) {

            result = getInfinitiveWithTo("It", "is important", verbphrase,
                    "*Infinitive(-kazı önemli)");

        }
        if (randomInt == 145) {

            result = getInfinitiveWithTo("It", "is hard", verbphrase,
                    "*Infinitive(-ması zor)");

        }

        if (randomInt == 146) {

            result = getInfinitiveWithTo("It", "is easy", verbphrase,
                    "*Infinitive(-ması kolay)");

        }

        if (randomInt == 147) {

            result = getInfinitiveWithTo("It", "is necessary", verbphrase,
                    "*Infinitive(-ması gerekir)");

        }

        if (randomInt == 148) {

            result = getInfinitiveWithTo("It", "is wise", verbphrase,
                    "*Infinitive(-mak akıllıca)");

        }

        if (randomInt == 149) {

            // The gerund builder adds the -ing verb directly after "don't allow".
            result = getInfinitiveGerund("We", "don't allow", verbphrase,
                    "*Gerund (-ılmasına gizin vermek)");

        }
        if (randomInt == 150) {

            // The subject slot holds "She told me" and the verb slot "her decision", so the
            // sentence reads "She told me her decision to ...".
            result = getInfinitiveWithTo("She told me", "her decision",
                    verbphrase, "* (-cağı kararını söyledi)");

        }

        if (randomInt == 151) {

            result = getInfinitiveGerund("I", "advise", verbphrase,
                    "*Gerund (-ılmasını önermek)");

        }

        if (randomInt == 152) {

            result = getInfinitiveGerund("I", "regret", verbphrase,
                    "*Gerund (-dığın pişman olmak)");

        }

        if (randomInt == 153) {

            result = getInfinitiveGerund("I", "stopped", verbphrase,
                    "*Gerund (-mayı bırakmak)");

        }

        if (randomInt == 154) {

            result = getInfinitiveWithTo("I", "stopped", verbphrase,
                    "*Infinitive(-mak için durmak)");

        }

        if (randomInt == 155) {

            result = getInfinitiveGerund("I", "remember", verbphrase,
                    "*Gerund (-dığını hatırlamak)");

        }

        if (randomInt == 156) {

            result = getInfinitiveWithTo("I", "remember", verbphrase,
                    "*Infinitive(-mayı unut(ma)mak)");

        }
        if (randomInt == 157) {

            result = getInfinitiveGerund("I", "forget", verbphrase,
                    "*Gerund (-dığını unutmak)");

        }

        if (randomInt == 158) {

            result = getInfinitiveWithTo("I", "forget", verbphrase,
                    "*Infinitive(-mayı unutmak)");

        }

        if (randomInt == 159) {

            result = getInfinitiveGerund("We", "are looking forward to",
                    verbphrase, "*Gerund (-mayı dört gözle beklemek)");

        }
        if (randomInt == 160) {

            result = getInfinitiveGerund("I", "am used to", verbphrase,
                    "*Gerund (-maya alışık olmak)");

        }

        if (randomInt == 161) {

            result = getInfinitiveGerund("He", "came with a view to",
                    verbphrase, "*Gerund (-mak amacıyla)");

        }

        if (randomInt == 162) {

            result = getInfinitiveGerund("I", "object to", verbphrase,
                    "*Gerund (-karşı çıkmak)");

        }

        if (randomInt == 163) {

            result = getInfinitiveGerund("I", "prefer", verbphrase,
                    "*Gerund (-karşı çıkmak)");

        }

        if (randomInt == 164) {

            // The drawn subject is used with "admitted" and the -ing form of the verb.
            result = getInfinitiveGerund(subject, "admitted", verbphrase,
                    "*Gerund (-dığını kabul etmek)");

        }

        if (randomInt == 165) {

            // The perfect gerund gives "admitted having" plus the participle.
            result = getPerfectGerund(subject, "admitted", verbphrase,
                    "*Gerund (-mış olduğunu kabul etmek)");

        }
        if (randomInt == 166) {

            result = getInfinitiveGerund(subject, "denied", verbphrase,
                    "*Gerund (-dığını inkar etmek)");

        }
        if (randomInt == 167) {

            result = getPerfectGerund(subject, "denied", verbphrase,
                    "*Gerund (-mış olduğunu inkar etmek)");

        }
        if (randomInt == 168) {

            result = getInfinitiveGerund("She", "avoids", verbphrase,
                    "*Gerund (-maktan kaçınmak)");

        }

        if (randomInt == 169) {

            result = getInfinitiveGerund("The man", "started", verbphrase,
                    "*Gerund (-maya başlamak)");

        }
        if (randomInt == 170) {

            result = getInfinitiveGerund("He", "is considering", verbphrase,
                    "*Gerund (-mayı düşünmek)");

        }

        if (randomInt == 171) {

            result = getInfinitiveGerund("He", "delays", verbphrase,
                    "*Gerund (-mayı geciktirmek)");

        }

        if (randomInt == 172) {

            result = getInfinitiveGerund("She", "will continue", verbphrase,
                    "*Gerund (-maya devam etmek)");

        }

        if (randomInt == 173) {

            result = getInfinitiveGerund("We", "dislike", verbphrase,
                    "*Gerund (-mayı hoşlanmamak)");

        }

        if (randomInt == 174) {

            result = getInfinitiveGerund("We", "enjoy", verbphrase,
                    "*Gerund (-maktan zevk almak)");

        }

        if (randomInt == 175) {

            result = getInfinitiveGerund("I", "finished", verbphrase,
                    "*Gerund (-mayı bitirmek)");

        }

        if (randomInt == 176) {

            result = getInfinitiveGerund("I", "hate", verbphrase,
                    "*Gerund (-maktan nefret etmek)");

        }

        if (randomInt == 177) {

            result = getInfinitiveGerund("I", "can't bear", verbphrase,
                    "*Gerund (-tahammül edememek)");

        }

        if (randomInt == 178) {

            result = getInfinitiveGerund("I", "imagine", verbphrase,
                    "*Gerund (-mayı hayal etmek)");

        }

        if (randomInt == 179) {

            result = getInfinitiveGerund("He", "keeps (on)", verbphrase,
                    "*Gerund (-maya devam etmek)");

        }

        if (randomInt == 180) {

            result = getInfinitiveGerund("I", "like", verbphrase,
                    "*Gerund (-mayı sevmek)");

        }

        if (randomInt == 181) {

            result = getInfinitiveGerund("We", "love", verbphrase,
                    "*Gerund (-mayı sevmek)");

        }

        if (randomInt == 182) {

            result = getInfinitiveGerund("They", "mentioned", verbphrase,
                    "*Gerund (-maktan bahsetmek)");

        }

        if (randomInt == 183) {

            result = getInfinitiveGerund("I", "recall", verbphrase,
                    "*Gerund (-dığını hatırlamak)");

        }
        if (randomInt == 184) {

            result = getInfinitiveGerund("I", "don't mind", verbphrase,
                    "*Gerund (-maya aldırmak, mahsuru olmak)");

        }
        if (randomInt == 185) {

            result = getInfinitiveGerund("I", "quit", verbphrase,
                    "*Gerund (-mayı bırakmak)");

        }

        if (randomInt == 186) {

            result = getInfinitiveGerund("I", "fancy", verbphrase,
                    "*Gerund (-mayı canı istemek)");

        }
        if (randomInt == 187) {

            result = getInfinitiveGerund("I", "feel like", verbphrase,
                    "*Gerund (-mayı canı istemek)");

        }

        if (randomInt == 188) {

            result = getInfinitiveGerund("I", "practised", verbphrase,
                    "*Gerund (-mayı çalışmak)");

        }

        if (randomInt == 189) {

            result = getInfinitiveGerund("She", "suggested", verbphrase,
                    "*Gerund (-mayı önermek)");

        }
        if (randomInt == 190) {

            result = getInfinitiveGerund("I", "can't help", verbphrase,
                    "*Gerund (-maktan kendini alamamak)");

        }

        if (randomInt == 191) {

            result = getInfinitiveGerund("It", "is no use/good", verbphrase,
                    "*Gerund (-manın faydası yok)");

        }
        if (randomInt == 192) {

            result = getInfinitiveGerund("There", "is no point (in)",
                    verbphrase, "*Gerund (-manın anlamı yok)");

        }
        if (randomInt == 193) {

            result = getInfinitiveGerund("He", "has difficulty (in)",
                    verbphrase, "*Gerund (-makta zorluk çekmek)");

        }
        if (randomInt == 194) {

            result = getInfinitiveGerund("She", "has no trouble", verbphrase,
                    "*Gerund (-makta sıkıntı çekmek)");

        }
        if (randomInt == 195) {

            result = getInfinitiveGerund("It", "is worth", verbphrase,
                    "*Gerund (-maya değmek)");

        }

        // The fallback catches a stative verb on an -ing branch and any number with no branch,
        // such as 70, and returns the positive Simple Future with the same subject.
        if (result == null)
        {
            result = getFuturewill(subject, verbphrase, 1);
        }

        // Never null, since the fallback above always assigns a sentence.
        return result;

    }

    // Builds a sentence from a small set of patterns; falls back to Present Simple.
    public static String getRandomConjunctionPattern(String verbphrase) {

        String result = null;

        // The stative check works as in getRandomPattern, guarding the continuous branches.
        boolean isVerbIng = isIngOk(getFirstWord(verbphrase));

        // Draws from 0 to 136 like getRandomPattern, but only 0, 2, 3, 6, 7, 11 and 12 have
        // branches here. The other 130 values, plus a stative verb on branch 2, 3 or 7, end in the
        // Present Simple fallback.
        int randomInt = new Random().nextInt(137);

        String subject;

        subject = getsubject();

        if (randomInt == 0) {

            result = getPresentSimple(subject, verbphrase, 1);
        }

        if (randomInt == 2) {

            if (isVerbIng) {
                result = getPastContinuous(subject, verbphrase, 1);
            }

        }
        if (randomInt == 3) {

            if (isVerbIng) {
                result = getPresentPerfectContinuous(subject, verbphrase, 1);
            }

        }

        if (randomInt == 6) {

            result = getFuturePerfect(subject, verbphrase, 1);
        }

        if (randomInt == 7) {

            if (isVerbIng) {
                result = getFuturePerfectContinuous(subject, verbphrase, 1);
            }

        }
        if (randomInt == 11) {

            result = getPastSimple(subject, verbphrase, 1);
        }
        if (randomInt == 12) {
            result = getPastPerfect(subject, verbphrase, 1);
        }

        if (randomInt == 194) {

            result = getInfinitiveGerund("She", "has no trouble", verbphrase,
                    "*Gerund (-makta sıkıntı çekmek)");

        }
        if (randomInt == 195) {

            result = getInfinitiveGerund("It", "is worth", verbphrase,
                    "*Gerund (-maya değmek)");

        }

        // The fallback is the positive Present Simple, not the Simple Future used by
        // getRandomPattern.
        if (result == null)
        {
            result = getPresentSimple(subject, verbphrase, 1);
        }

        return result;

    }

    // Returns a random subject pronoun.
    private static String getsubject() {

        // Seven entries without "It", and "You" appears twice, so it is drawn with probability
        // 2/7.
        String subjectArr[] = { "I", "You", "He", "She", "We", "You", "They" };
        String result = "";
        int randomInt = 0;
        Random rand = new Random();
        // nextInt(7) returns 0 to 6, which always indexes inside the array.
        randomInt = rand.nextInt(subjectArr.length);
        result = subjectArr[randomInt];
        return result;
    }

}
