// Stand-in for WaveSwipeRefreshLayout (com.maimengmami.waveswiperefreshlayout, pull-to-refresh and
// pull-up-to-load fork): a ViewGroup holding one content child. Pulling down while the child is at
// its top (and canRefresh()) starts refreshing and calls onRefresh(); pulling up while it is at its
// bottom (and canLoadMore()) starts loading and calls onLoad(). A spinner shows at the top while
// refreshing and at the bottom while loading. setRefreshing/setLoading from code change the state
// without calling the listener.
package com.maimengmami.waveswiperefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class WaveSwipeRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoad();

        boolean canLoadMore();

        boolean canRefresh();
    }

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD = 2;

    private final ProgressBar headerProgress;
    private final ProgressBar footerProgress;
    private final int touchSlop;
    private final int triggerDistance;

    private View target;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean loading;

    private float downY;
    private int dragMode = DRAG_NONE;

    public WaveSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        // The stub shows only a plain indeterminate ProgressBar and draws nothing while pulling,
        // unlike the library, which animates a wave and a drop-shaped indicator during the pull.
        headerProgress = new ProgressBar(context);
        headerProgress.setIndeterminate(true);
        headerProgress.setVisibility(GONE);
        footerProgress = new ProgressBar(context);
        footerProgress.setIndeterminate(true);
        footerProgress.setVisibility(GONE);
        addView(headerProgress);
        addView(footerProgress);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        headerProgress.setVisibility(refreshing ? VISIBLE : GONE);
        headerProgress.bringToFront();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        footerProgress.setVisibility(loading ? VISIBLE : GONE);
        footerProgress.bringToFront();
    }

    private View getTarget() {
        if (target == null || target.getParent() != this) {
            target = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerProgress && child != footerProgress) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        View child = getTarget();
        if (child != null) {
            child.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerProgress.measure(wrap, wrap);
        footerProgress.measure(wrap, wrap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View child = getTarget();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        int hw = headerProgress.getMeasuredWidth();
        int hh = headerProgress.getMeasuredHeight();
        headerProgress.layout((width - hw) / 2, getPaddingTop(), (width + hw) / 2, getPaddingTop() + hh);
        int fw = footerProgress.getMeasuredWidth();
        int fh = footerProgress.getMeasuredHeight();
        footerProgress.layout((width - fw) / 2, height - getPaddingBottom() - fh, (width + fw) / 2, height - getPaddingBottom());
    }

    private boolean canChildScrollUp() {
        View child = getTarget();
        return child != null && child.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View child = getTarget();
        return child != null && child.canScrollVertically(1);
    }

    private int dragModeFor(float dy) {
        if (refreshing || loading || listener == null) {
            return DRAG_NONE;
        }
        if (dy > touchSlop && !canChildScrollUp() && listener.canRefresh()) {
            return DRAG_REFRESH;
        }
        if (dy < -touchSlop && !canChildScrollDown() && listener.canLoadMore()) {
            return DRAG_LOAD;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    dragMode = dragModeFor(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                break;
        }
        return dragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    dragMode = dragModeFor(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP: {
                float dy = ev.getY() - downY;
                int mode = dragMode;
                dragMode = DRAG_NONE;
                if (mode == DRAG_REFRESH && dy >= triggerDistance) {
                    setRefreshing(true);
                    listener.onRefresh();
                } else if (mode == DRAG_LOAD && -dy >= triggerDistance) {
                    setLoading(true);
                    listener.onLoad();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                return true;
        }
        return false;
    }
}
