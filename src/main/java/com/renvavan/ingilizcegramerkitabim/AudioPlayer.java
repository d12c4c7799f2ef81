/*
 * Plays one raw sound resource at a time on a 0–100 volume scale mapped logarithmically, releasing
 * any earlier player first and releasing the player again when playback completes.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlayer 
{
	int MAX_VOLUME = 100;
	
    private MediaPlayer mMediaPlayer;
    public void stop()
    {
        if (mMediaPlayer != null)
        {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void play(Context c, int resourceId, int volume)
    {
        // Calling stop first releases the player from a previous play call, so overlapping calls
        // never leave two players alive.
        stop();
        mMediaPlayer = MediaPlayer.create(c, resourceId);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer mp) {
				stop();
			}
        });
        
        // logarithmic volume scale
        final float log1 = volume == MAX_VOLUME ? 1f
                : (float)(1.0 - Math.log(MAX_VOLUME-volume)/Math.log(MAX_VOLUME));
        // Volume 50 gives 1 - ln50/ln100 ≈ 0.15 and volume 0 gives 0; 100 is special-cased because
        // ln(0) is infinite. Inputs are meant to stay within 0–100.
        mMediaPlayer.setVolume(log1,log1);    
        
        mMediaPlayer.start();
    }
}
