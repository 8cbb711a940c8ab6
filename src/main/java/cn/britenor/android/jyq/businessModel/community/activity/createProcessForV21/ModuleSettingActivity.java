/*
 * Shows and stores the module settings for a community in the creation flow, then moves on to
 * privacy settings. onCreate takes the Community passed by openActivity and closes at once if it
 * is missing. Otherwise it binds views, joins the default EventBus, attaches the list adapter and
 * requests the settings for the community's id. A non-null response is written both into the
 * Community and into the adapter, so the object that next passes on carries the loaded list. A
 * FinishEvent on the bus closes this screen.
 */
package cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21;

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
import cn.britenor.android.jyq.businessModel.community.adapter.CommunityModuleSettingListAdapter;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityModuleSetting;
import cn.britenor.android.jyq.businessModel.community.request.CommunityModuleSettingRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 社区创建流程
 * 模块设置界面
 */
public class ModuleSettingActivity extends BaseActivity {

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
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private Context context;
    /**
     * Community received from the previous step under the "community" extra; here it only gains
     * the module list before being handed on.
     */
    private Community communityForCreate;
    /**
     * Stays null until the request returns a non-null list.
     */
    private List<CommunityModuleSetting> communityModuleSettingList;
    private CommunityModuleSettingListAdapter adapter;


    public static void openActivity(Context context, Community communityForCreate) {
        Intent intent=new Intent(context,ModuleSettingActivity.class);
        // The community travels as a Serializable extra under the key "community", which onCreate
        // reads back.
        intent.putExtra("community",communityForCreate);
        context.startActivity(intent);
    }

    public void onEventMainThread(CommunityEntryConfigs.FinishEvent event){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_module_setting_for_create_layout);
        communityForCreate= (Community) getIntent().getSerializableExtra("community");
        // Returning before register and bind means a missing community leaves the screen with no
        // views bound and no bus subscription.
        if (communityForCreate==null){
            ToastUtils.showShort(getString(R.string.data_error));
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.create_community));
        tvButton.setText(getString(R.string.next));
        context=this;
        adapter = new CommunityModuleSettingListAdapter(this);
        // The adapter and the request both use the community id, so the rows shown belong to the
        // same community the list is saved to.
        adapter.setCommunityId(communityForCreate.getId());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        CommunityModuleSettingRequest.requestModuleSettings(communityForCreate.getId(),new UiResponseListener<List<CommunityModuleSetting>>(this,true) {

            @Override
            public void onResponseSuccess(List<CommunityModuleSetting> response, String msg, Object tag, boolean isFromCache) {
                super.onResponseSuccess(response, msg, tag, isFromCache);
                // A null response leaves the adapter empty and the community's module list as it
                // was.
                if (response!=null){
                    communityModuleSettingList=response;
                    communityForCreate.setModuleList(communityModuleSettingList);
                    adapter.setData(communityModuleSettingList);
                }
            }
        }).sendRequest();
    }

    @OnClick({R.id.layout_back_button, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                // Back closes only this screen, with no confirmation, and returns to the previous
                // step.
                finish();
                break;
            case R.id.tv_button:
                // Next does not wait for the settings request; if tapped before it returns, the
                // community is passed on without the loaded module list.
                PrivacySettingActivity.openActivity(context,communityForCreate);
                break;
        }
    }
}
