/*
 * Builds word-matching quizzes from one text blob of records separated by '&', each written as
 * word{definition{optional example. Load stores the data file name in a static field, then runs
 * the private constructor, which checks the records and fills the static questions list with up to
 * 25 Matchwordsquestion objects. Each of those holds six randomly chosen words, filled in through
 * assignWords and getPriorityDefinition. Because questions, con and CurrentDatafileName are
 * static, every instance reads and writes the same quiz. The Context-taking constructor must run
 * first so that toasts and asset reads have a context.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class MatchwordsTest {
    /**
     * Regex for a literal '&', the separator between records.
     */
    private static final String questionSeparator = "\\&";
    /**
     * Shared by every instance; the constructor clears it before building, so each Load replaces
     * the previous quiz for all holders.
     */
    static ArrayList<Matchwordsquestion> questions = new ArrayList<Matchwordsquestion>();
    /**
     * Set only by the Context constructor; the Toast calls and getTextFileFromAsset depend on it.
     */
    static Context con;
    String data;
    /**
     * Read by getPriorityDefinition while the quiz is built, so it must be non-null before
     * construction; Load sets it first.
     */
    public static String CurrentDatafileName;
	String currentfilename ="";  

    /**
     * Empties the shared list, which every instance sees.
     */
    public void Clear(){
    	questions.clear();
    }
    /**
     * Splits on the first '*' into headword and meaning: with maping "addturkish" (any case)
     * "dog*x" becomes "dog > x", otherwise just "dog". A word without '*' comes back unchanged.
     */
    public String handleTurkishMeaning(String word, String maping) {
		String newword;
		if (word.contains("*")) {
			String str = "*";
			String[] words = word.split("\\" + str); // split with the asterisk character
			String headword = words[0].toString();
			String turkishmeaning = words[1].toString();
			if (maping.equalsIgnoreCase("addturkish")) {
				newword = headword + " > " + turkishmeaning;
			} else {
				newword = headword;
			}
		} else {
			newword = word;
		}
		return newword;
	}

    /**
     * Draws by rejection, so the result holds numberofquestions distinct values in 0..maxrange-1.
     * numberofquestions must not exceed maxrange, or the loop never finishes.
     */
    private ArrayList<Integer> getRandomNumbers(int maxrange, int numberofquestions) {
		ArrayList<Integer> randomnumbers = new ArrayList<Integer>();
		randomnumbers.clear();
		int i = 0;
		while (i < numberofquestions) {
			Random random = new Random();
			int num = random.nextInt(maxrange);
			if (randomnumbers.contains(num)) {
				// continue skips the i++, so a repeated value does not count toward the total.
				continue;
			}else{
				i++;
				randomnumbers.add(num);
			}	
		}
		return randomnumbers;
	}
    private MatchwordsTest(String data) {
        // Cleared before any check, so each early return below leaves the shared list empty after
        // showing its toast.
        questions.clear();
        String[] file_questions_array = data.split(questionSeparator);
		int numberofquestions = 0;
        // Counts the split records, so data with 9 or fewer records produces no quiz.
        if (file_questions_array.length < 10) {
            Toast.makeText(con, "I need at least 5 records to make a quiz. Use the Editor to write more words or phrases and their definitions.", Toast.LENGTH_LONG).show();
            return;
        }
        // the first record must contain a word and its definition
        if (false == file_questions_array[0].toString().contains("{")) {
            Toast.makeText(con, "Sorry, I can only make a quiz for work that contains WORDS and DEFINITIONS", Toast.LENGTH_LONG).show();
            return;
        }
        // Refuses when both of the first two records are recognised by utils.isMessageAQuiz.
        if (utils.isMessageAQuiz(file_questions_array[0]) == true && utils.isMessageAQuiz(file_questions_array[1]) == true) {
            Toast.makeText(con, ":(, This is already a quiz. I am not allowed to make a quiz out of a quiz. Sorry.", Toast.LENGTH_LONG).show();
            return;
        }
        // if list is less than 25 then make as many questions as fits the length otherwise make 25 questions
		if (file_questions_array.length < 25) {
			// set number of random questions
			numberofquestions = file_questions_array.length;
		} else {
			numberofquestions = 25;
		}
		Matchwordsquestion question = new Matchwordsquestion();
		ArrayList<String> meanings = new ArrayList<String>();
		ArrayList<Integer> randomnumbers = new ArrayList<Integer>();
		randomnumbers = utils.getRandomNumbers(file_questions_array.length,
				numberofquestions);
		// Each question draws its own six records independently, so a word can appear in more than
		// one question.
		for (int i = 0; i < numberofquestions; i++) {
			// each question gets six random words with their definitions
			question = assignWords(file_questions_array);
			questions.add(question);
		}
    }	  
    
    /**
     * Picks from 0..maxvalue-1 and recurses until the value differs from exclude. maxvalue must be
     * positive, and with maxvalue 1 and exclude 0 the recursion never ends.
     */
    private static Integer getRandomNumber(int maxvalue, int exclude) {
    	Integer randomint = 0;
        Random rand = new Random();
   	    randomint = rand.nextInt(maxvalue - 0) + 0;
	    // make sure the randomint is different than exclude, which is a value provided
        if(randomint != exclude){
        	return randomint;
        }else{
        	return  getRandomNumber(maxvalue, exclude); // try again
        }
   }
    
    /**
     * Fills slots 1 to 6 of one question from six record indices returned by
     * utils.getRandomNumbers; slots 7 to 10 keep their empty defaults. The six blocks below differ
     * only in slot number and index.
     */
    private Matchwordsquestion assignWords(String[] file_questions_array){
    	Matchwordsquestion msquestion = new Matchwordsquestion();
    	ArrayList<Integer> randomnumbers = new ArrayList<Integer>();
    	randomnumbers.clear();
    	randomnumbers = utils.getRandomNumbers(file_questions_array.length, 6);
       	msquestion = new Matchwordsquestion();
	     // HEAD WORD 1
      	if(file_questions_array[randomnumbers.get(0)].contains("{")){
      	    String str = "\\{";  
            String[] words = file_questions_array[randomnumbers.get(0)].split(str); //split with the curly brace character
			words[0].toString().trim();
   		 	msquestion.setWord1(words[0].toString().trim());
   		 	msquestion.setWord1def(getPriorityDefinition(words[1].toString().trim()));
   		 	// any example
   		 	if(words.length > 2){
   		 		msquestion.setWord1ex(words[2].toString());
   		 	}else{
   		 		msquestion.setWord1ex(""); 
   		 	} 	
	    }else{
    		// error if we get here
   		 	msquestion.setWord1("error");
   		 	msquestion.setWord1def("error");
   		 	msquestion.setWord1ex("error");
	    }
	    // HEAD WORD 2
	     if(file_questions_array[randomnumbers.get(1)].contains("{")){
      	    String str = "\\{";  
            String[] words = file_questions_array[randomnumbers.get(1)].split(str); //split with the curly brace character
			words[0].toString().trim();
   		 	msquestion.setWord2(words[0].toString().trim());
   		 	msquestion.setWord2def(getPriorityDefinition(words[1].toString().trim()));
   		 	// any example
   		 	if(words.length > 2){
   		 		msquestion.setWord2ex(words[2].toString());
   		 	}else{
   		 		msquestion.setWord2ex(""); 
   		 	}
	    }else{
    		// error if we get here
   		 	msquestion.setWord2("error");
   		 	msquestion.setWord2def("error");
   		 	msquestion.setWord2ex("error");
	    }
	    // HEAD WORD 3
	     if(file_questions_array[randomnumbers.get(2)].contains("{")){
      	    String str = "\\{";  
            String[] words = file_questions_array[randomnumbers.get(2)].split(str); //split with the curly brace character
			words[0].toString().trim();
   		 	msquestion.setWord3(words[0].toString().trim());
   		 	msquestion.setWord3def(getPriorityDefinition(words[1].toString().trim()));
   		 	// any example
   		 	if(words.length > 2){
   		 		msquestion.setWord3ex(words[2].toString());
   		 	}else{
   		 		msquestion.setWord3ex(""); 
   		 	}
	    }else{
    		// error if we get here
   		 	msquestion.setWord3("error");
   		 	msquestion.setWord3def("error");
   		 	msquestion.setWord3ex("error");
	    }
	    // HEAD WORD 4
	     if(file_questions_array[randomnumbers.get(3)].contains("{")){
      	    String str = "\\{";  
            String[] words = file_questions_array[randomnumbers.get(3)].split(str); //split with the curly brace character
			words[0].toString().trim();
   		 	msquestion.setWord4(words[0].toString().trim());
   		 	msquestion.setWord4def(getPriorityDefinition(words[1].toString().trim()));
   		 	// any example
   		 	if(words.length > 2){
   		 		msquestion.setWord4ex(words[2].toString());
   		 	}else{
   		 		msquestion.setWord4ex(""); 
   		 	}
	    }else{
    		// error if we get here
   		 	msquestion.setWord4("error");
   		 	msquestion.setWord4def("error");
   		 	msquestion.setWord4ex("error");
	    } 
	    // HEAD WORD 5
	     if(file_questions_array[randomnumbers.get(4)].contains("{")){
      	    String str = "\\{";  
            String[] words = file_questions_array[randomnumbers.get(4)].split(str); //split with the curly brace character
			words[0].toString().trim();
   		 	msquestion.setWord5(words[0].toString().trim());
   		 	msquestion.setWord5def(getPriorityDefinition(words[1].toString().trim()));
   		 	// any example
   		 	if(words.length > 2){
   		 		msquestion.setWord5ex(words[2].toString());
   		 	}else{
   		 		msquestion.setWord5ex(""); 
   		 	}
	    }else{
    		// error if we get here
   		 	msquestion.setWord5("error");
   		 	msquestion.setWord5def("error");
   		 	msquestion.setWord5ex("error");
	    }
	    // HEAD WORD 6
	     if(file_questions_array[randomnumbers.get(5)].contains("{")){
      	    String str = "\\{";  
            String[] words = file_questions_array[randomnumbers.get(5)].split(str); //split with the curly brace character
			words[0].toString().trim();
   		 	msquestion.setWord6(words[0].toString().trim());
   		 	msquestion.setWord6def(getPriorityDefinition(words[1].toString().trim()));
   		 	// any example
   		 	if(words.length > 2){
   		 		msquestion.setWord6ex(words[2].toString());
   		 	}else{
   		 		msquestion.setWord6ex(""); 
   		 	}
	    }else{
    		// error if we get here
   		 	msquestion.setWord6("error");
   		 	msquestion.setWord6def("error");
   		 	msquestion.setWord6ex("error");
	    }
    	return msquestion;
    }	
    
    // tries to identify if there is a priority definition in a list to be potentially used
    // instead of the regular definition when testing. A priority definition looks something 
    // like this with a > symbol: the dog > a pet
    private String getPriorityDefinition(String definitioninput){
    	// Only the first two '>' parts are used. If the file name contains "ynonym", the part
    	// before '>' is kept and trimmed; otherwise the part after it is kept untrimmed. So "the
    	// dog > a pet" gives "the dog" or " a pet", and input without '>' comes back as is.
    	String definitionoutput = definitioninput;
        if(definitionoutput.contains(">")){
      	    String str = "\\>";
            String[] words = definitionoutput.split(str); //split with the greater-than character
            if(words.length > 1){
            	if(CurrentDatafileName.contains("ynonym") ){
            		// special case for synonyms
            	    definitionoutput = words[0].toString().trim();
            	}else{
            		definitionoutput = words[1].toString();
            	}
            }
        }
    	return definitionoutput;
    }
    // returns the definition of the last of nine randomly picked records
    private String forceDistractor(int distractor, String[] words, Matchwordsquestion question){
    	String replacement = null;
    	ArrayList<Integer> randomnumbers = new ArrayList<Integer>();
		randomnumbers.clear();
		// pick nine random numbers
    	randomnumbers = getRandomNumbers(words.length, 9);
    	for(int i = 0; i < 9; i++){
    	    String str = "\\{";
            String[] wordparts = words[randomnumbers.get(i)].split(str); //split with the curly brace character
            // Every pass overwrites replacement, so only the ninth record's definition survives.
            // Each picked record needs text after its '{'.
            replacement = wordparts[1].toString().trim();
    	}
    	return replacement.trim();
    }
    
    /**
     * The name is static, so it reads the same from every instance.
     */
    public String GetCurrentDatafileName(){
    	return CurrentDatafileName;
    }
	
    public void SetCurrentDatafileName(String filename){
    	CurrentDatafileName = filename;
    }
    
	public int getCount() {
		return questions.size();
	}
	/**
	 * The name is stored before construction because getPriorityDefinition reads it while
	 * questions are built. The returned object shares the static question list with this one.
	 */
	public MatchwordsTest Load(String data, String filename) {
		CurrentDatafileName = filename;
		return new MatchwordsTest(data);
	}
	
	private void setCurrentDatafileName(String filename) {
	}
	
	/**
	 * Leaves con untouched, so it relies on an earlier MatchwordsTest(Context) call.
	 */
	public MatchwordsTest(){
	}
	
	/**
	 * Stores the context statically, so it serves every instance, including those created by Load.
	 */
	public MatchwordsTest(Context context){
		con = context;
	}
	
	public MatchwordsTest getTest(){
    	return this;
	}
	
	/**
	 * Reads the asset as UTF-8 line by line and ends each line with "\n", so a two-line file comes
	 * back as "a\nb\n". On an IOException the stack trace is printed and the text read so far,
	 * possibly empty, is returned.
	 */
	public String getTextFileFromAsset(String url){
		BufferedReader reader = null;
       StringBuilder builder = new StringBuilder();
       try {
           InputStream is = con.getAssets().open(url);
           reader = new BufferedReader(new InputStreamReader(
        		    is, "UTF-8"));
           String str;
           while ((str = reader.readLine()) != null) {
           	builder.append(str);
           	builder.append("\n");
           }
            reader.close();
           } catch (IOException e) {
               e.printStackTrace();
           }
       return builder.toString();
    }
	
	/**
	 * Indexes the shared list; an index outside 0..getCount()-1 throws IndexOutOfBoundsException.
	 */
	public Matchwordsquestion getQuestion(int position) {
		return questions.get(position);
	}

	public void setQuestion(int position, Matchwordsquestion question) {
		questions.set(position, question);
	}

	public void add(Matchwordsquestion question){
		questions.add(question);
	}
	
	/**
	 * Copies only the answer state (answered flag, correct answer and selected answer) onto the
	 * stored question; its words, definitions and examples stay as they were.
	 */
	public void updateRecord(int position, Matchwordsquestion question) {
		questions.get(position).setAnswered(question.getAnswered());
		questions.get(position).setCorrectanswer(question.getCorrectanswer());
		questions.get(position).setSelectedanswer(question.getSelectedanswer());
	}		

	private String toTxtString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < questions.size(); i++) {
		}
		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}
}
