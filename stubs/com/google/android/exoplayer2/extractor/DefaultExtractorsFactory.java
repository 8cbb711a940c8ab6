// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.extractor.DefaultExtractorsFactory): the default container parsers (mp4, ...).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
