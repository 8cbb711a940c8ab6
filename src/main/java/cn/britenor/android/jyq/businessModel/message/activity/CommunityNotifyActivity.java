/*
 * Shows a paged list of message items for a message type passed by the caller or read from the
 * data URI. onCreate binds views, resolves type, wires the RecyclerView and refresh layout, then
 * calls onRefresh. onRefresh resets currentPage to 1 and onLoad keeps it, and both call getData;
 * its success callback clears or extends listData, advances currentPage and shows or hides the
 * empty-state text. canLoadMore uses totalPage from the latest response to decide whether another
 * page exists.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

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
import cn.britenor.android.jyq.businessModel.message.adapter.CommunityNotifiAdapter;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.businessModel.message.object.MessageList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区通知页面
 */
public class CommunityNotifyActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;

    private Context context;
    private List<MessageItem> listData;
    private CommunityNotifiAdapter adapter;
    /**
     * Next page to request; only a successful response moves it forward.
     */
    private int currentPage;
    /**
     * Stays 0 until a response arrives, which keeps canLoadMore false before the first page.
     */
    private int totalPage;
    private int type;

    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, CommunityNotifyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public CommunityNotifyActivity() {
        listData = new ArrayList<>();
        currentPage = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_notifi);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 0);
        // An absent extra reads as 0 and triggers the URI fallback; ?type=3 yields 3, and a
        // non-numeric value is logged and leaves 0.
        if (type == 0) {
            getUriExtra();
        }
        // Assigned before initViews because the layout manager is built from it.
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
        recyclerView.setItemAnimator(null);
        adapter = new CommunityNotifiAdapter(this, listData);
        recyclerView.setAdapter(adapter);
        waveSwipeRefreshLayout.setOnRefreshListener(this);

    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // Example: totalPage 4; after page 4 loads currentPage is 5, and 5 <= 4 is false, so no
        // further load is offered.
        return currentPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void getData() {

        MessageRequest.fetchPage(type, currentPage, new UiResponseListener<MessageList>(this, waveSwipeRefreshLayout, false, true) {

            @Override
            public void onResponseSuccess(MessageList response, String msg, Object tag, boolean isCache) {
                // Stops before touching views or state when AndroidUtils.isValidActivity rejects
                // this activity.
                if (!AndroidUtils.isValidActivity(CommunityNotifyActivity.this))
                    return;
                totalPage = response.getTotalPage();
                List<MessageItem> itemList = response.getData();
                // A page number of 1 marks a refresh: stale items are cleared and the refresh
                // indicator ends; otherwise the load-more indicator ends.
                if (currentPage == 1) {
                    listData.clear();
                    waveSwipeRefreshLayout.setRefreshing(false);
                } else {
                    waveSwipeRefreshLayout.setLoading(false);
                }
                if (itemList != null && (!itemList.isEmpty()))
                    listData.addAll(itemList);
                currentPage++;
                // Decided on the accumulated list, so the empty text shows only when the list
                // holds no items after this response.
                if (listData.isEmpty()) showNoData();
                else hideNoData();
                adapter.notifyDataSetChanged();
            }

        }).sendRequest();
    }

    private void showNoData() {
        tv_nodata.setVisibility(View.VISIBLE);
    }

    private void hideNoData() {
        tv_nodata.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
