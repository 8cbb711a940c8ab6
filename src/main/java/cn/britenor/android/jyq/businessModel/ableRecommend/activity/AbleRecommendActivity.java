/*
 * Shows a ranking header above a paged recommendation list, and passes swipe-to-refresh, load-more
 * and ranking-type taps to the presenter, which calls back into the show methods with results.
 * Pull refresh on the recycler view is off, so the swipe layout drives full reloads and the
 * recycler view only asks for further pages. A refresh resets paging, reloads the ranking for the
 * last chosen type and fetches page one. The right header button opens a web page about the
 * signed-in user's points.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.ableRecommend.adapter.AbleRecommendAdapter;
import cn.britenor.android.jyq.businessModel.ableRecommend.contract.AbleRecommendContract;
import cn.britenor.android.jyq.businessModel.ableRecommend.helper.RankingViewHelper;
import cn.britenor.android.jyq.businessModel.ableRecommend.object.AbleRecommendListItem;
import cn.britenor.android.jyq.businessModel.ableRecommend.presenter.AbleRecommendPresenter;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.integral.object.IntergraRankingItem;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.List;

/**
 * 达人推荐
 */
public class AbleRecommendActivity extends BaseActivity2
        implements SwipeRefreshLayout.OnRefreshListener, AbleRecommendContract.View, RankingViewHelper.Callback, XRecyclerView.LoadingListener {
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private AbleRecommendPresenter presenter;
    private RankingViewHelper rankingViewHelper;
    private AbleRecommendAdapter adapter;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, AbleRecommendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.able_recommend_activity_main);
        ButterKnife.bind(this);
        headerTitle.setText("达人推荐");
        tvButton.setText("我的荣誉");
        rankingViewHelper = new RankingViewHelper(this);
        // The presenter hides the list in its constructor, so the list stays hidden until a page
        // arrives with a non-empty response.
        presenter = new AbleRecommendPresenter(this, recyclerView, swipeRefreshLayout, this);
        rankingViewHelper.setCallback(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setAdapter(adapter = new AbleRecommendAdapter(this));
        // The ranking view is added as a header item, so it scrolls with the list instead of
        // staying fixed above it.
        recyclerView.addHeaderView(rankingViewHelper.getView());
        // The spinner is turned on by hand because the first load below is started directly, not
        // by a swipe gesture.
        swipeRefreshLayout.setRefreshing(true);
        rankingViewHelper.resetSelection();
        onRefresh();
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the header back button and simply finishes.
        backOnClick();
    }

    @OnClick(R.id.layout_back_button)
    public void backOnClick() {
        finish();
    }

    @OnClick(R.id.tv_button)
    public void rightBtnOnClick() {
        User user = UserPreference.getCachedUser();
        if (user != null) {
            // The community id falls back to 0 when no community is current. When no user is
            // cached, the tap does nothing at all.
            int cid = AppCache.getInstance().getCurrentCommunity() == null ? 0 : AppCache.getInstance().getCurrentCommunity().getId();
            String url = "https://www.app.example/api/h5/integral.html?userId=" + user.getId() + "&cid=" + cid + "&removeFooter=1";
            WebViewActivity.openActivity(this, new WebViewHelper(url));
        }
    }

    @Override
    public void onRefresh() {
        // Load-more state is reset first so that a list marked as fully loaded can page again. The
        // page must be reset before the list request, because the request reads it.
        recyclerView.reSetLoadingMore();
        presenter.resetCurrentPage();
        presenter.displayRankingListRequest(presenter.getCurrentRankType());
        presenter.displayAbleRecommendListRequest();
    }

    @Override
    public void onLoadMore() {
        // Requests the presenter's current page, which the presenter advances only after a
        // successful page that is not the last.
        presenter.displayAbleRecommendListRequest();
    }

    @Override
    public void clickRankingSelected(int rankType) {
        presenter.displayRankingListRequest(rankType);
    }

    @Override
    public void showRankingList(List<IntergraRankingItem> items) {
        rankingViewHelper.setRankingList(items);
    }

    @Override
    public void showAbleRecommendList(List<AbleRecommendListItem> items) {
        adapter.setList(items);
    }

    @Override
    public void showBody() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBody() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(AbleRecommendContract.Presenter presenter) {

    }

    @Override
    public void displayNoData(boolean display) {

    }
}
