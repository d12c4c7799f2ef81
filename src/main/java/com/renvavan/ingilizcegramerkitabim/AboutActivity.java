/*
 * Shows a fixed about text in a text view, then colors every occurrence of one given phrase blue
 * by wrapping the view's current text in a spannable and setting it back.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class AboutActivity extends Activity{
	static final String aboutme ="Programlama: Ali DEMIR\n\n" +
				"Copyright (C) 2020.\n" +
				"Tüm Hakları Saklıdır\n\n" +
				"Bu uygulamanın tüm içeriği Telif Hakları uyarınca koruma altındadır. Ve Örnek Kurs kurumunun yazılı izni olmadan hiç bir bölümü hiç bir amaçla hiç bir şekilde  kopyalanıp yayınlanamaz.\n\n";
	TextView tv;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("YDS Videolu Okuma");

		setContentView(R.layout.about);
		tv = (TextView)findViewById(R.id.AboutText);
		tv.setTextSize(17);
		tv.setText(aboutme);
		// Has to come after setText, because showText works on whatever text the view holds at the
		// moment it is called.
		showText("Veli KARA", Color.BLUE);
		
	}
	  /**
	   * Each match found by TextUtils.indexOf gets its own ForegroundColorSpan, and the next
	   * search starts right after that match, so overlapping hits are skipped: "aa" in "aaa"
	   * colors only positions 0 to 2. If s is absent, start is -1 and the text is set back
	   * unchanged.
	   */
	  private void showText(String s, int color) {
		   Spannable textSpannable = new SpannableString(tv.getText());
		   int start = TextUtils.indexOf(textSpannable, s);
		   while (start >= 0) {
		     int spanEnd = start + s.length();
		     textSpannable.setSpan(new ForegroundColorSpan(color), start, spanEnd,
		       Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		     start = TextUtils.indexOf(textSpannable, s,start+ s.length());
		   }
		  tv.setText(textSpannable);
		 }
}
