// Stand-in for CWAC-Camera (com.commonsware.cwac.camera.PictureTransaction): one picture request.
package com.commonsware.cwac.camera;

public class PictureTransaction {

    private final CameraHost host;

    public PictureTransaction(CameraHost host) {
        this.host = host;
    }

    public CameraHost getHost() {
        return host;
    }
}
