package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * SwipeRefreshLayout whose pull can be vetoed by its user: while the set listener answers false,
 * touches are left to the content.
 */
public class CusSwipeRefreshLayout extends SwipeRefreshLayout {
    private OnInterceptTouchEventListener onInterceptTouchEventListener;

    public CusSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CusSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener listener) {
        this.onInterceptTouchEventListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (onInterceptTouchEventListener != null && !onInterceptTouchEventListener.onInterceptTouchEvent(ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnInterceptTouchEventListener {
        /**
         * @return true when the layout may take the touch for a pull to refresh
         */
        boolean onInterceptTouchEvent(MotionEvent e);
    }
}
