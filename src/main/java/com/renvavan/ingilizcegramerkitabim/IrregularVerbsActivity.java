/*
 * Builds one display row per verb entry by turning each "*" separator into " - ", and uses a
 * ListView made in code as the whole content, with no layout file.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// Lists the irregular verbs of GrammarExerciseBuilder's base*past*participle table, one per row.
public class IrregularVerbsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Irregular Verbs");
		String[] rows=new String[GrammarExerciseBuilder.verbs.length];
		for (int i=0; i<rows.length; i++)
			rows[i]=GrammarExerciseBuilder.verbs[i].replace("*", " - ");
		ListView listview=new ListView(this);
		listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		setContentView(listview);
	}
}
