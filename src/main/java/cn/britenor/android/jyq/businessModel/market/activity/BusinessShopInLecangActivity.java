/*
 * Shows a paged two-column grid of merchants. onCreate binds the views, sets up the list and
 * immediately asks for the first page, and every later request goes through requestData with the
 * current page. Replies come back to this activity as the ResponseListener, where
 * onResponseSuccess either replaces or appends to the shared list and advances page. The page
 * field is therefore both the page to ask for next and the signal for whether a reply restarts the
 * list. A swipe resets page to 1, reaching the end calls onLoadMore for the next page, and each
 * failure callback stops both the spinner and the load-more indicator.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.BusinessShopInLecangAdapter;
import cn.britenor.android.jyq.businessModel.market.object.BusinessShopInLecangList;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.request.BusinessShopInLecangRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐仓页面 入住商家
 */
public class BusinessShopInLecangActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private Context context;
    private BusinessShopInLecangAdapter adapter;
    /**
     * Holds the items accumulated across pages; the adapter is handed this same list object after
     * each successful page.
     */
    private List<UserInfoSimple> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; only a successful reply that is not the last page moves
     * it forward.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_shop_in_lecang);
        // Views must be bound here, before headerTitle and the list are touched below.
        ButterKnife.bind(BusinessShopInLecangActivity.this);
        headerTitle.setText("入驻商家");
        context = this;

        adapter = new BusinessShopInLecangAdapter(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setLoadingMoreEnabled(true);
        // Pull-to-refresh on the list itself is off and refreshing goes through swipeLayout
        // instead, which is why onRefresh below does nothing.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the view at adapter position 0 gets a 10dp top offset; every other item
                // gets no extra spacing from this decoration.
                if (((RecyclerView.LayoutParams)view.getLayoutParams()).getViewAdapterPosition() == 0) {
                    outRect.set(0, DensityUtil.dp2px(10), 0, 0);
                }
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page first makes the reply clear the list instead of appending to it.
                page = 1;
                requestData(true);
            }
        });
        // Shows the spinner for the first load; onResponseSuccess or a failure callback turns it
        // off.
        swipeLayout.setRefreshing(true);
        requestData(true);
    }

    private void requestData(boolean isPullRefresh){
        // isPullRefresh is passed through unchanged, and this activity is the listener, so every
        // reply arrives in the onResponse methods below.
        BusinessShopInLecangRequest.requestBusinessShops(isPullRefresh,page,this).sendRequest();
    }

    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Leaves page unchanged: the previous successful reply already advanced it, so this asks
        // for the following page.
        requestData(false);
    }

    @Override
    public void onResponseSuccess(Object t, String msg, Object tag, boolean isCache) {
        if (AndroidUtils.isValidActivity(context)) {
            swipeLayout.setRefreshing(false);
            if (t != null) {
                // This local list shadows the field; this.list is the accumulated data.
                BusinessShopInLecangList list = (BusinessShopInLecangList) t;
                // Results are applied only when the tag is a BusinessShopInLecangRequest.
                if (tag instanceof BusinessShopInLecangRequest) {
                    // page is 1 on the first load or after a swipe refresh, so old rows are
                    // dropped before the new ones are added.
                    if (page == 1) {
                        this.list.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (list.getData() != null && !list.getData().isEmpty()){
                        this.list.addAll(list.getData());
                    }
                    // With totalPage 3, page 1 succeeds and page becomes 2, and page 2 succeeds
                    // and page becomes 3. Page 3 then meets totalPage, load-more is switched off
                    // and page stays 3. A totalPage of 0 also stops loading after the first page.
                    if (page >= list.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        page ++;
                    }
                    adapter.setData(this.list);
                }
            }
        }
    }

    @Override
    public void onResponseError(String error) {
        if (AndroidUtils.isValidActivity(context)) {
            // Failure paths stop the spinner and end the load-more state. Page is left unchanged,
            // so the next load asks for the same page again.
            ToastUtils.showLong(error);
            swipeLayout.setRefreshing(false);
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(context)) {
            // showExit runs before the spinner and load-more indicator are cleared.
            showExit();
            swipeLayout.setRefreshing(false);
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onResponseFailure(Exception exception, Object obj) {
        if (AndroidUtils.isValidActivity(context)) {
            // The exception is printed rather than shown to the user, unlike onResponseError,
            // which toasts its message.
            printError(exception);
            swipeLayout.setRefreshing(false);
            recyclerView.loadMoreComplete();
        }
    }
}
