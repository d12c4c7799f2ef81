/*
 * Lets the user pick or type an English verb phrase and then choose a grammar pattern or a tense,
 * and opens SentenceGenerator with that choice. Tapping a sample row fills the text field, plays a
 * click sound and slides the field. Either button checks that the field is not empty, stores its
 * text in word, and shows a list dialog. The dialog's listener reads word and passes it, the
 * chosen item and a type string to generate, which starts the next screen. An empty field shows a
 * custom message dialog instead.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PreSentenceGenerator extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	
	/**
	 * Items for the "bypattern" dialog; the chosen entry's text is sent on as the selected
	 * pattern.
	 */
	final CharSequence [] patterns={"All Patterns","Present Time","Past Time","Future Time","Future in the past","Reported Speech","Present Modals","Past Modals","Continuous Modals","Perfect Modals","Perfect Continuous Modals","Infinitives","Perfect Infinitives","Gerund or Infinitive","Gerunds","Perfect Gerunds","Present Participles","Perfect Participles","Purpose","Suggestions","Requests","Permission","Offers","Passive","Causative","Noun Clauses","If","Conditionals","Relative Clauses","Wish Clauses","Unreal Tenses","Conjunctions","Correlative conjunctions","Transition"};
	/**
	 * Tense names for the "bypronoun" dialog, sent the same way as the patterns.
	 */
	final CharSequence [] structures={"Present Simple Tense","Present Continuous Tense","Past Simple Tense","Past Continuous Tense","Past Perfect Tense","Past Perfect Continuous Tense","Present Perfect Tense","Present Perfect Continuous Tense",
									"Simple Future Tense","Going To Future","Future Continuous Tense","Future Perfect Tense","Future Perfect Continuous Tense"};
	
	
	/**
	 * Set from the text field just before a dialog opens and read later by the dialog's listener,
	 * so it holds the phrase as it was when the button was pressed.
	 */
	String word;
	
	int soundvolume;		
	ListView listview;
	Button generatenow,generateforpronouns;
	AutoCompleteTextView ocword;
	SamplesAdapter adapter;
	
	/**
	 * The same array backs the list adapter and is indexed in onItemClick, so a row position maps
	 * straight to its phrase.
	 */
	String[ ] samples = {"mow the lawn","clean the car","shine the shoes","buy shoes","dig the garden","dump litter","do homework","do the shopping","eat fish","mend the shoes","watch television","tame the pony","set the table","sell melons","help mum","ride a horse","feed the cows","fly a kite","study for a test","clean the house","wash the dishes","do the ironing","play computer games","cook dinner","pick fruit","drink coffee","listen to music","read stories","play a game","catch spiders","eat fruit","fry fish","trim the trees","write e-mails","read novels","write a story","build a house","throw a party"};          
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pre_generator);
        setTitle("İngilizce Gramer Kitabım - Ali Demir");
		
		ocword=(AutoCompleteTextView)findViewById(R.id.ocWord);
		ocword.setOnClickListener(this);
		
		listview=(ListView)findViewById(R.id.lvList);
		listview.setOnItemClickListener(this);
		
		// Transparent, then opaque pink, then transparent, so each 4-pixel divider fades out at
		// both ends.
		GradientDrawable d=new GradientDrawable( GradientDrawable.Orientation.RIGHT_LEFT, new int [] {0,
        		 0xFFFF99FF,0x0});
        listview.setDivider(d);
        listview.setDividerHeight(4);
        
		// Gives the layout the focus at start instead of the text field.
		RelativeLayout searchfocusrequest = (RelativeLayout)findViewById(R.id.requestfocuslayout);
		searchfocusrequest.requestFocus();
		
		 SamplesAdapter adapter=new SamplesAdapter( this, R.layout.rowsamples, samples );
		 listview.setAdapter(adapter);
			  

        	
		generatenow=(Button)findViewById(R.id.btnGeneratenow);
		generatenow.setOnClickListener(this);
		generateforpronouns=(Button)findViewById(R.id.btnGenerateForpronoun);
		generateforpronouns.setOnClickListener(this);
		
		loadsoundsettings();
		
	}
	private void loadsoundsettings()
	{
		SharedPreferences myprefs=getSharedPreferences("myprefs",0);
		// Falls back to 10 when nothing is stored under "volume".
		soundvolume=myprefs.getInt("volume",10);
	}
	/**
	 * Packs the pattern, phrase and type into a Bundle under the keys "selectedpattern", "phrase"
	 * and "type". The type records which list the pattern came from.
	 */
	private void generate(String pattern, String phrase,String type) {
		Intent generatorintent=new Intent(this,SentenceGenerator.class);
		Bundle datatopass=new Bundle();
		datatopass.putString("selectedpattern", pattern);
		datatopass.putString("phrase", phrase);	
		datatopass.putString("type", type);
		
		generatorintent.putExtras(datatopass);
		
		startActivity(generatorintent);
		
	}
	@Override
	public void onClick(View v) {
		
		if(v.getId()==R.id.btnGeneratenow){
			// Only an empty field is rejected. One character or only spaces still pass.
			if(ocword.length()<1)
			{
				ShowMyMessage(getBaseContext(), "Önce listeden bir tamlama seçin veya istediğiniz bir tamlama girin Örn: do homework");
				return;
			}
			hidekeyboard();
			
			word=ocword.getText().toString();
			ShowDialog(patterns,"bypattern");
		}
		else if(v.getId()==R.id.ocWord)
		{
			// Tapping the field clears it so a new phrase can be typed or picked.
			ocword.setText("");			
		}
		else if(v.getId()==R.id.btnGenerateForpronoun)
		{
			if(ocword.length()<1)
			{
				ShowMyMessage(getBaseContext(), "Önce listeden bir tamlama seçin veya istediğiniz bir tamlama girin Örn: do homework");
				return;
			}
			hidekeyboard();
			
			word=ocword.getText().toString();
			ShowDialog(structures,"bypronoun");
		}
		
	}
	private void hidekeyboard()
	{
	   InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
       imm.hideSoftInputFromWindow(ocword.getWindowToken(), 0);
       
	}
	/**
	 * Builds a list dialog from items. A tap on row i calls generate with items[i].
	 */
	private void ShowDialog(final CharSequence[] items,final String type)
	{
      AlertDialog.Builder builder = new AlertDialog.Builder(this);

      builder.setTitle("Select Pattern");
      builder.setItems(items, new DialogInterface.OnClickListener() {

              public void onClick(DialogInterface dialog, int item) {
            	  // Any type other than "bypattern" (case ignored) is sent as "bypronoun". For
            	  // example, tapping row 2 of patterns calls generate("Past Time", word,
            	  // "bypattern").
            	  if(type.equalsIgnoreCase("bypattern"))
            		  generate(items[item].toString(),word,"bypattern");
            	  else
            		  generate(items[item].toString(),word,"bypronoun");
              }
      });

      AlertDialog alert = builder.create();
      alert.show();
	}
  @Override
    	public void onResume() {
    		super.onResume();
    		super.onRestart();
    	
    	RelativeLayout  searchfocusrequest= (RelativeLayout)findViewById(R.id.requestfocuslayout);
		searchfocusrequest.requestFocus();
		
    	}
  @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
  /**
   * Inflates the popupsettings layout, puts message in its text view and shows it with a single OK
   * button. That button's listener is empty, so pressing it only closes the dialog.
   */
  public void ShowMyMessage(Context con, String message) { 	 

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        
        LayoutInflater inflater = LayoutInflater.from(con);
        
        
        
     // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout

        View alertLayout = inflater.inflate(R.layout.popupsettings, null);
        
        TextView promptmessage= (TextView)alertLayout.findViewById(R.id.promptmessage);
        promptmessage.setText(message);
        
        builder.setView(alertLayout);
        
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
               
            }
        }); 
    
    
     // Create the alert dialog and show it
     AlertDialog saveprefsdialog =builder.create();
          
     
     saveprefsdialog.getWindow().getAttributes();       
 	// Turns off dimming behind the dialog and anchors its window at top-left with an offset. x is
 	// 100 pixels, and y is half the screen height plus 20, so a height of 1280 gives y = 660.
 	saveprefsdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
 	WindowManager.LayoutParams lp = saveprefsdialog.getWindow().getAttributes();
 	lp.gravity = Gravity.TOP | Gravity.LEFT;
 	  lp.x = 100;   //x position
 	  lp.y = utils.getScreenHeight(this)/2+20;   //y position
        
    saveprefsdialog.show();
   
    
  } 
  /**
   * Fills each row of the sample list with the phrase at the same position in the array it was
   * built with.
   */
  class SamplesAdapter extends ArrayAdapter<String> {
		
		  String[] sampleslist;
		  SamplesAdapter( Context context, int textViewResourceId, String[] objects ) {
		    super( context, textViewResourceId, objects );
		    sampleslist = objects;
		  }
		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    View row = convertView;
		    // Inflates a row only when no recycled view is passed in.
		    if(row==null) {
		      LayoutInflater inflater = getLayoutInflater();
		      row = inflater.inflate(R.layout.rowsamples, parent, false);
		    }
		    // Set on every call because a recycled row arrives with whatever state it had before.
		    row.setBackgroundColor(Color.argb(255, 245, 255, 255));
		    TextView rowitem = (TextView)row.findViewById(R.id.txtShowexamples);
		    rowitem.setText(sampleslist[position]);
		    
		   
		    return row;		    
		  }
		}
	private void AnimateTranslate()
	{
		// Loads the slide animation resource and attaches it to the text field.
		Animation nextSmallSlideIn =AnimationUtils.loadAnimation(this,R.anim.custom_anim_translate);			
		
		ocword.setAnimation(nextSmallSlideIn);
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		
		ocword.setText(samples[position]);
		
		// A new MediaPlayer is created for each tap. The completion listener releases it once the
		// click sound ends.
		MediaPlayer sound1 = MediaPlayer.create(this,R.raw.click); 
          	sound1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          		public void onCompletion(MediaPlayer mp) {
          			mp.release();
          		}
          	});
          	sound1.start(); 
          	// If playback is not running right after start, completion may never fire, so the
          	// player is released here instead.
          	if (!sound1.isPlaying()) sound1.release();		
		
          	AnimateTranslate();
	}

}
