// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.upstream.BandwidthMeter): estimates bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {

    long NO_ESTIMATE = -1;

    long getBitrateEstimate();
}
