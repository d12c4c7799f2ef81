/*
 * Lists the test files in an asset folder and opens the tapped one in TestActivity with all
 * questions shown. onCreate takes the folder from the "subdir" extra, reads its file names with
 * AssettenDosyaAdlariniGetir and binds them to the list through myListAdapter. onItemClick turns
 * the chosen name back into the file stem that TestActivity receives. Further helpers compare and
 * save a remote file's date in shared preferences, read a remote timestamp over FTP, read text
 * from a URL and check connectivity.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class ForceTestListMenu extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener 
{
	String subdir;
    /**
     * List positions match the indexes here, which onItemClick relies on.
     */
    ArrayList<String> allfilesinassets;
    ListView assetstopicsfilelist;
	String newbonusdate;

	Button btnarchive;
	Button btninfo,patterngenerator;
	myListAdapter adapter;
    /** Called when the activity is first created. */
    @Override
     public void onCreate(Bundle savedInstanceState)
     {
         super.onCreate(savedInstanceState);
         this.setTitle("Deniz Kaya"); 
         setContentView(R.layout.activities);

         Button btnTitle = (Button) findViewById(R.id.btnTitle);
        
         Bundle bundle = this.getIntent().getExtras();
         subdir=bundle.getString("subdir");
        
         allfilesinassets= new ArrayList<String>();

         assetstopicsfilelist =(ListView) findViewById(R.id.lvFtplist);
        //Listview eleman seçimi için  
         assetstopicsfilelist.setOnItemClickListener(this);  
         // The folder name is lower-cased first, so the asset folder must exist under its
         // lower-case name.
         allfilesinassets = AssettenDosyaAdlariniGetir(subdir.toLowerCase());
         adapter = new myListAdapter(this, R.layout.konu_row, allfilesinassets);  
   
        //set listview adapter first  
        assetstopicsfilelist.setAdapter(adapter);
       
}  


     /**
      * Returns true when the given date equals the one saved under "dateoffile" in "myprefs"; with
      * nothing saved the value read is "nodate", so a real date compares unequal.
      */
     private boolean CompareAgainstOldDate(String date)
     {   
    	//SharedPreference'dan bonus.txt dosyasını koyduğumuz ftp folderın tarihi çekiliyor
     	String datestring=getSharedPreferences("myprefs", 0).getString("dateoffile", "nodate");	  
     //datestring ötekiyle karşılaştırılıyor.
    	 if (date.equalsIgnoreCase(datestring)) //yeni bonus dosyası yok
    		 return true;
    	 else
    		 return false;
    	 
     }

     /**
      * Writes the key that CompareAgainstOldDate reads; commit saves synchronously.
      */
     public void SaveDateofBonusFile(String date)
     {
     	SharedPreferences prf = getSharedPreferences("myprefs", 0);
     	SharedPreferences.Editor editor = prf.edit();
     	editor.putString("dateoffile", date);
     	editor.commit();
     }
     /**
      * Logs in with credentials from string resources, lists the remote folder in passive binary
      * mode and returns the timestamp of bonus.txt as Date text. Any exception, including a
      * missing bonus.txt that leaves day null, gives "error". The finally block logs out and
      * disconnects and ignores errors from either step.
      */
     private String GetTimeOfFileFtp(String directory) {
             ArrayList<String> dosyalar=new ArrayList<String>();;  
             FTPClient ftp = new FTPClient();
             try
             {
                     ftp.connect(InetAddress.getByName( "ftp.quizserver.example" ));  
                     ftp.login( getString(R.string.ftp_quizserver_user), getString(R.string.ftp_quizserver_password) );  
                     ftp.setFileType(FTP.BINARY_FILE_TYPE);
                     ftp.enterLocalPassiveMode();
                     FTPFile[] files = ftp.listFiles(directory);
                     Calendar day=null;
                     for (int i = 0; i < files.length; i++)
                     {
                    	 // If several names match bonus.txt ignoring case, the last one wins.
                    	 if (files[i].getName().equalsIgnoreCase("bonus.txt"))
                    	 {
                    		 day = files[i].getTimestamp();
                    		 
                    	 }
                     }
                     return(day.getTime().toString());
             }
             catch (Exception e)
             {
                    return("error"); 
             }
             finally
             {
                    if (ftp.isConnected())
                    {
                           try { ftp.logout(); } catch (IOException e) { }
                           try { ftp.disconnect(); } catch (IOException e) { }
                    }
             }
     }
     
     /**
      * Returns the entry names directly under the given asset folder; an empty folder gives an
      * empty list and an IOException gives null.
      */
     public ArrayList<String> AssettenDosyaAdlariniGetir(String filename) {
             AssetManager assetManager = getAssets();
             try
             {
                 String[] assetfilenames = assetManager.list(filename);
                 ArrayList<String>filenames_infolder=new ArrayList<String>();
                    for (int i=0; i<assetfilenames.length; i++)
                            filenames_infolder.add(assetfilenames[i].toString());
                    return (filenames_infolder);
            } catch (IOException e) {
                    // IOExcpetion will be thrown in case something goes wrong with reading the file from the assets folder.
                    e.printStackTrace();
            }
            return(null);
     }	 
     
 	/**
 	 * Joins all lines read from the URL with no separator, so lines "ab" and "cd" give "abcd". On
 	 * a malformed URL or an I/O error, it returns the exception's text instead of throwing.
 	 */
 	public static  String ReadTextFromFTP(String address_on_the_internet)
	{
	    StringBuilder sb = new StringBuilder();
	    BufferedReader reader = null;

		try {
		    URL url = new URL(address_on_the_internet);
		    reader = new BufferedReader( new InputStreamReader(url.openStream()));
		    for (String line; (line = reader.readLine()) != null;) {
		        sb.append(line); 
		    }

		} catch (MalformedURLException ex) {
		    return(ex.toString());
		} catch (IOException ex) {
		    return(ex.toString());
		} finally {
		    if (reader != null) {
		        try { reader.close(); } catch (IOException ex) { }
		    }
		}	
		return(sb.toString());	
	}   
 	
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) { 
		// "present.txt" becomes "present", which TestActivity receives together with the folder,
		// the show-all-questions flag and the sender tag "test".
		String filename=allfilesinassets.get(arg2).toString().trim().replace(".txt", "");
		 Intent intent = new Intent(ForceTestListMenu.this, TestActivity.class);
  		     Bundle bundle = new Bundle();

		     bundle.putString("subdir", subdir);
		     bundle.putBoolean("showallquestions", true);
		     bundle.putString("filename", filename);
		     bundle.putString("sender", "test");
		     
		     intent.putExtras(bundle);
		     startActivity(intent);			
         
    }  
    
    /**
     * Returns true only when network type 0 or 1 is connected or connecting; every other state
     * returns false.
     */
    public final boolean isInternetOn() 
    {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Check for network connections
        if ( networkState(connec, 0) == NetworkInfo.State.CONNECTED ||  networkState(connec, 0) == NetworkInfo.State.CONNECTING ||
             networkState(connec, 1) == NetworkInfo.State.CONNECTING ||
             networkState(connec, 1) == NetworkInfo.State.CONNECTED ) 
        {
                 return true;
        } 
        else if ( networkState(connec, 0) == NetworkInfo.State.DISCONNECTED || networkState(connec, 1) ==    NetworkInfo.State.DISCONNECTED  ) 
        {
            //notify handler and activity when network is off
        	 return false;
        }
        return false;
    }	

    private static NetworkInfo.State networkState(ConnectivityManager connec, int type)
    {
        NetworkInfo info = connec.getNetworkInfo(type);
        // A type the device lacks has no NetworkInfo and is reported as UNKNOWN, so none of the
        // caller's comparisons match.
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }
  
    public void onClick(View c)
    {
    	} //click

    
    class myListAdapter extends ArrayAdapter<String>
    {
    	ArrayList<String> konular= new ArrayList<String>();
        public myListAdapter(Context context, int textViewResourceId, ArrayList<String> konular) 
	     {  
	          super(context, textViewResourceId, konular);
	          this.konular=konular;
	     }  

    	public View getView(int pos, View v, ViewGroup parent) //parent ViewGroup
        {
    		// A recycled row is reused; a new subkonu_row view is inflated only when none is
    		// passed in.
    		View mView = v;
    		 if(mView == null)
    		 {
    			 LayoutInflater li = getLayoutInflater();
    			 mView = li.inflate(R.layout.subkonu_row, parent, false);
    		 }

    		 
    		 TextView txtno = (TextView) mView.findViewById(R.id.txtNo);
    		 // Row numbers start at 1 and are padded to two digits below ten: pos 0 shows "01",
    		 // pos 8 "09", pos 9 "10".
    		 if (pos<9)
    		 	 txtno.setText("0" + String.valueOf(pos+1).trim());
    		 else
    			 txtno.setText(String.valueOf(pos+1).trim());
    		 
    		 TextView txtfilename = (TextView) mView.findViewById(R.id.txtFilename);
    	     String filename=konular.get(pos).toString().trim(); 
    	     // When the name contains ".txt", the last four characters are dropped, so
    	     // "present.txt" shows as "present".
    	     if (filename.contains(".txt"))
    	   		txtfilename.setText(filename.substring(0,filename.length()-4));
    	     else
    	    	 txtfilename.setText(filename);

        	return mView;
        }
	}
    
}
