// Stand-in for ExoPlayer 2, which the registry does not serve: only what VideoPlayerActivity calls.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory {

    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
