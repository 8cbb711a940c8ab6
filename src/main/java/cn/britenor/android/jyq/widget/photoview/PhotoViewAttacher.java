/*
 * Keeps two matrices: baseMatrix fits and centres the drawable in the padded view area, and
 * suppMatrix holds the user's zoom and pan. Their product is what the ImageView draws with. update
 * rebuilds the base and clears the user matrix whenever the image or the layout changes. Touches
 * go to a scale detector and a gesture detector, whose handlers edit suppMatrix and then call
 * checkAndDisplayMatrix, which centres or edge-clamps the result before applying it. While zoomed,
 * the parent is told not to intercept, so drags move the image instead of scrolling the parent.
 */
package cn.britenor.android.jyq.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the image is fitted into the view, pinch zooms between 1x and 3x,
 * a double tap switches between 1x and 2x, a drag moves a zoomed image, a single tap on the image
 * goes to the OnPhotoTapListener and a long press to the view's long click listener.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Zoom levels relative to the fitted image, measured on suppMatrix alone.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    /**
     * Fit-to-view transform; only update changes it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan on top of the base. Only uniform scales and translations are posted to it,
     * so MSCALE_X is the zoom.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused output of getDrawMatrix; each call overwrites it.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused output of getDisplayRect; each call overwrites it.
     */
    private final RectF displayRect = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Takes the view's touch listener slot, replacing any listener set before.
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleGestureDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The step is skipped only when the zoom already sits at a bound and the pinch
                // pushes past it. At 3x a factor of 1.1 is ignored, while 0.9 is applied.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    // Example: at 2.8x a factor of 1.2 asks for 3.36, which is clamped to 3, so
                    // the applied step is 3 / 2.8 ≈ 1.07.
                    float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                    float applied = target / scale;
                    suppMatrix.postScale(applied, applied, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored while a pinch is in progress.
                if (scaleGestureDetector.isInProgress()) {
                    return false;
                }
                // The scroll distances are old position minus new, so they are negated to make the
                // image follow the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                // Once zoomed in, the parent may not take over the drag.
                if (getScale() > MIN_SCALE && PhotoViewAttacher.this.imageView.getParent() != null) {
                    PhotoViewAttacher.this.imageView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null) {
                    RectF rect = getDisplayRect();
                    // The tap is made relative to the padded content area, the same space the
                    // display rect is in.
                    float x = e.getX() - PhotoViewAttacher.this.imageView.getPaddingLeft();
                    float y = e.getY() - PhotoViewAttacher.this.imageView.getPaddingTop();
                    if (rect != null && rect.contains(x, y)) {
                        // Fraction of the displayed image; with the image shown from 0 to 400
                        // wide, a tap at x 100 gives 0.25. Taps outside the image give no
                        // callback.
                        float xResult = (x - rect.left) / rect.width();
                        float yResult = (y - rect.top) / rect.height();
                        photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView, xResult, yResult);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below 2x the zoom goes to 2x, otherwise back to 1x, around the tap point; at
                // 2.5x a double tap returns to 1x.
                float target = scale < MID_SCALE ? MID_SCALE : MIN_SCALE;
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                PhotoViewAttacher.this.imageView.performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // On each new gesture the parent may intercept only when the image is not zoomed in.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        // Both detectors see every event; the event is always consumed while an image is set.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of bounds re-fits, and that drops the user's zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    /**
     * Fits a new drawable into the view and drops any zoom.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        // Content size inside the padding.
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // Unless every size is known the base stays identity, so the drawable is drawn unscaled.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER fits the whole image and keeps its aspect. Example: 2000 x 1000 in a 1000 x
            // 1000 area scales by 0.5 and is centred 1000 x 500 with top 250.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // suppMatrix is applied after the base, so user zooms and pans work in view pixels.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    /**
     * Keeps the image from being dragged away from the view's edges, then shows the matrix.
     */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float deltaX = 0;
            float deltaY = 0;
            // An axis shorter than the view is centred; a longer one has any gap at its edges
            // closed. Example: view height 1000 and an image 500 tall with top 100 give deltaY =
            // 250 - 100 = 150.
            if (rect.height() <= viewHeight) {
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
            if (rect.width() <= viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
            suppMatrix.postTranslate(deltaX, deltaY);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    public interface OnPhotoTapListener {
        /**
         * @param x where the tap fell, as a fraction (0 to 1) of the image's width
         * @param y the same for the image's height
         */
        void onPhotoTap(View view, float x, float y);
    }
}
