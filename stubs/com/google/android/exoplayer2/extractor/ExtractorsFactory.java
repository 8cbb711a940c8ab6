// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.extractor.ExtractorsFactory): makes the container parsers.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
