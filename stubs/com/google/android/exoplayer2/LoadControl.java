// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.LoadControl): controls buffering of media.
package com.google.android.exoplayer2;

public interface LoadControl {
}
