/*
 * Shows one grammar topic, named by the "filename" extra, in a WebView. The page comes from a
 * remote server when the network is up and from bundled assets otherwise. Every link tap is caught
 * and sent to another activity chosen by the extension in the URL, with paths built from the topic
 * name. The scroll offset for each topic and one shared text zoom are kept in the "possettings"
 * preferences: the offset is saved on pause and restored when a page finishes loading. A
 * DownloadFilesTask result can instead be shown through displayWebPage, which installs a similar
 * link router.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class TopicsActivityWeb extends Activity implements
		View.OnClickListener {
	WebView mywebview;
	/**
	 * filename holds the topic name from the intent. It builds every path passed on and prefixes
	 * the scroll-position key.
	 */
	String dir = "", subdir = "", filename = "";
	/**
	 * Text zoom in percent, read from the saved "fontsize". The buttons change it in steps of 5
	 * and stop at 60 and 180.
	 */
	int zoom = 100;

	/**
	 * Filled by DownloadFilesTask before displayWebPage renders it.
	 */
	String htmldata ="";
	int idx = 0;
	ImageView ivtest;

	/**
	 * The activity must be started with a "filename" extra. A topic "Tenses" resolves to the page
	 * "Tenses/Tenses ios.html" under the remote or asset topics folder.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Deniz KAYA");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.topicsviewweb);

		ivtest = (ImageView) findViewById(R.id.ivTests);
		ivtest.setOnClickListener(this);

		ImageView ivactivities = (ImageView) findViewById(R.id.ivActivities);
		ivactivities.setOnClickListener(this);

		ImageView ivIncfont = (ImageView) findViewById(R.id.ivIncfont);
		ivIncfont.setOnClickListener(this);

		ImageView ivDecfont = (ImageView) findViewById(R.id.ivDecfont);
		ivDecfont.setOnClickListener(this);

		Bundle extras = getIntent().getExtras();
		filename = extras.getString("filename");
		
        String afilename = filename + "/" + filename + " ios.html";
				
        mywebview = (WebView) findViewById(R.id.webview);
		mywebview.getSettings().setJavaScriptEnabled(true);
		mywebview.getSettings().setLoadWithOverviewMode(true);
		mywebview.getSettings().setUseWideViewPort(true);
		
		if ( utils.isNetworkAvailable(this) ) {
			mywebview.loadUrl("http://www.tutor-site.example/demohoca/topics/" + afilename);
		} else {
			mywebview.loadUrl("file:///android_asset/topics/"  + afilename);
		}
		zoom = loadFontsize();
		mywebview.getSettings().setTextZoom(zoom);
		
		// Returning true for every link keeps the WebView from navigating itself. The last URL
		// segment, with %20 turned back into a space, names the target. The tests run in order and
		// the first match wins: "Past%20Simple.exc" opens the blank test with "Past Simple.exc",
		// ".htm" also matches ".html", and anything unmatched opens the quiz.
		mywebview.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String[] strs = url.split("/");
				String filename = strs[strs.length - 1].replace("%20", " ");

				if (url.contains(".exc"))
					gotoBlankTestActivity(filename);
				else if (url.contains(".mis"))
					gotoMistakesActivity(filename);
				else if ((url.contains(".jpg")) || (url.contains(".png"))) {
					gotoBitmapActivity(filename);
				} else if (url.contains(".htm"))
					gotoHtmlActivity(filename);
				else if (url.contains(".ctx"))
					gotoReadmeActivity(subdir, filename);
				else if (url.contains(".mp4"))
					gotoVideoViewActivity(filename);
				else
					gotoQuizActivity(filename);
				return true;
			}
			@Override
			public void onLoadResource(WebView view, String url) {
				view.getUrl();
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Restores the saved offset once the page has loaded and there is content to
				// scroll into.
				view.scrollTo(0, loadPosition());
			}
		});
		
		mywebview.scrollTo(0, loadPosition());
	}
	
	/**
	 * Spaces become %20 before the URL is parsed. Each line is kept with a "\n". After an
	 * IOException it returns what was read so far, or "".
	 */
	private  String downloadRemoteTextFileContent(String urlstring) {
	    URL url = null;
		try {
			String image_url = urlstring.replaceAll(" ","%20");
			url = new URL(image_url);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		String content =""; 
		URLConnection conn;
		try {
			conn = url.openConnection();
		    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
		    try {
		    	String inputLine;
		    	while( (inputLine = br.readLine() ) != null )
		    		content += inputLine + "\n";
		    } finally {
		    	br.close();
		    }
		} catch (IOException e) {
			e.printStackTrace();
		}
		return content;
	}
	
	/**
	 * Sizes the buffer from available(), fills it with a single read and decodes it with the
	 * platform default charset. It returns "" on IOException.
	 */
	public String loadDataFromAssets(String name)
	{
		String html = "";
		try
		{
			InputStream stream = getAssets().open(name);
			int size = stream.available(); 
			byte[] buffer = new byte[size]; 
			stream.read(buffer); 
			stream.close(); 
			html = new String(buffer); 
			
		}
		catch (IOException ex) 
		{ 
			html = ""; 
		}

		return html;
	}
	
	/**
	 * doInBackground does the download off the UI thread, and onPostExecute runs on it. An empty
	 * result leaves the current page as it is.
	 */
	private class DownloadFilesTask extends AsyncTask<String, String, String> {

	     protected String doInBackground(String... webservisUrl) {
	         return downloadRemoteTextFileContent(webservisUrl[0]);
	     }
	     @Override
	     protected void onPostExecute(String result) {
	    	 if(!TextUtils.isEmpty(result)){
	    		 htmldata = result;
	 			 displayWebPage(); 
	    	 }
	     }
	 }


	/**
	 * Renders htmldata with no base URL and installs a link router. This router has no
	 * onPageFinished, so the saved offset is applied only by the scrollTo right after the load
	 * call.
	 */
	private void displayWebPage() {

		mywebview.loadDataWithBaseURL(null, htmldata, "text/html", "utf-8",  null);

		zoom = loadFontsize();
		mywebview.getSettings().setTextZoom(zoom);

		mywebview.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String[] strs = url.split("/");
				String filename = strs[strs.length - 1].replace("%20", " ");

				if (url.contains(".exc"))
					gotoBlankTestActivity(filename);
				else if (url.contains(".mis"))
					gotoMistakesActivity(filename);
				else if ((url.contains(".jpg")) || (url.contains(".png"))) {
					gotoBitmapActivity(filename);
				} else if (url.contains(".htm"))
					gotoHtmlActivity(filename);
				else if (url.contains(".ctx"))
					gotoReadmeActivity(subdir, filename);
				else if (url.contains(".mp4"))
					gotoVideoViewActivity(filename);
				else
					gotoQuizActivity(filename);
				return true;
			}
			@Override
			public void onLoadResource(WebView view, String url) {
				view.getUrl();
			}
		});
		
		mywebview.scrollTo(0, loadPosition());
	}
	
	/**
	 * The subdir comes from the topic field, "topics/<topic>", not from the subdir parameter. The
	 * link name is trimmed.
	 */
	private void gotoReadmeActivity(String subdir, String filename2) {

		Bundle bundle = new Bundle();
		final Intent intent = new Intent(TopicsActivityWeb.this, ReaderEx.class);

		bundle.putString("subdir", "topics/" + filename);
		bundle.putString("filename", filename2.trim());
		intent.putExtras(bundle);
		TopicsActivityWeb.this.startActivity(intent);
	}
	
	/**
	 * The video opens only when the network is up, otherwise a short toast is shown.
	 */
	private void gotoVideoViewActivity(String filename) {

		if ( utils.isNetworkAvailable(this) ) {
		final Intent intent = new Intent(TopicsActivityWeb.this, VideoPlayerActivity.class);
		
		Bundle bundle = new Bundle();
		bundle.putString("subdir", "demohocam/grmvideos");
		bundle.putString("filename", filename);
		bundle.putString("orient", "portrait");
		bundle.putString("readinglevel", "nolevel");

		intent.putExtras(bundle);
		TopicsActivityWeb.this.startActivity(intent);
	} else
		Toast.makeText( this, "İnternet bağlantınızı kontrol edip tekrar deneyiniz.",Toast.LENGTH_SHORT).show();
		
	}

	private void gotoBlankTestActivity(String filename2) {
		Bundle bundle = new Bundle();

		final Intent intent = new Intent(TopicsActivityWeb.this, BlankTestActivity.class);

		bundle.putString("subdir", "topics/" + filename);
		bundle.putString("filename", filename2.trim());

		intent.putExtras(bundle);
		TopicsActivityWeb.this.startActivity(intent);
	}

	private void gotoMistakesActivity(String filename2) {
		Bundle bundle = new Bundle();

		final Intent intent = new Intent(TopicsActivityWeb.this, MistakesActivity.class);

		bundle.putString("subdir", "topics/" + filename);
		bundle.putString("filename", filename2.trim());

		intent.putExtras(bundle);
		TopicsActivityWeb.this.startActivity(intent);
	}

	/**
	 * Passes a relative path, "demohoca/topics/<topic>/<image>", and needs the network like the
	 * video.
	 */
	private void gotoBitmapActivity(String filename2) {

		if ( utils.isNetworkAvailable(this) ) {
			Bundle bundle = new Bundle();
			final Intent intent = new Intent(TopicsActivityWeb.this, BitmapActivity.class);
			
			bundle.putString("url", "demohoca/topics/" + filename + "/" + filename2);
			intent.putExtras(bundle);
			TopicsActivityWeb.this.startActivity(intent);
		} else
			Toast.makeText( this, "İnternet bağlantınızı kontrol edip tekrar deneyiniz.",Toast.LENGTH_SHORT).show();
		
	}

	private void gotoHtmlActivity(String filename2) {
		Bundle bundle = new Bundle();

		final Intent intent = new Intent(TopicsActivityWeb.this,HtmlActivity.class);

		bundle.putString("subdir", "topics/" + filename + "/" + filename2);
		intent.putExtras(bundle);
		TopicsActivityWeb.this.startActivity(intent);
	}

	private void gotoActivities() {
		final Intent intent = new Intent(TopicsActivityWeb.this,ExerciseMenu.class);
		Bundle bundle = new Bundle();
		bundle.putString("subdir", filename.replace(".txt", ""));
		intent.putExtras(bundle);
		TopicsActivityWeb.this.startActivity(intent);
	}

	/**
	 * The local filename shadows the field. For topic "Tenses" this sends subdir "topics/Tenses"
	 * and filename "Test On Tenses".
	 */
	private void gotoTestActivity() {
		String dir = "topics/";
		String subdir = filename.replace(".txt", "");
		String filename = "Test On " + TopicsActivityWeb.this.filename;
		String sender = "test";
		boolean showallquestions = true;

		dir += subdir;
		final Intent intent = new Intent(TopicsActivityWeb.this, TestActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("subdir", dir);
		bundle.putString("filename", filename);
		bundle.putString("sender", sender);
		bundle.putBoolean("showallquestions", showallquestions);

		intent.putExtras(bundle);
		TopicsActivityWeb.this.startActivity(intent);
	}

	/**
	 * Same extras as gotoTestActivity, but the test file is the tapped link's name.
	 */
	private void gotoQuizActivity(String filenamex) {
		String dir = "topics/";
		String subdir = dir + filename.replace(".txt", "");
		String filename = filenamex; 
		String sender = "test";
		boolean showallquestions = true;

		final Intent intent = new Intent(TopicsActivityWeb.this, TestActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("subdir", subdir);
		bundle.putString("filename", filename);
		bundle.putString("sender", sender);
		bundle.putBoolean("showallquestions", showallquestions);

		intent.putExtras(bundle);
		TopicsActivityWeb.this.startActivity(intent);
	}

	/**
	 * Saving here lets the next visit to the same topic reopen at the spot the user left.
	 */
	@Override
	public void onPause() {
		super.onPause();
		savePosition();


	}

	
	
	
	/**
	 * The key is the topic name plus "pos", so each topic keeps its own offset. commit writes
	 * synchronously.
	 */
	public void savePosition() {
		SharedPreferences prefs = getSharedPreferences("possettings",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		int pos = mywebview.getScrollY();
		editor.putInt(filename + "pos", pos);
		editor.commit(); // Guardar los cambios
	}

	public int loadPosition() {
		SharedPreferences prefs = getSharedPreferences("possettings",
				MODE_PRIVATE);
		int pos = prefs.getInt(filename + "pos", 0);
		return pos;
	}

	
	
	public void saveFontsize() {
		SharedPreferences prefs = getSharedPreferences("possettings",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("fontsize", zoom);
		editor.commit(); // Guardar los cambios
	}

	/**
	 * 100 when no size has been saved yet.
	 */
	public int loadFontsize() {
		SharedPreferences prefs = getSharedPreferences("possettings",
				MODE_PRIVATE);
		return prefs.getInt("fontsize", 100);
	}

	/**
	 * saveFontsize stores the zoom field, not size, so callers must set zoom first, as onClick
	 * does. The toast shows, for example, "%105".
	 */
	public void setFontSize(int size)
	{
		mywebview.getSettings().setTextZoom(size);
		saveFontsize();
		Toast.makeText(this, "%" + size, Toast.LENGTH_SHORT).show();
	}

	public void onClick(View v) {
		if (v.getId() == R.id.ivTests) {
			gotoTestActivity();
		}
		if (v.getId() == R.id.ivActivities) {
			gotoActivities();
		}

		if (v.getId() == R.id.ivIncfont) {
			// Stepping by 5 from the default 100, this caps the zoom at 180, and the matching
			// check below floors it at 60.
			if (zoom >= 180)
				return;
			zoom += 5;
			setFontSize(zoom); // TextSize
		}

		if (v.getId() == R.id.ivDecfont) {
			if (zoom <= 60)
				return;
			zoom -= 5;
			setFontSize(zoom); // TextSize

		}

	}

}
