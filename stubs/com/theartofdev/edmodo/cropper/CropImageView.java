// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImageView, as modified for
// the app): an ImageView showing the loaded picture fitted to the view, with a crop window over it
// (the whole picture at first; its corners can be dragged, its inside moved). rotateImage really
// rotates the bitmap, resetRotate goes back to the loaded one, getCroppedImage cuts the crop window
// out of the (rotated) bitmap and getResultBitmap gives the whole (rotated) bitmap. The picture is
// decoded when setImageUriAsync is called.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {

    private static final String TAG = "CropImageView";

    private Bitmap originalBitmap;
    private Bitmap bitmap;
    private int rotation;
    private final RectF cropWindow = new RectF();
    private boolean showCropOverlay = true;
    private boolean autoZoomEnabled = true;
    private boolean multiTouchEnabled;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private int dragCorner = -1;
    private boolean dragMove;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0xAA000000);
    }

    public void setImageUriAsync(Uri uri) {
        Bitmap loaded = null;
        InputStream in = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            loaded = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e(TAG, "Failed to load " + uri, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        originalBitmap = loaded;
        rotation = 0;
        setBitmap(loaded);
    }

    private void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
        if (newBitmap != null) {
            cropWindow.set(0, 0, newBitmap.getWidth(), newBitmap.getHeight());
        } else {
            cropWindow.setEmpty();
        }
        setImageBitmap(newBitmap);
        invalidate();
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        invalidate();
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        this.multiTouchEnabled = multiTouchEnabled;
    }

    /**
     * Turns the picture clockwise by degrees (a multiple of 90 turns it exactly).
     */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        rotation = (rotation + degrees) % 360;
        setBitmap(rotated);
    }

    /**
     * Goes back to the picture as loaded, without any rotation.
     */
    public void resetRotate() {
        rotation = 0;
        setBitmap(originalBitmap);
    }

    /**
     * The whole picture with the rotations applied.
     */
    public Bitmap getResultBitmap() {
        return bitmap;
    }

    /**
     * The part of the (rotated) picture inside the crop window, or null without a picture.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = new Rect();
        cropWindow.round(rect);
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || rect.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    private RectF windowOnScreen() {
        RectF onScreen = new RectF(cropWindow);
        getImageMatrix().mapRect(onScreen);
        onScreen.offset(getPaddingLeft(), getPaddingTop());
        return onScreen;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showCropOverlay || bitmap == null) {
            return;
        }
        RectF window = windowOnScreen();
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(window, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showCropOverlay || bitmap == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        RectF window = windowOnScreen();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float touch = 24 * getResources().getDisplayMetrics().density;
                float[][] corners = {{window.left, window.top}, {window.right, window.top},
                        {window.left, window.bottom}, {window.right, window.bottom}};
                dragCorner = -1;
                for (int i = 0; i < corners.length; i++) {
                    if (Math.abs(corners[i][0] - x) <= touch && Math.abs(corners[i][1] - y) <= touch) {
                        dragCorner = i;
                        break;
                    }
                }
                dragMove = dragCorner < 0 && window.contains(x, y);
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] delta = {x - lastX, y - lastY};
                inverse.mapVectors(delta);
                lastX = x;
                lastY = y;
                moveWindow(delta[0], delta[1]);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragCorner = -1;
                dragMove = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveWindow(float dx, float dy) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float min = Math.min(Math.min(w, h), 40f);
        if (dragMove) {
            dx = Math.max(-cropWindow.left, Math.min(dx, w - cropWindow.right));
            dy = Math.max(-cropWindow.top, Math.min(dy, h - cropWindow.bottom));
            cropWindow.offset(dx, dy);
            return;
        }
        if (dragCorner == 0 || dragCorner == 2) {
            cropWindow.left = Math.max(0, Math.min(cropWindow.left + dx, cropWindow.right - min));
        } else if (dragCorner == 1 || dragCorner == 3) {
            cropWindow.right = Math.min(w, Math.max(cropWindow.right + dx, cropWindow.left + min));
        }
        if (dragCorner == 0 || dragCorner == 1) {
            cropWindow.top = Math.max(0, Math.min(cropWindow.top + dy, cropWindow.bottom - min));
        } else if (dragCorner == 2 || dragCorner == 3) {
            cropWindow.bottom = Math.min(h, Math.max(cropWindow.bottom + dy, cropWindow.top + min));
        }
    }
}
