/*
 * Shows a paged list of white-listed users that an admin can refresh, page through, add to and
 * remove from. onRefresh resets page to 1, and getData loads that page, clearing the shared list
 * only for page 1 and appending otherwise; onLoad fetches the next page while canLoadMore allows
 * it. A long press on a row opens a confirmation dialog, and after the server confirms removal the
 * row is dropped. The title bar's right button opens the add screen. The EventBus registration
 * made in onCreate and removed in onDestroy triggers a full refresh when an added-user event
 * arrives.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.model.AdminModels;
import cn.britenor.android.jyq.businessModel.admin.adapter.WhiteListAdapter;
import cn.britenor.android.jyq.businessModel.admin.request.RemoveWhite;
import cn.britenor.android.jyq.businessModel.admin.request.WhiteListRequest;
import cn.britenor.android.jyq.businessModel.admin.dialog.DialogDeleteWhiteUser;
import cn.britenor.android.jyq.businessModel.admin.object.WhiteList;
import cn.britenor.android.jyq.businessModel.admin.object.WhiteUser;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 白名单
 */
public class WhiteListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {


    /**
     * The list handed to the adapter; every change made to it below is followed by a notify call
     * on the adapter.
     */
    private List<WhiteUser> list = new ArrayList<>();
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    WhiteListAdapter adapter;
    private int totalPage;

    /**
     * Next page to request; it starts at 1 and grows by one after every successful response, so it
     * points one past the last loaded page.
     */
    private int page = 1;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WhiteListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list2);
        ButterKnife.bind(this);
        // Registering here lets an added-user event trigger onEventMainThread for the rest of the
        // activity's life; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        onRefresh();
    }

    private void initView() {
        adapter = new WhiteListAdapter(this, list);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                try {
                    // The bounds check skips positions past the current list; returning true
                    // consumes the long press either way.
                    if (i < list.size()) {
                        delete(i);
                    }
                } catch (Exception ex) {

                }
                return true;
            }
        });

        wave_layout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView rightTitle) {
                super.OnRightTitleClick(rightTitle);
                addUser();
            }
        });
    }

    private void addUser() {
        AddWhiteUserActivity.openActivity(this);
    }

    private void delete(final int i) {
        Log.v("tag","position:" + i);
        final WhiteUser w = list.get(i);
        if (w != null) {
            // A user whose info has isPersonage equal to 1 gets only a toast and no dialog; null
            // info or any other value goes on to confirmation.
            if (w.getUserInfo() != null && w.getUserInfo().getIsPersonage() == 1) {
                ToastUtils.showLong("已通过认证，不可删除");
            } else {
                DialogDeleteWhiteUser dialog = new DialogDeleteWhiteUser(this);
                dialog.setDeleteInfoClickListener(new DialogDeleteWhiteUser.DialogDeleteInfoClickListener() {
                    @Override
                    public void delete() {
                        // The user object w is captured instead of the index, because the list can
                        // change while the dialog and the request are pending.
                        RemoveWhite.removeWhite(w.getId(), new UiResponseListener<NoDataResponse>(WhiteListActivity.this, true, true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(data, msg, tag, isCache);
                                ToastUtils.showShort(msg);
                                // Removes the confirmed user by its current position, if it is still listed.
                                int pos = list.indexOf(w);
                                if (pos >= 0) {
                                    list.remove(pos);
                                    adapter.notifyItemRemoved(pos);
                                }
                            }
                        }).sendRequest();
                    }
                });
                dialog.show();
            }
        }
    }


    private void getData() {
        WhiteListRequest.getWhiteList(page, new UiResponseListener<WhiteList>(this,wave_layout,false,true) {
            @Override
            public void onResponseSuccess(WhiteList data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                if (data != null) {
                    totalPage = data.getTotalPage();
                    List<WhiteUser> user = data.getData();
                    // Page 1 replaces the list and later pages append; a null result or an empty
                    // page adds nothing but still advances page.
                    if (page == 1) {
                        list.clear();
                    }
                    if (user != null && user.size() > 0) {
                        list.addAll(user);
                    }
                }
                page += 1;
                // The no-data label reflects the whole accumulated list, not only the page just
                // loaded.
                if (list.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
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
        // Worked example: with totalPage 3, page is 4 after pages 1, 2 and 3 have loaded, so 4 <=
        // 3 is false and loading stops. Before any response totalPage is 0, so no load-more is
        // allowed.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * Any added-user event reloads from page 1, so the new entry appears wherever the server
     * places it.
     */
    public void onEventMainThread(AdminModels.WhiteUserAddedEvent event) {
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
