// Stand-in for CWAC-Camera (com.commonsware.cwac.camera.CameraHost): what a CameraView asks its host.
package com.commonsware.cwac.camera;

import android.graphics.Bitmap;
import android.media.MediaRecorder;

public interface CameraHost {

    void saveImage(PictureTransaction xact, Bitmap bitmap);

    void configureRecorderProfile(int cameraId, MediaRecorder recorder);

    boolean useSingleShotMode();

    boolean useFrontFacingCamera();
}
