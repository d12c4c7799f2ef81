/*
 * Shows one randomly chosen vocabulary entry from a text asset and can read it aloud. onCreate
 * takes the asset name from the "vocabularyfilename" preference and reads that file from the
 * assets "hangmandata" folder. It splits the text into entries, parses one at random into myword
 * and copies its fields into four text views. The speech icon speaks the headword, synonyms and
 * example through a TextToSpeech engine set to US English in onInit, and the settings icon opens
 * VocabularysettingsActivity. The engine is stopped and shut down in onDestroy.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Random;

public class ShowVocabularyActivity extends Activity implements
		TextToSpeech.OnInitListener, View.OnClickListener {
	TextToSpeech talker;

	TextView headword;
	TextView meaning;
	TextView synonyms;
	TextView example;

	String[] allwords = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("İngilizce Gramer - Deniz KAYA");
		setContentView(R.layout.showvocabulary);
		headword = (TextView) findViewById(R.id.tvHeadword);
		meaning = (TextView) findViewById(R.id.tvMeaning);
		synonyms = (TextView) findViewById(R.id.tvSynonyms);
		example = (TextView) findViewById(R.id.tvExample);

		final ImageView imageViewSettings = (ImageView) findViewById(R.id.ivVocsettings);
		imageViewSettings.setOnClickListener(this);

		final ImageView imageViewSpeech = (ImageView) findViewById(R.id.ivSpeech);
		imageViewSpeech.setOnClickListener(this);

		// The engine starts asynchronously and calls onInit on this activity once it is ready.
		talker = new TextToSpeech(ShowVocabularyActivity.this, this);

		String mycontent = getTextFileFromAsset("hangmandata/" + Loadfilename());

		// Entries in the vocabulary file are separated by '&'
		allwords = mycontent.split("\\&");

		Random randomGenerator = new Random();
		// If the asset could not be read, the content is empty and split gives one empty entry.
		// BreakUp then leaves every field blank.
		int randomInt = randomGenerator.nextInt(allwords.length);
		BreakUp(allwords[randomInt]);

		ShowWord();

	}

	// Maps the display name stored in preferences to its asset file name
	private String Loadfilename() {

		// Default when no name is stored. A stored value that matches none of the four display
		// names below is used as the file name itself.
		String result = "6 Synonyms.txt";

		final SharedPreferences prefs = getSharedPreferences("myprefs",
				Context.MODE_PRIVATE);
		result = prefs.getString("vocabularyfilename", result);
		if (result.equalsIgnoreCase("Eş anlamlı kelimeler")) {
			result = "6 Synonyms.txt";
		}
		if (result.equalsIgnoreCase("Çıkmış YDS kelimeleri")) {
			result = "2 YDS vocabulary.txt";
		}

		if (result.equalsIgnoreCase("Örnekli temel kelimeler")) {
			result = "1 Essential English Vocabulary.txt";
		}

		if (result.equalsIgnoreCase("Phrasal Verbs - deyimler")) {
			result = "10 More Phrasal Verbs.txt";
		}

		return result;

	}

	public void say(String strtosay) {
		// A tap while speaking only stops playback, and the next tap starts speaking again.
		// QUEUE_FLUSH drops anything still queued.
		if (talker.isSpeaking()) {
			talker.stop();
		} else {
			talker.speak(strtosay, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	private void ShowWord() {
		headword.setText(myword.head);
		meaning.setText(myword.meaning);
		synonyms.setText(myword.synonyms);
		example.setText(myword.example);

	}

	// Entry format: head{synonyms>meaning{example{example
	private void BreakUp(String str) {
		// Fields are cleared first, so an entry without '{' shows as blank.
		myword.head = "";
		myword.meaning = "";
		myword.synonyms = "";
		myword.example = "";
		if (str.contains("{")) {
			// For example, "run{go>move fast{He runs.{She ran." splits into four parts: head
			// "run", synonyms "go", meaning "move fast", and example "He runs." and "She ran." on
			// two lines. Any part after the fourth is ignored.
			String[] sp = str.split("\\{");
			myword.head = sp[0].trim();
			myword.meaning = sp[1];
			if (myword.meaning.contains(">")) {
				String[] sa = myword.meaning.split("\\>");
				myword.synonyms = sa[0].toString();
				myword.meaning = sa[1].toString();
			}
			if (sp.length > 2) {
				myword.example = sp[2];
			}
			if (sp.length > 3) {
				myword.example = myword.example + "\n" + sp[3];
			}
		}
	}

	public String getTextFileFromAsset(String path) {
		StringBuilder returnString = new StringBuilder();
		try {
			InputStream fIn = getResources().getAssets().open(path);
			BufferedReader input = new BufferedReader(new InputStreamReader(fIn, "UTF-8"));
			String line = "";
			while ((line = input.readLine()) != null) {
				// Every line gets a trailing newline, so an entry can start or end with a newline
				// around its '&' separators. Only head is trimmed.
				returnString.append(line).append("\n");
			}
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return returnString.toString();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (talker != null) {
			talker.stop();
			talker.shutdown();
		}
		super.onDestroy();

	}

	@Override
	public void onInit(int arg0) {
		// The status argument is not checked, so the language is set whenever the callback runs.
		talker.setLanguage(Locale.US);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ivSpeech) {
			say(headword.getText() + ", " + synonyms.getText() + ". "
					+ example.getText());
		} else if (v.getId() == R.id.ivVocsettings) {
			Intent i = new Intent(ShowVocabularyActivity.this,
					VocabularysettingsActivity.class);
			startActivity(i);
		}

	}
}
