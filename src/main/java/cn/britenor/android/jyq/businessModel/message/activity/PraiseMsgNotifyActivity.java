/*
 * Shows a paged list of notification messages of one type, with pull-to-refresh and load-more. The
 * type comes from the launching intent's "type" extra, or from the data URI's "type" query
 * parameter when the extra is 0 or missing. onRefresh resets mPage to 1 and onLoad keeps it, and
 * both call getData. The response handler merges each page into listData, advances mPage and
 * switches the empty-state text.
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
import cn.britenor.android.jyq.businessModel.message.adapter.PraiseMsgNotifyAdapter;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.businessModel.message.object.MessageList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用赞通知消息
 */
public class PraiseMsgNotifyActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    /**
     * The message type sent with every page request. It stays 0 when neither the extra nor the URI
     * supplies a usable number.
     */
    private int type;
    /**
     * The next page to request. onRefresh resets it to 1, and it goes up by one after each handled
     * response.
     */
    private int mPage = 1;
    /**
     * Taken from the last response. It is 0 before the first reply, so canLoadMore returns false
     * until then (1 <= 0 fails).
     */
    private int totalPage;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.dynamic_search_rel_nodata)
    TextView dynamic_search_rel_nodata;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    /**
     * The adapter holds this same instance, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<MessageItem> listData = new ArrayList<>();
    private PraiseMsgNotifyAdapter praiseMsgNotifyAdapter;
    private Context context;

    /**
     * @param context Context
     * @param type    消息类型
     */
    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, PraiseMsgNotifyActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_msg_notify);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        // 0 is also the default for a missing extra, so a link launch with a query such as type=3
        // falls through to the URI.
        if (type == 0) {
            getUriExtra();
        }
        // Must be set before initViews, which builds the layout manager and the adapter with this
        // context.
        context = this;
        initViews();
        onRefresh();
    }

    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (uri.getQueryParameter("type") != null) {
                try {
                    // A value that is not a number is logged and ignored, which leaves type at 0.
                    this.type = Integer.valueOf(uri.getQueryParameter("type"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        praiseMsgNotifyAdapter = new PraiseMsgNotifyAdapter(context, listData);
        recyclerView.setAdapter(praiseMsgNotifyAdapter);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // mPage moves past each loaded page, so it ends above totalPage. For example, with
        // totalPage 3, loading pages 1 to 3 leaves mPage at 4 and load-more stops.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void getData() {
        MessageRequest.fetchPage(
                type,
                mPage,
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
                        // Skips every UI update when the activity is no longer valid, for example
                        // when a reply arrives after it has closed.
                        if (AndroidUtils.isValidActivity(PraiseMsgNotifyActivity.this.context)) {
                            totalPage = result.getTotalPage();
                            List<MessageItem> data = result.getData();

                            // Page 1 means a refresh. The old items are dropped before the new
                            // page is appended, and the refresh indicator is stopped. Any other
                            // page ends a load-more instead.
                            if (mPage == 1) {
                                listData.clear();
                                waveSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                waveSwipeRefreshLayout.setLoading(false);
                            }

                            if (data != null && !data.isEmpty()) {
                                listData.addAll(data);
                            }
                            // Advanced even when the page came back empty, so the next load-more
                            // asks for the following page.
                            mPage++;

                            // Decided from all the items held so far, not only this page.
                            if (listData.isEmpty()) {
                                dynamic_search_rel_nodata.setVisibility(View.VISIBLE);
                            } else {
                                dynamic_search_rel_nodata.setVisibility(View.GONE);
                            }

                            praiseMsgNotifyAdapter.notifyDataSetChanged();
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
