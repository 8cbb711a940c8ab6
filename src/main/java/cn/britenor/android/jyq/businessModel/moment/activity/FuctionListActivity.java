/*
 * Shows a pull-to-refresh list of function items loaded by a server request. Opening the screen
 * binds its views, attaches an adapter to a list the activity owns and starts a load, and each
 * refresh repeats the request. A successful response replaces the list with the items of every
 * non-empty group and stamps each item with its group's state name and state. It then redraws and
 * shows the empty-state view when no item was added.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.moment.adapter.FuctionListAdapter;
import cn.britenor.android.jyq.businessModel.moment.object.FuctionItem;
import cn.britenor.android.jyq.businessModel.moment.object.FuctionList;
import cn.britenor.android.jyq.businessModel.moment.request.GetFunctionListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;

import java.util.ArrayList;
import java.util.List;

public class FuctionListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tvNoData)
    View tvNoData;

    private FuctionListAdapter adapter;
    /**
     * The adapter shares this list by reference, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private List<FuctionItem> list = new ArrayList<>();

    public static void openActivity(Context context) {
        Intent intent = new Intent(context,FuctionListActivity.class);
        // Starting an activity from a non-activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moment_activity_fuction_list);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set, and must come before any use of the fields below.
        ButterKnife.bind(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FuctionListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        onRefresh();
    }

    public void requestList() {
        GetFunctionListRequest.getFunctionList(new UiResponseListener(this, swipeRefreshLayout, true) {
            @Override
            public void onResponseSuccess(Object data, String message, Object tag, boolean isCache) {
                // This local list shadows the field, so the field is reached through
                // FuctionListActivity.this.list.
                List<FuctionList> list = (List<FuctionList>)data;
                super.onResponseSuccess(list, message, tag, isCache);
                // A null result leaves the existing items and the empty-state view as they were.
                if (list != null) {
                    if (isFinishing()) {
                        return;
                    }
                    FuctionListActivity.this.list.clear();
                    // For example, groups with 2, 0 and 1 items give 3 entries. The empty group is
                    // skipped, so its state name is attached to nothing.
                    for (FuctionList fucatl:list) {
                        List<FuctionItem> datas = fucatl.getAnnList();
                        if (datas == null || datas.size() == 0) {
                            continue;
                        }
                        FuctionListActivity.this.list.addAll(datas);
                        String name = fucatl.getStateName();
                        int state = fucatl.getState();
                        // Tagging after addAll still reaches the displayed items, because the list
                        // holds the same objects, not copies.
                        for (int x = 0;x < datas.size();x ++){
                            datas.get(x).setStateName(name);
                            datas.get(x).setState(state);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    if (FuctionListActivity.this.list.size() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                    }else {
                        tvNoData.setVisibility(View.GONE);
                    }
                }
            }
        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        requestList();
    }
}
