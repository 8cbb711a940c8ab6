/*
 * Shows the user's own wishes in a paged list with pull-to-refresh and load-more, and opens
 * AddWishActivity from the header image. The activity serves as both the request listener and the
 * list's loading listener. onRefresh resets page to 1, onLoadMore asks for the current page, and
 * onResponseSuccess appends the results, moving page forward while more pages remain. A response
 * that arrives while page is 1 first clears the accumulated wishes.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.britenor.android.jyq.businessModel.wishlist.adapter.WishListAdapter;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.businessModel.wishlist.object.WishList;
import cn.britenor.android.jyq.businessModel.wishlist.request.MyWishListRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyWishListActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {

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
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    private WishListAdapter adapter;
    private Context mContext;

    /**
     * Holds the wishes from every page loaded so far. The adapter is given this same list after
     * each response.
     */
    private List<Wish> wishList = new ArrayList<Wish>();
    /**
     * The 1-based number of the next page to request. It only moves forward after a successful
     * response, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MyWishListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wish_list_activity);
        ButterKnife.bind(this);
        // The right-hand header slot shows an add icon, and the bound click handler on it opens
        // AddWishActivity.
        ivButton.setImageResource(R.mipmap.icon_add_wish_top);
        headerTitle.setText(this.getString(R.string.wish_mys));
        mContext = this;
        adapter = new WishListAdapter(this, true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The list shows its refresh state, and the first page is requested directly on the next
        // line, with caching allowed.
        recyclerView.autoRefresh();
        requestData(true);
    }

    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }

    /**
     * 我的心愿提交
     */
    @OnClick(R.id.iv_button)
    public void onAddWishClick() {
        // A null bundle starts AddWishActivity without extras.
        AddWishActivity.openActivity(mContext, null);
        MobclickAgent.onEvent(mContext, "app_mywish_add");
    }


    /**
     * 获取我的心愿列表
     */
    private void requestData(boolean isCache) {
        // The listener is this activity. The request object comes back as the tag, which is
        // checked in onResponseSuccess.
        MyWishListRequest.request(isCache, page, 2, this).sendRequest();
    }


    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the next response clear the old list instead of appending to
        // it.
        page = 1;
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        // Load-more requests the current page without the cache, unlike the first load and
        // refreshes.
        requestData(false);
    }

    @Override
    public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
        // Responses are dropped when AndroidUtils.isValidActivity reports the activity as no
        // longer valid, so views are not touched after that.
        if (!AndroidUtils.isValidActivity(this)) return;
        if (result != null) {
            if (tag instanceof MyWishListRequest) {
                WishList wishList = (WishList) result;
                // While page is still 1 the response is a first load or a refresh. It replaces the
                // list and ends the refresh indicator; any later page only ends the load-more
                // indicator.
                if (page == 1) {
                    this.wishList.clear();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                if (wishList.getData() == null || wishList.getData().isEmpty()) {
                    // An empty page shows the no-data text only when the total count is zero.
                    // Otherwise the current views stay as they were.
                    if (wishList.getTotalNum() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    this.wishList.addAll(wishList.getData());
                    tvNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // For example, with totalPage 3, a response for page 1 moves page to 2. A response
                // for page 3 leaves page at 3 and turns off further loading.
                if (page < wishList.getTotalPage()) {
                    page++;
                } else {
                    recyclerView.noMoreLoading();
                }
                // The recycled holders are discarded before the accumulated list is handed to the
                // adapter again.
                recyclerView.getRecycledViewPool().clear();
                adapter.setData(this.wishList);
            }
        }
    }

    @Override
    public void onResponseError(String msg) {
        // Both indicators are stopped, because the error may come from either a refresh or a
        // load-more.
        if (!AndroidUtils.isValidActivity(this)) return;
        ToastUtils.showShort(msg);
        recyclerView.refreshComplete();
        recyclerView.loadDataFailure();
    }

    @Override
    public void onResponseTokenTimeout() {
        // Only the refresh indicator is ended here after showExit from the base activity.
        if (!AndroidUtils.isValidActivity(this)) return;
        showExit();
        recyclerView.refreshComplete();
    }

    @Override
    public void onResponseFailure(Exception exception, Object request) {
        if (!AndroidUtils.isValidActivity(this)) return;
        ToastUtils.showExceptionReasonForFailure(exception);
        recyclerView.refreshComplete();
        recyclerView.loadDataFailure();
    }
}
