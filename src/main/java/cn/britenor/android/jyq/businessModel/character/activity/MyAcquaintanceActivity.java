/*
 * Shows a paged list of the user's acquaintances in a RecyclerView inside a layout that supports
 * both pull-to-refresh and load-more. onCreate binds the views, attaches the adapter, makes the
 * activity the refresh listener, and fetches page 1. A refresh resets mPage to 1 and reloads,
 * while load-more calls getData with the current mPage. Each response either replaces the rows
 * (page 1) or adds to them, then advances mPage and switches between showing the list and showing
 * the "no data" text.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.adapter.MyAcquaintanceListAdapter;
import cn.britenor.android.jyq.businessModel.character.api.UserListRequest;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimpleList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的熟人
 */
public class MyAcquaintanceActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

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
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the rows of every page loaded so far. After each non-empty page, this same list is
     * handed to the adapter.
     */
    private List<UserInfoSimple> dataList = new ArrayList<>();
    private Context context;
    private MyAcquaintanceListAdapter adapter;
    /**
     * The next page to request. It starts at 1 and goes up after each successful response.
     */
    private int mPage=1;
    /**
     * The total page count from the last response. It is 0 until the first response arrives.
     */
    private int totalPage;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    public static void openActivity(Context context){
        context.startActivity(new Intent(context,MyAcquaintanceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_acquaintance_activity);
        ButterKnife.bind(this);
        context = this;
        headerTitle.setText(getString(R.string.my_acquaintance));
        adapter = new MyAcquaintanceListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        getData();
    }

    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // mPage is reset before getData so the success callback treats the response as page 1 and
        // clears the old rows.
        mPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // For example, after page 1 of 3 loads, mPage is 2 and 2 <= 3 allows another load. After
        // page 3, mPage is 4 and loading stops. Before any response, totalPage is 0, so 1 <= 0
        // blocks load-more.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * The request uses mPage as it is when sent. The callback reads mPage again when the response
     * arrives and uses that value to decide which indicator to stop and whether to clear the rows.
     */
    private void getData(){
        UserListRequest.requestUserList(mPage, new UiResponseListener<UserInfoSimpleList>(this,swipeRefreshLayout,false,false) {
            @Override
            public void onResponseSuccess(UserInfoSimpleList response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                if (dataList == null) {
                    dataList = new ArrayList<UserInfoSimple>();
                }
                // Page 1 clears the old rows before adding new ones and ends the refresh spinner.
                // Later pages end the load-more indicator instead.
                if (mPage == 1) {
                    dataList.clear();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setLoading(false);
                }
                // mPage advances even when the response is null or empty, so the next load asks
                // for the following page.
                mPage++;
                if (response != null) {
                    totalPage = response.getTotalPage();
                    List<UserInfoSimple> data = response.getData();
                    // A missing or empty page adds nothing and skips setData.
                    if (data != null && data.size() > 0) {
                        dataList.addAll(response.getData());
                        adapter.setData(dataList);
                    }
                }
                // Visibility depends on the total number of rows so far, not on this page alone.
                // With no rows, the text is shown and the refresh layout is hidden.
                if (dataList.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        }).sendRequest();
    }
}
