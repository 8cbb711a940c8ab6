// Stand-in for CWAC-Camera (com.commonsware.cwac.camera.CameraView, as modified for the app). A
// camera is a device, so this is a plain view that keeps the camera state: onResume opens the
// preview (front or back camera as the host says), record() starts a recording into the host's
// next video file, where it writes a plain short video file (an MP4 with no frames: no camera), and
// tells the VideoStartRecordListeners; stopRecording() ends it.
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    public interface VideoStartRecordListener {
        void onStart();
    }

    private CameraHost host;
    private final List<VideoStartRecordListener> videoStartRecordListeners = new ArrayList<>();
    private boolean previewing;
    private boolean recording;
    private int cameraId = -1;
    private String flashMode = Camera.Parameters.FLASH_MODE_OFF;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CameraHost getHost() {
        return host;
    }

    public void setHost(CameraHost host) {
        this.host = host;
    }

    public void addVideoStartRecordListener(VideoStartRecordListener listener) {
        videoStartRecordListeners.add(listener);
    }

    public void onResume() {
        if (host == null) {
            throw new IllegalStateException("setHost() must be called before onResume()");
        }
        cameraId = host.useFrontFacingCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        previewing = true;
    }

    public void onPause() {
        if (recording) {
            stopRecording();
        }
        previewing = false;
        cameraId = -1;
    }

    public boolean isRecording() {
        return recording;
    }

    public void record() throws Exception {
        if (!previewing) {
            throw new IllegalStateException("Camera preview is not running");
        }
        if (recording) {
            throw new IllegalStateException("Already recording");
        }
        if (host instanceof SimpleCameraHost) {
            File file = ((SimpleCameraHost) host).nextVideoFile();
            file.getParentFile().mkdirs();
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.writeInt(16);           // file-type box: isom, then an empty media-data box
                out.writeBytes("ftypisom");
                out.writeInt(512);
                out.writeInt(8);
                out.writeBytes("mdat");
            }
        }
        recording = true;
        for (VideoStartRecordListener listener : new ArrayList<>(videoStartRecordListeners)) {
            listener.onStart();
        }
    }

    public void stopRecording() {
        if (!recording) {
            throw new IllegalStateException("Not recording");
        }
        recording = false;
    }

    public int getCameraId() {
        return cameraId;
    }

    public String getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
    }
}
