/*
 * Shows a paged list of system notifications of one type, with pull-to-refresh and load-more. The
 * type comes from the "type" extra, or from the data URI's "type" query parameter when the extra
 * is 0 or missing. onRefresh resets currentPage to 1 and onLoad keeps it, and both call
 * requestList. requestList's handler clears the adapter on page 1, appends the returned items,
 * advances currentPage and switches the no-data text. The list stays invisible from onCreate until
 * the first non-null response makes it visible.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.message.request.MessageRequest;
import cn.britenor.android.jyq.businessModel.message.adapter.SystemMessageListAdapter;
import cn.britenor.android.jyq.businessModel.message.object.MessageList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

/**
 * 系统消息通知
 */
public class SystemMessageNotifyActivity extends BaseActivity implements com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout.OnRefreshListener {
    private int type;

    /**
     * The next page to request. It starts at 1 and goes up by one after each non-null response.
     */
    private int currentPage = 1;
    /**
     * It is 0 until the first response arrives, so load-more is refused before then.
     */
    private int totalPage;

    @Bind(R.id.textNoDate)
    TextView textNoDate;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    WaveSwipeRefreshLayout waveSwipeRefreshLayout;

    private SystemMessageListAdapter adapter;

    /**
     * @param context Context
     * @param type    消息类型
     */
    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, SystemMessageNotifyActivity.class);
        intent.putExtra("type", type);
        // Android needs the new-task flag when starting an activity from a context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_system_notify);
        ButterKnife.bind(this);
        // INVISIBLE keeps the list's layout space while hiding it, until a handled response calls
        // showBoby.
        hideBoby();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new SystemMessageListAdapter(this));
        waveSwipeRefreshLayout.setOnRefreshListener(this);

        // Read after the adapter and the refresh listener are set up, but before onRefresh, whose
        // request needs the final type.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            getUriExtra();
        }

        onRefresh();
    }

    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (uri.getQueryParameter("type") != null) {
                try {
                    // A value that is not a number is logged, and type stays at 0.
                    type = Integer.valueOf(uri.getQueryParameter("type"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        requestList();
    }

    @Override
    public void onLoad() {
        requestList();
    }

    @Override
    public boolean canLoadMore() {
        // For example, with totalPage 2, loading pages 1 and 2 leaves currentPage at 3, so
        // load-more is refused.
        return currentPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    protected void displayRequestNoData(boolean b) {
        if (b) {
            textNoDate.setVisibility(View.VISIBLE);
        } else {
            textNoDate.setVisibility(View.GONE);
        }
    }

    private void showBoby() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void hideBoby() {
        recyclerView.setVisibility(View.INVISIBLE);
    }

    private void requestList() {
        MessageRequest.fetchPage(
                type,
                currentPage,
                new UiResponseListener(this, waveSwipeRefreshLayout, false, false) {
                    @Override
                    public void onResponseSuccess(
                            Object result,
                            String msg,
                            Object tag,
                            boolean isCacheData) {
                        handleMessageListResponse((MessageList) result, msg, tag, isCacheData);
                    }

                    public void handleMessageListResponse(
                            MessageList result,
                            String msg,
                            Object obj,
                            boolean isCacheData) {
                        super.onResponseSuccess(result, msg, obj, isCacheData);
                        // A null result skips every update below, so the page counter, the
                        // indicators and the visibility of the list and the no-data text all stay
                        // as they were.
                        if (result != null) {
                            totalPage = result.getTotalPage();
                            // Page 1 means a refresh. The adapter's items are dropped before the
                            // new page is added, and the refresh indicator is stopped rather than
                            // the loading one.
                            if (currentPage == 1) {
                                adapter.clear();
                                waveSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                waveSwipeRefreshLayout.setLoading(false);
                            }

                            if (!ObjectUtil.isEmptyList(result.getData())) {
                                adapter.addData(result.getData());
                            }

                            // Advanced even for an empty page, so the next load-more asks for the
                            // following one.
                            currentPage++;

                            // Decided from everything the adapter now holds, not only this page.
                            // An empty later page therefore keeps the existing rows and hides the
                            // no-data text.
                            if (ObjectUtil.isEmptyList(adapter.getList())) {
                                displayRequestNoData(true);
                            } else {
                                displayRequestNoData(false);
                            }
                            showBoby();
                        }
                    }
                })
                .sendRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
