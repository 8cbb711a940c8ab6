/*
 * Shows a paged list of commodities of one type, read from the launching intent, either as a
 * single-column list or as a two-column staggered grid. onCreate binds the views, resolves the
 * type, builds the RecyclerView and starts the first load through onRefresh. The pull-to-refresh
 * layout calls onRefresh and onLoad, which both go through requestData. mPage, totalPage and list
 * are shared between those calls and the response callback, which appends each page and advances
 * mPage. The right header button switches the layout manager and the adapter's display mode, and a
 * scroll listener shows a back-to-top button once the list has scrolled far enough.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.MarketAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.SpecificCommodityObj;
import cn.britenor.android.jyq.businessModel.market.request.SpecificCommodityRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 *   特定商品列表
 */
public class SpecificCommodityActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    /**
     * Used as the name of both the URI query parameter and the intent extra that carry the
     * commodity type.
     */
    private static final String KEY_TYPE = "type";

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ibTop)
    ImageButton ibTop;
    @Bind(R.id.ibTrack)
    ImageButton ibTrack;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    private Context mContext;

    private MarketAdapter marketAdapter;

    /**
     * Stays 0 until getUriExtra finds a type; in getUriExtra a 0 also means the extras are checked
     * next.
     */
    private int type = 0;
    private List<CommodityListItem> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it is advanced only after a non-null response, and
     * canLoadMore compares it with totalPage.
     */
    private int mPage;
    private int totalPage;

    /**
     * true means the linear list layout is active; onViewClicked flips it after each switch.
     */
    private boolean showInList = true;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specific_commodity);
        ButterKnife.bind(this);

        mContext = this;

        layoutRightButton.setVisibility(View.VISIBLE);
        ivButton.setVisibility(View.VISIBLE);
        // This icon is replaced in initViews, which sets the list icon while showInList is true.
        ivButton.setImageResource(R.mipmap.icon_sort_by_stagger);

        // type must be known before onRefresh, because requestData sends it with every page
        // request.
        getUriExtra();
        
        initViews();
        onRefresh();
    }

    /**
     * Prefers a type from the data URI's query string, so a query of type=3 gives 3. A missing or
     * non-numeric value leaves type at 0, and then the int extra is used, which itself defaults to
     * 0.
     */
    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (uri.getQueryParameter(KEY_TYPE) != null) {
                try {
                    type = Integer.valueOf(uri.getQueryParameter(KEY_TYPE));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        if (type == 0) {
            type = getIntent().getIntExtra(KEY_TYPE, 0);
        }
    }

    private void initViews() {

        // At onCreate showInList is still true, so the list branch runs; the grid branch matches
        // the state that onViewClicked builds.
        if (showInList) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ivButton.setImageResource(R.mipmap.icon_sort_by_list);
        }else {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item发生移动
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            ivButton.setImageResource(R.mipmap.icon_sort_by_stagger);
        }
        marketAdapter = new MarketAdapter(mContext);
        recyclerView.setAdapter(marketAdapter);
        // Re-evaluated on every scroll event against 4000, an estimated pixel distance from
        // getScrollYDistance.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getScrollYDistance() > 4000) {
                    ibTop.setVisibility(View.VISIBLE);
                } else {
                    ibTop.setVisibility(View.GONE);
                }
            }
        });

        ibTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps without animation; the scroll listener then sees a small distance and
                // hides the button again.
                recyclerView.scrollToPosition(0);
            }
        });
    }

    //列表滑动距离
    public int getScrollYDistance() {
        // Estimates the scrolled distance by treating every item as tall as the first visible one.
        // Position 5 with height 300 and top -120 gives 5*300 - (-120) = 1620 pixels. It returns 0
        // when the first visible view is not laid out or when the layout manager is neither type.
        int position = 0, top = 0;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
             position = layoutManager.findFirstVisibleItemPosition();
            View firstVisibleChildView = layoutManager.findViewByPosition(position);
            if (firstVisibleChildView == null) {
                return 0;
            }
            int itemHeight = firstVisibleChildView.getHeight();
             top = firstVisibleChildView.getTop();
            return (position) * itemHeight - top;
        }else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {

            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // Passing null lets the manager allocate the array, with one entry per span; only the
            // first span's position is used.
            int firstPositions[] = layoutManager.findFirstVisibleItemPositions(null);
             position = firstPositions[0];
            View firstVisibleChildView = layoutManager.findViewByPosition(position);
            if (firstVisibleChildView == null) {
                return 0;
            }
            int itemHeight = firstVisibleChildView.getHeight();
             top = firstVisibleChildView.getTop();
            return (position) * itemHeight - top;
        }
        return 0;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the intent that getIntent returns; type was read in onCreate and is not
        // read again here.
        setIntent(intent);
    }

    @OnClick(R.id.layout_back_button)
    public void onBackClick() {
        // Avoids calling finish a second time when finishing is already under way.
        if (!isFinishing()) {
            finish();
        }
    }

    @OnClick({R.id.layout_right_button})
    public void onViewClicked() {
        // Switching rebuilds the layout manager, tells the adapter which item form to use and
        // calls notifyDataSetChanged so existing rows are rebound in the new form; the icon and
        // analytics event follow the new mode.
        if (showInList) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item发生移动
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            marketAdapter.setShowType(MarketAdapter.SHOW_TYPE_STAGGER);
            marketAdapter.notifyDataSetChanged();
            ivButton.setImageResource(R.mipmap.icon_sort_by_stagger);
            MobclickAgent.onEvent(mContext, "app_goods_card");
        }else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            marketAdapter.setShowType(MarketAdapter.SHOW_TYPE_LIST);
            marketAdapter.notifyDataSetChanged();
            ivButton.setImageResource(R.mipmap.icon_sort_by_list);
            MobclickAgent.onEvent(mContext, "app_goods_list");
        }

        // Flipped after the branch, so the test above checks the mode being left, not the one
        // being entered.
        showInList = !showInList;


        // The listener reads the staggeredGridLayoutManager field when scrolling changes state, so
        // it acts on the most recent grid manager built by this method.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
                //这里主要用于滑动的时候让items刷新，防止出现空白行

            }
        });


    }

    @OnClick(R.id.ibTrack)
    public void onTrackClick() {
        MobclickAgent.onEvent(mContext, "app_market_footmark");
        startActivity(new Intent(this, MyTrackActivity.class));
    }

    private void requestData(boolean isNeedLoading) {
        // Pages hold 20 items, and mPage is read when the request is built, so onLoad asks for the
        // page after the last one received.
        SpecificCommodityRequest.requestSpecificCommodity(isNeedLoading, 0, type, mPage, 20, new UiResponseListener(this, wave_layout, false, false) {

            @Override
            public void onResponseSuccess(Object result, String message, Object tag, boolean fromCache) {
                handleListResponse((SpecificCommodityObj) result, message, tag, fromCache);
            }

            public void handleListResponse(SpecificCommodityObj response, String message, Object originalResponse, boolean fromCache) {
                // Hands the response to the base listener first, before this activity updates its
                // own views.
                super.onResponseSuccess(response, message, originalResponse, fromCache);
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getSubject())) {
                        headerTitle.setText(response.getSubject());
                    }

                    // A refresh resets mPage to 1, so the first page replaces the old items while
                    // later pages are appended.
                    if (mPage == 1) {
                        list.clear();
                    }

                    if (response.getPage() != null) {
                        // totalPage is updated from every page that carries page data.
                        totalPage = response.getPage().getTotalPage();

                        if (response.getPage().getData() != null && !response.getPage().getData().isEmpty()) {
                            list.addAll(response.getPage().getData());
                        }

                        // Depends on the accumulated list, not just this page, so an empty later
                        // page keeps earlier items visible.
                        if(list.size() == 0){
                            tvNoData.setVisibility(View.VISIBLE);
                        }else {
                            tvNoData.setVisibility(View.GONE);
                        }

                        // The same list instance is handed to the adapter each time.
                        marketAdapter.setCommodityList(list);
                    }

                    // Advanced even when getPage() is null; after page 1 mPage becomes 2, so the
                    // next onLoad asks for page 2.
                    mPage ++;
                }
            }
        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        // Reset before the request so the response handler sees page 1 and clears the list.
        mPage = 1;
        requestData(true);
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public void onLoad() {
        // Uses the mPage set by the last successful response, with no loading indicator.
        requestData(false);
    }

    @Override
    public boolean canLoadMore() {
        // With totalPage 3, loading continues while mPage is 2 or 3 and stops once page 3's
        // response makes it 4. Before any response totalPage is 0 and mPage is 1, so no loading is
        // offered.
        return mPage <= totalPage;
    }
}
