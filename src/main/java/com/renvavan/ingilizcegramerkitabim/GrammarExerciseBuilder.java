/*
 * Generates English grammar-exercise sentences from a short verb phrase, taking its first word as
 * the verb and the remaining words as the complement. Sentence builders reshape that verb with
 * getPastForm, solveINGproblem, solveEDproblem and solveSproblem, and pick agreeing auxiliaries
 * from the subject through getav, getCorrectSuffix, getDoDoes and similar helpers. Many of them
 * also add a phrase drawn at random from a fixed pool. Most output marks spans with '>>' for plain
 * text, '@@' for the highlighted grammar point and '<<' to close a span, and ConvertToColorfulHTML
 * later turns these markers into HTML font tags. getCanjugationForPronoun and the
 * getRandom...Pattern methods dispatch to the builders; the only shared state is the static
 * irregular-verb table, and every random helper makes its own Random.
 */
package com.renvavan.ingilizcegramerkitabim;

import java.util.ArrayList;
import java.util.Random;

/**
 * Every member is static and the class keeps no instance state, so builders can be called in any
 * order without creating an object; the irregular-verb table is its only field.
 */
public class GrammarExerciseBuilder {

    /**
     * Splits on single spaces and returns the first piece, so 'read a book' gives 'read'. A
     * leading space makes that first piece empty, so ' a book' gives an empty string, which
     * matters wherever a getTherest result is passed back in. Only input made entirely of spaces
     * splits into zero pieces, and then the input is returned unchanged; an empty input yields one
     * empty piece and so returns empty.
     */
    public static String getFirstWord(String param) {
        String[] words = param.split("\\ ");
        if (words.length == 0) {
            return param;
        } else {
            return words[0].toString();
        }
    }

    /**
     * Returns every word after the first, each followed by one space, so 'up the room' gives 'the
     * room ' with a trailing space that lets a caller append the next word directly. A one-word or
     * empty input splits into a single piece and comes back unchanged; a leading space counts as
     * an empty first word, so ' a b' gives 'a b '.
     */
    public static String cutFirstWord(String param) {
        String[] words = param.split("\\ ");
        if (words.length == 1) {
            return param;
        } else {
            String accumulation = "";
            for (int i = 1; i < words.length; i++) {
                accumulation = accumulation + words[i].toString() + " ";
            }
            return accumulation;
        }
    }

    /**
     * Returns the words after the first, framed by a leading and a trailing space: 'read a book'
     * gives ' a book ' and a single word 'go' gives one space. Builders place this between their
     * markers without adding separators, so this padding is what keeps the complement apart from
     * the verb before it and the time phrase after it. Input made only of spaces splits into zero
     * pieces and is returned as is.
     */
    public static String getTherest(String param) {
        String[] words = param.split("\\ ");
        if (words.length == 0) {
            return param;
        } else {
            String accumulation = " ";
            for (int i = 1; i < words.length; i++) {
                accumulation = accumulation + words[i].toString() + " ";
            }
            return accumulation;
        }
    }

