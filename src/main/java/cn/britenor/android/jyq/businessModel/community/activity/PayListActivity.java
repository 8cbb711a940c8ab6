/*
 * Shows a paged list of a user's order items, fetched with CommunityOrderListRequest and fed to
 * PayListAdapter, with a no-data text in place of the list when the first page is empty. onCreate
 * reads the user id, sets up the recycler and loads page 1. A swipe on the refresh layout resets
 * to page 1 and loads again, and onLoadMore asks for the next page. Every reply goes through
 * getData's callback, which replaces or extends payList, advances page, switches between the list
 * and the no-data text, and gives the whole list to the adapter.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.PayListAdapter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityOrderListRequest;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PayListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    CusSwipeRefreshLayout swipeLayout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    private PayListAdapter adapter;
    /**
     * Taken from the userId extra, 0 when the extra is absent, and sent with every request.
     */
    private int userId;
    /**
     * Next page to request; set back to 1 on refresh and raised by one after each in-range reply.
     */
    private int page = 1;
    /**
     * Accumulates the rows of every page loaded so far; the adapter receives this same list after
     * each reply.
     */
    private List<OtherOrderItem> payList = new ArrayList<>();
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;

    /**
     * The id travels in the "userId" extra that onCreate reads back.
     */
    public static void openActivity(Context context, int userId) {
        Intent intent = new Intent(context, PayListActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_pay_list);
        ButterKnife.bind(this);
        // Read before the first request in this method, because getData sends it.
        userId = getIntent().getIntExtra("userId", 0);
        headerTitle.setText(getString(R.string.community_pay_record));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                recyclerView.reSetLoadingMore();
                getData(true);
            }
        });
        adapter = new PayListAdapter(this);
        // Pull-to-refresh inside the recycler is off, so the swipe layout's listener above is the
        // refresh path.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeLayout.setRefreshing(true);
        getData(true);
    }

    private void getData(boolean header) {
        // Besides the header flag, page and user id, every call passes the fixed values 2 and 0.
        CommunityOrderListRequest.requestOrderList(
                header, this.page, this.userId, 2, 0, new UiResponseListener(this, this.swipeLayout, false) {

            @Override
            public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
                OtherOrderList list = (OtherOrderList) data;
                super.onResponseSuccess(list, msg, tag, isCache);
                // A null body leaves page, the list and the footer state unchanged.
                if (list == null) {
                    return;
                }
                if (PayListActivity.this.payList == null) {
                    PayListActivity.this.payList = new ArrayList<>();
                }
                // The current page decides the mode: page 1 clears the list and ends the refresh
                // state, and any later page keeps the rows and ends the load-more footer.
                if (PayListActivity.this.page == 1) {
                    PayListActivity.this.payList.clear();
                    PayListActivity.this.recyclerView.refreshComplete();
                } else {
                    PayListActivity.this.recyclerView.loadMoreComplete();
                }
                // Example with totalPage 2: pages 1 and 2 are added and move page to 3. The next
                // load-more asks for page 3, which is out of range, so nothing is added, page
                // stays at 3 and noMoreLoading marks the end.
                if (PayListActivity.this.page <= list.getTotalPage()) {
                    if (list.getData() != null && !list.getData().isEmpty()) {
                        PayListActivity.this.payList.addAll(list.getData());
                        PayListActivity.this.displayNoData(false);
                    } else {
                        // An empty in-range page shows the no-data text only when the server
                        // reports it as page 1. An empty later page hides that text and keeps the
                        // already loaded list visible.
                        PayListActivity.this.displayNoData(list.getCurrentPage() == 1);
                    }
                    PayListActivity.this.page++;
                } else {
                    PayListActivity.this.recyclerView.noMoreLoading();
                }

                PayListActivity.this.recyclerView.getRecycledViewPool().clear();
                PayListActivity.this.adapter.setData(payList);
                PayListActivity.this.adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    /**
     * Keeps the two views opposite: when tvNoData is shown the recycler is removed from layout,
     * and when it is hidden the recycler is shown.
     */
    private void displayNoData(boolean visible) {
        tvNoData.setVisibility(visible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }

    /**
     * Left empty because the swipe layout's listener handles refresh and the recycler's own
     * pull-to-refresh is disabled.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Sends false as the header flag, unlike the first load and refresh.
     */
    @Override
    public void onLoadMore() {
        getData(false);
    }
}
