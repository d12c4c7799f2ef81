/*
 * Lets the user pick a red, green and blue font color for one settings context and stores it in
 * the "myprefs" shared preferences under keys that start with that context's index. onCreate reads
 * the context index from the "con" extra, loads the stored channels into three seek bars and tints
 * a preview field with them. Moving a bar updates the matching channel field, the preview and the
 * number labels. Pressing save writes the three channels back and finishes with RESULT_OK.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

public class SetColorsActivity extends Activity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {

	Button btnsave, btnback;

	EditText testedit;

	SeekBar fontsize, red1, green1, blue1;

	TextView rv1, gv1, bv1, fv;

	
	/**
	 * Current channel values, 0 to 255 each. onClick saves these, so a bar that was never moved
	 * keeps its loaded value.
	 */
	int fontred, fontgreen, fontblue;

	/**
	 * Context index taken from the "con" extra. It prefixes every preference key, so index 3 reads
	 * and writes "3fontred".
	 */
	int conind = 0;

	/**
	 * Stays true while onCreate sets the bars' starting positions, so onProgressChanged ignores
	 * those programmatic changes.
	 */
	Boolean first = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colorandfontsettings);

		btnsave = (Button) findViewById(R.id.save);
		btnsave.setOnClickListener(this);
	

		Bundle extras = getIntent().getExtras();
		// A missing "con" key yields 0.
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
		
		if (first) {
			// The defaults 255, 145 and 201 apply when this context has no stored channel.
			fontred = LoadPreferences(conind, "fontred", 255);
			red1.setProgress(fontred);
			fontgreen = LoadPreferences(conind, "fontgreen", 145);
			green1.setProgress(fontgreen);
			fontblue = LoadPreferences(conind, "fontblue", 201);
			blue1.setProgress(fontblue);

			first = false;
		}

		
			testedit = (EditText) findViewById(R.id.testEdit);
			// Reads the stored channels again rather than the fields. Both hold the same values at
			// this point, and alpha is fixed at 255.
			testedit.setTextColor(Color.argb(255, LoadPreferences(conind,
					"fontred", 255), LoadPreferences(conind, "fontgreen", 145),
					LoadPreferences(conind, "fontblue", 201)));
		
		
		
			rv1.setText(String.valueOf(red1.getProgress()));
			gv1.setText(String.valueOf(green1.getProgress()));
			bv1.setText(String.valueOf(blue1.getProgress()));
		

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.save) {

			savepref("fontred", fontred);
			savepref("fontgreen", fontgreen);
			savepref("fontblue", fontblue);

			Bundle bundle = new Bundle();
			Intent mIntent = new Intent();
			mIntent.putExtras(bundle);
			setResult(RESULT_OK, mIntent);
			finish();

		}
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
		editor.putInt(variable, variablevalue);

		// commit() writes synchronously, so the value is stored before save finishes the activity.
		editor.commit();
	}

	public void savepref(String variableindex, String variablevalue) {
		String variable = String.valueOf(conind) + variableindex;
		SharedPreferences settings = getSharedPreferences("myprefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(variable, variablevalue);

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

		// Rebuilds the opaque preview color from all three fields after whichever channel changed.
		testedit.setTextColor(Color.argb(255, fontred, fontgreen, fontblue));

		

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
