/*
 * Shows a picture under a fixed crop frame, lets the user pan and pinch it, then cuts out and
 * saves the framed part. initImage works out the frame rectangle and a starting matrix whenever
 * the view size, the image or a frame dimension changes. Touch handling posts moves and scales
 * onto that same matrix, and fixAndApply pulls the image back after each change. cropBitmap
 * inverts the matrix to map the frame back into bitmap pixels, and saveBitmapToUri writes the
 * result off the main thread. The saving flag blocks touches and repeat saves until the
 * main-thread callback clears it.
 */
package cn.britenor.android.jyq.widget.photoPickUp.cropImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows an image behind a crop frame (a rectangle or a circle of focusWidth x focusHeight pixels,
 * centred and shrunk to fit the view). The image can be dragged and pinched but always covers the
 * frame. saveBitmapToUri cuts out the framed part, scales it to the asked size and writes it to a
 * Uri on a worker thread, then tells the OnBitmapSaveCompleteListener on the main thread.
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    /**
     * Upper zoom bound relative to minScale, so a pinch can enlarge the image to four times the
     * scale at which it first just covers the frame.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * The one image transform shared by initImage, the gesture handlers and cropBitmap. It only
     * ever receives uniform scales and translations, so MSCALE_X alone gives the zoom.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Frame in view coordinates. It stays empty until initImage runs with a real view size, and
     * onDraw skips the mask while it is empty.
     */
    private final RectF focusRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int focusWidth;
    private int focusHeight;
    private Style style = Style.RECTANGLE;
    /**
     * Scale at which the image just covers the frame on both axes; it is the lower bound for
     * pinches and the base that MAX_SCALE multiplies.
     */
    private float minScale = 1f;
    /**
     * Last pointer position, used to turn each ACTION_MOVE into a drag delta.
     */
    private float lastX;
    private float lastY;
    /**
     * True from the start of a background save until its result is posted back; touches and
     * further saves are refused meanwhile.
     */
    private boolean saving;
    private OnBitmapSaveCompleteListener mListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(Color.parseColor("#AF000000"));
        maskPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // One density unit wide, so the border is 1dp in pixels on any screen.
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getCurrentScale();
                // Clamps the requested scale into [minScale, 4 × minScale]. Example: with minScale
                // 0.5, current 1.8 and factor 1.25, the request of 2.25 is cut to 2.0, and the
                // matrix is scaled by 2.0 / 1.8 ≈ 1.11 around the fingers' focus.
                float target = Math.max(minScale, Math.min(minScale * MAX_SCALE, scale * detector.getScaleFactor()));
                matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                // Scaling about the focus point can expose the frame's edge even when the scale
                // stays above minScale, so the image is shifted back.
                fixAndApply();
                return true;
            }
        });
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
        // Each frame setter recomputes the frame and the image placement, which throws away any
        // pan or zoom the user made.
        initImage();
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
        initImage();
    }

    /**
     * A null style keeps the rectangle.
     */
    public void setFocusStyle(Style style) {
        this.style = style == null ? Style.RECTANGLE : style;
        // Only the drawing changes; the frame geometry is the same for both styles.
        invalidate();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image gets a fresh fit. initImage returns early while the view has no size yet,
        // and onSizeChanged repeats the work once it does.
        initImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initImage();
    }

    /**
     * Places the frame in the middle of the view and scales the image to just cover it.
     */
    private void initImage() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Nothing can be placed before the view has been measured.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // An unset frame width defaults to 80% of the view width; an unset height makes the frame
        // square.
        float fw = focusWidth > 0 ? focusWidth : viewWidth * 0.8f;
        float fh = focusHeight > 0 ? focusHeight : fw;
        // The shrink factor keeps the aspect ratio and never enlarges. Example: a 1000 x 500 frame
        // in a 720 x 1280 view gives shrink = min(1, 0.72, 2.56) = 0.72, so the frame becomes 720
        // x 360.
        float shrink = Math.min(1f, Math.min(viewWidth / fw, viewHeight / fh));
        fw *= shrink;
        fh *= shrink;
        focusRect.set((viewWidth - fw) / 2, (viewHeight - fh) / 2, (viewWidth + fw) / 2, (viewHeight + fh) / 2);
        Drawable drawable = getDrawable();
        // Without an image of known size only the frame is drawn; minScale and the matrix keep
        // their previous values.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            invalidate();
            return;
        }
        int iw = drawable.getIntrinsicWidth();
        int ih = drawable.getIntrinsicHeight();
        // The larger ratio makes the image cover the frame on both axes. Example: a 1000 x 1000
        // image in a 720 x 360 frame gives max(0.72, 0.36) = 0.72, so the image is 720 x 720 and
        // overhangs the frame vertically.
        minScale = Math.max(fw / iw, fh / ih);
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // Centres the scaled image on the frame's centre.
        matrix.postTranslate(focusRect.centerX() - iw * minScale / 2, focusRect.centerY() - ih * minScale / 2);
        setImageMatrix(matrix);
        invalidate();
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * On-screen bounds of the whole image under the current matrix; callers must ensure a drawable
     * is set.
     */
    private RectF getImageRect() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Moves the image back so that it covers the frame.
     */
    private void fixAndApply() {
        if (getDrawable() == null) {
            return;
        }
        RectF rect = getImageRect();
        float dx = 0;
        float dy = 0;
        // Each axis closes only one gap: if the left edge has moved inside the frame, the image
        // shifts left, otherwise a gap on the right shifts it right. The scale never drops below
        // minScale, so the image is at least as wide as the frame and both gaps cannot appear
        // together. Example: frame left 40 and image left 55 give dx = -15.
        if (rect.left > focusRect.left) {
            dx = focusRect.left - rect.left;
        } else if (rect.right < focusRect.right) {
            dx = focusRect.right - rect.right;
        }
        if (rect.top > focusRect.top) {
            dy = focusRect.top - rect.top;
        } else if (rect.bottom < focusRect.bottom) {
            dy = focusRect.bottom - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image, or while a save runs, the event is not consumed and the matrix stays as
        // it is.
        if (getDrawable() == null || saving) {
            return false;
        }
        // The scale detector sees every event first so it can track both pointers of a pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch in progress, so a pinch does not also
                // pan.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fixAndApply();
                }
                // Updated even when nothing moved, so the next single-finger move starts from here
                // instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking continues from another pointer: index 1 if index 0
                // went up, else index 0.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusRect.isEmpty()) {
            return;
        }
        maskPath.reset();
        // EVEN_ODD turns the area covered by both the full-view rectangle and the frame into a
        // hole, so the mask darkens everything except the frame.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (style == Style.CIRCLE) {
            // The circle uses the shorter side, so on a non-square frame it touches only the
            // shorter sides.
            float radius = Math.min(focusRect.width(), focusRect.height()) / 2;
            maskPath.addCircle(focusRect.centerX(), focusRect.centerY(), radius, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawCircle(focusRect.centerX(), focusRect.centerY(), radius, borderPaint);
        } else {
            maskPath.addRect(focusRect, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawRect(focusRect, borderPaint);
        }
    }

    /**
     * Cuts the framed part out of the image.
     */
    private Bitmap cropBitmap(int expectWidth, int expectHeight, boolean isSaveRectangle) {
        Drawable drawable = getDrawable();
        // Only a BitmapDrawable exposes pixels to cut; any other drawable gives null, which the
        // caller reports as a save error.
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted (for example one with zero scale) gives null as well.
        if (!matrix.invert(inverse)) {
            return null;
        }
        RectF srcRect = new RectF(focusRect);
        // Maps the frame through the inverse to get the framed region in source-bitmap pixels.
        // Example: at scale 0.5 with translation -100 on x, a frame from x 40 to 760 maps to
        // pixels 280 to 1720.
        inverse.mapRect(srcRect);
        // Rounded and clamped to the bitmap so createBitmap never reads outside it; the width is
        // trimmed to what is left after the left edge.
        int left = Math.max(0, Math.round(srcRect.left));
        int top = Math.max(0, Math.round(srcRect.top));
        int width = Math.min(source.getWidth() - left, Math.round(srcRect.width()));
        int height = Math.min(source.getHeight() - top, Math.round(srcRect.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
        // Scales only when both sizes are given and differ from the cut. The cut is stretched to
        // exactly that size even if the aspect differs; a 0 on either side keeps the cut size.
        if (expectWidth > 0 && expectHeight > 0 && (expectWidth != width || expectHeight != height)) {
            cropped = Bitmap.createScaledBitmap(cropped, expectWidth, expectHeight, true);
        }
        // An opaque disc is drawn first, then SRC_IN keeps the bitmap only where the disc is,
        // leaving the corners transparent. A non-square cut is centred in a square of its shorter
        // side, so 300 x 200 becomes 200 x 200, drawn at x -50.
        if (style == Style.CIRCLE && !isSaveRectangle) {
            int size = Math.min(cropped.getWidth(), cropped.getHeight());
            Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(circle);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(cropped, (size - cropped.getWidth()) / 2f, (size - cropped.getHeight()) / 2f, paint);
            cropped = circle;
        }
        return cropped;
    }

    /**
     * Saves the framed part, scaled to expectWidth x expectHeight (as cut when either is 0), to
     * uri; a circle frame is saved as a round PNG unless isSaveRectangle.
     */
    public void saveBitmapToUri(final Uri uri, int expectWidth, int expectHeight, final boolean isSaveRectangle) {
        // A call made while a save runs is dropped without any callback.
        if (saving) {
            return;
        }
        // Cropping runs on the calling thread, so the saved pixels reflect the matrix at the
        // moment of the call.
        final Bitmap bitmap = cropBitmap(expectWidth, expectHeight, isSaveRectangle);
        if (bitmap == null || uri == null) {
            if (mListener != null) {
                mListener.onBitmapSaveError(uri);
            }
            return;
        }
        // Set only once there is a bitmap to write; the posted main-thread runnable clears it.
        saving = true;
        // PNG keeps the transparent corners of round output; other crops are saved as JPEG.
        final Bitmap.CompressFormat format = style == Style.CIRCLE && !isSaveRectangle
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                OutputStream out = null;
                try {
                    // For file Uris the parent folders are created first, so the target folder
                    // exists before openOutputStream.
                    if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                        File parent = new File(uri.getPath()).getParentFile();
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs();
                        }
                    }
                    out = getContext().getContentResolver().openOutputStream(uri);
                    // Success needs both an open stream and a true result from compress; the
                    // quality of 90 matters only for JPEG.
                    ok = out != null && bitmap.compress(format, 90, out);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                final boolean success = ok;
                // The result is delivered on the main thread, and the listener is read at that
                // point, not when the save started.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        saving = false;
                        if (mListener != null) {
                            if (success) {
                                mListener.onBitmapSaveSuccess(uri);
                            } else {
                                mListener.onBitmapSaveError(uri);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);

        void onBitmapSaveSuccess(Uri imageUri);

        void onBitmapSaveError(Uri imageUri);
    }
}
