/*
 * Stacks a header above the content child and a footer below it, all shifted by the offset field;
 * changing offset and requesting a layout is how the header or footer is pulled into view.
 * dispatchTouchEvent handles moves before the child does. Once the child cannot scroll further in
 * the pull direction, half of the finger travel goes into offset and the child is sent a cancel.
 * On release, onRelease compares the offset with the measured header or footer height to start a
 * refresh or a load, or else springs back. The refreshing and loading flags freeze dragging and
 * block animateBack until refreshFinish or loadmoreFinish runs.
 */
package cn.britenor.android.jyq.widget.pullableview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

/**
 * Wraps one scrolling child (from the layout) with a pull-down refresh header and a pull-up
 * load-more footer (PullableFooterView). Pulling the child down at its top past the header height
 * and letting go calls onRefresh; pulling up at its bottom past the footer height calls
 * onLoadMore. refreshFinish / loadmoreFinish (0 = success, 1 = failure) show the result briefly
 * and hide the header or footer again. setRefreshModel(HEAD_ONLY) turns load more off.
 */
public class PullableLayout extends ViewGroup {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    /**
     * Drag resistance: the offset moves by finger travel divided by this, so a 200 px pull moves
     * the content 100 px.
     */
    private static final float RADIO = 2f;
    /**
     * How long the result stays visible before the header or footer slides away.
     */
    private static final long RESULT_SHOW_MILLIS = 500;

    private TextView headerText;
    private ProgressBar headerProgress;
    private LinearLayout headerView;
    private PullableFooterView footerView;
    /**
     * Set in onMeasure; these are the release thresholds and the resting offsets while refreshing
     * or loading.
     */
    private int headerHeight;
    private int footerHeight;

    /** Positive while the header shows, negative while the footer shows. */
    private float offset;
    /**
     * While either flag is true, moves leave the offset alone and animateBack does nothing.
     */
    private boolean refreshing;
    private boolean loading;
    /**
     * True once the current gesture has moved the offset; it decides how the up event is handled.
     */
    private boolean dragging;
    private float lastY;
    private PullableUtil.DIRECTION direction = PullableUtil.DIRECTION.BOTH;
    private OnRefreshListener onRefreshListener;
    /**
     * Only one animation runs at a time; a new animateTo call or a new touch cancels it.
     */
    private ValueAnimator backAnimator;

    public PullableLayout(Context context) {
        super(context);
        init(context);
    }

