/*
 * Shows a market page: a header list holding a search bar, modules and a sort/filter bar, above a
 * two-column staggered grid of commodities loaded page by page. A refresh resets mPage to 1, asks
 * for the module page and then starts page 1 of the commodity list. Refreshes come from view
 * creation, a bus event, network reconnection, pull-to-refresh and a community change; onLoadMore
 * fetches later pages. Every commodity request reads the shared sortType, selector and mPage.
 * listRequestGeneration discards late responses from superseded first-page requests. The fragment
 * is on the event bus from onCreate to onDestroy, and its views are bound only between
 * onCreateView and onDestroyView.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.circle.request.CategoryMenuRequest;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.adapter.MarketAdapter;
import cn.britenor.android.jyq.businessModel.market.adapter.MarketHeadViewAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.MarketModule;
import cn.britenor.android.jyq.businessModel.market.object.MarketPageObj;
import cn.britenor.android.jyq.businessModel.market.request.CommodityListRequest2;
import cn.britenor.android.jyq.businessModel.market.request.MarketPageRequest;
import cn.britenor.android.jyq.businessModel.search.activity.HistorySearchActivity;
import cn.britenor.android.jyq.businessModel.shoppingcart.activity.ShoppingCartActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.CatchCrashStaggerLayoutManager;
import cn.britenor.android.jyq.widget.commodityfillter.object.Filter;
import cn.britenor.android.jyq.widget.commodityfillter.request.GetFillterRequest;
import cn.britenor.android.jyq.widget.commodityfillter.view.CommodityFillter;
import cn.britenor.android.jyq.widget.filter.MyFilter;
import cn.britenor.android.jyq.widget.filter.PopFilter;
import cn.britenor.android.jyq.widget.filter.bean.Constans;
import cn.britenor.android.jyq.widget.filter.bean.FilterBean;
import cn.britenor.android.jyq.widget.filter.bean.PopBean;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MarketFragmentNew extends BaseFragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "MarketFragmentNew";
    /**
     * Filled by the generated binder in onCreateView and set back to null in onDestroyView.
     */
    @Bind(R.id.tvCommodityCountInCart)
    TextView tvCommodityCountInCart;
    @Bind(R.id.ibShoppingCart)
    ImageView ibShoppingCart;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.rlShoppingCart)
    RelativeLayout rlShoppingCart;

    @Bind(R.id.topView)
    View topView;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Page number of the next commodity request, where 1 starts a new list; the response handler
     * advances it only while more pages remain.
     */
    private int mPage;
    /**
     * Each page-1 request increments this and captures the value; a response whose captured value
     * is older is ignored. E.g. refreshes start generations 5 then 6, so a late generation-5
     * response changes nothing.
     */
    private int listRequestGeneration;


    private Context mContext;
    /**
     * Used only while the list is empty; created lazily and dropped with the view.
     */
    LinearLayoutManager linearLayoutManager;
    CatchCrashStaggerLayoutManager staggeredGridLayoutManager;
    private MarketHeadViewAdapter marketHeaderAdapter;
    private MarketAdapter marketAdapter;

    /**
     * Nested list placed as the main list's header; its own header is the search bar and its
     * footer is the filter bar.
     */
    private XRecyclerView headerView;

    /**
     * Current filter selection, sent with both filter and commodity requests; the empty string
     * means no filter.
     */
    private String selector = "";
    /**
     * Items gathered across pages; a page-1 response clears it before adding.
     */
    private List<CommodityListItem> list = new ArrayList<>();
    private CommodityFillter commodityFillter;


    public MarketFragmentNew() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so bus events reach the fragment for its whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding and initViews must precede onRefresh, which uses recyclerView and passes
        // recyclerView and swipeLayout to the request listeners.
        View rootView = inflater.inflate(R.layout.fragment_market_new_v_24, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        initViews();
        onRefresh();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The popup's listener holds the anchor view of the old view tree, so it is dropped and
        // rebuilt against the new one.
        popFilter = null;
        // A layout manager can be attached to only one RecyclerView, so a fresh one is made for
        // the next view.
        linearLayoutManager = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(PhotoHolders.HolderEvent event) {
    }

    /**
     * Another part of the app posts this event to make the market reload.
     */
    public void onEventMainThread(Event.RefreshMarketData event){
        onRefresh();
    }
    @Override
    public void onNetWorkStateConnected(String msg) {
        super.onNetWorkStateConnected(msg);
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the stored cart text whenever the fragment resumes. It also re-enables
        // pull-to-refresh, which the scroll listener may have turned off.
        tvCommodityCountInCart.setText(PublicInfoPreference.getShoppingCartText());
        swipeLayout.setEnabled(true);
    }

    private int sortType = 1;//1按发布时间 2,按价格从低到高 3,价格从高到底，4 销量  0 综合
    /**
     * Remembers the last sort other than sales (4), so the first bar item can restore it after
     * sales was chosen.
     */
    private int lastSortTypeExceptSell = 1;//1按发布时间 2,按价格从低到高 3,价格从高到底，0 综合



    private PopFilter popFilter;
    /**
     * The popup is built once per view and reused. Its listener matches on the displayed value, so these
     * strings must equal the resource texts exactly. A value that matches no case still refreshes,
     * with the sort left unchanged.
     */
    private void popFilter(final TextView anchor) {
        // The order items are added here sets their order in the popup.
        if (popFilter == null) {
            List<PopBean> popBeanList = new ArrayList<>();
            PopBean pop = new PopBean();
            pop.setKey(getString(R.string.filter_new));
            pop.setValue(getString(R.string.filter_time));
            PopBean pop2 = new PopBean();
            pop2.setKey(getString(R.string.zonghe));
            pop2.setValue(getString(R.string.zonghe1));
            PopBean pop3 = new PopBean();
            pop3.setKey(getString(R.string.filter_down));
            pop3.setValue(getString(R.string.filter_price_down_up));
            PopBean pop4 = new PopBean();
            pop4.setKey(getString(R.string.filter_up));
            pop4.setValue(getString(R.string.filter_price_up_down));
            popBeanList.add(pop);
            popBeanList.add(pop2);
            popBeanList.add(pop3);
            popBeanList.add(pop4);

            popFilter = new PopFilter(getActivity(), popBeanList);
            popFilter.setOnPopItemClickListener(new PopFilter.OnPopItemClickListener() {
                @Override
                public void onPopitemClick(TextView v, String key, String value) {
                    // The match is on the value while the anchor then shows the key. E.g. choosing
                    // the third entry sets sortType 2 and writes the filter_down text onto the bar
                    // item.
                    switch (value){
                        case "按发布时间":
                            sortType = 1;
                            lastSortTypeExceptSell = 1;
                            break;
                        case "综合":
                            sortType = 0;
                            lastSortTypeExceptSell = 0;
                            break;
                        case "价格从低到高":
                            sortType = 2;
                            lastSortTypeExceptSell = 2;
                            break;
                        case "价格从高到底":
                            sortType = 3;
                            lastSortTypeExceptSell = 3;
                            break;
                    }
                    anchor.setText(key);
                    // The spinner is shown here because onRefresh itself does not show it.
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
            });
        }
        popFilter.showlocation(anchor);
    }

    private MyFilter textFilter;


    /**
     * Builds three bar items: the first, preselected, with a down icon; a sales item; and a filter
     * item with a filter icon. Clicks are told apart by the key string, which must equal the
     * resource text.
     */
    private void initMyFilter(MyFilter myFilter) {
        List<FilterBean> dataList = new ArrayList<>();
        FilterBean textViewBean = new FilterBean();
        textViewBean.setId(Constans.ID_ZONGHE);
        textViewBean.setName(getString(R.string.filter_new));
        textViewBean.setSelect(true);
        textViewBean.setIconRes(R.mipmap.filter_down);
        textViewBean.setIconResSelect(R.mipmap.filter_down);

        FilterBean ivBean = new FilterBean();
        ivBean.setId(Constans.ID_SALE);
        ivBean.setName(getString(R.string.sales));

        FilterBean imageBean = new FilterBean();
        imageBean.setId(Constans.ID_FILTER);
        imageBean.setName(getString(R.string.filter));
        imageBean.setIconRes(R.mipmap.icon_filter);
        imageBean.setIconResSelect(R.mipmap.icon_filter);


        dataList.add(textViewBean);
        dataList.add(ivBean);
        dataList.add(imageBean);



        myFilter.initData(dataList);

        myFilter.setOnItemClickListener(new MyFilter.OnItemClickListener() {
            @Override
            public void onItemClick( TextView v,String key, String value) {
                switch (key) {
                    case "最新":
                        // While sales is active, tapping the first item restores the remembered
                        // sort and refreshes instead of opening the popup. E.g. sort 2, then sales
                        // (4), then this tap sets sort 2 again.
                        if(sortType == 4){
                            sortType = lastSortTypeExceptSell;
                            onRefresh();
                        }else {
                            popFilter(v);
                        }
                        break;
                    case "销量":
                        // lastSortTypeExceptSell is left unchanged, so the earlier sort can be
                        // restored.
                        sortType = 4;
                        onRefresh();


                        break;
                    case "筛选":
                        // Each tap builds a new panel anchored to topView and replaces the
                        // previous one. The panel appears only when requestFilterData's response
                        // arrives.
                        commodityFillter = new CommodityFillter(mContext, topView);
                        commodityFillter.setOnResultSelectListener(new CommodityFillter.OnResultSelectListener() {

                            @Override
                            public void onReset() {
                                // A reset clears the filter mark and selector, then refetches the
                                // options with an empty selection.
                                if (textFilter != null)
                                    textFilter.setItemViewIsSelected(Constans.ID_FILTER, false);
                                selector = "";
                                requestFilterData();
                            }

                            @Override
                            public void onSelect(String cacheSelector, boolean isClickSingleMode) {

                                // An empty selection, or the literal "[]", unmarks the filter
                                // item.
                                if ((TextUtils.isEmpty(cacheSelector) || cacheSelector.equals("[]")) && textFilter != null)
                                    textFilter.setItemViewIsSelected(Constans.ID_FILTER, false);
                                // In single-click mode the panel stays open for more choices.
                                if (!isClickSingleMode)
                                    commodityFillter.dismiss();

                                selector = cacheSelector;
                                // Restarts the list at page 1 with the new selector. It calls
                                // LoadMoreData directly, so the module header is not reloaded;
                                // page 1 also starts a new generation.
                                mPage = 1;
                                recyclerView.reSetLoadingMore();
                                swipeLayout.setRefreshing(true);
                                LoadMoreData();
                            }
                        });
                        requestFilterData();
                        break;
                }
            }
        });

    }

    private void requestFilterData() {
        // Fetches filter options for the current selector. The response is shown in whichever
        // panel commodityFillter holds when it arrives.
        GetFillterRequest.createRequest(3, 0, selector, new UiResponseListener(mContext, false) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object tag, boolean isCache) {
                handleFilterResponse((List<Filter>) response, msg, tag, isCache);
            }

            public void handleFilterResponse(List<Filter> response, String path, Object object, boolean fromGson) {
                super.onResponseSuccess(response, path, object, fromGson);
                if (response != null) {
                    commodityFillter.show(response, 3);
                }
            }
        }).sendRequest();
    }

    /**
     * Builds the header list and the two-column grid, then wires scrolling and pull-to-refresh to
     * swipeLayout.
     */
    private void initViews() {
        headerView = new XRecyclerView(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        headerView.setLayoutManager(new LinearLayoutManager(mContext));
        headerView.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
        marketHeaderAdapter = new MarketHeadViewAdapter(mContext);
        headerView.setAdapter(marketHeaderAdapter);
        // The header list never pages or refreshes on its own; the outer swipeLayout and main list
        // handle that.
        headerView.setPullRefreshEnabled(false);
        headerView.setLoadingMoreEnabled(false);
        View searchViewLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_search, null);
        searchViewLayout.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 50)));
        TextView tvSearch = (TextView) searchViewLayout.findViewById(R.id.tvSearch);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext,"app_market_search");
                HistorySearchActivity.openActivity(mContext, 4);//搜索商城
            }
        });
        tvSearch.setText(getString(R.string.search_hint));
        headerView.addHeaderView(searchViewLayout);
        // The header list's default footer is removed here; the filter bar is added as its footer
        // further down.
        headerView.removeFootView();

        staggeredGridLayoutManager = new CatchCrashStaggerLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 0 is StaggeredGridLayoutManager.GAP_HANDLING_NONE, so the grid does not move items to
        // close gaps by itself.
        this.staggeredGridLayoutManager.setGapStrategy(0);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The list's own pull-to-refresh is off because swipeLayout provides it.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        marketAdapter = new MarketAdapter(mContext);

        textFilter = new MyFilter(mContext);
        textFilter.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        ViewGroup.LayoutParams textFilterLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 40));
        textFilter.setLayoutParams(textFilterLayoutParams);
        initMyFilter(textFilter);
        headerView.addFootView(textFilter);
        // The filter bar stays hidden until the first non-null module page response.
        textFilter.setVisibility(View.GONE);


        // The header list is one header row of the grid, so everything scrolls as one.
        recyclerView.addHeaderView(headerView);
        recyclerView.setAdapter(marketAdapter);

        tvCommodityCountInCart.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // totalDy sums the negated deltas, so scrolling down by 30 then by 10 gives -40. DY
            // keeps only the latest delta.
            private int totalDy = 0;
            private boolean hiddenSearch;
            private int DY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.d("MarketFragmentNew dy: " + dy);
                DY = dy;
                totalDy -= dy;


                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager1 = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
                    // Span assignments are invalidated on every scroll, before the first positions
                    // are read.
                    layoutManager1.invalidateSpanAssignments();
                    // The array has one entry per column, with -1 for a column that has no fully
                    // visible item.
                    int[] pos = layoutManager1.findFirstCompletelyVisibleItemPositions(null);
                    LogUtils.d("MarketFragmentNew totalDy: " + totalDy);
                    if(pos!=null){
                        for (int i = 0; i < pos.length; i++) {
                            LogUtils.d("MarketFragmentNew" + "pos[" + i + "]: " + pos[i]);
                        }
                        // With the two columns set in initViews, pos has two entries. E.g. pos
                        // {1,1} after a delta of -12 enables refresh, while pos {1,3} or any
                        // positive delta disables it.
                        if(pos.length>1) {
                            // Pull-to-refresh is enabled only when both spans agree on a first
                            // position of -1, 0 or 1 (the header rows) and the last scroll delta
                            // was not downward.
                            swipeLayout.setEnabled(((pos[0] == -1 && pos[1] == -1) || (pos[0] == 0 && pos[1] == 0) || (pos[0] == 1 && pos[1] == 1)) && DY <= 0);//要考虑搜索的位置，目的只是为了SwipeLayout是否可以使用
                        }
                    }
                } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

                    // This branch runs while the empty placeholder uses the linear manager.
                    // Refresh is allowed at positions 0 or 1, with no net scroll, or after a zero
                    // delta.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    LogUtils.d("MarketFragmentNew pos: " + pos);
                    LogUtils.d("MarketFragmentNew totalDy: " + totalDy);

                    swipeLayout.setEnabled(pos == 1 || pos == 0 || totalDy == 0 || DY == 0);//要考虑搜索的位置

                }

            }
        });

        // Shows the spinner for the first load, which onCreateView starts right after initViews.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh does the same steps as the fragment's onRefresh.
                mPage = 1;
                recyclerView.reSetLoadingMore();
                requestData(true);
                // Reloads menus for the current community id without a response listener.
                CategoryMenuRequest.loadMenus(true, 2, "", AppCache.getInstance().getCurrentCommunity().getId(), null).sendRequest();
            }
        });

    }

    /**
     * Estimates how far the grid has scrolled: the first column's first visible position times
     * that view's height, minus its top. E.g. position 3, height 200 and top -50 give 650. The
     * result is 0 when the linear manager is active or the view is not found.
     */
    public int getScrollYDistance() {
        int position = 0;
        int itemHeight = 0;
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            int[] posInfo = layoutManager.findFirstVisibleItemPositions(null);
            position = posInfo[0];
            View firstVisiableChildView = layoutManager.findViewByPosition(position);
            if (firstVisiableChildView != null) {
                itemHeight = firstVisiableChildView.getHeight();
                return itemHeight * position - firstVisiableChildView.getTop();
            }
        }
        return 0;
    }


    @Override
    public void currentCommunity(Community currentCommunity) {
        super.currentCommunity(currentCommunity);
        swipeLayout.setRefreshing(true);
        CategoryMenuRequest.loadMenus(true, 2, "", new UiResponseListener(getActivity(), swipeLayout, false) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object tag, boolean isCache) {
                handleMenuResponse((List<MenuObject>) response, msg, tag, isCache);
            }

            public void handleMenuResponse(List<MenuObject> response, String path, Object object, boolean fromGson) {
                super.onResponseSuccess(response, path, object, fromGson);

                onRefresh();
            }
        }).sendRequest();
        commodityFillter = null;
        selector = "";
        GetFillterRequest.createRequest(3, 0, selector, null).sendRequest();
        if (textFilter != null)
            textFilter.setItemViewIsSelected(Constans.ID_FILTER, false);
    }


    @Override
    public void onRefresh() {
        mPage = 1;
        if(recyclerView!=null)
             recyclerView.reSetLoadingMore();
        requestData(true);
        CategoryMenuRequest.loadMenus(true, 2, "", AppCache.getInstance().getCurrentCommunity().getId(), null).sendRequest();
    }

    @Override
    public void onLoadMore() {
        LoadMoreData();
        MobclickAgent.onEvent(mContext,"app_market_pull up");
    }

    @OnClick(R.id.rlShoppingCart)
    public void onShoppingCartClick() {
        MobclickAgent.onEvent(mContext,"app_market_cart");
        ShoppingCartActivity.openActivity(mContext);
    }

    @OnClick(R.id.tvCommodityCountInCart)
    public void onShoppingCartCountClick() {
        MobclickAgent.onEvent(mContext,"app_market_cart");
        ShoppingCartActivity.openActivity(mContext);
    }




    /**
     * Requests page mPage of 20 commodities with the current selector and sort, and merges the
     * result into list.
     */
    private void LoadMoreData() {
        // Only page-1 requests start a new generation. Later pages share it, so they are kept
        // until the next refresh or filter change.
        if (mPage == 1)
            listRequestGeneration++;
        final int generation = listRequestGeneration;
        CommodityListRequest2.requestCommodityListByCategory(false, "", selector, sortType, mPage, 20, new UiResponseListener(getActivity(), recyclerView, swipeLayout, false) {

            @Override
            public void onResponseSuccess(Object response, String msg, Object tag, boolean isCache) {
                handleCommodityResponse((CommodityList) response, msg, tag, isCache);
            }


            public void handleCommodityResponse(CommodityList response, String path, Object object, boolean fromGson) {
                super.onResponseSuccess(response, path, object, fromGson);
                // The response is ignored if the view is unbound, the response is null, or a newer
                // generation has started.
                if (recyclerView != null && response != null && generation == listRequestGeneration) {
                    if (mPage == 1) {
                        list.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    // E.g. with 3 total pages, loading page 3 stops further loading and mPage
                    // stays 3. Loading page 2 moves mPage to 3.
                    if (mPage >= response.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        mPage++;
                    }

                    int indexInserted = list.size();

                    if (response.getData() != null && !response.getData().isEmpty()) {
                        list.addAll(response.getData());
                    }

                    // With no items, a single item flagged as empty is shown in a linear layout
                    // instead of the grid. A later page-1 response clears it from the list.
                    if (list.size() == 0) {
                        CommodityListItem commodityListItem=new CommodityListItem();
                        commodityListItem.setEmptyData(true);
                        list.add( commodityListItem);
                        if (linearLayoutManager ==null)
                            linearLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(linearLayoutManager);
                    } else {
                        // Any non-empty result switches back to the two-column grid.
                        recyclerView.setLayoutManager(staggeredGridLayoutManager);
                    }

                    marketAdapter.setCommodityList(list);
                    marketAdapter.setShowType(MarketAdapter.SHOW_TYPE_STAGGER);

                }
            }
        }).sendRequest();

    }

    /**
     * Requests the module page, then starts commodity page 1 at once without waiting for it.
     */
    private void requestData(boolean showProgress) {
        MarketPageRequest.sendMarketPage(showProgress, 20, 2, new UiResponseListener(getActivity(), recyclerView, swipeLayout, false) {

            @Override
            public void onResponseSuccess(Object response, String msg, Object tag, boolean isCache) {
                handleMarketPageResponse((MarketPageObj) response, msg, tag, isCache);
            }

            public void handleMarketPageResponse(MarketPageObj response, String path, Object object, boolean fromGson) {
                super.onResponseSuccess(response, path, object, fromGson);

                try {
                    // The cart text is refreshed with every module response, including null ones.
                    tvCommodityCountInCart.setText(PublicInfoPreference.getShoppingCartText());
                    if (response != null) {
                        // A non-null response reveals the filter bar and the list even when it has
                        // no modules.
                        textFilter.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (response.getItemList() != null && !response.getItemList().isEmpty()) {
                            headerView.setVisibility(View.VISIBLE);
                            // Modules are copied into a new list, so the entry appended after them
                            // does not change the response's own list.
                            List<MarketModule> moduleList = new ArrayList<>();
                            moduleList.addAll(response.getItemList());
                            MarketModule lineModule = new MarketModule();
                            lineModule.setType(99);
                            moduleList.add(lineModule);
                            marketHeaderAdapter.setModuleList(moduleList);
                        }
                        // Runs even when no new modules came, so the adapter redraws whatever it
                        // already holds.
                        marketHeaderAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

        }).sendRequest();
        // Resetting here makes the next call request page 1 and start a new generation, whoever
        // called requestData.
        mPage = 1;

        LoadMoreData();

    }
}
