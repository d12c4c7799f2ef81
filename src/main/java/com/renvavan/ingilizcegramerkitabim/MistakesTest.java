/*
 * Parses a lesson text into MistakesQuestion objects kept in a static list shared by all
 * instances, so the last file loaded replaces the questions for every caller. Segments are
 * separated by "&": the first is the instruction and each later one is a question. For example,
 * "She go home.{2,goes}*Verb agrees with she" gives the sentence "She go home.", position 2,
 * answer "goes", and the text after "*" as the explanation.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;

import java.util.ArrayList;

public class MistakesTest{
    public MistakesTest(Context cntx){
    	context=cntx;
	}

	private static final String qs = "\\&";	
	static ArrayList<MistakesQuestion> questions=new ArrayList<MistakesQuestion>();
	private static String CurrentDatafileName="default.txt";
	static Context context;
	
	
	private MistakesTest(String filecontent) {
		
	MistakesQuestion mtest=null;
	// Every parse starts from an empty list.
	questions.clear();
	String[] questionslist= filecontent.split(qs);
	String instructionpart=questionslist[0];
	for(int i=1;i<questionslist.length;i++){
		// Empty segments, such as one after a trailing "&", are skipped. A segment without "{",
		// without a comma, or with a non-numeric position throws, and doWhateverIsNeeded catches
		// it.
		if(questionslist[i].length()==0){continue;}
		String sentence=questionslist[i].trim();
		String explanationpart="";
		if(sentence.contains("*")){
		// The -1 limit keeps an empty explanation when "*" ends the segment, so parts[1] always
		// exists.
		String[] parts=sentence.split("\\*", -1);
		sentence=parts[0];
		explanationpart=parts[1];		
		}
		String[] subparts=sentence.split("\\{");
		String questionpart=subparts[0];
		String answerpart=subparts[1];
		 
		mtest=new MistakesQuestion();
		 mtest.setSentence(questionpart);
		 // Only the text between the first and second comma becomes the answer, so an answer
		 // cannot contain a comma.
		 String[] answerparts=answerpart.split("\\,");
		 mtest.setWordposition(Integer.valueOf(answerparts[0]));	 
		 mtest.setCorrectanswer(answerparts[1].replace("}",""));
		 mtest.setAnswered(false);
		 mtest.setInstruction(instructionpart);
		 mtest.setExplanation(explanationpart);
		 questions.add(mtest); 
	}
		
}
	
    public static MistakesTest Load(String textfile) {
    	// Replaces each pair of spaces with one space, in a single pass, before parsing.
    	String text=textfile.replaceAll("  ", " ");
 		return new MistakesTest(text);
	}
 
	public int getCount() {
		return  questions.size();
	}
	
	public static MistakesQuestion getQuestion(int counter) {
		return questions.get(counter);
	}
	public static void setQuestion(int counter,MistakesQuestion q) {
		 questions.set(counter,q);
	}

	public static void updateRecord(int loadedrowid,MistakesQuestion currentrecord) {
		questions.get(loadedrowid).setAnswered(currentrecord.getAnswered());
		questions.get(loadedrowid).setCorrectanswer(currentrecord.getCorrectanswer());

	}
	
	/**
	 * Turns the lesson's two-character markers into font tags: "<<" closes a tag, "++" opens one
	 * in the given color, and the other markers open fixed colors. Newlines become line breaks.
	 */
	public static String ConvertToColorfulHTML(String rawtext,int red,int green,int blue){		
		String myhex=utils.RgbToHex(red, green, blue);
		String htmlcode = "#" + myhex;
		String mycolorcode="<font color=" + htmlcode + ">";
		String mycyancode="<font color=\"#00ffff\">";
		String myblackcode="<font color=\"#000000\">";
		String myyellowcode="<font color=\"#ffff00\">";
		String mygreencode="<font color=\"#00ff33\">";
		String myredcode="<font color=\"#ff0000\">";
				
		
		rawtext=rawtext.replace("<<","</font>");
		rawtext=rawtext.replace("@@",mycyancode);
		rawtext=rawtext.replace(">>",myblackcode);
		rawtext=rawtext.replace("--",myyellowcode);
		rawtext=rawtext.replace("++",mycolorcode);
		rawtext=rawtext.replace("%%",mygreencode);
		rawtext=rawtext.replace("$$",myredcode);			
   	    rawtext=rawtext.replace("\n","<br/>");
		
			return rawtext;
			
		}
	
	 public static String ConvertToHtml(Question question) {
		 StringBuilder html = new StringBuilder();
	       String.format("#%02x%02x%02x", 100, 200, 100);
         html.append("<font size=\"50\"  color=\"blue\">This is some leveltests!</font>");     
         html.append("<h6>This is heading 1</h6>");
        		
         return html.toString();
	        }

	
	
}
