/*
 * Builds a horizontal praise control in code: a heart icon with a small grey count label after it.
 * A tap anywhere on the row goes to the listener, which gets this view, the icon and the label so
 * it can restyle them itself. isPraise and setPraiseCount only change what is shown, and
 * PraiseShow only animates. No praise state is kept here, so callers must keep their own state and
 * push it back through these setters.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

/**
 * Like button: a heart icon (filled when praised) with the praise count beside it. A tap goes to
 * the OnClickPraiseListener; PraiseShow plays a short bounce of the icon.
 */
public class PraiseView extends LinearLayout {
    private ImageView ivTopImg;
    private TextView txt;
    private OnClickPraiseListener onClickPraiseListener;

    public PraiseView(Context context) {
        super(context);
        init(context);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ivTopImg = new ImageView(context);
        // Starts in the unpraised look; isPraise swaps between this image and the active one.
        ivTopImg.setImageResource(R.mipmap.index_user_like);
        addView(ivTopImg, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        txt = new TextView(context);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        txt.setTextColor(Color.parseColor("#828282"));
        LayoutParams txtParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Four density-independent pixels turned into pixels, e.g. 8 px at density 2.
        txtParams.leftMargin = (int) (4 * getResources().getDisplayMetrics().density);
        addView(txt, txtParams);
        // The listener sits on the whole row, so taps on the icon or the count both count. With no
        // listener set, taps do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickPraiseListener != null) {
                    onClickPraiseListener.onClickPraiseListener(PraiseView.this, ivTopImg, txt);
                }
            }
        });
    }

    public void setOnClickPraiseListener(OnClickPraiseListener onClickPraiseListener) {
        this.onClickPraiseListener = onClickPraiseListener;
    }

    /**
     * Shows the icon as praised (filled) or not.
     */
    public void isPraise(boolean praise) {
        ivTopImg.setImageResource(praise ? R.mipmap.index_user_like_active : R.mipmap.index_user_like);
    }

    public void setPraiseCount(String count) {
        txt.setText(count);
    }

    /**
     * The icon grows and shrinks back once, in 300 ms.
     */
    public void PraiseShow() {
        // Scales from 1x to 1.4x on both axes, pivoting on the icon's centre (0.5 of its own
        // size), so it grows in place instead of toward a corner.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        // One repeat in REVERSE mode plays the grow for 150 ms, then the same curve backwards for
        // 150 ms, which gives the 300 ms total.
        animation.setRepeatCount(1);
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        ivTopImg.startAnimation(animation);
    }

    public interface OnClickPraiseListener {
        void onClickPraiseListener(PraiseView praiseView, ImageView ivTopImg, TextView txt);
    }
}
