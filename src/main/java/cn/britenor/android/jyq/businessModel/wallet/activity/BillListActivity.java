/*
 * Shows a paged list of wallet bill entries in an XRecyclerView with pull-to-refresh and
 * load-more. onRefresh resets currentPage to 1, and onLoadMore leaves it as it is; both go through
 * requestList. On success, the callback clears the adapter's list when on page 1, appends the
 * page's items, then either advances currentPage or stops load-more once the total page count is
 * reached, and finally shows or hides the empty-state text. currentPage is the shared state that
 * decides both which page is fetched and whether the old rows are replaced.
 */
package cn.britenor.android.jyq.businessModel.wallet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.wallet.api.BillRequest;
import cn.britenor.android.jyq.businessModel.wallet.adapter.BillListAdapter;
import cn.britenor.android.jyq.businessModel.wallet.object.Bill;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class BillListActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, BillListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.textDataIsEmpty)
    TextView textDataIsEmpty;
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    private BillListAdapter adapter;
    private RequestManager glideRequest;
    private Activity mContext;
    /**
     * The next page to fetch, starting at 1; the success callback increments it only while more
     * pages remain.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_activity_list);
        ButterKnife.bind(this);
        mContext=this;
        glideRequest= Glide.with(mContext);
        actionbarTitle.setText("钱包流水");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        View headview = new View(mContext);
        headview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getApplicationContext(), 10)));
        recyclerView.addHeaderView(headview);
        adapter = new BillListAdapter(mContext, glideRequest);
        recyclerView.setAdapter(adapter);
        recyclerView.autoRefresh();
        // Fetches page 1 right away, resetting currentPage before the request.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.actionbarBack)
    public void imageBackIconOnClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        requestList(true);
    }

    @Override
    public void onLoadMore() {
        requestList(false);
    }

    private void requestList(final boolean isRefresh) {
        BillRequest.requestBills(isRefresh, currentPage, new UiResponseListener<Bill>(mContext,
                recyclerView,false) {
            @Override
            public void onResponseSuccess(Bill data, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(data, msg, extra, isCache);
                // No UI is updated unless isValidActivity accepts this activity and the response
                // data is non-null.
                if (AndroidUtils.isValidActivity(BillListActivity.this)&&data!=null) {
                    // currentPage is still 1 only for a refresh or the first load, so the old rows
                    // are dropped and the pull-to-refresh indicator is stopped; later pages stop
                    // the load-more indicator instead.
                    if (currentPage == 1) {
                        adapter.getData().clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (data.getData()!=null&&!data.getData().isEmpty()) {
                        adapter.getData().addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                    // Example: with totalPage 3, page 1 moves currentPage to 2 and page 2 moves it
                    // to 3; on page 3, 3 >= 3 turns load-more off. With totalPage 1 (or 0), the
                    // first page turns load-more off and currentPage stays 1.
                    if (currentPage >= data.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        currentPage++;
                    }

                    // currentPage is still 1 here only when page 1 was also the last page, so the
                    // empty text shows only when that single page left the list empty; once
                    // currentPage passes 1 the text is hidden.
                    if (currentPage == 1 && adapter.getData().isEmpty()) {
                        dataIsEmpty();
                    } else {
                        dataIsNotEmpty();
                    }
                }
            }
        }).sendRequest();
    }

    private void dataIsNotEmpty() {
        textDataIsEmpty.setVisibility(View.GONE);
    }

    private void dataIsEmpty() {
        textDataIsEmpty.setVisibility(View.VISIBLE);
    }
}
