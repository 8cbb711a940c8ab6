/*
 * Loads admins page by page into a refreshable list, switches an edit mode on and off, and puts
 * users returned from another screen at the top. onCreate hands the shared list to the adapter and
 * calls onRefresh, which resets page to 1 and fetches. onLoad fetches the next page while
 * canLoadMore allows it. Each successful fetch stores totalPage, clears the list only for page 1,
 * appends the new items, redraws and then advances page. The title bar's right button flips
 * showDel, passes it to the adapter and toggles the add button.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.adapter.AdminManageAdapter;
import cn.britenor.android.jyq.businessModel.admin.request.AdminListRequest;
import cn.britenor.android.jyq.businessModel.admin.object.AdminList;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员列表
 */
public class AdminListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * Passed to the adapter at construction. It is always changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<SimpleUserInfo> list = new ArrayList<>();
    AdminManageAdapter adapter;
    private boolean showDel;
    /**
     * Next page to request, starting at 1, and it moves forward only after a non-null response.
     */
    private int page = 1;
    /**
     * Stays 0 until the first response arrives, so canLoadMore is false before then because 1 <= 0
     * fails.
     */
    private int totalPage;

    public static void openActivity(Activity context) {
        context.startActivity(new Intent(context, AdminListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);
        wave_layout.setOnRefreshListener(this);
        adapter = new AdminManageAdapter(this, list, false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView rightTitle) {
                super.OnRightTitleClick(rightTitle);
                right();
            }
        });

        onRefresh();
    }

    private void right() {
        // The label and the add button show the state being entered. Leaving edit mode shows "编辑"
        // and the add button, and entering it shows "完成" and hides the add button.
        if (showDel) {
            titleBar.setRightTitle("编辑");
            tvAdd.setVisibility(View.VISIBLE);
        } else {
            titleBar.setRightTitle("完成");
            tvAdd.setVisibility(View.GONE);
        }
        showDel = showDel ? false : true;
        adapter.setShowDel(showDel);
    }

    @OnClick(R.id.tvAdd)
    public void onClick() {
        SearchUserActivity.openActivity(this);
    }

    private void getData() {
        // Each request asks for 15 items from the current page.
        AdminListRequest.fetchAdmins(page, 15, new UiResponseListener<AdminList>(this, wave_layout, true, true) {
            @Override
            public void onResponseSuccess(AdminList response, String message, Object extra, boolean cache) {
                super.onResponseSuccess(response, message, extra, cache);
                if (response != null) {
                    totalPage = response.getTotalPage();
                    // Page 1 means a refresh, so old rows are cleared before the new ones are
                    // added, while a later page only appends.
                    if (page == 1) {
                        list.clear();
                    }
                    if (response.getData() != null && response.getData().size() > 0) {
                        list.addAll(response.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // Example: once page 1 loads, page becomes 2. With totalPage 3, loading
                    // continues through page 3, after which page is 4 and canLoadMore returns
                    // false.
                    page += 1;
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
        // Compares the next page to fetch against the last known total, for example 3 <= 3 allows
        // one more load and 4 <= 3 stops.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result carrying a user extra is inserted at position 0, whatever the request
        // code.
        if (resultCode == RESULT_OK && data != null) {
            SimpleUserInfo user = data.getParcelableExtra("user");
            if (user != null) {
                list.add(0,user);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
