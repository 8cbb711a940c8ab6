/*
 * Shows a paged list of market goods that the user can sort, filter and search, and is opened for
 * a result through openActivityGetGood. Every sort, filter and refresh change goes through
 * searchCommodityList. It sends a page request built from the shared sortType, selector and mPage
 * fields and, on success, merges the page into the list the adapter reads. The swipe layout drives
 * paging through onRefresh, onLoad and canLoadMore, while requestSeq keeps a response to an older
 * request from overwriting a newer one. The three filter-bar items open a sort popup, switch to
 * sales order, or open the commodity filter panel, whose result becomes the selector string.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.babyshow.dialog.DialogGoodSearch;
import cn.britenor.android.jyq.businessModel.market.adapter.ShopListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.CommodityListRequest2;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.commodityfillter.object.Filter;
import cn.britenor.android.jyq.widget.commodityfillter.request.GetFillterRequest;
import cn.britenor.android.jyq.widget.commodityfillter.view.CommodityFillter;
import cn.britenor.android.jyq.widget.filter.MyFilter;
import cn.britenor.android.jyq.widget.filter.PopFilter;
import cn.britenor.android.jyq.widget.filter.bean.Constans;
import cn.britenor.android.jyq.widget.filter.bean.FilterBean;
import cn.britenor.android.jyq.widget.filter.bean.PopBean;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MarketGoodListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.tv_search)
    TextView tvSearch;
    LinearLayoutManager linearLayoutManager;
    ShopListAdapter marketAdapter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    WaveSwipeRefreshLayout waveSwipeRefreshLayout;
    /**
     * Page count from the latest applied response. It stays 0 until the first response arrives, so
     * canLoadMore reports false before then.
     */
    private int totalPage;
    /**
     * The same list instance is handed to the adapter in onCreate, so it is changed in place and
     * never reassigned.
     */
    private List<CommodityListItem> list = new ArrayList<>();
    /**
     * Filter selection sent with each list and filter request. It starts empty, and the filter
     * panel's reset action empties it again.
     */
    private String selector = "";
    /**
     * Next page to request. A refresh or a new filter selection sets it to 1, and each accepted
     * response sets it to the applied page plus one.
     */
    private int mPage = 1;
    /**
     * Counts list requests so only the newest response is applied.
     */
    private int requestSeq;
    private CommodityFillter commodityFillter;
    @Bind(R.id.myFilter)
    MyFilter myFilter;
    PopFilter popFilter;
    DialogGoodSearch dialogGoodSearch;
    /**
     * Sort code sent with the list request: 0, 1, 2 and 3 come from the sort popup and 4 from the
     * sales item. It starts at 1, matching the first filter item that initMyFilter marks as
     * selected.
     */
    private int sortType = 1;
    /**
     * Last sort code other than 4. It is restored when the first filter item is tapped while sales
     * order is active.
     */
    private int lastSortTypeExceptSell = 1;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Starts this screen with startActivityForResult, so its result reaches the caller under
     * requestCode.
     */
    public static void openActivityGetGood(Activity activity, int requestCode){
        Intent intent = new Intent(activity, MarketGoodListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_good_list);
        // Views must be bound before the layout manager, adapter and listeners below use them.
        ButterKnife.bind(this);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the list field itself, so the later clear and addAll calls followed by
        // notifyDataSetChanged update what it shows.
        marketAdapter = new ShopListAdapter(this, list);
        recyclerView.setAdapter(marketAdapter);

        waveSwipeRefreshLayout.setOnRefreshListener(this);

        marketAdapter.setGetGood(true);

        initMyFilter();
        // Loads page 1 with the default sort and no filter.
        onRefresh();
    }

    /**
     * Builds the sort popup on the first call and reuses it after that. Its item listener captures
     * the text view passed on that first call, so later calls update the label of that same view.
     */
    private void popFilter(final TextView tv) {
        if (popFilter == null) {
            List<PopBean> list = new ArrayList<>();
            PopBean bean = new PopBean();
            bean.setKey(getString(R.string.filter_new));
            bean.setValue(getString(R.string.filter_time));

            PopBean bean1 = new PopBean();
            bean1.setKey(getString(R.string.zonghe));
            bean1.setValue(getString(R.string.zonghe1));

            PopBean bean2 = new PopBean();
            bean2.setKey(getString(R.string.filter_down));
            bean2.setValue(getString(R.string.filter_price_down_up));

            PopBean bean3 = new PopBean();
            bean3.setKey(getString(R.string.filter_up));
            bean3.setValue(getString(R.string.filter_price_up_down));
            list.add(bean);
            list.add(bean1);
            list.add(bean2);
            list.add(bean3);
            popFilter = new PopFilter(this, list);
            popFilter.setOnPopItemClickListener(new PopFilter.OnPopItemClickListener() {
                @Override
                public void onPopitemClick(TextView tv1, String key, String v) {
                    // Maps the chosen item's value string to a sort code and also stores it as the
                    // last non-sales sort. A value that matches no case leaves both unchanged, but
                    // the label is still set and the list still reloads from page 1.
                    switch (v) {
                        case "按发布时间":
                            sortType = 1;
                            lastSortTypeExceptSell = sortType;
                            break;
                        case "综合":
                            sortType = 0;
                            lastSortTypeExceptSell = sortType;
                            break;
                        case "价格从低到高":
                            sortType = 2;
                            lastSortTypeExceptSell = sortType;
                            break;
                        case "价格从高到底":
                            sortType = 3;
                            lastSortTypeExceptSell = sortType;
                            break;
                    }
                    tv.setText(key);
                    onRefresh();
                }
            });
        }
        popFilter.showAsDropDown(tv);
    }

    /**
     * Sets up the three filter-bar items. Only the first starts selected, and only the first and
     * third get icons.
     */
    private void initMyFilter() {
        List<FilterBean> list = new ArrayList<>();
        FilterBean bean = new FilterBean();
        bean.setId(Constans.ID_ZONGHE);
        bean.setName(getString(R.string.filter_new));
        bean.setSelect(true);
        bean.setIconRes(R.mipmap.filter_down);
        bean.setIconResSelect(R.mipmap.filter_down_select);

        FilterBean bean1 = new FilterBean();
        bean1.setId(Constans.ID_SALE);
        bean1.setName(getString(R.string.sales));

        FilterBean bean2 = new FilterBean();
        bean2.setId(Constans.ID_FILTER);
        bean2.setName(getString(R.string.filter));
        bean2.setIconRes(R.mipmap.icon_filter);
        bean2.setIconResSelect(R.mipmap.icon_filter);

        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        myFilter.initData(list);
        myFilter.setOnItemClickListener(new MyFilter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView tv, String key, String v) {
                switch (key) {
                    case "最新":
                        // While sales order is active, tapping the first item goes straight back
                        // to the previous sort without opening the popup. For example, after price
                        // order (2) and then sales (4), the tap restores 2 and reloads.
                        if (sortType == 4) {
                            sortType = lastSortTypeExceptSell;
                            onRefresh();
                        } else {
                            popFilter(tv);
                        }
                        break;
                    case "销量":
                        sortType = 4;
                        onRefresh();
                        break;
                    case "筛选":
                        // A new filter panel is created on each tap, anchored to the search text
                        // view. The field keeps the latest panel for requestFilterData.
                        commodityFillter = new CommodityFillter(MarketGoodListActivity.this, tvSearch);
                        commodityFillter.setOnResultSelectListener(new CommodityFillter.OnResultSelectListener() {
                            @Override
                            public void onReset() {
                                if (myFilter != null)
                                    myFilter.setItemViewIsSelected(Constans.ID_FILTER, false);
                                // Clearing the selector and refetching the filter options shows
                                // the panel again with no filter; the goods list itself is not
                                // reloaded here.
                                selector="";
                                requestFilterData();
                            }

                            @Override
                            public void onSelect(String selectStr, boolean isUpdateData) {
                                // An empty or "[]" selection deselects the filter item, while a
                                // non-empty one leaves its selected state as it is.
                                if ((TextUtils.isEmpty(selectStr) || selectStr.equals("[]"))) {
                                    if (myFilter != null)
                                        myFilter.setItemViewIsSelected(Constans.ID_FILTER, false);
                                }
                                // When isUpdateData is false the panel is closed before the
                                // reload; otherwise it stays open.
                                if (!isUpdateData)
                                    commodityFillter.dismiss();

                                selector = selectStr;
                                // A new selection restarts paging at page 1, the same as onRefresh
                                // does.
                                mPage = 1;

                                searchCommodityList();
                            }
                        });
                        requestFilterData();

                        break;
                }
            }
        });
    }

    /**
     * Fetches filter options for the current selector and shows them in the panel held by
     * commodityFillter, which must already be set. A null result shows nothing.
     */
    private void requestFilterData() {
        UiResponseListener<List<Filter>> uiResponseListener = new UiResponseListener<List<Filter>>(MarketGoodListActivity.this, false) {
            @Override
            public void onResponseSuccess(List<Filter> o, String msg, Object tag, boolean isCache) {
                // Delegates to a helper that first runs the base success handling and then fills
                // the panel.
                this.onFilterListSuccess(o, msg, tag, isCache);
            }

            public void onFilterListSuccess(List<Filter> data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                if (data != null)
                    commodityFillter.show(data, 3);
            }
        };
        GetFillterRequest.createRequest(3, 0, selector, uiResponseListener).sendRequest();
    }

    /**
     * Back finishes the screen. Search creates the search dialog on first use and reuses it
     * afterwards.
     */
    @OnClick({R.id.ivBack, R.id.tv_search,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_search:
                if (dialogGoodSearch == null) {
                    dialogGoodSearch = new DialogGoodSearch(this, DialogGoodSearch.TYPE_MARKET);
                }
                dialogGoodSearch.show();
                break;

        }
    }

    /**
     * Requests page mPage with the current sort and selector, 15 items per page. The sequence
     * number and page are captured when the request is sent, so the response is applied against
     * its own request even if mPage changes in the meantime.
     */
    private void searchCommodityList() {
        final int seq = ++requestSeq;
        final int page = mPage;
        UiResponseListener<CommodityList> uiResponseListener = new UiResponseListener<CommodityList>(this, waveSwipeRefreshLayout, true, false) {
            @Override
            public void onResponseSuccess(CommodityList o, String msg, Object tag, boolean isCache) {
                this.onCommodityListSuccess(o, msg, tag, isCache);
            }

            public void onCommodityListSuccess(CommodityList data, String msg, Object tag, boolean isCache) {
                // Runs the base success handling before the list is updated.
                super.onResponseSuccess(data, msg, tag, isCache);
                // Ignores null data, responses that arrive while the activity is finishing, so
                // finished views are not touched, and responses superseded by a newer request.
                if (data != null && !isFinishing() && seq == requestSeq) {
                    totalPage = data.getTotalPage();
                    // Page 1 replaces the list and stops the refresh indicator. Any later page
                    // appends to the list and stops the load-more indicator.
                    if (page == 1) {
                        list.clear();
                        waveSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        waveSwipeRefreshLayout.setLoading(false);
                    }
                    // Advances from the page that was requested, not from the current mPage. For
                    // example, a page-1 response sets mPage to 2, so the next onLoad asks for page
                    // 2.
                    mPage = page + 1;

                    if (data.getData() != null && data.getData().size() > 0)
                        list.addAll(data.getData());

                    marketAdapter.notifyDataSetChanged();

                    // The empty-state text shows only when the list is still empty after the
                    // merge, for example after a page-1 response with no items.
                    if (list.size() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                    }
                }
            }
        };

        CommodityListRequest2.requestCommodityListByCategory(false, "", selector, sortType, page, 15, uiResponseListener).sendRequest();
    }


    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response clear the list instead of appending to it.
        mPage = 1;
        searchCommodityList();
    }

    @Override
    public void onLoad() {
        searchCommodityList();
    }

    @Override
    public boolean canLoadMore() {
        // True while the next page number is within the reported total. For example, with
        // totalPage 3, applying page 3 sets mPage to 4 and loading more stops.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        // Pull-to-refresh is always allowed.
        return true;
    }

}
