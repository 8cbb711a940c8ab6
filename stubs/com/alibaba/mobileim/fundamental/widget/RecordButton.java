/*
 * Stand-in for com.alibaba.mobileim.fundamental.widget.RecordButton (press-and-hold voice button):
 * long-pressed from the long click until the finger lifts.
 */
package com.alibaba.mobileim.fundamental.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class RecordButton extends Button {

    private boolean longPress;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLongPress() {
        return longPress;
    }

    @Override
    public boolean performLongClick() {
        longPress = true;
        invalidate();
        return super.performLongClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            longPress = false;
            invalidate();
        }
        return super.onTouchEvent(event);
    }
}
