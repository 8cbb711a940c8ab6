// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.Timeline): the media the player was prepared with; here one window of the given duration
// (C.TIME_UNSET = -1 ms when unknown).
package com.google.android.exoplayer2;

public class Timeline {

    private final long durationMs;

    public Timeline(long durationMs) {
        this.durationMs = durationMs;
    }

    public int getWindowCount() {
        return 1;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
