/*
 * Runs a matching game: up to seven lines from an asset file are split at "/", the left halves go
 * into tiles 0–6 and the right halves into tiles 7–13 in another order, and the player taps one
 * tile on each side to pair them. onCreate loads the lines, InitVars binds the fourteen tiles and
 * NewList deals a board. onClick then carries state from tap to tap through clickcount parity,
 * firstclick, secondclick and previoustv. Two tiles match when their tags share the same two-digit
 * prefix. Once done reaches sentencecount, the score dialog is shown and FireworksActivity is
 * started.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

public class SentenceMatchingActivity extends Activity  implements View.OnClickListener {
	/**
	 * Slots 0–6 hold left halves and slots 7–13 right halves; NewList reaches a partner slot by
	 * adding 7.
	 */
	TextView[] words=new TextView[14];
	String subdir;
	String filename;
	/**
	 * Lines of the asset file, each expected as left/right; a line without "/" makes NewList fail
	 * on ss[1].
	 */
	ArrayList<String> allsentences;	
	/**
	 * Number of pairs on the current board; the game ends when done reaches it, and CalculateScore
	 * multiplies by it.
	 */
	int sentencecount;
	
	/**
	 * Counts every tap, including taps rejected for being on the same side, so its parity decides
	 * first or second tap, and it is the divisor in CalculateScore.
	 */
	int clickcount=0;
	/**
	 * firstclick and secondclick hold the two-digit tag prefixes of the tapped tiles, and
	 * previoustv holds the tile of the last first tap, which a second tap reads.
	 */
	String firstclick="";
	String secondclick="";
	int done=0;
	TextView previoustv=null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Ayse Kaya");
        setContentView(R.layout.sentencematchingactivity);
		Bundle bunlde = getIntent().getExtras(); 
		subdir= bunlde.getString("subdir");
		filename=bunlde.getString("filename");
		allsentences=new ArrayList<String>();
		// Lowercasing with Locale.US keeps the asset path independent of the device language; a
		// Turkish locale, for example, would turn "I" into a dotless ı.
		allsentences=utils.getTextLinesFromAsset(this,subdir.toLowerCase(Locale.US),filename);

		// InitVars must run before NewList, which writes into the words array that InitVars fills.
		InitVars();
		NewList();
	}
	
	private ArrayList<String> selectSentences() {
		ArrayList<String> myselectedsentences=new ArrayList<String>();
		myselectedsentences.clear();
		ArrayList<Integer> random;
		// Seven is the number of pairs the board can hold, so larger files are sampled and smaller
		// files ask for as many indices as they have lines.
		if (allsentences.size()>7) {
			random=utils.getRandomNumbers(allsentences.size(),7);
		} else {
			random=utils.getRandomNumbers(allsentences.size(),allsentences.size());
		}
				
		for (int i=0;i<random.size();i++) {
			myselectedsentences.add(allsentences.get(random.get(i)));
		}
		return myselectedsentences;
	}
	private void NewList() {
		ArrayList<String> selectedsentences=new ArrayList<String>();
		ArrayList<Integer> myMirrorWords=new ArrayList<Integer>();
		selectedsentences=selectSentences();
		// A random order of the positions: entry i picks which sentence fills left slot i, and
		// that entry plus 7 is the right slot that takes its partner.
		myMirrorWords=utils.getRandomNumbers(selectedsentences.size(),selectedsentences.size());
		sentencecount=selectedsentences.size();
		// Hiding all fourteen tiles first keeps unused slots gone when fewer than seven pairs are
		// dealt.
		BoardInvisible();
		for (int i=0;i<selectedsentences.size();i++) {
			String[] ss=selectedsentences.get(myMirrorWords.get(i)).toString().trim().split("\\/");
			words[i].setText(ss[0].toString());
			words[i].setVisibility(View.VISIBLE);
			String itemcode=String.valueOf(i);
			// Padding to two digits keeps every prefix two characters long, which onClick reads
			// with substring(0,2).
			if (itemcode.length()==1 ) {
				itemcode="0"+itemcode;
			}
			// With mirror order [2,0,1], sentence 2 goes to slot 0 tagged "00t" and its right half
			// to slot 9 tagged "00b", while sentence 0 goes to slots 1 ("01t") and 7 ("01b"); the
			// right column therefore keeps the selected order, while the left column is shuffled.
			words[i].setTag(itemcode+"t");
			words[myMirrorWords.get(i)+7].setText(ss[1].toString());
			words[myMirrorWords.get(i)+7].setVisibility(View.VISIBLE);
			words[myMirrorWords.get(i)+7].setTag(itemcode+"b");
		}
		
	}

	private void BoardInvisible() {
		
		for (int i=0;i<14;i++) {
			words[i].setVisibility(View.GONE);
		}
	}

	private void InitVars() {
		
		
		words[0]=(TextView)this.findViewById(R.id.wrd1);
		words[1]=(TextView)this.findViewById(R.id.wrd2);
		words[2]=(TextView)this.findViewById(R.id.wrd3);
		words[3]=(TextView)this.findViewById(R.id.wrd4);
		words[4]=(TextView)this.findViewById(R.id.wrd5);
		words[5]=(TextView)this.findViewById(R.id.wrd6);
		words[6]=(TextView)this.findViewById(R.id.wrd7);

		words[7]=(TextView)this.findViewById(R.id.wrd8);;
		words[8]=(TextView)this.findViewById(R.id.wrd9);;
		words[9]=(TextView)this.findViewById(R.id.wrd10);;
		words[10]=(TextView)this.findViewById(R.id.wrd11);;
		words[11]=(TextView)this.findViewById(R.id.wrd12);;
		words[12]=(TextView)this.findViewById(R.id.wrd13);;
		words[13]=(TextView)this.findViewById(R.id.wrd14);;

		
		words[0].setOnClickListener(this);
		words[1].setOnClickListener(this);
		words[2].setOnClickListener(this);
		words[3].setOnClickListener(this);
		words[4].setOnClickListener(this);
		words[5].setOnClickListener(this);
		words[6].setOnClickListener(this);

		words[7].setOnClickListener(this);
		words[8].setOnClickListener(this);
		words[9].setOnClickListener(this);
		words[10].setOnClickListener(this);
		words[11].setOnClickListener(this);
		words[12].setOnClickListener(this);
		words[13].setOnClickListener(this);

		
		
		for (int i=0;i<words.length;i++) {
			// Replaces the layout ids with 0–13, so after this call the tiles can no longer be
			// found by their R.id values.
			words[i].setId(i);
		}
	}


	/**
	 * Stores the string under "dateoffile" in the private "myprefs" file; commit writes
	 * synchronously.
	 */
	public void SaveDateofBonusFile(String mydate) {		
		SharedPreferences settings = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("dateoffile", mydate);
		editor.commit();
	}	
	/**
	 * Returns the asset names under the folder, or null when the listing throws, so callers have
	 * to check for null.
	 */
	public ArrayList<String> AssettenDosyaAdlariniGetir(String directoryname) {
	 	AssetManager assetManager = getAssets();
	 	try {
			String[] fileList = assetManager.list(directoryname); //veya "" da diyebilirsiniz
			ArrayList<String> dosyaAdlari = new ArrayList<String>();
			for (int i = 0; i < fileList.length; i++) {
				dosyaAdlari.add(fileList[i].toString());
			}
			return dosyaAdlari;
		} catch (IOException e) {
		
			e.printStackTrace();
			return null;
		}
	 		 
	}
	
	
	@Override
    public void onPause() {
		super.onPause();
	}
	
	
	/**
	 * Reads the URL line by line and joins the lines with no separator; on failure it returns the
	 * exception text instead, so the return value alone cannot tell an error from content.
	 */
	public static String ReadTextFromFTP(String path) {
		
		StringBuilder result = new StringBuilder();
		URL url = null;
		BufferedReader rd=null;
		
		try {
			url=new URL(path);
			String line;
			rd= new BufferedReader(new InputStreamReader(url.openStream()));
			while ((line=rd.readLine())!=null) {
				result.append(line);
			}
			rd.close();
		} catch (MalformedURLException e ) {
			return e.toString();
		} catch (IOException e) {
			if (rd!=null) {
				try { rd.close(); } catch (IOException ignored) {}
			}
			return e.toString();
		}
		return result.toString();
	}
	
	/**
	 * Builds a dialog from the messageprompt layout whose OK button only closes it, turns off
	 * dimming and places it at the top left, 100 px in and half the screen height plus 20 down,
	 * editing the attributes before show.
	 */
	public void ShowMyMessage(Context context, String msg) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		LayoutInflater li = LayoutInflater.from(context);
		View promptsView = li.inflate(R.layout.messageprompt, null);
		TextView tvPromptMessage = (TextView) promptsView.findViewById(R.id.promptmessage);
		tvPromptMessage.setText(msg);
		alertDialog.setView(promptsView);
		alertDialog.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {}
				});
		AlertDialog alertd = alertDialog.create();
		alertd.getWindow().getAttributes();
		alertd.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		WindowManager.LayoutParams lp = alertd.getWindow().getAttributes();  
		lp.gravity=Gravity.TOP | Gravity.LEFT;
		lp.x=100;
		lp.y=(utils.getScreenHeight(this)/2 +20);
		alertd.show();
	}	
	
	
	private void CalculateScore() {
		// Two clicks a pair score 100 and every extra click lowers it: 7 pairs in 14 clicks give
		// 100, in 20 clicks 70. sentencecount must be above 0.
		int yuzde=100*2*sentencecount/clickcount;
		float finalscore=0+yuzde;
		ShowMyMessage(this.getBaseContext(), "Your score is "+ String.valueOf(finalscore));
	}
	
	private void AnimateTranslate(TextView tv) {
		Animation anim = AnimationUtils.loadAnimation(this,  R.anim.custom_anim_translate);
		tv.setAnimation(anim);
	}
	
	

	@Override
	public void onClick(View v) {
		clickcount++;
		TextView tvx=(TextView)v;
		// A new player is created for each tap and released when its sound ends, so quick taps
		// play side by side.
		MediaPlayer player = MediaPlayer.create(this, R.raw.click);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) { mp.release(); }
		});
		player.start();
		this.AnimateTranslate(tvx);
		
		
		// Odd counts are first taps, even counts second taps.
		if (clickcount%2==0) {
			// second click
			if (tvx.getTag()!=null) {
				secondclick=tvx.getTag().toString().substring(0,2);
				
				// Two taps on the same side end here with no background change, but the count has
				// advanced, so the next tap is read as a first tap.
				if (tvx.getTag().toString().contains("t") && previoustv.getTag().toString().contains("t")) {
					return;
				}
				if (tvx.getTag().toString().contains("b") && previoustv.getTag().toString().contains("b")) {
					return;
				}
				
				// The same prefix means both tiles came from one line, so both are hidden;
				// otherwise both go back to the plain background.
				if (firstclick.equalsIgnoreCase(secondclick)) {
					tvx.setVisibility(View.GONE);
					previoustv.setVisibility(View.GONE);
					done++;
				} else {
					tvx.setBackgroundResource(R.drawable.matchbkmain);
					previoustv.setBackgroundResource(R.drawable.matchbkmain);
				}
			} 
			
		} else {
			// first click
			if (tvx.getTag()!=null) {
				firstclick=tvx.getTag().toString().substring(0,2);
				previoustv=tvx;
				tvx.setBackgroundResource(R.drawable.bg04);	 
				// Because previoustv was just set to tvx, one of these two tests always holds, so
				// a first tap on a tagged tile returns before the completion check.
				if (tvx.getTag().toString().contains("t") && previoustv.getTag().toString().contains("t")) {
					return;
				}
				if (tvx.getTag().toString().contains("b") && previoustv.getTag().toString().contains("b")) {
					return;
				}
			} 
		}
		// Reached only after a second tap; the score dialog is shown before the fireworks activity
		// starts with "fireworks3".
		if (done>=sentencecount) {
			CalculateScore();
			Intent intentest= new Intent(this, FireworksActivity.class);	
			Bundle mybundle= new Bundle();
			mybundle.putString("filename","fireworks3");                    
			intentest.putExtras(mybundle);
			startActivity(intentest);
		}
	}
	

	
	
	


	/**
	 * Fills the txtFilename view of each konu_row with the matching string, inflating a row only
	 * when no recycled view is passed in.
	 */
	class myListAdapter extends ArrayAdapter<String>
	{
		ArrayList<String> konular=new ArrayList<String>();
		public myListAdapter(Context context, int textViewResourceId, ArrayList<String> dizi)
		{
			super(context, textViewResourceId,dizi);
			konular=dizi;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row=convertView;
			if(row==null) {
				LayoutInflater inflater=getLayoutInflater();
				row=inflater.inflate(R.layout.konu_row, parent, false);
			}		
			TextView ts = (TextView) row.findViewById(R.id.txtFilename);
			ts.setText(konular.get(position).toString());
			
			return row;
		}
	}
}
