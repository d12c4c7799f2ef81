/*
 * Extends EditText with static helpers that find the word under the cursor, which the activity
 * uses to tell which word of the sentence was tapped.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText extends EditText{
	Context con;
	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MyEditText(Context context) {
		super(context);
		con=context;
	}
	
	public MyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Returns "" when the cursor is at the end or on a space. With no range selected it widens to
	 * the surrounding spaces, then selects that word and returns it.
	 */
	public static String selectActiveWord(MyEditText mv) {
	int start = mv.getSelectionStart();
	int end = mv.getSelectionEnd();
	 String ss=mv.getText().toString();
	 
	 if(start>=ss.length()){return "";}
	 char cc1=ss.charAt(start);
	 if(cc1==' '){return "";}

		if (start == end) {
			while (start > 0 && ss.charAt(start - 1) != ' '){				
				start--;
	}
						
			while (end < ss.length() && ss.charAt(end) != ' '){
				end++;
	}
	}
		mv.setSelection(start, end);
		String selectedword=ss.substring(start, end);
	return selectedword;
	}
	/**
	 * Counts the spaces from the cursor back to index 1, so tapping "home" in "He go home" gives
	 * 2. Texts shorter than 10 characters always give 0.
	 */
	static int getLocation(MyEditText mv) {//returns the number of words from the beginning of the sentence	
		int counter=0;
		if(mv.length()<10){return 0;}
		 String ss=mv.getText().toString();

		for (int start = Math.min(mv.getSelectionStart(), ss.length() - 1); start > 0; start--){			
			if(ss.charAt(start)==' '){counter++;}
}
		return counter;

	}
}
