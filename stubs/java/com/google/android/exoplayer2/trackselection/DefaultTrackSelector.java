// Stand-in for ExoPlayer 2, which the registry does not serve: only what VideoPlayerActivity calls.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }
}
