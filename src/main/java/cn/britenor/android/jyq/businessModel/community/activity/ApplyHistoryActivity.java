/*
 * Shows a paged list of community person records fetched from the server, with pull-to-refresh and
 * load-more. onCreate binds the views, attaches the adapter and starts page 1 shortly afterwards.
 * Both the refresh and load-more callbacks from the wave layout go through getData. mPage and
 * totalPage are shared by the response handler and canLoadMore, which together decide when paging
 * stops.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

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
import cn.britenor.android.jyq.businessModel.community.adapter.ApplyHistoryAdapter;
import cn.britenor.android.jyq.businessModel.community.object.CommunityPerson;
import cn.britenor.android.jyq.businessModel.community.object.CommunitypersonList;
import cn.britenor.android.jyq.businessModel.community.request.CommunityPersonListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ApplyHistoryActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    ApplyHistoryAdapter adapter;
    /**
     * Never reassigned: the response handler clears it and appends to it in place, then notifies
     * the adapter it was given to.
     */
    List<CommunityPerson> list = new ArrayList<>();

    /**
     * Next page to request, starting at 1; it advances only after a non-null response.
     */
    private int mPage = 1;
    /**
     * Page count from the latest response; it stays 0 until one arrives.
     */
    private int totalPage;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ApplyHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_history);
        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // until then the fields are null.
        ButterKnife.bind(this);
        wave_layout.setOnRefreshListener(this);

        adapter = new ApplyHistoryAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Posting to the layout defers the first load until after onCreate returns; setRefreshing
        // shows the indicator before the request goes out.
        wave_layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                wave_layout.setRefreshing(true);
                getData();
            }
        }, 50);
    }

    private void getData() {
        CommunityPersonListRequest personListRequest = CommunityPersonListRequest.createRequest(0, CommunityPersonListRequest.DEFAULT_TYPE,
                mPage, new UiResponseListener<CommunitypersonList>(this, wave_layout, false, false) {
                    @Override
                    public void onResponseSuccess(CommunitypersonList listResponse, String msg, Object requestTag, boolean isCache) {
                        super.onResponseSuccess(listResponse, msg, requestTag, isCache);
                        if (listResponse != null) {
                            totalPage = listResponse.getTotalPage();
                            // On page 1, from a first load or a refresh, old rows are dropped
                            // before appending, so a refresh replaces the list instead of
                            // duplicating it.
                            if (mPage == 1)
                                list.clear();
                            mPage++;
                            if (listResponse.getData() != null && listResponse.getData().size() > 0) {
                                list.addAll(listResponse.getData());
                            }
                            adapter.notifyDataSetChanged();
                            // The empty-state text is shown only when no row remains after the
                            // merge.
                            if (list.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                            } else {
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        personListRequest.sendRequest();
    }

    @Override
    public void onRefresh() {
        // Unlike onLoad, this restarts paging, so the next response replaces the list.
        mPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // Example: with totalPage 3, loading pages 1 to 3 leaves mPage at 4 and this returns
        // false; before any response totalPage is 0, so it is false too.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
