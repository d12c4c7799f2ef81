/*
 * Displays one remote image in portrait mode. onCreate takes the "url" extra, appends it to a
 * fixed host address and hands the result to a background task. The task downloads the image and
 * decodes it into a bitmap, then sets it on the ImageView back on the main thread if decoding
 * produced one. The connection objects and the bitmap live in activity fields that the task writes
 * to.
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

public class BitmapActivity extends Activity
{
	LinearLayout reklam = null;
	String currentfilename = "";
	boolean running = true;

	ImageView showimage;
    ProgressDialog p;

	String url;
	Bitmap data;

	private static final int ACTIVITY_PREFERENCES = 77;

	URL ImageUrl = null;
	InputStream is = null;
	Bitmap bmImg = null;
	ScrollView scrollview = null;

    private class AsyncTaskExample extends AsyncTask<String, String, Bitmap>
    {
        protected void onPreExecute (){
            super.onPreExecute();}

        @Override
        protected Bitmap doInBackground(String... str)
        {
            HttpURLConnection conn = null;
            try
            {
                // Only spaces are encoded: "my pic.png" becomes "my%20pic.png", and other reserved
                // characters pass through unchanged.
                String addressurl = str[0].replaceAll(" ", "%20");
                ImageUrl = new URL(addressurl);
                conn = (HttpURLConnection)ImageUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores 2 bytes per pixel instead of 4, halving memory at the cost of any
                // alpha channel.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                bmImg = BitmapFactory.decodeStream(is, null, options);
            }
            catch (IOException e)
            {
                // After an IOException, bmImg keeps its initial null, so null is returned.
                e.printStackTrace();
            }
            finally
            {
                // The finally block runs after success and failure alike, closing the stream and
                // releasing the connection.
                if (is != null)
                {
                    try
                    {
                        is.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                if (conn != null)
                {
                    conn.disconnect();
                }
            }
            return bmImg;
        }

        protected void onPostExecute(Bitmap bmImg) 
        {
        	super.onPostExecute(bmImg);
            // Null means the download or decode failed; the ImageView is then left as it is.
            if (bmImg!=null)
            {
            	showimage.setImageBitmap(bmImg);
            }
        }
    }

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bitmapmain);
				
        showimage = (ImageView) findViewById(R.id.ivImage);
        Bundle extras = getIntent().getExtras();
        url = extras.getString("url");
        // The extra is appended unencoded here; the task replaces spaces before opening the
        // connection.
        String address = "http://www.media-host.example/"+url;
        new AsyncTaskExample().execute(address);
    }
		
    @Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
	    switch (item.getItemId())
	    {
		    // Opens AboutActivity, then still passes the item on to the superclass handler.
		    case (R.id.menu_about):
		    {
			    Intent settingsActivity = new Intent(this, AboutActivity.class);
			    startActivity(settingsActivity);  
			    break;
		    }
	    }
	    return super.onMenuItemSelected(featureId, item);
	}
}
