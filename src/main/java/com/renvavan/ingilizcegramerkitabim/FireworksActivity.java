/*
 * Plays a video as soon as the screen opens and closes itself when the video ends. onCreate
 * registers this activity as the completion listener before playvideo starts playback, so
 * onCompletion's finish returns the user to the previous screen.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.VideoView;

public class FireworksActivity extends Activity implements View.OnClickListener, TextToSpeech.OnInitListener,MediaPlayer.OnCompletionListener {
	VideoView rewardvideo;


      @Override
      protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);

          this.setContentView(R.layout.fireworks);
          this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);       // Set up UI elements.

          rewardvideo=(VideoView)this.findViewById(R.id.vvShow);
          rewardvideo.setOnCompletionListener(this);
          playvideo();
      }

      public void playvideo(){
          // The video comes from a fixed android.resource URI inside this app's package.
          Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131558405");        
          rewardvideo.setVideoURI(uri);
          rewardvideo.requestFocus();
          rewardvideo.start();
       }

      @Override
      public void onClick(View view) {
      }
      @Override
      public void onCompletion(MediaPlayer mp) {
    	  finish();
      }

	@Override
	public void onInit(int status) {
	}

    
}
