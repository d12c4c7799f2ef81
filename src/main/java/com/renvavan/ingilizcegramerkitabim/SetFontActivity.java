/*
 * Lets the user set the font color, font size and typeface for one settings context, previewing
 * each choice on a sample text view. The stored color is read as one packed ARGB int and split
 * across red, green and blue bars, while a fourth bar drives the size. onProgressChanged repacks
 * the channels into fontcolor and resizes the preview. Typeface buttons only record a font name
 * and apply it to the preview. Save writes the color, the size and, when a typeface was chosen,
 * its name into "myprefs" under keys prefixed by the context index, then finishes with RESULT_OK.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SetFontActivity extends Activity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {

	Button btnsave, btnMonocorsiva, btnComic,
			btnSanserif, btnSerif, btnTempussans;

	TextView testedit;

	SeekBar fontsize, red1, green1, blue1;

	TextView rv1, gv1, bv1, fv;

	/**
	 * Packed opaque ARGB color. It is the value that gets saved, and it is rebuilt from the three
	 * channel fields on every bar change.
	 */
	int fontcolor;

	int fontred, fontgreen, fontblue;

	int conind = 0;

	Boolean first = true;
	/**
	 * Empty until a typeface button is pressed. savepref stores the name only when it is
	 * non-empty, so the stored typeface survives a save when no new one was picked.
	 */
	String fontname = "";

	/**
	 * Loaded from preferences with the test screens' default of 20, so saving keeps the stored
	 * size unless the size bar was moved in this session.
	 */
	int myfontsize;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setfontcolors);

		btnsave = (Button) findViewById(R.id.save);
		btnsave.setOnClickListener(this);

		Button btn = (Button) findViewById(R.id.btnMonocorsiva);
		btn.setOnClickListener(this);

		btn = (Button) findViewById(R.id.btnComic);
		btn.setOnClickListener(this);

		btn = (Button) findViewById(R.id.btnSanserif);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.btnSerif);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.btnTempussans);
		btn.setOnClickListener(this);

		Bundle extras = getIntent().getExtras();
		conind = extras.getInt("con");

		rv1 = (TextView) findViewById(R.id.txtRedValue1);
		gv1 = (TextView) findViewById(R.id.txtGreenValue1);
		bv1 = (TextView) findViewById(R.id.txtBlueValue1);

		red1 = (SeekBar) findViewById(R.id.seekBarRed1);
		red1.setOnSeekBarChangeListener(this);
		green1 = (SeekBar) findViewById(R.id.seekBarGreen1);
		green1.setOnSeekBarChangeListener(this);
		blue1 = (SeekBar) findViewById(R.id.seekBarBlue1);
		blue1.setOnSeekBarChangeListener(this);
		fontsize = (SeekBar) findViewById(R.id.sbFontsize);
		fontsize.setOnSeekBarChangeListener(this);

		// Container of the red, green and blue controls.
		LinearLayout ll = (LinearLayout) findViewById(R.id.llRBG);

		// Context 10 has no color settings
		if (conind == 10) {
			// With the bars hidden, fontcolor keeps its loaded value, so save rewrites the same
			// color for this context.
			ll.setVisibility(View.GONE);
		}

		if (first) {
			// The default 0xff000000 is opaque black, and red, green and blue each extract to 0
			// from it.
			fontcolor = LoadPreferences(conind, "fontcolor",
					0xff000000);

			fontred = Color.red(fontcolor);
			fontgreen = Color.green(fontcolor);
			fontblue = Color.blue(fontcolor);

			// Any listener call triggered by these setProgress calls returns early because first
			// is still true.
			red1.setProgress(Color.red(fontcolor));
			green1.setProgress(Color.green(fontcolor));
			blue1.setProgress(Color.blue(fontcolor));
			myfontsize = LoadPreferences(conind, "fontsize", 20);
			fontsize.setProgress(myfontsize);

			first = false;
		}

		testedit = (TextView) findViewById(R.id.testEdit);
		testedit.setTextColor(fontcolor);

		rv1.setText(String.valueOf(red1.getProgress()));
		gv1.setText(String.valueOf(green1.getProgress()));
		bv1.setText(String.valueOf(blue1.getProgress()));

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.save) {

			// Both calls go through savepref, which also writes the font name each time, so the
			// same name is written twice.
			savepref("fontcolor", fontcolor);
			savepref("fontsize", myfontsize);

			Bundle bundle = new Bundle();
			Intent mIntent = new Intent();
			mIntent.putExtras(bundle);
			setResult(RESULT_OK, mIntent);
			finish();

		} else if (v.getId() == R.id.btnMonocorsiva) {
			fontname = "monocorsiva.ttf";
			changeFont(fontname);

		} else if (v.getId() == R.id.btnComic) {
			fontname = "comic.ttf";
			changeFont(fontname);

		} else if (v.getId() == R.id.btnSanserif) {
			fontname = "sanserif";
			changeFont(fontname);

		} else if (v.getId() == R.id.btnSerif) {
			fontname = "serif";
			changeFont(fontname);

		} else if (v.getId() == R.id.btnTempussans) {
			fontname = "tempussans.ttf";
			changeFont(fontname);

		}

	}

	/**
	 * "serif" and "sanserif" map to built-in typefaces. The three .ttf names load from the assets
	 * "fonts/" folder. Any other name leaves myfont null.
	 */
	private void changeFont(String fontname) {
		Typeface myfont = null;

		if (fontname.equalsIgnoreCase("serif")) {
			myfont = Typeface.SERIF;

		} else if (fontname.equalsIgnoreCase("sanserif")) {

			myfont = Typeface.SANS_SERIF;
		} else if (fontname.equalsIgnoreCase("comic.ttf")) {

			myfont = Typeface
					.createFromAsset(getAssets(), "fonts/" + fontname);
		} else if (fontname.equalsIgnoreCase("monocorsiva.ttf")) {

			myfont = Typeface
					.createFromAsset(getAssets(), "fonts/" + fontname);
		} else if (fontname.equalsIgnoreCase("tempussans.ttf")) {

			myfont = Typeface
					.createFromAsset(getAssets(), "fonts/" + fontname);
		}

		testedit.setTypeface(myfont);

	}

	// Preference keys are prefixed with the context index
	public int LoadPreferences(int con, String vari, int def) {
		int selected = 0;
		SharedPreferences prefs = getSharedPreferences("myprefs",
				Context.MODE_PRIVATE);
		selected = prefs.getInt(String.valueOf(con) + vari, def);

		return selected;

	}

	public void savepref(String variableindex, int variablevalue) {
		String variable = String.valueOf(conind) + variableindex;

		SharedPreferences settings = getSharedPreferences("myprefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		if (!fontname.equals("")) {
			// The key is the context index followed by "fontname", for example "4fontname", the
			// same shape as the other keys.
			editor.putString(String.valueOf(conind + "fontname"), fontname);

		}
		editor.putInt(variable, variablevalue);

		// commit() writes synchronously, so both values are stored before onClick calls finish().
		editor.commit();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// Ignore changes made while the initial values are being set
		if (first) {
			return;
		}

		switch (seekBar.getId()) {

		case R.id.sbFontsize:
			myfontsize = progress;
			break;

		case R.id.seekBarRed1:
			fontred = progress;

			break;

		case R.id.seekBarGreen1:
			fontgreen = progress;

			break;

		case R.id.seekBarBlue1:
			fontblue = progress;

			break;

		}

		testedit.setTextColor(Color.argb(255, fontred, fontgreen, fontblue));
		// setTextSize(float) reads the value as scaled pixels, so a progress of 20 shows 20sp
		// text.
		testedit.setTextSize(myfontsize);

		// For example, channels 255, 0 and 128 pack to 0xFFFF0080.
		fontcolor = Color.argb(255, fontred, fontgreen, fontblue);

		rv1.setText(String.valueOf(red1.getProgress()));

		gv1.setText(String.valueOf(green1.getProgress()));

		bv1.setText(String.valueOf(blue1.getProgress()));

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
