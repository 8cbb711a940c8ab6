/*
 * Shows a paged list of saved goods for one category and keeps its own page counter. The activity
 * is its own listener for CollectionListRequest. onResume calls onRefresh, so page 1 is fetched
 * each time the screen comes to the front. Every response path first checks that the activity is
 * still valid, then closes the refresh or load-more indicator chosen by mPage. A success replaces
 * or appends items, toggles the empty text, puts the total count in the title and advances mPage.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.adapter.MyCollectionAdapter;
import cn.britenor.android.jyq.businessModel.baby.request.CollectionListRequest;
import cn.britenor.android.jyq.entity.CollectionData;
import cn.britenor.android.jyq.entity.MyCollection;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 描述： 购商品收藏列表
 */
public class MyCollectionActivityNew extends BaseActivity implements BaseRequestWrapper.ResponseListener<CollectionData>, XRecyclerView.LoadingListener {
    private static final String KEY_CATEGORY_ID = "category_id";
    private int categoryId;
    private Context mContext;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.iv_button)
    ImageView ivButton;

    private MyCollectionAdapter collectionListAdapter;
    private List<MyCollection> collectionList = new ArrayList<>();

    /**
     * The next page to fetch. onRefresh sets it to 1, and a success raises it until the last page.
     */
    private int mPage = 1;


    public static void openActivity(Context context, int categoryId) {
        Intent intent = new Intent(context, MyCollectionActivityNew.class);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_new);
        ButterKnife.bind(this);
        mContext = this;
        // The category id defaults to 0 when the extra is missing, and it is sent with every page
        // request.
        categoryId = getIntent().getIntExtra(KEY_CATEGORY_ID, 0);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate, so coming back from another screen
        // refetches page 1 and drops later pages.
        onRefresh();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(mContext));
        // Unlike the folder list, pull-to-refresh on the recycler is on, and it calls onRefresh
        // through the loading listener.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);

        headerTitle.setText(mContext.getString(R.string.my_colleciton_title));
        collectionListAdapter = new MyCollectionAdapter(mContext, Glide.with(this));
        recyclerView.setAdapter(collectionListAdapter);
        ivButton.setImageResource(R.mipmap.goods_add);
        // The add icon is set but the button stays hidden.
        ivButton.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.layout_back_button)
    public void backClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next success replace the list instead of appending to it,
        // and load-more, stopped once the last page came, is allowed again.
        mPage = 1;
        recyclerView.reSetLoadingMore();
        CollectionListRequest.fetchCollectionPage(true, categoryId, mPage, this).sendRequest();
        // Each refresh also logs an analytics event, and each load-more logs its own event.
        MobclickAgent.onEvent(mContext, "app_commodity_refresh");
    }

    @Override
    public void onLoadMore() {
        // mPage was already raised by the last success, so this asks for the page after the ones
        // already shown.
        CollectionListRequest.fetchCollectionPage(false, categoryId, mPage, this).sendRequest();
        MobclickAgent.onEvent(mContext, "app_commodity_loadmore");
    }

    @Override
    public void onResponseSuccess(CollectionData data, String msg, Object extra, boolean isCache) {
        // Responses that arrive after the activity is no longer valid are ignored, so no view is
        // touched then. A null data object is ignored as well.
        if (AndroidUtils.isValidActivity(mContext) && data != null) {
            if (mPage == 1) {
                collectionList.clear();
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            // The no-data text follows whether the page that just arrived had items.
            if (data.getData() != null && !data.getData().isEmpty()) {
                tvNoData.setVisibility(View.GONE);
                collectionList.addAll(data.getData());
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
            // Example with totalPage 2. Page 1 raises mPage to 2. Page 2 calls noMoreLoading and
            // keeps mPage at 2 until the next refresh.
            if (mPage >= data.getTotalPage()) {
                recyclerView.noMoreLoading();
            } else {
                mPage++;
            }
            // The title shows getTotalNum from the response through the dynamic title format, for
            // example a count of 12 filled into that string.
            headerTitle.setText(String.format(mContext.getString(R.string.my_colletion_title_dynamic), data.getTotalNum()));
            collectionListAdapter.setData(collectionList);
            collectionListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponseError(String des) {
        if (AndroidUtils.isValidActivity(mContext)) {
            // Errors stop the refresh or load-more indicator. mPage and the list are left
            // unchanged, so the next load asks for the same page.
            if (mPage == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            ToastUtils.showShort(des);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            if (mPage == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object extra) {
        if (AndroidUtils.isValidActivity(mContext)) {
            if (mPage == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            printError(e);
        }
    }
}
