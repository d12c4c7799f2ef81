/*
 * Shows one remote image full-screen in portrait. onCreate builds the address from the subdir and
 * filename extras and hands it to AsyncTaskExample. That task downloads and decodes the image on a
 * background thread, then sets the image on the ImageView on the UI thread. The task writes its
 * result through the activity fields is and bmImg. When the activity finishes, it starts
 * ShowVocabularyActivity.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RemoteBitmapActivity extends Activity  {

	LinearLayout reklam = null;
	ScrollView scrollview = null;
	
	String currentfilename = "";
	URL ImageUrl = null;
	InputStream is = null;
	Bitmap bmImg = null;
	Bitmap data;
	String url;
	ImageView showimage;
	private static final int ACTIVITY_PREFERENCES=77;
    ProgressDialog p;
    
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bitmapmain);
        showimage=(ImageView)findViewById(R.id.ivImage);
        Bundle bundle = getIntent().getExtras();    
    	String subdir = bundle.getString("subdir");
    	String filename = bundle.getString("filename");
    	// The image lives under books/<subdir>/<filename> on the remote host; spaces are encoded
    	// later, in the task.
    	String sourceurl = "http://www.grammar-host.example/books/"+subdir+"/"+filename;
    	new AsyncTaskExample().execute(sourceurl);

           
    }

    private class AsyncTaskExample extends AsyncTask<String, String, Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Bitmap doInBackground(String... args) {
			
			HttpURLConnection connection = null;
			try {
				
				// Only spaces are encoded, e.g. "my pic.png" becomes "my%20pic.png"; other
				// characters pass through unchanged.
				args[0] = args[0].replaceAll(" ", "%20");
				
				URL url = new URL(args[0]);
				connection = (HttpURLConnection) url.openConnection();
			    connection.setDoInput(true);
			    connection.connect();
			    is = connection.getInputStream();
			    BitmapFactory.Options options = new BitmapFactory.Options();
			    // RGB_565 takes 2 bytes per pixel and has no alpha, half of what ARGB_8888 needs.
			    options.inPreferredConfig = Bitmap.Config.RGB_565;
			    bmImg = BitmapFactory.decodeStream(is, null, options);
			    
			
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The stream and connection are released on both the success and the failure path.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (connection != null) {
					connection.disconnect();
				}
			}
			// Null when the connection failed or decodeStream could not decode the data, because
			// bmImg starts out null.
			return bmImg;
		}
		
		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			// A null result leaves the ImageView as it was, with no error shown.
			if (result!=null) {
				showimage.setImageBitmap(result);
			
			}
		}
	}

@Override
public void onPause() {
    super.onPause();
    // isFinishing is true only when the activity is leaving for good, not when another screen
    // covers it.
    if (isFinishing()) {
        startActivity(new Intent(RemoteBitmapActivity.this, ShowVocabularyActivity.class));
    }
	

}

@Override
public void onResume() {
    super.onResume();
    
}
    
@Override
public boolean onMenuItemSelected(int featureId, MenuItem item) {
	switch (item.getItemId()) {
	case R.id.menu_about:	
		Intent k = new Intent(this,AboutActivity.class);
	    startActivity(k);	    	
		break;
	}
	// The base class still gets every item, including menu_about.
	return super.onMenuItemSelected(featureId, item);
}
 
}
