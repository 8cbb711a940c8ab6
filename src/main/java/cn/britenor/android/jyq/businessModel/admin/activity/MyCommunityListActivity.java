/*
 * Lets the user pick one of their communities and assign a post to it. The uid and dynamicId
 * extras from openActivity are required. onCreate then wires the title bar's right button to
 * submit, sets this activity as the pull-to-refresh listener and loads the list. getData and
 * onRefresh fill the shared list in place, and submit sends the adapter's selected community id
 * with dynamicId, closing the screen once the server confirms.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.adapter.MyCommunityAdapter;
import cn.britenor.android.jyq.businessModel.admin.object.CommunityItem;
import cn.britenor.android.jyq.businessModel.admin.request.CommunityListRequest;
import cn.britenor.android.jyq.businessModel.admin.request.DynamicCommunityRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    /**
     * Given to the adapter at construction and only changed in place with clear and addAll, so the
     * reference the adapter received stays the same.
     */
    List<CommunityItem> list = new ArrayList<>();
    MyCommunityAdapter adapter;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private int uid;
    private int dynamicId;

    public static void openActivity(Activity activity, int userID, int dynamicID) {
        Intent intent = new Intent(activity, MyCommunityListActivity.class);
        intent.putExtra("uid", userID);
        intent.putExtra("dynamicId", dynamicID);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_community_list);
        ButterKnife.bind(this);
        uid = getIntent().getIntExtra("uid", -1);
        dynamicId = getIntent().getIntExtra("dynamicId", -1);
        // Missing extras default to -1, so a launch without both ids closes the screen. The return
        // keeps the views from being set up.
        if (uid < 0 || dynamicId < 0) {
            finish();
            return;
        }
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                super.OnRightTitleClick(v);
                submit();
            }
        });
        wave_layout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCommunityAdapter(this, list);
        recyclerView.setAdapter(adapter);
        getData();
    }

    /**
     * 提交选中的社区,选入发表于指定社区
     */
    private void submit() {
        // A negative id means nothing is selected; in that case a toast is shown and no request is
        // sent.
        int communityId = adapter.getSelectedID();
        if (communityId < 0) {//未选择社区
            ToastUtils.showShort("请选择社区");
        } else {
            // Passes dynamicId and the chosen community id, and the success handler runs the base
            // listener's handling first.
            DynamicCommunityRequest.setDynamicCommunity(dynamicId, communityId, new UiResponseListener<NoDataResponse>(this, true,true) {
                @Override
                public void onResponseSuccess(NoDataResponse obj, String msg, Object tag, boolean isCache) {
                    handleSubmitSuccess(obj, msg, tag, isCache);
                }

                public void handleSubmitSuccess(NoDataResponse obj, String msg, Object tag, boolean isLocalData) {
                    super.onResponseSuccess(obj, msg, tag, isLocalData);
                    // The server's message is shown as the toast text before the screen closes.
                    ToastUtils.showShort(msg);
                    finish();
                }
            }).sendRequest();
        }
    }

    /**
     * 获取我的社区列表
     */
    private void getData() {
        CommunityListRequest.getCommunityList(uid, new UiResponseListener<List<CommunityItem>>(this, wave_layout,true,true) {
            @Override
            public void onResponseSuccess(List<CommunityItem> obj, String msg, Object tag, boolean isCache) {
                handleCommunityList(obj, msg, tag, isCache);
            }

            public void handleCommunityList(List<CommunityItem> obj, String msg, Object tag, boolean isLocalData) {
                super.onResponseSuccess(obj, msg, tag, isLocalData);
                // A null or empty response keeps the previous items on screen. Otherwise the list
                // is replaced wholesale, not added to.
                if (obj != null && obj.size() > 0) {
                    list.clear();
                    list.addAll(obj);
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    /**
     * Every pull reloads the full list, since there is no paging.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * canLoadMore returns false and canRefresh returns true, so only refresh is reported as
     * available, and onLoad does nothing.
     */
    @Override
    public void onLoad() {

    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
