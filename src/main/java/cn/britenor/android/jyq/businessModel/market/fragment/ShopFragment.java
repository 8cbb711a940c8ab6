/*
 * Shows one seller's shop: a header with rating, selling count and a follow toggle, above a paged
 * list of that seller's commodities. Views are bound and the header is filled in onCreateView,
 * then lazyLoad starts the first page request once the fragment is both initialised and visible.
 * Swipe refresh, the list's refresh callback and a ShopRefreshEvent all reset to page 1 and
 * request again, while scrolling to the end requests the next page. The shared list accumulates
 * pages, and mPage records the next page to fetch.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.ShopInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.SpecificStateCommRequest;
import cn.britenor.android.jyq.businessModel.market.request.CollectOperRequest;
import cn.britenor.android.jyq.fragment.base.BaseLazyLoadFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc：店铺列表页面
 */
public class ShopFragment extends BaseLazyLoadFragment implements XRecyclerView.LoadingListener {

    /**
     * Argument key for the seller id; the whole UserInfoSimple is stored separately under
     * "userInfoSimple".
     */
    private static final String ID = "id";

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.tvGoodRates)
    TextView tvGoodRates;
    @Bind(R.id.tvBabyCount)
    TextView tvBabyCount;
    @Bind(R.id.tvAttention)
    TextView tvAttention;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    private CommodityListAdapter adapter;
    /**
     * Next page to request; every refresh sets it to 1, and it advances only after a page that is
     * not the last.
     */
    private int mPage;

    private Context mContext;

    /**
     * Seller whose commodities and collect state this fragment handles.
     */
    private int id;
    private UserInfoSimple userInfoSimple;

    /**
     * 是否已被收藏
     */
    private boolean isCollected = false;
    /**
     * 数据集合
     */
    private List<CommodityListItem> list = new ArrayList<>();


    /**
     * The argument must be non-null and serializable, since its id and the object itself go into
     * the arguments that onCreateView reads; a fragment built any other way has null arguments
     * there.
     */
    public static ShopFragment getShopFragment(UserInfoSimple userInfoSimple) {
        ShopFragment fragment = new ShopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ID, userInfoSimple.getId());
        bundle.putSerializable("userInfoSimple", userInfoSimple);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        id = getArguments().getInt(ID, 0);
        userInfoSimple = (UserInfoSimple) getArguments().getSerializable("userInfoSimple");
        // Views are bound before initViews and initShopInfo, which both touch them.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration.
        EventBus.getDefault().register(this);
        mContext = getContext();
        initViews();
        initShopInfo(userInfoSimple);
        // Set before lazyLoad so its init check can pass; the visibility flag still decides
        // whether the first request goes out now.
        _isInit = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // 上拉加载做动
        recyclerView.setPullRefreshEnabled(false);
        // Pull-to-refresh on the list is turned off just above, leaving refresh to the swipe
        // layout; the list itself only loads more.
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter = new CommodityListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        //swipeLayout刷新方式
        swipeLayout.setRefreshing(true);
        // The spinner is switched on just above, so the first lazily loaded page appears as
        // loading; pulling the swipe layout reloads page 1 the same way onRefresh does.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                recyclerView.reSetLoadingMore();
                requestShopDetail(true);
            }
        });
    }

    /**
     * Description: 网络请求
     */
    private void requestShopDetail(boolean isRefresh){
        SpecificStateCommRequest request = SpecificStateCommRequest.requestCommodities(true, 1, id, "", mPage, 20, new UiResponseListener<CommodityList>(getActivity(), recyclerView,swipeLayout, false) {
            @Override
            public void onResponseSuccess(CommodityList response, String msg, Object tag, boolean isCache) {
                handleShopDetail(response,msg,tag,isCache);
            }

            public void handleShopDetail(CommodityList response, String msg, Object poData, boolean isEnd){
                super.onResponseSuccess(response, msg, poData, isEnd);
                if (response != null){
                    // Page 1 replaces the list; any later page appends to it.
                    if (mPage == 1){
                        list.clear();
                        recyclerView.refreshComplete();
                    }else {
                        recyclerView.loadMoreComplete();
                    }
                    // A null data list clears everything and shows the no-data text, even when it
                    // answers a later page.
                    if (response.getData() == null){
                        list.clear();
                        tvNoData.setVisibility(View.VISIBLE);
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                    }else {
                        list.addAll(response.getData());
                        tvNoData.setVisibility(View.GONE);
                        // With three total pages: page 1 arrives and mPage becomes 2; load more
                        // fetches page 2 and mPage becomes 3; page 3 arrives, 3 >= 3, so loading
                        // more is switched off and mPage stays 3.
                        if (mPage >= response.getTotalPage()){
                            recyclerView.noMoreLoading();
                        }else {
                            mPage++;
                        }
                        // 更新列表
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                        // Marked as loaded only when data arrived, so a later lazyLoad tries again
                        // after a first load that brought nothing.
                        _mHasLoadedOnce = true;
                    }
                }
            }
        });
        request.sendRequest();
    }

    @Override
    public void onRefresh() {
        // Resets paging and re-enables load-more before asking for page 1.
        mPage = 1;
        recyclerView.reSetLoadingMore();
        requestShopDetail(true);
    }

    @Override
    public void onLoadMore() {
        // Uses mPage as the last successful page left it, so it fetches the following page.
        requestShopDetail(false);
    }

    private void initShopInfo(UserInfoSimple userInfoSimple) {
        // Without shop info, the header keeps its layout defaults and isCollected stays false.
        ShopInfo shopInfo = userInfoSimple.getShopInfo();
        if (shopInfo != null) {
            id = userInfoSimple.getId();
            this.isCollected = shopInfo.getIsCollected() == 1;
            //fragment_shop header商品评价好评textview
            StringBuilder strGoodComments = new StringBuilder();
            // Header text is the label, one space, the goods count, two spaces, then the good
            // rate.
            strGoodComments.append(getString(R.string.shop_info_good_eva));
            strGoodComments.append(" ");
            strGoodComments.append(shopInfo.getGoodsCount());
            strGoodComments.append("  ");
            strGoodComments.append(shopInfo.getGoodRate());
            tvGoodRates.setText(strGoodComments);
            //fragment_shop header在售宝贝textview
            StringBuilder strSelllingBaby = new StringBuilder();
            strSelllingBaby.append(getString(R.string.shop_info_selling_count));
            strSelllingBaby.append("  ");
            strSelllingBaby.append(shopInfo.getSellingCount());
            tvBabyCount.setText(strSelllingBaby);
            // Compares with the cached logged-in user; the follow button shows only on another
            // user's shop, with its text taken from the current collect flag.
            if (this.id != UserPreference.getCachedUser().getId()) {//判断登录用户和商铺用户是否同一个用户，不是才能关注
                tvAttention.setVisibility(View.VISIBLE);
                tvAttention.setText(shopInfo.getIsCollected() == 0?getString(R.string.shop_info_collect_shop2):getString(R.string.shop_info_collected_shop));
            }else {
                tvAttention.setVisibility(View.GONE);
            }
        }
    }


    @OnClick(R.id.tvAttention)
    public void onCollectClick(){
        collectShop();
    }//点击了收藏商铺，判断已收藏的话取消收藏，否则收藏

    /**
     * Description:收藏店铺
     */
    private void collectShop() {
        // Logs an analytics event on every tap, before the request and whatever its outcome.
        MobclickAgent.onEvent(mContext,"app_shops_collection");
        // 取消收藏
        if (isCollected) {
            // The branch follows isCollected, which flips only in a success handler, so the next
            // tap sends the opposite operation only after the server accepted this one; this
            // cancel request passes 2 where the collect request passes 1, with the same id and
            // final argument.
            CollectOperRequest request = CollectOperRequest.submitCollect(true, new UiResponseListener<NoDataResponse>(getActivity(), true) {
                @Override
                public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                    handleUncollectResult(response, msg, tag, isCache);
                }

                public void handleUncollectResult(NoDataResponse response, String msg, Object poData, boolean isEnd){
                    super.onResponseSuccess(response, msg, poData, isEnd);
                    ToastUtils.showShort(getString(R.string.shop_info_uncollect_toast));
                    tvAttention.setText(getString(R.string.shop_info_collect_shop2));
                    isCollected = !isCollected;
                }
            }.setButtonEnabled(tvAttention), id, 2, 2);
            request.sendRequest();
        } else {//收藏商铺
                CollectOperRequest request = CollectOperRequest.submitCollect(true, new UiResponseListener<NoDataResponse>(getActivity(), true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                        handleCollectResult(response, msg, tag, isCache);
                    }

                    public void handleCollectResult(NoDataResponse response, String msg, Object poData, boolean isEnd){
                        super.onResponseSuccess(response, msg, poData, isEnd);
                        ToastUtils.showShort(getString(R.string.shop_info_collect_toast));
                        tvAttention.setText(getString(R.string.shop_info_collected_shop));
                        isCollected = !isCollected;
                    }
                }.setButtonEnabled(tvAttention), id, 1, 2);
                request.sendRequest();
        }
    }

    /**
     * Description: 实现懒加载
     */
    @Override
    protected void lazyLoad() {
        // Returns unless the view is initialised, the fragment is visible and no page has loaded
        // yet; otherwise it runs the same page-1 refresh.
        if (!_isInit || !_isVisible || _mHasLoadedOnce) {
            return;
        }
        onRefresh();
    }

    /**
     * EventBus calls this on the main thread for each posted ShopRefreshEvent, reloading from page
     * 1 even after the first load.
     */
    public void onEventMainThread(MarketHolders.ShopRefreshEvent event) {
        onRefresh();
    }

}
