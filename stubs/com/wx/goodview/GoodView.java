// Stand-in for GoodView (com.wx.goodview.GoodView): a PopupWindow that shows a short text (e.g.
// "+1") over the given view, floats it upwards while fading out, and dismisses itself after the
// duration.
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GoodView extends PopupWindow {

    private static final int DISTANCE_DP = 60;

    private final Context mContext;
    private final TextView mText;
    private int mDuration = 800;

    public GoodView(Context context) {
        super(context);
        mContext = context;
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setIncludeFontPadding(false);
        mText.setTextColor(Color.RED);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mText.setText("+1");
        setContentView(mText);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
    }

    public void setTextInfo(String text, int textColor, int textSize) {
        mText.setText(text);
        mText.setTextColor(textColor);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void show(View v) {
        if (isShowing()) {
            dismiss();
        }
        mText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0] + (v.getWidth() - mText.getMeasuredWidth()) / 2;
        int y = location[1] - mText.getMeasuredHeight();
        showAtLocation(v, Gravity.NO_GRAVITY, x, y);

        float distance = DISTANCE_DP * mContext.getResources().getDisplayMetrics().density;
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, 0, -distance));
        set.addAnimation(new AlphaAnimation(1.0f, 0.0f));
        set.setDuration(mDuration);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mText.startAnimation(set);
        mText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, mDuration);
    }
}
