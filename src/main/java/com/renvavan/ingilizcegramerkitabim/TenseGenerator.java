/*
 * Builds lists of English example sentences from a verb phrase typed by the user and shows them in
 * a ListView. onCreate fills the input with a random phrase from examples and runs generate for
 * every pattern. After that, the two buttons open a chooser dialog, and ShowDialog routes the
 * choice either to generate, which assembles sentence strings through tenseutils and shows them
 * with TensesAdapter, or through GenerateForPronoun to generateforpronouns, which shows a
 * conjugation list with PronounsAdapter. Both paths rebuild the shared tenseslist field and stop
 * with a toast when the phrase's first word fails tenseutils.checkVerb. They swap the ListView's
 * adapter only after the list is complete.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is the click listener of both buttons, so onClick tells them apart by view id
 * rather than by having one listener per button.
 */
public class TenseGenerator extends Activity implements View.OnClickListener {
	
	Button generateforpronouns,generatenow;
	/**
	 * Input field holding the verb phrase; its text is read again at every generation, and its
	 * window token is what hidekeyboard uses to close the soft keyboard.
	 */
	AutoCompleteTextView ocword;
	ListView listview;
	/**
	 * Phrase used by the pattern path: set in onCreate and by the Generate-now click, then read
	 * when a pattern is picked in ShowDialog. The pronoun path ignores it and reads ocword
	 * directly.
	 */
	String word;
	/**
	 * Current adapters of the list view; each generation makes a new one rather than updating the
	 * old one.
	 */
	TensesAdapter adapter;
	PronounsAdapter padapter;
	/**
	 * Replaced by a fresh list at the start of each generation, so an adapter made earlier keeps
	 * pointing at the older list.
	 */
	ArrayList<String> tenseslist;
	
	/**
	 * Choices for the Generate-now dialog. ShowDialog recognises this array by the text at index
	 * 0, so "All Patterns" has to stay first. Every other entry must match, ignoring case, one of
	 * the block names tested in generate, or choosing it adds nothing to the list.
	 */
	final CharSequence[] patterns = {"All Patterns",
			"Present Time",
			"Past Time","Future Time",
			"Present Modals",
			"Continuous Modals",
			"Past Modals",
			"Perfect Modals",
			"Perfect Continuous Modals",
			"That Clauses",
			"Infinitives",
			"Gerund or Infinitive",
			"Gerunds",
			"Reported Speech",
			"If/Conditionals",
			"Wish Clauses",
			"Conjunctions"
			};
	
	
	
	/**
	 * Choices for the pronoun dialog; the selected name is passed as the first argument of
	 * generateforpronouns and becomes the header row. Index 0 must never read "All Patterns", or
	 * ShowDialog would send these names to generate instead.
	 */
	final CharSequence[] structures = {"Present Simple Tense",
			"Present Continuous Tense",
			"Past Simple Tense",
			"Past Continuous Tense",
			"Past Perfect Tense",
			"Past Perfect Continuous Tense",
			"Present Perfect Tense",
			"Present Perfect Continuous Tense",
			"Simple Future Tense",
			"Going To Future",
			"Future Continuous Tense",
			"Future Perfect Tense",
			"Future Perfect Continuous Tense"};

	
	
	/**
	 * Offered as autocomplete suggestions and used for the random starting phrase; generate treats
	 * the first word of each phrase as the verb it checks and conjugates.
	 */
	String[] examples = {
			"annoy people",
			"buy shoes",
			"dig the garden", 
			"dump litter", 
			"do homework", 
			"carry out tasks", 
			"mow the lawn", 
			"eat fish", 
			"mend the shoes",
			"watch television",
			"kill the mosquito",
			"take a walk",
			"set the table",
			"sell melons",
			"help mum",
			"call a friend",
			"ride a horse",
			"learn Spanish",
			"listen to stories",
			"wash the dishes", 
			"do the ironing", 
			"play computer games",
			"drink coffee",
			"drink tea",
			"have dinner",
			"have coffee",
			"listen to music",
			"read a story",
			"book a table",
			"catch spiders",
			
			"eat fruit and vegetables",
			"fry fish",
			"have supper",
			"write e-mails", 
			"read novels",
			"write a story",
			"throw a party",
			
		
		};

	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views below are looked up after setContentView; each ID must exist in this layout,
		// or the listener and adapter calls made on the results fail.
		setContentView(R.layout.activity_tense_generator);
		setTitle("İngilizce Gramer Kitabım - Deniz Örnek");

		ocword=(AutoCompleteTextView)findViewById(R.id.ocWord);
		listview=(ListView)findViewById(R.id.lvList);
		
