/*
 * Holds one quiz item in one of two forms. In the first, assignFields parses a record into one
 * headword with its definition, meaning and example. In the second, MatchwordsTest.assignWords
 * fills up to ten numbered word slots, each with a definition and an example. Both forms also
 * carry the answer state that updateRecord in the test classes copies between objects. Every text
 * field starts as "", so unfilled slots read as empty rather than null, while correctanswer and
 * selectedanswer start as null and answered as false until set.
 */
package com.renvavan.ingilizcegramerkitabim;

public class Matchwordsquestion {
	
	/**
	 * Filled by assignFields from the part before the first '{', untrimmed.
	 */
	private String headword = "";
	/**
	 * Filled from the text between the first two '{'; if it holds a '*', it is cut back to the
	 * part before it.
	 */
	private String definition = "";
	
	/**
	 * Filled by assignFields from the text after the first '*' in the definition; stays "" when
	 * there is none.
	 */
	private String turkishmeaning = "";
	/**
	 * Filled from the third '{' part; left as it was when the body has no third part.
	 */
	private String example = "";
	/**
	 * Word slots: MatchwordsTest.assignWords fills 1 to 6, so 7 to 10 stay "" for its questions.
	 */
	private String word1 = "";
	private String word2 = "";
	private String word3 = "";
	private String word4 = "";
	private String word5 = "";
	private String word6 = "";
	private String word7 = "";
	private String word8 = "";
	private String word9 = "";
	private String word10 = "";
	
	/**
	 * Definition for the word slot with the same number, as returned by getPriorityDefinition, or
	 * "error".
	 */
	private String word1def = "";
	private String word2def = "";
	private String word3def = "";
	private String word4def = "";
	private String word5def = "";
	private String word6def = "";
	private String word7def = "";
	private String word8def = "";
	private String word9def = "";
	private String word10def = "";
	
	/**
	 * Example for the word slot with the same number: "" when the record has no third part, and
	 * "error" when the record lacked '{'.
	 */
	private String word1ex = "";
	private String word2ex = "";
	private String word3ex = "";
	private String word4ex = "";
	private String word5ex = "";
	private String word6ex = "";
	private String word7ex = "";
	private String word8ex = "";
	private String word9ex = "";
	private String word10ex = "";
	
	/**
	 * No initial value, so these stay null until set, unlike the text fields above.
	 */
	private String correctanswer;
	private String selectedanswer;
	private boolean answered;
	
	/**
	 * Stores the value as given, without trimming; the same holds for every setter below.
	 */
	public void setHeadword(String headword) {
		this.headword = headword;
	}

	public String getHeadword() {
		return headword;
	}	
	
	public void setWord1(String word1) {
		this.word1 = word1;
	}
	
	public String getWord1() {
		return word1;
	}
	
	public void setWord2(String word2) {
		this.word2 = word2;
	}
	public String getWord2() {
		return word2;
	}
	
	public void setWord3(String word3) {
		this.word3 = word3;
	}
	
	public String getWord3() {
		return word3;
	}
	public void setWord4(String word4) {
		this.word4 = word4;
	}

	public String getWord4() {
		return word4;
	}
	
	public void setWord5(String word5) {
		this.word5 = word5;
	}

	public String getWord5() {
		return word5;
	}
	public void setWord6(String word6) {
		this.word6 = word6;
	}	
	public String getWord6() {
		return word6;
	}	
	
	public void setWord7(String word7) {
		this.word7 = word7;
	}
	public String getWord7() {
		return word7;
	}	

	public void setWord8(String word8) {
		this.word8 = word8;
	}
	public String getWord8() {
		return word8;
	}	

	public void setWord9(String word9) {
		this.word9 = word9;
	}	
	
	public String getWord9() {
		return word9;
	}
	public void setWord10(String word10) {
		this.word10 = word10;
	}
	public String getWord10() {
		return word10;
	}
	
	public void setWord1def(String word1def) {
		this.word1def = word1def;
	}
	public String getWord1def() {
		return word1def;
	}	
	
	public void setWord2def(String word2def) {
		this.word2def = word2def;
	}
	public String getWord2def() {
		return word2def;
	}
	
	public void setWord3def(String word3def) {
		this.word3def = word3def;
	}	
	
	public String getWord3def() {
		return word3def;
	}
	public void setWord4def(String word4def) {
		this.word4def = word4def;
	}
	public String getWord4def() {
		return word4def;
	}
	
	public void setWord5def(String word5def) {
		this.word5def = word5def;
	}
	public String getWord5def() {
		return word5def;
	}
	public void setWord6def(String word6def) {
		this.word6def = word6def;
	}	
	public String getWord6def() {
		return word6def;
	}	
	
	public void setWord7def(String word7def) {
		this.word7def = word7def;
	}
	public String getWord7def() {
		return word7def;
	}	

