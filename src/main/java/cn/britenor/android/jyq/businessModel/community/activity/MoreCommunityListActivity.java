/*
 * Shows a paged list of communities of one type under a given title, with swipe refresh,
 * load-more, and, for type 2, a delete icon that clears the list after confirmation. openActivity
 * passes type and title as extras. onCreate reads them, wires the adapter, swipe layout and
 * recycler view, and issues the first request. Each refresh path resets page to 1 and reloads,
 * while load-more reloads without resetting. The success handler in requestData uses the shared
 * page counter to decide whether to replace or append rows and when to stop loading more.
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
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.community.adapter.MyCommunityListAdapter;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.request.CommunityTypeRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityListRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多社群
 */
public class MoreCommunityListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.header_title)
    TextView headerTitle;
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
    @Bind(R.id.tvGroupTitle)
    TextView tvGroupTitle;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    CusSwipeRefreshLayout swipeLayout;

    private MyCommunityListAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared on a first-page response and appended to
     * on later pages.
     */
    private List<Community> communityList = new ArrayList<>();
    private Context context;
    private int type;
    /**
     * Next page expected from the server, starting at 1. It advances after each response whose
     * page is within the total, and each refresh path resets it to 1.
     */
    private int page = 1;
    private String title;

    /**
     * Entry point for other screens; the extra keys must match the ones read in onCreate.
     */
    public static void openActivity(Context context, int type, String title) {
        Intent intent = new Intent(context, MoreCommunityListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_community_list_activity);
        // Binding must come after setContentView so that the required views exist.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refresh events reach this screen only
        // while it is alive.
        EventBus.getDefault().register(this);
        context = this;
        // A missing type extra falls back to 0, which hides the delete icon.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");

        headerTitle.setText(title);
        ivDelete.setVisibility(type == 2 ? View.VISIBLE : View.GONE);

        adapter = new MyCommunityListAdapter(this);
        // After the adapter reports a successful delete, the list restarts from the first page so
        // the rows and the count match the server.
        adapter.setOnDeleteListener(new SimpleCallback() {
            @Override
            public void successful() {
                page = 1;
                recyclerView.reSetLoadingMore();
                requestData(true);
            }

            @Override
            public void failure() {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull refresh is turned off on the recycler view because the surrounding swipe layout
        // handles refreshing.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(adapter);

        // Shows the spinner straight away for the initial load that is started at the end of
        // onCreate.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                recyclerView.reSetLoadingMore();
                requestData(true);
            }
        });
        requestData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread when a CommunityRefreshEvent is posted. It does the
     * same reset and reload as a swipe refresh.
     */
    public void onEventMainThread(CommunityEntryConfigs.CommunityRefreshEvent event) {
        page = 1;
        recyclerView.reSetLoadingMore();
        requestData(true);
    }

    /**
     * isRefresh tells the request whether this is a reload or a next-page fetch, and the success
     * handler merges the response according to page.
     */
    private void requestData(boolean isRefresh) {
        CommunityListRequest.fetchCommunityList(
                type,
                isRefresh,
                new UiResponseListener<CommunityList>(this, swipeLayout, false) {

                    @Override
                    public void onResponseSuccess(CommunityList response, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, msg, tag, isCache);
                        if (response != null) {
                            // The header shows the server's total count; for example, title "Hot"
                            // with totalNum 12 becomes "Hot (12)".
                            tvGroupTitle.setText(title + " (" + response.getTotalNum() + ")");

                            if (communityList == null) {
                                communityList = new ArrayList<>();
                            }
                            // On page 1 the old rows are dropped and the refresh indicator is
                            // stopped; otherwise the load-more footer is stopped.
                            if (page == 1) {
                                communityList.clear();
                                recyclerView.refreshComplete();
                            } else {
                                recyclerView.loadMoreComplete();
                            }

                            // Example with totalPage 2: the responses for page 1 and page 2 each
                            // append their data and advance page. The next load-more arrives with
                            // page 3, appends nothing and marks that there is no more to load. A
                            // null or empty data list still advances page.
                            if (page <= response.getTotalPage()) {
                                if (response.getData() != null && !response.getData().isEmpty()) {
                                    communityList.addAll(response.getData());
                                }
                                page++;
                            } else {
                                recyclerView.noMoreLoading();
                            }
                            // Clears cached item views so the rows for the new data are built from
                            // fresh holders.
                            recyclerView.getRecycledViewPool().clear();
                            adapter.setData(communityList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
        ).sendRequest();

    }


    /**
     * Left empty because pull refresh on the recycler view is disabled; refreshing comes from the
     * swipe layout.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // page is left unchanged here, because the success handler advances it.
        requestData(false);
    }

    /**
     * Handles both views that the binder wires with a debounced listener, switching on the view
     * id.
     */
    @OnClick({R.id.ivDelete, R.id.layout_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.ivDelete:
                // Deleting asks for confirmation first, and cancel does nothing.
                showConfirmDialog(context,
                        context.getString(R.string.confirm_delete_community_record_list),
                        context.getString(R.string.confirm_delete_community_record_list_content),
                        new CustomDialog.ButtonListener() {

                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void ok() {
                                // On success the screen closes instead of reloading the list.
                                CommunityTypeRequest.requestCommunityType(0, 2,
                                        new UiResponseListener<NoDataResponse>(context, true) {
                                            @Override
                                            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                                super.onResponseSuccess(response, msg, tag, isCache);
                                                MoreCommunityListActivity.this.finish();
                                            }
                                        }).sendRequest();
                            }
                        });

                break;
        }
    }
}
