/*
 * Fills a ListView with a fixed, ordered list of grammar topic titles, each shown with a two-digit
 * number. A tap on a title opens TopicsActivityWeb with that title as the "filename" extra. If the
 * title contains "test" in any letter case, ForceTestListMenu is opened instead with subdir
 * "tests/tests". The class also has preference helpers for a first-run flag and a stored size, a
 * blinking countdown for the bonus icon, a lister for assets/topics, and a plain reader for text
 * at a URL.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class TopicListActivity extends AppCompatActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener
{
	private static final int ACTIVITY_VIEWSAVED = 1;
	ArrayList<String> allfilesinassets;
	int totalfilesize = 0;
	ListView assetstopicsfilelist;
	ImageView ivbookmark, ivgenerator;
	Button btninfo;
	ImageView bonus, placement, ivhergunbirsoru, ivsearch;
	String newbonusdate;
	Cursor cursor;
	private AlarmManager manager;
	private PendingIntent pendingIntent;
	// Listadapter
	myListAdapter adapter;



	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("İngilizce Gramer - Deniz KAYA");
		setContentView(R.layout.topiclist);
		
		allfilesinassets = null;
		// Must run before the adapter is built, because it both finds the ListView and creates the
		// list that the adapter and onItemClick share.
		getList();
		// The row layout id given here is passed to the superclass, but getView inflates
		// subkonu_row itself.
		adapter = new myListAdapter(this, R.layout.konu_row, allfilesinassets);
		assetstopicsfilelist.setAdapter(adapter);

	}

	/**
	 * The flag is stored as the string "true"/"false" with "true" as its default. The first call
	 * returns true and flips it, and every later call returns false.
	 */
	private boolean checkFirsttime()
	{
		SharedPreferences settings = getSharedPreferences("myprefs",
				Context.MODE_PRIVATE);
		String firstime = settings.getString("1mixednfirstvisit", "true");
		if (firstime.equals("true"))
		{
			cancelFirsttime(); // first run: set firsttime to false
			return true;
		}
		else
		{
			return false;
		}

	}

	public void cancelFirsttime()
	{
		SharedPreferences settings = getSharedPreferences("myprefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("1mixednfirstvisit", "false");
		editor.commit();
	}

	/**
	 * Returns true only when the stored "comparefilesize" differs from the argument; with nothing
	 * stored, a total of 0 counts as unchanged.
	 */
	private boolean compareNewSizeWithOldSize(int newtotalfilesize)
	{
		SharedPreferences settings = getSharedPreferences("myprefs",
				Context.MODE_PRIVATE);
		int oldfilesize = settings.getInt("comparefilesize", 0);
		if (oldfilesize == newtotalfilesize)
		{
			return false;
		}
		else
			return true;

	}

	private void StartCountdown()
	{

		// Runs for 5 s and ticks every 500 ms, flipping the bonus icon between visible and
		// invisible on each tick. onFinish leaves it visible whatever the last tick did.
		new CountDownTimer(5000, 500)
		{

			public void onTick(long millisUntilFinished)
			{
				if (bonus.getVisibility() == View.VISIBLE)
					bonus.setVisibility(View.INVISIBLE);
				else
					bonus.setVisibility(View.VISIBLE);
			}

			public void onFinish()
			{
				if (bonus.getVisibility() == View.INVISIBLE)
					bonus.setVisibility(View.VISIBLE);
			}
		}.start();

	}

	private void getList()
	{

		allfilesinassets = new ArrayList<String>();
		assetstopicsfilelist = (ListView) findViewById(R.id.lvFtplist);
		assetstopicsfilelist.setOnItemClickListener(this);

		// Insertion order sets the list positions, and onItemClick reads titles back by position,
		// e.g. "Introduction" is position 0 and is shown as "01".
		allfilesinassets.add("Introduction");
		allfilesinassets.add("Word Order");
		allfilesinassets.add("Pronouns");
		allfilesinassets.add("Possession");
		allfilesinassets.add("Adjectives and Adverbs");
		allfilesinassets.add("Nouns");
		allfilesinassets.add("Articles");
		allfilesinassets.add("Imperatives");
		allfilesinassets.add("Verb To Be");
		allfilesinassets.add("Simple Present Tense");
		allfilesinassets.add("Present Continuous Tense");
		allfilesinassets.add("Simple Past Tense");
		allfilesinassets.add("Past Continuous Tense");
		allfilesinassets.add("Past Perfect Tense");
		allfilesinassets.add("Past Perfect Continuous Tense");
		allfilesinassets.add("Present Perfect Tense");
		allfilesinassets.add("Present Perfect Continuous Tense");
		allfilesinassets.add("Future Tense");
		allfilesinassets.add("Future Continuous Tense");
		allfilesinassets.add("Future Perfect Tense");
		allfilesinassets.add("Future Perfect Continuous Tense");
		allfilesinassets.add("Future In The Past");
		allfilesinassets.add("Tense Agreement");
		allfilesinassets.add("Comparatives and Superlatives");
		allfilesinassets.add("Passive");
		allfilesinassets.add("Causative");
		allfilesinassets.add("If Clauses and Other Conditionals");
		allfilesinassets.add("Wish Clauses and Unreal Tenses");
		allfilesinassets.add("Modals");
		allfilesinassets.add("Gerunds and Infinitives");
		allfilesinassets.add("Relative Clauses");
		allfilesinassets.add("Noun Clauses");
		allfilesinassets.add("Reported Speech");
		allfilesinassets.add("Subjunctive");
		allfilesinassets.add("Adverbial Clauses");
		allfilesinassets.add("Inversions");
		allfilesinassets.add("Participles");
		allfilesinassets.add("Prepositions");
		allfilesinassets.add("Prepositional Phrases");
		allfilesinassets.add("Quantifiers");
		allfilesinassets.add("Question Tags");
		allfilesinassets.add("Suggestions Permission Offers Requests");
		allfilesinassets.add("Conjunctions");
		allfilesinassets.add("Phrasal Verbs");
		allfilesinassets.add("Idioms and Expressions");
		allfilesinassets.add("Prefixes and Suffixes");
		allfilesinassets.add("Useful Patterns and Expressions");
		allfilesinassets.add("Common Grammar Mistakes");

	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	// Assets klasorundeki dosyalari listeye ekleme
	public ArrayList<String> AssettenDosyaAdlariniGetir()
	{

		// Returns the names under assets/topics in the order AssetManager.list gives them, or null
		// if listing throws an IOException.
		AssetManager assetManager = getAssets();
		String[] files = null;
		try
		{
			files = assetManager.list("topics");
			ArrayList<String> result = new ArrayList<String>();

			for (int i = 0; i < files.length; i++)
			{
				result.add(files[i].toString());
			}

			return result;
		}
		catch (IOException e)
		{

			e.printStackTrace();
		}
		return null;
	}

	class myListAdapter extends ArrayAdapter<String>
	{
		ArrayList<String> konular;

		public myListAdapter(Context context, int textViewResourceId,
				ArrayList<String> objects)
		{
			super(context, textViewResourceId, objects);
			konular = new ArrayList<String>();
			// This replaces the list just created, so konular is the same list the superclass was
			// given, and changes to it show up in both.
			konular = objects;
		}

		/**
		 * Reuses a recycled row when given one. Numbers are padded to two digits: position 0 shows
		 * "01", 8 shows "09", and 9 shows "10".
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			View row = convertView; // reuse the recycled row if there is one
			if (row == null)
			{
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate(R.layout.subkonu_row, parent, false);
			}

			// sira noyu yaz
			TextView no = (TextView) row.findViewById(R.id.txtNo);

			// tek haneli ise basina 0 koy
			if (position < 9)
				no.setText("0" + String.valueOf(position + 1).trim());
			else
				no.setText(String.valueOf(position + 1).trim());

			// konu adini yaz
			TextView filename = (TextView) row.findViewById(R.id.txtFilename);

			// dosya ismindeki .txt yi temizle
			String temp = konular.get(position).toString().trim();
			// Any title containing ".txt" loses its last four characters, e.g. "Nouns.txt" becomes
			// "Nouns"; the fixed titles have no ".txt" and are shown as they are.
			if (temp.contains(".txt"))
				temp = temp.substring(0, temp.length() - 4); // .txt sil
			filename.setText(temp);
			return row;
		}

	}

	// SECILEN KONUYU ICINDEKILERI ILE BIRLIKTE ACTIVITYY DE GOSTER
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		Intent i;
		// The trimmed title itself, not a file path, is what the next screen receives.
		String filetoshow = allfilesinassets.get(position).trim();
		
		// The check is a case-insensitive substring test, so any title containing "test" anywhere
		// takes this branch.
		if (filetoshow.toLowerCase().contains("test"))
		{
			i = new Intent(this, ForceTestListMenu.class);
			Bundle extras = new Bundle();
			extras.putString("subdir", "tests/tests");
			i.putExtras(extras);
			startActivity(i);

		}
		else 
		{
			i = new Intent(this, TopicsActivityWeb.class);
			Bundle extras = new Bundle();
			extras.putString("filename", filetoshow);
			i.putExtras(extras);
			startActivity(i);
		}

	}

	/**
	 * Does blocking network I/O on the calling thread and joins lines with no separator. A
	 * malformed URL or an I/O error returns the exception's text as the result instead of
	 * throwing.
	 */
	public static String ReadTextFromFTP(String inputfileurl)
	{
		StringBuilder buf = new StringBuilder();
		URL oracle;
		BufferedReader in = null;
		try
		{

			oracle = new URL(inputfileurl);
			in = new BufferedReader(new InputStreamReader(
					oracle.openStream()));
			String str;
			while ((str = in.readLine()) != null)
			{
				buf.append(str);
			}
		}
		catch (MalformedURLException e)
		{
			return e.toString();
		}
		catch (IOException e)
		{
			return e.toString();
		}
		finally
		{
			// The reader is closed on every path, and errors from close are ignored.
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
				}
			}
		}
		return buf.toString();

	}

	private void gotoMarket()
	{
		// Opens a store search through an ACTION_VIEW intent with a market: URI.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://search?q=pub:deniz kaya>"));
		startActivity(i);

	}

	/**
	 * Implements the listener with no effect, so any view wired to it does nothing on click.
	 */
	@Override
	public void onClick(View view)
	{
	}

	/**
	 * Returning false leaves a long press unconsumed, so normal long-click handling continues.
	 */
	public boolean onLongClick(View view)
	{
		return false;
	}
}
