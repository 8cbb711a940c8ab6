// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.source.TrackGroupArray): the track groups of the media (none are exposed here).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final int length = 0;

    private TrackGroupArray() {
    }
}
