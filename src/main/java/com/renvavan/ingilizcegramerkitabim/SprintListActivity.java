/*
 * Lists the quiz data files and opens the chosen one in SprintActivity. onCreate asks
 * utils.GetFileListFromFtp for the names under the server's sprintdata path and lists the bundled
 * sprintdata assets when that returns null. The same list backs both the adapter and onItemClick,
 * so positions line up. The reset button clears the stored best score that SprintActivity reads
 * and writes.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class SprintListActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener{

	ArrayAdapter<String> adapter;
	ListView ftpfilelist;
    String path =null;
    ArrayList<String> allfilesinftp;
    
    @Override
public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    
     setTitle("İngilizce Gramer Kitabım - Deniz Kaya");
    
    this.setContentView(R.layout.sprintlist);
      
 
    allfilesinftp= new ArrayList<String>();

    ftpfilelist=(ListView)findViewById(R.id.lvFtplist);
	ftpfilelist.setOnItemClickListener(this);
    
			Button reset = (Button) findViewById(R.id.btnResetscore);
			reset.setOnClickListener(this);

			//read contents from the folder
            path="httpdocs/sampleapp/sprintdata";

       allfilesinftp = utils.GetFileListFromFtp(this,path);
    
    // Only null triggers the asset fallback; an empty list from the server is shown as it is.
    if (allfilesinftp==null) //if a problem at ftp server, load local files
    	{
    			allfilesinftp=utils.AssettenDosyaAdlariniGetir(this,"sprintdata"); //GET THE LIST FROM LOCAL
    		}

    // Display the list view of files available at the server.
	adapter =  new myListAdapter(this,R.layout.konu_row,allfilesinftp);
	ftpfilelist.setAdapter(adapter);
    
}//Oncreate

/**
 * Reads the URL line by line and joins the lines without separators, so 'a' and 'b' on two lines
 * come back as 'ab'. On a malformed URL or an I/O failure it returns the exception's text, so the
 * caller gets a string either way. It blocks on the network and must not run on the main thread.
 */
public static String ReadTextFromFTP(String textfile)
{
String str = "";

StringBuilder text = new StringBuilder();  
URL url;
try {
     url = new URL(textfile);
   
     BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));

    
     try {
     while ((str = br.readLine()) != null)
     { 
         text.append(str);
        }
     } finally {
     // The reader is closed in finally, even when readLine fails.
     br.close();
     }
   }
   catch (MalformedURLException e) {
    return e.toString();
   }
   catch (IOException e) 
   {
    return e.toString();
   }
return text.toString(); 

}//ReadTextFromFTP

   
 
@Override
public void onClick(View v) {

	if (v.getId()==R.id.btnResetscore)
    {
	// reset the score held by sharedpreferences
	SharedPreferences prefs = this.getSharedPreferences("myprefs",0);
    SharedPreferences.Editor editor = prefs.edit();
    // Writes 0 under the same myprefs key SprintActivity uses, so the next game has no record and
    // StopQuiz skips the close-call feedback.
    editor.putInt("previousscore", 0);
   	    
	editor.commit();
	Toast.makeText(this, "Your score previous score has been deleted", Toast.LENGTH_SHORT).show();
	
    } //if
	
}//onlick

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) 
	{
	    	// The trimmed name is sent with subdir 'sprintdata', and SprintActivity builds both
	    	// the download URL and the asset fallback from these two extras.
	    	String filename=allfilesinftp.get(position).toString().trim(); 

	        Bundle bundle = new Bundle();
	        
	        // Now directs to a view
	    	bundle.putString("subdir","sprintdata");
	        bundle.putString("filename", filename);
	        Intent mIntent = new Intent(this, SprintActivity.class);
	        mIntent.putExtras(bundle);
	        startActivity(mIntent);
		 
}
	
	class myListAdapter extends ArrayAdapter<String> {

        ArrayList<String> konular=new  ArrayList<String>();

        public myListAdapter(Context context, int rowresourceid, ArrayList<String> konular) {
            super(context, rowresourceid, konular);
            this.konular=konular;

        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView=convertView;
            if (rowView==null)
                {
                // A row is inflated only when no recycled view is offered.
                rowView=getLayoutInflater().inflate(R.layout.subkonu_row,parent,false);

                }

            TextView filename = (TextView) rowView.findViewById(R.id.txtFilename);
            String onename = konular.get(position).toString();
            onename=onename.trim();

             // Any name containing .txt or .ctx loses its last four characters, so 'tenses.txt'
             // shows as 'tenses'.
             if (onename.contains(".txt"))
             {   
            	 onename=onename.substring(0,onename.length()-4);
            	 
            	 }
           
              if (onename.contains(".ctx")) onename=onename.substring(0,onename.length()-4);
        	
            filename.setText(onename);
            

            return rowView;

        }//



    }//myListAdapter


	
}
