/*
 * Lets a ViewPager be frozen with setLocked: while locked, both touch callbacks return false
 * without reaching ViewPager, so no swipe starts. Unlocked, each callback goes to ViewPager and an
 * IllegalArgumentException it throws is printed and treated as "not handled".
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that can be locked against swiping, and that ignores the IllegalArgumentException a
 * ViewPager may throw on multi-touch (pinch zoom in a page).
 */
public class HackyViewPager extends ViewPager {
    private boolean isLocked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isLocked) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                // Not intercepting leaves the event with the child page, which may be zooming.
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isLocked) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        // Not consuming the down event means this view gets no more events of that gesture.
        return false;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
}
