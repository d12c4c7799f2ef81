/*
 * Lists the lesson names passed in the "mistakes" string-list extra in a ListView, one numbered
 * row per name, through a custom ArrayAdapter.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MistakesListActivityEx extends Activity{
	private static final int ACTIVITY_VIEWSAVED=10;	
	ListView ftpfilelist;
	ArrayAdapter<String> adapter;
	ArrayList<String> allfilesinftp;
	boolean first=false;
	static String ftpmaindir="";	;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setTitle("Boost your vocabulary.");
		setContentView(R.layout.mistakeslistex);

		allfilesinftp=new ArrayList<String>();
		 ftpfilelist=(ListView)findViewById(R.id.lvMistakeslist);
			Bundle bundle = getIntent().getExtras();
			// The "mistakes" extra is required; without it this line throws.
			allfilesinftp.addAll(bundle.getStringArrayList("mistakes"));
		adapter=new myListAdapter(this,R.layout.konu_row,allfilesinftp);
        ftpfilelist.setAdapter(adapter);
  	
	
		}


	
	 class myListAdapter extends ArrayAdapter<String>
	    {
	        /**
	         * Holds the same list given to the superclass, so getView reads the rows the adapter
	         * counts.
	         */
	        ArrayList<String> konular=new ArrayList<String>();

	        public myListAdapter (Context cont, int layoutres,ArrayList<String> konular)
	        {
	            super(cont, layoutres, konular);
	            this.konular = konular;
	        }

	        /**
	         * Reuses a recycled row when one is given and inflates rowmistakesex otherwise, then
	         * fills in the number and the trimmed name for pos.
	         */
	        public View getView(int pos, View convertView, ViewGroup parent)
	        {

	         View v = convertView;

	         if (v == null)
	                {

	                    LayoutInflater vi = getLayoutInflater();

	                    v = vi.inflate(R.layout.rowmistakesex, parent, false);
	                }

	                TextView txtno = (TextView)v.findViewById(R.id.txtNo);

	                	// Numbers are 1-based and padded to two digits: pos 0 shows "01" and pos 9
	                	// shows "10".
	                	if(pos<9){

	           				txtno.setText("0"+String.valueOf(pos+1).trim());
	           			}else{

	           				txtno.setText(String.valueOf(pos+1).trim());
	           			}
	               


	                TextView txtfilename = (TextView)v.findViewById(R.id.txtFilename);

	                txtfilename.setText(konular.get(pos).toString().trim());
	             	               
	                        


	                return v;
	    }
	    }
	}
