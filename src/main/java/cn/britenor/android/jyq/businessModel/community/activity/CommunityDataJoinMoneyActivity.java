/*
 * Lists join-fee orders of one type page by page, with pull-to-refresh and load-more. The type
 * comes from a positive type query parameter on the launching URI, otherwise from the type extra
 * that openActivity sets. getData requests the page held in page. Each accepted response replaces
 * or extends the shared order list, stops the matching spinner and advances page, which
 * canLoadMore compares with the server's page total.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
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
import cn.britenor.android.jyq.businessModel.community.adapter.MemberJoinMoneyAdapter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityOrderListRequest;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 入会费订单列表
 */
public class CommunityDataJoinMoneyActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    MemberJoinMoneyAdapter adapter;
    private List<OtherOrderItem> payList = new ArrayList<OtherOrderItem>();
    private int page = 1;
    private int type;
    private int totalPage;

    public static void openActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, CommunityDataJoinMoneyActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_data_joinmoney);
        ButterKnife.bind(this);
        // The URI is read first so its type takes precedence. The extra is used only when the URI
        // gave none or a value of 0 or below, and it defaults to 0 when absent.
        getUriExtra();
        if (type <= 0) {
            type = getIntent().getIntExtra("type", 0);
        }
        adapter = new MemberJoinMoneyAdapter(this, payList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        // The refresh spinner appears after 100 ms unless the first page has already arrived,
        // while the first request is sent immediately below.
        waveSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page == 1) waveSwipeRefreshLayout.setRefreshing(true);
            }
        }, 100);
        getData();

    }


    /**
     * 接收参数
     */
    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (uri.getQueryParameter("type") != null) {
                // The value is trimmed before parsing; a non-numeric value makes Integer.valueOf
                // throw NumberFormatException, which nothing here catches.
                type = Integer.valueOf(uri.getQueryParameter("type").trim());
            }

        }
    }

    private void getData() {
        // The arguments true, 0 and 2 are sent unchanged for every page; only page and type vary
        // between requests.
        CommunityOrderListRequest.requestOrderList(true, page, 0, 2, type, new UiResponseListener(CommunityDataJoinMoneyActivity.this, waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object extra, boolean cache) {
                onJoinMoneyLoaded((OtherOrderList) response, msg, extra, cache);
            }

            public void onJoinMoneyLoaded(OtherOrderList response, String msg, Object extra, boolean cache) {
                super.onResponseSuccess(response, msg, extra, cache);
                // A null body, null data or a finishing activity skips the update, so page is not
                // advanced and the next request asks for the same page.
                if (response != null && response.getData() != null && !isFinishing()) {
                    totalPage = response.getTotalPage();

                    // Page 1 comes from the first load or a refresh, so it clears the old rows and
                    // ends the refresh spinner. Later pages end the load-more indicator instead.
                    if (page == 1) {
                        payList.clear();
                        waveSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        waveSwipeRefreshLayout.setLoading(false);
                    }
                    page++;
                    payList.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                    if (payList.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }

                }

            }
        }).sendRequest();
    }


    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // page names the next page to fetch. With totalPage 2, page is 3 after both pages load and
        // this returns false. Before the first response totalPage is 0, so load-more stays off.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
