/*
 * Base for list fragments embedded in a host page. A subclass reports each scroll through
 * doOnScrollChanged, which forwards it to the one listener the host installed. The host drives the
 * list back through the abstract refresh, scroll-position and swipe-layout methods.
 */
package cn.britenor.android.jyq.businessModel.article.base;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 列表页 fragment 的基类：把列表的滚动位置报给宿主页面（宿主据此移动头部），
 * 并让宿主能刷新列表、把列表滚到指定位置、交给它下拉刷新控件。
 */
public abstract class ScrollObservableFragment extends Fragment {

    /**
     * 列表滚动的回调。x、y 是累计的滚动距离，oldx、oldy 是这一次的增量。
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollObservableFragment who, int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is held: a later set replaces the earlier one, and passing null stops
     * forwarding.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    /**
     * 子类在列表滚动时调用，转给监听者（没有监听者时不做事）。
     */
    protected void doOnScrollChanged(int x, int y, int oldx, int oldy) {
        if (onScrollChangedListener != null) {
            // Passes this fragment as the source, so one host listener can tell several fragments
            // apart.
            onScrollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * 重新加载列表
     */
    public abstract void notifyRefresh();

    /**
     * 把列表滚到宿主给出的位置
     */
    public abstract void setScrolledY(int scrolledY);

    /**
     * 宿主的下拉刷新控件，刷新结束时由子类收起
     */
    public abstract ScrollObservableFragment setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout);
}
