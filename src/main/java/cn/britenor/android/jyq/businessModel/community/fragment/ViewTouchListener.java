/*
 * Passes a view's touch events to a GestureDetector whose listener only logs the vertical scroll
 * distance. onDown returns false, so the detector reports the down event as unhandled and onTouch
 * returns false. The view's own touch handling then still gets that event. Fling events are also
 * reported as unhandled.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.apkfuns.logutils.LogUtils;

public class ViewTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;
    private static final String TAG = "ViewTouchListener";

    public ViewTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new ScrollLoggingListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns the detector's verdict directly, so this listener consumes an event only when a
        // gesture callback returns true.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private final class ScrollLoggingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is the change since the previous scroll event, positive when the finger
            // moves up. The tag is joined into the message text rather than passed separately.
            LogUtils.d("ViewTouchListener"+ "distanceY: " + distanceY);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false here means the detector claims no gesture on the down event.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
