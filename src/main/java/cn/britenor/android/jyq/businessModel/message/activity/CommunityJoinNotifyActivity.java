/*
 * Shows a paged list of message items for a message type, with a title-bar action that opens
 * ApplyHistoryActivity. onCreate reads the type from the intent, falling back to the data URI,
 * sets up the views and calls onRefresh. onRefresh resets currentPage to 1 and onLoad keeps it;
 * both call getData, whose success callback replaces or extends listData, advances currentPage and
 * updates the empty-state text. canLoadMore compares currentPage with the totalPage reported by
 * the last response.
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
import cn.britenor.android.jyq.businessModel.community.activity.ApplyHistoryActivity;
import cn.britenor.android.jyq.businessModel.message.request.MessageRequest;
import cn.britenor.android.jyq.businessModel.message.adapter.CommunityJoinNotifiAdapter;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.businessModel.message.object.MessageList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区加入通知页面
 */

public class CommunityJoinNotifyActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    private Context context;
    /**
     * Handed to the adapter in initViews and only cleared or appended to afterwards, never
     * reassigned.
     */
    private List<MessageItem> listData;
    private CommunityJoinNotifiAdapter adapter;
    /**
     * Page the next getData call requests; advanced only on a successful response.
     */
    private int currentPage;
    /**
     * 0 until the first successful response, so canLoadMore returns false before any page has
     * arrived.
     */
    private int totalPage;
    private int type;

    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, CommunityJoinNotifyActivity.class);
        intent.putExtra("type", type);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public CommunityJoinNotifyActivity() {
        listData = new ArrayList<>();
        currentPage = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_join_notifi);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 0);
        // Type 0, including an absent extra, triggers the URI fallback: a type query parameter of
        // 7 sets type 7, while an unparsable one is logged and leaves 0.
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
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                super.OnRightTitleClick(v);
                ApplyHistoryActivity.openActivity(CommunityJoinNotifyActivity.this);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        adapter = new CommunityJoinNotifiAdapter(this, listData);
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
        // After page 2 of 2 succeeds, currentPage is 3 and 3 <= 2 is false, so load-more stops.
        return currentPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    private void getData() {

        MessageRequest.fetchPage(type, currentPage, new UiResponseListener<MessageList>(this, waveSwipeRefreshLayout, true, true) {

            @Override
            public void onResponseSuccess(MessageList response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                if (!AndroidUtils.isValidActivity(CommunityJoinNotifyActivity.this))
                    return;
                totalPage = response.getTotalPage();
                // currentPage still holds the page just fetched; 1 means a refresh, which drops
                // the old items and ends the refresh indicator, while later pages end the
                // load-more indicator.
                if (currentPage == 1) {
                    listData.clear();
                    waveSwipeRefreshLayout.setRefreshing(false);
                } else {
                    waveSwipeRefreshLayout.setLoading(false);
                }
                List<MessageItem> itemList = response.getData();
                if (itemList != null && (!itemList.isEmpty()))
                    listData.addAll(itemList);
                // Incremented only after a success, so the next onLoad asks for the following page
                // and a failed request is retried with the same number.
                currentPage++;
                // Checked on the whole list, so an empty later page leaves earlier rows shown.
                if (listData.isEmpty()) showNoData();
                else hideNoData();
                adapter.notifyDataSetChanged();
            }

        }).sendRequest();
    }

    public void showNoData() {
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
