/*
 * Turns a verb phrase passed in the launching intent into a scrollable list of example sentences,
 * one row per grammar pattern, or into a conjugation list for one pronoun. onCreate reads the
 * extras and calls either generate, which checks the first word and appends rows for the pattern
 * blocks whose name matches, or generateforpronouns. Every row is a string built by calls on tu;
 * TensesAdapter splits each row on '*' into an HTML-rendered sentence and a title, and adds a
 * detail arrow when a third part exists. The fields tenseslist and fontsize are shared state: the
 * font buttons rebuild the adapter from the full tenseslist, and the search icon filters it into a
 * separate list.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

// Sets up the screen and builds the list of example sentences for the chosen pattern.
public class SentenceGenerator extends Activity implements View.OnClickListener{

	/**
	 * Full row list from the latest generate or generateforpronouns call. Each call assigns a new
	 * list before validating, so a rejected verb leaves this empty even if an earlier call filled
	 * it. The same list object is handed to the adapter, so adapter and field share it. Search
	 * filtering copies matches into a separate list and never touches this one, which is why a
	 * later font change brings every row back.
	 */
	ArrayList<String> tenseslist;
	/**
	 * Rebuilt on every ShowTenses call because TensesAdapter copies the font size in its
	 * constructor; a size change needs a new adapter, not a data-change notice.
	 */
	TensesAdapter adapter;
	/**
	 * Used only in pronoun mode; generateforpronouns creates a fresh one on each call.
	 */
	PronounsAdapter padapter;
	/**
	 * Text size for sentence rows, passed to TextView.setTextSize, which reads a plain float as
	 * scaled pixels. Starts at 20 and moves by 2 per font-button press with no bounds; row titles
	 * use (fontsize / 6) * 5.
	 */
	int fontsize=20;
	/**
	 * Pattern name from the extras; in pattern mode it selects which blocks generate runs, in
	 * pronoun mode it is passed on as the pronoun.
	 */
	String selectedpattern;
	ImageView search,activities;
	TextView incfont,decfont;
	AutoCompleteTextView ocword;
	ListView listview;
	/**
	 * Phrase that ShowDialog hands to generate when the dialog is listing pattern names.
	 */
	String word;
	/**
	 * One shared instance serves all row building here and the HTML conversion in both adapters.
	 */
	GrammarExerciseBuilder tu = new GrammarExerciseBuilder();
	
