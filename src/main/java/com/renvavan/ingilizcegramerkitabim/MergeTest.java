/*
 * Loads a whole data file of '&'-separated records into Wordquestion objects, one per record, so
 * they can be listed, answered, edited or deleted and then written back. Load sets the static file
 * name and reads the text, from the SD card in debug mode or from the app assets otherwise. It
 * then returns a new instance whose private constructor parses that text. Save and deleteQuestion
 * rewrite the file under the same name from each question's body. Unlike the file name and
 * context, the question list belongs to each instance.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MergeTest {
	private static final String questionSeparator = "\\&";
	ArrayList<Wordquestion> questions = new ArrayList<Wordquestion>();
	static Context con;
	/**
	 * Static, so a Load on any instance changes where every instance's Save writes.
	 */
	private static String CurrentDatafileName = "default.txt";

	public String GetCurrentDatafileName() {
		return CurrentDatafileName;
	}

	public void SetCurrentDatafileName(String filename) {
		CurrentDatafileName = filename;
	}

	public int getCount() {
		return questions.size();
	}

	public void add(Wordquestion question) {
		questions.add(question);
	}

	/**
	 * Sets the name before reading so that a later Save writes back to the file just loaded.
	 * Callers must use the returned instance, since this one's list is left unchanged.
	 */
	public MergeTest Load(boolean ifdebug, String filename) {
		CurrentDatafileName = filename;
		String data = "";
		if (ifdebug == true) {
			data = utils.LoadTextFromSdCard("/ingilizcekelimeler/data", filename);
		} else {
			// Asset files are looked up under "text/", while debug data comes from the SD card
			// folder.
			data = getTextFileFromAsset("text/" + filename);
		}
		return new MergeTest(data);
	}

	/**
	 * Reads UTF-8 and ends every line with "\n", returning partial or empty text on an
	 * IOException. It needs con, which is set only by the Context constructor.
	 */
	public static String getTextFileFromAsset(String url) {
		BufferedReader reader = null;
		StringBuilder builder = new StringBuilder();
		try {
			InputStream is = con.getAssets().open(url);
			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String str;
			while ((str = reader.readLine()) != null) {
				builder.append(str);
				builder.append("\n");
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return builder.toString();
	}

	public MergeTest() {
	}

	public MergeTest(Context context) {
		con = context;
	}

	public MergeTest getTest() {
		return this;
	}

	/**
	 * Empty data still splits into one empty record, so the list then holds one question with an
	 * empty headword.
	 */
	private MergeTest(String data) {
		questions.clear();
		String[] file_questions_array = data.split(questionSeparator);

		for (int i = 0; i < file_questions_array.length; i++) {
			Wordquestion question = new Wordquestion();
			question.setBody(file_questions_array[i]);
			question.setAnswered(false);
			question.setSelectedanswer("");
			question.setAnswered(false);
			// parse words, definitions and examples
			String str = "\\{";
			// split drops trailing empty strings, so "dog{" counts as one part. A record with four
			// or more parts gets only its body and answer state set.
			String[] data0 = file_questions_array[i].split(str); // split with the curly brace character
			if (data0.length == 1) {
				question.setHeadword(data0[0].toString());
			} else if (data0.length == 2) {
				question.setHeadword(data0[0].toString());
				question.setDefinition(data0[1].toString());
			} else if (data0.length == 3) {
				question.setHeadword(data0[0].toString());
				question.setDefinition(data0[1].toString());
				question.setExample(data0[2].toString());
			}
			questions.add(question);
		}
	}

	public Wordquestion getQuestion(int position) {
		return questions.get(position);
	}

	public void setQuestion(int position, Wordquestion question) {
		questions.set(position, question);
	}

	public void updateRecord(int position, Wordquestion question) {
		questions.get(position).setAnswered(question.getAnswered());
		questions.get(position).setCorrectanswer(question.getCorrectanswer());
		questions.get(position).setSelectedanswer(question.getSelectedanswer());
	}

	/**
	 * For example, bodies "a{x" and "b{y" give "a{x&b{y". The trailing '&' is removed, and an
	 * empty list gives an empty string.
	 */
	private String toTxtString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < questions.size(); i++) {
			// separate all definitions based on an ampersand symbol
			sb.append(questions.get(i).getBody().toString());
			sb.append("&");
		}
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	/**
	 * Only each question's body is written, joined by toTxtString.
	 */
	public void Save() {
		utils.SaveTextToSdCard("/ingilizcekelimeler/data", GetCurrentDatafileName(), toTxtString());
	}

	/**
	 * Later positions shift down by one, and the file is rewritten immediately.
	 */
	public void deleteQuestion(int position) {
		questions.remove(position);
		Save();
	}
}
