/*
 * Shows a pull-to-refresh, load-more list of users and returns the one tapped to the activity that
 * opened it. onCreate binds the views, puts the adapter over the shared list and starts the first
 * load through onRefresh. onRefresh and onLoad both go through getData, which fetches the page
 * held in page and appends the results in its callback. The caller receives the chosen user in the
 * "user" extra with RESULT_OK.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.adapter.RecomListAdapter;
import cn.britenor.android.jyq.businessModel.admin.request.UserListRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RecomListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter, so it is filled in place and never replaced.
     */
    private List<User> list = new ArrayList<>();
    RecomListAdapter adapter;
    /**
     * Next page to fetch: 0 until onRefresh sets it to 1, then raised by one after each non-empty
     * response.
     */
    private int page;
    private int totalPage;

    /**
     * The caller reads the result in onActivityResult under the request code passed here.
     */
    public static void openActivity(Activity activity, int resuCode) {
        Intent i = new Intent(activity, RecomListActivity.class);
        activity.startActivityForResult(i, resuCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recom_list);
        ButterKnife.bind(this);
        wave_layout.setOnRefreshListener(this);

        adapter = new RecomListAdapter(this, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The cast requires User to be Parcelable. position indexes the same list the
                // adapter shows.
                intent.putExtra("user", (Parcelable) list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Loads the first page as soon as the views are ready.
        onRefresh();
    }

    private void getData() {
        UserListRequest.fetchUsers(page, new UiResponseListener(this, wave_layout, false,false) {
            @Override
            public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
                appendUsers((List<User>) result, msg, tag, isCache);
            }

            public void appendUsers(List<User> result, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(result, msg, tag, isCache);
                if (result != null) {
                    if (result.size() > 0) {
                        // A response for page 1 replaces the list, so a refresh does not duplicate
                        // rows, while later pages append. For example, after a refresh 10 users
                        // fill the list and page becomes 2, so the next onLoad asks for page 2.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(result);
                        adapter.notifyDataSetChanged();
                        page++;
                        totalPage = page;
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
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
