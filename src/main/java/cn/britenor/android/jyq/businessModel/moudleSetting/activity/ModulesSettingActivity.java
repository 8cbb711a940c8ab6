/*
 * Shows a list of module settings loaded from the server. onCreate binds the views, attaches an
 * empty adapter, and then requests the config list with arguments 0 and 1. When the data arrives,
 * the first group's name becomes the header title and all groups go to the adapter. The back
 * button closes the screen.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.activity;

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
import cn.britenor.android.jyq.businessModel.moudleSetting.request.ConfigListRequest;
import cn.britenor.android.jyq.businessModel.moudleSetting.adapter.ModulesSettingListAdapter;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.Config;
import cn.britenor.android.jyq.http.UiResponseListener;

import java.util.List;

public class ModulesSettingActivity extends BaseActivity {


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
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private ModulesSettingListAdapter adapter;

    /**
     * This launcher passes no extras and, unlike the market screen, does not check for a current
     * community.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ModulesSettingActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modules_setting_activity);
        ButterKnife.bind(this);
        // The adapter is attached empty, before the request, and the response fills it later.
        adapter = new ModulesSettingListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The arguments 0 and 1 select which config groups come back; the market screen uses other
        // pairs for the same request.
        ConfigListRequest.requestConfigList(0, 1, new UiResponseListener<List<Config>>(this, true) {
            @Override
            public void onResponseSuccess(List<Config> data, String msg, Object tag, boolean isUsedCache) {
                super.onResponseSuccess(data, msg, tag, isUsedCache);
                if (data != null) {
                    // An empty result leaves the header untouched but still hands the empty list
                    // to the adapter.
                    if(data.size() > 0){
                        headerTitle.setText(data.get(0).getName());
                    }
                    // A null response changes nothing, so the list stays empty.
                    adapter.setData(data);
                }
            }
        }).sendRequest();
    }


    /**
     * The back button's only job is to close the screen.
     */
    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }
}
