/*
 * Provides a lazily loaded, paged list of CommodityListItem for one state and leaves the adapter,
 * the state value and the hand-off of data to subclasses. onCreateView inflates and configures the
 * view once and calls lazyLoad, which starts onRefresh once the fragment is initialised and
 * visible. onRefresh resets paging to page 1, and onLoadMore fetches the next page through
 * requestList. Paging and notifySynchronizationList share list, currentPage and allPagesLoaded; a
 * sync refetches every row shown in a single page-1 request. Both response handlers pass the same
 * list instance to adapterSetData, toggle the empty view and then notify callback.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.CommodityTypeListRequest;
import cn.britenor.android.jyq.fragment.base.BaseLazyLoadFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAcutionListFragment extends BaseLazyLoadFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    /**
     * The root view is kept across view recreation: onCreateView inflates it only the first time
     * and otherwise just rebinds the fields to it.
     */
    private View mFragmentView;

    private List<CommodityListItem> list = new ArrayList<>();
    /**
     * Page size for paging requests, and also the minimum size of a sync request.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * Set when a response reaches the last page; notifySynchronizationList reads it and onRefresh
     * clears it.
     */
    private boolean allPagesLoaded = false;

    protected BaseActivity2 activity;
    protected Callback callback;//列表刷新回调
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Returns this so setup calls can be chained. swipeRefreshLayout is handed to each response
     * listener when the listener is built, so it must be set before a request is sent for that
     * request to use it.
     */
    public BaseAcutionListFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public BaseAcutionListFragment setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        return this;
    }


    /**
     * 下拉刷新
     */
    public BaseAcutionListFragment notifyRefresh() {
        // recyclerView is null before onCreateView binds and after onDestroyView unbinds, and
        // onRefresh dereferences it, so a call in either window does nothing.
        if (recyclerView != null) {
            onRefresh();
        }
        return this;
    }

    /**
     * 同步数据
     */
    public BaseAcutionListFragment notifySynchronizationList() {
        if (recyclerView != null) {

            // Loading more is re-enabled only while pages remain; once the last page has been
            // reached, it stays off.
            if (!allPagesLoaded) {
                recyclerView.reSetLoadingMore();
            }
            // Refetches every row shown in one page-1 request. For example, 23 loaded rows give a
            // request for 23 rows, and an empty list still asks for 10.
            requestSynchronization(Math.max(list.size(), pageSize));
        }
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity2; any other activity makes this cast throw.
        activity = (BaseActivity2) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.search_acu_fragment_list, container, false);
            ButterKnife.bind(BaseAcutionListFragment.this, mFragmentView);

            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setLoadingListener(this);
            // Pull-to-refresh on the list itself is off; refreshes come through onRefresh, called
            // by lazyLoad or notifyRefresh.
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setItemAnimator(null);

            // createAdapter is called once per fragment instance, because this branch runs only
            // while mFragmentView is null.
            recyclerView.setAdapter(createAdapter());
            // _isInit is set before lazyLoad so the first load can start here if the fragment is
            // already visible; otherwise lazyLoad returns without loading.
            _isInit = true;
            /**初始化的时候去请求数据**/
            lazyLoad();
        } else {
            // The cached view is reused, but onDestroyView unbound the fields, so they are bound
            // again here.
            ButterKnife.bind(BaseAcutionListFragment.this, mFragmentView);
        }

        /**缓存的rootView需要判断是否已经被加过parent，
         * 如果有parent需要从parent删除，
         * 要不然会发生这个rootview已经有parent的错误。 **/
        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        if (parent != null) {
            parent.removeView(mFragmentView);
        }

        return mFragmentView;
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view has been created and _isVisible is true; if either is missing,
        // this call does nothing.
        if (!_isInit || !_isVisible) {
            return;
        }
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(BaseAcutionListFragment.this);
    }

    @Override
    public void onRefresh() {
        // Resetting currentPage makes the response handler clear list before adding, so a refresh
        // replaces the rows. reSetLoadingMore undoes an earlier noMoreLoading.
        currentPage = 1;
        allPagesLoaded = false;
        recyclerView.reSetLoadingMore();
        requestList();
    }

    @Override
    public void onLoadMore() {
        // Requests currentPage, which the previous response has already advanced; allPagesLoaded
        // is not checked here.
        requestList();
    }

    /**
     * 获取商品列表
     */
    private void requestList() {
        // currentPage is read when the response arrives, not when the request was sent. Its value
        // at that time decides whether the handler clears or appends, and which page it advances.
        CommodityTypeListRequest.sendCommodityTypeList(getFragmentState(), currentPage, pageSize, new UiResponseListener<CommodityList>(activity, recyclerView, swipeRefreshLayout, false) {
            @Override
            public void onResponseSuccess(CommodityList data, String msg, Object extra, boolean isCache) {
                handleListResponse(data, msg, extra, isCache);
            }

            public void handleListResponse(CommodityList commodityList, String msg, Object extra, boolean isMockData) {
                super.onResponseSuccess(commodityList, msg, extra, isMockData);
                // A null body or a view that is already unbound leaves list and paging unchanged.
                if (commodityList != null && recyclerView != null) {
                    if (currentPage == 1) {
                        list.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (!ObjectUtil.isEmptyList(commodityList.getData())) {
                        for (CommodityListItem dispose :commodityList.getData()) {
                            // Every received item gets setMyIsProcessPostFee(false) before it
                            // joins the list, and the sync path does the same.
                            dispose.setMyIsProcessPostFee(false);
                        }
                        list.addAll(commodityList.getData());
                    }
                    // Example: with totalPage 3, page 1 or 2 advances currentPage, while page 3
                    // marks all pages loaded and stops load-more. A totalPage of 0 ends paging
                    // after page 1.
                    if (currentPage >= commodityList.getTotalPage()) {
                        allPagesLoaded = true;
                        recyclerView.noMoreLoading();
                    } else {
                        currentPage++;
                    }
                    // The subclass receives the same list instance each time, and this class keeps
                    // changing it.
                    adapterSetData(list);

                    if(ObjectUtil.isEmptyList(list)) {
                        displayRequestNoData(true);
                    }else {
                        displayRequestNoData(false);
                    }

                    if (callback != null) callback.refreshSuccess();
                }
            }
        }).sendRequest();
    }

    /**
     * 同步商品列表
     */
    private void requestSynchronization(int pageSize) {
        // Always page 1, with the size chosen in notifySynchronizationList, so one response covers
        // every row shown.
        CommodityTypeListRequest.sendCommodityTypeList(getFragmentState(), 1, pageSize, new UiResponseListener<CommodityList>(activity, recyclerView, swipeRefreshLayout, false) {
            @Override
            public void onResponseSuccess(CommodityList data, String msg, Object extra, boolean isCache) {
                handleSyncResponse(data, msg, extra, isCache);
            }

            public void handleSyncResponse(CommodityList commodityList, String msg, Object extra, boolean isMockData) {
                super.onResponseSuccess(commodityList, msg, extra, isMockData);
                if (commodityList != null && recyclerView != null) {
                    if (!ObjectUtil.isEmptyList(commodityList.getData())) {
                        for (CommodityListItem dispose :commodityList.getData()) {
                            dispose.setMyIsProcessPostFee(false);
                        }
                    }
                    // Sync replaces the whole list, even with empty data. Unlike paging, it leaves
                    // currentPage as it was.
                    list.clear();
                    if (commodityList.getData() != null) {
                        list.addAll(commodityList.getData());
                    }

                    adapterSetData(list);

                    displayRequestNoData(ObjectUtil.isEmptyList(list));

                    if (callback != null) callback.refreshSuccess();
                }
            }
        }).sendRequest();
    }

    /**
     * Called once from onCreateView, when the root view is first created.
     */
    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * Passed as the first argument of every paging and sync request.
     */
    protected abstract int getFragmentState();

    protected abstract void adapterSetData(List<CommodityListItem> list);

    /**
     * 控制显示无数据状态
     */
    protected void displayRequestNoData(boolean noResource){

        // When empty, hides the list and shows tvNoData with the setNoDataStr text and the
        // setNoDataIcon drawable above it. Subclasses override those two methods to change the
        // empty message.
        if(noResource){
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);

            tvNoData.setText(setNoDataStr());
            tvNoData.setCompoundDrawablesRelativeWithIntrinsicBounds(0,setNoDataIcon(),0,0);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }

    public String setNoDataStr(){
        return "暂无数据";
    }

    public int setNoDataIcon(){
        return R.mipmap.empty_hezi;
    }

    /**
     * refreshSuccess runs after every handled response from both paging and sync, including
     * responses that leave the list empty.
     */
    public interface Callback {
        void refreshSuccess();
    }
}