/**
 * Binds the views, reads the intent extras and fills the list once. getExtras must be non-null and
 * must carry a non-null "type", or the comparison below throws a NullPointerException;
 * "selectedpattern" and "phrase" are read the same way.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_tense_generator);
	setTitle("\u0130ngilizce Gramer Kitab\u0131m - Deniz Kaya");
	// The container layout asks for focus here and again in onResume, before any generation runs.
	RelativeLayout layout=(RelativeLayout)findViewById(R.id.requestfocuslayout);
	layout.requestFocus();
	Bundle extras = getIntent().getExtras();
	selectedpattern = extras.getString("selectedpattern");
	// Get data via the key
	String phrase = extras.getString("phrase");
	final String type = extras.getString("type");
	// All four clickable controls share this activity as their listener; onClick tells them apart
	// by view id.
	incfont=(TextView)findViewById(R.id.txtIncfont);
	incfont.setOnClickListener(this);
	decfont=(TextView)findViewById(R.id.txtDecfont);
	decfont.setOnClickListener(this);
	ocword=(AutoCompleteTextView)findViewById(R.id.ocWord);
	ocword.setOnClickListener(this);
	listview=(ListView)findViewById(R.id.lvList);
	search=(ImageView)findViewById(R.id.ivSearch);
	search.setOnClickListener(this);
	TextView instruction=(TextView)findViewById(R.id.txtinstruction);
	// The test ignores case, so "ByPattern" also counts as pattern mode. Any other type hides five
	// controls (search icon, search field, instruction, both font buttons), since searching and
	// resizing only apply to the pattern list.
	if (!type.equalsIgnoreCase("bypattern")){
		search.setVisibility(View.GONE);
		ocword.setVisibility(View.GONE);
		instruction.setVisibility(View.GONE);
		decfont.setVisibility(View.GONE);
		incfont.setVisibility(View.GONE);
	}
	// Same test as above; in pronoun mode the value read as selectedpattern is passed as the
	// pronoun and the phrase as the source sentence.
	if (type.equalsIgnoreCase("bypattern")) {
	generate(selectedpattern,phrase);
	}else{
		generateforpronouns(selectedpattern,phrase);
	}
	// Pattern mode already hides the keyboard inside ShowTenses; pronoun mode relies on this call,
	// because generateforpronouns does not hide it.
	hidekeyboard();
}

	/**
	 * Rebuilds tenseslist for one pattern name and shows it. The first word of phrase must pass
	 * checkVerb and must not be transitive; otherwise a long toast appears and the method returns
	 * before ShowTenses, so the list view keeps its old adapter. Each block below runs when
	 * pattern is "All Patterns" or equals its own name ignoring case. "All Patterns" therefore
	 * runs every block in order. An unknown name runs none and still reaches ShowTenses with an
	 * empty list.
	 */
	private void generate(String pattern,String phrase)
	{
		// The list is replaced before validation, so on early return the field holds an empty list
		// and a later search gets the "no rows" help dialog.
		tenseslist = new ArrayList<String>();
		// Whatever getFirstWord returns for the phrase is treated as the verb for all three
		// checks; the Reported Speech block fetches it again the same way.
		String verb = tu.getFirstWord(phrase);
		boolean isvalidverb=tu.checkVerb(verb);
		// An unusable first word stops everything with a long toast; no rows are added and
		// ShowTenses is not reached.
		if (!isvalidverb){
			Toast.makeText(this,"En ba\u015fa fiilin -ED, -ING, -S gibi eksiz halini girin",Toast.LENGTH_LONG).show();
			return;
		}
		// A verb for which isTransitive is true is also rejected here with a long toast, before
		// any row is built.
		boolean isTransitive=tu.isTransitive(verb);
		if (isTransitive){		
	    	Toast.makeText(this, "Ge\u00e7i\u015fli fiil olmaz. L\u00fctfen ge\u00e7i\u015fli (nene alan) bir fiil girin.", Toast.LENGTH_LONG).show();
	    	return;
	     }
		// Computed once and used to skip rows built on an -ing form (continuous tenses, "on the
		// point of"). In the Present Time block three of ten rows depend on it, so a verb failing
		// isIngOk still gets seven rows there.
		boolean ingproblemok=tu.isIngOk(verb);
		// Each builder call ends with a string that starts with '*' and holds a label, a .txt name
		// and a list of numbers. TensesAdapter uses the part after the first '*' as the row title
		// and adds the detail arrow when there are more than two parts. Each getsubject() call
		// draws its own subject, so rows in one block can start with different pronouns.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Present Time")){
			tenseslist.add(tu.getPresentSimple(getsubject(),phrase,1,"*Present Simple (-im -\u0131m -\u00fcm vs.)*002-Present_Simple.txt*2,3,4,6,7"));
			if (ingproblemok) tenseslist.add(tu.getPresentContinuous(getsubject(),phrase,1,"*Present Continuous (-yorum)*001-Present_Continuous_Tense.txt*2,3,4,6,7,8"));
			if (ingproblemok)tenseslist.add(tu.getPresentContinuousCriticism(getsubject(),phrase,1,"*Present Continuous (devaml\u0131 ...yor... ele\u015ftiri i\u00e7in)*001-Present_Continuous_Tense.txt*5"));
			if (ingproblemok)tenseslist.add(tu.getPresentPerfectContinuous(getsubject(),phrase,1,"*Present Perfect Continuous (-d\u0131, -makta)*008-Present_Perfect_Continuous_Tense.txt*2"));			
			tenseslist.add(tu.getPresentPerfect(getsubject(),phrase,1,"*Present Perfect (-d\u0131m, -m\u0131\u015f durumday\u0131m, -maktay\u0131m)*007-Present_Perfect_Tense.txt*3,4,5"));	
			// These three rows bake their subject into the lead-in text, so no random subject is
			// drawn; all three share the same title and reference.
			tenseslist.add(tu.getItisSince("It is two days since I",phrase,"*Present Perfect (-l\u0131 iki g\u00fcn oldu)*007-Present_Perfect_Tense.txt*6"));
			tenseslist.add(tu.getItisSince("It has been two days since I",phrase,"*Present Perfect (-l\u0131 iki g\u00fcn oldu)*007-Present_Perfect_Tense.txt*6"));
			tenseslist.add(tu.getItisSince("She has been unhappy since I",phrase,"*Present Perfect (-l\u0131 iki g\u00fcn oldu)*007-Present_Perfect_Tense.txt*6"));
			// The second argument is the subject of the clause that follows the "first time"
			// lead-in, so the two rows pair "he" and "I" with their own lead-ins.
			tenseslist.add(tu.getThisisthefirsttime("This is the first/second/third time","he",phrase,"*Present Perfect (... ilk/ikinci/\u00fc\u00e7\u00fcnc\u00fc ... oluyor)*007-Present_Perfect_Tense.txt*7"));
			tenseslist.add(tu.getThisisthefirsttime("This is going to be the first/second/third time","I",phrase,"*Present Perfect (... ilk/ikinci/\u00fc\u00e7\u00fcnc\u00fc ... olacak)*007-Present_Perfect_Tense.txt*7"));
		}
		// Past Time adds up to eight rows; three of them need ingproblemok, so a verb failing
		// isIngOk gets five.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Past Time")){
			tenseslist.add(tu.getPastSimple(getsubject(),phrase,1,"*Past Simple (-d\u0131m, -\u0131rd\u0131m)*003-Past_Simple.txt*2,3,4,5"));
			if (ingproblemok)tenseslist.add(tu.getPastContinuous(getsubject(),phrase,1,"*Past Continuous (-yordum)*004-Past_Continuous_Tense.txt*2"));
			if (ingproblemok)tenseslist.add(tu.getPastContinuousCriticism(getsubject(),phrase,1,"*Past Continuous (-devaml\u0131 ... yordu.. ele\u015ftiri i\u00e7in)*004-Past_Continuous_Tense.txt*2"));
			tenseslist.add(tu.getPastPerfect(getsubject(),phrase,1,"*Past Perfect (-m\u0131\u015ft\u0131m)*005-Past_Perfect_Tense.txt*2,3,4,5,6"));
			if (ingproblemok)tenseslist.add(tu.getPastPerfectContinuous(getsubject(),phrase,1,"*Past Perfect Continuous (-maktayd\u0131m) *006-Past_Perfect_Continuous_Tense.txt*2,3,4"));
			// ", but not any more" sits before the first '*', so if the builder appends the last
			// argument it ends up in the sentence part after the adapter's split, not in the
			// title.
			tenseslist.add(tu.getPresentModal(getsubject(),"used to", phrase,", but not any more*Past habit (eskiden -\u0131rd\u0131)*003-Past_Simple.txt*6"));
			tenseslist.add(tu.getPresentModal(getsubject(),"didn't use to", phrase,"*Past habit (eskiden -mazd\u0131)*003-Past_Simple.txt*6"));
			tenseslist.add(tu.getWould(getsubject(), phrase,"*would + v1 ((eskiden) -\u0131rd\u0131m)*003-Past_Simple.txt*7"));
		}
		// Future Time adds up to eleven rows; four of them need ingproblemok.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Future Time")) {		
			tenseslist.add(tu.getFuturewill(getsubject(),phrase,1,"*Simple Future - Will (-ce\u011fim)*009-Future_Tense.txt*2"));
			// Shall is tied to "We" rather than a random subject.
			tenseslist.add(tu.getFutureshall("We",phrase,"*Simple Future - Shall (-ce\u011fim)*009-Future_Tense.txt*2"));		
			if (ingproblemok)tenseslist.add(tu.getFuturegoingto(getsubject(),phrase,1,"*Be going to + v1 (-ce\u011fim)*009-Future_Tense.txt*3"));
			if (ingproblemok)tenseslist.add(tu.getFutureContinuous(getsubject(),phrase,1,"*Future Continuous (-ce\u011fim,-yor olaca\u011f\u0131m)*010-Future_Continuous_Tense.txt*2"));
			tenseslist.add(tu.getFuturePerfect(getsubject(),phrase,1,"*Future Perfect (-m\u0131\u015f olacak)*011-Future_Perfect_Tense.txt*2"));
			if (ingproblemok)tenseslist.add(tu.getFuturePerfectContinuous(getsubject(),phrase,1,"*Future Perfect Continuous (-s\u00fcredir -yor olaca\u011f\u0131m)*012-Future_Perfect_Continuous_Tense.txt*2"));	
			// These near-future and certainty rows fix the subject to "I", because the helper text
			// is already conjugated for it ("am about to", "am likely to").
			tenseslist.add(tu.getPresentModal("I","am about to", phrase,"*Near future( -mak \u00fczere)*009-Future_Tense.txt*5"));
			if (ingproblemok)tenseslist.add(tu.getContinuousModal("I","am on the point of", phrase,"*Near future( -mak \u00fczere)*009-Future_Tense.txt*5"));
			tenseslist.add(tu.getPresentModal("I","am likely to", phrase,"*Possibility ( -ihtimali var)*009-Future_Tense.txt*5"));
			tenseslist.add(tu.getPresentModal("I","am bound to", phrase,"*Certainty ( -mutlaka -cam)*009-Future_Tense.txt*5"));
			tenseslist.add(tu.getPresentModal("I","am sure to", phrase,"*Certainty ( -kesin -cak)*009-Future_Tense.txt*5"));
		}
		// Future in the past adds six rows, none gated by ingproblemok, each with a fixed subject
		// that fits its past helper.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Future in the past")){
			tenseslist.add(tu.getPresentModal("I","was about to", phrase,"*Future in the past - was about to ( -mak \u00fczereydim)*047-Future_In_The_Past.txt*1"));
			tenseslist.add(tu.getPresentModal("I","was going to", phrase," but ...*Future in the past - was going to ( -cakt\u0131 ama ...)*047-Future_In_The_Past.txt*2"));
			tenseslist.add(tu.getPresentModal("He","was to", phrase,"*Future in the past - was to ( -cakt\u0131 ...)*047-Future_In_The_Past.txt*6"));
			tenseslist.add(tu.getPerfectModal("I","was to have", phrase,"*Future in the past - was to have ( -cakt\u0131m ama ...)*047-Future_In_The_Past.txt*5"));
			tenseslist.add(tu.getInfinitiveGerund("I","was on the point of", phrase,"*Future in the past - on the point of( -mak \u00fczereydim)*047-Future_In_The_Past.txt*4"));
			tenseslist.add(tu.getPresentModal("The woman","was due to", phrase,"*Future in the past ( -cakt\u0131 -mas\u0131 bekleniyordu)*047-Future_In_The_Past.txt*3"));
		}
		// Builds 37 rows, each pairing a direct sentence with its reported version. Every item
		// draws a fresh pronoun triple from getrandomReportedPronoun, split on '*': index 0 is the
		// speaker, 1 the pronoun inside the quote, 2 the pronoun in the reported clause. The row
		// is "$$" plus a heading naming the tense shift plus "<<", then the direct and reported
		// sentences, separated by blank lines. Sixteen rows are statements, thirteen yes/no
		// questions, four wh-questions and four imperatives. None are gated by ingproblemok; the
		// -ing stems come from solveINGproblem.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Reported Speech")) {	
			// Same call as at the top of generate, so this holds the same verb; later items use it
			// in base form, via getPastForm, or as an -ing stem.
			String verbpresent_present_0_s = tu.getFirstWord(phrase);
			// The text getTherest returns follows the verb in both the direct and the reported
			// sentence.
			String therest_present_past=tu.getTherest(phrase);
			String reportedpronoun=tu.getrandomReportedPronoun();
			// Needs at least three '*'-separated fields, or the index 2 read below throws
			// ArrayIndexOutOfBoundsException.
			String[] reportedpronounss = reportedpronoun.split("\\*");
			String speaker=reportedpronounss[0];
			// The pronoun inside the quote gets a capital first letter because it opens the quoted
			// sentence.
			String artist_pronoun=tu.firstLetterUp(reportedpronounss[1]);
			String you_pronoun=reportedpronounss[2];
			// For this first item the direct verb comes from getCorrectSuffix for the quoted
			// pronoun, while the reported clause uses getPastForm with 1.
			String present1_direct_speech=tu.getCorrectSuffix(artist_pronoun,verbpresent_present_0_s);
			// Both are empty, so this direct sentence has no time expression and no trailing text.
			String p1="";
			String p2="";
			String present1_direct_speech1=tu.getDirectSpeech(artist_pronoun,present1_direct_speech,therest_present_past,p1,speaker,p2);
			String speaker1=tu.firstLetterUp(speaker);
			String reportingverb=tu.getRandomReportingVerb();
			// getPastForm with 1 gives the form used alone in a past simple clause; with 2 it
			// gives the form the code puts after "had".
			String past1_reported_speech=tu.getPastForm(verbpresent_present_0_s, 1);	
			String reportedspeechmodal="";
			String present1_justification="*Reported Speech (-d\u0131\u011f\u0131n\u0131 s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String present2_reported_speech=tu.getReportedSpeech(speaker1,reportingverb,you_pronoun,past1_reported_speech,therest_present_past,reportedspeechmodal,present1_justification);
			// Heading, direct sentence and reported sentence form one row joined by "\n\n". There
			// is no '*' outside the text the builders return, so title and arrow depend on what
			// getReportedSpeech carries over from the justification argument. Search matches the
			// heading text too, so "past perfect" finds this kind of row.
			tenseslist.add("$$Present Simple > Past Simple<<\n\n"+present1_direct_speech1+"\n\n"+present2_reported_speech);
			// A time expression pair split on '*': index 0 goes in the direct sentence, index 1 in
			// the reported one. A value without '*' would make the index 1 read throw.
			String timeexpression=tu.getrandomReportedPastTimeExpression();		
			String[] timeexpressions = timeexpression.split("\\*");
			String reportedpronoun1=tu.getrandomReportedPronoun();
			String[] reportedpronoun1s = reportedpronoun1.split("\\*");
			String speaker2=reportedpronoun1s[0];
			String artist_pronoun2=tu.firstLetterUp(reportedpronoun1s[1]);
			String you_pronoun2=reportedpronoun1s[2];
			String therest_present_past2=tu.getTherest(phrase);
			String present2_direct_speech=tu.getDirectSpeech(artist_pronoun2,tu.getPastForm(verbpresent_present_0_s, 1),therest_present_past2,timeexpressions[0],speaker2,"");
			String speaker3=tu.firstLetterUp(speaker2);
			String reportingverb2=tu.getRandomReportingVerb();
			// Past simple in the quote becomes "had" plus getPastForm with 2 in the reported
			// clause, matching the heading on the row below.
			String past2_reported_speech=" had "+tu.getPastForm(verbpresent_present_0_s, 2);	
			String present4_justification="*Reported Speech (-d\u0131\u011f\u0131n\u0131 s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past2_reported_speech2=tu.getReportedSpeech(speaker3,reportingverb2,you_pronoun2,past2_reported_speech,therest_present_past2,timeexpressions[1],present4_justification);
			tenseslist.add("$$Past Simple > Past Perfect Simple<<\n\n"+present2_direct_speech+"\n\n"+past2_reported_speech2);
			String timeexpression3=tu.getrandomReportedPastTimeExpression();		
			String[] timeexpressions3 = timeexpression3.split("\\*");
			String reportedpronoun3=tu.getrandomReportedPronoun();
			String[] rptpron3 = reportedpronoun3.split("\\*");
			String speaker4=rptpron3[0];
			String artist_pronoun4=tu.firstLetterUp(rptpron3[1]);
			String you_pronoun4=rptpron3[2];
			String therest_present_past4=tu.getTherest(phrase);
			String present3_direct_speech=tu.getDirectSpeech(artist_pronoun4,tu.getPastForm(verbpresent_present_0_s, 1),therest_present_past4,timeexpressions3[0],speaker4,"");
			String speaker4_1=tu.firstLetterUp(speaker4);
			// The reporting verb is fixed to "says" here, so there is no backshift. The reported
			// clause repeats getPastForm with 1 and time expression [0] instead of [1], which the
			// heading "Past Simple > Past Simple" reflects.
			String reportingverb4="says";
			String past_3_script=tu.getPastForm(verbpresent_present_0_s, 1);	
			String present4_justification4="*Reported Speech (-d\u0131\u011f\u0131n\u0131 s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past3_reported_speech=tu.getReportedSpeech(speaker4_1,reportingverb4,you_pronoun4,past_3_script,therest_present_past4,timeexpressions3[0],present4_justification4);
			tenseslist.add("$$Past Simple > Past Simple<<\n\n"+present3_direct_speech+"\n\n"+past3_reported_speech);
			String reportedpronoun4=tu.getrandomReportedPronoun();
			String[] reportedpronoun4s = reportedpronoun4.split("\\*");
			String speaker5=reportedpronoun4s[0];
			String artist_pronoun5=tu.firstLetterUp(reportedpronoun4s[1]);
			String you_pronoun5=reportedpronoun4s[2];
			// This item reuses therest_present_past4 from the previous one instead of calling
			// getTherest again.
			String present4_direct_speech=tu.getDirectSpeech(artist_pronoun5," had "+tu.getPastForm(verbpresent_present_0_s, 2),therest_present_past4,"",speaker5,"");
			String speaker6=tu.firstLetterUp(speaker5);
			String reportingverb5=tu.getRandomReportingVerb();
			String reportedspeechmodal4_4="";
			String reportedspeechjustification4_4="*Reported Speech (-m\u0131\u015f oldu\u011funu s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past4_reported_speech=tu.getReportedSpeech(speaker6,reportingverb5,you_pronoun5," had "+tu.getPastForm(verbpresent_present_0_s, 2),therest_present_past4,reportedspeechmodal4_4,reportedspeechjustification4_4);
			tenseslist.add("$$Past Perfect > Past Perfect<<\n\n"+present4_direct_speech+"\n\n"+past4_reported_speech);
			String timeexpression5=tu.getrandomReportedPresentContinuousTimeExpression();		
			String[] timeexpressions5 = timeexpression5.split("\\*");		
			String reportedpronoun6=tu.getrandomReportedPronoun();
			String[] reportedpronoun6s = reportedpronoun6.split("\\*");
			String speaker6_6=reportedpronoun6s[0];
			String artist_pronoun6=tu.firstLetterUp(reportedpronoun6s[1]);
			String you_pronoun6=reportedpronoun6s[2];
			// solveINGproblem returns the stem that "ing" is appended to; the concatenation below
			// builds the -ing form.
			String past_continuous6helper=tu.solveINGproblem(verbpresent_present_0_s);
			String therest_present_past6=tu.getTherest(phrase);
			// The quote uses the getav result for the quoted pronoun with the "Present Continuous"
			// label, and the reported clause uses it for the reported pronoun with "Past
			// Continuous", which is the shift the heading names.
			String present6_direct_speech=tu.getDirectSpeech(artist_pronoun6,tu.getav(artist_pronoun6,"Present Continuous")+" "+past_continuous6helper+"ing",therest_present_past6,timeexpressions5[0],speaker6_6,"");
			String speaker7=tu.firstLetterUp(speaker6_6);
			String reportingverb6=tu.getRandomReportingVerb();
			String reportedspeechjustification6="*Reported Speech (-yor oldu\u011funu s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past6_reported_speech=tu.getReportedSpeech(speaker7,reportingverb6,you_pronoun6,tu.getav(you_pronoun6,"Past Continuous")+" "+past_continuous6helper+"ing",therest_present_past6,timeexpressions5[1],reportedspeechjustification6);
			tenseslist.add("$$Present Continuous  > Past Continuous<<\n\n"+present6_direct_speech+"\n\n"+past6_reported_speech);
			String past_continuous6helper7=tu.solveINGproblem(verbpresent_present_0_s);
			String therest_present_past7=tu.getTherest(phrase);
			String reportedpronoun7=tu.getrandomReportedPronoun();
			String[] rp7=reportedpronoun7.split("\\*");
			String speaker7_7=rp7[0];
			String artist_pronoun7=tu.firstLetterUp(rp7[1]);
			String you_pronoun7=rp7[2];
			// Past continuous in the quote becomes "had been" plus the -ing form in the reported
			// clause; neither sentence takes a time expression.
			String present7_direct_speech=tu.getDirectSpeech(artist_pronoun7,tu.getav(artist_pronoun7,"Past Continuous")+" "+past_continuous6helper7+"ing",therest_present_past7,"",speaker7_7,"");
			String speaker8=tu.firstLetterUp(speaker7_7);
			String reportingverb7=tu.getRandomReportingVerb();
			String reportedspeechjustification7="*Reported Speech (-yor oldu\u011funu s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past7_reported_speech=tu.getReportedSpeech(speaker8,reportingverb7,you_pronoun7,"had been "+past_continuous6helper7+"ing",therest_present_past7,"",reportedspeechjustification7);
			tenseslist.add("$$Past Continuous  > Past Perfect Continuous<<\n\n"+present7_direct_speech+"\n\n"+past7_reported_speech);
			String reportedpronoun8=tu.getrandomReportedPronoun();
			String[] rp8=reportedpronoun8.split("\\*");
			String speaker8_8=rp8[0];
			String artist_pronoun8=tu.firstLetterUp(rp8[1]);
			String you_pronoun8=rp8[2];
			String past_continuous8helper=tu.solveINGproblem(verbpresent_present_0_s);
			String therest_present_past8=tu.getTherest(phrase);
			String present8_direct_speech=tu.getDirectSpeech(artist_pronoun8," had been "+past_continuous8helper+"ing",therest_present_past8,"",speaker8_8,"");
			String speaker9=tu.firstLetterUp(speaker8_8);
			String reportingverb8=tu.getRandomReportingVerb();
			String reportedspeechjustification8="*Reported Speech (-makta oldu\u011funu s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past8_reported_speech=tu.getReportedSpeech(speaker9,reportingverb8,you_pronoun8,"had been "+past_continuous8helper+"ing",therest_present_past8,"",reportedspeechjustification8);
			tenseslist.add("$$Past Perfect Continuous  > Past Perfect Continuous<<\n\n"+present8_direct_speech+"\n\n"+past8_reported_speech);
			String reportedpronoun9=tu.getrandomReportedPronoun();
			String[] rp9=reportedpronoun9.split("\\*");
			String speaker9_9=rp9[0];
			String artist_pronoun9=tu.firstLetterUp(rp9[1]);
			String you_pronoun9=rp9[2];
			// getHaveHas picks the helper for the quoted pronoun; this item reuses
			// therest_present_past8 from the item above.
			String present9_direct_speech=tu.getDirectSpeech(artist_pronoun9,tu.getHaveHas(artist_pronoun9)+" "+tu.getPastForm(verbpresent_present_0_s, 2),therest_present_past8,"",speaker9_9,"");
			String speaker10=tu.firstLetterUp(speaker9_9);
			String reportingverb9=tu.getRandomReportingVerb();
			String reportedspeechmodal9=" had "+tu.getPastForm(verbpresent_present_0_s, 2);
			String reportedspeechjustification9="*Reported Speech (-m\u0131\u015f oldu\u011funu s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past9_reported_speech=tu.getReportedSpeech(speaker10,reportingverb9,you_pronoun9,reportedspeechmodal9,therest_present_past8,"",reportedspeechjustification9);
			tenseslist.add("$$Present Perfect > Past Perfect<<\n\n"+present9_direct_speech+"\n\n"+past9_reported_speech);
			String reportedpronoun10=tu.getrandomReportedPronoun();
			String[] rp10=reportedpronoun10.split("\\*");
			String speaker10_10=rp10[0];
			String artist_pronoun10=tu.firstLetterUp(rp10[1]);
			String you_pronoun10=rp10[2];
			String has_problem_of_ing8helper=tu.solveINGproblem(verbpresent_present_0_s);
			String therest_present_past10=tu.getTherest(phrase);
			// Present perfect continuous in the quote becomes "had been ...ing" in the reported
			// clause, as in the previous two continuous items.
			String present10_direct_speech=tu.getDirectSpeech(artist_pronoun10,tu.getHaveHas(artist_pronoun10)+" been "+has_problem_of_ing8helper+"ing",therest_present_past10,"",speaker10_10,"");
			String speaker11=tu.firstLetterUp(speaker10_10);
			String reportingverb10=tu.getRandomReportingVerb();
			String reportedspeechmodal10="had been "+has_problem_of_ing8helper+"ing";
			String reportedspeechjustification10="*Reported Speech (-makta oldu\u011funu s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past10_reported_speech=tu.getReportedSpeech(speaker11,reportingverb10,you_pronoun10,reportedspeechmodal10,therest_present_past10,"",reportedspeechjustification10);
			tenseslist.add("$$Present Perfect Continuous  > Past Perfect Continuous<<\n\n"+present10_direct_speech+"\n\n"+past10_reported_speech);
			String reportedpronoun11=tu.getrandomReportedPronoun();
			String[] rp11=reportedpronoun11.split("\\*");
			String speaker11_11=rp11[0];
			String artist_pronoun11=tu.firstLetterUp(rp11[1]);
			String you_pronoun11=rp11[2];
			String timeexpression11=tu.getrandomReportedFutureTimeExpression();
			String[] timeexpressions11 = timeexpression11.split("\\*");
			String therest_present_past11=tu.getTherest(phrase);
			// The quote uses "will" with the base verb; the reported clause swaps in "would", and
			// the future time expression pair supplies both time phrases.
			String modal_present_simple=" will "+verbpresent_present_0_s;
			String present11_direct_speech=tu.getDirectSpeech(artist_pronoun11,modal_present_simple,therest_present_past11,timeexpressions11[0].toString(),speaker11_11,"");
			String speaker12=tu.firstLetterUp(speaker11_11);
			String reportingverb11=tu.getRandomReportingVerb();
			String modal_past_simple="would "+verbpresent_present_0_s;
			String reportedspeechjustification11="*Reported Speech (-ca\u011f\u0131n\u0131 s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past11_reported_speech=tu.getReportedSpeech(speaker12,reportingverb11,you_pronoun11,modal_past_simple,therest_present_past11,timeexpressions11[1],reportedspeechjustification11);
			tenseslist.add("$$Will > Would<<\n\n"+present11_direct_speech+"\n\n"+past11_reported_speech);
			String reportedpronoun12=tu.getrandomReportedPronoun();
			String[] rp12=reportedpronoun12.split("\\*");
			String speaker12_12=rp12[0];
			String artist_pronoun12=tu.firstLetterUp(rp12[1]);
			String you_pronoun12=rp12[2];
			String timeexpression12=tu.getrandomReportedFutureTimeExpression();
			String[] timeexpressions12 = timeexpression12.split("\\*");
			String therest_present_past12=tu.getTherest(phrase);
			// The quote builds "going to" after the present continuous auxiliary for the quoted
			// pronoun; the reported clause uses the past continuous auxiliary for the reported
			// pronoun.
			String present12_direct_speech=tu.getDirectSpeech(artist_pronoun12,tu.getav(artist_pronoun12,"Present Continuous")+" going to "+verbpresent_present_0_s,therest_present_past12,timeexpressions12[0].toString(),speaker12_12,"");
			String speaker13=tu.firstLetterUp(speaker12_12);
			String reportingverb12=tu.getRandomReportingVerb();
			String modal_past_simple12=tu.getav(you_pronoun12,"Past Continuous")+" going to "+verbpresent_present_0_s;
			String reportedspeechjustification12="*Reported Speech (-ca\u011f\u0131n\u0131 s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past12_reported_speech=tu.getReportedSpeech(speaker13,reportingverb12,you_pronoun12,modal_past_simple12,therest_present_past12,timeexpressions12[1],reportedspeechjustification12);
			tenseslist.add("$$am/is/are going to > was/were going to<<\n\n"+present12_direct_speech+"\n\n"+past12_reported_speech);
			String reportedpronoun13=tu.getrandomReportedPronoun();
			String[] rp13=reportedpronoun13.split("\\*");
			String speaker13_13=rp13[0];
			String artist_pronoun13=tu.firstLetterUp(rp13[1]);
			String you_pronoun13=rp13[2];
			tu.solveINGproblem(verbpresent_present_0_s);
			String therest_present_past13=tu.getTherest(phrase);
			String modal13="";
			// Modal items keep the base verb and only swap the modal: can/could, may/might; had
			// better, needn't and used to stay the same on both sides.
			String modal_present_simple13=" can "+verbpresent_present_0_s;
			// modal13 is empty and is passed as the time expression of both sentences.
			String present13_direct_speech=tu.getDirectSpeech(artist_pronoun13,modal_present_simple13,therest_present_past13,modal13,speaker13_13,"");
			String speaker14=tu.firstLetterUp(speaker13_13);
			String reportingverb13=tu.getRandomReportingVerb();
			String modal_past_simple13="could "+verbpresent_present_0_s;
			String reportedspeechjustification13="*Reported Speech (-ebildi\u011fini s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past13_reported_speech=tu.getReportedSpeech(speaker14,reportingverb13,you_pronoun13,modal_past_simple13,therest_present_past13,modal13,reportedspeechjustification13);
			tenseslist.add("$$Can > Could<<\n\n"+present13_direct_speech+"\n\n"+past13_reported_speech);
			String reportedpronoun14=tu.getrandomReportedPronoun();
			String[] rp14=reportedpronoun14.split("\\*");
			String speaker14_14=rp14[0];
			String artist_pronoun14=tu.firstLetterUp(rp14[1]);
			String you_pronoun14=rp14[2];
			String timeexpression14=tu.getrandomReportedFutureTimeExpression();
			String[] timeexpressions14 = timeexpression14.split("\\*");
			String therest_present_past14=tu.getTherest(phrase);
			String present14_direct_speech=tu.getDirectSpeech(artist_pronoun14," may "+verbpresent_present_0_s,therest_present_past14,timeexpressions14[0],speaker14_14,"");
			String speaker15=tu.firstLetterUp(speaker14_14);
			String reportingverb14=tu.getRandomReportingVerb();
			String modal_past_simple14="might "+verbpresent_present_0_s;
			String reportedspeechjustification14="*Reported Speech (-ebildi\u011fini s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past14_reported_speech=tu.getReportedSpeech(speaker15,reportingverb14,you_pronoun14,modal_past_simple14,therest_present_past14,timeexpressions14[1],reportedspeechjustification14);
			tenseslist.add("$$may > might<<\n\n"+present14_direct_speech+"\n\n"+past14_reported_speech);
			String reportedpronoun15=tu.getrandomReportedPronoun();
			String[] rp15=reportedpronoun15.split("\\*");
			String speaker15_15=rp15[0];
			String artist_pronoun15=tu.firstLetterUp(rp15[1]);
			String you_pronoun15=rp15[2];
			String timeexpression15=tu.getrandomReportedFutureTimeExpression();
			String[] timeexpressions15 = timeexpression15.split("\\*");
			String therest_present_past15=tu.getTherest(phrase);
			// "had better" has no past form, so both sentences share it and only the pronoun and
			// time phrase change.
			String present15_direct_speech=tu.getDirectSpeech(artist_pronoun15," had better "+verbpresent_present_0_s,therest_present_past15,timeexpressions15[0],speaker15_15,"");
			String speaker16=tu.firstLetterUp(speaker15_15);
			String reportingverb15=tu.getRandomReportingVerb();
			String reportedspeechjustification15="*Reported Speech (-iyi olur dedi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past15_reported_speech=tu.getReportedSpeech(speaker16,reportingverb15,you_pronoun15,"had better "+verbpresent_present_0_s,therest_present_past15,timeexpressions15[1],reportedspeechjustification15);
			tenseslist.add("$$had better > had better<<\n\n"+present15_direct_speech+"\n\n"+past15_reported_speech);
			String reportedpronoun16=tu.getrandomReportedPronoun();
			String[] rp16=reportedpronoun16.split("\\*");
			String speaker16_16=rp16[0];
			String artist_pronoun16=tu.firstLetterUp(rp16[1]);
			String you_pronoun16=rp16[2];
			String timeexpression16_16=tu.getrandomReportedFutureTimeExpression();
			String[] timeexpressions16_16 = timeexpression16_16.split("\\*");
			String therest_present_past16=tu.getTherest(phrase);
			String modal_present_simple16="needn't "+verbpresent_present_0_s;
			String present16_direct_speech=tu.getDirectSpeech(artist_pronoun16,modal_present_simple16,therest_present_past16,timeexpressions16_16[0],speaker16_16,"");
			String speaker17=tu.firstLetterUp(speaker16_16);
			String reportingverb16=tu.getRandomReportingVerb();
			String modal_past_simple16="needn't "+verbpresent_present_0_s;
			String reportedspeechjustification16="*Reported Speech (-gerek olmad\u0131\u011f\u0131n\u0131 s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past16_reported_speech=tu.getReportedSpeech(speaker17,reportingverb16,you_pronoun16,modal_past_simple16,therest_present_past16,timeexpressions16_16[1],reportedspeechjustification16);
			tenseslist.add("$$needn't > needn't<<\n\n"+present16_direct_speech+"\n\n"+past16_reported_speech);
			String reportedpronoun17=tu.getrandomReportedPronoun();
			String[] rp17=reportedpronoun17.split("\\*");
			String speaker17_17=rp17[0];
			String artist_pronoun17=tu.firstLetterUp(rp17[1]);
			String you_pronoun17=rp17[2];
			tu.solveINGproblem(verbpresent_present_0_s);
			String therest_present_past17=tu.getTherest(phrase);
			String modal17="";
			// The direct sentence has a leading space in " used to " and the reported one does
			// not; both are passed to the builders as they stand.
			String modal_present_simple17=" used to "+verbpresent_present_0_s;
			String present17_direct_speech=tu.getDirectSpeech(artist_pronoun17,modal_present_simple17,therest_present_past17,modal17,speaker17_17,"");
			String speaker18=tu.firstLetterUp(speaker17_17);
			String reportingverb17=tu.getRandomReportingVerb();
			String modal_past_simple17="used to "+verbpresent_present_0_s;
			String reportedspeechjustification17="*Reported Speech (eskiden -d\u0131\u011f\u0131n\u0131 s\u00f6yledi)*034-Reported_Speech.txt*1,2,3,4,5,6,7";
			String past17_reported_speech=tu.getReportedSpeech(speaker18,reportingverb17,you_pronoun17,modal_past_simple17,therest_present_past17,modal17,reportedspeechjustification17);
			tenseslist.add("$$used to > used to<<\n\n"+present17_direct_speech+"\n\n"+past17_reported_speech);
			String reportedpronoun18=tu.getrandomReportedPronoun();
			String[] rp18=reportedpronoun18.split("\\*");
			String speaker18_18=rp18[0];
			String artist_pronoun18=tu.firstLetterUp(rp18[1]);
			String you_pronoun18=rp18[2];
			// Yes/no questions start here: getDoDoes gives the question helper for the quoted
			// pronoun, and "?" is glued to the rest of the phrase because no time expression
			// follows.
			String present18_direct_question_helper=tu.getDoDoes(artist_pronoun18);
			String timeexpression18="";
			String present18_direct_question=tu.getDirectQuestion(present18_direct_question_helper,artist_pronoun18,verbpresent_present_0_s,therest_present_past17+"?",timeexpression18,speaker18_18,"");
			// Questions use getrandomReportingQuestionVerb rather than getRandomReportingVerb, and
			// every yes/no item passes "if/whether" as the linking word.
			String reportingverb18=tu.getrandomReportingQuestionVerb();
			String helper="if/whether";
			String past18_reported_speech=tu.getPastForm(verbpresent_present_0_s, 1);
			String reportedspeechjustification18="*Reported Questions (-\u0131p \u0131pmad\u0131\u011f\u0131n\u0131 sordu)*034-Reported_Speech.txt*8";
			String past18_reported_speech_2=tu.getReportedQuestion(speaker18_18,reportingverb18,helper,you_pronoun18,past18_reported_speech,therest_present_past17,"",reportedspeechjustification18);	
			tenseslist.add("$$Present Simple > Past Simple<<\n\n"+present18_direct_question+"\n\n"+past18_reported_speech_2);
			String timeexpression19=tu.getrandomReportedPastTimeExpression();		
			String[] timeexpressions19 = timeexpression19.split("\\*");
			String reportedpronoun19=tu.getrandomReportedPronoun();
			String[] rp19=reportedpronoun19.split("\\*");
			String speaker19_19=rp19[0];
			// From here the quoted pronoun is taken without firstLetterUp, since it follows the
			// helper; most later calls lower it with toMyLower.
			String artist_pronoun19=rp19[1];
			String you_pronoun19=rp19[2];
			// "Did" carries the tense, so the base verb follows; "?" is appended to the time
			// expression because it ends the question.
			String present19_direct_speech=tu.getDirectQuestion("Did",artist_pronoun19,verbpresent_present_0_s,therest_present_past17,timeexpressions19[0]+"?",speaker19_19,"");			
			String reportingverb19=tu.getrandomReportingQuestionVerb();
			String helper19="if/whether";
			String past19_reported_speech=" had "+tu.getPastForm(verbpresent_present_0_s, 2);
			String reportedspeechjustification19="*Reported Questions -\u0131p \u0131pmad\u0131\u011f\u0131n\u0131 sordu)*034-Reported_Speech.txt*8";
			String past19_reported_speech_2=tu.getReportedQuestion(speaker19_19,reportingverb19,helper19,you_pronoun19,past19_reported_speech,therest_present_past17,timeexpressions19[1],reportedspeechjustification19);	
			tenseslist.add("$$Past Simple > Past Perfect<<\n\n"+present19_direct_speech+"\n\n"+past19_reported_speech_2);
			String reportedpronoun20=tu.getrandomReportedPronoun();
			String[] rp20=reportedpronoun20.split("\\*");
			String speaker20_20=rp20[0];
			String artist_pronoun20=rp20[1];
			String you_pronoun20=rp20[2];
			// "Had" plus getPastForm with 2 in the question; the reported clause keeps the same
			// past perfect, with no time expression on either side.
			String present20_direct_speech=tu.getDirectQuestion("Had",tu.toMyLower(artist_pronoun20),tu.getPastForm(verbpresent_present_0_s, 2),therest_present_past17+"?","",speaker20_20,"");			
			String reportingverb20=tu.getrandomReportingQuestionVerb();
			String helper20="if/whether";
			String past20_reported_speech=" had "+tu.getPastForm(verbpresent_present_0_s, 2);
			String reportedspeechjustification20="*Reported Questions (-\u0131p \u0131pmad\u0131\u011f\u0131n\u0131 sordu)*034-Reported_Speech.txt*8";
			String past20_reported_speech_2=tu.getReportedQuestion(speaker20_20,reportingverb20,helper20,you_pronoun20,past20_reported_speech,therest_present_past17,"",reportedspeechjustification20);	
			tenseslist.add("$$Past Perfect > Past Perfect<<\n\n"+present20_direct_speech+"\n\n"+past20_reported_speech_2);
			String timeexpression16=tu.getrandomReportedPresentContinuousTimeExpression();		
			String[] timeexpressions16 = timeexpression16.split("\\*");		
			String reportedpronoun21=tu.getrandomReportedPronoun();
			String[] rp21=reportedpronoun21.split("\\*");
			String speaker21_21=rp21[0];
			String artist_pronoun21=rp21[1];
			String you_pronoun21=rp21[2];
			String past_continuous21_helper=tu.solveINGproblem(verbpresent_present_0_s);
			// The question helper is the present continuous auxiliary for the quoted pronoun and
			// time expression [0] carries the "?"; the reported clause backshifts to past
			// continuous and uses [1].
			String present21_direct_speech=tu.getDirectQuestion(tu.getav(artist_pronoun21,"Present Continuous"),tu.toMyLower(artist_pronoun21),past_continuous21_helper+"ing",therest_present_past17,timeexpressions16[0]+"?",speaker21_21,"");
			String reportingverb21=tu.getrandomReportingQuestionVerb();
			String reportedspeechjustification21="*Reported Questions (-yor olup olmad\u0131\u011fn\u0131 sordu)*034-Reported_Speech.txt*8";
			String past21_reported_speech_2=tu.getReportedQuestion(speaker21_21,reportingverb21,"if/whether",you_pronoun21,tu.getav(you_pronoun21,"Past Continuous")+" "+past_continuous21_helper+"ing",therest_present_past17,timeexpressions16[1],reportedspeechjustification21);	
			tenseslist.add("$$Present Continuous  > Past Continuous<<\n\n"+present21_direct_speech+"\n\n"+past21_reported_speech_2);
			String reportedpronoun22=tu.getrandomReportedPronoun();
			String[] rp22=reportedpronoun22.split("\\*");
			String speaker23=rp22[0];
			String artist_pronoun23=rp22[1];
			String you_pronoun23=rp22[2];
			String past_continuous22_helper=tu.solveINGproblem(verbpresent_present_0_s);
			String present22_direct_speech=tu.getDirectQuestion(tu.getav(artist_pronoun23,"Past Continuous"),tu.toMyLower(artist_pronoun23)," "+past_continuous22_helper+"ing",therest_present_past17,"?",speaker23,"");			
			String reportingverb22=tu.getrandomReportingQuestionVerb();
			String helper22="if/whether";
			String past22_reported_speech=" had been "+past_continuous22_helper+"ing";
			String reportedspeechjustification22="*Reported Qusetions (-yor olup olmad\u0131\u011f\u0131n\u0131 sordu)*034-Reported_Speech.txt*8";
			String past22_reported_speech_2=tu.getReportedQuestion(speaker23,reportingverb22,helper22,you_pronoun23,past22_reported_speech,therest_present_past17,"",reportedspeechjustification22);	
			tenseslist.add("$$Past Continuous  > Past Perfect Continuous<<\n\n"+present22_direct_speech+"\n\n"+past22_reported_speech_2);
			String reportedpronoun23=tu.getrandomReportedPronoun();
			String[] rp23=reportedpronoun23.split("\\*");
			String speaker24_24=rp23[0];
			String artist_pronoun24=rp23[1];
			String you_pronoun24=rp23[2];
			String past_continuous24_helper=tu.solveINGproblem(verbpresent_present_0_s);
			// The literal "Had " already ends in a space before getDirectQuestion joins the parts;
			// the reported clause keeps "had been ...ing".
			String present24_direct_speech=tu.getDirectQuestion("Had ",tu.toMyLower(artist_pronoun24)," been "+past_continuous24_helper+"ing",therest_present_past17,"?",speaker24_24,"");			
			String reportingverb24=tu.getrandomReportingQuestionVerb();
			String helper24="if/whether";
			String past24_reported_speech=" had been "+past_continuous24_helper+"ing";
			String reportedspeechjustification24="*Reported Questions (-makta olup olmad\u0131\u011fn\u0131 sordu)*034-Reported_Speech.txt*8";
			String past24_reported_speech_2=tu.getReportedQuestion(speaker24_24,reportingverb24,helper24,you_pronoun24,past24_reported_speech,therest_present_past17,"",reportedspeechjustification24);	
			tenseslist.add("$$Past Perfect Continuous  > Past Perfect Continuous<<\n\n"+present24_direct_speech+"\n\n"+past24_reported_speech_2);
			String reportedpronoun25=tu.getrandomReportedPronoun();
			String[] rp25=reportedpronoun25.split("\\*");
			String speaker25_25=rp25[0];
			String artist_pronoun25=rp25[1];
			String you_pronoun25=rp25[2];
			String present25_direct_speech=tu.getDirectQuestion(tu.getHaveHas(artist_pronoun25),tu.toMyLower(artist_pronoun25),tu.getPastForm(verbpresent_present_0_s, 2),therest_present_past17,"?",speaker25_25,"");			
			String reportingverb25=tu.getrandomReportingQuestionVerb();
			String helper25="if/whether";
			String past25_reported_speech=" had "+tu.getPastForm(verbpresent_present_0_s, 2);
			String reportedspeechjustification25="*Reported Questions (-\u0131p \u0131pmad\u0131\u011f\u0131n\u0131 sordu)*034-Reported_Speech.txt*8";
			String past25_reported_speech_2=tu.getReportedQuestion(speaker25_25,reportingverb25,helper25,you_pronoun25,past25_reported_speech,therest_present_past17,"",reportedspeechjustification25);	
			tenseslist.add("$$Present Perfect > Past Perfect<<\n\n"+present25_direct_speech+"\n\n"+past25_reported_speech_2);
			String reportedpronoun26=tu.getrandomReportedPronoun();
			String[] rp26=reportedpronoun26.split("\\*");
			String speaker26_26=rp26[0];
			String artist_pronoun26=rp26[1];
			String you_pronoun26=rp26[2];
			// Reuses the -ing stem from the previous item rather than calling solveINGproblem
			// again; the reported verb text has a double space inside "had  been".
			String present26_direct_speech=tu.getDirectQuestion(tu.getHaveHas(artist_pronoun26),tu.toMyLower(artist_pronoun26)," been "+past_continuous24_helper+"ing",therest_present_past17,"?",speaker26_26,"");			
			String reportingverb26=tu.getrandomReportingQuestionVerb();
			String helper26="if/whether";
			String past26_reported_speech=" had  been "+past_continuous24_helper+"ing";
			String reportedspeechjustification26="*Reported Questions (-yor olup olmad\u0131\u011f\u0131n\u0131 sordu)*034-Reported_Speech.txt*8";
			String past26_reported_speech_2=tu.getReportedQuestion(speaker26_26,reportingverb26,helper26,you_pronoun26,past26_reported_speech,therest_present_past17,"",reportedspeechjustification26);	
			tenseslist.add("$$Present Perfect Continuous > Past Perfect Continuous<<\n\n"+present26_direct_speech+"\n\n"+past26_reported_speech_2);
			String timeexpression27=tu.getrandomReportedFutureTimeExpression();		
			String[] timeexpressions27 = timeexpression27.split("\\*");
			String reportedpronoun27=tu.getrandomReportedPronoun();
			String[] rp27=reportedpronoun27.split("\\*");
			String speaker27_27=rp27[0];
			String artist_pronoun27=rp27[1];
			String you_pronoun27=rp27[2];
			// Future question with "Will" and a future time expression pair; the reported clause
			// uses "would" with the base verb and time expression [1].
			String present27_direct_speech=tu.getDirectQuestion("Will",tu.toMyLower(artist_pronoun27),verbpresent_present_0_s,therest_present_past17,timeexpressions27[0]+"?",speaker27_27,"");			
			String reportingverb27=tu.getrandomReportingQuestionVerb();
			String helper27="if/whether";
			String past28_reported_speech=" would "+verbpresent_present_0_s;
			String reportedspeechjustification28="*Reported Questions (-\u0131p \u0131pmayaca\u011f\u0131n\u0131 sordu)*034-Reported_Speech.txt*8";
			String past28_reported_speech_2=tu.getReportedQuestion(speaker27_27,reportingverb27,helper27,you_pronoun27,past28_reported_speech,therest_present_past17,timeexpressions27[1],reportedspeechjustification28);	
			tenseslist.add("$$Will > Would<<\n\n"+present27_direct_speech+"\n\n"+past28_reported_speech_2);
			String timeexpression28=tu.getrandomReportedFutureTimeExpression();		
			String[] timeexpressions28 = timeexpression28.split("\\*");
			String reportedpronoun28=tu.getrandomReportedPronoun();
			String[] rp28=reportedpronoun28.split("\\*");
			String speaker29=rp28[0];
			String artist_pronoun29=rp28[1];
			String you_pronoun29=rp28[2];
			String present28_direct_speech=tu.getDirectQuestion(tu.getav(artist_pronoun29,"Present Continuous"),tu.toMyLower(artist_pronoun29),"going to "+verbpresent_present_0_s,therest_present_past17,timeexpressions28[0]+"?",speaker29,"");			
			String reportingverb28=tu.getrandomReportingQuestionVerb();
			String helper28="if/whether";
			String past29_reported_speech=tu.getav(you_pronoun29,"Past Continuous")+" going to "+verbpresent_present_0_s;
			String reportedspeechjustification29="*Reported Questions (-\u0131p \u0131pmayaca\u011f\u0131n\u0131 sordu)*034-Reported_Speech.txt*8";
			String past29_reported_speech_2=tu.getReportedQuestion(speaker29,reportingverb28,helper28,you_pronoun29,past29_reported_speech,therest_present_past17,timeexpressions28[1],reportedspeechjustification29);	
			tenseslist.add("$$am/is/are going to > was/were going to<<\n\n"+present28_direct_speech+"\n\n"+past29_reported_speech_2);
			// A fixed pair rather than a random one: splitting "today*that day" gives ["today",
			// "that day"], so the question ends "today?" and the reported clause uses "that day".
			String[] timeexpressions30 = "today*that day".split("\\*");
			String reportedpronoun30=tu.getrandomReportedPronoun();
			String[] rp30=reportedpronoun30.split("\\*");
			String speaker30_30=rp30[0];
			String artist_pronoun30=rp30[1];
			String you_pronoun30=rp30[2];
			String present30_direct_speech=tu.getDirectQuestion("Can",tu.toMyLower(artist_pronoun30),verbpresent_present_0_s,therest_present_past17,timeexpressions30[0]+"?",speaker30_30,"");			
			String reportingverb30=tu.getrandomReportingQuestionVerb();
			String helper30="if/whether";
			String past30_reported_speech=" could "+verbpresent_present_0_s;
			String reportedspeechjustification30="*Reported Questions (..\u0131p -\u0131pamaca\u011f\u0131n\u0131 sordu)*034-Reported_Speech.txt*8";
			String past30_reported_speech_2=tu.getReportedQuestion(speaker30_30,reportingverb30,helper30,you_pronoun30,past30_reported_speech,therest_present_past17,timeexpressions30[1],reportedspeechjustification30);	
			tenseslist.add("$$can > could<<\n\n"+present30_direct_speech+"\n\n"+past30_reported_speech_2);
			String[] timeexpressions31 = "today*that day".split("\\*");
			String reportedpronoun31=tu.getrandomReportedPronoun();
			String[] rp31=reportedpronoun31.split("\\*");
			String speaker32=rp31[0];
			String artist_pronoun31=rp31[1];
			String you_pronoun31=rp31[2];
			String present31_direct_speech=tu.getDirectQuestion("Must",tu.toMyLower(artist_pronoun31),verbpresent_present_0_s,therest_present_past17,timeexpressions31[0]+"?",speaker32,"");			
			String reportingverb31=tu.getrandomReportingQuestionVerb();
			String helper31="if/whether";
			// The reported clause offers both "must/had to" as one slash-joined option rather than
			// choosing one.
			String past31_reported_speech=" must/had to "+verbpresent_present_0_s;
			String reportedspeechjustification31="*Reported Questions (-\u0131p -\u0131pmamas\u0131 gerekti\u011fini sordu)*034-Reported_Speech.txt*8";
			String past31_reported_speech_2=tu.getReportedQuestion(speaker32,reportingverb31,helper31,you_pronoun31,past31_reported_speech,therest_present_past17,timeexpressions31[1],reportedspeechjustification31);	
			tenseslist.add("$$Must > Had to<<\n\n"+present31_direct_speech+"\n\n"+past31_reported_speech_2);
			String[] timeexpressions32 = "today*that day".split("\\*");
			String reportedpronoun32=tu.getrandomReportedPronoun();
			String[] rp32=reportedpronoun32.split("\\*");
			String speaker33_33=rp32[0];
			String artist_pronoun32=rp32[1];
			String you_pronoun32=rp32[2];
			String present32_direct_speech=tu.getDirectQuestion("Could",tu.toMyLower(artist_pronoun32),verbpresent_present_0_s,therest_present_past17,timeexpressions32[0]+"?",speaker33_33,"");			
			String reportingverb32=tu.getrandomReportingQuestionVerb();
			String helper32="if/whether";
			String past32_reported_speech=" could "+verbpresent_present_0_s;
			String reportedspeechjustification32="*Reported Questions (-\u0131p \u0131pmayaca\u011f\u0131n\u0131 sordu)*034-Reported_Speech.txt*8";
			String past32_reported_speech_2=tu.getReportedQuestion(speaker33_33,reportingverb32,helper32,you_pronoun32,past32_reported_speech,therest_present_past17,timeexpressions32[1],reportedspeechjustification32);	
			tenseslist.add("$$Could > could<<\n\n"+present32_direct_speech+"\n\n"+past32_reported_speech_2);
			String reportedpronoun33=tu.getrandomReportedPronoun();
			String[] rp33=reportedpronoun33.split("\\*");
			String speaker34_34=rp33[0];
			String artist_pronoun33=tu.firstLetterUp(rp33[1]);
			String you_pronoun33=rp33[2];
			String present_simple33helper=tu.getDoDoes(artist_pronoun33);
			String timeexpression33="";
			// Wh-questions start here: getDirectQuestionWh takes the question word first, and the
			// same word ("why", "how", "where", "how often") is passed as the linking word of the
			// reported question.
			String present33_direct_speech=tu.getDirectQuestionWh("why",present_simple33helper,artist_pronoun33,verbpresent_present_0_s,therest_present_past17+"?",timeexpression33,speaker34_34,"");
			String helper33="why";
			String reportingverb33=tu.getrandomReportingQuestionVerb();
			String past33_reported_speech=tu.getPastForm(verbpresent_present_0_s, 1);
			// Empty, and reused by the next three wh-question items as their time argument.
			String reportspeechmodal33="";
			String reportedspeechjustification33="*Reported Questions (- sordu)*034-Reported_Speech.txt*8";
			String past33_reported_speech_2=tu.getReportedQuestion(speaker34_34,reportingverb33,helper33,you_pronoun33,past33_reported_speech,therest_present_past17,reportspeechmodal33,reportedspeechjustification33);
			tenseslist.add("$$Present Simple > Past Simple<<\n\n"+present33_direct_speech+"\n\n"+past33_reported_speech_2);
			String reportedpronoun34=tu.getrandomReportedPronoun();
			String[] rp34=reportedpronoun34.split("\\*");
			String speaker36=rp34[0];
			String artist_pronoun34=tu.firstLetterUp(rp34[1]);
			String you_pronoun34=rp34[2];
			String present34_direct_speech=tu.getDirectQuestionWh("how",tu.getDoDoes(artist_pronoun34),artist_pronoun34,verbpresent_present_0_s,therest_present_past17+"?","",speaker36,"");
			String helper34="how";
			String reportingverb34=tu.getrandomReportingQuestionVerb();
			String past34_reported_speech=tu.getPastForm(verbpresent_present_0_s, 1);
			String reportedspeechjustification34="*Reported Questions (- sordu)*034-Reported_Speech.txt*8";
			String past34_reported_speech_2=tu.getReportedQuestion(speaker36,reportingverb34,helper34,you_pronoun34,past34_reported_speech,therest_present_past17,reportspeechmodal33,reportedspeechjustification34);
			tenseslist.add("$$Present Simple > Past Simple<<\n\n"+present34_direct_speech+"\n\n"+past34_reported_speech_2);
			String reportedpronoun35=tu.getrandomReportedPronoun();
			String[] rp35=reportedpronoun35.split("\\*");
			String speaker38=rp35[0];
			String artist_pronoun35=tu.firstLetterUp(rp35[1]);
			String you_pronoun35=rp35[2];
			String present35_direct_speech=tu.getDirectQuestionWh("where",tu.getDoDoes(artist_pronoun35),artist_pronoun35,verbpresent_present_0_s,therest_present_past17+"?","",speaker38,"");
			String helper35="where";
			String reportingverb35=tu.getrandomReportingQuestionVerb();
			String past35_reported_speech=tu.getPastForm(verbpresent_present_0_s, 1);
			String reportedspeechjustification35="*Reported Questions (- sordu)*034-Reported_Speech.txt*8";
			String past35_reported_speech_2=tu.getReportedQuestion(speaker38,reportingverb35,helper35,you_pronoun35,past35_reported_speech,therest_present_past17,reportspeechmodal33,reportedspeechjustification35);
			tenseslist.add("$$Present Simple > Past Simple<<\n\n"+present35_direct_speech+"\n\n"+past35_reported_speech_2);
			String reportedpronoun36=tu.getrandomReportedPronoun();
			String[] rp36=reportedpronoun36.split("\\*");
			String speaker40=rp36[0];
			String artist_pronoun36=tu.firstLetterUp(rp36[1]);
			String you_pronoun36=rp36[2];
			String present36_direct_speech=tu.getDirectQuestionWh("how often",tu.getDoDoes(artist_pronoun36),artist_pronoun36,verbpresent_present_0_s,therest_present_past17+"?","",speaker40,"");
			String helper36="how often";
			String reportingverb36=tu.getrandomReportingQuestionVerb();
			String past36_reported_speech=tu.getPastForm(verbpresent_present_0_s, 1);
			String reportedspeechjustification36="*Reported Questions (- sordu)*034-Reported_Speech.txt*8";
			String past36_reported_speech_2=tu.getReportedQuestion(speaker40,reportingverb36,helper36,you_pronoun36,past36_reported_speech,therest_present_past17,reportspeechmodal33,reportedspeechjustification36);
			tenseslist.add("$$Present Simple > Past Simple<<\n\n"+present36_direct_speech+"\n\n"+past36_reported_speech_2);
			String reportedpronoun37=tu.getrandomReportedPronoun();
			String[] rp37=reportedpronoun37.split("\\*");
			String speaker42=rp37[0];
			tu.firstLetterUp(rp37[1]);
			// Imperatives start here: getDirectImperative gets a lead-in ("", "Don't", "Please",
			// "Please, please") and the base verb. In the reported call, helper37 holds the
			// reporting verb ("told") and reportingverb37 holds the object ("me"). The same split
			// holds for the next three items: "me not", "him" and "us".
			String present37_direct_speech=tu.getDirectImperative("",verbpresent_present_0_s,therest_present_past17,"",speaker42,"");
			String speaker43=tu.firstLetterUp(speaker42);
			String helper37="told";
			String reportingverb37="me";
			String past37_reported_speech=verbpresent_present_0_s;
			String reportspeechmodal37="";
			String reportedspeechjustification37="*Reported Imperatives (-mas\u0131n\u0131 s\u00f6yledi)*034-Reported_Speech.txt*9";
			String past37_reported_speech_2=tu.getReportedImperative(speaker43,helper37,reportingverb37,past37_reported_speech,therest_present_past17,reportspeechmodal37,reportedspeechjustification37);
			tenseslist.add("$$Reported Imperatives<<\n\n"+present37_direct_speech+"\n\n"+past37_reported_speech_2);
			String reportedpronoun38=tu.getrandomReportedPronoun();
			String[] rp38=reportedpronoun38.split("\\*");
			String speaker44=rp38[0];
			tu.firstLetterUp(rp38[1]);
			// The negative imperative is reported with the object text "me not", so "not" comes
			// before the base verb in the reported sentence.
			String present38_direct_speech=tu.getDirectImperative("Don't",verbpresent_present_0_s,therest_present_past17,"",speaker44,"");
			String speaker45=tu.firstLetterUp(speaker44);
			String helper38="told";
			String reportingverb38="me not";
			String past38_reported_speech=verbpresent_present_0_s;
			String reportspeechmodal38="";
			String reportedspeechjustification38="*Reported Imperatives (-mas\u0131n\u0131 s\u00f6yledi)*034-Reported_Speech.txt*9";
			String past38_reported_speech_2=tu.getReportedImperative(speaker45,helper38,reportingverb38,past38_reported_speech,therest_present_past17,reportspeechmodal38,reportedspeechjustification38);
			tenseslist.add("$$Reported Imperatives<<\n\n"+present38_direct_speech+"\n\n"+past38_reported_speech_2);
			String reportedpronoun39=tu.getrandomReportedPronoun();
			String[] rp39=reportedpronoun39.split("\\*");
			String speaker46=rp39[0];
			tu.firstLetterUp(rp39[1]);
			String present39_direct_speech=tu.getDirectImperative("Please",verbpresent_present_0_s,therest_present_past17,"",speaker46,"");
			String speaker47=tu.firstLetterUp(speaker46);
			String helper39="asked";
			String reportingverb39="him";
			String past39_reported_speech=verbpresent_present_0_s;
			String reportspeechmodal39="";
			String reportedspeechjustification39="*Reported Imperatives (-mas\u0131n\u0131 istedi/rica etti)*034-Reported_Speech.txt*9";
			String past39_reported_speech_2=tu.getReportedImperative(speaker47,helper39,reportingverb39,past39_reported_speech,therest_present_past17,reportspeechmodal39,reportedspeechjustification39);
			tenseslist.add("$$Reported Imperatives<<\n\n"+present39_direct_speech+"\n\n"+past39_reported_speech_2);
			String reportedpronoun40=tu.getrandomReportedPronoun();
			String[] rp40=reportedpronoun40.split("\\*");
			String speaker48=rp40[0];
			tu.firstLetterUp(rp40[1]);
			String present40_direct_speech=tu.getDirectImperative("Please, please",verbpresent_present_0_s,therest_present_past17,"",speaker48,"");
			String speaker49=tu.firstLetterUp(speaker48);
			String helper40="begged";
			String reportingverb40="us";
			String past40_reported_speech=verbpresent_present_0_s;
			String reportspeechmodal40="";
			String reportedspeechjustification40="*Reported Imperatives (-mas\u0131 i\u00e7in yalvard\u0131)*034-Reported_Speech.txt*9";
			String past40_reported_speech_2=tu.getReportedImperative(speaker49,helper40,reportingverb40,past40_reported_speech,therest_present_past17,reportspeechmodal40,reportedspeechjustification40);
			tenseslist.add("$$Reported Imperatives<<\n\n"+present40_direct_speech+"\n\n"+past40_reported_speech_2);
		}
		// Present Modals adds 32 rows, none gated by ingproblemok. A random subject is used where
		// the modal fits every person; "am", "is" and "are" helpers get a fixed matching subject.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Present Modals")){
			tenseslist.add(tu.getPresentModal(getsubject(),"can", phrase,"*Ability - can ( -ebilirim (yetenek))*036-Modals.txt*2"));
			tenseslist.add(tu.getPresentModal("I","am able to", phrase,"*Ability - be able to( -ebilir (yetenek))*036-Modals.txt*2"));
			tenseslist.add(tu.getPresentModal("You","will be able to", phrase,"*Ability - be able to( -ebilir (yetenek))*036-Modals.txt*2"));
			tenseslist.add(tu.getPresentModal("I","would like to be able to", phrase,"*Ability - be able to ( -may\u0131 isterim (yetenek))*036-Modals.txt*2"));
			tenseslist.add(tu.getPresentModal(getsubject(),"will be able to", phrase,"*Future ability - be able to ( -ebilecek)*036-Modals.txt*2"));
			tenseslist.add(tu.getPresentModal(getsubject(),"may be able to", phrase,"*Future be able to - be able to( -belki ebilir)*036-Modals.txt*2"));
			tenseslist.add(tu.getPresentModal(getsubject(),"should be able to", phrase,"*Future Possibility - be able to ( -ebilmesi gerekir)*036-Modals.txt*2"));
			tenseslist.add(tu.getPresentModal("I","am going to be able to", phrase,"*Future ability - be able to ( -ebilecek)*036-Modals.txt*2"));
			tenseslist.add(tu.getFuturePossibility("He","may", phrase,"*Possibility - may ( belki ...)*036-Modals.txt*4"));
			tenseslist.add(tu.getFuturePossibility("They","could", phrase,"*Possibility - could ( belki ...)*036-Modals.txt*4"));
			tenseslist.add(tu.getFuturePossibility("She","might", phrase,"*Possibility - might ( belki ...)*036-Modals.txt*4"));
			tenseslist.add(tu.getPresentModal(getsubject(),"should", phrase,"*Advice - Obligation - should ( -mas\u0131 gerekir)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal(getsubject(),"shouldn't", phrase,"*Advice - Obligation - shouldn't ( -mamam gerekir)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal(getsubject(),"ought to", phrase,"*Advice - Obligation - ought to ( -mas\u0131 gerekir)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal(getsubject(),"oughtn't to", phrase,"*Advice - Obligation - oughtn't to ( -mamam gerekir)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal(getsubject(),"must", phrase,"*Obligation - must ( -meli -mal\u0131)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal("I","have to", phrase,"*Obligation - have to ( -mak zorunda)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal(getsubject(),"will have to", phrase,"*Future obligation - will have to ( -mak zorunda kalacak)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal("I","am going to have to", phrase,"*Future obligation - be going to have to ( -mak zorunda kalacak)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal(getsubject(),"mustn't", phrase,"*Prohibition, prohibition - mustn't ( -mamal\u0131 -amaz)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal(getsubject(),"can't", phrase,"*Prohibition, prohibition - can't ( -amaz)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal(getsubject(),"are not to", phrase,"*Prohibition, prohibition - are not to ( -amaz)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal("We","needn't", phrase,"*Absence of necessity - needn't ( -mas\u0131na gerek yok)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal("I","need to", phrase,"*Necessity - need to ( -mam gerekir)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal("You","don't need to", phrase,"*Absence of necessity - don't need to ( -mana gerek yok)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal("We","don't have to", phrase,"*Absence of obligation - don't have to ( -mak zorunda de\u011fil)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal(getsubject(),"had better", phrase,"*Advice - had better ( -iyi olur)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal("He","is to", phrase,"*Obligation - is/are to ( -mas\u0131 gerekir)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal("They","are to", phrase,"*Obligation - is/are to ( -mas\u0131 gerekir)*036-Modals.txt*3"));
			// getRatherLike takes "than" as a separate argument to join two alternatives; the
			// yes/no question below puts "?" before the first '*' so it stays in the sentence
			// part.
			tenseslist.add(tu.getRatherLike("I","would rather", phrase,"than","*Preference - would rather (-maktansa -may\u0131 tercih ederim)*024-Wish_Clauses_And_Unreal_Tenses.txt*8"));
			tenseslist.add(tu.getYesNoQuestion("Would","you","rather", phrase,"","?*Preference - would rather (-may\u0131 tercih edermisin?)*024-Wish_Clauses_And_Unreal_Tenses.txt*8"));
			tenseslist.add(tu.getPresentModal(getsubject(),"would sooner", phrase,"*Preference - would sooner ( -may\u0131 tercih etmek)*024-Wish_Clauses_And_Unreal_Tenses.txt*8"));
		}
		// Past Modals adds nine rows. The last three use "used to and would" as the field after
		// the title instead of a .txt name and numbers.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Past Modals")) {
			tenseslist.add(tu.getCould(getsubject(),phrase,"*Modals - ability - could (-ebiliyordu)*036-Modals.txt*2"));
			tenseslist.add(tu.getPresentModal("She","was able to", phrase,"*Modals - Ability - was able to( -ebildim)*036-Modals.txt*2"));
			tenseslist.add(tu.getPresentModal(getsubject(),"had to", phrase,"*Past obligation - had to ( -mak zorunda kald\u0131, -mak zorundayd\u0131)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal(getsubject(),"didn't have to", phrase,"*Past obligation - didn't have to( -mak zorunda kalmad\u0131)*036-Modals.txt*3"));
			tenseslist.add(tu.getPresentModal("I","was going to", phrase," but ...*Future in the past - was going to ( -cakt\u0131 ama ...)*047-Future_In_The_Past.txt*2"));
			tenseslist.add(tu.getPresentModal("He","was to", phrase,"*Future in the past - was to ( -cakt\u0131 ...)*047-Future_In_The_Past.txt*2"));
			tenseslist.add(tu.getPresentModal(getsubject(),"used to", phrase,", but not any more*Past habit (eskiden -\u0131rd\u0131)*used to and would"));
			tenseslist.add(tu.getPresentModal(getsubject(),"didn't use to", phrase,"*Past habit (eskiden -mazd\u0131)*used to and would"));
			tenseslist.add(tu.getWould(getsubject(), phrase,"*would + v1 (-\u0131rd\u0131)*used to and would"));
		}
		// Every row in this block needs ingproblemok, so a verb failing isIngOk gets nothing from
		// Continuous Modals.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Continuous Modals")){
			if (ingproblemok)tenseslist.add(tu.getContinuousModal("She","must be", phrase,"*Deduction - must  ( -yor olmal\u0131)*036-Modals.txt*4"));
			if (ingproblemok)tenseslist.add(tu.getContinuousModal("They","may be", phrase,"*Possibility - may  ( -yor olabilir)*036-Modals.txt*4"));
			if (ingproblemok)tenseslist.add(tu.getContinuousModal("He","might be", phrase,"*Possibility - might ( -yor olabilir)*036-Modals.txt*4"));
			if (ingproblemok)tenseslist.add(tu.getContinuousModal("She","could be", phrase,"*Possibility - could ( -yor olabilir)*036-Modals.txt*4"));		
		}
		// Perfect Modals adds fourteen rows; the two "would have been ... to" rows go through
		// getPresentModal because the base verb follows "to".
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Perfect Modals")) {
		tenseslist.add(tu.getPerfectModal("He","must have", phrase,"*Perfect Modals - Deduction - must have ( -m\u0131\u015f olmal\u0131)*036-Modals.txt*10"));
		tenseslist.add(tu.getPerfectModal("They","can't have", phrase,"*Perfect Modals, Deduction - can't have ( -m\u0131\u015f olamaz)*036-Modals.txt*10"));
		tenseslist.add(tu.getPerfectModal("He","couldn't have", phrase,"*Perfect Modals, Deduction - coludn't have ( -m\u0131\u015f olamaz -emezdi)*036-Modals.txt*10"));
		tenseslist.add(tu.getPerfectModal(getsubject(),"needn't have", phrase,"*Perfect Modals, Absence of necessity - needn't have ( -mas\u0131na gerek yoktu)*036-Modals.txt*10"));
		tenseslist.add(tu.getPerfectModal("You","shouldn't have", phrase,"*Perfect Modals, Past Obligation - shouln't have ( -mamas\u0131 gerekirdi)*036-Modals.txt*10"));
		tenseslist.add(tu.getPerfectModal(getsubject(),"should have", phrase,"*Perfect Modals, Past obligation - should have (-mas\u0131 gerekirdi)*036-Modals.txt*10"));
		tenseslist.add(tu.getPerfectModal(getsubject(),"ought to have", phrase,"*Perfect Modals, Past obligation - ought to have (-mas\u0131 gerekirdi)*036-Modals.txt*10"));
		tenseslist.add(tu.getPerfectModal("You","oughtn't to have", phrase,"*Perfect Modals, Past obligation - oughtn't to have ( -mamas\u0131 gerekirdi)*036-Modals.txt*10"));
		tenseslist.add(tu.getPerfectModal("They","could have", phrase,"*Perfect Modals, Possibility - could have ( -ebilirdi, -m\u0131\u015f olabilir)*036-Modals.txt*10"));
		tenseslist.add(tu.getPerfectModal("She","might have", phrase,"*Perfect Modals, Possibilty - might have  ( -ebilirdi, -m\u0131\u015f olabilir)*036-Modals.txt*10"));
		tenseslist.add(tu.getPerfectModal("They","may have", phrase,"*Perfect Modals, Possibilty - may have ( -m\u0131\u015f olabilir)*036-Modals.txt*10"));
		tenseslist.add(tu.getPresentModal("She","would have been able to", phrase,"*Perfect Modals, Condition - would have been able to ( -ebilecekti)*036-Modals.txt*10"));
		tenseslist.add(tu.getPerfectModal(getsubject(),"would have", phrase,"*Perfect Modals, Condition - would have ( -ecekti)*036-Modals.txt*10"));
		tenseslist.add(tu.getPresentModal(getsubject(),"would have been allowed to", phrase,"*Perfect Modals, Possibility - would have been allowed to ( -mana izin verilecekti, -ebilirdin)*036-Modals.txt*10"));
		}
		// Five perfect continuous modal rows, each with a fixed subject.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Perfect Continuous Modals")) {
			tenseslist.add(tu.getContinuousPerfectModal("We","would have been", phrase,"*Modals - Conditional (o anda -yor olacakt\u0131)*036-Modals.txt*10"));
			tenseslist.add(tu.getContinuousPerfectModal("He","must have been", phrase,"*Modals - Deduction (o anda -yor olmal\u0131)*036-Modals.txt*10"));
			tenseslist.add(tu.getContinuousPerfectModal("She","might have been", phrase,"*Modals - Possibilty (o anda -yor olabilir)*036-Modals.txt*10"));
			tenseslist.add(tu.getContinuousPerfectModal("They","could have been", phrase,"*Modals - Possibilty (o anda -yor olabilir)*036-Modals.txt*10"));
			tenseslist.add(tu.getContinuousPerfectModal("The man","may have been", phrase,"*Modals - Possibility (o anda -yor olabilir)*036-Modals.txt*10"));		
		}
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Purpose")) {
			tenseslist.add(tu.getPresentModal("I came","in order to", phrase,"*Purpose( -mak i\u00e7in)*030-Gerunds_And_Infinitives.txt*14"));
			tenseslist.add(tu.getPresentModal("We went there","so as to", phrase,"*Purpose( -mak i\u00e7in)*030-Gerunds_And_Infinitives.txt*14"));
			tenseslist.add(tu.getPresentModal("They come","to", phrase,"*Purpose( -mak i\u00e7in)*030-Gerunds_And_Infinitives.txt*14"));
			tenseslist.add(tu.getPresentModal("They came","so that they could/would", phrase,"*Purpose( -mak i\u00e7in)*046-Adverbial_Clauses.txt*5"));
			tenseslist.add(tu.getPresentModal("They came","in order that they could/would", phrase,"*Purpose( -mak i\u00e7in)*046-Adverbial_Clauses.txt*5"));
		tenseslist.add(tu.getInfinitiveGerund("He","came with a view to", phrase,"*Purpose (-mak amac\u0131yla)*030-Gerunds_And_Infinitives.txt*2"));
	}
		// The helper argument is empty here, so the whole lead-in, such as "Let's" or "Shall we",
		// sits in the subject argument; question rows put "?" before the first '*'.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Suggestions")) {
			tenseslist.add(tu.getPresentModal("Let's","", phrase,"*Suggestions (-l\u0131m)*048-Suggestions_Permission_Offers_Requests.txt*1"));
			tenseslist.add(tu.getInfinitiveGerund("How about","", phrase,"?*Suggestions (-maya ne dersin(iz))*048-Suggestions_Permission_Offers_Requests.txt*1"));
			tenseslist.add(tu.getInfinitiveGerund("What about","", phrase,"?*Suggestions (-maya ne dersin(iz))*048-Suggestions_Permission_Offers_Requests.txt*1"));
			tenseslist.add(tu.getPresentModal("Why don't we","", phrase,"?*Suggestions (Niye ...m\u0131yoruz?)*048-Suggestions_Permission_Offers_Requests.txt*1"));
			tenseslist.add(tu.getPresentModal("Shall we","", phrase,"?*Suggestions ( -l\u0131mm\u0131?)*048-Suggestions_Permission_Offers_Requests.txt*1"));
			tenseslist.add(tu.getPresentModal("I suggest we","", phrase,"*Suggestions ( -may\u0131 \u00f6neriyorum?)*048-Suggestions_Permission_Offers_Requests.txt*1"));
		tenseslist.add(tu.getPresentModal("We could","", phrase,"*Suggestions ( -ebiliriz!)*048-Suggestions_Permission_Offers_Requests.txt*1"));
	}
		// Permission rows attach "?" to the phrase itself; four builder methods are used, chosen
		// by lead-in: getPresentPhrase, getToPhrase, getPastPhrase and getIngPhrase.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Permission")) {
			tenseslist.add(tu.getPresentPhrase("Can I",phrase+"?","*Modals - permission (...ebilirmiyiz?)*048-Suggestions_Permission_Offers_Requests.txt*2"));
			tenseslist.add(tu.getPresentPhrase("May I",phrase+"?","*Modals - permission (...ebilirmiyim?)*048-Suggestions_Permission_Offers_Requests.txt*2"));
			tenseslist.add(tu.getPresentPhrase("Could I",phrase+"?","*Modals - permission (...ebilirmiyim?)*048-Suggestions_Permission_Offers_Requests.txt*2"));
			tenseslist.add(tu.getPresentPhrase("Might I",phrase+"?","*Modals - permission (...ebilirmiyim?)*048-Suggestions_Permission_Offers_Requests.txt*2"));
			tenseslist.add(tu.getPresentPhrase("Do you think I could",phrase+"?","*Modals - permission (...ebilirmiyim?)*048-Suggestions_Permission_Offers_Requests.txt*2"));
			tenseslist.add(tu.getToPhrase("Would it be possible for me",phrase+"?","*Modals - permission (...ebilirmiyim?)*048-Suggestions_Permission_Offers_Requests.txt*2"));
			tenseslist.add(tu.getPastPhrase("Would you mind if I",phrase+"?","*Modals - permission (...sam mahsuru varm\u0131?*048-Suggestions_Permission_Offers_Requests.txt*2"));
			tenseslist.add(tu.getIngPhrase("Would you mind my",phrase+"?","*Modals - permission (...sam mahsuru varm\u0131?*048-Suggestions_Permission_Offers_Requests.txt*2"));
			tenseslist.add(tu.getPresentPhrase("Is it all right if I",phrase+"?","*Modals - permission (...sam olurmu?*048-Suggestions_Permission_Offers_Requests.txt*2"));	
			tenseslist.add(tu.getPresentPhrase("I wonder if I might",phrase+"?","*Modals - permission (acaba ...ebilirmiyim?)*048-Suggestions_Permission_Offers_Requests.txt*2"));	
	}
		
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Requests")) {
			// The tail text differs by lead-in: ",please?", ", please?" or just "?", and each is
			// passed exactly as written.
			tenseslist.add(tu.getPresentPhrase("Can you",phrase+",please?","*Modals - Requests (...ebilirmisiniz?)*048-Suggestions_Permission_Offers_Requests.txt*4"));	
			tenseslist.add(tu.getPresentPhrase("Could you please",phrase+"?","*Modals - Requests (...ebilirmisiniz?)*048-Suggestions_Permission_Offers_Requests.txt*4"));
			tenseslist.add(tu.getPresentPhrase("Would you",phrase+", please?","*Modals - Requests (...ebilirmisiniz?)*048-Suggestions_Permission_Offers_Requests.txt*4"));	
			tenseslist.add(tu.getPresentPhrase("Will you please",phrase+"?","*Modals - Requests (...ebilirmisiniz?)*048-Suggestions_Permission_Offers_Requests.txt*4"));	
			tenseslist.add(tu.getIngPhrase("Would you mind",phrase+"?","*Modals - Requests (...man\u0131z\u0131n mahsuru var m\u0131?)*048-Suggestions_Permission_Offers_Requests.txt*4"));	
	}
		
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Offers")) {
			tenseslist.add(tu.getPresentPhrase("Shall I",phrase+"?","*Offers (...y\u0131mm\u0131?*048-Suggestions_Permission_Offers_Requests.txt*3"));
			tenseslist.add(tu.getPresentPhrase("Can I",phrase+"?","*Offers (...ebilirmiyim?*048-Suggestions_Permission_Offers_Requests.txt*3"));
			tenseslist.add(tu.getPresentPhrase("I can",phrase+", if you like","*Offers (istersen -ebilirim?*048-Suggestions_Permission_Offers_Requests.txt*3"));			
			tenseslist.add(tu.getPresentPhrase("Would you like me to",phrase+"?","*Offers (...mam\u0131 istermisin?*048-Suggestions_Permission_Offers_Requests.txt*3"));
	}
		
		
		// Infinitives adds 81 rows from getBareInfinitive, getInfinitiveWithObject and
		// getInfinitiveWithTo, plus a few getInfinitiveGerund and getRatherLike rows, each with a
		// fixed subject and main verb. Several titles end in "*0", so the row still has a third
		// part and keeps the detail arrow.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Infinitives")) {
			tenseslist.add(tu.getBareInfinitive("I","have", phrase,"*Bare Infinitive (-birine ... -t\u0131rmak)*030-Gerunds_And_Infinitives.txt*27"));
			tenseslist.add(tu.getBareInfinitive("We","make", phrase,"*Bare Infinitive (-(zorla) -t\u0131rmak)*030-Gerunds_And_Infinitives.txt*27"));
			tenseslist.add(tu.getBareInfinitive("I","let", phrase,"*Bare Infinitive (-mas\u0131na izin vermek)*030-Gerunds_And_Infinitives.txt*27"));		
			tenseslist.add(tu.getBareInfinitive("We","help", phrase,"*Bare Infinitive (-mas\u0131na yard\u0131m etmek)*030-Gerunds_And_Infinitives.txt*27"));
			tenseslist.add(tu.getInfinitiveWithObject("I","want", phrase,"*Infinitive with object (-mas\u0131n\u0131 istemek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("My father","told", phrase,"*Infinitive with object (-mas\u0131n\u0131 s\u00f6ylemek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("He","advised", phrase,"*Infinitive with object (-mas\u0131n\u0131 tavsiye etmek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("The policeman","permitted", phrase,"*Infinitive with object (-mas\u0131n\u0131 tavsiye etmek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("They","asked", phrase,"*Infinitive with object (-mas\u0131n\u0131 rica etmek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("She","persuaded", phrase,"*Infinitive with object (-mas\u0131 i\u00e7in ikna etmek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("They","reminded", phrase,"*Infinitive with object (-mas\u0131 i\u00e7in ikna etmek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("He","forbids", phrase,"*Infinitive with object (-mas\u0131n\u0131 yasaklamak etmek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("I","beg", phrase,"*Infinitive with object (-man\u0131z -mas\u0131 i\u00e7in yalvarmak)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("We","helped", phrase,"*Infinitive with object (-mas\u0131na yard\u0131m etmek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("I","get", phrase,"*Infinitive with object (-birine ... yapt\u0131rmak)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("We","force", phrase,"*Infinitive with object (-maya zorlamak)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("She","encourages", phrase,"*Infinitive with object (-mas\u0131 i\u00e7in te\u015fvik etmek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("I","urge", phrase,"*Infinitive with object (-maya zorlamak)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("The teacher","orders", phrase,"*Infinitive with object (-may\u0131 emretmek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("We","allow", phrase,"*Infinitive with object (-maya izin vermek)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithObject("I","dare", phrase,"*Infinitive with object (-mas\u0131 i\u00e7in meydan okumak)*030-Gerunds_And_Infinitives.txt*12"));
			tenseslist.add(tu.getInfinitiveWithTo("I","want", phrase,"*Infinitive(-mak istemek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("I","would like", phrase,"*Infinitive(-mak istemek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("I","can afford", phrase,"*Infinitive(-maya g\u00fcc\u00fc yetmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("I","choose", phrase,"*Infinitive(-may\u0131 se\u00e7mek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("We","hesitate", phrase,"*Infinitive(-makta teredd\u00fct etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("They","promise", phrase,"*Infinitive(-maya s\u00f6zmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("You","agree", phrase,"*Infinitive(-maya raz\u0131 olmak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("He","claims", phrase,"*Infinitive(-d\u0131\u011f\u0131n\u0131 iddia etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("They","hope", phrase,"*Infinitive(-may\u0131 ummak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("We","refused", phrase,"*Infinitive(-may\u0131 reddetmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("We","demanded", phrase,"*Infinitive(-may\u0131 talep etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("We","aim", phrase,"*Infinitive(-may\u0131 ama\u00e7lamak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("The boys","seem", phrase,"*Infinitive(-gibi g\u00f6r\u00fcnmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("The girls","appear", phrase,"*Infinitive(-gibi g\u00f6r\u00fcnmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("We","dare", phrase,"*Infinitive(-maya c\u00fcret etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("I","have learned", phrase,"*Infinitive(-may\u0131 \u00f6\u011frenmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("You","swear", phrase,"*Infinitive(-maya yemin etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("I","arranged", phrase,"*Infinitive(-may\u0131 planlamak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("They","decided", phrase,"*Infinitive(-maya karar vermek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("I","managed", phrase,"*Infinitive(-may\u0131 ba\u015farmak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("They","tend", phrase,"*Infinitive(-maya e\u011filimli olmak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("You","consented", phrase,"*Infinitive(-maya raz\u0131 olmak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("They","demanded", phrase,"*Infinitive(-may\u0131 talep etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("We","neglected", phrase,"*Infinitive(-may\u0131 ihmal etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("She","threatened", phrase,"*Infinitive(-makla tehdit etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("They","attempted", phrase,"*Infinitive(-maya te\u015febb\u00fcs etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("She","deserves", phrase,"*Infinitive(-may\u0131 hak etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("I","offered", phrase,"*Infinitive(-may\u0131 teklif etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("We","are planning", phrase,"*Infinitive(-may\u0131 planlamak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("They","want", phrase,"*Infinitive(-mak istemek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("We","failed", phrase,"*Infinitive(-may\u0131 ba\u015faramamak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("We","prefer", phrase,"*Infinitive(-may\u0131 tercih etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getRatherLike("I","would prefer to", phrase,"rather than","*Infinitive(-maktansa -may\u0131 tercih ederim)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("I","will continue", phrase,"*Infinitive (-maya devam etmek)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("I","wish", phrase,"*Infinitive(-may\u0131 arzulamak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("They","pretended", phrase,"*Infinitive(-yormu\u015f numaras\u0131 yapmak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("I","didn't mean", phrase,"*Infinitive(-kastetmek, -niyetinde olmak)*030-Gerunds_And_Infinitives.txt*11"));
			tenseslist.add(tu.getInfinitiveWithTo("He","is too young", phrase,"*Infinitive.. TOO...TO...(-mayacek kadar)*030-Gerunds_And_Infinitives.txt*15"));
			tenseslist.add(tu.getInfinitiveWithTo("He","is old enough", phrase,"*Infinitive ENOUGH...TO...(-cak kadar)*030-Gerunds_And_Infinitives.txt*16"));
			tenseslist.add(tu.getInfinitiveWithTo("It","took some time for me", phrase,"*Infinitive(-mak biraz zaman\u0131m\u0131 ald\u0131)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("I","find it hard", phrase,"*Infinitive(-makta zorluk \u00e7ekerim)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("I","can't decide whether", phrase,"*Infinitive(-\u0131p -\u0131pmayaca\u011f\u0131ma karar veremiyorum)*030-Gerunds_And_Infinitives.txt*18"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is interesting (for us)", phrase,"*Infinitive(-mak daha iyi)*030-Gerunds_And_Infinitives.txt*22"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is a good idea", phrase,"*Infinitive(-mak iyi fikir)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("It","becomes hard for people", phrase,"*Infinitive(-mak iyi fikir)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is better", phrase,"*Infinitive(-mak daha iyi)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is best", phrase,"*Infinitive(-mak en iyisi)*030-Gerunds_And_Infinitives.txt*22"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is important", phrase,"*Infinitive(-kaz\u0131 \u00f6nemli)*030-Gerunds_And_Infinitives.txt*22"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is hard", phrase,"*Infinitive(-mas\u0131 zor)*030-Gerunds_And_Infinitives.txt*22"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is easy", phrase,"*Infinitive(-mas\u0131 kolay)*030-Gerunds_And_Infinitives.txt*22"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is necessary (for everyone)", phrase,"*Infinitive(-mas\u0131 gerekir)*030-Gerunds_And_Infinitives.txt*22"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is essential (for me)", phrase,"*Infinitives (-mas\u0131 \u00e7ok \u00f6nemli)*030-Gerunds_And_Infinitives.txt*22"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is wise", phrase,"*Infinitive(-mak ak\u0131ll\u0131ca)*030-Gerunds_And_Infinitives.txt*22"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is pointless (for us)", phrase,"*Infinitive(-mam\u0131z mant\u0131ks\u0131z olur)*030-Gerunds_And_Infinitives.txt*22"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is normal (for people)", phrase,"*Infinitive(-malar\u0131 normaldir)*030-Gerunds_And_Infinitives.txt*22"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is unusual (for a horse)", phrase,"*Infinitive(-mas\u0131 gariptir)*030-Gerunds_And_Infinitives.txt*22"));
			tenseslist.add(tu.getInfinitiveWithTo("It","is time", phrase,"*Infinitive(-zaman\u0131 geldi)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("We","don't allow", phrase,"*Gerund (-\u0131lmas\u0131na gizin vermek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("She told me","her decision", phrase,"* (-ca\u011f\u0131 karar\u0131n\u0131 s\u00f6yledi)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","advise", phrase,"*Gerund (-\u0131lmas\u0131n\u0131 \u00f6nermek)*030-Gerunds_And_Infinitives.txt*0"));
	}
		
		// Eight perfect infinitive rows; the helper argument already ends in "to" where the
		// pattern needs it.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Perfect Infinitives")) {
			tenseslist.add(tu.getPerfectInfinitive("I","would like to", phrase,"*Perfect Infinitive (-m\u0131\u015f olmak isterdim)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getPerfectInfinitive("I","would rather", phrase,"*Perfect Infinitive (-m\u0131\u015f olmay\u0131 tercih ederdim)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getPerfectInfinitive("He","seems to", phrase,"*Perfect Infinitive (-m\u0131\u015f gibi g\u00f6z\u00fck\u00fcyor)*030-Gerunds_And_Infinitives.txt*0"));		
			tenseslist.add(tu.getPerfectInfinitive("She","appears to", phrase,"*Perfect Infinitive(-m\u0131\u015f gibi g\u00f6z\u00fck\u00fcyor)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getPerfectInfinitive("I","expect to", phrase,"*Perfect Infinitive(-m\u0131\u015f olmay\u0131 umuyorum)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getPerfectInfinitive("It is","nice to", phrase,"*Perfect Infinitive(-m\u0131\u015f olmak g\u00fczel)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getPerfectInfinitive("I","meant to", phrase,"*Perfect Infinitive(-mak niyetindeydim)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getPerfectInfinitive("She","was to", phrase,"*Perfect Infinitive(-cakt\u0131 ama...)*030-Gerunds_And_Infinitives.txt*0"));
	}
		// Pairs the same main verb with getInfinitiveGerund and getInfinitiveWithTo (stopped,
		// remember, forget, tried, went on), so both readings sit next to each other in the list.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Gerund or Infinitive")) {	
			tenseslist.add(tu.getInfinitiveGerund("I","regret", phrase,"*Gerund (-d\u0131\u011f\u0131n pi\u015fman olmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","stopped", phrase,"*Gerund (-may\u0131 b\u0131rakmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("I","stopped", phrase,"*Infinitive(-mak i\u00e7in durmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","remember", phrase,"*Gerund (-d\u0131\u011f\u0131n\u0131 hat\u0131rlamak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("I","remember", phrase,"*Infinitive(-may\u0131 unut(ma)mak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","forget", phrase,"*Gerund (-d\u0131\u011f\u0131n\u0131 unutmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("I","forget", phrase,"*Infinitive(-may\u0131 unutmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("We","tried", phrase,"*Gerund (-may\u0131 denemek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("We","tried", phrase,"*Infinitive(-maya \u00e7al\u0131\u015fmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("She","went on", phrase,"*Gerund (-maya devam etmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("We","went on", phrase,"*Infinitive(-may\u0131 b\u0131rak\u0131p -maya ge\u00e7mek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveWithTo("I","didn't mean", phrase,"*Infinitive(-mak niyetinde de\u011fildim)*030-Gerunds_And_Infinitives.txt*0"));
			}
		// Gerunds adds 49 rows. getGerundAsSubject takes only the phrase, and
		// getSomebodyFromDoingSth takes an object and "from" before the phrase.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Gerunds")) {
			tenseslist.add(tu.getGerundAsSubject(phrase,"*Gerund as subject (-mak ...t\u0131r)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("We","are looking forward to", phrase,"*Gerund (-may\u0131 d\u00f6rt g\u00f6zle beklemek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","am used to", phrase,"*Gerund (-maya al\u0131\u015f\u0131k olmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("He","came with a view to", phrase,"*Gerund (-mak amac\u0131yla)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","object to", phrase,"*Gerund (-kar\u015f\u0131 \u00e7\u0131kmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("We","are thinking of", phrase,"*Gerund (-may\u0131 d\u00fc\u015f\u00fcnmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("She","is interested in", phrase,"*Gerund (-maya ilgi duyuyor)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("The police","accused him of", phrase,"*Gerund (-makla su\u00e7land\u0131)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("He","was accused of", phrase,"*Gerund (-makla su\u00e7land\u0131)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("She","apologized (to me) for", phrase,"*Gerund (-d\u0131\u011f\u0131 i\u00e7in \u00f6z\u00fcr diledi)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("He","complained to me about my never", phrase,"*Gerund (-mad\u0131\u011f\u0131 i\u00e7in \u015fikayet etmek/yak\u0131nmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("They","insisted on", phrase,"*Gerund (-ma konusunda israr ettiler)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getPreferSthToSth("She","prefers", phrase,"to","*Gerund (-may\u0131 -maya tercih eder)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund(getsubject(),"admitted (to)", phrase,"*Gerund (-d\u0131\u011f\u0131n\u0131 kabul etmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund(getsubject(),"denied", phrase,"*Gerund (-d\u0131\u011f\u0131n\u0131 inkar etmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("She","avoids", phrase,"*Gerund (-maktan ka\u00e7\u0131nmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("The man","started", phrase,"*Gerund (-maya ba\u015flamak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("He","is considering", phrase,"*Gerund (-may\u0131 d\u00fc\u015f\u00fcnmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("He","delays", phrase,"*Gerund (-may\u0131 geciktirmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("She","will continue", phrase,"*Gerund (-maya devam etmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("We","dislike", phrase,"*Gerund (-may\u0131 ho\u015flanmamak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("We","enjoy", phrase,"*Gerund (-maktan zevk almak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","finished", phrase,"*Gerund (-may\u0131 bitirmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","hate", phrase,"*Gerund (-maktan nefret etmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","can't bear", phrase,"*Gerund (-tahamm\u00fcl edememek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","imagine", phrase,"*Gerund (-may\u0131 hayal etmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("He","keeps (on)", phrase,"*Gerund (-maya devam etmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","like", phrase,"*Gerund (-may\u0131 sevmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("We","love", phrase,"*Gerund (-may\u0131 sevmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("They","mentioned", phrase,"*Gerund (-maktan bahsetmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","recall", phrase,"*Gerund (-d\u0131\u011f\u0131n\u0131 hat\u0131rlamak)*030-Gerunds_And_Infinitives.txt*0"));		
			tenseslist.add(tu.getInfinitiveGerund("I","don't mind", phrase,"*Gerund (-maya ald\u0131rmak, mahsuru olmak)*030-Gerunds_And_Infinitives.txt*0"));	
			tenseslist.add(tu.getInfinitiveGerund("I","quit", phrase,"*Gerund (-may\u0131 b\u0131rakmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","fancy", phrase,"*Gerund (-may\u0131 can\u0131 istemek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","feel like", phrase,"*Gerund (-may\u0131 can\u0131 istemek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","practised", phrase,"*Gerund (-may\u0131 \u00e7al\u0131\u015fmak)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("She","suggested", phrase,"*Gerund (-may\u0131 \u00f6nermek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("I","can't help", phrase,"*Gerund (-maktan kendini alamamak)*030-Gerunds_And_Infinitives.txt*0"));	
			tenseslist.add(tu.getInfinitiveGerund("It","is no use/good", phrase,"*Gerund (-man\u0131n faydas\u0131 yok)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("There","is no point (in)", phrase,"*Gerund (-man\u0131n anlam\u0131 yok)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("He","has difficulty (in)", phrase,"*Gerund (-makta zorluk \u00e7ekmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("She","has no trouble", phrase,"*Gerund (-makta s\u0131k\u0131nt\u0131 \u00e7ekmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("It","is worth", phrase,"*Gerund (-maya de\u011fmek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("It","is fun", phrase,"*Gerund (-mas\u0131 e\u011flenceli)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getInfinitiveGerund("It","is difficult", phrase,"*Gerund (-mas\u0131 zor)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getSomebodyFromDoingSth("We","prevented","the man","from", phrase,"*Gerund (-mas\u0131n\u0131 engellemek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getSomebodyFromDoingSth("The woman","stopped","the man","from", phrase,"*Gerund (-mas\u0131n\u0131 engellemek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getSomebodyFromDoingSth("They","kept","the man","from", phrase,"*Gerund (-mas\u0131n\u0131 engellemek)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getSomebodyFromDoingSth("They","barred","him","from", phrase,"*Gerund (-mas\u0131n\u0131 engellemek)*030-Gerunds_And_Infinitives.txt*0"));
			
	}
	
			// Six perfect gerund rows, each with a fixed subject.
			if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Perfect Gerunds")) {
			tenseslist.add(tu.getPerfectGerund("I","regret (not)", phrase,"*Gerund (-m\u0131\u015f oldu\u011fuma (-mad\u0131\u011f\u0131ma) pi\u015fman\u0131m)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getPerfectGerund("He","admits (to)", phrase,"*Gerund (-m\u0131\u015f oldu\u011funu kabul ediyor)*030-Gerunds_And_Infinitives.txt*0"));		
			tenseslist.add(tu.getPerfectGerund("She","denies", phrase,"*Gerund (-m\u0131\u015f oldu\u011funu inkar ediyor)*030-Gerunds_And_Infinitives.txt*0"));	
			tenseslist.add(tu.getPerfectGerund("I","remember", phrase,"*Gerund (-m\u0131\u015f oldu\u011fumu hat\u0131rl\u0131yorum)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getPerfectGerund("I","am sorry for", phrase,"*Gerund (-m\u0131\u015f oldu\u011fum i\u00e7in \u00f6z\u00fcr dilerim)*030-Gerunds_And_Infinitives.txt*0"));
			tenseslist.add(tu.getPerfectGerund("He","mentioned", phrase,"*Gerund (-m\u0131\u015f oldu\u011fundan bahsetti)*030-Gerunds_And_Infinitives.txt*0"));
	}
		
		// Present Participles adds sixteen rows. Their last argument ends in "*coming soon". If
		// the builder appends it, splitting gives three parts, such as [sentence, label, "coming
		// soon"], and the arrow shows even though no .txt name follows.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Present Participles")) {
			tenseslist.add(tu.getPresentParticipleInitialPos(phrase,"*Present Participle (-iken, d\u0131ktan sonra, -erek)*coming soon"));
			tenseslist.add(tu.getPresentParticipleEndPos(phrase,"*Present Participle (-erek, -ve sonu\u00e7 olarak)*coming soon"));
			tenseslist.add(tu.getPresentParticipleReduction(phrase,"*Present Participle (-en -an)*coming soon"));
			tenseslist.add(tu.getPresentParticipleSeeSbDoSth("They","saw","the man",phrase,"*Present Participle (adam\u0131 -iken g\u00f6rd\u00fcler)*coming soon"));
			tenseslist.add(tu.getPresentParticipleSeeSbDoSth("The man","was seen","to",phrase,"*Present Participle (adam -iken g\u00f6r\u00fcld\u00fc)*coming soon"));
			tenseslist.add(tu.getPresentParticipleSeeSbDoSth("They","heard","the man",phrase,"*Present Participle (adam\u0131 -iken duydular)*coming soon"));
			tenseslist.add(tu.getPresentParticipleSeeSbDoSth("The man","was heard","to",phrase,"*Present Participle (adam -iken duyuldu)*coming soon"));
			tenseslist.add(tu.getPresentParticipleCatchSbDoSth("I","caught","the man",phrase,"*Present Participle (adam\u0131 -iken yakalad\u0131m)*coming soon"));
			tenseslist.add(tu.getPresentParticipleCatchSbDoSth("The man","was caught","",phrase,"*Present Participle (adam -iken yakaland\u0131)*coming soon"));
			tenseslist.add(tu.getPresentParticipleCatchSbDoSth("We","left","the children",phrase,"*Present Participle (\u00e7ocuklar\u0131 -iken b\u0131rakt\u0131k)*coming soon"));
			tenseslist.add(tu.getPresentParticipleCatchSbDoSth("The children","were left","",phrase,"*Present Participle (\u00e7ocuklar -iken b\u0131rak\u0131ld\u0131)*coming soon"));
			tenseslist.add(tu.getPresentParticipleCatchSbDoSth("They","found","him",phrase,"*Present Participle (onu -iken buldular)*coming soon"));
			tenseslist.add(tu.getPresentParticipleCatchSbDoSth("He","was found","",phrase,"*Present Participle (o -iken bulundu)*coming soon"));
			tenseslist.add(tu.getPresentParticipleCatchSbDoSth("The people","are busy","",phrase,"*Present Participle (insan -makla me\u015fkul)*coming soon"));
			tenseslist.add(tu.getPresentParticipleCatchSbDoSth("She","spends a lot of time","",phrase,"*Present Participle (O -arak \u00e7ok zaman harc\u0131yor)*coming soon"));		
			tenseslist.add(tu.getPresentParticipleCatchSbDoSth("The girl","wasted a lot of time","",phrase,"*Present Participle (K\u0131z -arak \u00e7ok bo\u015fa zaman harc\u0131yor)*coming soon"));	
	}
	
		// One row only; getPerfectParticiple takes just the phrase and the title string.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Perfect Participles")) {
			tenseslist.add(tu.getPerfectParticiple(phrase,"*Perfect Participles (-d\u0131ktan sonra, -d\u0131\u011f\u0131 i\u00e7in)*coming soon"));
	}
		
		// Relative Clauses adds 27 rows. Object-position rows pass the relative word separately,
		// and an empty word gives the form with the pronoun left out.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Relative Clauses")) {
			tenseslist.add(tu.getRelativeSubjectPos("I know","the man who/that",phrase,"*Relative Clauses (-en -an)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The man","WHOM","you helped",phrase,"*Relative Clauses (yard\u0131m etti\u011fin adam)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The man","THAT","you helped",phrase,"*Relative Clauses (yard\u0131m etti\u011fin adam)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The man","","you helped yesterday",phrase,"*Relative Clauses (-d\u00fcn yard\u0131m etti\u011fin adam)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The woman","TO WHOM","you gave the money",phrase,"*Relative Clauses (kendisine para verdi\u011fin kad\u0131n)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The woman","WHOM","you gave the money TO",phrase,"*Relative Clauses (kendisine para verdi\u011fin kad\u0131n)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The woman","THAT","you gave the money TO",phrase,"*Relative Clauses (kendisine para verdi\u011fin kad\u0131n)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The woman","","you gave the money TO",phrase,"*Relative Clauses (kendisine para verdi\u011fin kad\u0131n)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The boy","FROM WHOM","you got the money",phrase,"*Relative Clauses (kendisinden para ald\u0131\u011f\u0131n kad\u0131n)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The boy","WHOM","you got the money FROM",phrase,"*Relative Clauses (kendisinden para ald\u0131\u011f\u0131n kad\u0131n)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The boy","THAT","you got the money FROM",phrase,"*Relative Clauses (kendisinden para ald\u0131\u011f\u0131n kad\u0131n)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The boy","","you got the money FROM",phrase,"*Relative Clauses (kendisinden para ald\u0131\u011f\u0131n kad\u0131n)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The man","WITH WHOM","you work",phrase,"*Relative Clauses (beraber \u00e7al\u0131\u015ft\u0131\u011f\u0131n adam)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The man","WHOM","you work WITH",phrase,"*Relative Clauses (beraber \u00e7al\u0131\u015ft\u0131\u011f\u0131n adam)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The man","THAT","you work WITH",phrase,"*Relative Clauses (beraber \u00e7al\u0131\u015ft\u0131\u011f\u0131n adam)*coming soon"));
			tenseslist.add(tu.getRelativeObjectPos("The man","","you work WITH",phrase,"*Relative Clauses (beraber \u00e7al\u0131\u015ft\u0131\u011f\u0131n adam)*coming soon"));
			tenseslist.add(tu.getRelativeSubjectPos("This is","(the place) WHERE they",phrase,"*Relative Clauses (-en -an)*coming soon"));
			tenseslist.add(tu.getRelativeSubjectPos("This is","the town WHERE they",phrase,"*Relative Clauses (-en -an)*coming soon"));
			tenseslist.add(tu.getRelativeSubjectPos("This is","the town IN WHICH they",phrase,"*Relative Clauses (-en -an)*coming soon"));
			tenseslist.add(tu.getRelativeSubjectPos("Sunday","is the day WHEN she",phrase,"*Relative Clauses (-en -an)*coming soon"));
			tenseslist.add(tu.getRelativeSubjectPos("Sunday","is the day ON WHICH she",phrase,"*Relative Clauses (-en -an)*coming soon"));
			tenseslist.add(tu.getRelativeSubjectPos("I don't know","the reason why she",phrase,"*Relative Clauses (-en -an)*coming soon"));
			tenseslist.add(tu.getRelativeCleft("It was","my brother","that",phrase,"*Relative Clauses (-en -an karde\u015fimdi)*coming soon"));
			tenseslist.add(tu.getRelativeFirstTo("Mr Green is","the first person",phrase,"*Relative Clauses (-en -an ilk ki\u015fi)*coming soon"));
			tenseslist.add(tu.getRelativeFirstTo("Mr Green is","the last person",phrase,"*Relative Clauses (-en -an son ki\u015fi)*coming soon"));
			tenseslist.add(tu.getRelativeFirstTo("Mr Green is","the only person",phrase,"*Relative Clauses (-en -an tek ki\u015fi)*coming soon"));
			tenseslist.add(tu.getPresentParticipleReduction(phrase,"*Reduction of Relative Clauses (-en -an)*coming soon"));
	}
				
		// Conditionals by type add fifteen rows: type 1, 2 and 3 with three modals each, plus the
		// should, were-to and had forms, each with an inverted version.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("If")) {
			tenseslist.add(tu.getType1(getsubject(),"will", phrase,"*Conditinal (e\u011fer... -cak)*coming soon"));
			tenseslist.add(tu.getType1(getsubject(),"may", phrase,"*Conditinal (e\u011fer... -cak)*coming soon"));
			tenseslist.add(tu.getType1(getsubject(),"can", phrase,"*Conditinal (e\u011fer... -cak)*coming soon"));
			tenseslist.add(tu.getConditionalShould(phrase,"*Conditional (e\u011fer -cek olursa...)*coming soon"));
			tenseslist.add(tu.getConditionalShouldInverted(phrase,"*Conditional ((devrik) e\u011fer -cek olursa...)*coming soon"));
			tenseslist.add(tu.getType2(getsubject(),"would", phrase,"*Conditinal (e\u011fer... -cakt\u0131, -\u0131rd\u0131)*coming soon"));
			tenseslist.add(tu.getType2(getsubject(),"could", phrase,"*Conditinal (e\u011fer... -ebilirdi)*coming soon"));
			tenseslist.add(tu.getType2(getsubject(),"might", phrase,"*Conditinal (e\u011fer... -ebilirdi)*coming soon"));
			tenseslist.add(tu.getConditionalWereto(phrase,"*Conditional (e\u011fer -cek olsa...)*coming soon"));
			tenseslist.add(tu.getConditionalWeretoInverted(phrase,"*Conditional ((devrik) e\u011fer -cek olsa...)*coming soon"));
			tenseslist.add(tu.getType3(getsubject(),"would have", phrase,"*Conditional (e\u011fer .. -m\u0131\u015f olacakt\u0131, -\u0131rd\u0131)*coming soon"));
			tenseslist.add(tu.getType3(getsubject(),"could have", phrase,"*Conditional (e\u011fer .. -ebilirdi)*coming soon"));
			tenseslist.add(tu.getType3(getsubject(),"might have", phrase,"*Conditional (e\u011fer .. -ebilirdi)*coming soon"));
			tenseslist.add(tu.getConditionalHad(phrase,"*Conditional (e\u011fer -m\u0131\u015f olsayd\u0131...)*coming soon"));
			tenseslist.add(tu.getConditionalHadInverted(phrase,"*Conditional ((devrik) e\u011fer -m\u0131\u015f alsayd\u0131...)*coming soon"));
	}
		
		// Five wish-clause rows; only the could-have row draws a random subject.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Wish Clauses")) {
			//coulds
			tenseslist.add(tu.getWishClausesCould("I",phrase,"*Wish Clauses (Ke\u015fke ... -se)*coming soon"));

			//present
			tenseslist.add(tu.getWishClausesPresent("She",phrase,"*Wish Clauses (Ke\u015fke ... -se)*coming soon"));

			//present continuous
			tenseslist.add(tu.getWishClausesContinuous("I",phrase,"*Wish Clauses (Ke\u015fke ... -se)*coming soon"));

			//past
			tenseslist.add(tu.getWishClausesPast("He",phrase,"*Wish Clauses (Ke\u015fke ... -ebilseydi)*coming soon"));

			tenseslist.add(tu.getWishClausesCouldHave(getsubject(),phrase,"*Wish Clauses (Ke\u015fke ... -ebilseydi)*coming soon"));
	}
		
		// These last arguments contain a single '*' and no further field, so the adapter splits
		// them into two parts and shows no detail arrow.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Unreal Tenses")) {
			//It is time
			tenseslist.add(tu.getItistime("It is time",getsubject(),phrase,"*Unreal Tenses (... zaman\u0131 geldi"));

			//It is high time
			tenseslist.add(tu.getItistime("It is high time",getsubject(),phrase,"*Unreal Tenses (... zaman\u0131 geldi ge\u00e7iyor)"));

			//It is about time
			tenseslist.add(tu.getItistime("It is about time",getsubject(),phrase,"*Unreal Tenses (... zaman\u0131 geldi say\u0131l\u0131r)"));

			tenseslist.add(tu.getItistime("I would rather","you",phrase,"*Unreal Tenses (... man\u0131 tercih edirim)"));
	}
		
		// The first row repeats the first If-block call, so under "All Patterns" it appears twice,
		// possibly with different random subjects; the rest join the clauses with unless,
		// providing, provided, as long as, on condition, even if and only if.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Conditionals")) {
			tenseslist.add(tu.getType1(getsubject(),"will", phrase,"*Conditinal (e\u011fer... -cak)*coming soon"));
			tenseslist.add(tu.getConditional(getsubject(),"can", phrase,"unless","*Conditinal (-mazsa, mad\u0131k\u00e7a... -cak)*coming soon"));
			tenseslist.add(tu.getConditional(getsubject(),"can", phrase,"providing (that) ","*Conditinal (-\u015fart\u0131yla)*coming soon"));
			tenseslist.add(tu.getConditional(getsubject(),"can", phrase,"provided (that)","*Conditinal (-\u015fart\u0131yla)*coming soon"));
			tenseslist.add(tu.getConditional(getsubject(),"can", phrase,"as/so long as","*Conditinal (-\u015fart\u0131yla)*coming soon"));
			tenseslist.add(tu.getConditional(getsubject(),"can", phrase,"on condititon (that)","*Conditinal (-\u015fart\u0131yla)*coming soon"));
			tenseslist.add(tu.getConditional(getsubject(),"will", phrase,"even if","*Conditinal (-sa bile)*coming soon"));
			tenseslist.add(tu.getConditional(getsubject(),"can", phrase,"only if","*Conditinal (-ancak ...ise..)*coming soon"));
	}
		
		// Transition rows put the connector text before the first '*'. Their titles end with
		// "[000]" and no further '*', so they get two parts and no arrow.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Transition")) {
			tenseslist.add(tu.getTransition(getsubject(), "can", phrase,". However, ...","*Transition (..., ama)     [000]"));
			tenseslist.add(tu.getTransition(getsubject(), "want to", phrase,". Yet ...","*Transition (..., ama yinede)     [000]"));
			tenseslist.add(tu.getTransition("We", "are going to", phrase,". Moreover, ...","*Transition (..., dahas\u0131)     [000]"));
			tenseslist.add(tu.getTransition(getsubject(), "can", phrase,". Even so, ...","*Transition (..., yinede)     [000]"));
			tenseslist.add(tu.getTransition(getsubject(), "can", phrase,". Nevertheless, ...","*Transition (..., ama)     [000]"));
			tenseslist.add(tu.getTransition("She", "wants to", phrase,". Nonetheless, ...","*Transition (..., ama)     [000]"));
			tenseslist.add(tu.getTransition("I", "don't want to", phrase,". Besides, ...","*Transition (..., zaten, \u00fcstelik)     [000]"));
			tenseslist.add(tu.getTransition(getsubject(), "could", phrase,". In addition, ...","*Transition (..., buna ek olarak)     [000]"));
			tenseslist.add(tu.getTransition(getsubject(), "could", phrase,". In addition to this, ...","*Transition (..., buna ek olarak)     [000]"));
			tenseslist.add(tu.getTransition("I", "want to", phrase,". On the other hand, ...","*Transition (..., di\u011fer yandan)     [000]"));
			tenseslist.add(tu.getTransition("We", "have to", phrase,". Therefore, ...","*Transition (..., bu y\u00fczden)     [000]"));
			tenseslist.add(tu.getTransition("I", "want to", phrase,". For this reason, ...","*Transition (..., bu y\u00fczden)     [000]"));
			tenseslist.add(tu.getTransition("I", "will have to", phrase,". As a result, ...","*Transition (..., sonu\u00e7 olarak)     [000]"));
			tenseslist.add(tu.getTransition("She", "wants to", phrase,". That is why ...","*Transition (..., i\u015fte bu y\u00fczden)     [000]"));
			tenseslist.add(tu.getTransition("We", "want to", phrase,". Also, ...","*Transition (..., ayn\u0131 zamanda)     [000]"));
			tenseslist.add(tu.getTransition("We", "want to", phrase,". As a consequence, ...","*Transition (..., sonu\u00e7 olarak)     [000]"));
			tenseslist.add(tu.getTransition("We", "want to", phrase,". Consequently, ...","*Transition (..., sonu\u00e7 olarak)     [000]"));
			tenseslist.add(tu.getTransition("We", "want to", phrase,". Still, ...","*Transition (..., yinede)     [000]"));
			tenseslist.add(tu.getTransition("You", "should", phrase,". After all, ...","*Transition (..., Ne de olsa, nihayetinde)     [000]"));
			
	}
		
		// Noun Clauses adds 35 rows. The three initial-position rows each draw a fresh predicate
		// from getrandomNounClausePredicate.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Noun Clauses")) {
			tenseslist.add(tu.getNounClauseInitialPos("That","he", phrase,tu.getrandomNounClausePredicate(),"*Noun clauses  (-d\u0131\u011f\u0131 -mas\u0131)*coming soon"));
			tenseslist.add(tu.getNounClauseInitialPos("The fact that","he", phrase,tu.getrandomNounClausePredicate(),"*Noun clauses  (-d\u0131\u011f\u0131 -mas\u0131)*coming soon"));
			tenseslist.add(tu.getNounClauseInitialPos("Whether","they", phrase,tu.getrandomNounClausePredicate(),"*Noun clauses  (-\u0131p -\u0131pmad\u0131klar\u0131)*coming soon"));
			
			tenseslist.add(tu.getNounClauseEndPos("I know (that)","he", phrase,"*Noun clauses  (-d\u0131\u011f\u0131n\u0131 biliyorum)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("We believe (that)","he", phrase,"*Noun clauses  (-d\u0131\u011f\u0131na inan\u0131yoruz)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("She thinks (that)","he", phrase,"*Noun clauses  (-d\u0131\u011f\u0131n\u0131 d\u00fc\u015f\u00fcn\u00fcyor)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("I don't suppose (that)","he", phrase,"*Noun clauses  (-d\u0131\u011f\u0131n\u0131 sanm\u0131yorum)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("I am glad (that)","she", phrase,"*Noun clauses  (-d\u0131\u011f\u0131na sevindim)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("We are sorry (that)","he", phrase,"*Noun clauses  (-d\u0131\u011f\u0131na \u00fcz\u00fcld\u00fck)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("I am sure (that)","she", phrase,"*Noun clauses  (-d\u0131\u011f\u0131ndan eminim)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("We are pleased (that)","they", phrase,"*Noun clauses  (-d\u0131klar\u0131na sevindik)*coming soon"));
			tenseslist.add(tu.getPresentModal("I","thought he would", phrase,"*Reported statement (-ca\u011f\u0131n\u0131 san\u0131yordum)*coming soon"));
			tenseslist.add(tu.getPresentModal("I","knew she would", phrase,"*Noun Clauses (-ca\u011f\u0131n\u0131 biliyordum)*coming soon"));
			tenseslist.add(tu.getPresentModal("We","were sure that he would", phrase,"*Noun Clauses (-ca\u011f\u0131ndan emindik)*coming soon"));
			tenseslist.add(tu.getPresentModal("She","told us that she was going to", phrase,"*Noun Clauses (bana ... ca\u011f\u0131n\u0131 s\u00f6yledi)*coming soon"));
			tenseslist.add(tu.getPresentModal("He","said (that) he would", phrase,"*Noun Clauses (-ca\u011f\u0131n\u0131 s\u00f6yledi)*coming soon"));
			tenseslist.add(tu.getPresentModal("She says (that) ","she is going to", phrase,"*Noun Clauses (-ca\u011f\u0131n\u0131 s\u00f6ylemek)*coming soon"));
			tenseslist.add(tu.getPresentModal("There is a possibilty that I","may be able to", phrase,"*Noun Clauses (-ebilme ihtimali var)*coming soon"));
			// getRandomPattern returns a sentence built from the phrase; it is lowered with
			// toMyLower so it reads as a clause after "It is obvious that".
			tenseslist.add(tu.getItThatClause("It is obvious that",tu.toMyLower(tu.getRandomPattern(phrase)),"*That clause (-d\u0131\u011f\u0131 belli*that clauses it is clear obvious"));
			tenseslist.add(tu.getItThatClause("It is clear that",tu.toMyLower(tu.getRandomPattern(phrase)),"*That clause (-d\u0131\u011f\u0131 a\u00e7\u0131kca belli*that clauses it is clear obvious"));	
			tenseslist.add(tu.getPresentModal("It is certain that ","he is going to",phrase,"*Certainty (-kesin olmak)*coming soon"));
			tenseslist.add(tu.getPresentModal("It is likely that ","he will",phrase,"*Future Possibility (-ebilme ihtimali var)*coming soon"));
			tenseslist.add(tu.getPresentModal("It seems to me (that)","she will",phrase,"*seem that (bana \u00f6yle geliyor ki ...)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("He boasted that","he", phrase,"*Noun clauses  (-d\u0131\u011f\u0131 konusunda \u00f6v\u00fcnd\u00fc)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("She claimed that","she", phrase,"*Noun clauses  (-d\u0131\u011f\u0131n\u0131 iddia etti)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("She complained that","they", phrase,"*Noun clauses  (-d\u0131klar\u0131 konusunda \u015fikeyet etti)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("He denied that","he", phrase,"*Noun clauses  (-d\u0131\u011f\u0131n\u0131 inkar etti)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("We explained that","they", phrase,"*Noun clauses  (-d\u0131\u011f\u0131n\u0131 a\u00e7\u0131klad\u0131)*coming soon"));
			tenseslist.add(tu.getNounClauseEndPos("She informed us that","they", phrase,"*Noun clauses  (bize -d\u0131\u011f\u0131n\u0131 haber verdi)*coming soon"));
			tenseslist.add(tu.getThefactthat("Despite the fact that","we", phrase,"*Noun clauses  (-mas\u0131 ger\u00e7e\u011fine ra\u011fmen)*coming soon"));
			tenseslist.add(tu.getThefactthat("In spite of the fact that","we", phrase,"*Noun clauses  (-mas\u0131 ger\u00e7e\u011fine ra\u011fmen)*coming soon"));
			tenseslist.add(tu.getThefactthat("Because of the fact that","I", phrase,"*Noun clauses  (-mas\u0131 ger\u00e7e\u011fi y\u00fcz\u00fcnden)*coming soon"));
			tenseslist.add(tu.getThefactthat("Owing to the fact that","they", phrase,"*Noun clauses  (-mas\u0131 ger\u00e7e\u011fi y\u00fcz\u00fcnden)*coming soon"));
			tenseslist.add(tu.getThefactthat("Due to the fact that","I", phrase,"*Noun clauses  (-mas\u0131 ger\u00e7e\u011fi y\u00fcz\u00fcnden)*coming soon"));
			tenseslist.add(tu.getThefactthat("On account of the fact that","I", phrase,"*Noun clauses  (-mas\u0131 ger\u00e7e\u011fi y\u00fcz\u00fcnden)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("He insisted that", "his son", phrase,"*Noun clauses  (-mas\u0131 konusunda israr etti)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("He demanded that", "his son", phrase,"*Noun clauses  (-mas\u0131n\u0131 talep etti)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("He suggested that", "his son", phrase,"*Noun clauses  (-mas\u0131n\u0131 \u00f6nerdi)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("He commanded that", "his son", phrase,"*Noun clauses  (-mas\u0131n\u0131 emretti)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("He asked that", "his son", phrase,"*Noun clauses  (-mas\u0131n\u0131 istedi)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("He requested that", "his son", phrase,"*Noun clauses  (-mas\u0131n\u0131 rica etti)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("He recommended that", "his son", phrase,"*Noun clauses  (-mas\u0131n\u0131 sal\u0131k verdi/\u00f6nerdi)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("It is important that", "his son", phrase,"*Noun clauses (-mas\u0131 \u00f6nemli)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("It is vital that", "his son", phrase,"*Noun clauses  (-mas\u0131 \u00e7ok \u00f6nemli)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("It is essential that", "his son", phrase,"*Noun clauses  (-mas\u0131 \u015fart/gerekli)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("It is necessary that", "his son", phrase,"*Noun clauses  (-mas\u0131 gerekir)*coming soon"));
			tenseslist.add(tu.getNounClauseSubjunctive("It is advisable that", "his son", phrase,"*Noun clauses  (-mas\u0131 tavsiye olunur)*coming soon"));
	}
		
		// Each row calls getRandomConjunctionPattern separately, so every conjunction gets its own
		// clause. "while" is used twice with different titles for its two meanings.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Conjunctions")) {
			tenseslist.add(tu.getAlthoughLike("Although",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjuntion  (-mas\u0131na ra\u011fmen)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("Even though",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-mas\u0131na ra\u011fmen)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("Though",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-mas\u0131na ra\u011fmen)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("Since",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-d\u0131\u011f\u0131 i\u00e7in)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("As",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-d\u0131\u011f\u0131 i\u00e7in)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("Because",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-d\u0131\u011f\u0131 i\u00e7in)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("Now (that)",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-d\u0131\u011f\u0131na g\u00f6re, madem ki, ..d\u0131\u011f\u0131 i\u00e7in)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("When",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-d\u0131\u011f\u0131m zaman ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("Whenever",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-her ne zaman ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("After",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-d\u0131ktan sonra ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("As soon as",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-\u0131r -\u0131rmaz ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("until/till",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-ceye kadar ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("as",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-iken ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("while",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-iken ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("Before",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-madan \u00f6nce ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("Once",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-d\u0131m\u0131, d\u0131\u011f\u0131 zaman ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("The moment",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-d\u0131\u011f\u0131 anda ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("The instant",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-d\u0131\u011f\u0131 anda ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("Immediately",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-d\u0131\u011f\u0131 anda ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("Directly",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-d\u0131\u011f\u0131 anda ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("while",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-mas\u0131na kar\u015f\u0131l\u0131k ....)*coming soon"));
			tenseslist.add(tu.getAlthoughLike("whereas",tu.toMyLower(tu.getRandomConjunctionPattern(phrase)),"*Conjunction  (-mas\u0131na kar\u015f\u0131l\u0131k ....)*coming soon"));
			// getConjunctionWithIng takes the phrase before the subject, the reverse of most
			// builders here.
			tenseslist.add(tu.getConjunctionWithIng("Despite",phrase,getsubject(),"*Conjunction  (-mas\u0131na ra\u011fmen ....)*coming soon"));
			tenseslist.add(tu.getConjunctionWithIng("In spite of",phrase,getsubject(),"*Conjunction  (-mas\u0131na ra\u011fmen ....)*coming soon"));
			tenseslist.add(tu.getConjunctionWithIng("As well as",phrase,getsubject(),"*Conjunction  (-man\u0131n yan\u0131 s\u0131ra ....)*coming soon"));
			tenseslist.add(tu.getConjunctionWithIng("In addition to",phrase,getsubject(),"*Conjunction  (-mas\u0131na ek olarak ....)*coming soon"));
			tenseslist.add(tu.getConjunctionWithIng("Besides",phrase,getsubject(),"*Conjunction  (-masna ek olarak....)*coming soon"));
			tenseslist.add(tu.getConjunctionWithIng("Apart from",phrase,getsubject(),"*Conjunction  (-mas\u0131 hari\u00e7 ....)*coming soon"));
			tenseslist.add(tu.getConjunctionWithIng("After",phrase,getsubject(),"*Conjunction  (-d\u0131ktan sonra ....)*coming soon"));
			tenseslist.add(tu.getConjunctionWithIng("Before",phrase,getsubject(),"*Conjunction  (-madan \u00f6nce ....)*coming soon"));
			tenseslist.add(tu.getConjunctionWithIng("Since",phrase,getsubject(),"*Conjunction  (-dan bu yana ....)*coming soon"));	
			tenseslist.add(tu.getConjunctionWithIng("Instead of",phrase,getsubject(),"*Conjunction  (-mak yerine ....)*coming soon"));
	}
		
		// Correlative conjunctions add 23 rows; getWhether is called with 1 through 5 to give five
		// separate rows.
		if (pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Correlative conjunctions")) {
			tenseslist.add(tu.getNotonly("He ", phrase,"*Correlative Conjunctions  (-makla kalmaz ... ayn\u0131 zamanda)*coming soon"));
			tenseslist.add(tu.getNotonlyInverted("Not only did he", phrase,"*Correlative Conjunctions  (-makla kalmaz ... ayn\u0131 zamanda)*coming soon"));
			tenseslist.add(tu.getNeithernor("He", phrase,"*Correlative Conjunctions  (Ne ... ne de)*coming soon"));
			tenseslist.add(tu.getNeithernorNounPair(phrase,"*Correlative Conjunctions  (Ne ... ne de)*coming soon"));
			tenseslist.add(tu.getEitheror("He", phrase,"*Correlative Conjunctions  (Ya ... ya da)*coming soon"));
			tenseslist.add(tu.getEitherorNounPair(phrase,"*Correlative Conjunctions  (Ya ... ya da)*coming soon"));
			tenseslist.add(tu.getWhether(phrase,1,"*Correlative Conjunctions  (-\u0131p -\u0131pmayaca\u011f\u0131na ... )*coming soon"));						
			tenseslist.add(tu.getWhether(phrase,2,"*Correlative Conjunctions  (-\u0131p -\u0131pmayaca\u011f\u0131na ... )*coming soon"));
			tenseslist.add(tu.getWhether(phrase,3,"*Correlative Conjunctions  (-\u0131p -\u0131pmayaca\u011f\u0131na ... )*coming soon"));
			tenseslist.add(tu.getWhether(phrase,4,"*Correlative Conjunctions  (-\u0131p -\u0131pmayaca\u011f\u0131na ... )*coming soon"));
			tenseslist.add(tu.getWhether(phrase,5,"*Correlative Conjunctions  (-\u0131p -\u0131pmayaca\u011f\u0131na ... )*coming soon"));
			tenseslist.add(tu.getWhetherOr(phrase,"*Correlative Conjunctions  (\u0130ster ... ister ... )*coming soon"));
			tenseslist.add(tu.getBothand(phrase,"*Correlative Conjunctions  (Hem ... hem de)*coming soon"));
			tenseslist.add(tu.getHardlyNormal("had hardly",phrase,"when","*Correlative Conjunctions  (Tam -m\u0131\u015ft\u0131 ki.., -\u0131r -\u0131rmaz)*coming soon"));
			tenseslist.add(tu.getHardlyInverted("Hardly had",phrase,"when","*Correlative Conjunctions  (Tam -m\u0131\u015ft\u0131 ki.., -\u0131r -\u0131rmaz)*coming soon"));
			tenseslist.add(tu.getHardlyNormal("had scarcely",phrase,"when","*Correlative Conjunctions  (Tam -m\u0131\u015ft\u0131 ki.., -\u0131r -\u0131rmaz)*coming soon"));
			tenseslist.add(tu.getHardlyInverted("Scarcely had",phrase,"when","*Correlative Conjunctions  (Tam -m\u0131\u015ft\u0131 ki.., -\u0131r -\u0131rmaz)*coming soon"));
			tenseslist.add(tu.getHardlyNormal("had barely",phrase,"when","*Correlative Conjunctions  (Tam -m\u0131\u015ft\u0131 ki.., -\u0131r -\u0131rmaz)*coming soon"));
			tenseslist.add(tu.getHardlyInverted("Barely had",phrase,"when","*Correlative Conjunctions  (Tam -m\u0131\u015ft\u0131 ki.., -\u0131r -\u0131rmaz)*coming soon"));
			tenseslist.add(tu.getHardlyNormal("had no sooner",phrase,"than","*Correlative Conjunctions  (Tam -m\u0131\u015ft\u0131 ki.., -\u0131r -\u0131rmaz)*coming soon"));
			tenseslist.add(tu.getHardlyInverted("No sooner had",phrase,"than","*Correlative Conjunctions  (Tam -m\u0131\u015ft\u0131 ki.., -\u0131r -\u0131rmaz)*coming soon"));
			tenseslist.add(tu.getIfThen(phrase,"*Conditinal (e\u011fer... -cak)*coming soon"));
			tenseslist.add(tu.getWhatwith(phrase,"*Correlative Conjunctions  (-den dolay\u0131 ... ve -den dolay\u0131 ... )*coming soon"));
	}
		
		// Passive rows also need more than one space-separated word. "go" splits to one part and
		// is skipped, while "open the door" splits to three and passes. A trailing space does not
		// count, because split drops trailing empty strings.
		if ((pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Passive"))&&phrase.split("\\ ").length>1) {
			// The helper is derived from the phrase (getAmIsAre, getWasWere, getHaveHas) rather
			// than from a subject, then joined with fixed text such as " being" or " been".
			tenseslist.add(tu.getPassive(tu.getAmIsAre(phrase),phrase, "*Passive of Present Simple  (-\u0131l\u0131r)*coming soon"));
			tenseslist.add(tu.getPassive(tu.getAmIsAre(phrase)+" being",phrase, "*Passive of Present Continuous (-\u0131l\u0131yor)*coming soon"));
			tenseslist.add(tu.getPassive(tu.getWasWere(phrase)+" being",phrase, "*Passive of Past Continuous  (-\u0131l\u0131yordu)*coming soon"));
			tenseslist.add(tu.getPassive(tu.getWasWere(phrase),phrase, "*Passive of Past Simple  (-\u0131ld\u0131, -\u0131l\u0131rd\u0131)*coming soon"));
			tenseslist.add(tu.getPassive(tu.getHaveHas(phrase)+" been",phrase, "*Passive of Present Perfect  (-\u0131lmakta -\u0131ld\u0131)*coming soon"));
			tenseslist.add(tu.getPassive("had been",phrase, "*Passive of Past Perfect  (-\u0131lm\u0131\u015ft\u0131)*coming soon"));
			tenseslist.add(tu.getPassive("will be",phrase, "*Passive  (-\u0131lacak)*coming soon"));
			tenseslist.add(tu.getPassive(tu.getAmIsAre(phrase)+" going to be",phrase, "*Passive of Be going to  (-\u0131lacak)*coming soon"));
			tenseslist.add(tu.getPassive("can be",phrase, "*Passive of Can  (yetenek  -\u0131labilir )*coming soon"));
			tenseslist.add(tu.getPassive("may be",phrase, "*Passive of May (ihtimal (belki)  -\u0131labilir)*coming soon"));
			tenseslist.add(tu.getPassive("could be",phrase, "*Passive of Could  (ihtimal (belki) -\u0131labilir)*coming soon"));
			tenseslist.add(tu.getPassive("might be",phrase, "*Passive of Might (ihtimal (belki) -\u0131labilir)*coming soon"));
			tenseslist.add(tu.getPassive("should be",phrase, "*Passive of Should (-\u0131lmas\u0131 gerekir)*coming soon"));
			tenseslist.add(tu.getPassive("must be",phrase, "*Passive of Must  (-\u0131lmal\u0131)*coming soon"));
			tenseslist.add(tu.getPassive(tu.getHaveHas(phrase)+" to be",phrase, "*Passive  (-\u0131lmak zorunda)*coming soon"));
			tenseslist.add(tu.getPassive("used to be",phrase, ", but not any more*Passive  (-\u0131l\u0131rd\u0131)*coming soon"));
			tenseslist.add(tu.getPassive("must have been",phrase, "*Passive  (-\u0131lm\u0131\u015f olmal\u0131)*coming soon"));
			tenseslist.add(tu.getPassive("should have been",phrase, "*Passive  (-\u0131lmas\u0131 gerekirdi)*coming soon"));
			tenseslist.add(tu.getPassive("may have been",phrase, "*Passive  (-m\u0131\u015f olabilir)*coming soon"));
			tenseslist.add(tu.getPassive("may not have been",phrase, "*Passive  (-\u0131lmam\u0131\u015f olabilir)*coming soon"));
			tenseslist.add(tu.getPassive("might have been",phrase, "*Passive  (-\u0131labilirdi)*coming soon"));
			tenseslist.add(tu.getPassive("could have been",phrase, "*Passive  (-\u0131labilirdi)*coming soon"));
			tenseslist.add(tu.getPassive("can't have been",phrase, "*Passive  (-\u0131lm\u0131\u015f olamaz)*coming soon"));
			tenseslist.add(tu.getPassive("couldn't have been",phrase, "*Passive  (-\u0131lm\u0131\u015f olamaz)*coming soon"));
			tenseslist.add(tu.getPassive("needn't have been",phrase, "*Passive  (-\u0131lmas\u0131na gerek yoktu)*coming soon"));
			// The plain present or past sentence, with a random subject, is lowered with toMyLower
			// so it can follow "It is said that"; present and past alternate down the list.
			tenseslist.add(tu.getItThatClause("It is said that",tu.toMyLower(tu.getPresentSimplePlain(getsubject(),phrase,1,"")),"*Passive (-d\u0131\u011f\u0131 s\u00f6ylenmektedir*passive it is said that"));
			tenseslist.add(tu.getItThatClause("It is known that",tu.toMyLower(tu.getPastSimplePlain(getsubject(),phrase,1,"")),"*Passive (-d\u0131\u011f\u0131 bilinmektedir*passive it is said that"));
			tenseslist.add(tu.getItThatClause("It is thought that",tu.toMyLower(tu.getPresentSimplePlain(getsubject(),phrase,1,"")),"*Passive (-d\u0131\u011f\u0131 d\u00fc\u015f\u00fcn\u00fclmektedir*passive it is said that"));
			tenseslist.add(tu.getItThatClause("It is reported that",tu.toMyLower(tu.getPastSimplePlain(getsubject(),phrase,1,"")),"*Passive (-d\u0131\u011f\u0131 rapor edilmektedir*passive it is said that"));
			tenseslist.add(tu.getItThatClause("It is estimated that",tu.toMyLower(tu.getPresentSimplePlain(getsubject(),phrase,1,"")),"*Passive (-d\u0131\u011f\u0131 tahmin edilmektedir*passive it is said that"));
			tenseslist.add(tu.getItThatClause("It is claimed that",tu.toMyLower(tu.getPastSimplePlain(getsubject(),phrase,1,"")),"*Passive (-d\u0131\u011f\u0131 s\u00f6ylenmektedir*passive it is said that"));
			tenseslist.add(tu.getItThatClause("It can be understood that",tu.toMyLower(tu.getRandomPattern(phrase)),"*Passive (-d\u0131\u011f\u0131 anla\u015f\u0131labilir*passive it is said that"));
	}
		// Same two-word condition as the passive block.
		if ((pattern.equalsIgnoreCase("All Patterns")||pattern.equalsIgnoreCase("Causative"))&&phrase.split("\\ ").length>1){
		// The first argument holds the subject plus any helper; here a random present simple time
		// expression is joined after "He ", so it comes before "gets/has".
		tenseslist.add(tu.getCausativeGetSthDone("He "+tu.getrandomPresentSimpleTimeExpression(),"gets/has", phrase,"","*Causative  (-t\u0131r\u0131r\u0131m)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("He is","getting/having", phrase,tu.getrandomPresentContinuousTimeExpression(),"*Causative  (-t\u0131r\u0131yorum)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("I","got/had", phrase,tu.getrandomPastSimpleTimeExpression(),"*Causative  (-t\u0131rd\u0131m)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("She has just","had/got", phrase,"","*Causative  (-t\u0131rd\u0131m)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("I had","had/got", phrase,tu.getrandomPastPerfectTimeExpression(),"*Causative  (-t\u0131rd\u0131m)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("They were","having/getting", phrase,tu.getrandomPastContinuousTimeExpression(),"*Causative  (-t\u0131r\u0131yorlard\u0131)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("We will","get/have", phrase,tu.getrandomFuturewillTimeExpression(),"*Causative  (-t\u0131raca\u011f\u0131z)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("He is going to","get/have", phrase,tu.getrandomFuturewillTimeExpression(),"*Causative  (-t\u0131racak)*coming soon"));		
		tenseslist.add(tu.getCausativeGetSthDone("Meral might","get/have", phrase,"","*Causative  (-t\u0131rabilir)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("Mehmet may","get/have", phrase,"","*Causative  (-t\u0131rabilir)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("She could","get/have", phrase,"","*Causative  (-t\u0131rabilir)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("She must","get/have", phrase,"","*Causative  (-t\u0131rmal\u0131)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("He has to","get/have", phrase,"","*Causative  (-t\u0131rmak zorunda)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("I should","get/have", phrase,"","*Causative  (-t\u0131rmam gerekir)*coming soon"));
		tenseslist.add(tu.getCausativeGetSthDone("He used to","get/have", phrase,", but not any more","*Causative  (-t\u0131r\u0131rd\u0131)*coming soon"));
		// getCausativeGetSbDoSth takes the doer, the verb, the object, a link word ("to", "(to)"
		// or "") and a time expression.
		tenseslist.add(tu.getCausativeGetSbDoSth("He","got","somebody","to", phrase,tu.getrandomPastSimpleTimeExpression(),"*Causative  (birisine -t\u0131rd\u0131)*coming soon"));
		tenseslist.add(tu.getCausativeGetSbDoSth("He is going to","have","the man","", phrase,tu.getrandomFuturewillTimeExpression(),"*Causative  (adama -t\u0131racak)*coming soon"));
		tenseslist.add(tu.getCausativeGetSbDoSth("She","made","the girl","", phrase,tu.getrandomPastSimpleTimeExpression(),"*Causative  (hizmet\u00e7iye (zorla) -t\u0131rd\u0131)*coming soon"));
		tenseslist.add(tu.getCausativeGetSbDoSth("The girl","was made","to","", phrase,tu.getrandomPastSimpleTimeExpression(),"*Causative  (hizmet\u00e7iye (zorla) -t\u0131rd\u0131)*coming soon"));		
		tenseslist.add(tu.getCausativeGetSbDoSth("He","lets","his children","", phrase,"","*Causative  (\u00e7ocuklar\u0131n\u0131n -mas\u0131na izin verir)*coming soon"));
		tenseslist.add(tu.getCausativeGetSbDoSth("He doesn't","allow","her","to", phrase,"","*Causative  (onun -mas\u0131na izin vermez)*coming soon"));
		tenseslist.add(tu.getCausativeGetSbDoSth("He is going to","help","his wife","(to)", phrase,tu.getrandomFuturewillTimeExpression(),"*Causative  (e\u015finin -mas\u0131na yard\u0131mc\u0131 olacak)*coming soon"));
	
	}

		// Reached whenever the verb passes both checks, even if no block matched the pattern name;
		// the count toast then shows 0.
		ShowTenses(tenseslist);	
		
		}
    /**
     * Shows a row list: the full tenseslist after generation or a font change, or a filtered copy
     * after a search. The parameter shadows the field, so this method never changes what the field
     * holds.
     */
    private void ShowTenses(ArrayList<String> tenseslist)
	{
		// fontsize is copied into the new adapter here, so later changes need another call to this
		// method.
		adapter = new TensesAdapter(this, R.layout.rowtenses,
				tenseslist,fontsize);
		// The three colours fade from fully transparent at both ends to opaque pink in the middle.
		GradientDrawable mGradientDrawable = new GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT, new int[] {
						0, 0xFFff99ff, 0 });
		listview.setDivider(mGradientDrawable);
		// ListView.setDivider resets the divider height from the drawable, so the height must be
		// set after it.
		listview.setDividerHeight(6);

		listview.setAdapter(adapter);
		// After a search the keyboard used to type the keyword is closed.
		hidekeyboard();
		// Reports the size of the list just shown; after a search that is the number of matches,
		// for example "Toplam : 3".
		Toast.makeText(SentenceGenerator.this, "Toplam : " +
				tenseslist.size(),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Pronoun mode: puts the pronoun as the first row, then the conjugation rows returned by
	 * getCanjugationForPronoun for the first word of sentencesource. Unlike generate, it shows no
	 * count toast and does not hide the keyboard.
	 */
	private void generateforpronouns(String pronoun, String sentencesource) {

		// Reset before validation, as in generate, so a rejected verb leaves an empty list behind.
		tenseslist = new ArrayList<String>();

		String command=tu.getFirstWord(sentencesource);

        // Same first-word check as generate; on failure the list view keeps its previous adapter.
        if (!tu.checkVerb(command)) {

            Toast.makeText(this, "En başa fiilin -ED, -ING, -S gibi eksiz halini girin", Toast.LENGTH_LONG).show();
            return;
        }

        boolean isingok = tu.isIngOk(command);

		// The pronoun row sits at position 0, which PronounsAdapter highlights; with length 1 to 4
		// it also gets the header colour.
		tenseslist.add(pronoun);

		// If isIngOk fails, only the pronoun row is shown, along with a short toast.
		if (isingok) {
			// Appends every row of the returned collection; a null result would throw here.
			tenseslist.addAll(tu.getCanjugationForPronoun(pronoun,sentencesource));
		}
		else
			Toast.makeText(this, "Bu fiili bu kalıba göre çekemem", Toast.LENGTH_SHORT).show();

		// Built directly rather than through ShowTenses, so the font size does not apply in this
		// mode.
		padapter = new PronounsAdapter(this, R.layout.rowpronouns,
				tenseslist);
		GradientDrawable mGradientDrawable = new GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT, new int[] {
						0, 0xFF999999, 0 });
		listview.setDivider(mGradientDrawable);
		// Divider height is set after setDivider for the same reason as in ShowTenses; this mode
		// uses a grey, 8-pixel divider.
		listview.setDividerHeight(8);
		listview.setAdapter(padapter);

	}
	
	@Override
	public void onResume() {
		super.onResume();
		super.onRestart();
		// The same focus request as in onCreate, repeated each time the screen comes back to the
		// foreground.
		RelativeLayout relay = (RelativeLayout) findViewById(R.id.requestfocuslayout);
	     relay.requestFocus();
	}

	@Override
	public void onPause() {
		super.onPause();
		
	}
	/**
	 * Lists the names in the "topics" asset folder in the order AssetManager.list gives them. An
	 * empty folder gives an empty list. An IOException is printed and null is returned, so a
	 * caller must check for null.
	 */
	public ArrayList<String> AssettenDosyaAdlariniGetir() {
		try {
			AssetManager mamager = getAssets();

			String[] dosyaAdlari=mamager.list("topics");

			ArrayList<String> dosyaadlari = new ArrayList<String>();
			for (int i = 0; i < dosyaAdlari.length; i++) {
				// The entries are already Strings; toString returns each one unchanged.
				dosyaadlari.add(dosyaAdlari[i].toString());
			}
			return dosyaadlari;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Shows s in the popupsettings layout as a non-dimming dialog near the left edge. The context
	 * argument is used only to get the inflater, while the builder always uses this activity.
	 */
	public void ShowMyMessage(Context context, String s) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater factory = LayoutInflater.from(context);
		final View v = factory.inflate(R.layout.popupsettings, null);
		((TextView) v.findViewById(R.id.promptmessage)).setText(s);
		builder.setView(v);
		// The listener is empty; the dialog still closes on OK, because AlertDialog dismisses
		// itself after a button click.
		builder.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		AlertDialog alertdialog = builder.create();
		WindowManager.LayoutParams layoutparams = alertdialog.getWindow()
				.getAttributes();
		// Without this flag the screen behind the dialog would be dimmed.
		alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		layoutparams = alertdialog.getWindow().getAttributes();
		// Places the dialog 100 pixels from the left and 20 pixels below the vertical middle: for
		// a reported height of 1920, y = 960 + 20 = 980.
		layoutparams.gravity = Gravity.TOP | Gravity.LEFT;
		layoutparams.x = 100;
		layoutparams.y = ((utils.getScreenHeight(this) / 2) + 20);

		alertdialog.show();

	}

	/**
	 * Removes every "<<" from s, for example "$$Can > Could<<" becomes "$$Can > Could". The
	 * contains test only skips the replace when nothing matches, and a null s throws.
	 */
	private String cleanup(String s)
	{
		if (s.contains("<<")) {
			s=s.replace("<<", "");
		}
		return s;
	}

   /**
    * Handles the four controls registered in onCreate, chosen by view id; only the pattern-mode
    * controls can reach it, since pronoun mode hides them.
    */
   public void onClick(View v) {
	   if (v.getId() == R.id.txtIncfont)
	   {
		   // Grows the text by 2 and rebuilds the adapter from the full tenseslist, so any active
		   // search filter is dropped.
		   fontsize=fontsize+2;
		   ShowTenses(tenseslist);
	   }
	   else if (v.getId() == R.id.txtDecfont)
	   {
		   // Shrinks the text by 2 with no lower limit: starting at 20, ten presses reach 0.
		   fontsize=fontsize-2;
		   ShowTenses(tenseslist);
	   }
	   else if (v.getId() == R.id.ocWord)
	   {
		   // Tapping the search field clears it, so each tap starts a new keyword.
		   ocword.setText("");
	   }
	   else if (v.getId() == R.id.ivSearch)
	   {
		   // Search: keeps the rows whose lower-cased text contains the lower-cased keyword. The
		   // match runs over the whole row, including the title and reference parts after '*', so
		   // "modal" finds rows whose title mentions Modals.
		   ArrayList<String> tenses=new ArrayList<String>();
		   // An empty field opens a help dialog with sample keywords instead of searching.
		   if (ocword.length()<1)
		   {
			   ShowMyMessage(this, "Buraya yapılarla ilgili anahtar kelime girip ilgili bütün yapıları görebilirsiniz. Örn: gerund, erund, infi, present, passive, passi, modal, perfect, perfect moda, tense, clause vs.");
			   return;
		   }
		   // With no rows to search, a second help dialog asks the user to generate first.
		   if (tenseslist.size()==0) {
			   ShowMyMessage(this, "Önce fiilimizi All Patterns'a göre çektirip aradığınız anahtar kelimeyi girerek tekrar deneyin.");
			   return;
		   }
		   for (int i=0; i<tenseslist.size();i++)
		   {
			   if (tenseslist.get(i).toLowerCase().contains(ocword.getText().toString().toLowerCase()))
				   tenses.add(tenseslist.get(i));
		   }
		   // The filtered list is shown through the usual path, while tenseslist keeps every row
		   // for the next search or font change.
		   ShowTenses(tenses);
	   }
   }

    /**
     * Picks one of seven subjects with a new Random each call. "You" appears twice, so it comes up
     * with probability 2/7 and each other subject with 1/7.
     */
    private String getsubject()
	{
		String[] subjects={"I","You","He","She","We","You","They"};
		return subjects[new Random().nextInt(subjects.length)];
	}

	/**
	 * Uses the window token of ocword, which lives in this activity's window, to ask the input
	 * method manager to hide the soft keyboard.
	 */
	private void hidekeyboard()
	{
		InputMethodManager mgr = (InputMethodManager)
				getSystemService(Activity.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(ocword.getWindowToken(), 0);
	}

    /**
     * Lists patterns in a dialog and runs the chosen one. If the first item is "All Patterns", the
     * list is taken to be pattern names, and the choice goes to generate with the field word as
     * phrase. Otherwise the choice is treated as a pronoun, and the cast requires String items or
     * it throws a ClassCastException.
     */
    private void ShowDialog(final CharSequence[] patterns) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Pattern");
		builder.setItems(patterns, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
				if (patterns[0].toString().equalsIgnoreCase("All Patterns")) {

					generate(patterns[item].toString(), word);
				}
				else
				{
					GenerateForPronoun((String)patterns[item]);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

    /**
     * Uses whatever is currently in the search field as the source sentence for the chosen
     * pronoun.
     */
    private void GenerateForPronoun(String pronoun) {

        generateforpronouns(pronoun, ocword.getText().toString());
    }

	/**
	 * Row adapter for pronoun mode: colours rows by position and length, and shows only the part
	 * before the first '*', passed through ConvertToColorfulHTML.
	 */
	class PronounsAdapter extends ArrayAdapter<String> {
		/**
		 * Shadows the activity field; the constructor points it at the same list given to super.
		 */
		ArrayList<String> tenseslist = new ArrayList<String>();

        PronounsAdapter(Context context, int textViewResourceId,
						ArrayList<String> tenseslist) {
			super(context, textViewResourceId, tenseslist);
			this.tenseslist = tenseslist;
        }
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			LayoutInflater inflater = getLayoutInflater();
			// A new row is inflated for every position, so no state carries over from an earlier
			// row.
			v = inflater.inflate(R.layout.rowpronouns, parent, false);
			TextView tenses = (TextView) v.findViewById(R.id.txtShowpronoun);
			String s = tenseslist.get(position).toString();

            // Position 0 holds the pronoun added first by generateforpronouns, so its text view
            // gets a light green background.
            if (position==0) {//I elemanı
                tenses.setBackgroundColor(Color.argb(255, 180, 255, 180));
                tenses.setTextColor(Color.WHITE);
            }
			// Strings of 1 to 4 characters are headers with a pale yellow row; "They" has four
			// characters and qualifies. Empty strings and longer ones get a white row.
			if (s.length()>0 && s.length()<5) {//başlık
                v.setBackgroundColor(Color.argb(255, 255, 255, 180));
                tenses.setTextColor(Color.RED);
            }
            else {
                v.setBackgroundColor(Color.WHITE);
                tenses.setTextColor(Color.RED);
            }
			tenses.setText(s);

			// With a '*', only the part before the first one is shown, for example "a*b" shows
			// "a". The text set just above is replaced either way by the HTML version.
			if (s.contains("*")) {
				String[] tenseparts = s.split("\\*");

					String tensesstr = tu.ConvertToColorfulHTML(tenseparts[0].toString());

					tenses.setText(Html.fromHtml(tensesstr));
			}
            else {

                String tensesstr = tu.ConvertToColorfulHTML(s);

                tenses.setText(Html.fromHtml(tensesstr));
            }
			return v;
		}
	}

	/**
	 * Row adapter for pattern mode: the sentence part goes through ConvertToColorfulHTML into one
	 * text view, the title into another, and rows with a third part get the detail arrow.
	 */
	class TensesAdapter extends ArrayAdapter<String> {
		ArrayList<String> tenseslist = new ArrayList<String>();
		/**
		 * Font size fixed at construction; ShowTenses builds a new adapter to change it.
		 */
		int fontsize=0;

		TensesAdapter(Context context, int textViewResourceId,
					  ArrayList<String> tenseslist,int fontsize) {
			super(context, textViewResourceId, tenseslist);
			this.tenseslist = tenseslist;
			this.fontsize = fontsize;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Recycled views are reused, so every property below (background, icon, sizes, both
			// texts) is set on every call; otherwise values from an earlier row would remain.
			if (v == null) {
				LayoutInflater inflater = getLayoutInflater();
				v = inflater.inflate(R.layout.rowtenses, parent, false);
			}
			v.setBackgroundColor(Color.argb(255, 245, 255, 255));
			TextView tenses = (TextView) v.findViewById(R.id.txtShowtenses);

			TextView title = (TextView) v.findViewById(R.id.txtShowtitle);

			ImageView imageView = (ImageView) v.findViewById(R.id.ivArrow);

			String s = tenseslist.get(position).toString();
			// Trailing empty parts are dropped by split, so "x*title*" gives two parts, not three.
			String[] tenseparts = s.split("\\*");
			// More than two parts shows the detail icon. Otherwise the image is cleared, which
			// matters when a recycled row last showed the icon.
			if (tenseparts .length >2)
			   imageView.setImageResource(R.drawable.detail);
			else
			   imageView.setImageDrawable(null);

			tenses.setTextSize(fontsize);
			// Integer division runs first: 20 gives 20/6 = 3, then 15; 22 also gives 15; 24 gives
			// 20.
			title.setTextSize((fontsize / 6) *5);

			// A row containing '*' must have a non-empty part after it: "x*" splits to ["x"], and
			// reading index 1 would throw.
			if (s.contains("*")) {

				String tensesstr = tu.ConvertToColorfulHTML(tenseparts[0].toString());

				tenses.setText(Html.fromHtml(tensesstr));
				title.setText(tenseparts[1].toString());
			}
			else
			{

				// A row without '*' is shown whole, and the title is cleared so a recycled row
				// does not keep an old one.
				String tensesstr = tu.ConvertToColorfulHTML(s);

				tenses.setText(Html.fromHtml(tensesstr));
				title.setText("");
			}
			return v;
		}
	}
	/**
	 * Returning true lets the options menu be displayed, but no items are added to it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}



}
