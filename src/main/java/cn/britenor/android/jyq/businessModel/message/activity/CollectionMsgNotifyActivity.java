/*
 * Shows a paged list of message items for a message type given by the caller. onCreate reads the
 * type, wires the RecyclerView and refresh layout, then calls onRefresh. Pull-to-refresh resets
 * the page to 1 and load-more keeps it; both call getData, which fetches one page through
 * MessageRequest.fetchPage. On success the response replaces or extends listData, advances mPage,
 * toggles the empty-state text and redraws the adapter, while canLoadMore reads mPage and
 * totalPage to stop paging after the last page.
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
import cn.britenor.android.jyq.businessModel.message.adapter.CollectionMsyNotifyAdapter;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.businessModel.message.object.MessageList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 type 分页加载的消息通知列表
 */
public class CollectionMsgNotifyActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.dynamic_search_rel_nodata)
    TextView dynamic_search_rel_nodata;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;

    /**
     * Passed to the adapter in initViews and afterwards only cleared or appended to, never
     * reassigned.
     */
    private List<MessageItem> listData;
    private CollectionMsyNotifyAdapter adapter;
    /**
     * Taken from the latest successful response; it stays 0 until the first one arrives, so
     * canLoadMore is false before then.
     */
    private int totalPage;
    /**
     * Next page to request, starting at 1; only a successful response advances it, so after a
     * failure the same page is asked for again.
     */
    private int mPage;
    private int type;
    private Context context;

    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, CollectionMsgNotifyActivity.class);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public CollectionMsgNotifyActivity() {
        listData = new ArrayList<>();
        mPage = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_msg_notify);
        // Views must be bound before initViews uses recyclerView and waveSwipeRefreshLayout.
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 0);
        // A missing or 0 extra falls back to a type query parameter on the intent's data URI:
        // ?type=5 gives 5, while ?type=abc fails to parse and leaves type 0.
        if (type == 0) {
            getUriExtra();
        }
        context = this;
        initViews();
        onRefresh();
    }

    private void getUriExtra() {
        Uri data = getIntent().getData();
        if (data != null) {
            if (data.getQueryParameter("type") != null) {
                try {
                    type = Integer.valueOf(data.getQueryParameter("type"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        adapter = new CollectionMsyNotifyAdapter(context, listData);
        recyclerView.setAdapter(adapter);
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
        // Example: totalPage 3; after page 3 succeeds mPage becomes 4, so 4 <= 3 is false and no
        // further load is offered.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void getData() {
        MessageRequest.fetchPage(type, mPage, new UiResponseListener<MessageList>(this, waveSwipeRefreshLayout, false, false) {

            @Override
            public void onResponseSuccess(MessageList response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // Skips all list and view updates when AndroidUtils.isValidActivity rejects the
                // activity.
                if (!AndroidUtils.isValidActivity(context))
                    return;
                totalPage = response.getTotalPage();
                List<MessageItem> itemList = response.getData();
                // mPage still holds the page just fetched: page 1 means a refresh, so old items
                // are dropped and the refresh indicator stopped; any later page ends the load-more
                // indicator instead.
                if (mPage == 1) {
                    listData.clear();
                    waveSwipeRefreshLayout.setRefreshing(false);
                } else {
                    waveSwipeRefreshLayout.setLoading(false);
                }
                mPage++;
                if (itemList != null && (!itemList.isEmpty()))
                    listData.addAll(itemList);
                // Judged on the whole list, not on this page, so an empty later page keeps earlier
                // items visible.
                if (listData.isEmpty()) dynamic_search_rel_nodata.setVisibility(View.VISIBLE);
                else dynamic_search_rel_nodata.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }

        }).sendRequest();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