	public void setWord8def(String word8def) {
		this.word8def = word8def;
	}
	public String getWord8def() {
		return word8def;
	}
	
	public void setWord9def(String word9def) {
		this.word9def = word9def;
	}	
	
	public String getWord9def() {
		return word9def;
	}
	public void setWord10def(String word10def) {
		this.word10def = word10def;
	}
	public String getWord10def() {
		return word10def;
	}
	
	public void setWord1ex(String word1ex) {
		this.word1ex = word1ex;
	}
	public String getWord1ex() {
		return word1ex;
	}	
	
	public void setWord2ex(String word2ex) {
		this.word2ex = word2ex;
	}
	public String getWord2ex() {
		return word2ex;
	}
	
	public void setWord3ex(String word3ex) {
		this.word3ex = word3ex;
	}	
	
	public String getWord3ex() {
		return word3ex;
	}
	public void setWord4ex(String word4ex) {
		this.word4ex = word4ex;
	}
	public String getWord4ex() {
		return word4ex;
	}
	
	public void setWord5ex(String word5ex) {
		this.word5ex = word5ex;
	}
	public String getWord5ex() {
		return word5ex;
	}
	public void setWord6ex(String word6ex) {
		this.word6ex = word6ex;
	}	
	public String getWord6ex() {
		return word6ex;
	}	
	
	public void setWord7ex(String word7ex) {
		this.word7ex = word7ex;
	}
	public String getWord7ex() {
		return word7ex;
	}	

	public void setWord8ex(String word8ex) {
		this.word8ex = word8ex;
	}
	public String getWord8ex() {
		return word8ex;
	}
	
	public void setWord9ex(String word9ex) {
		this.word9ex = word9ex;
	}	
	
	public String getWord9ex() {
		return word9ex;
	}
	public void setWord10ex(String word10ex) {
		this.word10ex = word10ex;
	}
	public String getWord10ex() {
		return word10ex;
	}
	
	public void setDefinition(String definition) {
		this.definition = definition;
	}
		
	public String getDefinition() {
		return definition;
	}
	public void setExample(String example) {
		this.example = example;
	}
	
	public String getExample() {
		return example;
	}	
	// "answered" means whether or not the question was answered or not
	public void setAnswered(boolean answered) {
		this.answered = answered;
	}
	
	// "answered" means whether or not the question was answered or not
	public boolean getAnswered() {
		return answered;
	}	
	
	// this is the correct answer to the actual question
	public void setCorrectanswer(String correctanswer) {
		this.correctanswer = correctanswer; 
	}	
	
	// has the correct answer
	public String getCorrectanswer() {
		return correctanswer;
	}	

	public void setTurkishMeaning(String turkishmeaning) {
		this.turkishmeaning = turkishmeaning;
	}
	
	public String getTurkishMeaning() {
		return turkishmeaning;
	}	

	// this is the answer currently selected in the question
	public void setSelectedanswer(String selectedanswer) {
		this.selectedanswer = selectedanswer; // answer
	}	
	
	// has the answer selected as part of a question
	public String getSelectedanswer() {
		return selectedanswer;
	}	

	/**
	 * Parses "headword{definition{example" without trimming any part. A body without '{' leaves
	 * every field as it was, and a body with only two parts keeps the earlier example.
	 */
	public void assignFields(String body){
		if(body.contains("{")){
      	    String str = "\\{";  
            String[] words = body.split(str); //split with the curly brace character
   		 	headword = words[0].toString();
   		 	definition = words[1].toString();
   		 	if(words.length > 2){
   		 		example = words[2].toString();
   		 	}   		 	
   		 	// The '*' split only runs on definitions longer than one character.
   		 	if(definition.length() > 1){
   		 		// process definition
   		 		body = words[1].toString();
   		 		// For example, "dog{a pet*x{My dog" ends with headword "dog", definition "a pet",
   		 		// meaning "x" and example "My dog". With several '*', only the text up to the
   		 		// second one becomes the meaning.
   		 		if(body.contains("*")){
       		 		str = "\\" + "*"; // split with the asterisk character
       	            // Limit -1 keeps trailing empty strings, so "a pet*" still yields two parts
       	            // and the meaning becomes "".
       	            words = body.split(str, -1); //split with the asterisk character
	       	   		definition = words[0].toString();
	       	        turkishmeaning = words[1].toString();
   		 		}
   		 	} 		
		}
	}
	
	/**
	 * Joins the definition and meaning with ';' rather than '*', so the result differs from what
	 * assignFields read. The fields above give "dog{a pet;x{My dog", and an empty example still
	 * leaves the trailing '{'.
	 */
	public String getProcessedText(){
		return headword + "{" + definition + ";" + turkishmeaning + "{" + example;
	}
	
}
