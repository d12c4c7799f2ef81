/*
 * Holds one parsed question: the sentence to show, the replacement word and its 1-based word
 * position, an explanation, the lesson-wide instruction and whether the question has been
 * answered. MistakesTest creates and stores these objects, and the activity changes them in place.
 */
package com.renvavan.ingilizcegramerkitabim;

public class MistakesQuestion {
	private String sentence;
	private String explanation;
	
	private boolean answered;
private String correctanswer;
private int wordposition;
private String instruction;

public void setSentence(String sentence) {
	this.sentence = sentence;
}
public String getSentence() {
	return sentence;
}
public void setExplanation(String explanation) {
	this.explanation = explanation;
}
public String getExplanation() {
	return explanation;
}
public void setAnswered(boolean answered) {
	this.answered = answered;
}
public boolean getAnswered() {
	return answered;
}
public void setCorrectanswer(String correctanswer) {
	this.correctanswer = correctanswer;
}
public String getCorrectanswer() {
	return correctanswer;
}
public void setWordposition(int wordposition) {
	this.wordposition = wordposition;
}
public int getWordposition() {
	return wordposition;
}
public void setInstruction(String instruction) {
	this.instruction = instruction;
}
public String getInstruction() {
	return instruction;
}

}
