/*
 * Builds a vertical, centred layout holding one text view that shows the no_data string.
 */
package cn.britenor.android.jyq.widget.emptyView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

/**
 * Shown in place of a list that has no entries: a "no data" hint.
 */
public class EmptyIndexView extends LinearLayout {

    public EmptyIndexView(Context context) {
        super(context);
        init(context);
    }

    public EmptyIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The child is created in code rather than inflated, so both constructors call this after
     * super to get the same content.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tvTip = new TextView(context);
        tvTip.setText(R.string.no_data);
        // The size is in sp, so it follows the user's font scale.
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTip.setTextColor(Color.parseColor("#828282"));
        tvTip.setGravity(Gravity.CENTER);
        // Wrap-content keeps the text at its natural size, and the layout's centre gravity places
        // it in the middle.
        addView(tvTip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
