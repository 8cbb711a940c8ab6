/*
 * Shows a paged feedback list with pull-to-refresh and load-more. onCreate binds the views, sets
 * this activity as the XRecyclerView's loading listener, then calls onRefresh for the first page.
 * onRefresh resets mPage to 1, while onLoadMore reuses the current mPage. Both go through
 * requestData, whose success handler adds the page to the shared list and then either advances
 * mPage or stops further loading.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.adapter.FeedbackListAdapter;
import cn.britenor.android.jyq.businessModel.admin.object.FeedbackList;
import cn.britenor.android.jyq.businessModel.admin.object.FeedbackListItem;
import cn.britenor.android.jyq.businessModel.admin.request.FeedbackListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    private Context mContext;
    /**
     * Next page to request. It is set to 1 on refresh and raised only after a successful page that
     * is not the last.
     */
    private int mPage;
    private FeedbackListAdapter adapter;
    /**
     * Accumulates items across pages and is passed whole to the adapter after each response.
     */
    private List<FeedbackListItem> list = new ArrayList<>();
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;//列表

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, FeedbackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        ButterKnife.bind(this);
        mContext = this;
        initViews();
        // Called directly to load page 1 once the views are ready.
        onRefresh();
    }

    private void initViews() {
        headerTitle.setText(mContext.getString(R.string.feedback_list));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter = new FeedbackListAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }

    private void requestData(boolean isRefresh) {
        FeedbackListRequest.fetchFeedback(isRefresh, mPage, new UiResponseListener<FeedbackList>(this, recyclerView, false) {
            @Override
            public void onResponseSuccess(FeedbackList obj, String msg, Object tag, boolean isCache) {
                handleFeedbackPage(obj, msg, tag, isCache);
            }

            // The page decision reads mPage at response time, after the base listener has handled
            // the response. Example with totalPage 3: page 1 clears the list and mPage becomes 2,
            // then page 2 makes it 3, then page 3 meets 3 >= 3 and turns off load-more. A null obj
            // leaves the list and both indicators untouched.
            public void handleFeedbackPage(FeedbackList obj, String msg, Object tag, boolean isLocalData) {
                super.onResponseSuccess(obj, msg, tag, isLocalData);
                if (obj != null) {
                    if (mPage == 1) {
                        // 刷新时先清空旧数据
                        list.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (mPage >= obj.getTotalPage()) {
                        recyclerView.noMoreLoading();
                    } else {
                        mPage += 1;
                    }
                    // Adding after the clear keeps only page 1 on refresh and all earlier pages
                    // otherwise.
                    list.addAll(obj.getData());
                    adapter.setData(list);
                }
            }
        }).sendRequest();
    }
}
