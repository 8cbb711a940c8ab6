/*
 * A pull-to-refresh header whose visible height is the height of an inner container. onMove grows
 * or shrinks it by finger deltas and switches between normal and release-to-refresh around
 * mMeasuredHeight. releaseAction either enters refreshing and animates the height to
 * mMeasuredHeight, or animates it back to 0. refreshComplete and reset animate to 0 and return to
 * normal. The state values from BaseRefreshHeader are ordered, so numeric comparisons separate the
 * pulling states from refreshing and done.
 */
package cn.britenor.android.jyq.widget.xrecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DisplayUtil;

import com.apkfuns.logutils.LogUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

public class ArrowRefreshHeader extends LinearLayout implements BaseRefreshHeader {
    private LinearLayout mContainer;
    private int style = -1;
    private int mState = STATE_NORMAL;
    private SimpleViewSwitcher mProgressBar;
    private Context mContext;
    /**
     * The threshold height: pulling past it arms a refresh, and a refreshing header settles at it.
     */
    public int mMeasuredHeight;
    private ImageView mIvSuccess;
    private ImageView mCockBg;
    private TextView mSuccessText;
    private AnimatorSet mRockBganimatorSet;
    /**
     * Pixel value of MAX_HEIGHT; onMove stops growing the header once the height reaches it.
     */
    private int mMaxHeight;
    public static final int MAX_HEIGHT = 90; // dp


    public ArrowRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // 初始情况，设置下拉刷新view高度为0
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xrecycle_header, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);

        // The container starts with height 0, so the header is hidden until onMove enlarges it.
        // Gravity.BOTTOM keeps the container against the bottom edge.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        mProgressBar = (SimpleViewSwitcher) findViewById(R.id.listview_header_progressbar);
        // The measured result becomes mMeasuredHeight, the threshold used by onMove and
        // releaseAction.
        measure(-2, -2);
        mMeasuredHeight = getMeasuredHeight();
        mMaxHeight = DisplayUtil.dip2px(mContext, MAX_HEIGHT);
    }

    public void setProgressStyle(int style) {
        ProgressBar progressBar = new ProgressBar(mContext);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        mProgressBar.setView(progressBar);
    }

    public void setState(int state) {
        // Repeated states return early; the switch does no per-state work, so only mState changes.
        if (state == mState) return;
        switch (state) {
            case STATE_REFRESHING:
                break;
            case STATE_DONE:
                break;
            default:
        }
        mState = state;
    }

    public int getState() {
        return mState;
    }

    @Override
    public void refreshComplete() {
        reset();
    }

    /**
     * 设置header可见高度
     */
    public void setVisiableHeight(int height) {
        // Clamps to 0, for example height 20 with delta -50 gives -30, stored as 0.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    /**
     * 获取header可见高度
     */
    public int getVisiableHeight() {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        return lp.height;
    }

    @Override
    public void onMove(float delta) {
        // Acts only while the header is already showing or the finger moves down. Growth stops
        // once the height reaches mMaxHeight, but shrinking is always applied. With mMaxHeight 270
        // and height 260, a delta of 30 gives 290, and later positive deltas are ignored.
        if (getVisiableHeight() > 0 || delta > 0) {
            if (mMaxHeight > getVisiableHeight() || delta < 0)
                setVisiableHeight((int) delta + getVisiableHeight());
            // States 0 and 1 are the pulling states. A refreshing or done header keeps its state
            // while it is moved.
            if (mState <= STATE_RELEASE_TO_REFRESH)  // 未处于刷新状态
                if (getVisiableHeight() > mMeasuredHeight) {
                    setState(STATE_RELEASE_TO_REFRESH);
                } else {
                    setState(STATE_NORMAL);
                }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        int height = getVisiableHeight();
        // A refresh starts only when the header is pulled past the threshold from a pulling state.
        // True is returned only for that transition.
        if (getVisiableHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // 刷新状态，设置高度为头部文件高度
        if (mState == STATE_REFRESHING && height <= mMeasuredHeight) {
        }
        int destHeight = 0; // 默认高度为0
        // A refreshing header, new or earlier, settles at mMeasuredHeight; otherwise it collapses
        // to 0.
        if (mState == STATE_REFRESHING) {
            destHeight = mMeasuredHeight;
        }
        smoothScrollTo(destHeight);

        return isOnRefresh;
    }

    /**
     * 重置Header的高度
     */
    public void reset() {
        smoothScrollTo(0);
        setState(STATE_NORMAL);
    }

    /**
     * 界面恢复的平滑过渡动画
     */
    private void smoothScrollTo(int destHeight) {
        // Animates the container height from its current value to destHeight over 300 ms. After
        // the animation, the progress view's scale and alpha are restored. Exceptions are only
        // logged.
        ValueAnimator animator = ValueAnimator.ofInt(getVisiableHeight(), destHeight);
        try {
            animator.setDuration(300).start();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setVisiableHeight((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    resetViewLocationAndAlpha();
                }
            });

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 刷新成功的动画
     */
    private void startSuccessIconAnim() {
        // Slides mIvSuccess horizontally between two offsets from half the screen width, for 120
        // ms after a 450 ms delay, then chains the text fade.
        ObjectAnimator slideToRight = ObjectAnimator.ofFloat(mIvSuccess, "translationX",
                DisplayUtil.getScreenWidth(mContext) / 2 - mContext.getResources().getDimensionPixelSize(R.dimen.refresh_success_icon_size),
                DisplayUtil.getScreenWidth(mContext) / 2 - mContext.getResources().getDimensionPixelSize(R.dimen.refresh_success_text_translationx));
        slideToRight.setDuration(120);
        slideToRight.setStartDelay(450);
        slideToRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startSuccessTextAnim();
            }
        });
        slideToRight.start();
    }

    /**
     * 刷新成功文字渐变动画
     */
    private void startSuccessTextAnim() {
        mSuccessText.setVisibility(View.VISIBLE);
        ObjectAnimator appearAlpha = ObjectAnimator.ofFloat(mSuccessText, "alpha", 0, 1);
        appearAlpha.setDuration(200);
        appearAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The state becomes done only after the 200 ms fade-in finishes.
                setState(STATE_DONE);
            }
        });
        appearAlpha.start();
    }

    /**
     * 恢复View的位置、透明度
     */
    private void resetViewLocationAndAlpha() {
        // Expects the switcher's first child to be a ProgressBar, such as the one setProgressStyle
        // passes to setView.
        ProgressBar progressBar = (ProgressBar) mProgressBar.getChildAt(0);
        ViewHelper.setScaleX(progressBar, 1.0f);
        ViewHelper.setScaleY(progressBar, 1.0f);
        ViewHelper.setAlpha(progressBar, 1);
    }

}
