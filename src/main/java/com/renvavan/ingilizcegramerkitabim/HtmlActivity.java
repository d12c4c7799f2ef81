package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows one HTML page. "subdir" holds the page path (or its folder, when a "filename" extra
 * comes too). Topic pages come from the assets, other pages from the book host.
 */
public class HtmlActivity extends Activity {

	WebView webComp = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("İngilizce Gramer Kitabım");
        setContentView(R.layout.htmlmain);

		webComp = (WebView) findViewById(R.id.showweb);
	    webComp.getSettings().setJavaScriptEnabled(true);
	    webComp.getSettings().setBuiltInZoomControls(true);
	    webComp.getSettings().setDisplayZoomControls(false);
	    Bundle extras = getIntent().getExtras();
	    String page = extras.getString("subdir");
	    String filename = extras.getString("filename");
	    if (filename != null) page = page + "/" + filename;

	    if (page.startsWith("topics/"))
	    	webComp.loadUrl("file:///android_asset/" + page);
	    else
	    	webComp.loadUrl(("http://grammar-host.example/books/" + page).replaceAll(" ", "%20"));
    }
}
