/*
 * Runs a word-ordering game: a random entry of a text source is cleaned up, its words are dealt
 * shuffled onto up to 22 tiles, and the player taps them in sentence order. onCreate loads the
 * text from utils.readfromftp, or from the assets when that returns null. AssignBoardAndAlphabet
 * binds the tiles and getNewGame deals each round. Tile taps pass through onClick to CheckWord,
 * which compares each tap with mirrorword[nextwordwanted], lowers wordscore on a miss and, once
 * every word is placed, updates the running average and shows a saying. Speech goes through
 * talker, and background music through the music player that onResume creates and onPause
 * releases.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class SentenceOrder extends Activity implements  View.OnClickListener, TextToSpeech.OnInitListener {
	
	TextToSpeech talker;
	
    Button btnscore;
    Button btntotalscore;
	TextView showproverb;
	TextView sentencebuilder;
	ImageView newsentence;
	/**
	 * Rounds dealt so far, including rounds left through the new-sentence button; it divides the
	 * total score.
	 */
	int gamecount=0;
	/**
	 * Tile count of the current round after the 22-word cap; the round ends when nextwordwanted
	 * reaches it.
	 */
	int numberofwords=0;
	MediaPlayer music;
	
	/**
	 * A sentence of more than 22 words is cut to its first 22 words in ShowBoard.
	 */
	TextView[] words=new TextView[22];
	String selectedsentence="";
	/**
	 * Index into mirrorword of the word that must be tapped next.
	 */
	int nextwordwanted=0;
	boolean gameover=false;
	/**
	 * totalscore sums the wordscore of finished rounds; wordscore restarts at 100 each round and
	 * loses 1 per wrong tap.
	 */
	float totalscore=0;
	float wordscore=100;
	
	boolean soundactive=true;
	
	
	/**
	 * Words of the current sentence in their original order, written by ShowBoard and read by
	 * CheckWord.
	 */
	String[] mirrorword=null;

	/**
	 * Whole source text, whose entries are separated by "&".
	 */
	String data;
	String subdir;
	TextView turkishmeaning;
	int soundvolume;
	ImageView ivSpeech;

	
	@Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sentenceorder);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		music = new MediaPlayer();
        btnscore=(Button)findViewById(R.id.btnScore);
        btntotalscore=(Button)findViewById(R.id.btnTotalscore);
        showproverb=(TextView)findViewById(R.id.tvShowProverb);
        sentencebuilder=(TextView)findViewById(R.id.txtSentencebuilder);
        sentencebuilder.setOnClickListener(this);
        turkishmeaning=(TextView)findViewById(R.id.txtTurkishmeaning);

        newsentence=(ImageView)findViewById(R.id.ivNewsentence);
        newsentence.setOnClickListener(this);
        
        ivSpeech=(ImageView)findViewById(R.id.ivSpeech);
        ivSpeech.setOnClickListener(this);
        
		Bundle bunlde = getIntent().getExtras(); 
		subdir= bunlde.getString("subdir");
		String filename=bunlde.getString("filename");
		// A null result falls back to the asset copy at subdir/filename.
		data=utils.readfromftp("httpdocs/sampleteacher/"+subdir+"/"+filename);
		if (data==null) {
			String fld=subdir.toString()+"/"+filename;
			data=getTextFileFromAsset(fld);	
		}
		// soundvolume is loaded before the first sound and the first getNewGame.
		loadsoundsettings();
		AudioPlayer player = new AudioPlayer();
		player.play(this, R.raw.click, soundvolume);
			
		
		// onInit applies the speech settings later, once the engine reports success.
		talker=new TextToSpeech(this,this);
		
		
        AssignBoardAndAlphabet();
        // getNewGame needs the tiles bound first, because ClearBoard and ShowBoard write into
        // words.
        getNewGame();
		loadsoundsettings();

    }
	private void loadsoundsettings() {
		SharedPreferences settingsx=this.getSharedPreferences("myprefs",0);
		soundvolume=settingsx.getInt("volume", 10);
	}
	
	private void getNewGame() {
		showproverb.setText("");
        selectedsentence=getRandomSentence();
        String meaning=utils.extractExplanation(selectedsentence);
        // Keeps only the part before the first "/".
        meaning=getSingleAnswer(meaning);
        selectedsentence=utils.removeAnswer(selectedsentence);
        selectedsentence=utils.removeBrackets(selectedsentence);
        if (subdir.toLowerCase().contains("reported speech")) {
            selectedsentence=utils.removeQuotes(selectedsentence);
        }
        selectedsentence=utils.InsertAnswerLower(selectedsentence, meaning);
        selectedsentence=selectedsentence.trim();
        // Runs of spaces collapse in three passes: five spaces become two after the first pass and
        // one after the last, so the single-space split in ShowBoard gets no empty words from such
        // runs.
        selectedsentence=selectedsentence.replace("    "," ");
        selectedsentence=selectedsentence.replace("   "," ");
        selectedsentence=selectedsentence.replace("  "," ");
        // A round left unfinished never adds its wordscore to totalscore, yet gamecount below
        // still counts it.
        wordscore=100;
        showscore();
        sentencebuilder.setText("");
        nextwordwanted=0;
        // Blanking every tile first means the only tiles with text are those ShowBoard fills,
        // which is what AnimateBoard checks.
        ClearBoard(); 
        BoardInvisible();
        ShowBoard(selectedsentence);
		AnimateBoard();
        AudioPlayer player = new AudioPlayer();
		player.play(this, R.raw.pageturn, soundvolume);
        gamecount++;
	}
	/**
	 * Returns the text before the first "/", so "a/b" gives "a"; text without "/" comes back
	 * unchanged.
	 */
	private String getSingleAnswer(String turkishsentences) {
		if (turkishsentences.contains("/")) {
			String[] anscodes=turkishsentences.split("\\/");
			return anscodes[0].toString();
		} else {
			return turkishsentences;
		}
	}
	private void showscore() {
		String yuzdepuan=NumberFormat.getIntegerInstance().format(wordscore);
		btnscore.setText("Score:"+yuzdepuan);
	}
	
	
	
	@Override
    public void onResume()
    {
        super.onResume();
        // onPause leaves music null, so this check guards a resume after a pause; on the first
        // resume it releases the player made in onCreate.
        if (music != null) {
            music.release();
        }
        music = new MediaPlayer();
        PlayMusicFromAsset("clementine.mp3");
 
    }
		
	@Override
    public void onPause() {
		super.onPause();
		if (music.isPlaying()) {
			music.stop();
		}
		// Setting the field to null tells onResume there is nothing left to release.
		music.release();
		music = null;
	}

	@Override
	protected void onDestroy() {
		if (talker != null) {
			// Frees the speech engine; talker cannot be used after this.
			talker.shutdown();
		}
		super.onDestroy();
	}
	
	private String getrandomSaying() {
		String turkishproverbs=getTextFileFromAsset("exercises/proverbswithturkish.txt");
		// Entries are separated by "&", and each needs a "*" between its two parts or index 1 is
		// out of range; unlike getRandomSentence, the first entry can be chosen here.
		String[] sentences=turkishproverbs.split("\\&");
		String[] TurkishAnswers=sentences[new Random().nextInt(sentences.length)].split("\\*");
		return TurkishAnswers[0].toString().trim()+"\n\n"+TurkishAnswers[1].toString().trim(); 
		
	}
	
	public void PlayMusicFromAsset(String musicfile) {
		try {
		    if (music.isPlaying()) { 
                music.stop(); 
                music.release(); 
                music = new MediaPlayer(); 
            }
			AssetFileDescriptor descriptor = getAssets().openFd("sounds/"+musicfile);
		    music.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
		    descriptor.close();
		    music.prepare();
		    music.start();
		} catch(Exception e) {
			
		};
	}
	

	private boolean isSuitableForGame(String text) {
        // True only when the text contains "%".
        if (!text.contains("%")) {
            return false;
        }
		return true;
	}
	
	
	/**
	 * Reads a UTF-8 asset and adds "\n" after each line; on an IOException it returns what was
	 * read up to that point, possibly an empty string.
	 */
	public String getTextFileFromAsset(String fileName) {
		StringBuilder buf=new StringBuilder();
		InputStream json;
		try {
			json = getAssets().open(fileName);
			BufferedReader in =
				new BufferedReader(new InputStreamReader(json, "UTF-8"));
			String str;
			while ((str=in.readLine()) != null) {
				buf.append(str);
				buf.append("\n");
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buf.toString();
    }

	private void ClearBoard() {
		for (int i=0;i<22;i++) {
			words[i].setText("");
		}
	}
	private void BoardInvisible() {
		for (int i=0;i<22;i++) {
			words[i].setVisibility(View.GONE);
			showproverb.setVisibility(View.GONE);
		}
	}
	private void ShowBoard(String sentence) {
        String[] mywords;
        String turkishmean="";
        // Text after "*" is the meaning shown under the board; only the part before it is split
        // into words, on single spaces.
        if (sentence.contains("*")) {
            String[] sentences=sentence.split("\\*");
            mywords= sentences[0].toString().split("\\ ");
            turkishmean=sentences[1].toString().trim();
        } else {
            mywords= sentence.split("\\ ");
        }
        if (mywords.length>words.length) {
            mywords=Arrays.copyOf(mywords, words.length);
        }
		

		numberofwords=mywords.length;
		
		// Only the last word is checked for a period; when it has one, it is lowercased and
		// stripped, so "Paris." becomes "paris" on the tile and in mirrorword.
		String lastword=mywords[numberofwords-1].toLowerCase();
		if (lastword.contains(".")) {
			lastword=lastword.replace(".", "");
			mywords[numberofwords-1]=lastword;
		}
		
		ArrayList<Integer> myItems=new ArrayList<Integer>();
		// A random order of word positions: tile i shows word myItems[i], and its tag records that
		// position counted from 1.
		myItems=utils.getRandomNumbers(mywords.length, mywords.length);
		mirrorword=new String[mywords.length];
	
		for (int i=0;i<mywords.length;i++) {
			words[i].setText(mywords[myItems.get(i)].toString().trim());
			words[i].setVisibility(View.VISIBLE);
			words[i].setTag(String.valueOf(myItems.get(i)+1));						
			// mirrorword keeps the unshuffled order that CheckWord expects the taps to follow.
			mirrorword[i]=mywords[i].toString().trim();
		}
		turkishmeaning.setText(turkishmean.trim());
	}
	
	private void AssignBoardAndAlphabet() {
		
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

		words[14]=(TextView)this.findViewById(R.id.wrd15);;
		words[15]=(TextView)this.findViewById(R.id.wrd16);;
		words[16]=(TextView)this.findViewById(R.id.wrd17);;
		words[17]=(TextView)this.findViewById(R.id.wrd18);;
		words[18]=(TextView)this.findViewById(R.id.wrd19);;
		words[19]=(TextView)this.findViewById(R.id.wrd20);;
		words[20]=(TextView)this.findViewById(R.id.wrd21);;		
		words[21]=(TextView)this.findViewById(R.id.wrd22);;		
		
		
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
		words[14].setOnClickListener(this);
		words[15].setOnClickListener(this);
		words[16].setOnClickListener(this);
		words[17].setOnClickListener(this);
		words[18].setOnClickListener(this);
		words[19].setOnClickListener(this);
		words[20].setOnClickListener(this);
		words[21].setOnClickListener(this);
		
	}
	
	
	/**
	 * The stop call and QUEUE_FLUSH drop any speech in progress, so each new phrase cuts off the
	 * last one.
	 */
	public void say(String something) {
		talker.stop();
        talker.speak(something, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
	public void onClick(View v) {
		TextView tvx;
        
        // The speech and new-sentence buttons are handled before the gameover check, so they
        // respond at any time.
        if (v.getId()==R.id.ivSpeech) {
        	say(sentencebuilder.getText().toString());
        	return;
        	
        }
        
		if (v.getId()==R.id.ivNewsentence) {
			getNewGame();
			return;
		}
		
		if (gameover) {
			return;
		}
		
		// sentencebuilder also uses this listener; its taps do not reach CheckWord.
		if (v.getId()==R.id.txtSentencebuilder) {
			return;
		}
		tvx=(TextView)v;
		this.CheckWord(tvx);
		
	}
	
    /**
     * Every child of the absolute layout is cast to TextView, so any other kind of child would
     * throw; one Animation instance is shared by all animated tiles.
     */
    private void AnimateBoard() {
		Animation anim = AnimationUtils.loadAnimation(this,  R.anim.custom_anim_rotate);
    	AbsoluteLayout myabsLayout=(AbsoluteLayout)this.findViewById(R.id.absolutelayout);
		for (int i=0;i<myabsLayout.getChildCount();i++) {
			TextView childview=(TextView) myabsLayout.getChildAt(i);
			if (childview.getText().toString().length()>0) {
				childview.setAnimation(anim);
			}
		}
	}
    
	public void getSoundFromAsset(String reward) {
		try {
			MediaPlayer player = new MediaPlayer();
		    if (player.isPlaying()) { 
			     player.stop(); 
			     player.release(); 
			     player = new MediaPlayer(); 
		    }
		    
		    String rawpath="";
		    // This compares references; it matches the "correct" literal passed by getreward
		    // because Java interns string literals.
		    if (reward=="correct") {
				rawpath="raw/clap.mp3";		    	
		    } else {
				rawpath="raw/missed.mp3";
		    }
			// The file is opened from the assets under raw/; any failure is swallowed and no sound
			// plays.
			AssetFileDescriptor descriptor = getAssets().openFd(rawpath);
			player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.prepare();
			player.start();
		} catch(Exception e) {};
		};
	private void CheckWord(TextView tvx) {
		String buttontag=(String) tvx.getTag();
		
		String selectedword=tvx.getText().toString().trim();
		
		// Taps are matched by text, not by tag, so two tiles showing the same word can be used in
		// either order.
		if (selectedword.equals(mirrorword[nextwordwanted])) {
			sentencebuilder.append(tvx.getText().toString()+" ");
			tvx.setVisibility(View.GONE);
			say(tvx.getText().toString());
			nextwordwanted++;
		} else {
			// Each wrong tap costs one point of this round's 100.
			wordscore--;
			this.showscore();
			say(this.getRandomIncorrect());
		}
		
		// On the last word, the round is folded into the total and getreward runs; the saying set
		// next then replaces the text getreward put into showproverb.
		if (nextwordwanted==numberofwords) {
			CalculateTotalScore();
			getreward();
			showproverb.setText(getrandomSaying());
			showproverb.setVisibility(View.VISIBLE);
		}

	}

    
    private String getRandomIncorrect() {
        String[] responses={"No","Try again","That is not correct","Sorry"};
		return responses[new Random().nextInt(responses.length)];
    }
	private void getreward() {
		// The clap plays only for sentences of more than 8 words finished without a wrong tap,
		// since wordscore starts at 100.
		if (numberofwords>8) {
			if (wordscore>99) {
				getSoundFromAsset("correct");
			}
		}	
		String sayThis="Hello there";
		showproverb.setText(sayThis);
		showproverb.setVisibility(View.VISIBLE);
		
	}
	/**
	 * Draws drawcardcount distinct values in 0..startindex-1 by retrying duplicates; drawcardcount
	 * must not exceed startindex, or the loop never ends.
	 */
	private ArrayList<Integer> getRandomNumbers(int startindex,int drawcardcount) {
		ArrayList<Integer> randomNumbers=new ArrayList<Integer>();
		randomNumbers.clear();
		int i=0;
		int r;
		while (i<drawcardcount) {
			r=new Random().nextInt(startindex);
			if (!randomNumbers.contains(r)) {
				randomNumbers.add(r);
				i++;
			}
		}
		return randomNumbers;
	}	
	private void CalculateTotalScore() {
		totalscore+=wordscore;
		// Average over all rounds dealt: 97 and 100 over two rounds give 98.5, which the integer
		// format shows as 98 because it rounds half to even.
		float finalscore=totalscore/gamecount;
		String yuzdepuan=NumberFormat.getIntegerInstance().format(finalscore);
		btntotalscore.setText("Total:" + yuzdepuan);
	}
	private String getRandomSentence() {
		String[] sentences=this.data.split("\\&");
		// Index 0 is never chosen: with 5 entries, floor(random*4)+1 gives 1 to 4. The text must
		// split into at least two entries, since with one entry the index is 1 and out of range.
		return sentences[(int) Math.floor(Math.random() * (sentences.length-1.0))+1];
	}
	@Override
	public void onInit(int itStatus) {
		
        // US English and a 0.8 speech rate are set only when initialisation succeeds.
        if (itStatus == TextToSpeech.SUCCESS) {
            talker.setLanguage(Locale.US);
            talker.setSpeechRate((float)0.8);
        }
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
