/*
 * Runs a listening dictation drill. A background task downloads a lesson text, and the activity
 * splits it on '&' into entries and picks one at random. Each entry is rewritten into a sentence
 * that text-to-speech reads aloud, with an optional Turkish meaning after a '*'. The learner types
 * what they hear, and CheckAnswer compares it without regard to case or some punctuation. Hints
 * lower a per-sentence score, and getNewSet adds the finished sentence's score to a running total
 * that CalculateTotalScore averages over gamecount.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class ListeningActivity extends Activity implements View.OnClickListener,
		TextToSpeech.OnInitListener, SeekBar.OnSeekBarChangeListener {
	TextView txtscore, txtturkishmeaning;
	SeekBar sbpitch, sbspeed;
	TextToSpeech talker;
	EditText answer;
	Button checkanswer, solve;
	boolean soundactive;
	int soundvolume;
	int gamecount = 0;
	String turkishmeaning = "";
	String selectedsentence = "";
	/**
	 * totalscore holds the summed scores of finished sentences; wordscore restarts at 100 for each
	 * sentence and is lowered by hints and wrong checks.
	 */
	float totalscore = 0;
	float wordscore = 100;
	AudioPlayer player = new AudioPlayer();
	ImageView newsentence;
	String subdir;
	String data;
	ImageView ivSpeech;

	/**
	 * The download runs off the UI thread, and onPostExecute runs back on it; if the result is
	 * empty, data stays null and the next button does nothing.
	 */
	private class DownloadFilesTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            return utils.downloadRemoteTextFileContent(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            if(!TextUtils.isEmpty(result)){
                data= result;
                getNewSet();
                playpageturn();
            }
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listening);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		txtscore = (TextView) findViewById(R.id.txtScore);
		txtturkishmeaning = (TextView) findViewById(R.id.txtTurkishmeaning);
		txtturkishmeaning.setOnClickListener(this);

		sbpitch = (SeekBar) findViewById(R.id.sbPitch);
		sbpitch.setOnSeekBarChangeListener(this);

		sbspeed = (SeekBar) findViewById(R.id.sbSpeed);
		sbspeed.setOnSeekBarChangeListener(this);
		answer = (EditText) findViewById(R.id.etAnswer);
		answer.setOnClickListener(this);

		checkanswer = (Button) findViewById(R.id.btnCheck);
		checkanswer.setOnClickListener(this);

		solve = (Button) findViewById(R.id.btnSolve);
		solve.setOnClickListener(this);
		newsentence = (ImageView) findViewById(R.id.ivNext);
		newsentence.setOnClickListener(this);
		ivSpeech = (ImageView) findViewById(R.id.ivSpeech);
		ivSpeech.setOnClickListener(this);
		Bundle extras = getIntent().getExtras();

		subdir = extras.getString("subdir");
		String filename = extras.getString("filename");

		// This listener speaks whatever sentence is current when the engine becomes ready, which
		// covers a download that finished before initialisation.
		talker = new TextToSpeech(ListeningActivity.this,
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						if (status == TextToSpeech.SUCCESS) {
							say(selectedsentence);
						}
					}
				});
		
		loadsoundsettings();
		// The URL is built from the two intent extras; subdir is kept because getNewSet also
		// checks it for reported-speech lessons.
		new DownloadFilesTask().execute("http://www.content-host.example/lessons/"+subdir+"/"+filename);
	}

	private void loadsoundsettings() {
		SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
		soundvolume = prefs.getInt("volume", 10);
		soundactive=true;
	}

	private void playcorrect() {
		player.play(this, R.raw.correctbuzzer, soundvolume);
	}

	private void playwrong() {
		player.play(this, R.raw.wrongbuzzer, soundvolume);
	}

	private void playreward() {
		player.play(this, R.raw.clap, soundvolume);
	}
	private void playpageturn() {
		player.play(this, R.raw.pageturn, soundvolume);
	}

	private void getNewSet() {
		answer.setEnabled(true);
		checkanswer.setEnabled(true);
		turkishmeaning = "";
		txtturkishmeaning.setText("Show Turkish Meaning");
		answer.setText("");
		selectedsentence = getRandomSentence();
		// The explanation taken from the raw entry is cut down to its first '/' alternative, and
		// it is put back into the sentence only after the answer markup and brackets have been
		// stripped.
		String answer=utils.extractExplanation(selectedsentence);

		answer=getSingleAnswer(answer);
		
		selectedsentence = utils.removeAnswer(selectedsentence);
		selectedsentence = utils.removeBrackets(selectedsentence);
		if(subdir.toLowerCase().contains("reported speech"))
			selectedsentence = utils.removeQuotes(selectedsentence);
		selectedsentence=utils.InsertAnswerLower(selectedsentence, answer);
		selectedsentence = selectedsentence.trim();
		// Longest runs are replaced first; for example, five spaces become two after the first
		// replace and one after the last.
		selectedsentence = selectedsentence.replace("    ", " ");
		selectedsentence = selectedsentence.replace("   ", " ");
		selectedsentence = selectedsentence.replace("  ", " ");
		// Text after the first '*' becomes the hidden Turkish meaning, and any later '*' segments
		// are dropped.
		if (selectedsentence.contains("*")) {
			String[] parts = selectedsentence.split("\\*");
			selectedsentence = parts[0].toString();

			turkishmeaning = parts[1].toString();
		}

		// The first call has no earlier sentence to add. For example, if sentence one ended at 90,
		// the second call sets totalscore to 90 and wordscore to 100, gamecount becomes 2, and the
		// display shows (90+100)/2 = 95.
		if (gamecount > 0)
			totalscore = totalscore + wordscore;
		wordscore = 100;
		say(selectedsentence);
		gamecount++;
		CalculateTotalScore();
	}

	@Override
	public void onDestroy() {
		if (talker != null) {
			talker.stop();
			talker.shutdown();
		}
		super.onDestroy();
	}

	/**
	 * Returns the text before the first '/', so "was/were" gives "was"; input without '/' is
	 * returned unchanged.
	 */
	private String getSingleAnswer(String answer) {
			if(answer.contains("/")){
				String[] parts=answer.split("\\/");
				answer=parts[0].toString();
				return answer;
			}
			else
				return answer;
	}

	private void showscore() {
		NumberFormat.getIntegerInstance().format(wordscore);
	}



	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	/**
	 * Reads an asset as UTF-8 line by line, adding "\n" after every line including the last; on an
	 * IOException it returns whatever was read so far.
	 */
	public String getTextFileFromAsset(String fname) {
		StringBuilder returnString = new StringBuilder();
		InputStream fIn = null;
		InputStreamReader isr = null;
		BufferedReader input = null;
		try {

			fIn = getAssets().open(fname);
			isr = new InputStreamReader(fIn, "UTF-8");
			input = new BufferedReader(isr);
			String line = "";
			while ((line = input.readLine()) != null) {
				returnString.append(line).append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (isr != null)
					isr.close();
				if (fIn != null)
					fIn.close();
				if (input != null)
					input.close();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}

		return returnString.toString();
	}

	public void say(String text) {
		talker.stop();
		// Slider progress p maps to (p+1)/10, so progress 0 gives 0.1 and 9 gives 1.0, and neither
		// rate nor pitch reaches zero. QUEUE_FLUSH drops any speech still pending.
		double ratepercent = ((double) sbspeed.getProgress() + 1) / 10;
		float rate = (float) (ratepercent);
		talker.setSpeechRate(rate);
		double pitchpercent = ((double) sbpitch.getProgress() + 1) / 10;
		float pitch = (float) (pitchpercent);
		talker.setPitch(pitch);
		talker.setLanguage(Locale.US);
		talker.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	@Override
	public void onClick(View v) {
		// Each replay costs 5 and each reveal of the meaning costs 4, every time it is clicked;
		// solving sets the sentence score to 0 and disables further checking.
		if (v.getId() == R.id.ivSpeech) {
			say(selectedsentence);
			wordscore -= 5;
		} else if (v.getId() == R.id.btnCheck) {
			CheckAnswer();
		} else if (v.getId() == R.id.btnSolve) {
			answer.setText(selectedsentence);
			answer.setEnabled(false);
			wordscore = 0;
			checkanswer.setEnabled(false);
			CalculateTotalScore();
		} else if (v.getId() == R.id.txtTurkishmeaning) {
			wordscore = wordscore - 4;
			txtturkishmeaning.setText(turkishmeaning);
		} else if (v.getId() == R.id.ivNext && data != null) {
			getNewSet();
		}
	}


	private void AnimateAnswerBox() {
		Animation animTranslate = AnimationUtils.loadAnimation(this,
				R.anim.custom_anim_translate);
		answer.setAnimation(animTranslate);

	}

	private void CheckAnswer() {
		String user_attempt = answer.getText().toString().trim();
		String correctsentence = selectedsentence.trim();
		// " ?" is removed before "?", so "Is it ?" becomes "Is it" rather than keeping a trailing
		// space; both sides get the same stripping before the case-insensitive compare.
		user_attempt = user_attempt.replace(".", "").replace(" ?", "")
				.replace("?", "").replace("!", "").replace(",", "");
		
		correctsentence = correctsentence.replace(".", "")
				.replace(" ?", "").replace("?", "").replace("!", "")
				.replace(",", "");
		if (user_attempt.equalsIgnoreCase(correctsentence)) {
			Toast.makeText(ListeningActivity.this, "correct",
					Toast.LENGTH_SHORT).show();
			playcorrect();
		} else {
			Toast.makeText(ListeningActivity.this, "Try again",
					Toast.LENGTH_SHORT).show();
			playwrong();
			// Each wrong attempt costs 2 more, so three misses take a sentence from 100 to 94.
			wordscore = wordscore - 2;
		}

		CalculateTotalScore();

	}

	private String getRandomIncorrect() {
		// Picks one of the four fixed phrases with equal chance.
		String[] data = { "No", "Try again", "That is not correct", "Sorry" };
		Random randomgenerator = new Random();
		int index = randomgenerator.nextInt(data.length);
		return data[index];
	}

	/**
	 * Draws until count distinct values in [0, totcount) are collected, retrying on duplicates;
	 * count must not exceed totcount or the loop cannot finish.
	 */
	private ArrayList<Integer> getRandomNumbers(int totcount, int count) {
		ArrayList<Integer> result = new ArrayList<Integer>();
		result.clear();
		int index = 0;
		Random randomgenerator;
		while (index < count) {
			randomgenerator = new Random();
			int randnum = randomgenerator.nextInt(totcount);
			if (result.contains(randnum)) {
			} else {
				result.add(randnum);
				index++;
			}
		}
		return result;
	}

	private void CalculateTotalScore() {
		// Averages the finished total plus the current sentence over the number of sentences
		// started, so hint penalties show up at once.
		float f = (totalscore + wordscore) / gamecount;
		String str = NumberFormat.getIntegerInstance().format(f);
		txtscore.setText("Score:" + str);
	}

	// Picks a random segment, never the one before the first '&'
	private String getRandomSentence() {
		String[] parts=data.split("\\&");
		// The scaled value lies in [1, n), so with 5 parts the index is 1 to 4; data must contain
		// at least one '&' or index 1 does not exist.
		return parts[(int) ((Math.random() * (parts.length-1))+1)];
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			talker.setLanguage(Locale.US);
			talker.setSpeechRate(0.8f);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Uses the same (p+1)/10 mapping as say, so a change applies to the next speak call, and
		// say reapplies both sliders anyway.
		if (seekBar.getId() == R.id.sbSpeed) {
			double ratepercent = ((double) seekBar.getProgress() + 1) / 10;
			float rate = (float) (ratepercent);
			talker.setSpeechRate(rate);
		}

		if (seekBar.getId() == R.id.sbPitch) {
			double pitchpercent = ((double) seekBar.getProgress() + 1) / 10;
			float pitch = (float) (pitchpercent);
			talker.setPitch(pitch);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
