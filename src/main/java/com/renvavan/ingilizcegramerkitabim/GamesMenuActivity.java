/*
 * Menu of vocabulary games that reads the "filename" extra once in onCreate and forwards it, with
 * subdir "hangmandata" and a sender value for each game, to the study, hangman, word-test and
 * word-match screens. The sprint-list and irregular-verbs buttons start their activities without
 * extras.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

public class GamesMenuActivity extends Activity implements View.OnClickListener {
	Button jumble, blank;
	String filename = "";
	ArrayList<String> allfilesinassets;
	String subdir = "";
	String exercisetype = "jumble";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("İngilizce Gramer Kitabım - Deniz Kaya");
		setContentView(R.layout.gamesmenu);
		// Locks the menu to portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		((Button) findViewById(R.id.btnWordstudy)).setOnClickListener(this);
		((Button) findViewById(R.id.btnWordtest)).setOnClickListener(this);
		((Button) findViewById(R.id.btnSprintlist)).setOnClickListener(this);
		((Button) findViewById(R.id.btnHangman)).setOnClickListener(this);
		((Button) findViewById(R.id.btnWordmatch)).setOnClickListener(this);
		((Button) findViewById(R.id.btnIrregularverbs)).setOnClickListener(this);

		Bundle bundle = this.getIntent().getExtras();

		// The Intent must carry extras; a missing "filename" stays null and is forwarded as null
		// to every game.
		filename=bundle.getString("filename");
	}

	@Override
	public void onClick(View v) {
		// One listener serves all six buttons and dispatches on the clicked view's id.
		if (v.getId() == R.id.btnSprintlist) {
			startActivity(new Intent(this, SprintListActivity.class));

		} else if (v.getId() == R.id.btnWordstudy) {
			Intent intent = new Intent(this, WordStudyActivity.class);
			Bundle bundlevocab201 = new Bundle();
			bundlevocab201.putString("sender", "study");
			bundlevocab201.putString("subdir", "hangmandata");
			bundlevocab201.putString("filename", filename);

			intent.putExtras(bundlevocab201);
			this.startActivity(intent);

		} else if (v.getId() == R.id.btnHangman) {
			Intent intent = new Intent(this, HangmanGameActivity.class);
			Bundle bundle2 = new Bundle();
			bundle2.putString("sender", "hangman");
			bundle2.putString("subdir",  "hangmandata");
			bundle2.putString("filename",  filename);
			intent.putExtras(bundle2);
			this.startActivity(intent);

		}else if (v.getId() == R.id.btnWordtest) {
			Intent intent = new Intent(this, WordTestActivity.class);
			Bundle bundle2 = new Bundle();
			bundle2.putString("sender", "test");
			bundle2.putString("subdir", "hangmandata");
			bundle2.putString("filename",  filename);
			intent.putExtras(bundle2);
			this.startActivity(intent);

		}else if (v.getId() == R.id.btnWordmatch) {
			Intent intent = new Intent(this, MatchWordsActivity.class);
			Bundle bundle2 = new Bundle();
			bundle2.putString("sender", "wordmatch");
			bundle2.putString("subdir", "hangmandata");
			bundle2.putString("filename",  filename);
			intent.putExtras(bundle2);
			this.startActivity(intent);

		}else if (v.getId() == R.id.btnIrregularverbs) {
			Intent intent = new Intent(this, IrregularVerbsActivity.class);
            Bundle bundle2 = new Bundle();
			// Starts irregular verbs with no extras; bundle2 is never attached.
			startActivity(intent);

		}


	}

}
