/*
 * Shows one shop's commodities as a pageable list that the user can sort, filter by category and
 * switch between a one-column list and a two-column staggered grid. Each reload or page load goes
 * through searchCommodityList. That method sends the current sortType, uid, categoryId, categorys
 * and mPage, then appends the returned items to the shared list that the adapter displays. The
 * filter bar and the sort popup change sortType and call onRefresh. The category screen returns
 * new categorys through onActivityResult, which also refreshes. A "select good" launch mode marks
 * the adapter for picking and swaps the search screen for a dialog.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import cn.britenor.android.jyq.businessModel.search.activity.SearchCommodityActivity;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;
import cn.britenor.android.jyq.widget.filter.MyFilter;
import cn.britenor.android.jyq.widget.filter.PopFilter;
import cn.britenor.android.jyq.widget.filter.bean.Constans;
import cn.britenor.android.jyq.widget.filter.bean.FilterBean;
import cn.britenor.android.jyq.widget.filter.bean.PopBean;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.ivSwitch)
    ImageView ivSwitch;
    @Bind(R.id.ibTop)
    ImageButton ibTop;
    @Bind(R.id.ibTrack)
    ImageButton ibTrack;
    @Bind(R.id.myFilter)
    MyFilter myFilter;
    ShopListAdapter marketAdapter;
    LinearLayoutManager linearLayoutManager;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Serialized to JSON on every request. It is null when the activity was opened without the
     * categorys extra, and is replaced by the category screen's result.
     */
    private List<Category> categorys;

    /**
     * The list is cast to ArrayList so it can go into the intent, so callers must pass an
     * ArrayList or null; any other List type fails the cast.
     */
    public static void openActivity(Activity activity, int uid, List<Category> categorys) {
        Intent intent = new Intent(activity, ShopListActivity.class);
        intent.putExtra("uid", uid);
        intent.putParcelableArrayListExtra("categorys", (ArrayList<? extends Parcelable>) categorys);
        activity.startActivity(intent);
    }

    /**
     * No categorys extra is added here, so onCreate reads a null category list and uses the
     * categoryId passed in.
     */
    public static void openActivity(Activity activity, int isShopRec, int uid, int categoryId) {
        Intent intent = new Intent(activity, ShopListActivity.class);
        intent.putExtra("isShopRec", isShopRec);
        intent.putExtra("uid", uid);
        intent.putExtra("categoryId", categoryId);
        activity.startActivity(intent);
    }

    private static String STATE_SELECT_GOOD = "STATE_SELECT_GOOD";

    /**
     * Starts the activity in picking mode and expects a result for requestCode. onCreate
     * recognises this mode by the "state" extra.
     */
    public static void openActivityGetGood(Activity activity, int uid, int requestCode) {
        Intent intent = new Intent(activity, ShopListActivity.class);
        intent.putExtra("state", STATE_SELECT_GOOD);
        intent.putExtra("uid", uid);
        activity.startActivityForResult(intent, requestCode);

    }

    String state;
    private List<CommodityListItem> list=new ArrayList<>();
    /**
     * 5001 means the linear list and 5003 means the staggered grid. The ivSwitch handler toggles
     * between exactly these two values and passes the value to the adapter.
     */
    int type=5001;//列表还是瀑布流形式
    private int isShopRec;
    private int uid;
    /**
     * -10000 is the default when no categoryId extra is given. onActivityResult resets to it once
     * a category list is chosen.
     */
    private int categoryId = -10000;
    /**
     * The next page to request, starting at 1. It is reset by onRefresh and advanced only after a
     * successful response.
     */
    private int mPage = 1;

    /**
     * Taken from the last response and compared with mPage in canLoadMore.
     */
    private int totalPage;

    //综合	0（默认） 按发布时间	 1 价格从低到高 2 价格从高到底 3 销量 4
    private int lastSortTypeExceptSell;
    /**
     * lastSortTypeExceptSell remembers the last sort from 0 to 3. Choosing sales sets sortType to
     * 4, and tapping the comprehensive item afterwards restores that remembered value instead of
     * opening the popup.
     */
    public int sortType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);
        // Starts from the comprehensive sort (0). sortType already defaults to 0, so the first
        // request uses that sort.
        lastSortTypeExceptSell = 0;
        isShopRec = getIntent().getIntExtra("isShopRec", 0);
        uid = getIntent().getIntExtra("uid", 0);
        categorys = getIntent().getParcelableArrayListExtra("categorys");
        categoryId = getIntent().getIntExtra("categoryId", -10000);
        linearLayoutManager = new LinearLayoutManager(this);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the grid does not move items to close gaps between its two
        // columns.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        // Both layout managers are created up front, and the list layout is the first one shown,
        // which matches type 5001.
        recyclerView.setLayoutManager(linearLayoutManager);
        marketAdapter = new ShopListAdapter(this, list);
        recyclerView.setAdapter(marketAdapter);
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        state = getIntent().getStringExtra("state");
        // In picking mode the layout switch is hidden with INVISIBLE, so it keeps its space, and
        // the adapter is told it is selecting goods.
        if (STATE_SELECT_GOOD.equalsIgnoreCase(state)) {
            ivSwitch.setVisibility(View.INVISIBLE);
            marketAdapter.setGetGood(true);
        }
        initMyFilter();
        // Bindings, adapter and refresh listener must all be set before this first load, because
        // the response callback uses all three.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initMyFilter() {
        List<FilterBean> filterBeens = new ArrayList<>();
        FilterBean f1 = new FilterBean();
        f1.setId(Constans.ID_ZONGHE);
        f1.setName(getString(R.string.zonghe));
        f1.setSelect(true);
        f1.setIconRes(R.mipmap.down_grey);
        f1.setIconResSelect(R.mipmap.drop_down_black);

        FilterBean f2 = new FilterBean();
        f2.setName(getString(R.string.sales));
        f2.setId(Constans.ID_SALE);

        FilterBean f3 = new FilterBean();
        f3.setId(Constans.ID_FILTER);
        f3.setName(getString(R.string.fenlei));
        f3.setIconRes(R.mipmap.icon_set);
        f3.setIconResSelect(R.mipmap.icon_set);

        filterBeens.add(f1);
        filterBeens.add(f2);
        filterBeens.add(f3);
        myFilter.initData(filterBeens);
        myFilter.setOnItemClickListener(new MyFilter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView textView, String name, String id) {
                // Items are matched by their display name against literal strings. A name that
                // matches none of the three cases does nothing.
                switch (name) {
                    case "综合":
                        // When sorted by sales (4), tapping here only restores the earlier sort
                        // and reloads, so the popup opens only when a non-sales sort is active.
                        if (sortType == 4) {
                            sortType = lastSortTypeExceptSell;
                            onRefresh();
                            return;
                        }
                        popFilter(textView);
                        break;
                    case "销量":
                        sortType = 4;
                        onRefresh();
                        break;
                    case "分类":
                        // The result comes back in onActivityResult under REQUEST_FILTER. The
                        // filter item is deselected right away, so it does not stay highlighted
                        // while the other screen is open.
                        CategorySelectActivity.openActivity(ShopListActivity.this, uid, 1, REQUEST_FILTER);
                        myFilter.setItemViewIsSelected(Constans.ID_FILTER, false);
                        break;
                }
            }
        });
    }

    /**
     * Used both to launch the category screen and to match its result.
     */
    private int REQUEST_FILTER = 0x01;

    PopFilter popFilter;

    private void popFilter(final TextView textView) {
        // The popup and its listener are built only once. Later calls just show it again, and the
        // listener keeps the textView from the first call.
        if (popFilter == null) {
            List<PopBean> popBeens = new ArrayList<>();
            PopBean popBean = new PopBean();
            popBean.setKey(getString(R.string.zonghe));
            popBean.setValue(getString(R.string.zonghe1));

            PopBean popBean1 = new PopBean();
            popBean1.setKey(getString(R.string.filter_new));
            popBean1.setValue(getString(R.string.filter_time));

            PopBean popBean2 = new PopBean();
            popBean2.setKey(getString(R.string.filter_down));
            popBean2.setValue(getString(R.string.filter_price_down_up));

            PopBean popBean3 = new PopBean();
            popBean3.setKey(getString(R.string.filter_up));
            popBean3.setValue(getString(R.string.filter_price_up_down));

            popBeens.add(popBean);
            popBeens.add(popBean1);
            popBeens.add(popBean2);
            popBeens.add(popBean3);
            popFilter = new PopFilter(ShopListActivity.this, popBeens);
            popFilter.setOnPopItemClickListener(new PopFilter.OnPopItemClickListener() {
                @Override
                public void onPopitemClick(TextView textView1, String name, String value) {
                    // Each matched value sets sortType and lastSortTypeExceptSell together, using
                    // codes 0 to 3. A value that matches no case leaves both unchanged, but the
                    // label is still updated and the list still reloads.
                    switch (value) {
                        case "综合":
                            sortType = 0;
                            lastSortTypeExceptSell = 0;
                            break;
                        case "按发布时间":
                            sortType = 1;
                            lastSortTypeExceptSell = 1;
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
                    textView.setText(name);
                    onRefresh();
                }
            });
        }
        popFilter.showAsDropDown(textView);
    }

    @OnClick({R.id.ivBack, R.id.tv_search,R.id.ibTrack, R.id.ivSwitch,R.id.ibTop})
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
                MobclickAgent.onEvent(this, "app_market_footmark");
                startActivity(new Intent(this, MyTrackActivity.class));
                break;
            case R.id.tv_search:
                if (STATE_SELECT_GOOD.equalsIgnoreCase(state)) {
                    // The dialog is created once with this shop's uid and then reused on later
                    // taps.
                    if (dialogGoodSearch == null) {
                        dialogGoodSearch = new DialogGoodSearch(this, DialogGoodSearch.TYPE_MYSHOP);
                        dialogGoodSearch.setUid(uid);
                    }
                    dialogGoodSearch.show();
                } else {
                    MobclickAgent.onEvent(this, "market_search_commodity");
                    startActivity(SearchCommodityActivity.getActivityForShop(this, uid));
                }
                break;

            case R.id.ivSwitch:
                // Toggles between the two layouts. For example, the first tap goes from 5001 to
                // 5003 and shows the two-column grid, and a second tap goes back to the list.
                if (type == 5001) {
                    type = 5003;
                    ivSwitch.setImageResource(R.mipmap.icon_sort_by_stagger);
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                } else {
                    type = 5001;
                    ivSwitch.setImageResource(R.mipmap.icon_sort_by_list);
                    recyclerView.setLayoutManager(linearLayoutManager);
                }
                // The adapter gets the new type before every item is rebound, so the rows redraw
                // in the matching style.
                marketAdapter.setShowType(type);
                marketAdapter.notifyDataSetChanged();
                break;
        }
    }

    DialogGoodSearch dialogGoodSearch;

    private void searchCommodityList() {
        // Requests page mPage with 10 items per page, using the current sort, shop uid, categoryId
        // and the JSON of categorys.
        CommodityListRequest2.requestShopCommodityList(true, isShopRec, sortType, uid, categoryId, JSONUtils.object2Json(categorys), mPage, 10,
                new UiResponseListener<CommodityList>(this, waveSwipeRefreshLayout, false, false) {
                    @Override
                    public void onResponseSuccess(CommodityList commodityList, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(commodityList, msg, tag, isCache);
                        // Does nothing when the body is missing or the activity is finishing, so
                        // views are not updated after the screen closes.
                        if (commodityList == null || isFinishing()) return;
                        totalPage = commodityList.getTotalPage();

                        // The old items are cleared only when the first page arrives, so a refresh
                        // keeps showing them until then. Page 1 ends the pull-refresh indicator,
                        // and later pages end the load-more indicator.
                        if (mPage == 1) {
                            list.clear();
                            waveSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            waveSwipeRefreshLayout.setLoading(false);
                        }
                        // Advanced even when the page came back empty, so a later load asks for
                        // the following page.
                        mPage += 1;
                        if (commodityList.getData() != null && commodityList.getData().size() > 0) {
                            list.addAll(commodityList.getData());
                        }
                        marketAdapter.notifyDataSetChanged();
                    }
                }).sendRequest();
    }



    @Override
    public void onRefresh() {
        mPage = 1;
        searchCommodityList();
    }

    @Override
    public void onLoad() {
        searchCommodityList();
    }

    @Override
    public boolean canLoadMore() {
        // For example, with totalPage 3, each successful load moves mPage from 1 to 2, 3 and then
        // 4, so loading stops after the third page.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code is used. The new category list replaces
        // the old one, and categoryId returns to its default before the list reloads from page 1.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK) {
            categorys = data.getParcelableArrayListExtra("categorys");
            categoryId = -10000;
            onRefresh();
        }
    }
}
