/*
 * A load-more footer built entirely in code: a centered 36dp row holding a SimpleViewSwitcher for
 * a progress view, which starts hidden, and a small grey text label. setState maps a state
 * constant to label text and visibility. Only the loading and load-failure states leave the footer
 * visible; every other value hides it.
 */
package cn.britenor.android.jyq.widget.xrecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

public class LoadingMoreFooter extends LinearLayout {
    public final static int STATE_LOADING = 0;
    public final static int STATE_COMPLETE = 1;
    public final static int STATE_NOMORE = 2;
    public final static int STATE_LOAD_FAULIRE = 3;
    public final static int STATE_LOAD_OK = 4;

    private SimpleViewSwitcher progressCon;
    private TextView mText;
    private Context mContext;
    private int mStatus = -1;

    public LoadingMoreFooter(Context context) {
        super(context);
        initView(context);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors call this, so the children are added exactly once per instance.
     */
    public void initView(Context context) {
        mContext = context;
        setGravity(Gravity.CENTER);

        setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
        // The height is converted with dip2px, so on a density of 3.0 the row is 108 px high.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(getContext(), 36)));
        progressCon = new SimpleViewSwitcher(context);
        ViewGroup.LayoutParams proParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressCon.setLayoutParams(proParams);
        progressCon.setVisibility(View.GONE);
        addView(progressCon);
        mText = new TextView(context);
        mText.setText(R.string.load_data_ing);
        mText.setTextColor(getResources().getColor(R.color.color_828282));
        // The one-argument setTextSize is in sp, so the label follows the user's font scale.
        mText.setTextSize(12);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dip2px(getContext(), 10), 0, 0, 0);
        mText.setLayoutParams(lp);
        addView(mText);
    }

    /**
     * Builds a default-style ProgressBar and hands it to the switcher.
     */
    public void setProgressStyle(int style) {
        progressCon.setView(new ProgressBar(mContext, null, android.R.attr.progressBarStyle));
    }

    public void setState(int status) {
        switch (status) {
            case STATE_LOADING:
                mText.setText(R.string.load_data_ing);
                this.setVisibility(View.VISIBLE);
                break;
            // The loading text is restored while the footer is hidden, so the next loading state
            // starts with it.
            case STATE_COMPLETE:
                mText.setText(R.string.load_data_ing);
                this.setVisibility(View.GONE);
                break;
            case STATE_NOMORE:
                mText.setText(R.string.no_more_loading);
                this.setVisibility(View.GONE);
                break;
            case STATE_LOAD_FAULIRE:
                mText.setText(R.string.load_data_failure);
                this.setVisibility(View.VISIBLE);
                break;
            // STATE_LOAD_OK and any unknown value only hide the footer and leave the label text
            // unchanged.
            default:
                this.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel, for example 10dp
     * at density 1.5 gives 15.5, stored as 15.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
