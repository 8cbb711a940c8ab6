/*
 * Shows the communities created by one user as a paged list with pull-to-refresh and load-more.
 * openActivity passes the user's id, sex and community count, and onCreate sets up the adapter and
 * title and fetches page 1. getData requests currentPage, and its response handler appends the
 * results and advances currentPage. onRefresh resets currentPage to 1, and onLoad requests the
 * next page. canLoadMore compares currentPage with the totalPage from the last accepted response.
 */
package cn.britenor.android.jyq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.SampleCommunityLitAdapter;
import cn.britenor.android.jyq.businessModel.community.object.CommunitySimple;
import cn.britenor.android.jyq.businessModel.community.object.SampleCommunityList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.reqeust.HisCreateCommunityRequest;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HisCreateCommunityActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvTotal)
    TextView tvTotal;
    private int sex;
    private int userId;
    private List<CommunitySimple> list = new ArrayList<>();
    private SampleCommunityLitAdapter adapter;
    private int currentPage = 1;

    private int totalPage;
    /**
     * Starts the screen for one user; count is only displayed, and only a positive count is shown.
     */
    public static void openActivity(Activity context, int sex,int userId, int count){
        Intent intent = new Intent(context, HisCreateCommunityActivity.class);
        intent.putExtra("sex", sex);
        intent.putExtra("userId", userId);
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_create_community);
        ButterKnife.bind(this);

        waveSwipeRefreshLayout.setOnRefreshListener(this);
        adapter = new SampleCommunityLitAdapter(this);
        adapter.setNeedShowPrivate2(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);
        sex = getIntent().getIntExtra("sex",0);
        userId = getIntent().getIntExtra("userId", 0);
        int count = getIntent().getIntExtra("count", 0);

        if(count > 0){
            tvTotal.setVisibility(View.VISIBLE);
            tvTotal.setText("共" + count + "个");
        }

        // A missing sex extra defaults to 0 and so also gets the female title "她的社区"; any other
        // value gets the male one.
        if(sex == 0){
            titleBar.setTitle("她的社区");
        }else{
            titleBar.setTitle("他的社区");
        }
        getData();
    }

    private void getData() {
        // The page is captured at send time so the handler can tell whether currentPage moved on,
        // for example through a refresh, before the reply arrived.
        final int requestPage = currentPage;
        HisCreateCommunityRequest.createSearchRequest(currentPage, userId, new UiResponseListener<SampleCommunityList>(this, waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(SampleCommunityList response, String msg, Object requestTag, boolean isCache) {
                handleResponse(response, msg, requestTag, isCache);
            }

            public void handleResponse(SampleCommunityList response, String info, Object requestTag, boolean isCache) {
                super.onResponseSuccess(response, info, requestTag, isCache);
                if (response != null) {
                    // A response for a page other than the one now expected is out of date.
                    if (requestPage != currentPage) {
                        // A stale reply for a later page ends the load-more indicator it started;
                        // a stale page-1 reply leaves the refresh state alone.
                        if (requestPage != 1) {
                            waveSwipeRefreshLayout.setLoading(false);
                        }
                        return;
                    }
                    totalPage = response.getTotalPage();
                    // Page 1 replaces the list and ends the refresh animation; later pages append
                    // and end the load-more animation.
                    if (currentPage == 1) {
                        list.clear();
                        waveSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        waveSwipeRefreshLayout.setLoading(false);
                    }
                    if (!ObjectUtil.isEmptyList(response.getData())) {
                        list.addAll(response.getData());
                    }
                    // Advanced only after an accepted reply, so a null response leaves the same
                    // page to be requested again.
                    currentPage += 1;
                    adapter.setData(list);
                }
            }
        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        // Resetting first makes the reply to any page still in flight count as stale.
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // currentPage is already the next page to fetch: with totalPage 3, it is 4 after pages 1
        // to 3 and loading stops. Before the first reply totalPage is 0, so nothing loads.
        return currentPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
