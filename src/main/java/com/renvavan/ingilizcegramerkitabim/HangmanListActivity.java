/*
 * Reads the asset folder's names once in onCreate into a field that both backs the list rows and
 * resolves taps, so a tapped row's position maps straight to a file name.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the word lists bundled in assets hangmandata/. Tapping one opens GamesMenuActivity with its
 * filename.
 */
public class HangmanListActivity extends Activity implements AdapterView.OnItemClickListener {

	ArrayList<String> allfilesinassets;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hangmanlist);
		// An unreadable folder gives an empty list rather than null, so the screen then simply
		// shows no rows and no tap can index past the list.
		allfilesinassets = utils.AssettenDosyaAdlariniGetir(this, "hangmandata");
		ListView filelist = (ListView) findViewById(R.id.lvFtplist);
		filelist.setAdapter(new ArrayAdapter<String>(this, R.layout.konu_row, R.id.txtFilename, allfilesinassets));
		filelist.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
		Bundle bundle = new Bundle();
		bundle.putString("filename", allfilesinassets.get(position));
		Intent mIntent = new Intent(this, GamesMenuActivity.class);
		mIntent.putExtras(bundle);
		startActivity(mIntent);
	}
}