    /**
     * Builds a flat list for one tense name: for each of eight pronouns it adds the pronoun, then
     * the four sentences the matching builder gives for form numbers 1 to 4, which in those
     * builders are the affirmative, the 'not' form, the question and the 'not' question. A
     * recognized tense therefore yields forty strings, where entry 5k is a pronoun and entries
     * 5k+1 to 5k+4 are its sentences. Thirteen names are recognized; any other name gives an empty
     * list. Every sentence carries the literal suffix '*suffix'.
     */
    public static ArrayList<String> getCanjugationForPronoun(String tense, String verb) {
        // 'You' is listed twice, so there are eight blocks; the two 'You' blocks can differ only
        // in randomly drawn phrases.
        String pronouns[] = {"I", "You", "He", "She", "It", "We", "You", "They"};
        ArrayList<String> retval = new ArrayList<String>();
        // Trimming lets a name with surrounding spaces match; apart from letter case, the inner
        // wording and spacing must still equal one of the names below exactly.
        tense = tense.trim();
        // The tense tests are separate if statements, but since the thirteen names all differ, at
        // most one block runs per call.
        if (tense.equalsIgnoreCase("Present Continuous Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getPresentContinuous(pronouns[a], verb, 1, "*suffix"));
                retval.add(getPresentContinuous(pronouns[a], verb, 2, "*suffix"));
                retval.add(getPresentContinuous(pronouns[a], verb, 3, "*suffix"));
                retval.add(getPresentContinuous(pronouns[a], verb, 4, "*suffix"));
            }
        }
        if (tense.equalsIgnoreCase("Present Simple Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getPresentSimple(pronouns[a], verb, 1, "*suffix"));
                retval.add(getPresentSimple(pronouns[a], verb, 2, "*suffix"));
                retval.add(getPresentSimple(pronouns[a], verb, 3, "*suffix"));
                retval.add(getPresentSimple(pronouns[a], verb, 4, "*suffix"));
            }
        }
        if (tense.equalsIgnoreCase("Past Simple Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getPastSimple(pronouns[a], verb, 1, "*suffix"));
                retval.add(getPastSimple(pronouns[a], verb, 2, "*suffix"));
                retval.add(getPastSimple(pronouns[a], verb, 3, "*suffix"));
                retval.add(getPastSimple(pronouns[a], verb, 4, "*suffix"));
            }
        }
        if (tense.equalsIgnoreCase("Past Continuous Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getPastContinuous(pronouns[a], verb, 1, "*suffix"));
                retval.add(getPastContinuous(pronouns[a], verb, 2, "*suffix"));
                retval.add(getPastContinuous(pronouns[a], verb, 3, "*suffix"));
                retval.add(getPastContinuous(pronouns[a], verb, 4, "*suffix"));
            }
        }
        if (tense.equalsIgnoreCase("Past Perfect Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getPastPerfect(pronouns[a], verb, 1, "*suffix"));
                retval.add(getPastPerfect(pronouns[a], verb, 2, "*suffix"));
                retval.add(getPastPerfect(pronouns[a], verb, 3, "*suffix"));
                retval.add(getPastPerfect(pronouns[a], verb, 4, "*suffix"));
            }
        }
        if (tense.equalsIgnoreCase("Present Perfect Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getPresentPerfect(pronouns[a], verb, 1, "*suffix"));
                retval.add(getPresentPerfect(pronouns[a], verb, 2, "*suffix"));
                retval.add(getPresentPerfect(pronouns[a], verb, 3, "*suffix"));
                retval.add(getPresentPerfect(pronouns[a], verb, 4, "*suffix"));
            }
        }
        if (tense.equalsIgnoreCase("Past Perfect Continuous Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getPastPerfectContinuous(pronouns[a], verb, 1, "*suffix"));
                retval.add(getPastPerfectContinuous(pronouns[a], verb, 2, "*suffix"));
                retval.add(getPastPerfectContinuous(pronouns[a], verb, 3, "*suffix"));
                retval.add(getPastPerfectContinuous(pronouns[a], verb, 4, "*suffix"));
            }
        }
        if (tense.equalsIgnoreCase("Present Perfect Continuous Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getPresentPerfectContinuous(pronouns[a], verb, 1, "*suffix"));
                retval.add(getPresentPerfectContinuous(pronouns[a], verb, 2, "*suffix"));
                retval.add(getPresentPerfectContinuous(pronouns[a], verb, 3, "*suffix"));
                retval.add(getPresentPerfectContinuous(pronouns[a], verb, 4, "*suffix"));
            }

        }
        if (tense.equalsIgnoreCase("Simple Future Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getFuturewill(pronouns[a], verb, 1, "*suffix"));
                retval.add(getFuturewill(pronouns[a], verb, 2, "*suffix"));
                retval.add(getFuturewill(pronouns[a], verb, 3, "*suffix"));
                retval.add(getFuturewill(pronouns[a], verb, 4, "*suffix"));
            }

        }
        // 'Going to Future' has no 'Tense' word, unlike the other twelve names, so it must be
        // passed in exactly this form.
        if (tense.equalsIgnoreCase("Going to Future")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getFuturegoingto(pronouns[a], verb, 1, "*suffix"));
                retval.add(getFuturegoingto(pronouns[a], verb, 2, "*suffix"));
                retval.add(getFuturegoingto(pronouns[a], verb, 3, "*suffix"));
                retval.add(getFuturegoingto(pronouns[a], verb, 4, "*suffix"));
            }
        }
        if (tense.equalsIgnoreCase("Future Continuous Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getFutureContinuous(pronouns[a], verb, 1, "*suffix"));
                retval.add(getFutureContinuous(pronouns[a], verb, 2, "*suffix"));
                retval.add(getFutureContinuous(pronouns[a], verb, 3, "*suffix"));
                retval.add(getFutureContinuous(pronouns[a], verb, 4, "*suffix"));
            }
        }
        if (tense.equalsIgnoreCase("Future Perfect Continuous Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getFuturePerfectContinuous(pronouns[a], verb, 1, "*suffix"));
                retval.add(getFuturePerfectContinuous(pronouns[a], verb, 2, "*suffix"));
                retval.add(getFuturePerfectContinuous(pronouns[a], verb, 3, "*suffix"));
                retval.add(getFuturePerfectContinuous(pronouns[a], verb, 4, "*suffix"));
            }
        }
        if (tense.equalsIgnoreCase("Future Perfect Tense")) {
            for (int a = 0; a < pronouns.length; a++) {
                retval.add(pronouns[a]);
                retval.add(getFuturePerfect(pronouns[a], verb, 1, "*suffix"));
                retval.add(getFuturePerfect(pronouns[a], verb, 2, "*suffix"));
                retval.add(getFuturePerfect(pronouns[a], verb, 3, "*suffix"));
                retval.add(getFuturePerfect(pronouns[a], verb, 4, "*suffix"));
            }
        }
        return retval;
    }

    public static String getPresentSimple(String s, String param, int j, String suffix) {
        String s1 = getFirstWord(param);
        String rest = getTherest(param);
        String retval = null;
        if (j == 1) {
            // Form 1 draws a random frequency adverb, so two calls with equal arguments can give
            // different sentences; the adverb already ends in a space.
            retval = ">>" + s + "<<" + " >>" + getrandomPresentSimpleTimeExpression() + "<<" + " @@" + getCorrectSuffix(s, s1) + "<<" + " >>" + rest + "<<." + ">>" + suffix;
        }
        if (j == 2) {
            // The negative keeps the verb bare and takes don't or doesn't from getDontDoesnt,
            // which returns doesn't only for he, she and it.
            retval = ">>" + s + "<<" + " @@" + getDontDoesnt(s) + " " + getFirstWord(param) + "<<" + " >>" + rest + "<<." + ">>" + suffix;
        }
        if (j == 3) {
            // Questions put the auxiliary first, capitalized by firstLetterUp, and lower the
            // subject with toMyLower so 'He' becomes 'he' while 'I' keeps its capital; the
            // question mark sits inside the span that the closing '<<' ends.
            retval = "@@" + firstLetterUp(getDoDoes(s)) + "<< >>" + toMyLower(s) + "<< @@" + getFirstWord(param) + "<<" + " >>" + rest + "?<<" + " >>" + suffix;
        }
        if (j == 4) {
            // The negative question places ' not' inside the highlight before the verb, giving the
            // 'Do you not ...' order instead of a contraction.
            retval = "@@" + firstLetterUp(getDoDoes(s)) + "<< >>" + toMyLower(s) + "<< @@" + " not " + getFirstWord(param) + "<<" + " >>" + rest + "?<<" + " >>" + suffix;
        }
        return retval;
    }

    /**
     * Gives the same four forms as getPresentSimple without the random adverb, so the result
     * depends only on the arguments; getRandomConjunctionPattern and getRandomTransitionPattern
     * use its form 1. Any j outside 1 to 4 returns null.
     */
    public static String getPresentSimplePlain(String s, String param, int j, String suffix) {
        String s1 = getFirstWord(param);
        String rest = getTherest(param);
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<<" + " >>@@" + getCorrectSuffix(s, s1) + "<<" + " >>" + rest + "<<.>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<<" + " @@" + getDontDoesnt(s) + " " + getFirstWord(param) + "<<" + " >>" + rest + "<<.>>" + suffix;
        }
        if (j == 3) {
            retval = "@@" + firstLetterUp(getDoDoes(s)) + "<< >>" + toMyLower(s) + "<< @@" + getFirstWord(param) + "<<" + " >>" + rest + "?<<.>>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp(getDoDoes(s)) + "<< >>" + toMyLower(s) + "<< @@" + " not " + getFirstWord(param) + "<<" + " >>" + rest + "?<<.>>" + suffix;
        }
        return retval;
    }

    public static String getPresentContinuous(String s, String param, int j, String suffix) {
        String s1 = getFirstWord(param);
        // The stem is computed once before the form tests, so all four forms share its spelling;
        // 'make' becomes 'mak' and 'run' becomes 'runn' before 'ing' is added.
        s1 = solveINGproblem(s1);
        String retval = null;
        if (j == 1) {
            // Each form is assembled in two steps: the highlighted verb group first, then the
            // complement, a random time phrase and the suffix.
            retval = ">>" + s + "<< @@" + getav(s, "Present Continuous") + " " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPresentContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@" + getav(s, "Present Continuous") + " not " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPresentContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            // The auxiliary is capitalized because it opens the question; firstLetterUp changes
            // only its first character.
            retval = "@@" + firstLetterUp(getav(s, "Present Continuous")) + "<< >>" + toMyLower(s) + "<< @@" + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPresentContinuousTimeExpression() + "?<<" + ".>>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp(getav(s, "Present Continuous")) + "<< >>" + toMyLower(s) + "<< @@" + "not " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPresentContinuousTimeExpression() + "?<<" + ".>>" + suffix;
        }
        return retval;
    }

    /**
     * Only form 1 is produced; every other j returns null. An adverb from
     * getCriticismTimeExpression (always, constantly or forever) goes between the auxiliary and
     * the -ing verb inside the highlight, giving sentences of the kind 'She is always
     * complaining', and no time phrase follows the complement.
     */
    public static String getPresentContinuousCriticism(String s, String param, int j, String suffix) {
        String s1 = getFirstWord(param);
        s1 = solveINGproblem(s1);
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<< @@" + getav(s, "Present Continuous") + " " + getCriticismTimeExpression() + " " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + "<<.>>" + suffix;
        }

        return retval;
    }

    /**
     * Past counterpart of getPresentContinuousCriticism: getav's 'Past Continuous' branch supplies
     * was or were, and again only form 1 is built, other j values giving null.
     */
    public static String getPastContinuousCriticism(String s, String param, int j, String suffix) {
        String s1 = getFirstWord(param);
        s1 = solveINGproblem(s1);
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<< @@" + getav(s, "Past Continuous") + " " + getCriticismTimeExpression() + " " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + "<<.>>" + suffix;
        }

        return retval;
    }

    /**
     * Builds past continuous form j; null for j outside 1 to 4. getav gives 'was' for I, he, she
     * and it and 'were' for every other subject, and the time phrase comes from a pool of clauses
     * such as 'when the phone rang', drawn anew for each form.
     */
    public static String getPastContinuous(String s, String param, int j, String suffix) {
        String s1 = getFirstWord(param);
        s1 = solveINGproblem(s1);
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<< @@" + getav(s, "Past Continuous") + " " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPastContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@" + getav(s, "Past Continuous") + " not " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPastContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = "@@" + firstLetterUp(getav(s, "Past Continuous")) + "<< >>" + toMyLower(s) + "<< @@" + s1 + "ing<< >>";
            // Question forms end with '?' inside the span and put no full stop before the suffix.
            retval = retval + getTherest(param) + getrandomPastContinuousTimeExpression() + "?<<" + " >>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp(getav(s, "Past Continuous")) + "<< >>" + toMyLower(s) + "<< @@" + " not " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPastContinuousTimeExpression() + "?<<" + " >>" + suffix;
        }
        return retval;
    }

    /**
     * Builds present perfect form j; null for j outside 1 to 4. getav returns has for he, she or
     * it and have otherwise, and getPastForm with form 2 gives the participle: 'eat' gives 'eaten'
     * from the irregular table and 'walk' gives 'walked' by rule. Form 1 puts a random just,
     * already or never between the auxiliary and the participle, while the other forms end with
     * 'yet', which follows the complement directly because getTherest ends in a space.
     */
    public static String getPresentPerfect(String s, String param, int j, String suffix) {
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<< @@" + getav(s, "Present Perfect") + "<< >>" + getrandomPresentPerfectTimeExpression() + "<< @@" + getPastForm(getFirstWord(param), 2) + "<< >>";
            retval = retval + getTherest(param) + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@" + getav(s, "Present Perfect") + " not " + getPastForm(getFirstWord(param), 2) + "<< >>";
            retval = retval + getTherest(param) + "yet<<" + ".>>" + suffix;
        }
        if (j == 3) {
            // firstLetterUp is applied to the whole assembled string, but it only changes the
            // first character, so the effect is the same as capitalizing the auxiliary alone.
            retval = "@@" + firstLetterUp(getav(s, "Present Perfect") + "<< >>" + toMyLower(s) + "<< @@" + getPastForm(getFirstWord(param), 2) + "<< >>");
            retval = retval + getTherest(param) + "yet?<< >>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp(getav(s, "Present Perfect") + "<< >>" + toMyLower(s) + "<< @@" + " not " + getPastForm(getFirstWord(param), 2) + "<< >>");
            retval = retval + getTherest(param) + "yet?<< >>" + suffix;
        }
        return retval;
    }

    /**
     * Agreement comes from adj, not from s: the auxiliary is getav(adj, ...) and adj is printed
     * right after s in the opening span, so adj 'she' gives 'has' and adj 'I' or 'we' gives
     * 'have', followed by the participle of param's first word.
     */
    public static String getThisisthefirsttime(String s, String adj, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + " " + adj + "<< @@" + getav(adj, "Present Perfect") + " " + getPastForm(getFirstWord(param), 2) + "<< >>";
        retval = retval + getTherest(param) + "<<.>>" + suffix;
        return retval;
    }

    /**
     * Puts the simple past (getPastForm form 1) right after the highlighted time text; param 'see
     * him' yields 'saw' followed by ' him '. There is no form number, so the result is never null.
     */
    public static String getItisSince(String time, String param, String suffix) {
        String retval = null;
        retval = "@@" + time + "<< >>" + getPastForm(getFirstWord(param), 1) + "<< >>";
        retval = retval + getTherest(param) + "<<" + ".>>" + suffix;
        return retval;
    }

    /**
     * Builds past perfect form j; null for j outside 1 to 4. 'had' serves every subject, so no
     * agreement helper is consulted, and the participle comes from getPastForm form 2, e.g.
     * 'leave' gives 'left'. A random phrase such as 'by the time the film started' follows the
     * complement.
     */
    public static String getPastPerfect(String s, String param, int j, String suffix) {
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<< @@had " + getPastForm(getFirstWord(param), 2) + "<< >>";
            retval = retval + getTherest(param) + getrandomPastPerfectTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@had not " + getPastForm(getFirstWord(param), 2) + "<< >>";
            retval = retval + getTherest(param) + getrandomPastPerfectTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = "@@ " + firstLetterUp("had") + "<< >>" + toMyLower(s) + "<<@@ " + getPastForm(getFirstWord(param), 2) + "<< >>";
            retval = retval + getTherest(param) + getrandomPastPerfectTimeExpression() + "?<< >>" + suffix;
        }
        if (j == 4) {
            retval = "@@ " + firstLetterUp("had") + "<< >>" + toMyLower(s) + "<<@@ not " + getPastForm(getFirstWord(param), 2) + "<< >>";
            retval = retval + getTherest(param) + getrandomPastPerfectTimeExpression() + "?<< >>" + suffix;
        }
        return retval;
    }

    /**
     * Builds past perfect continuous form j from 'had been' plus the -ing stem; null for j outside
     * 1 to 4. Like getPastPerfect it needs no agreement, and its time pool holds
     * duration-plus-event phrases like 'for two hours when they arrived'.
     */
    public static String getPastPerfectContinuous(String s, String param, int j, String suffix) {
        String s1 = getFirstWord(param);
        s1 = solveINGproblem(s1);
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<< @@had been " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPastPerfectContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@had not been " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPastPerfectContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = "@@" + firstLetterUp("had") + "<< >>" + toMyLower(s) + "<< @@" + "been " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPastPerfectContinuousTimeExpression() + "?<< >>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp("had") + "<< >>" + toMyLower(s) + "<< @@" + "not been " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPastPerfectContinuousTimeExpression() + "?<< >>" + suffix;
        }
        return retval;
    }

    /**
     * Builds present perfect continuous form j; null outside 1 to 4. The auxiliary is the plain
     * 'Present Perfect' result of getav (has or have) followed by a literal ' been', so 'He' with
     * 'wait here' gives 'has been waiting'.
     */
    public static String getPresentPerfectContinuous(String s, String param, int j, String suffix) {
        String s1 = getFirstWord(param);
        s1 = solveINGproblem(s1);
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<< @@" + getav(s, "Present Perfect") + " been " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPresentPerfectContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@" + getav(s, "Present Perfect") + " not been " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPresentPerfectContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = "@@" + firstLetterUp(getav(s, "Present Perfect")) + "<< >>" + toMyLower(s) + "<< @@" + "been " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPresentPerfectContinuousTimeExpression() + "?<< >>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp(getav(s, "Present Perfect")) + "<< >>" + toMyLower(s) + "<< @@" + "not been " + s1 + "ing<< >>";
            retval = retval + getTherest(param) + getrandomPresentPerfectContinuousTimeExpression() + "?<< >>" + suffix;
        }
        return retval;
    }

    /**
     * Builds simple future form j with 'will' and the bare first word; null for j outside 1 to 4.
     * 'will' needs no agreement, and the negative offers both 'will not' and 'won't', joined by a
     * slash, as accepted answers.
     */
    public static String getFuturewill(String s, String param, int j, String suffix) {
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<< @@will " + getFirstWord(param) + "<< >>";
            // getrandomFuturewillTimeExpression returns its phrase with a leading space and no
            // trailing one, so the text ends right at the phrase before the closing '<<'.
            retval = retval + getTherest(param) + getrandomFuturewillTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@will not/won't " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + getrandomFuturewillTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = "@@" + firstLetterUp("will") + "<< >>" + toMyLower(s) + "<< @@" + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + getrandomFuturewillTimeExpression() + "?<< >>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp("will") + "<< >>" + toMyLower(s) + "<< @@" + " not " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + getrandomFuturewillTimeExpression() + "?<< >>" + suffix;
        }
        return retval;
    }

    /**
     * Builds the 'going to' future: getav's 'Present Continuous' branch supplies am, is or are,
     * followed by 'going to' and the bare verb. It shares the will-future time pool, which also
     * holds conditions such as 'if it doesn't rain'. Returns null for j outside 1 to 4.
     */
    public static String getFuturegoingto(String s, String param, int j, String suffix) {
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<< @@" + getav(s, "Present Continuous") + " going to " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + getrandomFuturewillTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@" + getav(s, "Present Continuous") + " not going to " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + getrandomFuturewillTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = "@@" + firstLetterUp(getav(s, "Present Continuous")) + "<< >>" + toMyLower(s) + "<< @@going to " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + getrandomFuturewillTimeExpression() + "?<< >>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp(getav(s, "Present Continuous")) + "<< >>" + toMyLower(s) + "<< @@going to " + "not " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + getrandomFuturewillTimeExpression() + "?<< >>" + suffix;
        }
        return retval;
    }

    /**
     * Single affirmative sentence with 'shall'; with no form number it always returns a string.
     */
    public static String getFutureshall(String s, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@shall " + getFirstWord(param) + "<< >>";
        retval = retval + getTherest(param) + getrandomFuturewillTimeExpression() + "<<" + ".>>" + suffix;
        return retval;
    }

    public static String getWould(String s, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@would " + getFirstWord(param) + "<< >>";
        retval = retval + getTherest(param) + getrandomWouldTimeExpression() + "<<" + ".>>" + suffix;
        return retval;
    }

    /**
     * Same shape as getWould with 'could', drawing from the same four past-time phrases.
     */
    public static String getCould(String s, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@could " + getFirstWord(param) + "<< >>";
        retval = retval + getTherest(param) + getrandomWouldTimeExpression() + "<<" + ".>>" + suffix;
        return retval;
    }

    /**
     * Builds future continuous form j from 'will be' plus the -ing stem; null outside 1 to 4. Form
     * 2 offers 'will not be' and 'won't be' as slash-separated alternatives, and the time phrase
     * comes from a five-item pool such as 'this time tomorrow'.
     */
    public static String getFutureContinuous(String s, String param, int j, String suffix) {
        String s1 = getFirstWord(param);
        String retval = null;
        s1 = solveINGproblem(s1);
        if (j == 1) {
            retval = ">>" + s + "<< @@will be " + s1 + "ing<< >> ";
            retval = retval + getTherest(param) + getrandomFutureContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@will not be/won't be " + s1 + "ing<< >> ";
            retval = retval + getTherest(param) + getrandomFutureContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = "@@" + firstLetterUp("will") + "<< >>" + toMyLower(s) + "<<@@ be " + s1 + "ing<< >> ";
            retval = retval + getTherest(param) + getrandomFutureContinuousTimeExpression() + "?<< >>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp("will") + "<< >>" + toMyLower(s) + "<<@@" + " not be " + s1 + "ing<< >> ";
            retval = retval + getTherest(param) + getrandomFutureContinuousTimeExpression() + "?<< >>" + suffix;
        }
        return retval;
    }

    /**
     * Builds future perfect continuous form j from 'will have been' plus the -ing stem; null
     * outside 1 to 4. Its time pool pairs a duration with a deadline, e.g. 'for 4 hours by the
     * time he leaves'.
     */
    public static String getFuturePerfectContinuous(String s, String param, int j, String suffix) {
        String s1 = getFirstWord(param);
        String retval = null;
        s1 = solveINGproblem(s1);
        if (j == 1) {
            retval = ">>" + s + "<< @@will have been " + s1 + "ing<< >> ";
            retval = retval + getTherest(param) + getrandomFuturePerfectContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@will not have been/won't have been " + s1 + "ing<< >> ";
            retval = retval + getTherest(param) + getrandomFuturePerfectContinuousTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = "@@" + firstLetterUp("will") + "<< >>" + toMyLower(s) + "<<@@ have been " + s1 + "ing<< >> ";
            retval = retval + getTherest(param) + getrandomFuturePerfectContinuousTimeExpression() + "?<< >>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp("will") + "<< >>" + toMyLower(s) + "<<@@" + " not have been " + s1 + "ing<< >> ";
            retval = retval + getTherest(param) + getrandomFuturePerfectContinuousTimeExpression() + "?<< >>" + suffix;
        }
        return retval;
    }

    /**
     * Builds future perfect form j from 'will have' and the participle; null outside 1 to 4. The
     * participle comes from getPastForm form 2, e.g. 'finish' gives 'finished' because
     * solveEDproblem sees the 'sh' ending and adds 'e', and getPastForm then appends 'd'.
     */
    public static String getFuturePerfect(String s, String param, int j, String suffix) {
        String s1 = getFirstWord(param);
        String retval = null;

        if (j == 1) {
            retval = ">>" + s + "<< @@will have " + getPastForm(s1, 2) + " << >>";
            retval = retval + getTherest(param) + getrandomFuturePerfectTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@will not have/won't have " + getPastForm(s1, 2) + " << >> ";
            retval = retval + getTherest(param) + getrandomFuturePerfectTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = "@@" + firstLetterUp("will") + "<< >>" + toMyLower(s) + "<<@@ have " + getPastForm(s1, 2) + " << >> ";
            retval = retval + getTherest(param) + getrandomFuturePerfectTimeExpression() + "?<< >>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp("will") + "<< >>" + toMyLower(s) + "<<@@" + " not have " + getPastForm(s1, 2) + " << >> ";
            retval = retval + getTherest(param) + getrandomFuturePerfectTimeExpression() + "?<< >>" + suffix;
        }
        return retval;
    }

    /**
     * Builds past simple form j; null outside 1 to 4. Only the affirmative uses the past form,
     * e.g. 'go' gives 'went'; the negative and the questions keep the verb bare because 'did'
     * carries the tense. Each form draws its own random past phrase.
     */
    public static String getPastSimple(String s, String param, int j, String suffix) {
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<< @@" + getPastForm(getFirstWord(param), 1) + "<< >>";
            retval = retval + getTherest(param) + getrandomPastSimpleTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@did not/didn't " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + getrandomPastSimpleTimeExpression() + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = "@@" + firstLetterUp("did") + "<< >>" + toMyLower(s) + "<<@@ " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + getrandomPastSimpleTimeExpression() + "?<< >>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp("did") + "<< >>" + toMyLower(s) + "<<@@ " + "not " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + getrandomPastSimpleTimeExpression() + "?<< >>" + suffix;
        }
        return retval;
    }

    /**
     * Same four past simple forms as getPastSimple but with no time phrase, so the output depends
     * only on the arguments; form 1 is what the random conjunction and transition pickers use.
     */
    public static String getPastSimplePlain(String s, String param, int j, String suffix) {
        String retval = null;
        if (j == 1) {
            retval = ">>" + s + "<< @@" + getPastForm(getFirstWord(param), 1) + "<< >>";
            retval = retval + getTherest(param) + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>" + s + "<< @@did not/didn't " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = "@@" + firstLetterUp("did") + "<< >>" + toMyLower(s) + "<<@@ " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + "?<< >>" + suffix;
        }
        if (j == 4) {
            retval = "@@" + firstLetterUp("did") + "<< >>" + toMyLower(s) + "<<@@ " + "not " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + "?<< >>" + suffix;
        }
        return retval;
    }

    /**
     * Places the subject, lowered by toMyLower, and the simple past after the highlighted time
     * text, so s 'We' with param 'leave now' yields 'we left' followed by ' now '. The full stop
     * is followed directly by the suffix, with no '>>' opener.
     */
    public static String getItistime(String time, String s, String param, String suffix) {
        String retval = null;
        retval = "@@" + time + "<< >>" + toMyLower(s) + " " + getPastForm(getFirstWord(param), 1) + "<< >>";
        retval = retval + getTherest(param) + "<<" + "." + suffix;
        return retval;
    }

    /**
     * Pairs the simple past of the first word with a fixed second clause, giving sentences of the
     * shape 'X not only ... but he also cooked dinner'; only the first half depends on the
     * arguments.
     */
    public static String getNotonly(String s, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<<" + " @@not only" + "<< >>" + getPastForm(getFirstWord(param), 1) + "<< >>";
        retval = retval + getTherest(param) + "<< @@ but he also << >> cooked dinner<<.>>" + suffix;
        return retval;
    }

    /**
     * Same layout as getNotonly with 'neither' and 'nor' and the same fixed closing clause.
     */
    public static String getNeithernor(String s, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<<" + " @@neither" + "<< >>" + getPastForm(getFirstWord(param), 1) + "<< >>";
        retval = retval + getTherest(param) + "<< @@ nor << >> cooked dinner<<.>>" + suffix;
        return retval;
    }

    /**
     * Future variant: 'will' is printed inside the subject span and the verb stays bare after
     * 'either', with a fixed 'or ... have fun' ending.
     */
    public static String getEitheror(String s, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + " will<<" + " @@either" + "<< >>" + getFirstWord(param) + "<< >>";
        retval = retval + getTherest(param) + "<< @@ or << >> have fun<<.>>" + suffix;
        return retval;
    }

    /**
     * Uses a fixed pair of subjects joined by 'neither ... nor' with the simple past of param's
     * first word; param supplies only the predicate.
     */
    public static String getNeithernorNounPair(String param, String suffix) {
        String retval = null;
        retval = "<< @@Neither" + "<< >>my best friend<<" + " @@nor" + "<< >>his sister " + getPastForm(getFirstWord(param), 1) + "<< >>";
        retval = retval + getTherest(param) + "<<.>>" + suffix;
        return retval;
    }

    /**
     * Uses a fixed pair of subjects joined by 'either ... or', followed by 'will' and the bare
     * verb.
     */
    public static String getEitherorNounPair(String param, String suffix) {
        String retval = null;
        retval = "<< @@Either" + "<< >>Betül<<" + " @@or" + "<< >>her sister will " + getFirstWord(param) + "<< >>";
        retval = retval + getTherest(param) + "<<.>>" + suffix;
        return retval;
    }

    /**
     * s supplies the whole highlighted opening, and the verb after it stays in its base form,
     * followed by the same fixed 'but he also cooked dinner' ending as getNotonly.
     */
    public static String getNotonlyInverted(String s, String param, String suffix) {
        String retval = null;
        retval = "<< @@" + s + "<< >>" + getFirstWord(param) + "<< >>";
        retval = retval + getTherest(param) + "<< @@ but he also << >> cooked dinner<<.>>" + suffix;
        return retval;
    }

    /**
     * Builds one of five fixed-frame sentences after 'We can't decide': j 1 'whether we should', j
     * 2 'whether or not we should', j 3 'whether we should ... or not', j 4 'whether to', j 5
     * 'whether to ... or not'. Any other j returns null.
     */
    public static String getWhether(String param, int j, String suffix) {
        String retval = null;
        if (j == 1) {
            retval = ">>We can't decide" + "<< @@whether" + "<< >> we should " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + "<<" + ".>>" + suffix;
        }
        if (j == 2) {
            retval = ">>We can't decide" + "<< @@whether or not" + "<< >> we should " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + "<<" + ".>>" + suffix;
        }
        if (j == 3) {
            retval = ">>We can't decide" + "<< @@whether" + "<< >> we should " + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + "<< @@ or not<<" + ".>>" + suffix;
        }
        if (j == 4) {
            retval = ">>We can't decide" + "<< @@whether to" + "<< >>" + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + "<<" + ".>>" + suffix;
        }
        if (j == 5) {
            retval = ">>We can't decide" + "<< @@whether to" + "<< >>" + getFirstWord(param) + "<< >>";
            retval = retval + getTherest(param) + "<< @@ or not<<" + ".>>" + suffix;
        }
        return retval;
    }

    /**
     * Builds a 'Whether you ... or you do research' sentence around param: the verb is printed
     * bare and the padded complement follows it.
     */
    public static String getWhetherOr(String param, String suffix) {
        String retval = null;
        retval = "<< @@Whether" + "<< >>you " + getFirstWord(param) + " " + getTherest(param) + "<< @@";
        retval = retval + "or << >>you do research, you need friends<<.>>" + suffix;
        return retval;
    }

    /**
     * Fixed subject pair joined by 'both ... and' with the simple past of the first word.
     */
    public static String getBothand(String param, String suffix) {
        String retval = null;
        retval = "<< @@Both" + "<< >>the prosecutor<<" + " @@and" + "<< >>his son-in-law " + getPastForm(getFirstWord(param), 1) + "<< >>";
        retval = retval + getTherest(param) + "<<.>>" + suffix;
        return retval;
    }

    /**
     * 'If you' plus the bare verb phrase, then a fixed 'then nothing will happen' main clause.
     */
    public static String getIfThen(String param, String suffix) {
        String retval = null;
        retval = "<< @@If" + "<< >>you<< >>" + getFirstWord(param) + " " + getTherest(param) + "<< @@ then << >>nothing will happen<<.>>" + suffix;
        return retval;
    }

    /**
     * Fixed frame 'I'm very tired, what with ... and writing essays' around the -ing form of
     * param's first word, e.g. 'cook' gives 'cooking'.
     */
    public static String getWhatwith(String param, String suffix) {
        String retval = null;
        retval = ">>I'm very tired," + "<< @@what with" + "<< >>" + solveINGproblem(getFirstWord(param)) + "ing " + getTherest(param) + "<< @@and" + "<< >> writing essays<<.>>" + suffix;
        return retval;
    }

    /**
     * Subject 'I', then the highlighted s, then the participle of the first word, and context
     * highlighted before the fixed clause 'it started to rain'; s and context are printed exactly
     * as passed.
     */
    public static String getHardlyNormal(String s, String param, String context, String suffix) {
        String retval = null;
        retval = ">>I" + "<< @@" + s + "<< >>" + getPastForm(getFirstWord(param), 2) + "<< >>";
        retval = retval + getTherest(param) + "<< @@ " + context + "<< >> it started to rain<<.>>" + suffix;
        return retval;
    }

    /**
     * Inverted order of getHardlyNormal: s comes first and 'I' after it, then the participle, and
     * context before the fixed clause 'the phone rang'.
     */
    public static String getHardlyInverted(String s, String param, String context, String suffix) {
        String retval = null;
        retval = "<< @@" + s + "<< >>I " + getPastForm(getFirstWord(param), 2) + "<< >>";
        retval = retval + getTherest(param) + "<< @@ " + context + "<< >> the phone rang<<.>>" + suffix;
        return retval;
    }

    /**
     * Prints the highlighted s and the simple past of the first word, then the complement and a
     * full stop; the suffix follows directly.
     */
    public static String getPastPhrase(String s, String param, String suffix) {
        String retval = null;
        retval = "@@" + s + "<< >>" + getPastForm(getFirstWord(param), 1) + "<< >>";
        retval = retval + getTherest(param) + "<<." + suffix;
        return retval;
    }

    /**
     * Same layout as getPastPhrase with the verb left bare.
     */
    public static String getPresentPhrase(String s, String param, String suffix) {
        String retval = null;
        retval = "@@" + s + "<< >>" + getFirstWord(param) + "<< >>";
        retval = retval + getTherest(param) + "<<." + suffix;
        return retval;
    }

    /**
     * Same layout with 'to' inserted between s and the bare verb inside the highlight.
     */
    public static String getToPhrase(String s, String param, String suffix) {
        String retval = null;
        retval = "@@" + s + " to " + getFirstWord(param) + "<< >>";
        retval = retval + getTherest(param) + "<<." + suffix;
        return retval;
    }

    /**
     * Same layout with the -ing form, built from solveINGproblem's stem plus 'ing'.
     */
    public static String getIngPhrase(String s, String param, String suffix) {
        String retval = null;
        retval = "@@" + s + " " + solveINGproblem(getFirstWord(param)) + "ing<< >>";
        retval = retval + getTherest(param) + "<<." + suffix;
        return retval;
    }

    /**
     * Prints modal and the -ing form inside the highlight and ends with ' now'; modal is printed
     * as given, so it may hold several words.
     */
    public static String getContinuousModal(String s, String modal, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@" + modal + " " + solveINGproblem(getFirstWord(param)) + "ing<< >>";
        retval = retval + getTherest(param) + " now<<." + suffix;
        return retval;
    }

    /**
     * Same layout as getContinuousModal ending with ' all day'; getRandomPattern passes groups
     * such as 'would have been' as modal, so 'swim' becomes 'would have been swimming', with the m
     * doubled by solveINGproblem.
     */
    public static String getContinuousPerfectModal(String s, String modal, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@" + modal + " " + solveINGproblem(getFirstWord(param)) + "ing<< >>";
        retval = retval + getTherest(param) + " all day<<." + suffix;
        return retval;
    }

    /**
     * Prints s and the part of param before its first '*', so 'that he left*extra' keeps 'that he
     * left'. A param made only of '*' characters splits into zero pieces and is printed whole.
     */
    public static String getItThatClause(String s, String param, String suffix) {
        String[] words = param.split("\\*");
        String retval = null;
        retval = "@@" + s + "<< >>" + ((words.length > 0) ? words[0].toString() : param) + "<<." + suffix;
        return retval;
    }

    /**
     * Modal plus bare verb, with a fixed ' tomorrow' after the complement.
     */
    public static String getFuturePossibility(String s, String modal, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@" + modal + " " + getFirstWord(param) + "<< >>";
        retval = retval + getTherest(param) + " tomorrow<<." + ">>" + suffix;
        return retval;
    }

    /**
     * Modal plus bare verb with nothing added after the complement; the nested getFirstWord call
     * returns the same word as a single call, because the inner result contains no space.
     */
    public static String getPresentModal(String s, String modal, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@" + modal + " " + getFirstWord(getFirstWord(param)) + "<< >>";
        retval = retval + getTherest(param) + "<<." + ">>" + suffix;
        return retval;
    }

    /**
     * Like getPresentModal, with j, a string here, highlighted after the complement and before the
     * full stop.
     */
    public static String getTransition(String s, String modal, String param, String j, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@" + modal + " " + getFirstWord(getFirstWord(param)) + "<< >>";
        retval = retval + getTherest(param) + "<< @@" + j + "<<." + ">>" + suffix;
        return retval;
    }

    /**
     * Produces two lines separated by a blank line: an active sentence with the fixed subject
     * 'We', and a passive one whose subject is the complement. j is the passive auxiliary; the
     * tests below derive the active verb form from it and, for some auxiliaries, a random time
     * phrase, with later matches overwriting earlier ones. Example: j 'was', param 'write a
     * letter', phrase 'yesterday' gives an active line with 'wrote' and ' a letter ', and a
     * passive line '>>A letter<< @@ was written<< >>' followed by the same phrase.
     */
    public static String getPassive(String j, String param, String suffix) {
        String s1 = getFirstWord(param);
        // Starts as the bare verb, which stays the active form for is/are and for any auxiliary
        // that no test below recognizes.
        String mainVerbForm = getFirstWord(param);
        // therest keeps getTherest's padding, e.g. ' a letter ', for the active line; the passive
        // line trims it.
        String therest = getTherest(param);
        String firWord = getFirstWord(therest);
        // Stays empty unless a tense test picks a phrase; the perfect and modal auxiliaries never
        // set one, so their sentences carry no time phrase.
        String timeExpression = "";
        if (j.equalsIgnoreCase("is") || j.equalsIgnoreCase("are")) {
            // The present passive takes a phrase meant for the end of the clause, such as 'every
            // day'.
            timeExpression = getrandomPresentSimpleTimeExpressionEndPos();
        }
        // was/were turns the active verb into the simple past, e.g. 'write' into 'wrote', and
        // draws a past phrase.
        if (j.equalsIgnoreCase("was") || j.equalsIgnoreCase("were")) {
            mainVerbForm = getPastForm(s1, 1);
            timeExpression = getrandomPastSimpleTimeExpression();
        }
        // These are equality tests: only the exact strings 'have been' and 'has been' match, and
        // both give the active 'have' plus the participle.
        if (j.equalsIgnoreCase("have been") || j.equalsIgnoreCase("has been")) {
            mainVerbForm = "have " + getPastForm(s1, 2);
        }
        if (j.equalsIgnoreCase("had been")) {
            mainVerbForm = "had " + getPastForm(s1, 2);
        }
        // Continuous passives use a continuous active with the plural 'are' or 'were', which
        // agrees with the active subject 'We' whatever the number of j itself.
        if (j.equalsIgnoreCase("is being")) {
            timeExpression = getrandomPresentContinuousTimeExpression();
            mainVerbForm = "are " + solveINGproblem(s1) + "ing";
        }
        if (j.equalsIgnoreCase("are being")) {
            timeExpression = getrandomPresentContinuousTimeExpression();
            mainVerbForm = "are " + solveINGproblem(s1) + "ing";
        }
        if (j.equalsIgnoreCase("was being")) {
            timeExpression = getrandomPastContinuousTimeExpression();
            mainVerbForm = "were " + solveINGproblem(s1) + "ing";
        }
        if (j.equalsIgnoreCase("were being")) {
            timeExpression = getrandomPastContinuousTimeExpression();
            mainVerbForm = "were " + solveINGproblem(s1) + "ing";
        }
        // 'will be' gives 'will' plus the bare verb and a future phrase.
        if (j.equalsIgnoreCase("will be")) {
            timeExpression = getrandomFuturewillTimeExpression();
            mainVerbForm = "will " + s1;
        }
        // Substring test, so any auxiliary containing 'going to', such as 'is going to be',
        // matches; the active form uses 'are going to' to agree with 'We'.
        if (j.contains("going to")) {
            timeExpression = getrandomFuturewillTimeExpression();
            mainVerbForm = "are going to " + s1;
        }
        if (j.contains("going to")) {
            timeExpression = getrandomFuturewillTimeExpression();
            mainVerbForm = "are going to " + s1;
        }
        // Modal passives: each test replaces the active form with the modal and the bare verb and
        // sets no time phrase. The tests run in sequence, so a string matched by several of them
        // would take the last match.
        if (j.contains("can be")) {
            mainVerbForm = "can " + s1;
        }
        if (j.contains("may be")) {
            mainVerbForm = "may " + s1;
        }
        if (j.contains("might be")) {
            mainVerbForm = "might " + s1;
        }
        if (j.contains("could be")) {
            mainVerbForm = "could " + s1;
        }
        if (j.contains("should be")) {
            mainVerbForm = "should " + s1;
        }
        if (j.contains("must be")) {
            mainVerbForm = "must " + s1;
        }
        // 'have to' serves both 'have to be' and 'has to be' because the active subject is always
        // 'We'.
        if (j.contains("have to be") || j.contains("has to be")) {
            mainVerbForm = "have to " + s1;
        }
        if (j.contains("used to be")) {
            mainVerbForm = "used to " + s1;
        }
        // Perfect modals give the modal, 'have' and the participle, e.g. 'should have been' with
        // 'do' gives 'should have done'.
        if (j.contains("must have been")) {
            mainVerbForm = "must have " + getPastForm(s1, 2);
        }
        if (j.contains("should have been")) {
            mainVerbForm = "should have " + getPastForm(s1, 2);
        }
        if (j.contains("may have been")) {
            mainVerbForm = "may have " + getPastForm(s1, 2);
        }
        if (j.contains("may not have been")) {
            mainVerbForm = "may not have " + getPastForm(s1, 2);
        }
        if (j.contains("might have been")) {
            mainVerbForm = "might have " + getPastForm(s1, 2);
        }
        if (j.contains("could have been")) {
            mainVerbForm = "could have " + getPastForm(s1, 2);
        }
        if (j.contains("can't have been")) {
            mainVerbForm = "can't have " + getPastForm(s1, 2);
        }
        if (j.contains("couldn't have been")) {
            mainVerbForm = "couldn't have " + getPastForm(s1, 2);
        }
        if (j.contains("needn't have been")) {
            mainVerbForm = "needn't have " + getPastForm(s1, 2);
        }
        String retval = "";
        // The active line has no full stop and no suffix; timeExpression was computed once above,
        // so both lines share the same random phrase.
        retval = ">>We<<" + " @@" + mainVerbForm + "<< >>" + therest + "<< >>" + timeExpression + "<<";
        if (isPreposition(firWord)) {
            retval = retval + "\n\n" + ">>" + firstLetterUp(cutFirstWord(therest)) + "<< @@" + j + " " + getPastForm(s1, 2) + " " + firWord + "<< >>" + timeExpression + "<<.>>" + suffix;
        } else {
            // The passive line capitalizes the trimmed complement as the new subject and follows
            // it with j and the participle of the first word; the two newlines before it become
            // line-break tags in ConvertToColorfulHTML.
            retval = retval + "\n\n" + " >>" + firstLetterUp(therest.trim()) + "<< @@ " + j + " " + getPastForm(s1, 2) + "<< >>" + timeExpression + "<<.>>" + suffix;
        }

        return retval;
    }

    public static String getCausativeGetSthDone(String s, String adj, String param, String timeExpression, String suffix) {
        String s1 = getFirstWord(param);
        String therest = getTherest(param).trim();
        String firWord = getFirstWord(therest).trim();
        String retval = "";
        if (isPreposition(firWord)) {
            // cutFirstWord ends with a space, so the participle follows the object after exactly
            // one space, and the moved word follows the participle.
            retval = ">>" + s + "<< @@ " + adj + "<< >>" + cutFirstWord(therest) + getPastForm(s1, 2) + " " + firWord + "<< >>" + timeExpression + "<< " + ">>" + suffix;
        } else {
            retval = ">>" + s + "<< @@ " + adj + "<< >>" + therest + "<<" + " @@" + getPastForm(s1, 2) + "<< >>" + timeExpression + "<<" + "." + ">>" + suffix;
        }

        return retval;
    }

    /**
     * Assembled entirely from caller parts: subject, highlighted adj, plain object o, then modal
     * printed as given before the bare verb inside the highlight, and finally the trimmed
     * complement and step3.
     */
    public static String getCausativeGetSbDoSth(String s, String adj, String o, String modal, String param, String step3, String suffix) {
        String therest = getTherest(param).trim();
        String retval = "";
        retval = ">>" + s + "<< @@ " + adj + "<< >>" + o + "<< @@ " + modal + " " + getFirstWord(param) + "<< >>" + therest + "<< >>" + step3 + "<<" + "." + ">>" + suffix;
        return retval;
    }

    /**
     * Offers both the bare and the -ing form after the object, separated by a slash, as
     * alternative answers: 'run' gives 'run/running' because solveINGproblem doubles the final
     * consonant of 'run'.
     */
    public static String getPresentParticipleSeeSbDoSth(String s, String adj, String o, String param, String suffix) {
        String s1 = getFirstWord(param);
        String therest = getTherest(param).trim();

        String retval = "";
        retval = ">>" + s + "<< @@ " + adj + "<< >>" + o + "<< " + "@@ " + s1 + "/" + solveINGproblem(s1) + "ing<< >>" + therest + "<<." + suffix;
        return retval;
    }

    /**
     * Same layout as getPresentParticipleSeeSbDoSth but with the -ing form only.
     */
    public static String getPresentParticipleCatchSbDoSth(String s, String adj, String o, String param, String suffix) {
        String s1 = getFirstWord(param);
        String therest = getTherest(param).trim();
        String retval = "";
        retval = ">>" + s + "<< @@ " + adj + "<< >>" + o + "<< " + "@@ " + solveINGproblem(s1) + "ing<< >>" + therest + "<<." + suffix;
        return retval;
    }

    /**
     * place is printed as plain text between the object o and the -ing verb; the trimmed
     * complement follows.
     */
    public static String getSomebodyFromDoingSth(String s, String adj, String o, String place, String param, String suffix) {
        String s1 = getFirstWord(param);
        String therest = getTherest(param).trim();
        String retval = "";
        retval = ">>" + s + "<< @@ " + adj + "<< >>" + o + "<< " + " >>" + place + "<< " + "@@" + solveINGproblem(s1) + "ing<< >>" + therest + "<<." + suffix;
        return retval;
    }

    /**
     * First conditional: modal and bare verb, then ' if ' and a random present-tense clause. The '
     * if ' is added here because the type-1 pool holds bare clauses such as 'they come early',
     * while the type-2 and type-3 pools already start with 'if'.
     */
    public static String getType1(String s, String modal, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@" + modal + " " + getFirstWord(getFirstWord(param)) + "<< >>";
        retval = retval + getTherest(param) + " if " + getrandomType1Subordinate() + suffix;
        return retval;
    }

    public static String getType2(String s, String modal, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@" + modal + " " + getFirstWord(getFirstWord(param)) + "<< >>";
        retval = retval + getTherest(param) + getrandomType2Subordinate() + suffix;
        return retval;
    }

    /**
     * Third conditional: modal followed by the participle from getPastForm form 2, then a random
     * past-perfect 'if' clause from the type-3 pool.
     */
    public static String getType3(String s, String modal, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@" + modal + " " + getPastForm(getFirstWord(param), 2) + "<< >>";
        retval = retval + getTherest(param) + getrandomType3Subordinate() + suffix;
        return retval;
    }

    /**
     * Fixed frame 'If you should ..., please let me know.' with the bare verb highlighted.
     */
    public static String getConditionalShould(String param, String suffix) {
        String retval = null;
        retval = "@@If<< >>you<< " + "@@should<< >>" + getFirstWord(getFirstWord(param)) + "<< >>";
        retval += getTherest(param) + ", please let me know." + suffix;
        return retval;
    }

    public static String getConditionalWereto(String param, String suffix) {
        String retval = null;
        retval = "@@If<< >>I<< " + "@@were to<< >>" + getFirstWord(getFirstWord(param)) + "<< >>";
        retval += getTherest(param) + ", would you marry him?" + suffix;
        return retval;
    }

    public static String getConditionalHad(String param, String suffix) {
        String retval = null;
        retval = "@@If<< >>I<< " + "@@had<< >>" + getPastForm(getFirstWord(param), 2) + "<< >>";
        retval += getTherest(param) + ", they would have seen me " + suffix;
        return retval;
    }

    /**
     * Inverted form of getConditionalShould: 'Should' opens the sentence and 'If' is dropped.
     */
    public static String getConditionalShouldInverted(String param, String suffix) {
        String retval = null;
        retval = "@@Should<< >>you " + getFirstWord(getFirstWord(param)) + "<< >>";
        retval += getTherest(param) + ", please let me know." + suffix;
        return retval;
    }

    public static String getConditionalWeretoInverted(String param, String suffix) {
        String retval = null;
        retval = "@@Were<< >>I to " + getFirstWord(getFirstWord(param)) + "<< >>";
        retval += getTherest(param) + ", would you help me?" + suffix;
        return retval;
    }

    /**
     * Inverted 'Had I' plus participle frame with its own fixed main clause.
     */
    public static String getConditionalHadInverted(String param, String suffix) {
        String retval = null;
        retval = "@@Had<< >>I " + getPastForm(getFirstWord(param), 2) + "<< >>";
        retval += getTherest(param) + ", she would have left." + suffix;
        return retval;
    }

    /**
     * 'wish' goes through getCorrectSuffix, so he, she or it gives 'wishes': solveSproblem sees
     * the 'sh' ending and adds 'e', then 's' follows. The subject is repeated after it, lowered by
     * toMyLower, with 'could' and the bare verb.
     */
    public static String getWishClausesCould(String s, String param, String suffix) {
        String retval = null;
        String s1 = getFirstWord(param);
        retval = ">>" + s + "<< @@ " + getCorrectSuffix(s, "wish") + "<< >>" + toMyLower(s) + " could " + s1 + " " + getTherest(param) + "<<.";
        retval += suffix;
        return retval;
    }

    public static String getWishClausesPresent(String s, String param, String suffix) {
        String retval = null;
        String s1 = getFirstWord(param);

        retval = ">>" + s + "<< @@ " + getCorrectSuffix(s, "wish") + "<< >>" + toMyLower(s) + " " + getPastForm(s1, 1) + " " + getTherest(param) + "<<.";
        retval += suffix;
        return retval;
    }

    /**
     * Prints the first word unchanged after the repeated subject, with no modal inserted.
     */
    public static String getWishClausesWould(String s, String param, String suffix) {
        String retval = null;
        String s1 = getFirstWord(param);

        retval = ">>" + s + "<< @@ " + getCorrectSuffix(s, "wish") + "<< >>" + toMyLower(s) + " " + s1 + " " + getTherest(param) + "<<.";
        retval += suffix;
        return retval;
    }

    /**
     * Past wish: 'had' plus the participle, e.g. 'see' gives 'had seen'.
     */
    public static String getWishClausesPast(String s, String param, String suffix) {
        String retval = null;
        String s1 = getFirstWord(param);

        retval = ">>" + s + "<< @@ " + getCorrectSuffix(s, "wish") + "<< >>" + toMyLower(s) + " had " + getPastForm(s1, 2) + " " + getTherest(param) + "<<.";
        retval += suffix;
        return retval;
    }

    /**
     * Uses 'were' with every subject plus the -ing form and a closing ' now'; the complement is
     * appended straight after 'ing', relying on getTherest's leading space.
     */
    public static String getWishClausesContinuous(String s, String param, String suffix) {
        String retval = null;
        String s1 = getFirstWord(param);

        retval = ">>" + s + "<< @@ " + getCorrectSuffix(s, "wish") + "<< >>" + toMyLower(s) + " were " + solveINGproblem(s1) + "ing" + getTherest(param) + " now<<.";
        retval += suffix;
        return retval;
    }

    /**
     * Like getType1, except that step2 takes the place of getType1's fixed ' if ' before the
     * random type-1 clause.
     */
    public static String getConditional(String s, String modal, String param, String step2, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@" + modal + " " + getFirstWord(getFirstWord(param)) + "<< >>";
        retval = retval + getTherest(param) + " " + step2 + " " + getrandomType1Subordinate() + suffix;
        return retval;
    }

    /**
     * Prints s and the -ing form, then, after a comma, step1 lowered by toMyLower and an ellipsis;
     * step1's content is not inspected.
     */
    public static String getConjunctionWithIng(String s, String param, String step1, String suffix) {
        String retval = null;
        retval = "@@" + s + " " + solveINGproblem(getFirstWord(param)) + "ing<< >>";
        retval = retval + getTherest(param) + ", " + toMyLower(step1) + "..." + suffix;
        return retval;
    }

    /**
     * adj acts as the subject of the highlighted clause: getCorrectSuffix(adj, verb) adds -s for
     * he, she or it, and adj is lowered and repeated after the comma.
     */
    public static String getThefactthat(String s, String adj, String param, String suffix) {

        String s1 = getFirstWord(param);
        String retval = null;
        retval = "@@" + s + "<< >>" + toMyLower(adj) + " " + getCorrectSuffix(adj, s1) + "<< >>";
        retval = retval + getTherest(param) + ", " + toMyLower(adj) + "..." + suffix;
        return retval;
    }

    /**
     * noun and the lowered adj open the highlight, followed by the simple past of the first word;
     * step2 follows the complement as its own span.
     */
    public static String getNounClauseInitialPos(String noun, String adj, String param, String step2, String suffix) {

        String s1 = getFirstWord(param);
        String retval = null;
        retval = "@@" + noun + "<< >>" + toMyLower(adj) + " " + getPastForm(s1, 1) + "<< >>";
        retval = retval + getTherest(param) + "<< >>" + step2 + "<<." + suffix;
        return retval;
    }

    /**
     * Same as getNounClauseInitialPos without the trailing step2 span.
     */
    public static String getNounClauseEndPos(String noun, String adj, String param, String suffix) {

        String s1 = getFirstWord(param);
        String retval = null;
        retval = "@@" + noun + "<< >>" + toMyLower(adj) + " " + getPastForm(s1, 1) + "<< >>";
        retval = retval + getTherest(param) + "<<." + suffix;
        return retval;
    }

    /**
     * Offers 'should/' followed by the bare first word as alternative answers, e.g. 'should/be'.
     */
    public static String getNounClauseSubjunctive(String noun, String adj, String param, String suffix) {

        String s1 = getFirstWord(param);
        String retval = null;
        retval = "@@" + noun + "<< >>" + toMyLower(adj) + "<< @@should/" + s1 + "<< >>";
        retval = retval + getTherest(param) + "<<." + suffix;
        return retval;
    }

    /**
     * 'could have' plus participle after the repeated subject; 'wish' agrees with s as in
     * getWishClausesCould.
     */
    public static String getWishClausesCouldHave(String s, String param, String suffix) {
        String retval = null;
        String s1 = getFirstWord(param);
        retval = ">>" + s + "<< @@ " + getCorrectSuffix(s, "wish") + "<< >>" + toMyLower(s) + " could have " + getPastForm(s1, 2) + " " + getTherest(param) + "<<.";
        retval += suffix;
        return retval;
    }

    /**
     * Looks up adj's entry and builds one of five comparison sentences: j 0 the base form, 1 the
     * comparative with 'than', 2 an 'as ... as' question, 3 a 'so/as ... as' negative, 4 the
     * superlative with 'in the world'. Any j outside 0 to 4 gives an empty string.
     */
    public static String getComparisonOfAdj(String adj, int j, String suffix) {
        String komparisons = getComparedAdjective(adj);
        // An empty lookup result means the adjective is unknown, and every j then gives an empty
        // string.
        if (komparisons.length() < 1) {
            return "";
        }
        // Entries hold five '*'-separated fields: base, comparative, superlative, first item,
        // second item. For 'deep' and j 1 the result is '>>The Pacific Ocean<< >>is<< @@deeper
        // than << >>The Indian Ocean<<. >>' followed by the suffix.
        String[] splitted = komparisons.split("\\*");
        String base = splitted[0].toString();
        String item1 = splitted[3].toString();
        String item2 = splitted[4].toString();
        String comperative = splitted[1].toString();
        String superlative = splitted[2].toString();
        if (j == 0) {
            return ">>" + item1 + "<< >>is<< @@" + base + "<<" + suffix;
        }
        if (j == 1) {
            return ">>" + item1 + "<< >>is<< @@" + comperative + " than << >>" + item2 + "<<. >>" + suffix;
        }
        if (j == 2) {
            return ">>Is " + item2 + "<< " + " @@ as " + base + " as << >>" + item1 + "?<< >>" + suffix;
        }
        if (j == 3) {
            return ">>" + item2 + "<< >>isn't<< @@ so/as " + base + " as << >>" + item1 + "<< .>>" + suffix;
        }
        if (j == 4) {
            return ">>" + item1 + "<< >>is<< @@ the " + superlative + "<< >> in the world<<." + suffix;
        }
        return "";
    }

    /**
     * modal and the participle, then the complement with the suffix appended and no full stop.
     */
    public static String getPerfectModal(String s, String modal, String param, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@" + modal + " " + getPastForm(getFirstWord(param), 2) + "<< >>";
        retval = retval + getTherest(param) + suffix;
        return retval;
    }

    /**
     * Makes two random draws: a frequency adverb after the subject, and an object from
     * getrandomObject, which comes padded with spaces. adj is the highlighted verb before the
     * object, and 'to' plus the bare verb follow it.
     */
    public static String getInfinitiveWithObject(String s, String adj, String param, String suffix) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + s + "<< >>" + getrandomPresentSimpleTimeExpression() + "<< @@" + adj + "<< >>" + getrandomObject() + "<< @@to " + s1 + "<< >>" + getTherest(param) + "<<.";
        retval += suffix;
        return retval;
    }

    /**
     * Same as getInfinitiveWithObject but the verb after the object is bare, with no 'to'.
     */
    public static String getBareInfinitive(String s, String adj, String param, String suffix) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + s + "<< >>" + getrandomPresentSimpleTimeExpression() + "<< @@" + adj + "<< >>" + getrandomObject() + "<< @@ " + s1 + "<< >>" + getTherest(param) + "<<.";
        retval += suffix;
        return retval;
    }

    public static String getInfinitiveWithTo(String s, String adj, String param, String suffix) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + s + "<< @@" + adj + " to " + s1 + "<< >>" + getTherest(param) + "<<" + suffix;
        return retval;
    }

    /**
     * adj and the -ing form of the first word, then o highlighted before a fixed ' looking after a
     * cat.' ending.
     */
    public static String getPreferSthToSth(String s, String adj, String param, String o, String suffix) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + s + "<< @@" + adj + " " + solveINGproblem(s1) + "ing<< >>";
        retval += getTherest(param) + "<< @@" + o + " looking<< >>after a cat.<<" + suffix;
        return retval;
    }

    /**
     * adj and the bare verb, then o highlighted before a fixed 'mend a chair.' ending.
     */
    public static String getRatherLike(String s, String adj, String param, String o, String suffix) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + s + "<< @@" + adj + " " + s1 + "<< >>";
        retval += getTherest(param) + "<< @@" + o + "<< >>mend a chair.<<" + suffix;
        return retval;
    }

    /**
     * Capitalizes s as the opening highlight, then adj and o as plain spans, the bare verb
     * highlighted, and modal as trailing text before ' .'.
     */
    public static String getYesNoQuestion(String s, String adj, String o, String param, String modal, String suffix) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = "@@" + firstLetterUp(s) + "<< >>" + adj + "<< >>" + o + "<< @@" + s1 + "<< >>" + getTherest(param) + "<< >>" + modal + "<< .>>" + suffix;
        return retval;
    }

    /**
     * The parameter named verb is appended as the trailing label, as suffix is in the other
     * builders. The -ing form is capitalized to open the sentence, e.g. 'swim' gives 'Swimming',
     * and a random predicate such as 'is easy' closes it.
     */
    public static String getGerundAsSubject(String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = "@@" + firstLetterUp(solveINGproblem(s1)) + "ing<< >>" + getTherest(param) + " " + getRandomGerundAsSubject() + "<<." + verb;
        return retval;
    }

    /**
     * Opening -ing clause, then a comma and a random main clause such as 'he fell asleep'.
     */
    public static String getPresentParticipleInitialPos(String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = "@@" + firstLetterUp(solveINGproblem(s1)) + "ing<< >>" + getTherest(param) + ", " + getRandomPresentParticipleEnding() + "<<." + verb;
        return retval;
    }

    /**
     * Reverse order: the random main clause, capitalized, opens the sentence, and a comma plus the
     * -ing clause are highlighted after it.
     */
    public static String getPresentParticipleEndPos(String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + firstLetterUp(getRandomPresentParticipleEnding()) + "<< @@," + solveINGproblem(s1) + "ing<< >>" + getTherest(param) + "<<." + verb;
        return retval;
    }

    /**
     * Fixed head 'The man' with a reduced -ing clause and a random predicate such as 'is my
     * uncle'.
     */
    public static String getPresentParticipleReduction(String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>The man << @@" + solveINGproblem(s1) + "ing<< >>" + getTherest(param) + " " + getRandomPresentParticipleReductionEnding() + "<<." + verb;
        return retval;
    }

    /**
     * 'Having' plus participle opens the sentence, then a comma and a random main clause.
     */
    public static String getPerfectParticiple(String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = "@@Having " + getPastForm(s1, 2) + "<< >>" + getTherest(param) + ", " + getRandomPresentParticipleEnding() + "<<." + verb;
        return retval;
    }

    /**
     * getRandomPattern's gerund cases call this with a fixed subject and governing verb: 'They'
     * and 'enjoy' with 'swim' produce 'They' and a highlighted 'enjoy swimming'.
     */
    public static String getInfinitiveGerund(String s, String adj, String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + s + "<< @@" + adj + " " + solveINGproblem(s1) + "ing<< >>" + getTherest(param) + "<<." + verb;
        return retval;
    }

    /**
     * adj, 'having' and the participle of the first word inside one highlight.
     */
    public static String getPerfectGerund(String s, String adj, String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + s + "<< @@" + adj + " having " + getPastForm(s1, 2) + "<< >>" + getTherest(param) + "<<." + verb;
        return retval;
    }

    /**
     * adj, 'have' and the participle of the first word inside one highlight.
     */
    public static String getPerfectInfinitive(String s, String adj, String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + s + "<< @@" + adj + " have " + getPastForm(s1, 2) + "<< >>" + getTherest(param) + "<<." + verb;
        return retval;
    }

    /**
     * adj followed by the simple past of the first word inside one highlight.
     */
    public static String getRelativeSubjectPos(String s, String adj, String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + s + "<< @@" + adj + " " + getPastForm(s1, 1) + "<< >>" + getTherest(param) + "<<." + verb;
        return retval;
    }

    /**
     * adj, o and the simple past of the first word inside one highlight.
     */
    public static String getRelativeObjectPos(String s, String adj, String o, String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + s + "<< @@ " + adj + " " + o + " " + getPastForm(s1, 1) + "<< >>" + getTherest(param) + "<<." + verb;
        return retval;
    }

    /**
     * s and adj open the sentence, modal is highlighted on its own, then the simple past of the
     * first word follows.
     */
    public static String getRelativeCleft(String s, String adj, String modal, String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = "@@" + s + "<< >>" + adj + "<< @@" + modal + "<< >>" + getPastForm(s1, 1) + "<< >>" + getTherest(param) + "<<." + verb;
        return retval;
    }

    /**
     * adj, 'to' and the bare verb inside the highlight.
     */
    public static String getRelativeFirstTo(String s, String adj, String param, String verb) {
        String s1 = getFirstWord(param);
        String retval = null;
        retval = ">>" + s + "<< @@ " + adj + " to " + s1 + "<< >>" + getTherest(param) + "<<." + verb;
        return retval;
    }

    /**
     * Unlike most builders, this inserts param whole instead of splitting it into verb and
     * complement, and wraps suffix in its own plain span at the end.
     */
    public static String getReportedSpeech(String s, String adj, String o, String modal, String param, String context, String suffix) {

        String retval = null;
        retval = ">>" + s + " " + adj + " that " + o + "<< @@" + modal + "<< >>" + param + "<< @@" + context + "<<. >>" + suffix + "<<";
        return retval;
    }

    /**
     * step0 follows 'to' in the highlight, and param and context are joined directly before the
     * full stop; suffix gets its own span.
     */
    public static String getReportedImperative(String s, String adj, String o, String step0, String param, String context, String suffix) {
        String retval = null;
        retval = ">>" + s + "<< @@" + adj + "<< >>" + o + "<< @@ to " + step0 + "<< >>" + param + context + "<<. >>" + suffix + "<<";
        return retval;
    }

    /**
     * Here suffix is a highlighted span in the middle and end is the last plain span before the
     * full stop; s is capitalized.
     */
    public static String getReportedQuestion(String s, String adj, String modal, String step0, String param, String context, String suffix, String end) {
        String retval = null;
        retval = ">>" + firstLetterUp(s) + " " + adj + "<< @@" + modal + "<< >>" + step0 + "<< @@" + param + "<< >>" + context + "<< @@" + suffix + "<< >>" + end + "<<.";
        return retval;
    }

    /**
     * Opens with a quote mark, closes the quote after modal, then adds param and 'said'; suffix
     * follows as its own span.
     */
    public static String getDirectSpeech(String s, String adj, String o, String modal, String param, String suffix) {
        String retval = null;
        retval = ">>' " + s + "<< @@" + adj + "<< >>" + o + "<< @@" + modal + "<< >>' " + param + " said<< >>" + suffix + "<<.";

        return retval;
    }

    /**
     * adj is capitalized only when s is exactly two characters long; otherwise it is printed as
     * given.
     */
    public static String getDirectImperative(String s, String adj, String o, String modal, String param, String suffix) {
        String retval = null;
        String adjtext = (s.length() == 2) ? firstLetterUp(adj) : adj;
        retval = "@@'" + s + "<< >>" + adjtext + "<< >>" + o + "<< @@" + modal + "<< >>' " + param + " said<< >>" + suffix + "<<.";
        return retval;
    }

    /**
     * Capitalized s opens the quote; o and param are highlighted and step2 is printed before
     * 'said'.
     */
    public static String getDirectQuestion(String s, String adj, String o, String modal, String param, String step2, String suffix) {
        String retval = null;
        retval = "@@'" + firstLetterUp(s) + "<< >>" + adj + "<< @@" + o + "<< >>" + modal + "<< @@" + param + "<< >>' " + step2 + " said<< .>>" + suffix + "<<";
        return retval;
    }

    /**
     * o is lowered by toMyLower, keeping 'I' capital; suffix is printed before 'said' and step3
     * ends the text.
     */
    public static String getDirectQuestionWh(String s, String adj, String o, String modal, String param, String step2, String suffix, String step3) {
        String retval = null;
        retval = "@@'" + firstLetterUp(s) + " " + adj + "<< >>" + toMyLower(o) + "<< @@" + modal + "<< >>" + param + "<< @@" + step2 + "<< >>' " + suffix + " said<<. >>" + step3 + "<<";
        return retval;
    }

    /**
     * Keeps the part of param before its first '*' and appends a ' ...... ' gap where a main
     * clause would go.
     */
    public static String getAlthoughLike(String s, String param, String suffix) {
        String retval = null;
        String[] cmplx = param.split("\\*");
        retval = "@@" + s + "<< >>" + ((cmplx.length > 0) ? cmplx[0].toString() : param) + ",<< >>" + " ...... " + "<<." + suffix;
        return retval;
    }

    /**
     * Returns one of four fixed main clauses padded with a space on each side.
     */
    private static String getAlthoughLikeMainClause() {
        Random randomly = new Random();
        String[] randomStatements = new String[4];
        randomStatements[0] = "he loves living alone";
        randomStatements[1] = "he wants to be a doctor";
        randomStatements[2] = "she told him everything";
        randomStatements[3] = "they had a nice chat";

        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Bare present-tense clauses with no 'if', padded with spaces; getType1 and getConditional
     * supply the word before them. Every pool helper draws with nextInt(length), so adding an
     * entry needs a larger array and an assigned index; an unassigned slot would be drawn as null
     * and print as 'null'.
     */
    private static String getrandomType1Subordinate() {
        Random randomly = new Random();
        String[] randomStatements = new String[8];
        randomStatements[0] = "they come early";
        randomStatements[1] = "it is a fine day";
        randomStatements[2] = "he helps me";
        randomStatements[3] = "she cries";
        randomStatements[4] = "the car breaks down";
        randomStatements[5] = "he cleans my car";
        randomStatements[6] = "they call";
        randomStatements[7] = "his sister watches her favorite soap opera";

        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Eighteen clauses, each already starting with 'if', padded on both sides.
     */
    private static String getrandomType2Subordinate() {
        Random randomly = new Random();
        String[] randomStatements = new String[18];
        randomStatements[0] = "if I had time";
        randomStatements[1] = "if I had a car";
        randomStatements[2] = "if I were him";
        randomStatements[3] = "if it snowed";
        randomStatements[4] = "if I didn't go to her party";
        randomStatements[5] = "if you took more exercise";
        randomStatements[6] = "if it stopped raining";
        randomStatements[7] = "if war broke out";
        randomStatements[8] = "if they were here";
        randomStatements[9] = "if he were younger";
        randomStatements[10] = "if he told me the truth";
        randomStatements[11] = "if the boys came on time";
        randomStatements[12] = "if the cat ate the meat";
        randomStatements[13] = "if I were a very rich man";
        randomStatements[14] = "if she missed the bus";
        randomStatements[15] = "if days were shorter";
        randomStatements[16] = "if somebody asked you for money";
        randomStatements[17] = "if there was peace in the world";

        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Thirteen past-perfect 'if' clauses, padded on both sides, for getType3.
     */
    private static String getrandomType3Subordinate() {
        Random randomly = new Random();
        String[] randomStatements = new String[13];
        randomStatements[0] = "if we had seen them";
        randomStatements[1] = "if they hadn't had an argument";
        randomStatements[2] = "if you had arrived earlier";
        randomStatements[3] = "if Ali hadn't broken his leg";
        randomStatements[4] = "if they had paid a visit";
        randomStatements[5] = "if worker had had lunch on time";
        randomStatements[6] = "if I had lost my mind";
        randomStatements[7] = "if he hadn't seen a ghost";
        randomStatements[8] = "if she had been punished";
        randomStatements[9] = "if he hadn't been driving fast";
        randomStatements[10] = "if my father had given me some money";
        randomStatements[11] = "if she had missed the bus";
        randomStatements[12] = "if only they had let us know";

        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Eighteen object phrases padded with a space on each side, so callers can place them between
     * markers without separators.
     */
    private static String getrandomObject() {
        Random randomly = new Random();
        String[] randomStatements = new String[18];
        randomStatements[0] = "him";
        randomStatements[1] = "her";
        randomStatements[2] = "them";
        randomStatements[3] = "the teacher";
        randomStatements[4] = "Ayşe";
        randomStatements[5] = "Ali";
        randomStatements[6] = "Merve";
        randomStatements[7] = "Betül";
        randomStatements[8] = "Murat";
        randomStatements[9] = "Mustafa";
        randomStatements[10] = "my brother";
        randomStatements[11] = "the boys";
        randomStatements[12] = "the girls";
        randomStatements[13] = "everybody";
        randomStatements[14] = "people";
        randomStatements[15] = "the students";
        randomStatements[16] = "the President";
        randomStatements[17] = "my boss";

        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Each entry pairs a time word as said with its reported-speech shift, joined by '*', e.g.
     * 'today*that day', to be split on '*'. The whole pair is padded with a space on each side.
     */
    public static String getrandomReportedPresentContinuousTimeExpression() {
        Random randomly = new Random();
        String[] randomStatements = new String[7];
        randomStatements[0] = "now*then/at that time";
        randomStatements[1] = "this year*that year";
        randomStatements[2] = "this week*that week";
        randomStatements[3] = "today*that day";
        randomStatements[4] = "this month*that month";
        randomStatements[5] = "at the moment*at that time";
        randomStatements[6] = "tonight*that night";

        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Same '*'-joined pairs for past time words; the reported side may list alternatives separated
     * by '/', as in 'yesterday*the day before/the previous day'.
     */
    public static String getrandomReportedPastTimeExpression() {
        Random randomly = new Random();
        String[] randomStatements = new String[5];
        randomStatements[0] = "yesterday*the day before/the previous day";
        randomStatements[1] = "last year*the previous year/the year before";
        randomStatements[2] = "last night*the night before/the previous night";
        randomStatements[3] = "two days ago*two days before";
        randomStatements[4] = "the day before yesterday*two days before";

        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Same pair format for future time words, e.g. 'tomorrow*the next day/the following day'.
     */
    public static String getrandomReportedFutureTimeExpression() {
        Random randomly = new Random();
        String[] randomStatements = new String[4];
        randomStatements[0] = "tomorrow*the next day/the following day";
        randomStatements[1] = "next week*the following week";
        randomStatements[2] = "next year*the following year";
        randomStatements[3] = "the day after tomorrow*in two days' time";

        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Each entry has three '*'-separated fields, a speaker and two pronouns, e.g. 'The
     * girl*I*she', with no padding. The speaker noun phrases all appear in getDoDoes's singular
     * list.
     */
    public static String getrandomReportedPronoun() {
        Random randomly = new Random();
        String[] randomStatements = new String[9];
        randomStatements[0] = "The boy*I*he";
        randomStatements[1] = "The girl*I*she";
        randomStatements[2] = "The man*We*they";
        randomStatements[3] = "The woman*They*they";
        randomStatements[4] = "The teacher*I*he";
        randomStatements[5] = "The boss*we*they";
        randomStatements[6] = "She*I*she";
        randomStatements[7] = "He*I*he";
        randomStatements[8] = "He*you*I";

        return randomStatements[randomly.nextInt(randomStatements.length)];
    }

    /**
     * Four question words, returned without padding.
     */
    public static String getrandomLinker() {
        Random randomly = new Random();
        String[] randomStatements = new String[4];
        randomStatements[0] = "why";
        randomStatements[1] = "how";
        randomStatements[2] = "where";
        randomStatements[3] = "how often";

        return randomStatements[randomly.nextInt(randomStatements.length)];
    }

    /**
     * True only for an exact, case-insensitive match with one of six words; a word with
     * surrounding spaces, or an empty string, gives false.
     */
    private static boolean isPreposition(String firWord) {
        String[] prepositions = new String[6];
        prepositions[0] = "at";
        prepositions[1] = "for";
        prepositions[2] = "to";
        prepositions[3] = "with";
        prepositions[4] = "out";
        prepositions[5] = "up";
        for (int t = 0; t < prepositions.length; t++) {
            if (firWord.equalsIgnoreCase(prepositions[t])) {
                return true;
            }

        }
        return false;
    }

    /**
     * Nine entries; 'told the teacher' fills two slots, so it is drawn with probability 2 in 9.
     * The result ends with one space.
     */
    public static String getRandomReportingVerb() {

        Random randomly = new Random();
        String[] randomStatements = new String[9];
        randomStatements[0] = "said";
        randomStatements[1] = "told me";
        randomStatements[2] = "told us";
        randomStatements[3] = "told the teacher";
        randomStatements[4] = "told the headmaster";
        randomStatements[5] = "told the captain";
        randomStatements[6] = "told the coach";
        randomStatements[7] = "told the guide";
        randomStatements[8] = "told the teacher";

        return randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Two question-reporting verbs, each returned with a trailing space.
     */
    public static String getrandomReportingQuestionVerb() {

        Random randomly = new Random();
        String[] randomStatements = new String[2];
        randomStatements[0] = "asked";
        randomStatements[1] = "wanted to know";

        return randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Six present-moment phrases, returned with a trailing space only.
     */
    public static String getrandomPresentContinuousTimeExpression() {

        Random randomly = new Random();

        String[] randomStatements = new String[6];
        randomStatements[0] = "now";
        randomStatements[1] = "at the moment";
        randomStatements[2] = "at present";
        randomStatements[3] = "at this very moment";
        randomStatements[4] = "at the present moment";
        randomStatements[5] = "these days";

        return randomStatements[randomly.nextInt(randomStatements.length)] + " ";

    }

    /**
     * Three adverbs for the criticism builders, returned with a trailing space.
     */
    public static String getCriticismTimeExpression() {

        Random randomly = new Random();

        String[] randomStatements = new String[3];
        randomStatements[0] = "always";
        randomStatements[1] = "constantly";
        randomStatements[2] = "forever";

        return randomStatements[randomly.nextInt(randomStatements.length)] + " ";

    }

    /**
     * Twenty-one past-continuous time phrases, many of them whole clauses, returned with a
     * trailing space.
     */
    public static String getrandomPastContinuousTimeExpression() {

        Random randomly = new Random();
        String[] randomStatements = new String[21];
        randomStatements[0] = "at that time";
        randomStatements[1] = "when they arrived";
        randomStatements[2] = "this time yesterday";
        randomStatements[3] = "while he was sleeping";
        randomStatements[4] = "while it was raining";
        randomStatements[5] = "as the wind was blowing";
        randomStatements[6] = "when they returned";
        randomStatements[7] = "while the baby was crying";
        randomStatements[8] = "when the sun was setting";
        randomStatements[9] = "when she broke her leg";
        randomStatements[10] = "when the phone rang";
        randomStatements[11] = "when the ice began to melt";
        randomStatements[12] = "at 8 o'clock yesterday";
        randomStatements[13] = "during the journey";
        randomStatements[14] = "when I was driving to work";
        randomStatements[15] = "as I watched the mountains";
        randomStatements[16] = "while we were having a chat";
        randomStatements[17] = "just as I was preparing to leave";
        randomStatements[18] = "as they sat under the tree having a picnic";
        randomStatements[19] = "as the sun rose";
        randomStatements[20] = "as they were walking down the street";
        return randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Thirteen phrases, the 'for' durations first and then the 'since' points, returned with a
     * trailing space only.
     */
    private static String getrandomPresentPerfectContinuousTimeExpression() {
        // such as
        // for years,for ages, for two hours, for a long time, for 10minutes
        // since last year, since they left, since he left, since she married
        // since he was born, since then, since, ever since

        Random randomly = new Random();

        String[] randomStatements = new String[13];
        randomStatements[0] = "for years";
        randomStatements[1] = "for ages";
        randomStatements[2] = "for two hours";
        randomStatements[3] = "for a long time";
        randomStatements[4] = "for 10 minutes";
        randomStatements[5] = "since last year";
        randomStatements[6] = "since they left";
        randomStatements[7] = "since he left";
        randomStatements[8] = "since she married";
        randomStatements[9] = "since he was born";
        randomStatements[10] = "since then";
        randomStatements[11] = "since";
        randomStatements[12] = "ever since";

        return randomStatements[randomly.nextInt(randomStatements.length)] + " ";

    }

    /**
     * Four phrases for the past perfect continuous, returned with a trailing space only.
     */
    private static String getrandomPastPerfectContinuousTimeExpression() {

        Random randomly = new Random();

        String[] randomStatements = new String[4];
        randomStatements[0] = "for two hours when they arrived";
        randomStatements[1] = "for 3 hours when she left";
        randomStatements[2] = "for a long time when the phone rang";
        randomStatements[3] = "several hours by 10 a.m yesterday";

        return randomStatements[randomly.nextInt(randomStatements.length)] + " ";

    }

    /**
     * Twenty-four future phrases returned with a leading space and no trailing one; 'next week'
     * fills two slots, so it is drawn with probability 2 in 24.
     */
    public static String getrandomFuturewillTimeExpression() {
        Random randomly = new Random();
        String[] randomStatements = new String[24];
        randomStatements[0] = "at seven o'clock";
        randomStatements[1] = "next week";
        randomStatements[2] = "tomorrow";
        randomStatements[3] = "next week";
        randomStatements[4] = "next year";
        randomStatements[5] = "next month";
        randomStatements[6] = "at the weekend";
        randomStatements[7] = "next Saturday";
        randomStatements[8] = "next Wednesday";
        randomStatements[9] = "on Monday";
        randomStatements[10] = "if it doesn't rain";
        randomStatements[11] = "if she comes on time";
        randomStatements[12] = "if he tells the truth";
        randomStatements[13] = "if she tells a lie";
        randomStatements[14] = "if pigs fly";
        randomStatements[15] = "as soon as possible";
        randomStatements[16] = "as soon as my brother opens the door";
        randomStatements[17] = "when I'm finished";
        randomStatements[18] = "before they leave";
        randomStatements[19] = "as soon as the moon rises";
        randomStatements[20] = "when the guests arrive";
        randomStatements[21] = "after the game is played";
        randomStatements[22] = "before I have supper";
        randomStatements[23] = "when she has picked the apples";
        return " " + randomStatements[randomly.nextInt(randomStatements.length)];
    }

    /**
     * Four past-habit phrases, returned with a leading space.
     */
    private static String getrandomWouldTimeExpression() {
        Random randomly = new Random();
        String[] randomStatements = new String[4];
        randomStatements[0] = "in those days";
        randomStatements[1] = "when I was a child";
        randomStatements[2] = "during my childhood";
        randomStatements[3] = "when I was only 3 years old";
        return " " + randomStatements[randomly.nextInt(randomStatements.length)];
    }

    /**
     * Five future-continuous phrases, returned with a trailing space.
     */
    private static String getrandomFutureContinuousTimeExpression() {
        // such as: this time tomorrow, this time next week, tomorrow, next
        // Saturday, on Monday
        Random randomly = new Random();
        String[] randomStatements = new String[5];
        randomStatements[0] = "this time tomorrow";
        randomStatements[1] = "this time next week";
        randomStatements[2] = "tomorrow";
        randomStatements[3] = "next Saturday";
        randomStatements[4] = "on Monday";
        return randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Four phrases returned with a trailing space only.
     */
    private static String getrandomFuturePerfectContinuousTimeExpression() {
        // such as for 4 hours by the time he leaves, for 2 days by the time he
        // goes to sleep, for 10 minutes by the time the match starts, by the
        // time she arrives
        Random randomly = new Random();
        String[] randomStatements = new String[4];
        randomStatements[0] = "for 4 hours by the time he leaves";
        randomStatements[1] = "for 2 days by the time he goes to sleep";
        randomStatements[2] = "for 10 minutes by the time the match starts";
        randomStatements[3] = "by the time she arrives";
        return randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Twenty past phrases padded with a space on each side.
     */
    public static String getrandomPastSimpleTimeExpression() {
        Random randomly = new Random();
        String[] randomStatements = new String[20];
        randomStatements[0] = "yesterday";
        randomStatements[1] = "then";
        randomStatements[2] = "last night";
        randomStatements[3] = "last week";
        randomStatements[4] = "two week ago";
        randomStatements[5] = "three hours ago";
        randomStatements[6] = "just at that moment";
        randomStatements[7] = "at the time";
        randomStatements[8] = "while she was riding her bike";
        randomStatements[9] = "after that";
        randomStatements[10] = "when the garbage collector came";
        randomStatements[11] = "in the morning";
        randomStatements[12] = "two days ago";
        randomStatements[13] = "two years ago";
        randomStatements[14] = "when I moved out";
        randomStatements[15] = "after she died";
        randomStatements[16] = "before this happened";
        randomStatements[17] = "when he arrived";
        randomStatements[18] = "later";
        randomStatements[19] = "while the bell was ringing";

        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Five deadline phrases padded with a space on each side.
     */
    public static String getrandomFuturePerfectTimeExpression() {
        Random randomly = new Random();
        String[] randomStatements = new String[5];
        randomStatements[0] = "by then";
        randomStatements[1] = "by Tuesday";
        randomStatements[2] = "by the time you return";
        randomStatements[3] = "before the meeting";
        randomStatements[4] = "by the time he starts";
        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Sixteen phrases padded on both sides; most are 'by the time' or 'by the end of' deadlines.
     */
    public static String getrandomPastPerfectTimeExpression() {
        Random randomly = new Random();
        String[] randomStatements = new String[16];
        randomStatements[0] = "before";
        randomStatements[1] = "before they arrived";
        randomStatements[2] = "when I got home";
        randomStatements[3] = "by the time the film started";
        randomStatements[4] = "by the time he went to sleep";
        randomStatements[5] = "by the time she finished the project";
        randomStatements[6] = "by the end of the day";
        randomStatements[7] = "by the time he found a job";
        randomStatements[8] = "by the time the sun rose";
        randomStatements[9] = "by the end of the year";
        randomStatements[10] = "by the time the storm stopped";
        randomStatements[11] = "by then";
        randomStatements[12] = "by that time";
        randomStatements[13] = "by the time the rain stopped";
        randomStatements[14] = "by the end of the month";
        randomStatements[15] = "many times before";

        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Three adverbs padded on both sides; getPresentPerfect prints the result as its own plain
     * span between the auxiliary and the participle.
     */
    private static String getrandomPresentPerfectTimeExpression() {
        // such as: just, already, never
        Random randomly = new Random();
        String[] randomStatements = new String[3];
        randomStatements[0] = "just";
        randomStatements[1] = "already";
        randomStatements[2] = "never";

        return " " + randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Nine frequency adverbs with a trailing space, placed before the verb by the present simple
     * and infinitive builders.
     */
    public static String getrandomPresentSimpleTimeExpression() {
        Random randomly = new Random();
        String[] randomStatements = new String[9];
        randomStatements[0] = "rarely";
        randomStatements[1] = "always";
        randomStatements[2] = "often";
        randomStatements[3] = "sometimes";
        randomStatements[4] = "usually";
        randomStatements[5] = "frequently";
        randomStatements[6] = "hardly ever";
        randomStatements[7] = "almost never";
        randomStatements[8] = "never";

        return randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    /**
     * Seven end-position frequency phrases with a trailing space; getPassive uses them for is/are.
     */
    public static String getrandomPresentSimpleTimeExpressionEndPos() {
        // such as: every day, on Sundays, every Friday, more often, from time
        // to
        // time, more often than not, every week
        Random randomly = new Random();
        String[] randomStatements = new String[7];
        randomStatements[0] = "every day";
        randomStatements[1] = "on Sundays";
        randomStatements[2] = "every Friday";
        randomStatements[3] = "more often";
        randomStatements[4] = "from time to time";
        randomStatements[5] = "more often than not";
        randomStatements[6] = "every week";

        return randomStatements[randomly.nextInt(randomStatements.length)] + " ";
    }

    // irregular verbs as base*past*past participle
    static String[] verbs = {"awake*awoke*awoken", "be*was,were*been", "beat*beat*beaten", "become*became*become",
                "begin*began*begun", "bend*bent*bent", "bet*bet*bet", "bid*bid*bid", "bite*bit*bitten",
                "blow*blew*blown", "break*broke*broken", "bring*brought*brought", "broadcast*broadcast*broadcast",
                "build*built*built", "burst*burst*burst", "burn*burned/burnt*burned/burnt", "buy*bought*bought",
                "catch*caught*caught", "choose*chose*chosen", "come*came*come", "cost*cost*cost", "creep*crept*crept",
                "cut*cut*cut", "deal*dealt*dealt", "dig*dug*dug", "do*did*done", "draw*drew*drawn",
                "dream*dreamed/dreamt*dreamed/dreamt", "drive*drove*driven", "drink*drank*drunk", "eat*ate*eaten",
                "fall*fell*fallen", "feed*fed*fed", "feel*felt*felt", "fight*fought*fought", "find*found*found",
                "flee*fled*fled", "fly*flew*flown", "forbid*forbade*forbidden", "forget*forgot*forgotten",
                "forgive*forgave*forgiven", "freeze*froze*frozen", "get*got*gotten", "give*gave*given", "go*went*gone",
                "grow*grew*grown", "hang*hung*hung", "have*had*had", "hear*heard*heard", "hide*hid*hidden",
                "hit*hit*hit", "hold*held*held", "hurt*hurt*hurt", "keep*kept*kept", "know*knew*known", "lay*laid*laid",
                "lead*led*led", "learn*learned/learnt*learned/learnt", "leave*left*left",
                "lend*lent*lent", "let*let*let", "lie*lay*lain", "lose*lost*lost", "make*made*made", "mean*meant*meant",
                "meet*met*met", "pay*paid*paid", "put*put*put", "read*read*read", "ride*rode*ridden", "ring*rang*rung",
                "rise*rose*risen", "run*ran*run", "say*said*said", "see*saw*seen", "sell*sold*sold", "send*sent*sent",
                "show*showed*showed/shown", "shut*shut*shut", "sing*sang*sung", "sit*sat*sat", "set*set*set",
                "sleep*slept*slept", "speak*spoke*spoken", "spend*spent*spent", "stand*stood*stood", "swim*swam*swum",
                "take*took*taken", "teach*taught*taught", "tear*tore*torn", "tell*told*told", "think*thought*thought",
                "throw*threw*thrown", "understand*understood*understood", "wake*woke*woken", "wear*wore*worn",
                "win*won*won", "write*wrote*written"};

    /**
     * Looks the verb up in the irregular table, comparing the base case-insensitively, and returns
     * field f: 1 for the past, 2 for the participle, so ('go', 1) gives 'went' and ('go', 2) gives
     * 'gone'. Fields can hold alternatives, e.g. 'burned/burnt', and are returned as stored. A
     * verb not in the table takes the regular rule, which ignores f, so 'walk' gives 'walked' and
     * 'stop' gives 'stopped' for either f.
     */
    public static String getPastForm(String vrb, int f) {
        for (int v = 0; v < verbs.length; v++) {
            String[] forms = verbs[v].split("\\*");
            if (vrb.equalsIgnoreCase(forms[0].toString())) {
                return forms[f].toString();
            }
        }
        // Every non-empty stem from solveEDproblem ends in 'e', so appending 'd' completes '-ed';
        // an empty verb gives just 'd'.
        vrb = solveEDproblem(vrb);
        vrb = vrb + "d";
        return vrb;

    }

    /**
     * Returns true only for the thirty-six listed verbs, compared case-insensitively; any other
     * verb, including an empty string, gives false.
     */
    public static boolean isTransitive(String verb) {
        String[] transitive = new String[36];
        transitive[0] = "agree"; //He agreed like that
        transitive[1] = "appear"; //She suddenly appeared at the door
        transitive[2] = "arrive"; //my friends came and left
        transitive[3] = "come"; //my friend came last night
        transitive[4] = "become"; //winter has become hard
        transitive[5] = "belong"; //she belongs to tribe
        transitive[6] = "collapse";//The car suddenly collapesed
        transitive[7] = "consist"; //He consists of three parts
        transitive[8] = "cost"; //how much does it cost
        transitive[9] = "depend"; //her decision depends on me
        transitive[10] = "die";
        transitive[11] = "disappear";
        transitive[12] = "emerge"; // The sun emerged after the rain
        transitive[13] = "exist"; //We exist because we think
        transitive[14] = "fall";
        transitive[15] = "go"; //I go I return
        transitive[16] = "happen"; //what happened before your birth
        transitive[17] = "have"; //I have to leave
        transitive[18] = "inquire"; //Who inquires so much?
        transitive[19] = "laugh"; //Who laughs at his boss?
        transitive[20] = "lie"; //Don't lie to anyone else...
        transitive[21] = "live"; //we live "in turkey"
        transitive[22] = "look"; //The house looks lovely
        transitive[23] = "last"; //The party lasts how long?
        transitive[24] = "occur";
        transitive[25] = "remain";
        transitive[26] = "respond"; //He responded violently to go towards it
        transitive[27] = "rise"; //A new star has risen
        transitive[28] = "sit"; //Please, sit there and take part to the meeting.
        transitive[29] = "sleep";
        transitive[30] = "smile";
        transitive[31] = "stand";
        transitive[32] = "stay";
        transitive[33] = "swim";
        transitive[34] = "vanish";
        transitive[35] = "wait";

        for (int s = 0; s < transitive.length; s++) {
            if (verb.equalsIgnoreCase(transitive[s])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for the listed verbs, compared case-insensitively, and true for every other
     * verb; 'want' fills two of the twenty slots, so nineteen distinct verbs give false.
     */
    public static boolean isIngOk(String verb) {
        String[] otherwise = new String[20];
        otherwise[0] = "exist";
        otherwise[1] = "am";
        otherwise[2] = "is";
        otherwise[3] = "are";
        otherwise[4] = "know";
        otherwise[5] = "want";
        otherwise[6] = "believe";
        otherwise[7] = "cost";
        otherwise[8] = "depend";
        otherwise[9] = "contain";
        otherwise[10] = "matter";
        otherwise[11] = "suppose";
        otherwise[12] = "include";
        otherwise[13] = "want";
        otherwise[14] = "like";
        otherwise[15] = "love";
        otherwise[16] = "hate";
        otherwise[17] = "have";
        otherwise[18] = "hear";
        otherwise[19] = "understand";

        for (int h = 0; h < otherwise.length; h++) {
            if (verb.equalsIgnoreCase(otherwise[h])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the stem to which callers append 'ing': a final 'e' is dropped, some final
     * consonants are doubled, and other verbs come back trimmed but otherwise unchanged. Examples:
     * 'make' gives 'mak', 'run' gives 'runn', and 'see' and 'play' stay as they are. After the
     * special cases, the verb needs at least two characters unless it ends in 'e', because the
     * tests read the second-to-last character.
     */
    public static String solveINGproblem(String verb) {
        if (verb.equals("")) {
            return "";
        }
        verb = verb.trim();
        // Fixed answers for a few short verbs: 'use' gives 'us', 'vye' gives 'vy', 'die', 'lie'
        // and 'tie' give 'dy', 'ly' and 'ty' for 'dying', 'lying' and 'tying', 'rue' stays 'rue'
        // and 'sue' gives 'su'.
        if (verb.equalsIgnoreCase("use")) {
            return "us";
        }
        if (verb.equalsIgnoreCase("vye")) {
            return "vy";
        }
        if (verb.equalsIgnoreCase("die")) {
            return "dy";
        }
        if (verb.equalsIgnoreCase("lie")) {
            return "ly";
        }
        if (verb.equalsIgnoreCase("tie")) {
            return "ty";
        }
        if (verb.equalsIgnoreCase("rue")) {
            return "rue";
        }
        if (verb.equalsIgnoreCase("sue")) {
            return "su";
        }
        // 'be' and verbs ending in 'ee' keep their final e, so 'see' gives 'seeing' and 'agree'
        // gives 'agreeing'.
        if (verb.equalsIgnoreCase("be") || verb.toLowerCase().endsWith("ee")) {
            return verb;
        }
        char[] verbchars = verb.toCharArray();
        int len = verbchars.length;

        // Any other final 'e' is dropped: 'make' gives 'mak', then 'making'.
        if (verbchars[len - 1] == 'e') {
            verb = verb.substring(0, verb.length() - 1);
            return verb;
        }
        // An '-en' ending is returned unchanged, e.g. 'open' gives 'opening'.
        if (verbchars[len - 2] == 'e' && verbchars[len - 1] == 'n') {
            return verb;
        }
        // A vowel before a final 'y' or 'w' returns the verb early, before the doubling test,
        // which would otherwise turn 'play' and 'show' into 'playy' and 'showw'.
        if (isVowel(verbchars[len - 2]) && verbchars[len - 1] == 'y') {
            return verb;
        }
        if (isVowel(verbchars[len - 2]) && verbchars[len - 1] == 'w') {
            return verb;
        }
        // Doubling applies only to three- and four-letter words that start with a consonant and
        // end in consonant-vowel-consonant. "run" gives "runn" and "swim" gives "swimm". "help",
        // "read" and "edit" fail the pattern and stay as they are. Words longer than four letters,
        // such as "visit", are never doubled.
        if (verb.length() == 3 || verb.length() == 4) {
            // A final 'x' is excluded, so 'fix' stays 'fix' and gives 'fixing'; for a three-letter
            // word, the first letter and the third-from-last are the same letter. isVowel knows
            // only lowercase vowels, so capital letters count as consonants here.
            if (!isVowel(verbchars[0]) && !isVowel(verbchars[len - 3]) && isVowel(verbchars[len - 2]) && !isVowel(verbchars[len - 1]) && verbchars[len - 1] != 'x') {
                verb = verb + verb.charAt(len - 1);
                return verb;
            }
        }
        if (verb.length() > 4) {
            if (!isVowel(verbchars[len - 4]) && !isVowel(verbchars[len - 3]) && isVowel(verbchars[len - 2])) {
                if (!isVowel(verbchars[len - 1])) {
                    return verb;
                }
            }
        }
        return verb;
    }

    /**
     * Returns a stem ending in 'e' to which getPastForm appends 'd', so the rules below spell the
     * stem before '-ed': 'walk' gives 'walke', 'cry' gives 'crie', 'stop' gives 'stoppe'. An empty
     * verb returns empty. A verb needs at least two characters unless it ends in 'e' or 'w',
     * because later tests read the second-to-last character.
     */
    public static String solveEDproblem(String verb) {
        if (verb.equals("")) {
            return "";
        }
        verb = verb.trim();
        char[] verbchars = verb.toCharArray();

        int len = verbchars.length;
        // A final 'e' is kept as is, so 'like' becomes 'liked' once 'd' is added.
        if (verbchars[len - 1] == 'e') {
            verb = verb.substring(0, verb.length());
            return verb;
        }
        // A final 'w' takes 'e' before the doubling test can run, so 'allow' gives 'allowed' and
        // 'row' gives 'rowed' instead of having its w doubled.
        if (verbchars[len - 1] == 'w') {
            verb = verb + "e";
            return verb;
        }

        // An '-en' ending takes 'e' directly: 'open' becomes 'opene', then 'opened'.
        if (verbchars[len - 2] == 'e' && verbchars[len - 1] == 'n') {
            verb = verb + "e";
            return verb;

        }
        // A vowel before a final 'y' keeps the y: 'play' becomes 'playe', then 'played'. This must
        // stay ahead of the consonant-y rule below, which would give 'plaie'.
        if (isVowel(verbchars[len - 2]) && verbchars[len - 1] == 'y') {
            return verb + "e";
        }
        // 'sh' and 'ch' endings take 'e': 'watch' becomes 'watche', then 'watched'.
        if ((verbchars[len - 2] == 's' || verbchars[len - 2] == 'c') && verbchars[len - 1] == 'h') {
            verb = verb + "e";
            return verb;
        }
        // Reached only when the letter before 'y' is not a vowel: 'cry' becomes 'crie', then
        // 'cried'.
        if (verbchars[len - 1] == 'y') {
            verb = verb.substring(0, verb.length() - 1);
            verb = verb + "ie";
            return verb;
        }

        // A consonant-vowel-consonant ending doubles the last letter in a one-syllable word,
        // except a final x: "stop" gives "stoppe", then "stopped". The length test comes
        // first, so a two-letter word never reads index len-3 here.
        if (len >= 3 && !verb.substring(0, len - 2).matches(".*[aeiou].*")
                && !isVowel(verbchars[len - 3]) && isVowel(verbchars[len - 2])) {
            // 'plan' passes the outer test and becomes 'planne', then 'planned'; 'visit' never
            // gets here because its prefix 'vis' contains a vowel, so it falls through to 'visite'
            // and 'visited'.
            if (!isVowel(verbchars[len - 1]) && verbchars[len - 1] != 'x') {
                verb = verb + verb.charAt(len - 1);
                verb = verb + "e";
                return verb;
            }
        }

        // Default: append 'e', so 'walk' becomes 'walke' and then 'walked'.
        verb = verb + "e";

        return verb;
    }

    /**
     * Returns the stem to which getCorrectSuffix appends 's' for he, she or it: 'fix', 'go' and
     * 'watch' take an 'e' ('fixes', 'goes', 'watches'), a consonant before 'y' turns the y into
     * 'ie' ('studies'), and other verbs come back unchanged ('plays'). 'vye' gives 'vie'. An empty
     * verb returns empty; any other verb needs at least two characters.
     */
    public static String solveSproblem(String verb) {
        if (verb.equals("")) {
            return "";
        }
        verb = verb.trim();
        if (verb.equalsIgnoreCase("vye")) {
            return "vie";
        }
        char[] verbchars = verb.toCharArray();
        int len = verbchars.length;

        // A vowel before 'y' keeps the y, and this test comes ahead of the consonant-y rule below.
        if (isVowel(verbchars[len - 2]) && verbchars[len - 1] == 'y') {
            return verb;
        }
        if (verbchars[len - 1] == 'x' || verbchars[len - 1] == 's' || verbchars[len - 1] == 'z') {
            verb = verb + "e";
            return verb;
        }

        if (verbchars[len - 1] == 'o') {
            verb = verb + "e";
            return verb;
        }
        if (!isVowel(verbchars[len - 2]) && verbchars[len - 1] == 'y') {
            verb = verb.substring(0, verb.length() - 1);
            verb = verb + "ie";
            return verb;
        }

        if ((verbchars[len - 2] == 's' || verbchars[len - 2] == 'c') && verbchars[len - 1] == 'h') {
            verb = verb + "e";
            return verb;
        }

        return verb;
    }

    /**
     * Only the five lowercase letters a, e, i, o and u count; 'y' and every uppercase letter are
     * treated as consonants by the spelling helpers.
     */
    public static boolean isVowel(char s) {
        char[] voicedvowels = new char[5];
        voicedvowels[0] = 'a';
        voicedvowels[1] = 'e';
        voicedvowels[2] = 'i';
        voicedvowels[3] = 'o';
        voicedvowels[4] = 'u';
        for (int a = 0; a < voicedvowels.length; a++) {
            if (voicedvowels[a] == s) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when m equals one of the listed verbs, ignoring case. The local array named
     * verbs shadows the static irregular-verb table inside this method, so that table is not
     * consulted here.
     */
    public static boolean checkVerb(String m) {
        String[] verbs = {"vex", "repeat", "sip", "abandon", "abate", "abbreviate", "abdicate", "abduct", "abhor",
                "abjure", "abnegate", "abolish", "abominate", "abort", "abound", "abrade", "abridge", "absolve",
                "absorb", "abstract", "abuse", "accede", "accelerate", "accentuate", "accept", "acclaim", "acclimate",
                "accommodate", "accompany", "accord", "accost", "accredit", "accumulate", "accuse", "accustom", "ache",
                "achieve", "acknowledge", "acquire", "acquit", "act", "activate", "adapt", "add", "address", "adduce",
                "adhere", "adjoin", "adjourn", "adjudge", "adjust", "administer", "admire", "admit", "adopt", "adore",
                "adorn", "adulterate", "advance", "advert", "advertise", "advice", "advise", "advocate", "affect",
                "affiance", "affiliate", "affirm", "affix", "afflict", "afford", "affront", "age", "agglomerate",
                "aggravate", "agree", "aid", "aim", "air", "alarm", "alert", "alienate", "align", "allay", "alleviate",
                "allow", "alloy", "allure", "ally", "alter", "alternate", "amaze", "amble", "amend", "amortize",
                "amplify", "amputate", "amuse", "analyze", "anchor", "anger", "angle", "animate", "anneal", "annex",
                "annihilate", "annotate", "announce", "annoy", "annul", "annunciate", "anoint", "answer", "anticipate",
                "antiquate", "apocopate", "apologize", "apostatize", "appeal", "appear", "appease", "append", "applaud",
                "apply", "appoint", "appraise", "appreciate", "apprehend", "approach", "appropriate", "approve",
                "approximate", "arrest", "arrive", "ask", "assassinate", "attack", "avoid", "abide", "agnize",
                "arbitrate", "arch", "archive", "argue", "arise", "arm", "arrange", "articulate", "ascend", "ascertain",
                "asphyxiate", "aspirate", "aspire", "assail", "assault", "assemble", "assert", "assess", "assign",
                "assimilate", "assist", "associate", "assuage", "assume", "assure", "astonish", "astound", "atomize",
                "attach", "attain", "attempt", "attend", "attest", "attire", "attract", "auction", "audit", "augment",
                "auscultate", "authorize", "avert", "await", "awake", "awaken", "award", "back", "backslide", "bait",
                "bake", "balance", "bale", "ballast", "ban", "bandage", "bang", "baptize", "bar", "bark", "barricade",
                "barter", "base", "baste", "bat", "bath", "bathe", "batter", "battle", "be", "beach", "bear", "beat",
                "beckon", "become", "befall", "beg", "begin", "behave", "behead", "behold", "belch", "belie", "believe",
                "bellow", "belong", "bend", "benefit", "bequeath", "beset", "besiege", "bestow", "bet", "betray",
                "betroth", "bevel", "beware", "bewitch", "bid", "bind", "bisect", "bite", "blacken", "blackmail",
                "blame", "blaspheme", "blaze", "blazon", "bleach", "bleat", "bleed", "bless", "blind", "blink",
                "blister", "block", "blossom", "blow", "bluff", "blunder", "blunt", "blur", "board", "boast", "boil",
                "bolster", "bomb", "bond", "bone", "book", "boom", "border", "bore", "borrow", "bother", "bottle",
                "bounce", "bow", "box", "boycott", "brag", "braid", "braise", "branch", "brandish", "brawl", "bray",
                "braze", "bread", "break", "breathe", "breed", "brew", "bribe", "brick", "brief", "brighten", "bring",
                "broach", "broadcast", "broil", "bronze", "brood", "brown", "browse", "bruise", "brush", "bubble",
                "bud", "build", "bully", "bump", "burden", "burn", "burst", "bury", "bustle", "butcher", "butt",
                "button", "buy", "buzz", "boost", "bowl", "brake", "budge", "cackle", "cadge", "cage", "calculate",
                "calibrate", "call", "calm", "camp", "can", "cancel", "canoe", "capitulate", "capsize", "captivate",
                "capture", "card", "care", "careen", "caress", "caricature", "carpet", "carry", "cart", "carve", "cast",
                "castrate", "catch", "categorize", "cause", "cauterize", "caw", "cease", "cede", "celebrate", "cement",
                "censure", "center", "certify", "chafe", "chagrin", "chain", "challenge", "chamfer", "change",
                "channel", "characterize", "charge", "charm", "chase", "chat", "cheat", "check", "cheep", "cheer",
                "chew", "chide", "chill", "chirp", "chisel", "chlorinate", "choke", "choose", "chop", "churn", "circle",
                "circulate", "circumscribe", "cite", "claim", "clap", "clarify", "clash", "classify", "clatter",
                "clean", "cleanse", "clear", "climb", "clink", "clip", "cloak", "clog", "clone", "close", "clot",
                "clothe", "cloud", "cluck", "clutch", "coach", "coagulate", "coat", "coerce", "coexist", "coffin",
                "coin", "coincide", "collapse", "collate", "collect", "collide", "colonize", "color", "comb", "combat",
                "combine", "come", "comfort", "command", "commemorate", "commence", "comment", "commission", "commit",
                "communicate", "compare", "complain", "comprehend", "concentrate", "condemn", "consider", "contain",
                "continue", "convert", "convince", "cook", "correct", "cost", "cough", "count", "cover", "crawl", "cry",
                "curse", "cut", "charter", "click", "cling", "cohere", "commute", "compel", "compensate", "compete",
                "compile", "complete", "complicate", "comply", "compose", "compost", "compress", "compromise",
                "compute", "conceal", "concede", "conceive", "concern", "conciliate", "conclude", "concrete",
                "condense", "condition", "conduct", "confess", "configure", "confine", "confirm", "confiscate",
                "congratulate", "conjecture", "conjugate", "conjure", "connect", "conquer", "consecrate", "consent",
                "conserve", "consign", "consist", "console", "consolidate", "conspire", "constitute", "construct",
                "consult", "consume", "contact", "contaminate", "contemplate", "contend", "contest", "contract",
                "contradict", "contrast", "contravene", "contribute", "control", "controvert", "convene", "converge",
                "converse", "convey", "convict", "convoy", "convulse", "coo", "cool", "cooperate", "cope", "copulate",
                "copy", "corner", "correspond", "corroborate", "corrupt", "counteract", "counterbalance", "counterfeit",
                "countermand", "countersink", "couple", "court", "covet", "crack", "crackle", "cradle", "cram", "crash",
                "creak", "crease", "create", "creep", "cripple", "criticise", "criticize", "croak", "crochet", "cross",
                "crossbreed", "crouch", "crow", "crown", "crucify", "crumble", "crunch", "crush", "cuddle", "cull",
                "culminate", "cultivate", "curb", "curdle", "cure", "curl", "curtail", "curve", "cushion", "cycle",
                "dam", "damage", "damn", "dampen", "dance", "dare", "darken", "darn", "dash", "date", "daub", "dawn",
                "dazzle", "deaden", "deafen", "deal", "debar", "debase", "debate", "debit", "decant", "decapitate",
                "decay", "deceive", "decide", "decipher", "declaim", "declare", "decline", "decode", "decompose",
                "decorate", "decrease", "decree", "decrypt", "dedicate", "deduce", "deduct", "deepen", "defame",
                "defeat", "defecate", "defect", "defend", "defer", "defile", "define", "deflate", "deform", "defraud",
                "defrost", "defuse", "defy", "degenerate", "degrade", "dehort", "dehumanize", "dehydrate", "delay",
                "delete", "deliberate", "delight", "delimit", "delineate", "deliver", "demand", "democratize",
                "demolish", "demonize", "demonstrate", "denaturalize", "denigrate", "denote", "denounce", "deny",
                "depart", "depend", "depict", "deplore", "depopulate", "deport", "depose", "deposit", "depreciate",
                "depress", "deprive", "derail", "derive", "descend", "describe", "desecrate", "desert", "deserve",
                "design", "designate", "desire", "desist", "despair", "despise", "destroy", "detach", "detail",
                "detain", "detect", "determine", "detest", "detonate", "devastate", "develop", "deviate", "devise",
                "devour", "dew", "diagnose", "dictate", "die", "differ", "differentiate", "diffuse", "dig", "digest",
                "dilate", "disappoint", "discard", "discover", "discuss", "do", "doubt", "draw", "dream", "dress",
                "drink", "drive", "drown", "dry", "dab", "dilute", "dim", "diminish", "dine", "dip", "direct",
                "disable", "disagree", "disappear", "disarm", "disburse", "discern", "discharge", "discipline",
                "disconnect", "discontinue", "discount", "discourage", "discredit", "disdain", "disembody",
                "disembowel", "disenchant", "disfavor", "disfigure", "disguise", "disgust", "dishearten", "dishonor",
                "disillusion", "disinfect", "disintegrate", "dislodge", "dismantle", "dismiss", "dismount", "disobey",
                "dispatch", "dispense", "disperse", "displace", "display", "dispose", "disprove", "dispute",
                "disqualify", "disregard", "dissect", "dissemble", "disseminate", "dissent", "dissipate", "dissociate",
                "dissolve", "dissuade", "distil", "distill", "distinguish", "distort", "distract", "distrain",
                "distribute", "distrust", "disturb", "dive", "diversify", "divert", "divide", "divorce", "dock",
                "document", "dodge", "domesticate", "dominate", "don", "donate", "dot", "double", "download", "doze",
                "draft", "drag", "drain", "dramatize", "drape", "drench", "dribble", "drift", "drill", "drip", "drivel",
                "drizzle", "drone", "drool", "drop", "drug", "drum", "dull", "dump", "dust", "dwell", "dye", "earn",
                "earth", "ease", "eat", "eavesdrop", "echo", "eclipse", "economize", "edge", "edit", "educate", "educe",
                "ejaculate", "eject", "elaborate", "elapse", "elect", "elevate", "eliminate", "elucidate", "email",
                "emancipate", "embalm", "embarrass", "embed", "embellish", "embezzle", "embitter", "embody", "emboss",
                "embrace", "embroider", "emerge", "emigrate", "emit", "emphasize", "employ", "empower", "empty",
                "emulate", "emulsify", "enable", "enamel", "enchant", "enclose", "encode", "encompass", "encourage",
                "end", "endeavor", "endorse", "endow", "endure", "enervate", "enforce", "engage", "engender", "engulf",
                "enhance", "enjoy", "enlarge", "enlist", "enliven", "ennoble", "enrage", "enrich", "enroll", "enslave",
                "ensure", "entail", "entangle", "enter", "entertain", "entitle", "entrap", "entrench", "entrust",
                "enumerate", "enunciate", "envy", "equal", "equip", "eradicate", "erase", "erect", "erode", "escalate",
                "escape", "escort", "establish", "esteem", "estimate", "estrange", "evacuate", "evade", "evaluate",
                "evaporate", "eventuate", "evict", "eviscerate", "evolve", "exacerbate", "exact", "exaggerate", "exalt",
                "examine", "exasperate", "excavate", "exceed", "except", "exchange", "excite", "exclaim", "exclude",
                "excommunicate", "excrete", "excuse", "execute", "exempt", "exercise", "exert", "exhale", "exhaust",
                "exhibit", "exhilarate", "exhort", "exhume", "exile", "exist", "exonerate", "expand", "expect",
                "experience", "explain", "extend", "encounter", "expatriate", "expedite", "expel", "expend",
                "experiment", "expire", "explode", "exploit", "explore", "export", "expose", "express", "expropriate",
                "extenuate", "exterminate", "extinguish", "extirpate", "extol", "extort", "extract", "extradite",
                "exude", "exult", "fabricate", "face", "facilitate", "fade", "fail", "faint", "fall", "falsify",
                "falter", "fart", "fascinate", "fast", "fatigue", "fatten", "favor", "fear", "feast", "fecundate",
                "feed", "feel", "feign", "fell", "felt", "fence", "ferment", "fertilize", "fester", "fetch", "fiddle",
                "fight", "filch", "file", "fill", "film", "filter", "filtrate", "finance", "find", "fine", "finish",
                "fire", "fish", "fit", "fix", "flag", "flagellate", "flank", "flare", "flash", "flatten", "flatter",
                "flay", "flee", "fling", "flip", "flirt", "float", "flog", "flood", "flour", "flourish", "flow",
                "flower", "fluctuate", "flush", "fly", "foam", "fold", "follow", "fondle", "fool", "forage", "forbid",
                "force", "ford", "forecast", "forego", "foresee", "forestall", "foretell", "forge", "forget", "forgive",
                "fork", "form", "formulate", "fornicate", "forsake", "fortify", "forward", "fossilize", "foster",
                "foul", "found", "fracture", "frame", "fray", "free", "freeze", "frequent", "frighten", "frolic",
                "froth", "frustrate", "fry", "fudge", "fuel", "fulfill", "fumble", "fume", "fumigate", "function",
                "furl", "furnish", "further", "fuse", "gag", "gain", "gallop", "gamble", "gargle", "garnish", "gasp",
                "gather", "gauge", "geld", "generalize", "generate", "germinate", "gesticulate", "get", "giggle",
                "gild", "give", "glance", "glaze", "gleam", "glean", "glide", "glimmer", "glimpse", "glisten",
                "glitter", "glorify", "gloss", "glow", "glue", "gnash", "gnaw", "go", "goad", "gossip", "govern",
                "grab", "grace", "grade", "graduate", "graft", "grant", "granulate", "grasp", "grate", "gravel",
                "gravitate", "graze", "grease", "greet", "grill", "grin", "grind", "grip", "groan", "groom", "grope",
                "grow", "growl", "grub", "grumble", "grunt", "guarantee", "guard", "guess", "guide", "gurgle", "gush",
                "gut", "guzzle", "hack", "haggle", "hail", "hallow", "hallucinate", "halt", "halve", "hammer", "hamper",
                "hand", "handcuff", "handle", "hang", "happen", "harass", "harden", "hark", "harm", "harmonize",
                "harness", "harpoon", "harrow", "harry", "harvest", "hash", "hasten", "hatch", "hate", "haul", "haunt",
                "have", "head", "heal", "hear", "heat", "heave", "heighten", "help", "hem", "herald", "herd",
                "hesitate", "hew", "hibernate", "hide", "highlight", "hike", "hinder", "hint", "hire", "hiss", "hit",
                "hitch", "hitchhike", "hoard", "hoist", "hold", "honor", "hook", "hoot", "hop", "hope", "hospitalize",
                "host", "house", "hover", "howl", "huddle", "hug", "hum", "humiliate", "hunt", "hurl", "hurry", "hurt",
                "hush", "husk", "hydrogenate", "idealize", "identify", "idolize", "ignite", "ignore", "illuminate",
                "illustrate", "imagine", "imitate", "immerse", "immigrate", "immobilize", "immolate", "impair",
                "impart", "impede", "impel", "implant", "implement", "implore", "imply", "import", "importune",
                "impose", "impoverish", "impregnate", "impress", "imprison", "improve", "improvise", "impute",
                "inaugurate", "incapacitate", "incinerate", "incite", "incline", "include", "inconvenience",
                "incorporate", "increase", "incriminate", "incubate", "incur", "indicate", "indict", "indispose",
                "indoctrinate", "induce", "indulge", "inebriate", "infect", "infer", "infest", "infiltrate", "inflame",
                "inflate", "influence", "inform", "infuriate", "ingest", "ingratiate", "inhabit", "inhale", "inherit",
                "inhibit", "initiate", "inject", "injure", "inlay", "innovate", "inoculate", "inquire", "inscribe",
                "inseminate", "insert", "insist", "inspect", "inspire", "install", "instigate", "instruct", "insult",
                "integrate", "intend", "inter", "intercede", "intercept", "interchange", "interest", "interfere",
                "intermingle", "intern", "interpolate", "interpose", "interpret", "interrogate", "interrupt",
                "intersect", "intervene", "interview", "interweave", "intimidate", "intoxicate", "intrigue",
                "introduce", "inundate", "invade", "invalidate", "invent", "inventory", "invert", "invest",
                "investigate", "invite", "invoke", "involve", "iron", "irradiate", "irrigate", "irritate", "issue",
                "itch", "itemize", "jam", "jeer", "jerk", "jest", "jingle", "jog", "join", "joke", "journey", "joust",
                "judge", "juggle", "jump", "justify", "juxtapose", "keep", "kick", "kidnap", "kill", "kindle", "kiss",
                "knead", "kneel", "knit", "knock", "know", "label", "lace", "lacerate", "lack", "lacquer", "lag",
                "lambaste", "lament", "laminate", "lampoon", "land", "languish", "lapse", "last", "laugh", "launch",
                "lay", "laze", "lead", "leak", "lean", "leap", "learn", "lease", "leave", "legalize", "legislate",
                "legitimize", "lend", "let", "level", "levy", "libel", "liberate", "license", "lick", "lie", "lift",
                "light", "lighten", "like", "limit", "limp", "line", "link", "liquefy", "liquidate", "lisp", "list",
                "listen", "litigate", "live", "load", "loaf", "loathe", "lobby", "localize", "locate", "lock", "lodge",
                "look", "loose", "loosen", "loot", "lose", "love", "lower", "lubricate", "lull", "lure", "lynch",
                "madden", "magnetize", "mail", "maintain", "make", "maltreat", "man", "manage", "manifest",
                "manipulate", "manufacture", "map", "maraud", "march", "marinate", "mark", "market", "marry", "marvel",
                "mask", "massacre", "master", "match", "mate", "materialize", "matriculate", "matter", "mature",
                "maximize", "mean", "meander", "measure", "mediate", "meditate", "meet", "melt", "memorize", "menace",
                "mend", "menstruate", "mention", "meow", "merchandise", "metamorphose", "mimic", "mind", "mine", "mint",
                "minute", "misapprehend", "miscalculate", "miscast", "mishandle", "misinterpret", "mislead", "misread",
                "miss", "misspell", "mistreat", "misunderstand", "mitigate", "mix", "moan", "mobilize", "mock", "model",
                "moderate", "modify", "modulate", "moisten", "moisturize", "mold", "molest", "monitor", "monopolize",
                "moo", "moor", "mortgage", "mother", "mount", "mourn", "move", "mow", "muffle", "mulch", "multiply",
                "mumble", "mummify", "munch", "murder", "murmur", "must", "mutilate", "mutiny", "mutter", "mystify",
                "nab", "nag", "nail", "name", "nap", "narrate", "narrow", "nationalize", "naturalize", "navigate",
                "near", "necessitate", "need", "neglect", "negotiate", "neigh", "nest", "neutralize", "nibble", "nip",
                "nod", "nominate", "normalize", "note", "notice", "notify", "nourish", "nullify", "number", "nurse",
                "obey", "obfuscate", "object", "obligate", "oblige", "obscure", "observe", "obsess", "obstruct",
                "obtain", "obviate", "occupy", "occur", "offend", "offer", "officiate", "oil", "omit", "one", "ooze",
                "open", "operate", "oppose", "oppress", "optimize", "order", "organize", "orient", "originate",
                "ornament", "oscillate", "outlaw", "outline", "outlive", "outrage", "overcome", "overdo",
                "overestimate", "overflow", "overheat", "overlap", "overload", "overshadow", "oversleep", "overtake",
                "overturn", "overwhelm", "owe", "own", "oxidize", "oxygenate", "pack", "package", "paddle", "paint",
                "pair", "pale", "palliate", "palpitate", "pamper", "pant", "parade", "paralyze", "paraphrase",
                "parboil", "parcel", "parch", "pardon", "pare", "park", "parley", "parody", "parry", "participate",
                "pass", "pasteurize", "pasture", "pat", "patch", "patent", "patrol", "patronize", "pauperize", "pause",
                "pave", "pawn", "pay", "peck", "pedal", "peddle", "peel", "peep", "penalize", "penetrate", "pepper",
                "perceive", "peregrinate", "perfect", "perforate", "perform", "perfume", "perish", "permit",
                "perpetrate", "perpetuate", "persecute", "persevere", "persist", "perspire", "persuade", "pertain",
                "perturb", "pervert", "pester", "petrify", "philosophize", "photograph", "phrase", "pick", "pickle",
                "picnic", "picture", "pierce", "pile", "pilfer", "pillage", "pilot", "pin", "pinch", "pirate", "piss",
                "pitch", "pity", "pivot", "place", "plagiarize", "plague", "plait", "plan", "plant", "plash", "plaster",
                "play", "plead", "please", "pledge", "plot", "pluck", "plug", "plunder", "plunge", "poach", "point",
                "poison", "poke", "polarize", "polish", "pollute", "ponder", "poop", "popularize", "populate",
                "portray", "pose", "position", "possess", "post", "postmark", "postpone", "postulate", "praise", "pray",
                "prefer", "prepare", "press", "prevail", "prevent", "print", "produce", "promise", "protest", "prove",
                "pull", "punish", "push", "put", "pace", "perch", "pet", "phone", "pound", "pour", "powder", "practice",
                "practise", "preach", "precede", "precipitate", "predestine", "predetermine", "predict", "predispose",
                "predominate", "prejudice", "presage", "prescribe", "present", "preserve", "preside", "presume",
                "presuppose", "pretend", "prick", "privilege", "proceed", "process", "proclaim", "procreate", "procure",
                "profane", "profess", "program", "progress", "prohibit", "project", "proliferate", "prolong",
                "prolongate", "promote", "prompt", "promulgate", "pronounce", "propagate", "propel", "prophesy",
                "propitiate", "propose", "prosecute", "prosper", "prostitute", "protect", "protract", "provide",
                "provoke", "prune", "publish", "puff", "puke", "pulsate", "pulverize", "pump", "punch", "punctuate",
                "puncture", "purge", "purify", "purr", "pursue", "quack", "qualify", "quarrel", "quarter", "quash",
                "question", "queue", "quiet", "quilt", "quit", "quote", "race", "radiate", "rage", "raid", "rain",
                "raise", "rampage", "ransack", "ransom", "rape", "rate", "ratify", "ration", "rationalize", "rattle",
                "ravage", "ravish", "reach", "react", "read", "reaffirm", "realize", "reanimate", "reap", "reappear",
                "reason", "rebel", "rebuild", "rebuke", "recall", "recapitulate", "receive", "recharge", "reciprocate",
                "recite", "reckon", "recline", "recognize", "recommend", "recompense", "reconcile", "reconquer",
                "reconsider", "reconstruct", "record", "recount", "recover", "recreate", "recriminate", "recruit",
                "rectify", "recuperate", "redden", "redeem", "redistribute", "redo", "reduce", "reel", "refer",
                "refine", "reflect", "reform", "refract", "refresh", "refrigerate", "refuel", "refund", "refuse",
                "refute", "regain", "regale", "regard", "regenerate", "regiment", "register", "regret", "rehabilitate",
                "rehearse", "reign", "reimburse", "reincorporate", "reinforce", "reinstall", "reiterate", "reject",
                "rejoice", "rejoin", "rejuvenate", "relapse", "relate", "relax", "relay", "release", "relegate",
                "relieve", "relinquish", "relish", "reload", "rely", "remain", "remark", "remedy", "remember", "remind",
                "remit", "remove", "remunerate", "rend", "render", "renew", "renounce", "renovate", "rent", "reopen",
                "repair", "repatriate", "repeat", "repel", "replace", "represent", "request", "rescue", "reserve",
                "resign", "resolve", "respect", "rest", "return", "ride", "rise", "risk", "roll", "row", "rub", "run",
                "rag", "recycle", "repent", "replace", "reply", "report", "repose", "repress", "reprimand", "reproach",
                "reproduce", "reprove", "repudiate", "require", "requisition", "rescind", "research", "resell",
                "resemble", "reset", "resettle", "reside", "resist", "respond", "restore", "restrict", "restructure",
                "result", "resuscitate", "retain", "retard", "retch", "retire", "retort", "retouch", "retract",
                "retreat", "retrieve", "reveal", "revenge", "reverberate", "revere", "reverse", "review", "revise",
                "revive", "revoke", "revolt", "revolutionize", "revolve", "reward", "rewind", "rhyme", "rid", "riddle",
                "ridicule", "ring", "rinse", "rip", "ripple", "rivet", "roam", "roar", "roast", "rob", "rock", "rot",
                "rotate", "round", "rouse", "ruffle", "ruin", "rule", "rumble", "ruminate", "rummage", "rush", "rust",
                "rustle", "sail", "salute", "satisfy", "save", "saw", "say", "scale", "scan", "scare", "scent",
                "schedule", "score", "scrap", "scratch", "scream", "screw", "scribble", "scrub", "seal", "search",
                "secure", "seduce", "see", "seek", "seem", "seethe", "seize", "select", "sell", "send", "sense",
                "sentence", "serve", "set", "settle", "sew", "shake", "shape", "share", "shave", "shear", "shed",
                "shelter", "shift", "shine", "ship", "shit", "shoot", "shop", "shout", "show", "shower", "shrink",
                "shuffle", "shut", "sign", "signal", "simulate", "sing", "sink", "sit", "skip", "slam", "slap", "slay",
                "sleep", "slide", "sling", "slip", "smell", "smile", "smoke", "sneeze", "snivel", "snore", "soar",
                "socialize", "solve", "sort", "sound", "sow", "spark", "speak", "spell", "spend", "spill", "spin",
                "spit", "split", "spoil", "spray", "spread", "spring", "squat", "squeeze", "stand", "start", "state",
                "stay", "steal", "steer", "step", "stick", "sting", "stink", "stop", "store", "strangle", "strengthen",
                "stress", "stride", "strike", "string", "strip", "strive", "struggle", "strum", "study", "sublet",
                "submit", "succeed", "suffer", "suggest", "suit", "supply", "support", "suppose", "surprise",
                "surround", "survive", "suspect", "swear", "sweat", "sweep", "swim", "scorch", "separate", "sharpen",
                "site", "skate", "ski", "slash", "slow", "smash", "sniff", "specify", "speed", "spot", "staple", "stem",
                "stir", "stitch", "stretch", "stroll", "sue", "suspend", "sustain", "swallow", "swap", "swell", "swing",
                "switch", "swivel", "taboo", "tag", "take", "talk", "tame", "tamp", "tan", "tap", "tar", "tare",
                "target", "tarnish", "taste", "tattoo", "tax", "teach", "tear", "tease", "telegraph", "telephone",
                "tell", "temper", "tempt", "tend", "terrify", "terrorize", "test", "testify", "thank", "thaw", "the",
                "thicken", "think", "thrash", "thread", "threaten", "thresh", "thrive", "throb", "throng", "throttle",
                "throw", "thrust", "thunder", "thwart", "tickle", "tidy", "tie", "tighten", "tile", "tilt", "time",
                "tin", "tingle", "tint", "tire", "titillate", "title", "toast", "tolerate", "torment", "torpedo",
                "torture", "toss", "touch", "tour", "tow", "toy", "trace", "trade", "traffic", "train", "trample",
                "transact", "transfer", "transfigure", "transform", "translate", "transmit", "transmute", "transpire",
                "transplant", "transport", "trap", "trash", "travel", "traverse", "tread", "treat", "tremble", "trick",
                "trigger", "trim", "trip", "triumph", "trot", "trounce", "trumpet", "truncate", "trust", "try", "tug",
                "tune", "turn", "twirl", "twist", "type", "typify", "tyrannize", "ulcerate", "ululate", "unbutton",
                "uncork", "undeceive", "underestimate", "undergo", "underlay", "underline", "undermine", "underscore",
                "understand", "undertake", "undo", "undress", "undulate", "unfold", "unhinge", "unhitch", "unify",
                "unite", "unload", "unlock", "unpack", "unplug", "unravel", "unroll", "unscrew", "untangle", "untie",
                "untwist", "unwrap", "uproot", "upset", "urbanize", "urge", "urinate", "use", "usurp", "utilize",
                "utter", "vacate", "vaccinate", "validate", "value", "vanish", "vary", "vault", "veer", "vegetate",
                "veil", "venerate", "ventilate", "venture", "verify", "versify", "veto", "vibrate", "vie", "view",
                "vilify", "vindicate", "violate", "visit", "visualize", "vomit", "vote", "vow", "wade", "wag", "wage",
                "waggle", "wail", "wait", "wake", "waken", "walk", "wallop", "waltz", "wander", "wane", "want",
                "warble", "warn", "warp", "wash", "waste", "watch", "water", "waterproof", "wave", "waver", "wax",
                "waylay", "weaken", "wean", "wear", "weave", "wed", "weed", "weep", "weigh", "welcome", "well", "wet",
                "wheel", "whet", "whimper", "whine", "whinge", "whinny", "whip", "whisper", "whistle", "whiten",
                "whitewash", "whiz", "widen", "wiggle", "win", "wind", "wink", "wipe", "wish", "withdraw", "wither",
                "withstand", "witness", "wobble", "wonder", "word", "work", "worry", "worsen", "worship", "wound",
                "wrap", "wrench", "wrestle", "wring", "write", "wrong", "yank", "yawn", "yell", "yelp", "yield",
                "yodel", "yoke", "zigzag", "zoom"};
        for (int v = 0; v < verbs.length; v++) {
            if (m.equalsIgnoreCase(verbs[v])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the auxiliary for subject s and tense label i, comparing both case-insensitively.
     * Only the exact pronouns I, He, She and It are singled out; any other subject, including a
     * noun phrase like 'The boy', gets the plural form. Example: ('She', 'Present Perfect') gives
     * 'has', and ('They', 'Past Continuous') gives 'were ' with a trailing space.
     */
    public static String getav(String s, String i) {
        // This branch and the 'Present Perfect Continuous' branch return text with a leading ' @@'
        // highlight marker already attached, unlike the plain words of the other branches.
        if (i.equalsIgnoreCase("Present Simple Be")) {
            if (s.equalsIgnoreCase("I")) {
                return " @@am";
            } else if (s.equalsIgnoreCase("He")) {
                return " @@is";
            } else if (s.equalsIgnoreCase("She")) {
                return " @@is";
            } else if (s.equalsIgnoreCase("It")) {
                return " @@is";
            }
            return " @@are";

        }
        if (i.equalsIgnoreCase("Present Continuous")) {
            if (s.equalsIgnoreCase("I")) {
                return "am";
            } else if (s.equalsIgnoreCase("He")) {
                return "is";
            } else if (s.equalsIgnoreCase("She")) {
                return "is";
            } else if (s.equalsIgnoreCase("It")) {
                return "is";
            }
            // The plural form carries a trailing space, unlike am and is.
            return "are ";

        }
        if (i.equalsIgnoreCase("Past Continuous")) {
            if (s.equalsIgnoreCase("I")) {
                return "was";
            } else if (s.equalsIgnoreCase("He")) {
                return "was";
            } else if (s.equalsIgnoreCase("She")) {
                return "was";
            } else if (s.equalsIgnoreCase("It")) {
                return "was";
            }
            return "were ";
        }
        // 'I' is not tested here, so it falls through to 'have' with the plural subjects.
        if (i.equalsIgnoreCase("Present Perfect")) {
            if (s.equalsIgnoreCase("He")) {
                return "has";
            } else if (s.equalsIgnoreCase("She")) {
                return "has";
            } else if (s.equalsIgnoreCase("It")) {
                return "has";
            }
            return "have";
        }

        if (i.equalsIgnoreCase("Present Perfect Continuous")) {
            if (s.equalsIgnoreCase("He")) {
                return " @@has been ";
            } else if (s.equalsIgnoreCase("She")) {
                return " @@has been ";
            } else if (s.equalsIgnoreCase("It")) {
                return " @@has been ";
            }
            return " @@have been ";
        }
        return "shumbug";

    }

    /**
     * Adds the third-person -s to k only for he, she or it, compared case-insensitively, using
     * solveSproblem for the spelling; 'I' and every other subject get k unchanged. Example: ('he',
     * 'go') gives 'goes'.
     */
    public static String getCorrectSuffix(String s, String k) {
        if (s.equalsIgnoreCase("I")) {
            return k;
        } else if (s.equalsIgnoreCase("he")) {
            return solveSproblem(k) + "s";
        } else if (s.equalsIgnoreCase("she")) {
            return solveSproblem(k) + "s";
        } else if (s.equalsIgnoreCase("it")) {
            return solveSproblem(k) + "s";
        }
        return k;

    }

    /**
     * Turns the span markers into HTML: '<<' becomes a closing font tag, '@@' opens a blue font
     * and '>>' a black one, '--', '%%' and '$$' open yellow, green and red fonts, and each newline
     * becomes a line-break tag. The replacement is textual, so these character pairs are converted
     * wherever they occur, including inside sentence text.
     */
    public static String ConvertToColorfulHTML(String k) {
        k = k.replace("<<", "</font>");
        k = k.replace("@@", "<font color=\"#0000ff\">");
        k = k.replace(">>", "<font color=\"#000000\">");
        k = k.replace("--", "<font color=\"#ffff00\">");
        k = k.replace("%%", "<font color=\"#00ff33\">");
        k = k.replace("$$", "<font color=\"#ff0000\">");
        k = k.replace("\n", "<br/>");
        return k;
    }

    /**
     * Lowercases s except the pronoun 'I', which keeps its capital; builders use it when the
     * subject moves after the auxiliary in a question.
     */
    public static String toMyLower(String s) {
        if (s.equalsIgnoreCase("I")) {
            return s;
        } else {
            return s.toLowerCase();
        }
    }

    /**
     * doesn't only for he, she or it; every other subject, including noun phrases, gets don't.
     */
    private static String getDontDoesnt(String s) {
        if (s.equalsIgnoreCase("he")) {
            return "doesn't";
        } else if (s.equalsIgnoreCase("she")) {
            return "doesn't";
        } else if (s.equalsIgnoreCase("it")) {
            return "doesn't";
        }
        return "don't";
    }

    /**
     * Chooses is or are from the words after the first: any of them ending in 's', or equal to
     * 'people', 'men' or 'mice', gives are, and the first word is never examined. Example: 'the
     * dogs' gives getTherest ' dogs ', whose pieces are an empty string and 'dogs', and 'dogs'
     * ends in s, so 'are'; 'the dog' gives 'is'.
     */
    public static String getAmIsAre(String s) {
        String tst = getTherest(s);
        String[] words = tst.split("\\ ");

        for (int j = 0; j < words.length; j++) {
            String k = words[j];
            if (k.endsWith("s")) {
                return "are";
            }
            if (k.equalsIgnoreCase("people")) {
                return "are";
            }
            if (k.equalsIgnoreCase("men")) {
                return "are";
            }
            if (k.equalsIgnoreCase("mice")) {
                return "are";
            }

        }
        return "is";
    }

    /**
     * Same test as getAmIsAre, returning were or was.
     */
    public static String getWasWere(String s) {
        String tst = getTherest(s);
        String[] words = tst.split("\\ ");

        for (int j = 0; j < words.length; j++) {
            String k = words[j];
            if (k.endsWith("s")) {
                return "were";
            }
            if (k.equalsIgnoreCase("people")) {
                return "were";
            }
            if (k.equalsIgnoreCase("men")) {
                return "were";
            }
            if (k.equalsIgnoreCase("mice")) {
                return "were";
            }

        }
        return "was";
    }

    /**
     * When the trimmed remainder after the first word has at most one word, the pronoun test on
     * the whole input decides: 'he' gives has, other such inputs give have. Otherwise the plural
     * test of getAmIsAre decides: in 'the dogs bark', 'dogs' ends in s, so the result is have.
     */
    public static String getHaveHas(String s) {
        String tst = getTherest(s);
        tst = tst.trim();
        String[] words = tst.split("\\ ");
        if (words.length == 1) {
            if (s.equalsIgnoreCase("he")) {
                return "has";
            }
            if (s.equalsIgnoreCase("she")) {
                return "has";
            }
            if (s.equalsIgnoreCase("it")) {
                return "has";
            }
            return "have";
        }

        for (int j = 0; j < words.length; j++) {
            String k = words[j];
            if (k.endsWith("s")) {
                return "have";
            }
            if (k.equalsIgnoreCase("people")) {
                return "have";
            }
            if (k.equalsIgnoreCase("men")) {
                return "have";
            }
            if (k.equalsIgnoreCase("mice")) {
                return "have";
            }

        }
        return "has";
    }

    /**
     * does for he, she, it and nine fixed 'the ...' noun phrases, compared case-insensitively;
     * every other subject gets do.
     */
    public static String getDoDoes(String s) {
        if (s.equalsIgnoreCase("he")) {
            return "does";
        }
        if (s.equalsIgnoreCase("she")) {
            return "does";
        }
        if (s.equalsIgnoreCase("it")) {
            return "does";
        }
        if (s.equalsIgnoreCase("the boy")) {
            return "does";
        }
        if (s.equalsIgnoreCase("the man")) {
            return "does";
        }
        if (s.equalsIgnoreCase("the girl")) {
            return "does";
        }
        if (s.equalsIgnoreCase("the woman")) {
            return "does";
        }
        if (s.equalsIgnoreCase("the boss")) {
            return "does";
        }
        if (s.equalsIgnoreCase("the teacher")) {
            return "does";
        }
        if (s.equalsIgnoreCase("the headmaster")) {
            return "does";
        }
        if (s.equalsIgnoreCase("the coach")) {
            return "does";
        }
        if (s.equalsIgnoreCase("the cook")) {
            return "does";
        }

        return "do";
    }

    /**
     * Uppercases the first character and leaves the rest as is. The string must not be empty,
     * since charAt(0) on an empty string throws.
     */
    public static String firstLetterUp(String k) {
        if (k.length() < 1) {
            k = k.trim();
        }
        char[] ch = k.toCharArray();
        ch[0] = Character.toUpperCase(k.charAt(0));
        k = new String(ch);
        return k;
    }

    /**
     * Three noun-clause predicates, returned without padding.
     */
    public static String getrandomNounClausePredicate() {
        Random randomly = new Random();
        String[] randomStatements = new String[3];
        randomStatements[0] = "is obvious";
        randomStatements[1] = "doesn't concern me";
        randomStatements[2] = "is none of my business";

        return randomStatements[randomly.nextInt(randomStatements.length)];

    }

    /**
     * Picks a pattern builder at random for the verb phrase. nextInt(55) yields 0 to 54; values 19
     * to 54 each select a builder with its own subject, governing words and '*'-prefixed label,
     * while 0 to 18 select nothing, so 19 of every 55 draws fall back to a simple-future sentence.
     */
    public static String getRandomPattern(String verb) {
        isIngOk(getFirstWord(verb));
        Random randomly = new Random();

        int curpat = randomly.nextInt(55);

        String instance = null;

        // Patterns 19 to 25 take a random subject from getsubject; the infinitive and gerund
        // patterns from 26 on use a fixed subject and governing verb.
        if (curpat == 19) {
            instance = getPresentModal(getsubject(), "can", verb, "*Ability ( -ebilirim (yetenek)");
        }
        if (curpat == 20) {
            instance = getPresentModal(getsubject(), "can't", verb, "*Prohibition, ability ( -amaz)");
        }
        if (curpat == 21) {
            instance = getPresentModal(getsubject(), "will be able to", verb, "*Future ability ( -ebilecek)");
        }
        if (curpat == 22) {
            instance = getContinuousPerfectModal(getsubject(), "would have been", verb, "*Conditional (o anda -yor olacaktı)");
        }
        if (curpat == 23) {
            instance = getContinuousPerfectModal(getsubject(), "might have been", verb, "*Possibilty (o anda -yor olabilir)");
        }
        if (curpat == 24) {
            instance = getContinuousPerfectModal(getsubject(), "could have been", verb, "*Possibilty (o anda -yor olabilir)");
        }
        if (curpat == 25) {
            instance = getContinuousPerfectModal(getsubject(), "may have been", verb, "*Possibility (o anda -yor olabilir)");
        }
        if (curpat == 26) {
            instance = getInfinitiveWithTo("I", "can afford", verb, "*Infinitive(-maya gücü yetmek)");
        }
        if (curpat == 27) {
            instance = getInfinitiveWithTo("They", "promise", verb, "*Infinitive(-maya sözmek");
        }
        if (curpat == 28) {
            instance = getInfinitiveWithTo("You", "agree", verb, "*Infinitive(-maya razı olmak)");
        }
        if (curpat == 29) {
            instance = getInfinitiveWithTo("We", "refused", verb, "*Infinitive(-mayı reddetmek)");
        }
        if (curpat == 30) {
            instance = getInfinitiveWithTo("They", "decided", verb, "*Infinitive(-maya karar vermek)");
        }
        if (curpat == 31) {
            instance = getInfinitiveWithTo("They", "tend", verb, "*Infinitive(-maya eğilimli olmak)");
        }
        if (curpat == 32) {
            instance = getInfinitiveWithTo("You", "consented", verb, "*Infinitive(-maya razı olmak)");
        }
        if (curpat == 33) {
            instance = getInfinitiveWithTo("They", "demanded", verb, "*Infinitive(-mayı talep etmek)");
        }
        if (curpat == 34) {
            instance = getInfinitiveWithTo("She", "threatened", verb, "*Infinitive(-makla tehdit etmek)");
        }
        if (curpat == 35) {
            instance = getInfinitiveWithTo("They", "attempted", verb, "*Infinitive(-maya teşebbüs etmek)");
        }

        if (curpat == 36) {
            instance = getInfinitiveWithTo("He", "offered", verb, "*Infinitive(-mayı teklif etmek)");
        }

        if (curpat == 37) {
            instance = getInfinitiveWithTo("We", "are planning", verb, "*Infinitive(-mayı planlamak)");
        }

        if (curpat == 38) {
            instance = getInfinitiveWithTo("They", "want", verb, "*Infinitive(-mak istemek)");
        }

        if (curpat == 39) {
            instance = getInfinitiveWithTo("We", "failed", verb, "*Infinitive(-mayı başaramamak)");
        }

        if (curpat == 40) {
            instance = getInfinitiveWithTo("We", "prefer", verb, "*Infinitive(-mayı tercih etmek)");
        }
        if (curpat == 41) {
            instance = getInfinitiveWithTo("I", "will continue", verb, "*Infinitive (-maya devam etmek)");
        }
        if (curpat == 42) {
            instance = getInfinitiveWithTo("They", "pretended", verb, "*Infinitive(-yormuş numarası yapmak)");
        }
        if (curpat == 43) {
            instance = getInfinitiveWithTo("I", "didn't mean", verb, "*Infinitive(-kastetmek, -niyetinde olmak)");
        }

        if (curpat == 44) {
            instance = getInfinitiveGerund("She", "avoids", verb, "*Gerund (-maktan kaçınmak)");
        }
        if (curpat == 45) {
            instance = getInfinitiveGerund("He", "is considering", verb, "*Gerund (-mayı düşünmek)");
        }

        if (curpat == 46) {
            instance = getInfinitiveGerund("He", "delays", verb, "*Gerund (-mayı geciktirmek)");
        }
        if (curpat == 47) {
            instance = getInfinitiveGerund("She", "will continue", verb, "*Gerund (-maya devam etmek)");
        }
        if (curpat == 48) {
            instance = getInfinitiveGerund("They", "dislike", verb, "*Gerund (-mayı hoşlanmamak)");
        }
        if (curpat == 49) {
            instance = getInfinitiveGerund("They", "enjoy", verb, "*Gerund (-maktan zevk almak)");
        }
        if (curpat == 50) {
            instance = getInfinitiveGerund("I", "finished", verb, "*Gerund (-mayı bitirmek)");
        }

        if (curpat == 51) {
            instance = getInfinitiveGerund("I", "hate", verb, "*Gerund (-maktan nefret etmek)");
        }
        if (curpat == 52) {
            instance = getInfinitiveGerund("I", "can't bear", verb, "*Gerund (-tahammül edememek)");
        }
        if (curpat == 53) {
            instance = getInfinitiveGerund("I", "imagine", verb, "*Gerund (-mayı hayal etmek)");
        }
        if (curpat == 54) {
            instance = getInfinitiveGerund("He", "keeps (on)", verb, "*Gerund (-maya devam etmek)");

        }
        if (curpat == 55) {
            instance = getInfinitiveGerund("I", "like", verb, "*Gerund (-mayı sevmek)");

        }

        // Fallback for draws that matched no branch: form 1 of getFuturewill with a random
        // subject.
        if (instance == null) {
            instance = getFuturewill(getsubject(), verb, 1, "*Simple Future (cağım)*simple future");
        }

        return instance;
    }

    /**
     * Chooses with equal odds between form 1 of the plain past simple and of the plain present
     * simple, with a random subject.
     */
    public static String getRandomConjunctionPattern(String verb) {
        isIngOk(getFirstWord(verb));
        Random randomly = new Random();
        String instance = null;
        int curpat = randomly.nextInt(2);
        if (curpat == 0) {
            instance = getPastSimplePlain(getsubject(), verb, 1, "*Past Simple (-dı)*past simple");
        }

        if (curpat == 1) {
            instance = getPresentSimplePlain(getsubject(), verb, 1, "*Present Simple (-ır, -rım etc)*present simple plain");
        }

        return instance;
    }

    /**
     * Six predicates for a gerund subject, returned without padding.
     */
    public static String getRandomGerundAsSubject() {
        Random randomly = new Random();
        String[] randomStatements = new String[6];
        randomStatements[0] = "is not always fun";
        randomStatements[1] = "is easy";
        randomStatements[2] = "is difficult";
        randomStatements[3] = "is a piece of cake";
        randomStatements[4] = "is important";
        randomStatements[5] = "is wise";

        return randomStatements[randomly.nextInt(randomStatements.length)];
    }

    /**
     * Four unpadded main clauses, placed after or before participle clauses.
     */
    public static String getRandomPresentParticipleEnding() {
        Random randomly = new Random();
        String[] randomStatements = new String[4];
        randomStatements[0] = "he fell asleep";
        randomStatements[1] = "he lost his mind";
        randomStatements[2] = "we got lost";
        randomStatements[3] = "they watched television";
        return randomStatements[randomly.nextInt(randomStatements.length)];
    }

    /**
     * Six unpadded predicates for the 'The man ...' reductions.
     */
    public static String getRandomPresentParticipleReductionEnding() {
        Random randomly = new Random();
        String[] randomStatements = new String[6];
        randomStatements[0] = "is a teacher";
        randomStatements[1] = "is my uncle";
        randomStatements[2] = "is crazy";
        randomStatements[3] = "is a genius";
        randomStatements[4] = "is almost as wise as me";
        randomStatements[5] = "is more intelligent than his father";
        return randomStatements[randomly.nextInt(randomStatements.length)];
    }

    /**
     * Same coin flip as getRandomConjunctionPattern between plain past simple and plain present
     * simple; only the label text differs.
     */
    public static String getRandomTransitionPattern(String verb) {
        isIngOk(getFirstWord(verb));
        Random randomly = new Random();
        String instance = null;

        int curpat = randomly.nextInt(2);

        if (curpat == 0) {
            instance = getPastSimplePlain(getsubject(), verb, 1, "*Past Simple (-dı)*past simple");
        }
        if (curpat == 1) {
            instance = getPresentSimplePlain(getsubject(), verb, 1, "*Present Simple (-ır -rım etc)*present simple plain");
        }

        return instance;
    }

    /**
     * Seven subjects with 'You' in two slots, so 'You' comes up with probability 2 in 7; 'It' is
     * not among them.
     */
    private static String getsubject() {
        Random randomly = new Random();
        String[] randomStatements = new String[7];
        randomStatements[0] = "I";
        randomStatements[1] = "You";
        randomStatements[2] = "He";
        randomStatements[3] = "She";
        randomStatements[4] = "We";
        randomStatements[5] = "You";
        randomStatements[6] = "They";
        return randomStatements[randomly.nextInt(randomStatements.length)];
    }

    /**
     * Returns the first entry containing adj followed by '*', or an empty string. Because this is
     * a substring test, any field that precedes a '*' matches, so 'deeper' also finds the 'deep'
     * entry, whose base field is then used.
     */
    private static String getComparedAdjective(String adj) {
        String[] komparisons = new String[3];
        komparisons[0] = "broad*broader*broadest*this street*that street";
        komparisons[1] = "deep*deeper*deepest*The Pacific Ocean*The Indian Ocean";
        komparisons[2] = "thick*thicker*thickest*This book*that book";

        for (int v = 0; v < komparisons.length; v++) {
            if (komparisons[v].contains(adj + "*")) {
                return (komparisons[v]);
            }
        }

        return "";
    }

}
