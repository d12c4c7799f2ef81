/*
 * Plays one remote video in an ExoPlayer view. onCreate reads the "subdir" and "filename" extras,
 * joins them into an HTTP URL, wraps it in an extractor-based media source and starts playback.
 * onResume and onPause toggle play-when-ready, and onDestroy releases the player. A setup
 * exception is logged and shown as a long toast, and the activity stays open.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public class VideoPlayerActivity extends Activity {
	
	SimpleExoPlayerView exoPlayerView;
    SimpleExoPlayer exoPlayer;
	
    public void onCreate(Bundle savedinstancestate) {
        super.onCreate(savedinstancestate);
   		setTitle("İngilizce Gramer Kitabım");
        setContentView(R.layout.videoplayerview);
        
        String videourl, subdir;
        exoPlayerView = findViewById(R.id.videoplayer);
        Bundle b=this.getIntent().getExtras();
        subdir=b.getString("subdir");
        videourl=b.getString("filename");
        
        // A file name containing "lnds" forces landscape orientation; any other name keeps the
        // default orientation.
        if (videourl.contains("lnds"))
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        
        try{
        	// The bandwidth meter feeds adaptive track selection, which chooses among available
        	// tracks by measured throughput.
        	DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
        	TrackSelection.Factory videoTrackSelectionFactory =
        	            new AdaptiveTrackSelection.Factory(bandwidthMeterA);
        	
        	TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            String url = "http://www.media-host.example/"+subdir+"/"+videourl;
            // Only spaces are percent-encoded, so "my clip.mp4" becomes "my%20clip.mp4"; other
            // reserved characters pass through unchanged.
            url=url.replaceAll(" ", "%20");
            Uri videoURI = Uri.parse(url);
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // The two trailing nulls are the event handler and the listener, so load errors from
            // this source are not reported to this activity.
            MediaSource mediaSource = new ExtractorMediaSource(videoURI, dataSourceFactory, extractorsFactory, null, null);
            exoPlayerView.setPlayer(exoPlayer);
            // prepare starts buffering the source, and setPlayWhenReady(true) begins playback once
            // enough data is ready.
            exoPlayer.prepare(mediaSource);
            exoPlayer.setPlayWhenReady(true);
        }catch(Exception e){
        	Log.e("VideoPlayerActivity", "exoPlayer error, " +e.toString());
        	Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Pausing only clears play-when-ready, so the player keeps its buffered position and
     * startPlayer resumes from there.
     */
    private void pausePlayer(){
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.getPlaybackState();
    }
    private void startPlayer(){
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.getPlaybackState();
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // release frees the player's decoders and network resources; the player cannot be used
        // after this call.
        exoPlayer.release();
    }
    @Override
    protected void onResume(){
        super.onResume();
        // onResume also runs right after onCreate, so play-when-ready is set a second time on
        // first launch.
        startPlayer();
    }
    @Override
    public void onPause(){
        super.onPause();
        pausePlayer();
    }
}
