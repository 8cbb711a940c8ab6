// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.DefaultLoadControl): the default buffering policy.
package com.google.android.exoplayer2;

public final class DefaultLoadControl implements LoadControl {

    public DefaultLoadControl() {
    }
}
