/*
 * Fixes a ProgressBar to the platform's horizontal style with a determinate range of 0 to 100.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar that shows a progress of 0 to 100.
 */
public class HorizontalProgressBar extends ProgressBar {

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        // The style attribute gives the horizontal bar look without a style in the layout.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }
}
