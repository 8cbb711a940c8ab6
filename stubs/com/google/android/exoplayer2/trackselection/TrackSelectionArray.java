// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.trackselection.TrackSelectionArray): the selected tracks (none are exposed here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    public final int length;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        this.length = trackSelections.length;
    }
}
