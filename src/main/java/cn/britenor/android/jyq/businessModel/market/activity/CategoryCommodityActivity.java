/*
 * Shows a paged list of commodities for one shop category, described by a BusinessShopShowing
 * passed in through the intent built by getActivity. onCreate reads uid, type and categoryId from
 * that object, sets up the list, then calls onRefresh to load page 1. requestData sends those
 * three values with mPage and a page size of 20. Its listener replaces or appends to list and
 * advances mPage until the last page. Scroll listeners decide when swipe refresh is allowed and
 * when the scroll-to-top button shows.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.MarketAdapter;
import cn.britenor.android.jyq.businessModel.market.object.BusinessShopShowing;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.ShopCategoryCommodityList;
import cn.britenor.android.jyq.businessModel.market.request.CategoryCommodityRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CategoryCommodityActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Bind(R.id.fabTop)
    FloatingActionButton fabTop;

    /**
     * Starts at 0 and is set to 1 by onRefresh before the first request; after that it is the next
     * page to ask for.
     */
    private int mPage;
    private MarketAdapter marketAdapter;
    private Context mContext;

    private BusinessShopShowing businessShopShowing;
    private int uid;
    /**
     * uid, type and categoryId stay 0 when the intent carries no extras.
     */
    private int type = 0;
    private int categoryId;
    private List<CommodityListItem> list = new ArrayList<>();

    private final static String KEY_OBJECT = "object";

    /**
     * Builds the intent that starts this activity, packing the object as a Parcelable under
     * KEY_OBJECT for onCreate to read back.
     */
    public static Intent getActivity(Context context, BusinessShopShowing object) {
        Intent intent = new Intent(context, CategoryCommodityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_OBJECT, object);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_commodity);
        ButterKnife.bind(this);
        mContext = this;
        if (getIntent().getExtras() != null) {
            businessShopShowing = getIntent().getExtras().getParcelable(KEY_OBJECT);
            uid = businessShopShowing.getUid();
            type = businessShopShowing.getType();
            categoryId = businessShopShowing.getCategoryId();
        }
        initViews();
        // Sends the first request with mPage set to 1.
        onRefresh();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Swipe refresh is allowed only while the first visible position is exactly 1; any
                // other position, 0 included, turns swiping off. This is checked only when the
                // scroll state changes.
                swipeLayout.setEnabled(firstVisibleItemPosition == 1);
            }
        });
        marketAdapter = new MarketAdapter(mContext);
        recyclerView.setAdapter(marketAdapter);
        // Shows the spinner for the first load, which onCreate starts.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                requestData(true);
                // Only the swipe path resets the list's load-more state; onRefresh, which onCreate
                // calls, does not.
                recyclerView.reSetLoadingMore();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button appears once the estimated scroll passes 10000 pixels and hides again
                // below that.
                int scrollHeight=getScrollYDistance();
                if(scrollHeight>10000){
                    fabTop.show();
                }else{
                    fabTop.hide();
                }
            }
        });

        fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top without animation.
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Estimates how far the list has scrolled by treating every row above as tall as the first
     * visible one. Example: first visible position 5, height 300 and top at -120 give 5 * 300 +
     * 120 = 1620.
     */
    public int getScrollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @OnClick(R.id.layout_back_button)
    public void onBackClick() {
        // Skips finish when the activity is already finishing.
        if (!isFinishing())
            finish();
    }


    private void requestData(boolean isPullRefresh) {
        // Page size is fixed at 20, and mPage is read when the request is built.
        CategoryCommodityRequest.requestCategoryCommodity(isPullRefresh, type, categoryId, uid, mPage, 20, new UiResponseListener(this, recyclerView, swipeLayout, false) {
            @Override
            public void onResponseSuccess(Object t, String msg, Object tag, boolean isCache) {
                showCommodityList((ShopCategoryCommodityList) t, msg, tag, isCache);
            }

            public void showCommodityList(ShopCategoryCommodityList data, String tag, Object object, boolean isCache) {
                // Passes the values to the base listener first, in the order they arrived, before
                // updating the list.
                super.onResponseSuccess(data, tag, object, isCache);
                if (data != null) {
                    // The title comes from the reply, not from the intent.
                    headerTitle.setText(data.getSubject());
                    // mPage 1 means a refresh, so the existing rows are cleared.
                    if (mPage == 1) {
                        list.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }

                    if (data.getPage() != null) {
                        if (data.getPage().getData() != null && !data.getPage().getData().isEmpty()) {
                            list.addAll(data.getPage().getData());
                        }
                        // With getTotalPage 2, page 1 succeeds and mPage becomes 2, then page 2
                        // succeeds, load-more stops and mPage stays 2. When getPage() is null,
                        // nothing is added and the adapter is not updated.
                        if (mPage >= data.getPage().getTotalPage()) {
                            recyclerView.noMoreLoading();
                        } else {
                            mPage++;
                        }
                        marketAdapter.setCommodityList(list);
                    }
                }
            }
        }).sendRequest();

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        // mPage was already advanced by the last successful reply, so this requests the next page.
        requestData(false);
    }

}
