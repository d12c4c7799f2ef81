/*
 * Shows a menu of extra features and starts the screen for the button that was tapped. The
 * placement test and sentence generator open directly. The online quizzes and online test first
 * check for a network through utils, and show a short toast instead when there is none. Each
 * button has its own if, and only one can match a given view id.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;

public class ExtrasMenuActivity extends Activity implements View.OnClickListener {
	String filename="";
	String subdir="";
	String exercisetype="jumble";
	
	ArrayList<String> allfilesinassets;
	Button jumble,blank;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle("İngilizce Gramer Kitabım - Deniz Kaya");
		this.setContentView(R.layout.extrasmenu);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 

        ((Button)this.findViewById(R.id.btnExtraquizes)).setOnClickListener(this);
      	((Button)this.findViewById(R.id.btnInstantest	)).setOnClickListener(this);
        ((Button)this.findViewById(R.id.btnSentencegenerator	)).setOnClickListener(this);
        ((Button)this.findViewById(R.id.btnOnlinetest)).setOnClickListener(this);
	}

	//calling another activity
    public void onClick(View c)
    {
		 if(c.getId() == R.id.btnInstantest)
		 {        	 
			startActivity(new Intent(this, PlacementIntroductionActivity.class));
		  }   
		 
		 if(c.getId() == R.id.btnSentencegenerator)
		 {   
			 startActivity(new Intent(this, PreSentenceGenerator.class));
		 }
		 
		 if(c.getId() == R.id.btnExtraquizes)
		 {   
                //check internet connection
                if(utils.isNetworkAvailable(this))
                    {
                     // Passes a sender tag and a remote folder path to FtpListActivity as extras.
                     Intent intent = new Intent(ExtrasMenuActivity.this, FtpListActivity.class);
                     Bundle bundle = new Bundle();
                     bundle.putString("sender", "quizcard");
                     bundle.putString("url", "httpdocs/sampleuser/quizes");
                     intent.putExtras(bundle);
                     startActivity(intent);
                    }
	                else //if no internet connection
				{
	            	// When offline, nothing is started; the user only sees this message.
	            	Toast toast = Toast.makeText(getApplicationContext(), "You are not connected to the Internet.",Toast.LENGTH_SHORT);
	                toast.show();
	    		}
		  } 
		 		 if(c.getId() == R.id.btnOnlinetest)
			 {   
	                //check internet connection
	                if(utils.isNetworkAvailable(this))
	                    {
	                // Unlike the quizzes button, this one passes no extras.
	                startActivity(new Intent(this, OnlinetestIntroductionActivity.class));
	                    }
		                else //if no internet connection
					{
		            	Toast toast = Toast.makeText(getApplicationContext(), "You are not connected to the Internet.",Toast.LENGTH_SHORT);
		                toast.show();
		    	    	}
			  }    	 
    	} //click		
} //class
