/*
 * Shows a paged, sortable and filterable list of market commodities for a category taken from the
 * launching Intent. onCreate binds the views, builds the three-item filter bar and calls
 * onRefresh, which resets to page 1 and fetches through getData. The refresh layout calls
 * onRefresh and onLoad to fetch the first or next page of 20. The filter bar, sort popup and
 * filter dialog change the shared sortType or mSelector and restart from page 1, and a request
 * generation counter lets only the latest page-1 sequence update the shared list.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.MarketAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.CommodityListRequest2;
import cn.britenor.android.jyq.businessModel.search.activity.SearchCommodityActivity;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.commodityfillter.object.Filter;
import cn.britenor.android.jyq.widget.commodityfillter.request.GetFillterRequest;
import cn.britenor.android.jyq.widget.commodityfillter.view.CommodityFillter;
import cn.britenor.android.jyq.widget.filter.MyFilter;
import cn.britenor.android.jyq.widget.filter.PopFilter;
import cn.britenor.android.jyq.widget.filter.bean.Constans;
import cn.britenor.android.jyq.widget.filter.bean.FilterBean;
import cn.britenor.android.jyq.widget.filter.bean.PopBean;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表页面(分为不同类型的商品列表)
 */
public class CommodityPageActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    /**
     * Extra keys read in onCreate; a missing extra falls back to 0 for all three ids.
     */
    public static final String KEY_UID = "uid";
    public static final String KEY_CIRCLE_ID="circle_id";
    public static final String KEY_ID = "categoryId";

    public static Intent getIntent(Context context) {
        return new Intent(context, CommodityPageActivity.class);
    }

    public static Intent getIntent(Context context, int categoryId) {
        Intent intent = new Intent(context, CommodityPageActivity.class);
        intent.putExtra(KEY_ID,categoryId);
        return intent;
    }

    public static Intent getIntent(Context context, int categoryId, int uid) {
        Intent intent = new Intent(context, CommodityPageActivity.class);
        intent.putExtra(KEY_ID, categoryId);
        intent.putExtra(KEY_UID, uid);
        return intent;
    }

    public static Intent getIntent(Context context, int categoryId, int uid, int circleId) {
        Intent intent = new Intent(context, CommodityPageActivity.class);
        intent.putExtra(KEY_ID, categoryId);
        intent.putExtra(KEY_UID, uid);
        intent.putExtra(KEY_CIRCLE_ID,circleId);
        return intent;
    }

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.myFilter)
    MyFilter textFilter;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ivSwitch)
    ImageView ivSwitch;
    @Bind(R.id.ibTop)
    ImageButton ibTop;
    @Bind(R.id.ibTrack)
    ImageButton ibTrack;
    @Bind(R.id.tv_no_data)
    TextView tv_no_data;


    private CommodityFillter commodityFillter;
    /**
     * Filter selector last returned by the filter dialog and sent with every list request; the
     * empty string means no filter, and onReset puts it back to empty.
     */
    private String mSelector = "";
    private int categoryId;
    private int circleId;
    private int uid;
    private PopFilter popFilter;
    private MarketAdapter adapter;
    /**
     * Next page to request: set to 1 by onRefresh and the filter dialog, and incremented only when
     * a response is accepted, so a failed or dropped request leaves it unchanged and onLoad asks
     * for the same page again.
     */
    private int mPage = 1;
    /**
     * Page count from the latest accepted response; it starts at 0, so canLoadMore stays false
     * until the first page arrives.
     */
    private int totalPage;
    /**
     * Incremented each time a page 1 request starts; responses from an older generation are dropped.
     */
    private int mRequestGeneration = 0;
    /**
     * Sort code sent with each request: 0 to 3 come from the sort popup, 4 is set by the second
     * filter bar item.
     */
    private int sortType = 0;
    /**
     * Sort code in use before switching to 4, restored when the first filter bar item is tapped
     * while 4 is active.
     */
    private int lastSortTypeExceptSell = 0;
    private boolean showInList = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
        // Views must be bound right after setContentView, since the lines below use
        // swipeRefreshLayout, recyclerView and textFilter.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        categoryId = getIntent().getIntExtra(KEY_ID, 0);
        uid = getIntent().getIntExtra(KEY_UID, 0);
        circleId = getIntent().getIntExtra(KEY_CIRCLE_ID, 0);
        sortType = 0;

        swipeRefreshLayout.setOnRefreshListener(this);
        //线性布局
        adapter = new MarketAdapter(this);
        linearLayoutManager = new CatchCrashLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        initMyFilter();
        // Starts the first page-1 load once the adapter and filter bar are ready.
        onRefresh();
    }

    @OnClick({R.id.ivBack, R.id.ibTop, R.id.ibTrack, R.id.tv_search, R.id.ivSwitch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ibTop:
                if (list.size() >= 0) {
                    recyclerView.scrollToPosition(0);
                }
                break;
            case R.id.ibTrack:
                startActivity(new Intent(this, MyTrackActivity.class));
                break;
            case R.id.tv_search:
                MobclickAgent.onEvent(this, "market_search_commodity");
                startActivity(SearchCommodityActivity.getActivityForShop(this, uid));
                break;
            case R.id.ivSwitch:
                // Toggles between a linear list and a two-column staggered grid; each layout
                // manager is created the first time it is needed and reused after that, and the
                // adapter's show type and the button icon change along with it.
                showInList = !showInList;
                if (showInList) {
                    if (linearLayoutManager == null) {
                        linearLayoutManager = new CatchCrashLinearLayoutManager(this);
                    }
                    recyclerView.setLayoutManager(linearLayoutManager);
                    adapter.setShowType(MarketAdapter.SHOW_TYPE_LIST);
                    ivSwitch.setImageResource(R.mipmap.icon_sort_by_list);
                } else {
                    if (staggeredGridLayoutManager == null) {
                        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    }
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                    adapter.setShowType(MarketAdapter.SHOW_TYPE_STAGGER);
                    ivSwitch.setImageResource(R.mipmap.icon_sort_by_stagger);
                }
                // Rebinds every item so the adapter draws it in the new show type.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Items loaded so far across all pages; it is cleared only when a page-1 response is accepted
     * and is handed to the adapter after each non-empty page.
     */
    private List<CommodityListItem> list = new ArrayList<>();
    private CatchCrashLinearLayoutManager linearLayoutManager;
    StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Fetches page mPage with 20 items using the current sortType and mSelector. A page-1 request
     * bumps mRequestGeneration, and each request captures the value at send time. When a later
     * refresh or filter change starts a new page-1 request, every response from the older sequence
     * is ignored, including a pending next-page load. Example: a refresh starts generation 3, the
     * user picks a new sort before it answers, generation becomes 4, and the generation-3 response
     * returns early at the check below.
     */
    private void getData() {
        if (mPage == 1) {
            mRequestGeneration++;
            swipeRefreshLayout.setRefreshing(true);
        }
        final int generation = mRequestGeneration;
        CommodityListRequest2.requestCommodityListBySort(false, "", mSelector, categoryId, sortType, mPage, 20, new UiResponseListener<CommodityList>(this, swipeRefreshLayout, false,false) {
            @Override
            public void onResponseSuccess(CommodityList data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                if (data == null || isFinishing())
                    return;
                if (generation != mRequestGeneration)
                    return;

                totalPage = data.getTotalPage();
                // Page 1 replaces the list and ends the pull-to-refresh spinner; later pages
                // append and end the load-more state.
                if (mPage == 1) {
                    list.clear();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setLoading(false);
                }
                // Advance only after acceptance; with totalPage 3, pages 1 to 3 load and mPage
                // reaches 4, after which canLoadMore returns false.
                mPage++;
                List<CommodityListItem> commodityListItemList = data.getData();
                if (commodityListItemList != null && commodityListItemList.size() > 0) {
                    list.addAll(commodityListItemList);
                    adapter.setCommodityList(list);
                }
                // Shows the no-data text instead of the list when nothing has been loaded, for
                // example when page 1 of a filtered query comes back empty.
                if(list.size()==0){
                    recyclerView.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                }
            }
        }).sendRequest();
    }


    @Override
    public void onRefresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * 初始化筛选栏
     */
    private void initMyFilter() {
        // Builds the three filter bar items; only the first starts selected, and the second has no
        // icon.
        List<FilterBean> mDataList = new ArrayList<FilterBean>();
        FilterBean m1 = new FilterBean();
        m1.setId(Constans.ID_ZONGHE);
        m1.setName(getString(R.string.zonghe));
        m1.setSelect(true);
        m1.setIconRes(R.mipmap.filter_down);
        m1.setIconResSelect(R.mipmap.filter_down_select);

        FilterBean m2 = new FilterBean();
        m2.setId(Constans.ID_SALE);
        m2.setName(getString(R.string.sales));

        FilterBean m3 = new FilterBean();
        m3.setId(Constans.ID_FILTER);
        m3.setName(getString(R.string.filter));
        m3.setIconRes(R.mipmap.icon_filter);
        m3.setIconResSelect(R.mipmap.icon_filter);

        mDataList.add(m1);
        mDataList.add(m2);
        mDataList.add(m3);

        textFilter.initData(mDataList);
        textFilter.setOnItemClickListener(new MyFilter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView v, String text, String id) {
                switch (text) {
                    case "综合":
                        // While sorting by sales (4), the first item switches back to the
                        // remembered sort and reloads instead of opening the sort popup. Example:
                        // with sortType 2, tapping the second item stores 2 and sets 4; tapping
                        // the first item then restores 2.
                        if (sortType == 4) {
                            sortType = lastSortTypeExceptSell;
                            onRefresh();
                        } else
                            popFilter(v);
                        break;
                    case "销量":
                        // Remember the previous sort only when leaving a non-sales sort, so
                        // repeated taps on the second item keep the older value.
                        if (sortType != 4)
                            lastSortTypeExceptSell = sortType;
                        sortType = 4;
                        onRefresh();
                        break;
                    case "筛选":
                        // A new filter dialog is created on each tap, anchored to tvSearch, and it
                        // must exist before requestFilterData runs because that method's response
                        // shows it.
                        commodityFillter = new CommodityFillter(CommodityPageActivity.this, tvSearch);
                        commodityFillter.setOnResultSelectListener(new CommodityFillter.OnResultSelectListener() {
                            @Override
                            public void onReset() {
                                if (textFilter != null) {
                                    textFilter.setItemViewIsSelected(Constans.ID_FILTER, false);
                                }
                                // onReset clears the selector and reloads the filter options, but
                                // does not reload the commodity list.
                                mSelector = "";
                                requestFilterData();
                            }

                            @Override
                            public void onSelect(String selector, boolean reset) {
                                // An empty or "[]" selector means nothing is chosen, so the filter
                                // item is shown as unselected.
                                if ((TextUtils.isEmpty(selector) || selector.equals("[]")) && textFilter != null) {
                                    textFilter.setItemViewIsSelected(Constans.ID_FILTER, false);
                                }
                                // When reset is true the dialog stays open; otherwise it closes
                                // before the list reloads.
                                if (!reset)
                                    commodityFillter.dismiss();
                                mSelector = selector;
                                mPage = 1;
                                getData();
                            }
                        });
                        requestFilterData();
                        break;
                }
            }
        });
    }

    private void requestFilterData() {
        // Fetches the filter options for this category with the current selector and shows them in
        // the dialog created by the filter bar handler; a null result shows nothing.
        GetFillterRequest.createRequest(3, categoryId, mSelector, new UiResponseListener<List<Filter>>(this, true) {

            @Override
            public void onResponseSuccess(List<Filter> data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                if (data != null) {
                    commodityFillter.show(data, 3, categoryId);

                }
            }
        }).sendRequest();
    }

    private void popFilter(final TextView v) {
        // The sort popup is built once and cached; later calls only show it under v.
        if (popFilter == null) {
            List<PopBean> menus = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey(getString(R.string.zonghe));
            popBean.setValue(getString(R.string.zonghe));

            PopBean m1 = new PopBean();
            m1.setKey(getString(R.string.filter_new));
            m1.setValue(getString(R.string.filter_time));

            PopBean m2 = new PopBean();
            m2.setKey(getString(R.string.filter_down));
            m2.setValue(getString(R.string.filter_price_down_up));

            PopBean m3 = new PopBean();
            m3.setKey(getString(R.string.filter_up));
            m3.setValue(getString(R.string.filter_price_up_down));

            menus.add(popBean);
            menus.add(m1);
            menus.add(m2);
            menus.add(m3);
            popFilter = new PopFilter(this, menus);
            popFilter.setOnPopItemClickListener(new PopFilter.OnPopItemClickListener() {
                @Override
                public void onPopitemClick(TextView view, String text, String key) {
                    // Maps the chosen key to sort codes 0 to 3; a key matching none of the cases
                    // leaves sortType as it was but still reloads.
                    switch (key) {
                        case "综合":
                            sortType = 0;
                            break;
                        case "按发布时间":
                            sortType = 1;
                            break;
                        case "价格从低到高":
                            sortType = 2;
                            break;
                        case "价格从高到底":
                            sortType = 3;
                            break;
                    }
                    // v here is the TextView from the first call, since the listener is attached
                    // only when the popup is created.
                    v.setText(text);
                    onRefresh();
                }
            });
        }
        popFilter.showAsDropDown(v);
    }

    /**
     * Runs on the main thread for each posted RefreshMarketData event and reloads from page 1.
     */
    public void onEventMainThread(Event.RefreshMarketData event) {
        onRefresh();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Exceptions from restoring saved state are printed and swallowed, so the activity
        // continues with whatever state was restored.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus no longer delivers events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
