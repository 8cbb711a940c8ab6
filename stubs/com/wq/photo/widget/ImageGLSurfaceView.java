// Stand-in for the photo library's filter view (com.wq.photo.widget.ImageGLSurfaceView, a
// GLSurfaceView in the library). Here it is a plain ImageView: its "surface" exists while the view
// is attached and resumed (OnSurfaceCreatedCallback fires then), setImageBitmap shows the picture
// and fires OnSurfaceDrawResultCallback, filters pass the picture through unchanged, and
// getResultBitmap hands back the picture shown.
package com.wq.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageGLSurfaceView extends ImageView {

    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL,
        DISPLAY_ASPECT_FILL,
        DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface OnSurfaceDrawResultCallback {
        void drawResult();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private OnSurfaceDrawResultCallback drawResultCallback;
    private Bitmap bitmap;
    private String filterConfig;
    private boolean paused;
    private boolean surfaceCreated;

    public ImageGLSurfaceView(Context context) {
        this(context, null);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDisplayMode(DisplayMode.DISPLAY_ASPECT_FIT);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        this.surfaceCreatedCallback = callback;
    }

    public void setOnSurfaceDrawResultCallback(OnSurfaceDrawResultCallback callback) {
        this.drawResultCallback = callback;
    }

    public void setDisplayMode(DisplayMode mode) {
        switch (mode) {
            case DISPLAY_SCALE_TO_FILL:
                setScaleType(ScaleType.FIT_XY);
                break;
            case DISPLAY_ASPECT_FILL:
                setScaleType(ScaleType.CENTER_CROP);
                break;
            default:
                setScaleType(ScaleType.FIT_CENTER);
                break;
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        if (bitmap != null && drawResultCallback != null) {
            drawResultCallback.drawResult();
        }
    }

    /**
     * Filters are not rendered here; the picture stays as it is.
     */
    public void setFilterWithConfig(String config) {
        this.filterConfig = config;
        invalidate();
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(bitmap);
    }

    /**
     * Drops the picture; it is loaded again when the surface comes back.
     */
    public void release() {
        bitmap = null;
        super.setImageBitmap(null);
    }

    public void onPause() {
        paused = true;
        surfaceCreated = false;
    }

    public void onResume() {
        paused = false;
        createSurface();
    }

    private void createSurface() {
        if (!surfaceCreated && !paused && isAttachedToWindow()) {
            surfaceCreated = true;
            if (surfaceCreatedCallback != null) {
                surfaceCreatedCallback.surfaceCreated();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        createSurface();
    }

    @Override
    protected void onDetachedFromWindow() {
        surfaceCreated = false;
        super.onDetachedFromWindow();
    }
}
