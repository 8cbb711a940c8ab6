// Stand-in for CWAC-Camera (com.commonsware.cwac.camera.SimpleCameraHost, as modified for the app):
// the default host. Each recording goes to a new timestamped file from getVideoPath() in the
// public Movies folder; getVideoPathString() gives the path of the latest recording.
package com.commonsware.cwac.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleCameraHost implements CameraHost {

    private final Context context;
    private File lastVideoFile;

    public SimpleCameraHost(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    protected Context getContext() {
        return context;
    }

    protected File getVideoDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    protected String getVideoFilename() {
        String ts = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        return "Video-" + ts + ".mp4";
    }

    protected File getVideoPath() {
        return new File(getVideoDirectory(), getVideoFilename());
    }

    /**
     * Picks the file for a recording that starts now.
     */
    File nextVideoFile() {
        lastVideoFile = getVideoPath();
        return lastVideoFile;
    }

    public String getVideoPathString() {
        return lastVideoFile == null ? null : lastVideoFile.getAbsolutePath();
    }

    @Override
    public void saveImage(PictureTransaction xact, Bitmap bitmap) {
    }

    @Override
    public void configureRecorderProfile(int cameraId, MediaRecorder recorder) {
    }

    @Override
    public boolean useSingleShotMode() {
        return false;
    }

    @Override
    public boolean useFrontFacingCamera() {
        return false;
    }
}
