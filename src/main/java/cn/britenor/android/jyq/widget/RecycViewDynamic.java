/*
 * Reports every size change of this RecyclerView to one listener, after the base class has handled
 * it. The callback carries no sizes, so the listener has to read the new dimensions or scroll
 * state from the view itself.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that tells a listener when its size changes, for example when the soft keyboard
 * opens over it.
 */
public class RecycViewDynamic extends RecyclerView {
    private OnSizeChangedListener onSizeChangedListener;

    public RecycViewDynamic(Context context) {
        super(context);
    }

    public RecycViewDynamic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener onSizeChangedListener) {
        this.onSizeChangedListener = onSizeChangedListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs first, so that the view has its new size before the listener reacts to it.
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) {
            // Also fires on the first layout, when the old size is 0 by 0, and not only on later
            // resizes.
            onSizeChangedListener.onSizeChanged();
        }
    }

    public interface OnSizeChangedListener {
        void onSizeChanged();
    }
}
