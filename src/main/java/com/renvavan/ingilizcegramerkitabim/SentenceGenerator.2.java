package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class SentenceGenerator extends Activity implements
		View.OnClickListener {

	ArrayList<String> tenseslist;
    TensesAdapter adapter;
    PronounsAdapter padapter;
	int fontsize = 20;
    ListView listview;
	String word;
    AutoCompleteTextView ocword;

    private void ShowTenses(ArrayList<String> tenseslist)
	{
		adapter = new TensesAdapter(this, R.layout.rowtenses,
				tenseslist,fontsize);
		GradientDrawable mGradientDrawable = new GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT, new int[] {
						0, 0xFFff99ff, 0 });
		listview.setDivider(mGradientDrawable);
		listview.setDividerHeight(6);

		listview.setAdapter(adapter);
		// The keyboard is hidden on every refresh, including font-size changes.
		hidekeyboard();
		Toast.makeText(SentenceGenerator.this, "Toplam : " +
				tenseslist.size(),
				Toast.LENGTH_SHORT).show();
	}

	private void generateforpronouns(String pronoun, String sentencesource) {

		// The field is replaced before the verb check, so a rejected verb leaves an empty list and
		// a later search shows the "first conjugate" message.
		tenseslist = new ArrayList<String>();

		String command=tu.getFirstWord(sentencesource);

        if (!tu.checkVerb(command)) {

            Toast.makeText(this, "En başa fiilin -ED, -ING, -S gibi eksiz halini girin", Toast.LENGTH_LONG).show();
            return;
        }

        boolean isingok = tu.isIngOk(command);

		// The pronoun goes in first because PronounsAdapter treats position 0 as the pronoun row.
		tenseslist.add(pronoun);

		if (isingok) {
			tenseslist.addAll(tu.getCanjugationForPronoun(pronoun,sentencesource));
		}
		else
			Toast.makeText(this, "Bu fiili bu kalıba göre çekemem", Toast.LENGTH_SHORT).show();

		padapter = new PronounsAdapter(this, R.layout.rowpronouns,
				tenseslist);
		GradientDrawable mGradientDrawable = new GradientDrawable(
				GradientDrawable.Orientation.RIGHT_LEFT, new int[] {
						0, 0xFF999999, 0 });
		listview.setDivider(mGradientDrawable);
		listview.setDividerHeight(8);
		listview.setAdapter(padapter);

	}
	
	@Override
	public void onResume() {
		super.onResume();
		super.onRestart();
		// Focus moves to this layout on resume so the word field does not hold it.
		RelativeLayout relay = (RelativeLayout) findViewById(R.id.requestfocuslayout);
	     relay.requestFocus();
	}

	@Override
	public void onPause() {
		super.onPause();
		
	}
	public ArrayList<String> AssettenDosyaAdlariniGetir() {
		try {
			AssetManager mamager = getAssets();

			String[] dosyaAdlari=mamager.list("topics");

			ArrayList<String> dosyaadlari = new ArrayList<String>();
			for (int i = 0; i < dosyaAdlari.length; i++) {
				dosyaadlari.add(dosyaAdlari[i].toString());
			}
			return dosyaadlari;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Callers receive null when listing the "topics" assets fails.
		return null;
	}

	public void ShowMyMessage(Context context, String s) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater factory = LayoutInflater.from(context);
		final View v = factory.inflate(R.layout.popupsettings, null);
		((TextView) v.findViewById(R.id.promptmessage)).setText(s);
		builder.setView(v);
		builder.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		AlertDialog alertdialog = builder.create();
		WindowManager.LayoutParams layoutparams = alertdialog.getWindow()
				.getAttributes();
		alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		layoutparams = alertdialog.getWindow().getAttributes();
		// The dialog sits at the top-left with offsets and no dimming. A screen height of 1600
		// gives y = 820.
		layoutparams.gravity = Gravity.TOP | Gravity.LEFT;
		layoutparams.x = 100;
		layoutparams.y = ((utils.getScreenHeight(this) / 2) + 20);

		alertdialog.show();

	}

	private String cleanup(String s)
	{
		if (s.contains("<<")) {
			// Every "<<" occurrence is removed, not just the first.
			s=s.replace("<<", "");
		}
		return s;
	}

   public void onClick(View v) {
	   if (v.getId() == R.id.txtIncfont)
	   {
		   fontsize=fontsize+2;
		   // Font changes redraw the full tenseslist, so any active search filter is dropped.
		   ShowTenses(tenseslist);
	   }
	   else if (v.getId() == R.id.txtDecfont)
	   {
		   fontsize=fontsize-2;
		   ShowTenses(tenseslist);
	   }
	   else if (v.getId() == R.id.ocWord)
	   {
		   ocword.setText("");
	   }
	   else if (v.getId() == R.id.ivSearch)
	   {
		   ArrayList<String> tenses=new ArrayList<String>();
		   if (ocword.length()<1)
		   {
			   ShowMyMessage(this, "Buraya yapılarla ilgili anahtar kelime girip ilgili bütün yapıları görebilirsiniz. Örn: gerund, erund, infi, present, passive, passi, modal, perfect, perfect moda, tense, clause vs.");
			   return;
		   }
		   if (tenseslist.size()==0) {
			   ShowMyMessage(this, "Önce fiilimizi All Patterns'a göre çektirip aradığınız anahtar kelimeyi girerek tekrar deneyin.");
			   return;
		   }
		   for (int i=0; i<tenseslist.size();i++)
		   {
			   // The filter is a case-insensitive substring match against the full tenseslist.
			   // Results go only to the adapter, so the field still holds the full list for the
			   // next search.
			   if (tenseslist.get(i).toLowerCase().contains(ocword.getText().toString().toLowerCase()))
				   tenses.add(tenseslist.get(i));
		   }
		   ShowTenses(tenses);
	   }
   }

    private String getsubject()
	{
		// "You" appears twice, so it is drawn with probability 2/7.
		String[] subjects={"I","You","He","She","We","You","They"};
		return subjects[new Random().nextInt(subjects.length)];
	}

	private void hidekeyboard()
	{
		InputMethodManager mgr = (InputMethodManager)
				getSystemService(Activity.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(ocword.getWindowToken(), 0);
	}

    private void ShowDialog(final CharSequence[] patterns) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Pattern");
		builder.setItems(patterns, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
				// The dialog decides its mode from its first entry. A list starting with "All
				// Patterns" holds patterns and runs generate with the stored word; any other list
				// holds pronouns.
				if (patterns[0].toString().equalsIgnoreCase("All Patterns")) {

					generate(patterns[item].toString(), word);
				}
				else
				{
					GenerateForPronoun((String)patterns[item]);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

    private void GenerateForPronoun(String pronoun) {

        generateforpronouns(pronoun, ocword.getText().toString());
    }

	class PronounsAdapter extends ArrayAdapter<String> {
		ArrayList<String> tenseslist = new ArrayList<String>();

        PronounsAdapter(Context context, int textViewResourceId,
						ArrayList<String> tenseslist) {
			super(context, textViewResourceId, tenseslist);
			this.tenseslist = tenseslist;
        }
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			LayoutInflater inflater = getLayoutInflater();
			v = inflater.inflate(R.layout.rowpronouns, parent, false);
			TextView tenses = (TextView) v.findViewById(R.id.txtShowpronoun);
			String s = tenseslist.get(position).toString();

            if (position==0) {//I elemanı
                tenses.setBackgroundColor(Color.argb(255, 180, 255, 180));
                tenses.setTextColor(Color.WHITE);
            }
			// Strings of 1 to 4 characters count as headers. "I" and "They" both qualify.
			if (s.length()>0 && s.length()<5) {//başlık
                v.setBackgroundColor(Color.argb(255, 255, 255, 180));
                tenses.setTextColor(Color.RED);
            }
            else {
                v.setBackgroundColor(Color.WHITE);
                tenses.setTextColor(Color.RED);
            }
			tenses.setText(s);

			// split takes a regex, so the asterisk is escaped. Only the text before the first
			// asterisk is shown.
			if (s.contains("*")) {
				String[] tenseparts = s.split("\\*");

					String tensesstr = tu.ConvertToColorfulHTML(tenseparts[0].toString());

					tenses.setText(Html.fromHtml(tensesstr));
			}
            else {

                String tensesstr = tu.ConvertToColorfulHTML(s);

                tenses.setText(Html.fromHtml(tensesstr));
                tenses.setText(tensesstr);
            }
			return v;
		}
	}

	class TensesAdapter extends ArrayAdapter<String> {
		ArrayList<String> tenseslist = new ArrayList<String>();
		int fontsize=0;

		TensesAdapter(Context context, int textViewResourceId,
					  ArrayList<String> tenseslist,int fontsize) {
			super(context, textViewResourceId, tenseslist);
			this.tenseslist = tenseslist;
			this.fontsize = fontsize;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Rows are reused here, so the background and text sizes are set again on every call.
			if (v == null) {
				LayoutInflater inflater = getLayoutInflater();
				v = inflater.inflate(R.layout.rowtenses, parent, false);
			}
			v.setBackgroundColor(Color.argb(255, 245, 255, 255));
			TextView tenses = (TextView) v.findViewById(R.id.txtShowtenses);

			TextView title = (TextView) v.findViewById(R.id.txtShowtitle);

			ImageView imageView = (ImageView) v.findViewById(R.id.ivArrow);

			String s = tenseslist.get(position).toString();
			// Part 0 is the sentence and part 1 is the title. Three or more parts add the detail
			// arrow.
			String[] tenseparts = s.split("\\*");
			if (tenseparts .length >2)
			   imageView.setImageResource(R.drawable.detail);

			tenses.setTextSize(fontsize);
			// Integer division rounds down before scaling, so a font size of 20 gives 20/6 = 3,
			// times 5 = 15 for the title.
			title.setTextSize((fontsize / 6) *5);

			if (s.contains("*")) {

				String tensesstr = tu.ConvertToColorfulHTML(tenseparts[0].toString());

				tenses.setText(Html.fromHtml(tensesstr));
				title.setText(tenseparts[1].toString());
			}
			else
			{

				String tensesstr = tu.ConvertToColorfulHTML(s);

				tenses.setText(Html.fromHtml(tensesstr));
				tenses.setText(tensesstr);
			}
			return v;
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}



}
