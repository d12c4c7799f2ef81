/*
 * Shows a remote HTML page in a WebView, with JavaScript on and pinch zoom without on-screen
 * buttons. The page address is built from the subdir and filename extras. While the screen is in
 * the foreground, a clipboard listener replaces any copied text longer than 20 characters with a
 * short fixed string. onResume and onPause switch the running flag that gates that listener, and
 * onDestroy unregisters it. Finishing starts ShowVocabularyActivity.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

public class RemoteHtmlActivity extends Activity {

	
	WebView webComp = null;
    /**
     * True between onResume and onPause; the clipboard listener acts only while it is true.
     */
    boolean running = true;
    /**
     * Kept so that onDestroy can remove the same listener object it registered.
     */
    ClipboardManager.OnPrimaryClipChangedListener clipListener = null;
    
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setTitle("İngilizce Gramer Kitabım");
        setContentView(R.layout.htmlmain);
        
		webComp = (WebView) findViewById(R.id.showweb);
	    webComp.setHapticFeedbackEnabled(false);
	    webComp.getSettings().setJavaScriptEnabled(true);
	    webComp.getSettings().setLoadsImagesAutomatically(true);
	    webComp.getSettings().setBuiltInZoomControls(true);
	    // Pinch zoom stays available, but no zoom buttons are drawn.
	    webComp.getSettings().setDisplayZoomControls(false);
	    Bundle extras2 = getIntent().getExtras();
	    String subdir = extras2.getString("subdir");
	    String filename = extras2.getString("filename");
	    ActivateClipChecker();   
	    
	    try {
				String mywebdata = "http://grammar-host.example/books/"+subdir+"/"+filename;		
				// Spaces become %20, e.g. "unit 1.html" becomes "unit%201.html".
				mywebdata = mywebdata.replaceAll(" ", "%20");
				webComp.loadUrl(mywebdata);
				
				if (webComp==null) {
					webComp.loadUrl("file:///android_asset/"+subdir+"/"+filename);
				}
	    } catch (Exception e) {
	    	// Any exception while building or loading the address only shows a short toast.
	    	Toast.makeText(RemoteHtmlActivity.this, "I can't load your file", Toast.LENGTH_SHORT).show();
	    }
    	
    }
    	
	@Override
	public void onPause() {
	    super.onPause();
	    running = false;    
	    if (isFinishing()) {
		    startActivity(new Intent(RemoteHtmlActivity.this, ShowVocabularyActivity.class));
	    }
	}

	@Override
	public void onResume() {
	    super.onResume();
	    running = true;  
	    
	}

	@Override
	public void onDestroy() {
	    if (clipListener != null) {
	        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
	        clipListener = null;
	    }
	    super.onDestroy();
	}
	
	// Replaces long copied text on the clipboard while this screen is active
	private void ActivateClipChecker() {
		ClipboardManager clipmanager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipmanager.addPrimaryClipChangedListener(clipListener = new ClipboardManager.OnPrimaryClipChangedListener()
		    {
		        public void onPrimaryClipChanged() 
		        {
		            if (running) {
		            	
		            
			            ClipData abc = clipmanager.getPrimaryClip();
			            // Only the first clip item is read; clips without text, such as URI clips,
			            // are left alone.
			            ClipData.Item item = abc.getItemAt(0);
			            if (item.getText() == null) return;
			            String text = item.getText().toString();
			            int leftlength = text.length();
			            // Texts of 21 or more characters are replaced. Setting "hi" fires the
			            // listener again, but 2 characters are under the limit, so it does not
			            // loop.
			            if (leftlength>20) {
			            	ClipData clip = ClipData.newPlainText("text_key", 
			            	"hi");
			            	clipmanager.setPrimaryClip(clip);
			            }
		            }
		        }
		    });
	        
	     
	}
	
	
	

	   
	 
}
