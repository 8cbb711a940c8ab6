/*
 * Keeps the caller's adapter behind WrapAdapter, which adds rows around it and maps positions by
 * the header count, while DataObserver forwards the inner adapter's changes with the same shift.
 * Pulling down while the refresh header is in the list grows that header through onTouchEvent, and
 * a release the header accepts calls onRefresh. Scrolling onto or near the last row calls
 * onLoadMore, and no further load starts until loadMoreComplete, loadDataFailure, noMoreLoading or
 * reSetLoadingMore clears isLoadingData; after noMoreLoading loads wait for reSetLoadingMore.
 */
package cn.britenor.android.jyq.widget.xrecycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with pull-to-refresh and load-more paging. The set adapter is wrapped so that the
 * refresh header, the added header views, the foot view and the load-more footer stand around the
 * items: [refresh header][headers...][items...][foot view][load-more footer].
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Finger travel is halved before it reaches the refresh header: a 100 px pull grows it by 50
     * px.
     */
    private static final float DRAG_RATE = 2;
    /** Items from the end at which a pre-load starts while scrolling down. */
    private static final int PRE_LOAD_COUNT = 3;

    /**
     * Decoration types sit at the very bottom of the int range, away from the wrapped adapter's
     * types, which pass through unchanged.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOT_VIEW = Integer.MIN_VALUE + 2;
    /**
     * Added header views take one type each from here up: the first header is TYPE_HEADER_BASE,
     * the second TYPE_HEADER_BASE + 1.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 3;

    private ArrayList<View> mHeaderViews = new ArrayList<>();
    private View mFootView;
    private ArrowRefreshHeader mRefreshHeader;
    private LoadingMoreFooter mLoadingMoreFooter;
    private WrapAdapter mWrapAdapter;
    private Adapter mAdapter;
    /**
     * One observer, registered on the inner adapter in setAdapter and taken off the old one there.
     */
    private final AdapterDataObserver mDataObserver = new DataObserver();

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore is called and cleared by the completion calls; while set no further load
     * starts.
     */
    private boolean isLoadingData = false;
    /**
     * Set by noMoreLoading and cleared only by reSetLoadingMore; while set no load starts.
     */
    private boolean isNoMore = false;
    private boolean needPreLoad = true;
    /**
     * -1 means no last y yet; onTouchEvent fills it from the event that finds it so.
     */
    private float mLastY = -1;

    private LoadingListener mLoadingListener;
    private OnTouchInvalidPositionListener mTouchInvalidPosListener;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mRefreshHeader = new ArrowRefreshHeader(context);
        mRefreshHeader.setProgressStyle(0);
        mLoadingMoreFooter = new LoadingMoreFooter(context);
        mLoadingMoreFooter.setProgressStyle(0);
        mLoadingMoreFooter.setVisibility(GONE);
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            // a header inflated with no parent spans the list, as one inflated against it does
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Screens that switch tabs add the same header again; it stays one header.
        if (!mHeaderViews.contains(view)) {
            mHeaderViews.add(view);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        // Only notifies when the view was in the list.
        if (mHeaderViews.remove(view) && mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the one foot view shown after the items; a later call replaces it.
     */
    public void addFootView(View view) {
        // Passing null clears the foot view, as removeFootView does.
        mFootView = view;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeFootView() {
        if (mFootView != null) {
            mFootView = null;
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Summed height of the added header views.
     */
    public int getHeaderHeight() {
        int height = 0;
        for (View view : mHeaderViews) {
            height += view.getHeight();
        }
        return height;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // Nothing happens when the value is unchanged.
        if (pullRefreshEnabled != enabled) {
            pullRefreshEnabled = enabled;
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled != enabled) {
            loadingMoreEnabled = enabled;
            // Turned off, the footer is put back to complete, and its row leaves the list on the
            // following refresh because getFootersCount no longer counts it.
            if (!enabled) {
                mLoadingMoreFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
            }
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setNeedPreLoad(boolean needPreLoad) {
        this.needPreLoad = needPreLoad;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        mTouchInvalidPosListener = listener;
    }

    /**
     * Shows the refresh header as refreshing and calls onRefresh on the next pass of the message
     * loop, so a listener set right after this call still gets it.
     */
    public void autoRefresh() {
        if (pullRefreshEnabled) {
            // The header only shows refreshing when pull refresh is on; onRefresh is posted either
            // way.
            mRefreshHeader.setState(BaseRefreshHeader.STATE_REFRESHING);
            // Opens the header to its full measured height at once.
            mRefreshHeader.setVisiableHeight(mRefreshHeader.mMeasuredHeight);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mLoadingListener != null) {
                    mLoadingListener.onRefresh();
                }
            }
        });
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
    }

    public void loadMoreComplete() {
        // Clearing the flag lets the next scroll to the end load again.
        isLoadingData = false;
        mLoadingMoreFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void noMoreLoading() {
        isLoadingData = false;
        isNoMore = true;
        mLoadingMoreFooter.setState(LoadingMoreFooter.STATE_NOMORE);
    }

    /**
     * Allows loading more again after noMoreLoading, for example when a list starts over at page 1.
     */
    public void reSetLoadingMore() {
        isLoadingData = false;
        isNoMore = false;
        mLoadingMoreFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void loadDataFailure() {
        isLoadingData = false;
        mLoadingMoreFooter.setState(LoadingMoreFooter.STATE_LOAD_FAULIRE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer leaves the old adapter so its changes no longer reach this list.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter == null) {
            // With no adapter there is no wrapper, so the header and footer rows go as well.
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter();
        super.setAdapter(mWrapAdapter);
        // From here on the inner adapter's changes reach the wrapper through DataObserver.
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layout;
            // The manager's current lookup is kept so item rows still get the spans it gives.
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mWrapAdapter == null) {
                        return lookup.getSpanSize(position);
                    }
                    // Header and footer rows fill the whole width of the grid.
                    if (mWrapAdapter.isDecoration(position)) {
                        return gridManager.getSpanCount();
                    }
                    // Item rows ask the old lookup with the inner adapter's position: with 3
                    // header rows, list position 5 asks for item 2.
                    return lookup.getSpanSize(position - mWrapAdapter.getHeadersCount());
                }
            });
        }
    }

    private int findLastVisibleItemPosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span; the largest is used.
            int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
            int last = into[0];
            for (int value : into) {
                if (value > last) {
                    last = value;
                }
            }
            return last;
        }
        // Other layout managers give -1, which never passes the end checks, so no load starts for
        // them.
        return -1;
    }

    private boolean canLoadMore() {
        // A running refresh also blocks loading more; header states below STATE_REFRESHING count
        // as not refreshing.
        return mLoadingListener != null && loadingMoreEnabled && !isLoadingData && !isNoMore
                && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING;
    }

    private void startLoadMore() {
        // The flag is set before onLoadMore so scroll callbacks that it may cause start no second
        // load.
        isLoadingData = true;
        mLoadingMoreFooter.setState(LoadingMoreFooter.STATE_LOADING);
        mLoadingListener.onLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && canLoadMore()) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // These are wrapper positions, header and footer rows included.
            int lastVisible = findLastVisibleItemPosition(layoutManager);
            // Loads once scrolling stops with the last row in view, and only when the list holds
            // more rows than are laid out: with 20 rows, last visible 19 and 12 children it loads,
            // while a list whose 8 rows all show does not.
            if (layoutManager.getChildCount() > 0
                    && lastVisible >= layoutManager.getItemCount() - 1
                    && layoutManager.getItemCount() > layoutManager.getChildCount()) {
                startLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only downward scrolls pre-load, and only while needPreLoad is set.
        if (needPreLoad && dy > 0 && canLoadMore()) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int lastVisible = findLastVisibleItemPosition(layoutManager);
            // Starts PRE_LOAD_COUNT rows early: with 20 rows a load starts once row 16 is visible.
            if (layoutManager.getChildCount() > 0
                    && lastVisible >= layoutManager.getItemCount() - 1 - PRE_LOAD_COUNT
                    && layoutManager.getItemCount() > layoutManager.getChildCount()) {
                startLoadMore();
            }
        }
    }

    private boolean isOnTop() {
        // Pulls count only while pull refresh is on and the refresh header's view sits in a
        // parent, as it does while its row is laid out.
        return pullRefreshEnabled && mRefreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A touch on no item goes only to this listener; its result is returned and the list
        // neither scrolls nor refreshes.
        if (mTouchInvalidPosListener != null && findChildViewUnder(ev.getX(), ev.getY()) == null) {
            return mTouchInvalidPosListener.onTouchInvalidPosition(ev.getActionMasked());
        }
        // Covers a gesture whose down never came here, such as one a child took first.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen y is used, so the delta does not change as the list itself moves
                // under the finger.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop()) {
                    // Downward moves give a positive delta and grow the header; upward moves give
                    // a negative one.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisiableHeight() > 0
                            && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        // While the header shows and is not yet refreshing, the move is kept from
                        // super so the list does not scroll during the pull.
                        return false;
                    }
                }
                break;
            // Any action other than down and move, up and cancel among them, ends the pull.
            default:
                mLastY = -1;
                if (isOnTop()) {
                    // releaseAction decides from the header's state whether to refresh; only a
                    // true result calls onRefresh.
                    if (mRefreshHeader.releaseAction()) {
                        if (mLoadingListener != null) {
                            mLoadingListener.onRefresh();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Passes the wrapped adapter's changes on, shifted past the header rows.
     */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            // A full change refreshes every row, decorations included.
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (mWrapAdapter != null) {
                // Inner positions move down past the header rows: with two header views, a change
                // at item 0 is reported at position 3.
                mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (mWrapAdapter != null) {
                int headers = mWrapAdapter.getHeadersCount();
                mWrapAdapter.notifyItemMoved(fromPosition + headers, toPosition + headers);
            }
        }
    }

    /**
     * Orders rows as the refresh header at 0, the header views, the inner items, then the foot
     * view and the load-more footer when they apply; each position method converts by
     * getHeadersCount.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        int getHeadersCount() {
            // the refresh header always holds position 0, without height while pulling is off
            return 1 + mHeaderViews.size();
        }

        int getFootersCount() {
            // The foot view counts when set and the load-more footer while loading more is
            // enabled, so there are 0 to 2 footer rows.
            return (mFootView != null ? 1 : 0) + (loadingMoreEnabled ? 1 : 0);
        }

        boolean isDecoration(int position) {
            // True for header and footer rows, false for inner items.
            return position < getHeadersCount() || position >= getHeadersCount() + mAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + mAdapter.getItemCount() + getFootersCount();
        }

        @Override
        public int getItemViewType(int position) {
            // With 2 header views, 5 items, a foot view and loading on there are 10 rows: 0 is the
            // refresh header, 1 and 2 the headers, 3 to 7 items 0 to 4, 8 the foot view and 9 the
            // load-more footer.
            int headers = getHeadersCount();
            if (position < headers) {
                if (position == 0) {
                    return TYPE_REFRESH_HEADER;
                }
                return TYPE_HEADER_BASE + position - 1;
            }
            int adjPosition = position - headers;
            int itemCount = mAdapter.getItemCount();
            if (adjPosition < itemCount) {
                return mAdapter.getItemViewType(adjPosition);
            }
            // Just past the items comes the foot view when one is set; any later position is the
            // load-more footer.
            if (adjPosition == itemCount && mFootView != null) {
                return TYPE_FOOT_VIEW;
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int adjPosition = position - getHeadersCount();
            if (adjPosition >= 0 && adjPosition < mAdapter.getItemCount()) {
                return mAdapter.getItemId(adjPosition);
            }
            // Header and footer rows have no id.
            return NO_ID;
        }

        private boolean isDecorationType(int viewType) {
            return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER || viewType == TYPE_FOOT_VIEW
                    || (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = mLoadingMoreFooter;
            } else if (viewType == TYPE_FOOT_VIEW) {
                view = mFootView;
            } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
                // The header type minus the base gives the header's index in mHeaderViews.
                view = mHeaderViews.get(viewType - TYPE_HEADER_BASE);
            } else {
                // Item types go to the inner adapter, which builds its own holders.
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            // Each decoration is a single view object; if a parent still holds it, it is taken off
            // first so it can be added again.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new SimpleViewHolder(view);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Decoration rows have nothing to bind; items bind at the inner position.
            if (holder instanceof SimpleViewHolder) {
                return;
            }
            mAdapter.onBindViewHolder(holder, position - getHeadersCount());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof SimpleViewHolder) {
                return;
            }
            mAdapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // In a staggered grid, decoration rows span all columns.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            mAdapter.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                mAdapter.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        private class SimpleViewHolder extends ViewHolder {
            SimpleViewHolder(View itemView) {
                super(itemView);
                // Holders of the shared decoration views stay out of the pool, so none of them is
                // handed to another position.
                setIsRecyclable(false);
            }
        }
    }

    /**
     * onRefresh comes from autoRefresh or from releasing the pulled header; onLoadMore comes from
     * scrolling onto or near the end.
     */
    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * Called for a touch that falls on no item; the result is returned from onTouchEvent.
     */
    public interface OnTouchInvalidPositionListener {
        /**
         * The value given is the event's masked action, not the event.
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }
}
