/*
 * Lists nearby communities one page at a time. CommunityListPageRequest fetches each page, the
 * results are collected in communityList, and the whole list is handed to a
 * SearchCommunityListAdapterV20 shown in an XRecyclerView. page is the shared cursor:
 * pull-to-refresh on swipeLayout resets it to 1, each successful in-range response moves it
 * forward, and XRecyclerView's load-more calls requestData for the next page. A separate
 * NearInfoRequest sets the summary title once, at start. The recycler's own pull-refresh is turned
 * off, so swipeLayout is the only way to refresh.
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
import cn.britenor.android.jyq.businessModel.community.adapter.SearchCommunityListAdapterV20;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityList;
import cn.britenor.android.jyq.businessModel.community.object.NearInfo;
import cn.britenor.android.jyq.businessModel.community.request.CommunityListPageRequest;
import cn.britenor.android.jyq.businessModel.community.request.NearInfoRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近社区
 * 1.上下拉加载更多
 */
public class NearCommunityActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tvGroupTitle)
    TextView tvGroupTitle;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.swipeLayout)
    CusSwipeRefreshLayout swipeLayout;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;

    private Context context;
    private SearchCommunityListAdapterV20 adapter;

    /**
     * Collects every page loaded so far. It is cleared when a page-1 response arrives.
     */
    private List<Community> communityList = new ArrayList<>();
    /**
     * The next page to request, counting from 1. It moves forward only when a response's page is
     * within totalPage.
     */
    private int page = 1;

    /**
     * Starts the screen with no intent flags, unlike MyCommunityListActivity.openActivity.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, NearCommunityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_community_list_activity);
        ButterKnife.bind(this);

        context = this;
        headerTitle.setText("附近社区");
        ivDelete.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-refresh is disabled here because swipeLayout handles it. Load-more stays on and
        // calls onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(true);
        adapter = new SearchCommunityListAdapterV20(this);
        adapter.showLocationInfo(true);
        recyclerView.setAdapter(adapter);
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before the request makes the response clear the list and replace
                // it.
                page = 1;
                recyclerView.reSetLoadingMore();
                requestData();
            }
        });

        // Runs independently of the list request and only sets the title text. A null result
        // leaves the title as it was.
        NearInfoRequest.fetchNearInfo(new UiResponseListener(context, false) {
            @Override
            public void onResponseSuccess(Object o, String msg, Object tag, boolean isCache) {
                handleNearInfo((NearInfo) o, msg, tag, isCache);
            }

            public void handleNearInfo(NearInfo nearInfo, String s, Object obj, boolean isCache) {
                super.onResponseSuccess(nearInfo, s, obj, isCache);
                if (nearInfo != null) {
                    tvGroupTitle.setText(nearInfo.getTotalStr());
                }
            }
        }).sendRequest();

        requestData();
    }

    private void requestData() {
        UiResponseListener uiResponseListener = new UiResponseListener(context
                , swipeLayout, false) {
            @Override
            public void onResponseSuccess(Object o, String msg, Object tag, boolean isCache) {
                handleCommunityList((CommunityList) o, msg, tag, isCache);
            }

            public void handleCommunityList(CommunityList communityListPage, String s
                    , Object obj, boolean isCache) {
                super.onResponseSuccess(communityListPage, s, obj, isCache);
                if (communityListPage != null) {
                    // Recreates the list if it is null before adding to it.
                    if (communityList == null) {
                        communityList = new ArrayList<>();
                    }
                    // A page-1 response replaces the old entries and ends the refresh state. Later
                    // pages end the load-more footer instead.
                    if (page == 1) {
                        communityList.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    // With totalPage 3, the responses for pages 1, 2 and 3 add their data and move
                    // page to 2, 3 and 4. The next load-more asks for page 4, and since 4 > 3
                    // nothing is added, page stays at 4 and noMoreLoading is shown. With totalPage
                    // 0, the page-1 response leaves the list empty.
                    if (page <= communityListPage.getTotalPage()) {
                        if (communityListPage.getData() != null
                                && !communityListPage.getData().isEmpty()) {
                            communityList.addAll(communityListPage.getData());
                        }
                        page++;
                    } else {
                        recyclerView.noMoreLoading();
                    }
                    // Throws away pooled view holders so the rows are rebuilt for the whole list
                    // pushed next.
                    recyclerView.getRecycledViewPool().clear();
                    adapter.setData(communityList);
                }
            }
        };

        CommunityListPageRequest request = CommunityListPageRequest
                .fetchCommunityListPage(1, page, 10, uiResponseListener);
        request.sendRequest();
    }

    /**
     * Empty because pull-refresh on the recycler is disabled, so this is never needed.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Asks for whichever page the cursor points at. Successful responses advance it.
        requestData();
    }

    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }
}
