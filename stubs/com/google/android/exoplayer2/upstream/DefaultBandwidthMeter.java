// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter): no transfer is measured, so there is no estimate.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {

    public DefaultBandwidthMeter() {
    }

    @Override
    public long getBitrateEstimate() {
        return NO_ESTIMATE;
    }
}
