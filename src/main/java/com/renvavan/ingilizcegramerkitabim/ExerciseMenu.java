/*
 * Shows a menu of exercise kinds for one topic and sends each button to the screen that runs it.
 * onCreate builds the topic's exercises asset folder from the "subdir" extra and lists its files.
 * onClick then sets exercisetype and either opens the only file directly through goStraight or
 * hands the folder and type to ActivitiesActivity. The matching button always goes to
 * ActivitiesActivity with a fixed folder.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

public class ExerciseMenu  extends Activity implements View.OnClickListener {
	Button jumble,blank;
	String filename="";
	String subdir="";
	/**
	 * goStraight reads this to pick its target screen, so onClick assigns it before calling
	 * goStraight.
	 */
	String exercisetype="jumble"; // jumble,blankfilling,listening,matching

	
	/**
	 * Filled once in onCreate; its size decides between opening a file directly and showing
	 * ActivitiesActivity.
	 */
	ArrayList<String> allfilesinassets;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle("İngilizce Gramer Kitabım - Deniz Kaya");
		this.setContentView(R.layout.exercisemenu);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 

        jumble = (Button)this.findViewById(R.id.btnSprint);
        jumble.setOnClickListener(this);
        blank = (Button)this.findViewById(R.id.btnBlank);
        blank.setOnClickListener(this);

        ((Button)this.findViewById(R.id.btnMatching)).setOnClickListener(this);
        ((Button)this.findViewById(R.id.btnHangman)).setOnClickListener(this);
        
        //Intent'ten gönderilen veriyi al ve tut.
        Bundle bundle = this.getIntent().getExtras();
        // A "subdir" extra of "tenses" gives "topics/tenses/exercises"; the activity expects to be
        // started with this extra.
        subdir="topics/" + bundle.getString("subdir") + "/exercises";
        
        allfilesinassets=new ArrayList<String>();
        allfilesinassets = utils.AssettenDosyaAdlariniGetir(this,subdir);
	}
	
	/**
	 * Opens the first file in the screen that matches exercisetype, passing the folder and file
	 * name. Only jumble, blankfilling and listening map to a screen, and its callers only reach it
	 * with those three.
	 */
	private void goStraight()
	{
		Intent intent = null;
		if (exercisetype.equalsIgnoreCase("jumble"))
			intent = new Intent(ExerciseMenu.this, SentenceOrder.class);
		else if (exercisetype.equalsIgnoreCase("blankfilling"))
			intent = new Intent(ExerciseMenu.this, BlankTestActivity.class);
		else if (exercisetype.equalsIgnoreCase("listening"))
			intent = new Intent(ExerciseMenu.this, ListeningActivity.class);	
		
		Bundle bundle = new Bundle();
		bundle.putString("subdir", subdir);
		bundle.putString("filename", allfilesinassets.get(0));
		intent.putExtras(bundle);
		startActivity(intent);		
	}
	

	//calling another activity
    public void onClick(View c)
    {
    	
		 if(c.getId() == R.id.btnSprint)
		 {
			 exercisetype="jumble";
			 // With exactly one file there is nothing to choose, so it opens directly; zero or
			 // several files go to ActivitiesActivity with the folder and type.
			 if (allfilesinassets.size()==1)
			 {
				 goStraight();				 
			 }
			 else
			 {
	             Intent intent = new Intent(ExerciseMenu.this, ActivitiesActivity.class);
	             Bundle bundle = new Bundle();
	             bundle.putString("subdir", subdir);
	             bundle.putString("exercisetype", exercisetype);
	             intent.putExtras(bundle);
	             startActivity(intent);
			 }
		 }
		 // This if starts a separate chain from the one above, but the ids differ, so at most one
		 // branch runs per click.
		 if(c.getId() == R.id.btnBlank)
		 {
			 exercisetype="blankfilling";
			 if (allfilesinassets.size()==1)
			 {
				 goStraight();				 
			 }
			 else
			 {
	             Intent intent = new Intent(ExerciseMenu.this, ActivitiesActivity.class);
	             Bundle bundle = new Bundle();
	             bundle.putString("subdir", subdir);
	             bundle.putString("exercisetype", exercisetype);
	             intent.putExtras(bundle);
	             startActivity(intent);
			 }
		 }	
		 else if(c.getId() == R.id.btnHangman)
		 {
			 // The hangman button starts the listening exercise.
			 exercisetype="listening";
			 if (allfilesinassets.size()==1)
			 {
				 goStraight();				 
			 }
			 else
			 {
	             Intent intent = new Intent(ExerciseMenu.this, ActivitiesActivity.class);
	             Bundle bundle = new Bundle();
	             bundle.putString("subdir", subdir);
	             bundle.putString("exercisetype", exercisetype);
	             intent.putExtras(bundle);
	             startActivity(intent);
			 }
		 }	
		 else if(c.getId() == R.id.btnMatching)
		 {
			 exercisetype="matching";
			 
             Intent intent = new Intent(ExerciseMenu.this, ActivitiesActivity.class);
             Bundle bundle = new Bundle();
             // Matching ignores the topic folder and the file count, and always passes the same
             // fixed folder.
             bundle.putString("subdir", "matching/all");
             bundle.putString("exercisetype", exercisetype);
             intent.putExtras(bundle);
             startActivity(intent);			           
		  } 
		  else if(c.getId() == R.id.btnIrregularverbs)
		  {          
			  startActivity(new Intent(this, IrregularVerbsActivity.class));
		  }		
    	} //click		
} //class
