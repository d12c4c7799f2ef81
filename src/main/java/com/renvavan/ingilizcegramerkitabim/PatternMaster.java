package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class PatternMaster extends Activity {
	String finalsentence;
	int foundpos=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("İngilizce Gramer Kitabım");
		this.setContentView(R.layout.patternmaster);
		
		TextView sentence = (TextView)findViewById(R.id.sentence);
		TextView explanation = (TextView)findViewById(R.id.explanation);
		
		Bundle extras=this.getIntent().getExtras();
		
		
		// The starting intent must carry both "sentence" and "pattern" extras.
		String sentencevalue=extras.getString("sentence");
		String pattern=extras.getString("pattern");
		String finalsentence=highlightPattensInSentence(sentencevalue,pattern);
		sentence.setText(Html.fromHtml(finalsentence));
		explanation.setText(Html.fromHtml(getridofStartPos(pattern)));
		
	}
	
	/**
	 * This removes the "position*" prefix of each entry and colours the text up to ':' red, with a
	 * blank line between entries. A pattern without '*', ':' or '&' is returned unchanged.
	 */
	private String getridofStartPos(String pattern) {
		String output="";
		if(!pattern.contains("*")) {
			return pattern;
		}
		
		if(!pattern.contains(":")) {
			return pattern;
		}
		if(!pattern.contains("&")) {
			return pattern;
		}
	  
        String pat=pattern.trim();
        pat=pat.substring(0, pat.length()-1);
	
	String patterns[] = pat.split("\\&");//must be escaped


	for (int i=0; i<patterns.length; ++i){
		String subpatterns[]=patterns[i].split("\\*");//must be escaped
		output=output+("<font color='red'>"+subpatterns[1]).replace(":",": </font>")+"\n\n";
	}
	return output;
	
	}
	
	
	


	/**
	 * Each '&'-separated entry has the form "position*text:rest", and the last character is
	 * dropped after trimming. For the sentence "He was here" and the pattern "3*was:past&", the
	 * result is "He <font color='red'>was</font> here".
	 */
	protected String highlightPattensInSentence(String sentencevalue, String pattern) {
  
        if(!pattern.contains("&")) {
        	return sentencevalue;
        }
	
        String pat=pattern.trim();
        pat=pat.substring(0, pat.length()-1);
        StringBuffer sb=new StringBuffer(sentencevalue);
	
	String patterns[] = pat.split("\\&");//must be escaped

	// the last position first, so each entry's tags go in where the sentence still has no tags
	java.util.Arrays.sort(patterns, new java.util.Comparator<String>() {
		public int compare(String a, String b) {
			return Integer.valueOf(b.split("\\*")[0]) - Integer.valueOf(a.split("\\*")[0]);
		}
	});

	for (int i=0; i<patterns.length; ++i){
		String subpatterns[]=patterns[i].split("\\*");//must be escaped

		int foundpos=Integer.valueOf(subpatterns[0]);

		// The closing tag is inserted before the opening tag, so its position (3+3=6 in the
		// example) is not shifted by the opening tag.
		sb.insert(foundpos+subpatterns[1].indexOf(":"),"</font>");
		sb.insert(foundpos,"<font color='red'>");
	}

	return sb.toString();
}
}
