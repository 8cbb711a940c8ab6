// Stand-in for FFmpegAndroid's LoadBinaryResponseHandler (see FFmpeg: there is no binary to load).
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {

    public void onFailure() {
    }
}
