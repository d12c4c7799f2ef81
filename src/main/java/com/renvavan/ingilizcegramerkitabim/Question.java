/*
 * Holds one quiz question as plain mutable state: its text fields, up to five answer choices, the
 * correct and selected answers, and an answered flag, each read and written through a
 * getter/setter pair. No method checks, transforms or links values, so callers must keep them
 * consistent themselves.
 */
package com.renvavan.ingilizcegramerkitabim;

public class Question {
	private String  head, recordtype;
	                
	private String explanation;
	/**
	 * Starts as an empty string, so getImageName returns "" rather than null until set;
	 * package-private, so same-package code can also change it without the setter.
	 */
	String imagename = "";
	
	private String example;
		
	private String ca;
	private String cb;
	private String cc;
	private String cd;
	private String ce;
			
	/**
	 * False until setAnsweredstate is called; it is not tied to selectedanswer.
	 */
	private boolean answeredstate;	
	
	private String correctanswer;
	private String tip;
	private String reference;
	/**
	 * Starts empty, so getSelectedanswer returns "" before any answer is recorded.
	 */
	private String selectedanswer="";
	
	
	//getter and setter method
	public void setHead(String head) {
		this.head = head;
	}
	public String getHead() {
		return head;
	}
	
	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}
	public String getExplanation() {
		return explanation;
	}
	
	public void setImageName(String image) {
		this.imagename = image;
	}
	public String getImageName() {
		return imagename;
	}
	
	
	/**
	 * Choices, correctanswer, tip and reference stay null until set.
	 */
	public void setChoiceA(String ca) {
		this.ca = ca;
	}
	public String getChoiceA() {
		return ca;
	}
	
	public void setChoiceB(String cb) {
		this.cb= cb;
	}
	public String getChoiceB() {
		return cb;
	}
	
	public void setChoiceC(String cc) {
		this.cc = cc;
	}
	public String getChoiceC() {
		return cc;
	}
	
	public void setChoiceD(String cd) {
		this.cd = cd;
	}
	public String getChoiceD() {
		return cd;
	}
	
	public void setChoiceE(String ce) {
		this.ce = ce;
	}
	public String getChoiceE() {
		return ce;
	}
	
	public void setAnsweredstate(boolean answered) {
		this.answeredstate = answered;
	}
	public boolean getAnsweredstate() {
		return answeredstate;
	}
	
	public void setCorrectanswer(String correct) {
		this.correctanswer = correct;
	}
	public String getCorrectanswer() {
		return correctanswer;
	}
	
	public void setTip(String tip) {
		this.tip = tip;
	}
	public String getTip() {
		return tip;
	}
	
	public void setReference(String reference) {
		this.reference = reference;
	}
	public String getReference() {
		return reference;
	}
	
	public void setSelectedanswer(String selected) {
		this.selectedanswer = selected;
	}
	public String getSelectedanswer() {
		return selectedanswer;
	}
	
	public void setRecordType(String type) {
		this.recordtype = type;
	}
	public String getRecordType() {
		return recordtype;
	}
	
	
	public void setExample(String word) {
		this.example = word;
	}
	public String getExample() {
		return example;
	}
}
