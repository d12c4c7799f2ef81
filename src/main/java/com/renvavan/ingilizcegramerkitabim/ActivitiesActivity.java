/*
 * Lists the file names in one asset subfolder, named by the launching intent, as numbered rows
 * with ".txt" removed. Tapping a row opens the exercise screen chosen by the "exercisetype" extra
 * and passes it the subfolder and the raw file name. The list field is shared by the adapter and
 * the click handler, so a row position maps straight to a file name. Separate helpers store and
 * compare a date string in private preferences, read a file timestamp over FTP, read text from a
 * URL, check connectivity, and flash a button in random colors on a timer.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import java.util.Random;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class ActivitiesActivity extends Activity  implements 
OnItemClickListener,android.view.View.OnClickListener {
ListView assetstopicsfilelist;
myListAdapter adapter;
Button patterngenerator;
Button btninfo;
Button btnarchive;
ArrayList<String> allfilesinassets;
String subdir;
MyCount countdown;
String newbonusdate;
/**
 * onCreate overwrites this default with the intent extra, and onItemClick compares it ignoring
 * case.
 */
String exercisetype="jumble";
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setTitle("İngilizce Gramer Kitabım - Ali DEMIR");
	setContentView(R.layout.activities);
	Button btntitle = (Button)findViewById(R.id.btnTitle);
	Intent it = getIntent();
	Bundle bun = it.getExtras();
	// The caller must supply extras; subdir is forwarded unchanged to the exercise screen.
	subdir = bun.getString("subdir");
	exercisetype = bun.getString("exercisetype");
	allfilesinassets = new ArrayList<String>();
	assetstopicsfilelist = (ListView)findViewById(R.id.lvFtplist);
	assetstopicsfilelist.setOnItemClickListener(this);
	// This same list object backs the adapter, so adapter rows and onItemClick positions use the
	// same order.
	allfilesinassets = AssettenDosyaAdlariniGetir(subdir);
	adapter = new myListAdapter(this, R.layout.konu_row, allfilesinassets);
	assetstopicsfilelist.setAdapter(adapter);
}

 /**
  * Reads the "dateoffile" key that SaveDateofBonusFile writes; before any save the default "ornek"
  * is used, so the result is true only when the argument equals the stored value, ignoring case.
  */
 private boolean CompareAgainstOldDate(String currentdateoffile)
{
	String olddateoffile = "ornek";
	SharedPreferences prefs = getSharedPreferences("myprefs",MODE_PRIVATE);
	olddateoffile = prefs.getString("dateoffile", "ornek");
	if (currentdateoffile.equalsIgnoreCase(olddateoffile))
		return true;
	else
		return false;	
}