    public PullableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setGravity(Gravity.CENTER);
        headerView.setBackgroundColor(Color.WHITE);
        // The vertical padding is part of the measured header height, so it also sets the refresh
        // threshold.
        int padding = PullableUtil.dip2px(context, 20);
        headerView.setPadding(0, padding, 0, padding);
        headerProgress = new ProgressBar(context);
        headerProgress.setVisibility(GONE);
        int size = PullableUtil.dip2px(context, 24);
        headerView.addView(headerProgress, new LinearLayout.LayoutParams(size, size));
        headerText = new TextView(context);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        headerText.setTextColor(context.getResources().getColor(R.color.color_828282));
        headerText.setText("\u4e0b\u62c9\u5237\u65b0");
        headerView.addView(headerText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Header and footer are added here; getContentView skips both, so the content is whichever
        // other child comes first.
        addView(headerView);

        footerView = new PullableFooterView(context);
        addView(footerView);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setRefreshModel(PullableUtil.DIRECTION direction) {
        this.direction = direction;
    }

    /**
     * Ends a refresh: shows the result, then hides the header.
     */
    public void refreshFinish(int refreshResult) {
        refreshing = false;
        headerProgress.setVisibility(GONE);
        // The flag is cleared before the delayed animateBack, so that call is not blocked by this
        // refresh.
        headerText.setText(refreshResult == SUCCEED ? "\u5237\u65b0\u6210\u529f" : "\u5237\u65b0\u5931\u8d25");
        // Animates only if the header is still showing; at offset 0 only the text changes.
        if (offset > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateBack();
                }
            }, RESULT_SHOW_MILLIS);
        }
    }

    /**
     * Ends a load more: shows the result, then hides the footer.
     */
    public void loadmoreFinish(int refreshResult) {
        loading = false;
        footerView.setFooterState(refreshResult == SUCCEED ? PullableUtil.STATE.SUCCESS : PullableUtil.STATE.FAILED);
        // Same as for refresh, for the footer shown at a negative offset.
        if (offset < 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateBack();
                }
            }, RESULT_SHOW_MILLIS);
        }
    }

    private void animateBack() {
        // A refresh or load that starts during the result delay keeps its header or footer on
        // screen.
        if (refreshing || loading) {
            return;
        }
        animateTo(0);
    }

    private void animateTo(float target) {
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        // Starts from the current offset, so an interrupted animation carries on without a jump.
        backAnimator = ValueAnimator.ofFloat(offset, target);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        backAnimator.start();
    }

    private void setOffset(float value) {
        offset = value;
        // The offset is only used in onLayout, so a new layout pass is what moves the children.
        requestLayout();
    }

    private boolean canPullDown(View content) {
        // canScrollVertically(-1) is false when the content is at its top.
        return content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp(View content) {
        // At the bottom, and only when the model is BOTH.
        return direction == PullableUtil.DIRECTION.BOTH && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                // A new touch stops any running spring-back and leaves the header or footer where
                // it is until release.
                if (backAnimator != null) {
                    backAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is updated before the flag check, so moves made while refreshing do not
                // pile up into one jump later.
                float dy = (ev.getY() - lastY) / RADIO;
                lastY = ev.getY();
                if (refreshing || loading) {
                    break;
                }
                // Once the header shows, every move keeps adjusting it even when the finger goes
                // up, clamped at 0 so the pull cannot cross into the footer in one step; offset 30
                // with dy -50 gives 0.
                if (offset > 0 || (offset == 0 && dy > 0 && canPullDown(content))) {
                    setOffset(Math.max(0, offset + dy));
                    // The header text switches once the offset reaches the header height.
                    headerText.setText(offset >= headerHeight ? "\u91ca\u653e\u7acb\u5373\u5237\u65b0" : "\u4e0b\u62c9\u5237\u65b0");
                    dragging = true;
                } else if (offset < 0 || (offset == 0 && dy < 0 && canPullUp(content))) {
                    setOffset(Math.min(0, offset + dy));
                    // The footer state switches once the pull reaches the footer height.
                    footerView.setFooterState(-offset >= footerHeight ? PullableUtil.STATE.RELEASE : PullableUtil.STATE.PULL);
                    dragging = true;
                }
                // While pulled, the child gets a copy of the event as a cancel so it drops its own
                // scroll or press, and the real move is consumed.
                if (dragging && offset != 0) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pulling gesture ends here; the child, already cancelled, never sees the up.
                if (dragging) {
                    dragging = false;
                    onRelease();
                    return true;
                }
                // A gesture that never pulled but left an offset, such as a touch that stopped the
                // spring-back, springs back now.
                if (offset != 0) {
                    animateBack();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onRelease() {
        // The > 0 checks stop a zero height, as before measurement, from treating a zero offset as
        // a full pull.
        if (offset >= headerHeight && headerHeight > 0) {
            refreshing = true;
            headerProgress.setVisibility(VISIBLE);
            headerText.setText("\u6b63\u5728\u5237\u65b0...");
            // The header rests fully shown while the refresh runs.
            animateTo(headerHeight);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        } else if (-offset >= footerHeight && footerHeight > 0) {
            loading = true;
            footerView.setFooterState(PullableUtil.STATE.LOADING);
            // The footer rests fully shown while loading.
            animateTo(-footerHeight);
            if (onRefreshListener != null) {
                onRefreshListener.onLoadMore(this);
            }
        } else {
            animateTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Header and footer get the full width and their natural height, which become the pull
        // thresholds.
        headerView.measure(exactWidth, unspecified);
        footerView.measure(exactWidth, unspecified);
        headerHeight = headerView.getMeasuredHeight();
        footerHeight = footerView.getMeasuredHeight();
        View content = getContentView();
        if (content != null) {
            // The content fills the whole layout exactly; header and footer sit outside its bounds
            // until the offset brings them in.
            content.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Example: offset 80 with a 120 px header puts the header from -40 to 80, partly visible,
        // and the content from 80 to height + 80. A negative offset lifts the footer in from
        // below.
        int top = (int) offset;
        headerView.layout(0, top - headerHeight, width, top);
        View content = getContentView();
        if (content != null) {
            content.layout(0, top, width, top + height);
        }
        footerView.layout(0, top + height, width, top + height + footerHeight);
    }

    public interface OnRefreshListener {
        void onRefresh(PullableLayout pullableView);

        void onLoadMore(PullableLayout pullableView);
    }
}
