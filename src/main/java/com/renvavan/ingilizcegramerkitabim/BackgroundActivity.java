/*
 * Shows fifteen buttons and, when one is tapped, stores that button's label text in the "myprefs"
 * preferences, then closes. The "id" extra from the launching intent chooses which preference key
 * receives the value. This lets one screen set either the main list background or the test
 * background.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class BackgroundActivity extends Activity implements View.OnClickListener
{
    Button bg1,bg2,bg3,bg4,bg5,bg6,bg7,bg8,bg9,bg10,bg11,bg12,bg13,bg14,bg15;
    String id;
    
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backgroundsettings);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with an "id" string; savepref reads it on every
        // click.
        id = extras.getString("id");

        bg1 = (Button) findViewById(R.id.bg01);
        bg1.setOnClickListener(this);
        bg2 = (Button) findViewById(R.id.bg02);
        bg2.setOnClickListener(this);
        bg3 = (Button) findViewById(R.id.bg03);
        bg3.setOnClickListener(this);
        bg4 = (Button) findViewById(R.id.bg04);
        bg4.setOnClickListener(this);
        bg5 = (Button) findViewById(R.id.bg05);
        bg5.setOnClickListener(this);
        
        bg6 = (Button) findViewById(R.id.bg06);
        bg6.setOnClickListener(this);
        bg7 = (Button) findViewById(R.id.bg07);
        bg7.setOnClickListener(this);
        bg8 = (Button) findViewById(R.id.bg08);
        bg8.setOnClickListener(this);
        bg9 = (Button) findViewById(R.id.bg09);
        bg9.setOnClickListener(this);
        bg10 = (Button) findViewById(R.id.bg10);
        bg10.setOnClickListener(this);
        
        bg11= (Button) findViewById(R.id.bg11);
        bg11.setOnClickListener(this);
        bg12 = (Button) findViewById(R.id.bg12);
        bg12.setOnClickListener(this);
        bg13 = (Button) findViewById(R.id.bg13);
        bg13.setOnClickListener(this);
        bg14 = (Button) findViewById(R.id.bg14);
        bg14.setOnClickListener(this);
        bg15 = (Button) findViewById(R.id.bg15);
        bg15.setOnClickListener(this);
      }

	public void onClick(View v) 
	{
		// Every registered listener belongs to a Button, so this cast holds; the label text itself
		// is the saved value, so the layout's labels define what gets stored.
		Button b= (Button)v;
		savepref(b.getText().toString());
		finish();
	}
	
    public void savepref(String prefid)
    {
        try{
            SharedPreferences appPrefs = getSharedPreferences("myprefs",MODE_PRIVATE);
            SharedPreferences.Editor prefsPrivateEditor = appPrefs.edit();
            // "listbk" writes key "mainlistbk" and "testbk" writes key "testbk"; any other id
            // writes nothing, though commit still runs.
            if(id.equals("listbk"))
            {
                prefsPrivateEditor.putString("mainlistbk", prefid);
            }

            if(id.equals("testbk"))
            {
                prefsPrivateEditor.putString("testbk", prefid);
            }
            prefsPrivateEditor.commit();
        }
        catch (Exception e)
        {
            // A null id throws inside the try and ends here, so nothing is saved, yet onClick
            // still finishes the activity.
            e.printStackTrace();
        }        
    }
     
	
}
