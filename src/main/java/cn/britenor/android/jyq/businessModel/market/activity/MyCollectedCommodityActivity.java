/*
 * Shows the user's collected commodities as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, sets up the list in initViews and starts a refresh. The list's loading
 * callbacks, onRefresh and onLoadMore, both go through getData. getData sends one request per page
 * and, on success, merges the page into the shared list, updates the empty-state views and
 * advances mPage. onRefresh must reset mPage to 1 before fetching, because getData reads it
 * directly. The returned Intent carries FLAG_ACTIVITY_NEW_TASK so it can be started from a
 * non-activity context.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.CommodityListRequest3;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我收藏的商品列表
 */
@Deprecated
public class MyCollectedCommodityActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;

    public static Intent openActivity(Context context) {
        Intent intent = new Intent(context, MyCollectedCommodityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Holds the items of all loaded pages; it is cleared only when a page-1 reply arrives, and it
     * is handed to the adapter after each reply.
     */
    private List<CommodityListItem> list = new ArrayList<>();
    private CommodityListAdapter adapter;
    /**
     * Next page to request. onRefresh sets it to 1, and only a successful reply with pages
     * remaining advances it, so a failed load-more retries the same page.
     */
    private int mPage;

    private Context mContext;
    private RequestManager glideManager;

    /**
     * The Life Cycle Of The Activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collected_commodity);
        ButterKnife.bind(this);

        mContext = this;
        glideManager = Glide.with(this);
        initViews();
        recyclerView.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so the list is also reloaded from page 1 on first open and
        // each time the screen returns to the foreground, dropping pages gained by load-more.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests page mPage with 20 items per page. isRefresh is passed to the request, but the
     * success handler branches on the requested page alone.
     */
    private void getData(final boolean isRefresh) {
        // The page is copied now because mPage can change before the reply arrives; branching on
        // this copy keeps a late page-1 reply from being handled as load-more.
        final int page = mPage;
        CommodityListRequest3 request = CommodityListRequest3.fetchCommodities(isRefresh, new UiResponseListener<CommodityList>(this, recyclerView, false) {
            @Override
            public void onResponseSuccess(CommodityList commodityList, String message, Object extra, boolean cacheData) {
                super.onResponseSuccess(commodityList, message, extra, cacheData);
                // Null bodies, and replies arriving once AndroidUtils.isValidActivity rejects the
                // context, are ignored, leaving the list and the loading indicators as they were.
                if (commodityList != null && AndroidUtils.isValidActivity(mContext)) {
                    if (page == 1){
                        list.clear();
                        recyclerView.refreshComplete();
                    }else{
                        recyclerView.loadMoreComplete();
                    }

                    if (commodityList.getData() != null && !commodityList.getData().isEmpty()) {
                        list.addAll(commodityList.getData());
                        tvNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else if (list.isEmpty()) {
                        tvNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    // Example: with getTotalPage 3, a reply for page 1 sets mPage to 2, and a
                    // reply for page 3 stops further loading and leaves mPage at 3.
                    if (page >= commodityList.getTotalPage()){
                        recyclerView.noMoreLoading();
                    }else{
                        mPage = page + 1;
                    }
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }, mPage, 20);
        request.sendRequest();
    }

    private void initViews() {
        headerTitle.setText(getString(R.string.my_collection));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter = new CommodityListAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.layout_back_button)
    public void onClick() {
        if (!isFinishing()){
            finish();
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getData(true);
    }

    @Override
    public void onLoadMore() {
        getData(false);
    }
}
