/*
 * Shows a paged list of users fetched with UserInfoSimpleListRequest and fed to
 * NewMemberListAdapter. onCreate builds the screen and asks for page 1. A swipe on the refresh
 * layout resets to page 1 and asks again, and the recycler's load-more calls onLoadMore for the
 * next page. Both paths go through requestData, whose callback replaces or extends
 * userInfoSimpleList, moves page forward and hands the whole list to the adapter. The page counter
 * is shared by the refresh and load-more paths and is raised only in that callback.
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
import cn.britenor.android.jyq.businessModel.community.adapter.NewMemberListAdapter;
import cn.britenor.android.jyq.businessModel.community.request.UserInfoSimpleListRequest;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimpleList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewMemberListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.swipeLayout)
    CusSwipeRefreshLayout swipeLayout;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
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
    private NewMemberListAdapter adapter;
    private static final String KEY_TYPE = "type";
    /**
     * Read from the intent extra in onCreate with 1 as the default, and sent as the first argument
     * of every request.
     */
    private int type = 1;
    /**
     * Holds every row loaded so far; the adapter is given this same list object after each reply.
     */
    private List<UserInfoSimple> userInfoSimpleList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; set back to 1 on refresh and raised by one after each
     * accepted in-range page.
     */
    private int page = 1;

    /**
     * Always puts 1 in the type extra, so onCreate reads 1 back.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, NewMemberListActivity.class);
        intent.putExtra(KEY_TYPE, 1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_community_member_list_activity);
        ButterKnife.bind(this);

        headerTitle.setText(getString(R.string.community_new_member));
        tvTitle.setText(getString(R.string.community_just_show_three_new_member_title));

        type = getIntent().getIntExtra(KEY_TYPE, 1);

        this.adapter = new NewMemberListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The recycler's own pull-to-refresh is off because the surrounding swipe layout handles
        // refresh; load-more stays on and reports to this activity.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);

        // Turns the spinner on before the first request so the initial load is visible.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting page first makes the reply count as page 1, so it replaces the list
                // instead of being appended to it.
                page = 1;
                recyclerView.reSetLoadingMore();
                requestData(true);
            }
        });
        requestData(true);
    }

    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }

    /**
     * The header flag is passed straight to the request: true for the first load and refresh,
     * false for load-more.
     */
    private void requestData(boolean header) {
        // Captured when the request is sent. Example: a refresh sets page back to 1 while a page 3
        // request is pending, so the late reply carries requestPage 3, differs from page, and is
        // dropped instead of being appended to the fresh data.
        final int requestPage = page;
        UserInfoSimpleListRequest.createRequest(this.type, page, header, new UiResponseListener(this, swipeLayout, false) {

            @Override
            public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
                UserInfoSimpleList list = (UserInfoSimpleList) data;
                super.onResponseSuccess(list, msg, tag, isCache);
                // A null body, or a response for a page other than the current one, returns before
                // the page or the list change; a load-more only releases its footer.
                if (list == null || requestPage != page) {
                    if (requestPage != 1) {
                        recyclerView.loadMoreComplete();
                    }
                    return;
                }
                if (userInfoSimpleList == null) {
                    userInfoSimpleList = new ArrayList<>();
                }
                // A page 1 reply replaces the list and ends the refresh state; a later page keeps
                // the rows and only ends the load-more footer.
                if (requestPage == 1) {
                    userInfoSimpleList.clear();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                // Example with totalPage 3: pages 1 to 3 add their rows and move page up to 4, so
                // the next load-more asks for page 4. Because 4 exceeds 3, no rows are added, page
                // stays at 4 and noMoreLoading marks the end. An empty page that is still within
                // range moves page forward too.
                if (requestPage <= list.getTotalPage()) {
                    if (list.getData() != null && !list.getData().isEmpty()) {
                        userInfoSimpleList.addAll(list.getData());
                    }
                    page++;
                } else {
                    recyclerView.noMoreLoading();
                }
                // Dropping the cached row views makes the recycler rebuild its rows for the full
                // data set change that follows.
                recyclerView.getRecycledViewPool().clear();
                adapter.setData(userInfoSimpleList);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    /**
     * Left empty because the recycler's own pull-to-refresh is disabled; refresh comes only from
     * the swipe layout's listener.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }
}
