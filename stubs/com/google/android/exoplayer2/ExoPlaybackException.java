// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.ExoPlaybackException): a playback error.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