public void SaveDateofBonusFile(String CurrentDateofFile)
{
	SharedPreferences prefs = getSharedPreferences("myprefs",MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	editor.putString("dateoffile", CurrentDateofFile);
	// commit writes synchronously, so a following CompareAgainstOldDate already sees the new
	// value.
	editor.commit();
}

/**
 * Logs in with credentials from string resources, lists the given path and keeps the timestamp of
 * the last entry named bonus.txt, ignoring case. Any exception, including the null filedate left
 * when no such entry exists, returns "error". The finally block logs out and disconnects only
 * while connected and swallows their errors.
 */
private String GetTimeOfFileFtp(String PathofFile)
{
	FTPFile[] files = null; 
	ArrayList<String> dosyaadlari = new ArrayList<String>();
	FTPClient client = new FTPClient();
	try {
			String MainFolderonHost = getString(R.string.ftp_host_user);
			client.connect(InetAddress.getByName("ftp.host.example"));
			client.login(MainFolderonHost, getString(R.string.ftp_host_password));
			client.setFileType(FTP.BINARY_FILE_TYPE);
			// Binary type and passive mode are set before listing, so the listing runs in passive
			// mode.
			client.enterLocalPassiveMode();
			files = client.listFiles(PathofFile);
	         Calendar filedate = null;
	    for (int i = 0; i < files.length; i++) 
	          {
	    		if (files[i].getName().equalsIgnoreCase("bonus.txt"))
	    		{
	            Calendar cal = files[i].getTimestamp();
	             filedate = cal;
	    		}
	        }

	            return filedate.getTime().toString();

			} catch (Exception e) {
					return "error";
				} finally {
					if (client.isConnected()) {
						try { client.logout(); } catch (IOException ex) { }
						try { client.disconnect(); } catch (IOException ex) { }
					}
				}

}

   /**
    * Returns the asset names in the order AssetManager lists them, or null if listing throws an
    * IOException.
    */
   public ArrayList<String> AssettenDosyaAdlariniGetir(String klasoradi)
   {
   AssetManager assetManager = getAssets();
   String[] files = null;
   try {
       files = assetManager.list(klasoradi);
       ArrayList<String> names = new ArrayList<String>();
       for (int i=0; i < files.length; i++)
          names.add(files[i].toString());
        return names;
   } catch (IOException e) {
       e.printStackTrace();
   }
   return null;
}
   /**
    * Concatenates the lines without separators, so "a\nb" becomes "ab". On a malformed URL or an
    * I/O failure it returns the exception's text in place of content, and a caller gets a String
    * either way.
    */
   public static String ReadTextFromFTP(String ftpUrl)
   {
       URL url = null;
       StringBuilder bookText = null; //text read from the URL
       BufferedReader read = null;
       try {
            url = new URL(ftpUrl);
            read = new BufferedReader(new InputStreamReader(url.openStream()));           
            bookText = new StringBuilder();
            String line = null;
            while((line =read.readLine()) != null){ //read line by line
                bookText.append(line);
            }
       }catch (MalformedURLException e) {
            return e.toString();

       }catch(IOException ioe){
    	   return ioe.toString();
       }finally{
    	   if (read != null) {
    		   try { read.close(); } catch (IOException e) { }
    	   }
       }
       return bookText.toString();
   }

  class myListAdapter extends ArrayAdapter<String> {
		ArrayList<String> konular = new ArrayList<String>();
		public myListAdapter(Context context, int resource, ArrayList<String> konulars) {
			super(context, resource, konulars);
		    konular = konulars;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when one is given and otherwise inflates subkonu_row.
			if (convertView==null)
				convertView = getLayoutInflater().inflate(R.layout.subkonu_row, parent,false);
			TextView txtnumber = (TextView)convertView.findViewById(R.id.txtNo);
			String num="";
			// Pads to two digits: position 0 shows "01", position 8 shows "09", position 9 shows
			// "10".
			if (position<9)
				 num = "0"+String.valueOf(position+1).trim();
			else
				 num = String.valueOf(position+1).trim();
			txtnumber.setText(num);
			TextView txtfilename = (TextView)convertView.findViewById(R.id.txtFilename);
			String filetitle = konular.get(position).toString().trim();
			
			// Drops the last four characters, e.g. "Tenses.txt" becomes "Tenses".
			if (filetitle.contains("."+"txt")) 
				filetitle = filetitle.substring(0, filetitle.length()-4);
			txtfilename.setText(filetitle);
			return convertView;
		}
	}
  



@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	Intent it=null;
			// The name keeps its extension, because the target screen needs it to open the asset.
			String aftest = allfilesinassets.get(position).toString().trim(); 
    // The four checks are independent, but their values differ, so at most one of them sets the
    // intent.
    if (exercisetype.equalsIgnoreCase("jumble"))
    	it = new Intent(this, SentenceOrder.class);
	if (exercisetype.equalsIgnoreCase("blankfilling"))
			it = new Intent(this, BlankTestActivity.class);
	if (exercisetype.equalsIgnoreCase("matching"))
		it = new Intent(this, SentenceMatchingActivity.class);
	if (exercisetype.equalsIgnoreCase("listening"))
		it = new Intent(this, ListeningActivity.class);

	// The target screen gets the same subfolder and file name keys this screen was given and uses
	// them to locate the asset.
	Bundle bun = new Bundle();
	bun.putString("subdir", subdir);
	bun.putString("filename", aftest);
	it.putExtras(bun);
	startActivity(it);
}

	/**
	 * Returns true if either of the two network infos, fetched by index, is connected or
	 * connecting; every other state, including disconnected, ends in false.
	 */
	public final boolean isInternetOn() {
		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Check for network connections
		if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {

			return true;

		} else if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {

			return false;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
	}
	
	/**
	 * On each tick it paints btninfo's text a random opaque color; nextInt(255) gives 0 to 254 per
	 * channel. onFinish does nothing, so the last color stays.
	 */
	class MyCount extends CountDownTimer {
	            public MyCount(long millisInFuture, long countDownInterval) {
	                super(millisInFuture, countDownInterval);
	            }    
	            @Override
	            public void onFinish() {
	            }
	            @Override
	            public void onTick(long millisUntilFinished) {
	            	
	    	        Random rgen = new Random();
	    	      
	    	        int red = rgen.nextInt(255);
	    	        int green = rgen.nextInt(255);
	    	        int blue = rgen.nextInt(255);
	    	        btninfo.setTextColor(Color.argb(255, red, green, blue));
	    	   }
	 }
	
}
