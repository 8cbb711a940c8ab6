// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.trackselection.TrackSelector): chooses the tracks a player renders.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
