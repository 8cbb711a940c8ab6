// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.upstream.DataSource): reads media data; made by a Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
