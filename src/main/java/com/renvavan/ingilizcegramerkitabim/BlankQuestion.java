/*
 * Holds one test question: up to five choice texts, the correct answer, the answer the user
 * picked, whether it was submitted, and display texts such as header, explanation, example, tip,
 * image name and record type. Each field has a plain setter and getter pair with no validation and
 * nothing derived, so any checking of the answer happens outside this class.
 */
package com.renvavan.ingilizcegramerkitabim;

public class BlankQuestion {
	//this class is for test questions
	
	private String ca; //choices
	private String cb;
	private String cc;
	private String cd;
	private String ce;
	private String correctanswer;
	private boolean answered; //the answer is submitted
	private String head; //header
	private String explanation; //explanation text to the header
	private String example; //example sentence
	private String recordtype; //test type
	private String tip;
	private String imagename;
	private String selectedanswer; //the answer the user picked

	/**
	 * Every string field starts null and answered starts false until the setters are called.
	 */
	public BlankQuestion()
	{
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getHead() {
		return head;
	}

	public void setExplanation(String txt) 
	{
	    explanation = txt;
	}

	public String getExplanation() {
	    return explanation;
	}
	public void setExample(String txt) 
	{
	    example = txt;
	}
	public String getExample() {
	    return example;
	}

	public void setChoiceA(String txt) 
	{
		ca = txt;
	}

	public String getChoiceA() {
		return ca;
	}
	
	public void setChoiceB(String txt) 
	{
		cb = txt;
	}

	public String getChoiceB() {
		return cb;
	}
	public void setChoiceC(String txt) 
	{
		cc = txt;
	}

	public String getChoiceC() {
		return cc;
	}

	public void setChoiceD(String txt) 
	{
		cd = txt;
	}

	public String getChoiceD() {
		return cd;
	}

	public void setChoiceE(String txt) 
	{
		ce = txt;
	}

	public String getChoiceE() {
		return ce;
	}


	public void setRecordType(String rectype)
	{
		recordtype = rectype;
	}

	public String getRecordType()
	{
		return recordtype;
	}

	public void setAnswered(boolean isanswered)
	{
		answered = isanswered;
	}

	public boolean getAnswered()
	{
		return answered;
	}

	public void setCorrectanswer(String correctinfo)
	{
		correctanswer = correctinfo;
	}

	public String getCorrectanswer()
	{
		return correctanswer;
	}

	public void setTip(String tiptxt)
	{
		tip = tiptxt;
	}

	public String getTip()
	{
		return tip;
	}

	public void setImageName(String imagenametxt)
	{
		imagename = imagenametxt;
	}

	public String getImageName()
	{
		return imagename;
	}

	public void setSelectedanswer(String selectedanswerinfo)
	{
		selectedanswer = selectedanswerinfo;
	}

	/**
	 * Returns exactly what setSelectedanswer stored, or null if nothing was picked.
	 */
	public String getSelectedanswer()
	{
		return selectedanswer;
	}
}
