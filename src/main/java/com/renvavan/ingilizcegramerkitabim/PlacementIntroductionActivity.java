/*
 * Shows a portrait-locked introduction screen whose text uses a font loaded from the app's assets,
 * and opens PlacementTestActivity when the start button is tapped, passing a bundle that allows
 * showing mistakes and sets source, subdir and filename to "na".
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class PlacementIntroductionActivity extends Activity implements
		View.OnClickListener {
	Button start;
	TextView tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("İngilizce Gramer Kitabım - Ayse Kaya");
		setContentView(R.layout.placementtestintroduction);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		start=(Button)findViewById(R.id.btnStart);
		start.setOnClickListener(this);
		tv=(TextView)this.findViewById(R.id.txtTv);
		
		changeFont();
	}
	
	private void changeFont(){
		// Typeface.createFromAsset throws if the font file is absent, so fonts/tempussans.ttf must
		// ship in the assets.
		Typeface face=Typeface.createFromAsset(getAssets(), 
	            "fonts/tempussans.ttf");
	    tv.setTypeface(face);
	}

	@Override
	public void onClick(View v) {

		// The id check keeps any other view sharing this listener from starting the test.
		if(v.getId()==R.id.btnStart)
		{
		Intent ourIntent=new Intent(this,PlacementTestActivity.class);

		Bundle bundle=new Bundle();

		bundle.putBoolean("allowshowmistakes", true);
		bundle.putString("source", "na");
		bundle.putString("subdir", "na");
		bundle.putString("filename", "na");

		ourIntent.putExtras(bundle);

		startActivity(ourIntent);
		}
	}

}
