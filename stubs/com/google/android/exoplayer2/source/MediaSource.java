// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.source.MediaSource): media to play.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {

    Uri getUri();
}
