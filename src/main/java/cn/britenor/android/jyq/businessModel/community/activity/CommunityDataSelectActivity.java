/*
 * Lists configuration groups in a RecyclerView and, when the screen closes, signals whether
 * anything changed. onCreate hands the shared list to the adapter and requests the configs, and
 * the response refills that list in place. onDestroy scans every config item and posts a single
 * CommunityDataRefresh on the default EventBus if any item reports an operation.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.CommunityDataSelectAdapter;
import cn.britenor.android.jyq.businessModel.community.object.event.CommunityDataRefresh;
import cn.britenor.android.jyq.businessModel.moudleSetting.request.ConfigListRequest;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.Config;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.ConfigItem;
import cn.britenor.android.jyq.http.UiResponseListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityDataSelectActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    CommunityDataSelectAdapter adapter;

    private List<Config> list = new ArrayList<>();

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, CommunityDataSelectActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_select_data);
        ButterKnife.bind(this);

        adapter = new CommunityDataSelectAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        getData();
    }

    private void getData() {
        ConfigListRequest.requestConfigList(-1, 4, new UiResponseListener<List<Config>>(this, true, false) {
            @Override
            public void onResponseSuccess(List<Config> configs, String message, Object tag, boolean isCache) {
                handleConfigList(configs, message, tag, isCache);
            }
            public void handleConfigList(List<Config> configs, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(configs, message, tag, isCache);
                // A null or empty response keeps whatever the list already holds instead of
                // clearing it.
                if (null == configs || configs.size() == 0 || isFinishing()) {
                    return;
                }
                // The list is refilled in place so it stays the same instance given to the adapter
                // at construction.
                list.clear();
                list.addAll(configs);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scan runs after super.onDestroy and sees whatever flags the items carry at that
        // moment.
        hasChange();
    }

    private void hasChange() {
        // Configs with a null item list are skipped; an empty item list also adds nothing.
        for (int i = 0; i < list.size(); i++) {
            List<ConfigItem> configItemList = list.get(i).getConfigList();
            if (null == configItemList) {
                continue;
            }
            for (int j = 0; j < configItemList.size(); j++) {
                if (configItemList.get(j).isHasOperation()) {
                    CommunityDataRefresh communityDataRefresh = new CommunityDataRefresh();
                    EventBus.getDefault().post(communityDataRefresh);
                    // Returning on the first flagged item limits the event to at most one per
                    // exit, however many items changed.
                    return;
                }
            }
        }
    }
}