	      // This local adapter shadows the adapter field, which is kept for TensesAdapter; it only
	      // feeds the examples to the input as suggestions.
	      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
	              android.R.layout.select_dialog_item, examples);
	          ocword.setAdapter(adapter);
	          // With a threshold of 1, suggestions appear after a single typed character; for
	          // example, "d" already offers entries such as "dig the garden" and "do homework".
	          ocword.setThreshold(1); 
		
		generatenow=(Button)findViewById(R.id.btnGeneratenow);
		generatenow.setOnClickListener(this);
		
		generateforpronouns=(Button)findViewById(R.id.btnGenerateForpronoun);
		generateforpronouns.setOnClickListener(this);

		
		// nextInt(examples.length) returns 0 to length-1, so with the 37 phrases any index from 0
		// to 36 can be picked, and every pick is a valid element.
		Random rndinteger=new Random();
		String x=examples[rndinteger.nextInt(examples.length)];
		
		
		word=x;
		// The phrase is written into the field and then read back from it just below, so word
		// always equals what the user sees and later edits start from it.
		ocword.setText(word);
		
		// Hides the soft keyboard, in case it opened for the field, before the first list is
		// shown.
		hidekeyboard();
		word=ocword.getText().toString();
		// Every block of generate runs for the random phrase, so the list is already full before
		// any button is pressed.
		generate("All Patterns",word);
		
	}
	
	/**
	 * Only calls through to the superclass and keeps no state of its own.
	 */
	@Override
	public void onPause(){  
	   super.onPause();  
	 
	}

	/**
	 * Builds the sentence list for one pattern name from the menu, or for all of them with "All
	 * Patterns", and shows it. Each block below compares pattern, ignoring case, with "All
	 * Patterns" or with its own name. The blocks are therefore independent, and All Patterns runs
	 * them all in source order, which is not the menu order; Reported Speech, for example, runs
	 * before Infinitives. Entries appear in the list in the order they are added.
	 */
	private void generate(String pattern,String enword)
	{

		// A new list per call. The adapter on screen still holds the previous list, so if the verb
		// check below fails, the old results stay visible.
		tenseslist=new ArrayList<String>();
		
		// Only the first word is checked and used as the verb; for "carry out tasks" it is
		// "carry", while the whole phrase is still passed to the sentence helpers as enword.
		String bashfiil=tenseutils.getFirstWord(enword);
		
		if(tenseutils.checkVerb(bashfiil)==false)
		{
			// Rejects the input and returns before anything is added or any adapter is replaced;
			// the literal duration 1 is the value of Toast.LENGTH_LONG.
			Toast.makeText(this, "En başa fiilin -ED, -ING, -S gibi eksiz halini girin",1).show();
			return;
		}
		
		// Computed once from the first word and used to skip every call guarded by it. When it is
		// false, the Present Time block yields two entries instead of five, and the Continuous
		// Modals block yields none.
		boolean isINGok=tenseutils.isIngOk(bashfiil);
		
		// Most calls take a fresh random subject from getsubject, so two sentences in one list can
		// have different subjects.
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Present Time"))
		{
			tenseslist.add(tenseutils.getPresentSimple(getsubject(), enword, 1));
			if(isINGok==true)
			tenseslist.add(tenseutils.getPresentContinuous(getsubject(), enword, 1));
			if(isINGok==true)
			tenseslist.add(tenseutils.getPresentContinuousCriticism(getsubject(), enword, 1));
			if(isINGok==true)
			tenseslist.add(tenseutils.getPresentPerfectContinuous(getsubject(), enword, 1));
			tenseslist.add(tenseutils.getPresentPerfect(getsubject(), enword, 1));
		}
		
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Past Time"))
		{
			tenseslist.add(tenseutils.getPastSimple(getsubject(), enword, 1));
			if(isINGok==true)
			tenseslist.add(tenseutils.getPastContinuous(getsubject(), enword, 1));
			if(isINGok==true)
			tenseslist.add(tenseutils.getPastContinuousCriticism(getsubject(), enword, 1));
			tenseslist.add(tenseutils.getPastPerfect(getsubject(), enword, 1));
			
			if(isINGok==true)
			tenseslist.add(tenseutils.getPastPerfectContinuous(getsubject(), enword, 1));
			
			// Each label begins with '*' so TensesAdapter can separate it from the sentence and
			// show it as the row title; text placed before the '*', as in the next call, is not
			// part of that title.
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "used to", enword,"*Past habit (eskiden -ırdı)"));
			// Subjects are fixed where the phrase already carries a conjugated verb: "was going
			// to" needs a singular subject, so a random "We" or "They" would not agree with it.
			tenseslist.add(tenseutils.getPresentModal("I", "was going to", enword," but ...*Future in the past ( -caktı ama ...)"));
			tenseslist.add(tenseutils.getPresentModal("He", "was to", enword,"*Future in the past ( -caktı ...)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "didn't use to", enword,"*Past habit (eskiden -mazdı)"));
			// This entry and the "was going to", "was to" and "didn't use to" entries above are
			// added again in the Past Modals block, so with All Patterns each of them appears
			// twice.
			tenseslist.add(tenseutils.getWould(getsubject(), enword));
			




		}

		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Future Time"))
		{
			// Calls guarded by isINGok are skipped for verbs that fail tenseutils.isIngOk; the
			// unguarded ones run for every verb that passed checkVerb.
			if(isINGok==true)
			tenseslist.add(tenseutils.getFutureContinuous(getsubject(), enword, 1));
			tenseslist.add(tenseutils.getFuturePerfect(getsubject(), enword, 1));
			if(isINGok==true)
			tenseslist.add(tenseutils.getFuturePerfectContinuous(getsubject(), enword, 1));
			tenseslist.add(tenseutils.getFuturewill(getsubject(), enword, 1));
			// "We" is fixed here, so the shall form is always built with this subject.
			tenseslist.add(tenseutils.getFutureshall("We", enword));
			if(isINGok==true)
			tenseslist.add(tenseutils.getFuturegoingto(getsubject(), enword, 1));
			// The "am" in these phrases agrees only with "I", hence the fixed subject instead of
			// getsubject.
			tenseslist.add(tenseutils.getPresentModal("I", "am about to", enword,"*Near future( -mak üzere)"));
			if(isINGok==true)
			tenseslist.add(tenseutils.getContinuousModal("I", "am on the point of", enword,"*Near future( -mak üzere"));
			tenseslist.add(tenseutils.getPresentModal("I", "am likely to", enword,"*Possibility ( -ihtimali var)"));
			tenseslist.add(tenseutils.getPresentModal("I", "am bound to", enword,"*Certainty ( -mutlaka -cam)"));
			tenseslist.add(tenseutils.getPresentModal("I", "am sure to", enword,"*Certainty ( -kesin -cak)"));

			
			
			
			

		}
		
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Present Modals"))
		{
			
			// In this block, getsubject appears only with modals that have one form for every
			// person, such as "can", "must" or "had better". Phrases carrying a conjugated "am",
			// "is", "are", "have" or "don't" get a fixed subject that agrees with it.
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "can", enword,"*Ability ( -ebilirim (yetenek))"));
			tenseslist.add(tenseutils.getPresentModal("I", "am able to", enword,"*Ability( -ebilir (yetenek))"));
			
			
			// These three possibility modals go through getFuturePossibility rather than
			// getPresentModal and pass no label argument.
			tenseslist.add(tenseutils.getFuturePossibility(getsubject(), "may", enword));
			tenseslist.add(tenseutils.getFuturePossibility(getsubject(), "could", enword));
			tenseslist.add(tenseutils.getFuturePossibility(getsubject(), "might", enword));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "should", enword,"*Obligation ( -ması gerekir)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "shouldn't", enword,"*Obligation ( -mamam gerekir)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "ought to", enword,"*Obligation ( -ması gerekir)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "oughtn't to", enword,"*Obligation ( -mamam gerekir)"));
			tenseslist.add(tenseutils.getPresentModal("He", "is to", enword,"*Obligation ( -ma gerekir)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "must", enword,"*Obligation ( -meli -malı)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "mustn't", enword,"*Obligation, prohibition ( -mamalı)"));
			tenseslist.add(tenseutils.getPresentModal("We", "needn't", enword,"*Absence of necessity ( -masına gerek yok)"));
			tenseslist.add(tenseutils.getPresentModal("I", "need to", enword,"*Necessity ( -mam gerekir)"));
			tenseslist.add(tenseutils.getPresentModal("You", "don't need to", enword,"*Absence of necessity ( -mana gerek yok)"));
			tenseslist.add(tenseutils.getPresentModal("I", "have to", enword,"*Obligation ( -mak zorunda)"));
			tenseslist.add(tenseutils.getPresentModal("We", "don't have to", enword,"*Absence of obligation ( -mak zorunda değil)"));
			tenseslist.add(tenseutils.getPresentModal("They", "are to", enword,"*Obligation ( -ması gerekir)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "can't", enword,"*Prohibition, ability ( -amaz)"));
			// Future obligation and ability appear twice each: once with "will", which takes any
			// subject, and once with "am going to", which needs the fixed "I".
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "will have to", enword,"*Future obligation ( -mak zorunda kalacak)"));
			tenseslist.add(tenseutils.getPresentModal("I", "am going to have to", enword,"*Future obligation ( -mak zorunda kalacak)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "will be able to", enword,"*Future ability ( -ebilecek)"));
			tenseslist.add(tenseutils.getPresentModal("I", "am going to be able to", enword,"*Future ability ( -ebilecek)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "had better", enword,"*Advice ( -iyi olur)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "would rather", enword,"*Preference( -mayı tercih ederim)"));

			
			
			

		}
		
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Past Modals"))
		{
			// "was able to" carries a singular verb, so "She" is fixed instead of a random
			// subject.
			tenseslist.add(tenseutils.getPresentModal("She", "was able to", enword,"*Ability( -ebildim)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "had to", enword,"*Past obligation ( -mak zorunda kaldı, -mak zorundaydı)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "didn't have to", enword,"*Past obligation ( -mak zorunda kalmadı)"));
			tenseslist.add(tenseutils.getPresentModal("I", "was going to", enword," but ...*Future in the past ( -caktı ama ...)"));
			tenseslist.add(tenseutils.getPresentModal("He", "was to", enword,"*Future in the past ( -caktı ...)"));
			tenseslist.add(tenseutils.getPresentModal(getsubject(), "didn't use to", enword,"*Past habit (eskiden -mazdı)"));
			tenseslist.add(tenseutils.getWould(getsubject(), enword));
			tenseslist.add(tenseutils.getCould(getsubject(), enword));

			
			
			
		}

		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Continuous Modals"))
		{
			// Every entry in this block is guarded by isINGok. For a verb that fails isIngOk,
			// choosing this pattern adds nothing, and the list view is given an empty list.
			if(isINGok==true)
			tenseslist.add(tenseutils.getContinuousModal(getsubject(), "must be", enword,"*Deduction ( -yor olmalı)"));
			if(isINGok==true)
			tenseslist.add(tenseutils.getContinuousModal(getsubject(), "may be", enword,"*Possibility ( -yor olabilir)"));
			if(isINGok==true)
			tenseslist.add(tenseutils.getContinuousModal(getsubject(), "might be", enword,"*Possibility ( -yor olabilir)"));
			if(isINGok==true)
			tenseslist.add(tenseutils.getContinuousModal(getsubject(), "could be", enword,"*Possibility ( -yor olabilir)"));
		}

		
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Perfect Continuous Modals"))
		{
			// Unlike the Continuous Modals block, these calls are not guarded by isINGok, so they
			// are added for every verb that passed checkVerb.
			tenseslist.add(tenseutils.getContinuousPerfectModal(getsubject(), "would have been", enword,"*Conditional (o anda -yor olacaktı)"));
			tenseslist.add(tenseutils.getContinuousPerfectModal(getsubject(), "must have been", enword,"*Conditional (o anda -yor olmalı)"));
			tenseslist.add(tenseutils.getContinuousPerfectModal(getsubject(), "might have been", enword,"*Possibilty (o anda -yor olabilir)"));
			tenseslist.add(tenseutils.getContinuousPerfectModal(getsubject(), "could have been", enword,"*Possibilty (o anda -yor olabilir)"));
			tenseslist.add(tenseutils.getContinuousPerfectModal(getsubject(), "may have been", enword,"*Possibility (o anda -yor olabilir)"));
			
		}
		
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Perfect Modals"))
		{
			// All perfect modals take a random subject, since "must have", "could have" and the
			// rest keep one form for every person.
			tenseslist.add(tenseutils.getPerfectModal(getsubject(), "must have", enword,"*Deduction ( -mış olmalı)"));
			tenseslist.add(tenseutils.getPerfectModal(getsubject(), "needn't have", enword,"*Absence of necessity ( -masına gerek yoktu)"));
			tenseslist.add(tenseutils.getPerfectModal(getsubject(), "should have", enword,"*Past obligation (-ması gerekirdi)"));
			tenseslist.add(tenseutils.getPerfectModal(getsubject(), "ought to have", enword,"*Past obligation (-ması gerekirdi)"));
			tenseslist.add(tenseutils.getPerfectModal(getsubject(), "could have", enword,"*Possibility ( -ebilirdi, -mış olabilir)"));
			tenseslist.add(tenseutils.getPerfectModal(getsubject(), "might have", enword,"*Possibilty ( -ebilirdi, -mış olabilir)"));
			tenseslist.add(tenseutils.getPerfectModal(getsubject(), "can't have", enword,"*Deduction ( -mış olamaz)"));
			tenseslist.add(tenseutils.getPerfectModal(getsubject(), "couldn't have", enword,"*Deduction ( -mış olamaz)"));
			tenseslist.add(tenseutils.getPerfectModal(getsubject(), "shouldn't have", enword,"*Past Obligation ( -maması gerekirdi)"));
			tenseslist.add(tenseutils.getPerfectModal(getsubject(), "oughtn't to have", enword,"*Past obligation ( -maması gerekirdi)"));
			tenseslist.add(tenseutils.getPerfectModal(getsubject(), "may have", enword,"*Possibilty ( -mış olabilir)"));
		
		
		}
		
		
		
		
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("That Clauses"))
		{
			
		// Each clause is built from enword by tenseutils.getRandomPattern, passed through
		// toMyLower, and handed with the fixed lead-in and label to getItThatClause. Each call
		// computes its own clause.
		tenseslist.add(tenseutils.getItThatClause("It is said that", tenseutils.toMyLower(tenseutils.getRandomPattern(enword)),"*That clause (-dığı söylenmektedir"));
		tenseslist.add(tenseutils.getItThatClause("It is known that", tenseutils.toMyLower(tenseutils.getRandomPattern(enword)),"*That clause (-dığı bilinmektedir"));
		tenseslist.add(tenseutils.getItThatClause("It took me ten years to realize that", tenseutils.toMyLower(tenseutils.getRandomPattern(enword)),"*That clause (farkına varmam ... zamanımı aldı"));
		// This call repeats the one above with the same lead-in and label, so the block holds two
		// entries with that lead-in.
		tenseslist.add(tenseutils.getItThatClause("It took me ten years to realize that", tenseutils.toMyLower(tenseutils.getRandomPattern(enword)),"*That clause (farkına varmam ... zamanımı aldı"));
		tenseslist.add(tenseutils.getItThatClause("It is thought that", tenseutils.toMyLower(tenseutils.getRandomPattern(enword)),"*That clause (-dığı düşünülmektedir"));
		tenseslist.add(tenseutils.getItThatClause("It is feared that", tenseutils.toMyLower(tenseutils.getRandomPattern(enword)),"*That clause (-dığından korkulmaktadır"));
		tenseslist.add(tenseutils.getItThatClause("It is reported that", tenseutils.toMyLower(tenseutils.getRandomPattern(enword)),"*That clause (-dığı rapor edilmektedir"));
		tenseslist.add(tenseutils.getItThatClause("It is estimated that", tenseutils.toMyLower(tenseutils.getRandomPattern(enword)),"*That clause (-dığı tahmin edilmektedir"));
		tenseslist.add(tenseutils.getItThatClause("It can be understood that", tenseutils.toMyLower(tenseutils.getRandomPattern(enword)),"*That clause (-dığı anlaşılabilir"));
		tenseslist.add(tenseutils.getItThatClause("It is obvious that", tenseutils.toMyLower(tenseutils.getRandomPattern(enword)),"*That clause (-dığı belli"));
		tenseslist.add(tenseutils.getItThatClause("It is clear that", tenseutils.toMyLower(tenseutils.getRandomPattern(enword)),"*That clause (-dığı açıkca belli"));
		// From here on, the block reuses getPresentModal with a whole lead-in clause in the
		// subject slot and the reporting phrase in the modal slot, followed by enword.
		tenseslist.add(tenseutils.getPresentModal("I", "wonder if she will", enword,"*Noun clauses (-Acaba ...)"));
		tenseslist.add(tenseutils.getPresentModal("I", "thought he would", enword,"*Reported statement (-cağını sanıyordum)"));
		tenseslist.add(tenseutils.getPresentModal("I", "knew she would", enword,"*Reported statement (-cağını biliyordum)"));
		tenseslist.add(tenseutils.getPresentModal("We", "were sure that he would", enword,"*Reported statement (-cağından emindik)"));
		tenseslist.add(tenseutils.getPresentModal("She", "told us that she was going to", enword,"*Reported statement (bana ... cağını söyledi)"));
		tenseslist.add(tenseutils.getPresentModal("He", "said (that) he would", enword,"*Reported statement (-cağını söyledi)"));
		tenseslist.add(tenseutils.getPresentModal("The man","wanted to know whether I would", enword,"*Reported question (-ıp -ıpmayacağımı sordu)"));
		tenseslist.add(tenseutils.getPresentModal("They", "asked me if I would", enword,"*Reported question (-ıp ıpmayacağımı sordu)"));
		tenseslist.add(tenseutils.getPresentModal("There is a possibilty that I", "may be able to", enword,"*Future Possibility (-ebilme ihtimali var)"));
		tenseslist.add(tenseutils.getPresentModal("I know (that)", "he is going to", enword,"*That clause (-cağını bilmek)"));
		tenseslist.add(tenseutils.getPresentModal("I believe (that)", "he will", enword,"*That clause (-cağına inanmak)"));
		tenseslist.add(tenseutils.getPresentModal("She says (that) ", "she is going to", enword,"*That clause (-cağını söylemek)"));
		tenseslist.add(tenseutils.getPresentModal("I am sure that ", "they are going to", enword,"*Certainty (-emin olmak)"));
		tenseslist.add(tenseutils.getPresentModal("It is certain that ","he is going to", enword,"*Certainty (-kesin olmak)"));
		tenseslist.add(tenseutils.getPresentModal("It is likely that ","he is going to", enword,"*Future Possibility (-ebilme ihtimali var)"));
		tenseslist.add(tenseutils.getPresentModal("It seems as if ","she is going to", enword,"*seem as if (-gibi gözükmek)"));
		tenseslist.add(tenseutils.getPresentModal("It seems to me (that)","she will", enword,"*seem that (bana öyle geliyor ki ...)"));
		tenseslist.add(tenseutils.getPresentModal("It sounds as if ","she is going to", enword,"*sound as if (-(kulağa) ... gibi gelmek)"));
		

		}
		
		
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Reported Speech"))
		{
			// Reported Speech works from bashfiil, the first word alone, so objects in the input
			// are dropped; "buy shoes" gives "would buy", not "would buy shoes". getPastForm's
			// second argument is 1 for the bare past verb and 2 in the slot after "had". Each call
			// draws its own reporting verb.
			tenseslist.add(tenseutils.getReportedSpeech("He", tenseutils.getRandomReportingVerb(), tenseutils.getPastForm(bashfiil, 1),"*Reported Speech (-... söyledi ...)"));
			tenseslist.add(tenseutils.getReportedSpeech("She", tenseutils.getRandomReportingVerb(), "would "+bashfiil,"*Reported Speech (-...cağını söyledi ...)"));
			tenseslist.add(tenseutils.getReportedSpeech("He", tenseutils.getRandomReportingVerb(), "had "+tenseutils.getPastForm(bashfiil, 2),"*Reported Speech (-...mış olduğunu söyledi ...)"));
			tenseslist.add(tenseutils.getReportedSpeech("She", tenseutils.getRandomReportingVerb(), "could "+bashfiil,"*Reported Speech (-...ebileceğini söyledi ...)"));
			tenseslist.add(tenseutils.getReportedSpeech("He", tenseutils.getRandomReportingVerb(), "must/had to "+bashfiil,"*Reported Speech (-...ması gerektiğini söyledi ...)"));
			tenseslist.add(tenseutils.getReportedSpeech("She", tenseutils.getRandomReportingVerb(), "might "+bashfiil,"*Reported Speech (-...elbileceğini söyledi ...)"));
			tenseslist.add(tenseutils.getReportedSpeech("He", tenseutils.getRandomReportingVerb(), "should "+bashfiil,"*Reported Speech (-...ması gerektiğini söyledi ...)"));
			tenseslist.add(tenseutils.getReportedSpeech("She", tenseutils.getRandomReportingVerb(), "was supposed to "+bashfiil,"*Reported Speech (-...ması gerektiğini söyledi ...)"));
			tenseslist.add(tenseutils.getReportedSpeech("He", tenseutils.getRandomReportingVerb(), "was going to "+bashfiil,"*Reported Speech (-...cağını söyledi ...)"));
		}
		
		
		
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Infinitives"))
		{

			// Infinitives come in three groups, chosen by which tenseutils helper is called, not
			// by the label: bare infinitive after have, make, let and help; infinitive with an
			// object after verbs such as want or told; and to-infinitive after verbs and "It is
			// ..." phrases.
			tenseslist.add(tenseutils.getBareInfinitive("I", "have", enword,"*Bare Infinitive (-birine ... -tırmak)"));
			tenseslist.add(tenseutils.getBareInfinitive("We", "make", enword,"*Bare Infinitive (-(zorla) -tırmak)"));
			tenseslist.add(tenseutils.getBareInfinitive("I", "let", enword,"*Bare Infinitive (-masına izin vermek)"));
			tenseslist.add(tenseutils.getBareInfinitive("We", "help", enword,"*Bare Infinitive (-masına yardım etmek)"));
			
			tenseslist.add(tenseutils.getInfinitiveWithObject("I", "want", enword,"*Infinitive with object (-masını istemek)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("My father", "told", enword,"*Infinitive with object (-masını söylemek)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("He", "advised", enword,"*Infinitive with object (-masını tavsiye etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("The policeman", "permitted", enword,"*Infinitive with object (-masını tavsiye etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("They", "asked", enword,"*Infinitive with object (-masını rica etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("She", "persuaded", enword,"*Infinitive with object (-ması için ikna etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("He", "forbids", enword,"*Infinitive with object (-masını yasaklamak etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("I", "beg", enword,"*Infinitive with object (-manız -ması için yalvarmak)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("We", "helped", enword,"*Infinitive with object (-masına yardım etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("I", "get", enword,"*Infinitive with object (-birine ... yaptırmak)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("We", "force", enword,"*Infinitive with object (-maya zorlamak)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("She", "encourages", enword,"*Infinitive with object (-ması için teşvik etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("I", "urge", enword,"*Infinitive with object (-maya zorlamak)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("The teacher", "orders", enword,"*Infinitive with object (-mayı emretmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("We", "allow", enword,"*Infinitive with object (-maya izin vermek)"));
			tenseslist.add(tenseutils.getInfinitiveWithObject("I", "dare", enword,"*Infinitive with object (-ması için meydan okumak)"));


			tenseslist.add(tenseutils.getInfinitiveWithTo("I","want",enword,"*Infinitive(-mak istemek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","would like",enword,"*Infinitive(-mak istemek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","afford",enword,"*Infinitive(-maya gücü yetmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","choose",enword,"*Infinitive(-mayı seçmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("We","hesitate",enword,"*Infinitive(-makta tereddüt etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("They","promise",enword,"*Infinitive(-maya sözvermek"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("You","agree",enword,"*Infinitive(-maya razı olmak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("He","claims",enword,"*Infinitive(-dığını iddia etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("They","hope",enword,"*Infinitive(-mayı ummak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("We","refused",enword,"*Infinitive(-mayı reddetmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("We","aim",enword,"*Infinitive(-mayı amaçlamak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("The boys","seem",enword,"*Infinitive(-gibi görünmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("The girls","appear",enword,"*Infinitive(-gibi görünmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("We","dare",enword,"*Infinitive(-maya cüret etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","have learned",enword,"*Infinitive(-mayı öğrenmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("You","swear",enword,"*Infinitive(-maya yemin etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","arranged",enword,"*Infinitive(-mayı planlamak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("They","decided",enword,"*Infinitive(-maya karar vermek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","managed",enword,"*Infinitive(-mayı başarmak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("They","tend",enword,"*Infinitive(-maya eğilimli olmak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("You","consented",enword,"*Infinitive(-maya razı olmak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("They","demanded",enword,"*Infinitive(-mayı talep etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("We","neglected",enword,"*Infinitive(-mayı ihmal etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("She","threatened",enword,"*Infinitive(-makla tehdit etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("They","attempted",enword,"*Infinitive(-maya teşebbüs etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("She", "deserves",enword,"*Infinitive(-mayı hak etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I", "offered",enword,"*Infinitive(-mayı teklif etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("We", "are planning",enword,"*Infinitive(-mayı planlamak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("They", "want",enword,"*Infinitive(-mak istemek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("We", "failed",enword,"*Infinitive(-mayı başaramamak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("We", "prefer",enword,"*Infinitive(-mayı tercih etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I", "would prefer",enword,"*Infinitive(-mayı tercih etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","will continue",enword,"*Infinitive (-maya devam etmek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","wish",enword,"*Infinitive(-mayı arzulamak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("They","pretended",enword,"*Infinitive(-yormuş numarası yapmak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","didn't mean",enword,"*Infinitive(-kastetmek, -niyetinde olmak)"));

			
			// Adjective and "It ..." lead-ins go through the same getInfinitiveWithTo, with the
			// whole phrase passed in the verb slot.
			tenseslist.add(tenseutils.getInfinitiveWithTo("He","is too young",enword,"*Infinitive.. TOO...TO...(-mayacek kadar)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("He","is old enough",enword,"*Infinitive ENOUGH...TO...(-cak kadar)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("It","took some time for me",enword,"*Infinitive(-mak biraz zamanımı aldı)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","find it hard",enword,"*Infinitive(-makta zorluk çekerim)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","can't decide whether",enword,"*Infinitive(-ıp -ıpmayacağıma karar veremiyorum)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("It","is interesting (for us)",enword,"*Infinitive(-mak daha iyi)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("It","is a good idea",enword,"*Infinitive(-mak iyi fikir)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("It","becomes hard for people",enword,"*Infinitive(-mak iyi fikir)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("It","is better",enword,"*Infinitive(-mak daha iyi)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("It","is best",enword,"*Infinitive(-mak en iyisi)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("It","is important",enword,"*Infinitive(-kazı önemli)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("It","is hard",enword,"*Infinitive(-ması zor)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("It","is easy",enword,"*Infinitive(-ması kolay)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("It","is necessary",enword,"*Infinitive(-ması gerekir)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("It","is wise",enword,"*Infinitive(-mak akıllıca)"));
			// This gerund entry and the "advise" entry below are listed under the Infinitives
			// pattern, so choosing Infinitives shows them too.
			tenseslist.add(tenseutils.getInfinitiveGerund("We","don't allow",enword,"*Gerund (-ılmasına gizin vermek)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("She told me","her decision",enword,"* (-cağı kararını söyledi)"));

			tenseslist.add(tenseutils.getInfinitiveGerund("I","advise",enword,"*Gerund (-ılmasını önermek)"));
			

		}

		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Gerund or Infinitive"))
		{
			
			// Verbs that take both forms get one getInfinitiveGerund and one getInfinitiveWithTo
			// entry side by side; "regret" has only the gerund entry.
			tenseslist.add(tenseutils.getInfinitiveGerund("I","regret",enword,"*Gerund (-dığın pişman olmak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","stopped",enword,"*Gerund (-mayı bırakmak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","stopped",enword,"*Infinitive(-mak için durmak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","remember",enword,"*Gerund (-dığını hatırlamak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","remember",enword,"*Infinitive(-mayı unut(ma)mak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","forget",enword,"*Gerund (-dığını unutmak)"));
			tenseslist.add(tenseutils.getInfinitiveWithTo("I","forget",enword,"*Infinitive(-mayı unutmak)"));
			
			
			
		}
		
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Gerunds"))
		{
			
			// Subjects in this block are mostly fixed to agree with the lead-in's verb form, for
			// example "She" with "avoids" and "I" with "hate".
			tenseslist.add(tenseutils.getInfinitiveGerund("We","are looking forward to",enword,"*Gerund (-mayı dört gözle beklemek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","am used to",enword,"*Gerund (-maya alışık olmak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("He","came with a view to",enword,"*Gerund (-mak amacıyla)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","object to",enword,"*Gerund (-karşı çıkmak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("We","are thinking of",enword,"*Gerund (-mayı düşünmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("She","is interested in",enword,"*Gerund (-maya ilgi duyuyor)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","prefer",enword,"*Gerund (-karşı çıkmak)"));

			// "admitted" and "denied" each appear twice, once through getInfinitiveGerund and once
			// through getPerfectGerund, so the two forms sit next to each other.
			tenseslist.add(tenseutils.getInfinitiveGerund(getsubject(),"admitted",enword,"*Gerund (-dığını kabul etmek)"));
			tenseslist.add(tenseutils.getPerfectGerund(getsubject(),"admitted",enword,"*Gerund (-mış olduğunu kabul etmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund(getsubject(),"denied",enword,"*Gerund (-dığını inkar etmek)"));
			tenseslist.add(tenseutils.getPerfectGerund(getsubject(),"denied",enword,"*Gerund (-mış olduğunu inkar etmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("She","avoids",enword,"*Gerund (-maktan kaçınmak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("The man", "started",enword,"*Gerund (-maya başlamak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("He","is considering",enword,"*Gerund (-mayı düşünmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("He","delays",enword,"*Gerund (-mayı geciktirmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("She","will continue",enword,"*Gerund (-maya devam etmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("We","dislike",enword,"*Gerund (-mayı hoşlanmamak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("We","enjoy",enword,"*Gerund (-maktan zevk almak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","finished",enword,"*Gerund (-mayı bitirmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","hate",enword,"*Gerund (-maktan nefret etmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","can't bear",enword,"*Gerund (-tahammül edememek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","imagine",enword,"*Gerund (-mayı hayal etmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("He","keeps (on)",enword,"*Gerund (-maya devam etmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","like",enword,"*Gerund (-mayı sevmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("We","love",enword,"*Gerund (-mayı sevmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("They","mentioned",enword,"*Gerund (-maktan bahsetmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","recall",enword,"*Gerund (-dığını hatırlamak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","don't mind",enword,"*Gerund (-maya aldırmak, mahsuru olmak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","quit",enword,"*Gerund (-mayı bırakmak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","fancy",enword,"*Gerund (-mayı canı istemek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","feel like",enword,"*Gerund (-mayı canı istemek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","practised",enword,"*Gerund (-mayı çalışmak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("She","suggested",enword,"*Gerund (-mayı önermek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("I","can't help",enword,"*Gerund (-maktan kendini alamamak)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("It","is no use/good",enword,"*Gerund (-manın faydası yok)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("There","is no point (in)",enword,"*Gerund (-manın anlamı yok)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("He","has difficulty (in)",enword,"*Gerund (-makta zorluk çekmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("She","has no trouble",enword,"*Gerund (-makta sıkıntı çekmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("It","is worth",enword,"*Gerund (-maya değmek)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("It","is fun",enword,"*Gerund (-ması eğlenceli)"));
			tenseslist.add(tenseutils.getInfinitiveGerund("It","is difficult",enword,"*Gerund (-ması zor)"));
			

		}
		
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("If/Conditionals"))
		{
			
			
			// Each conditional type is produced three times with a different main-clause modal:
			// will, may and can for type 1; would, could and might for type 2; and the same three
			// with "have" for type 3.
			tenseslist.add(tenseutils.getType1(getsubject(), "will", enword,"*Conditinal (eğer... -cak)"));
			tenseslist.add(tenseutils.getType1(getsubject(), "may", enword,"*Conditinal (eğer... -cak)"));
			tenseslist.add(tenseutils.getType1(getsubject(), "can", enword,"*Conditinal (eğer... -cak)"));
			
			tenseslist.add(tenseutils.getType2(getsubject(), "would", enword,"*Conditinal (eğer... -caktı, -ırdı)"));
			tenseslist.add(tenseutils.getType2(getsubject(), "could", enword,"*Conditinal (eğer... -ebilirdi)"));
			tenseslist.add(tenseutils.getType2(getsubject(), "might", enword,"*Conditinal (eğer... -ebilirdi)"));

			tenseslist.add(tenseutils.getType3(getsubject(), "would have", enword,"*Conditional (eğer .. -mış olacaktı, -ırdı)"));
			tenseslist.add(tenseutils.getType3(getsubject(), "could have", enword,"*Conditional (eğer .. -ebilirdi)"));
			tenseslist.add(tenseutils.getType3(getsubject(), "might have", enword,"*Conditional (eğer .. -ebilirdi)"));

		
		}
		
		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Wish Clauses"))
		{
			// The wish helpers take no modal argument; the helper called decides the form, and
			// each gets a random subject.
			tenseslist.add(tenseutils.getWishClausesPresent(getsubject(), enword,"*Wish Clauses (Keşke ... -se)"));
			tenseslist.add(tenseutils.getWishClausesCouldHave(getsubject(), enword,"*Wish Clauses (Keşke ... -ebilseydi)"));
			tenseslist.add(tenseutils.getWishClausesPast(getsubject(), enword,"*Wish Clauses (Keşke ... -mış olsaydı)"));
		
		
		}

		if(pattern.equalsIgnoreCase("All Patterns") || pattern.equalsIgnoreCase("Conjunctions"))
		{
			// Conjunction entries use getRandomConjunctionPattern instead of getRandomPattern, and
			// the result goes through toMyLower as in the That Clauses block.
			tenseslist.add(tenseutils.getAlthoughLike("Although", tenseutils.toMyLower(tenseutils.getRandomConjunctionPattern(enword)),"*Conjuntion clause (-masına rağmen"));
			tenseslist.add(tenseutils.getAlthoughLike("Even though", tenseutils.toMyLower(tenseutils.getRandomConjunctionPattern(enword)),"*Conjunction clause (-masına rağmen"));
			tenseslist.add(tenseutils.getAlthoughLike("Though", tenseutils.toMyLower(tenseutils.getRandomConjunctionPattern(enword)),"*Conjunction clause (-masına rağmen"));
		}
		
		
		
		
		
		

		// The adapter is created only after the whole list is built, and setAdapter below swaps it
		// in, replacing whatever the list view showed before.
		adapter=new TensesAdapter(this, R.layout.rowtenses,tenseslist);


		// Horizontal gradient from transparent (0) through opaque grey 0xFF999999 back to
		// transparent, so each 8-pixel divider fades out towards both ends.
		Drawable divider = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
		        new int[] {0,0xFF999999,0});

		listview.setDivider(divider);
		listview.setDividerHeight(8);

		listview.setAdapter(adapter);


		// Hides the keyboard after each generation, including the initial one run from onCreate.
		hidekeyboard();
		
	}
	
	/**
	 * Shows the conjugation for one structure name picked from the structures dialog; the
	 * parameter called pronoun receives that name, for example "Past Simple Tense". It repeats
	 * generate's verb check, puts the name in row 0 and appends what
	 * tenseutils.getCanjugationForPronoun returns for that name and the phrase.
	 */
	private void generateforpronouns(String pronoun,String enword)
	{

		tenseslist=new ArrayList<String>();
		
		String bashfiil=tenseutils.getFirstWord(enword);
		
		
		if(tenseutils.checkVerb(bashfiil)==false)
		{
			Toast.makeText(this, "En başa fiilin -ED, -ING, -S gibi eksiz halini girin",1).show();
			return;
		}
		
		boolean isINGok=tenseutils.isIngOk(bashfiil);
		
		// The structure name is always row 0, which PronounsAdapter marks with a cyan background.
		tenseslist.add(pronoun);

		// The conjugation is added only for verbs passing isIngOk, for every structure, including
		// the simple ones. Otherwise a toast is shown, and the list holds just the header row.
		if(isINGok)
		tenseslist.addAll(tenseutils.getCanjugationForPronoun(pronoun, enword));
		else
		Toast.makeText(this, "Bu fiili bu kalıba göre çekemem",Toast.LENGTH_SHORT).show();
		
		// Uses the same divider setup as generate so both kinds of list look alike. The keyboard
		// is not hidden here because onClick already hid it before opening the dialog.
		padapter=new PronounsAdapter(this, R.layout.rowpronouns,tenseslist);
		
		

		Drawable divider = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
		        new int[] {0,0xFF999999,0});

		listview.setDivider(divider);
		listview.setDividerHeight(8);

		listview.setAdapter(padapter);
		
	}
	

	@Override
	public void onClick(View v) {
		
		// Both branches reject an empty field. length counts characters, so a field holding only
		// spaces passes here and goes on to the verb check.
		if(v.getId()==R.id.btnGeneratenow)
		{
			if(ocword.length()<1)
			{
				Toast.makeText(getBaseContext(), "You must enter a word first",Toast.LENGTH_SHORT).show();
				return;
			}
			hidekeyboard();
			// word is captured here, before the dialog opens; the pattern branch of ShowDialog
			// reads this field, not ocword.
			word=ocword.getText().toString();
			ShowDialog(patterns);
		}
		else if (v.getId()==R.id.btnGenerateForpronoun)
		{
			
			if(ocword.length()<1)
			{
				Toast.makeText(getBaseContext(), "You must enter a word first",Toast.LENGTH_SHORT).show();
				return;
			}
			
			hidekeyboard();
			// This branch does not update word; GenerateForPronoun reads the field itself when a
			// structure is picked.
			ShowDialog(structures);
		}
		
	}
	
	
	
	
	/**
	 * Returns one of seven entries uniformly. "You" is listed twice, so it comes up with
	 * probability 2/7, while each other pronoun has 1/7. A new Random is built per call, and
	 * generate calls this once per sentence, so subjects vary within one list.
	 */
	private String getsubject()
	{
		
		 String[] pronouns = {
	            "I",     
	            "You",    
	            "He",    
	            "She",    
	            "We",    
	            "You", 
	            "They"

	        };

     return pronouns[new Random().nextInt(pronouns.length)];

		
	}
	
	/**
	 * Asks the input method service to hide the soft keyboard for the window that holds ocword,
	 * passing no flags.
	 */
	private void hidekeyboard()
	{
		InputMethodManager inputManager = (InputMethodManager)
		getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(ocword.getWindowToken(), 0);
	}
	
	/**
	 * Shows items as a tappable list; items is final so the anonymous listener can read it. The
	 * array passed is told apart by its first entry: patterns begins with "All Patterns",
	 * structures does not. A tap on entry i of patterns calls generate(items[i], word), so i = 12
	 * runs the "Gerunds" block. A tap on a structures entry passes that name to
	 * GenerateForPronoun.
	 */
	private void ShowDialog(final CharSequence[] items)
	{
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Pattern");
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	 
		    	 if(items[0].toString().equalsIgnoreCase("All Patterns"))
		    	 generate(items[item].toString(), word);
		    	 
		    	 else
		    	 GenerateForPronoun((String) items[item]);
		    }
		});

		AlertDialog alert = builder.create();

		alert.show();
	}
	
	/**
	 * Reads the phrase straight from the field at the moment of the pick, unlike the pattern path,
	 * which uses word.
	 */
	private void GenerateForPronoun(String pronoun)
	{
		String enword=ocword.getText().toString();
		generateforpronouns(pronoun, enword);
	}

	/**
	 * Returns true but adds no items, so the options menu stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	/**
	 * Renders generate's entries. It keeps its own reference to the list it was built with,
	 * separate from the activity's tenseslist, so rebuilding that field later does not change a
	 * list already on screen. As an inner class, it uses the activity's getLayoutInflater.
	 */
	class TensesAdapter extends ArrayAdapter<String> {

		ArrayList<String> tenseslist=new ArrayList<String>();
		TensesAdapter(Context context, int resource, ArrayList<String> data) {
			super(context, resource, data);
			tenseslist=data;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Reuses convertView when the list view hands one back and inflates rowtenses only
			// otherwise; because rows are reused, every visible field of the row is set on each
			// call.
			View row=convertView;

			if(row==null) {
				LayoutInflater inflater=getLayoutInflater();
				row=inflater.inflate(R.layout.rowtenses, parent, false);
			}
			
			
			// Fixed opaque pale colour (alpha 255, red 220, green 245, blue 235), set on every
			// row, including reused ones.
			int color =Color.argb(255, 220, 245, 235);
			row.setBackgroundColor(color);

			TextView txtShowtitle=(TextView)row.findViewById(R.id.txtShowtitle);
			TextView txtShowtenses=(TextView)row.findViewById(R.id.txtShowtenses);

			String newtese=tenseslist.get(position).toString();
			
			
			// An entry with a label is split on '*', which is escaped because split takes a
			// regular expression. For "A*B", temps[0] = "A" becomes the coloured sentence and
			// temps[1] = "B" the title. Only the first two pieces are shown, so text after a
			// second '*' is dropped.
			if(newtese.contains("*"))
			{
				
				String[] temps=newtese.split("\\*");
				
				// ConvertToColorfulHTML's output is parsed by Html.fromHtml, so the sentence
				// reaches the TextView as styled text rather than raw markup.
				txtShowtenses.setText(Html.fromHtml(tenseutils.ConvertToColorfulHTML(temps[0].toString())));
				txtShowtitle.setText(temps[1].toString());
			}
			
			else
			{
				String s=tenseutils.ConvertToColorfulHTML(newtese);
				txtShowtenses.setText(Html.fromHtml(s));
				// A recycled row may still hold a title from another sentence, so it is cleared here.
				txtShowtitle.setText("");
			}
			return row;
		}
	}
	
	/**
	 * Renders generateforpronouns' rows. It inflates a new row on every call and ignores
	 * convertView, so no colour or text carries over from one row to another.
	 */
	class PronounsAdapter extends ArrayAdapter<String> {

		ArrayList<String> tenseslist=new ArrayList<String>();
		PronounsAdapter(Context context, int resource, ArrayList<String> data) {
			super(context, resource, data);
			tenseslist=data;
		}
		
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater=getLayoutInflater();
			View row=inflater.inflate(R.layout.rowpronouns, parent, false);

			TextView txtShowpronoun=(TextView)row.findViewById(R.id.txtShowpronoun);

			String newPronoun=tenseslist.get(position).toString();
			
			
			// Row 0 is the structure name added first by generateforpronouns; its text view gets
			// cyan on top of the row colour set below.
			if(position==0)
				txtShowpronoun.setBackgroundColor(Color.CYAN);
			
			
			
			txtShowpronoun.setText(newPronoun);
			
			// Texts shorter than five characters get a yellow row, longer ones light grey; "They"
			// (4 characters) is yellow, and "Past Simple Tense" is grey. The length includes any
			// label after a '*'.
			if(newPronoun.length()<5)
				row.setBackgroundColor(Color.YELLOW);
			else
				row.setBackgroundColor(Color.LTGRAY);
			
			// This replaces the text set above. If the text holds a '*', only the part before it
			// is converted to HTML and shown, so the label never appears; otherwise the whole text
			// is converted.
			if(newPronoun.contains("*"))
			{
				
				String[] temps=newPronoun.split("\\*");
				
				txtShowpronoun.setText(Html.fromHtml(tenseutils.ConvertToColorfulHTML(temps[0].toString())));
				
			}
			
			else
			{
				
				String s=tenseutils.ConvertToColorfulHTML(newPronoun);
				txtShowpronoun.setText(Html.fromHtml(s));
				
			}
			
			return row;
		}
	}

}
