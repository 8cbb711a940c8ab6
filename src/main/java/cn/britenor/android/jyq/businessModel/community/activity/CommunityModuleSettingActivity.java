/*
 * Shows the module settings of one community and submits that community through the
 * create-community presenter when the finish button is tapped. onCreate takes the community from
 * the launching intent or falls back to the cached current community. It then requests that
 * community's module settings and puts the returned list both on the community and into the
 * adapter, so the community submitted later carries the list the screen shows. Presenter callbacks
 * then close the screen and post change events on EventBus, or show a failure toast.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import cn.britenor.android.jyq.businessModel.community.contract.CreateCommunityContract;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityModuleSetting;
import cn.britenor.android.jyq.businessModel.community.presenter.CreateCommunityPresenter;
import cn.britenor.android.jyq.businessModel.community.request.CommunityModuleSettingRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CommunityModuleSettingActivity extends BaseActivity implements CreateCommunityContract.View {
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
    @Bind(R.id.btnFinish)
    Button btnFinish;
    /**
     * Kept so the success screen can be launched from a presenter callback.
     */
    private Context context;
    /**
     * Stays null until setPresenter is called, and onViewClicked dereferences it when the finish
     * button is tapped.
     */
    private CreateCommunityContract.Presenter mPresenter;
    private List<CommunityModuleSetting> communityModuleSettingList;
    private CommunityModuleSettingListAdapter adapter;
    private Community community;

    /**
     * The community travels as a serializable extra. FLAG_ACTIVITY_CLEAR_TOP closes any activities
     * above an existing instance of this screen in the task instead of stacking another copy.
     */
    public static void openActivity(Context packageContext, Community community) {
        Intent intent = new Intent(packageContext, CommunityModuleSettingActivity.class);
        intent.putExtra("community",community);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        packageContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_module_setting_activity);
        ButterKnife.bind(this);
        context = this;
        // The constructed presenter is not stored here; this activity only holds a presenter once
        // setPresenter runs.
        new CreateCommunityPresenter(this, this);

        headerTitle.setText(getString(R.string.modules_setting));

        // Without the extra, the cached current community is used. One of the two must be
        // non-null, because getId is called on it right below.
        community = (Community)getIntent().getSerializableExtra("community");
        if(community==null){
            community = AppCache.getInstance().getCurrentCommunity();
        }

        adapter = new CommunityModuleSettingListAdapter(this);
        // The adapter gets the community id before any data arrives.
        adapter.setCommunityId(community.getId());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        // The list only reaches the screen through this callback. A null result leaves the adapter
        // empty and the community's module list as it was.
        CommunityModuleSettingRequest.requestModuleSettings(community.getId(),
                new UiResponseListener<List<CommunityModuleSetting>>(this,true) {

                    @Override
                    public void onResponseSuccess(List<CommunityModuleSetting> data, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(data, msg, tag, isCache);
                        if(data!=null) {
                            communityModuleSettingList = data;
                            // Setting the list on the community is what makes submitCommunityData
                            // send the module settings along with it.
                            community.setModuleList(communityModuleSettingList);
                            adapter.setData(communityModuleSettingList);
                        }
                    }
                }).sendRequest();

    }

    @Override
    public void displayNoData(boolean visible) {

    }

    /**
     * Both bound views share this handler, and the view id picks the action.
     */
    @OnClick({R.id.layout_back_button, R.id.btnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.btnFinish:
                // If the module request has not answered yet, the community is submitted with
                // whatever module list it already held.
                mPresenter.submitCommunityData(community);
                break;
        }
    }

    @Override
    public void setPresenter(CreateCommunityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The success screen is opened before this one finishes. The three events are posted so other
     * screens can refresh their community data.
     */
    @Override
    public void submitCommunitySuccessful(Community community) {
        CreateCommunitySuccessfulActivity.openActivity(context, community);
        finish();
        EventBus.getDefault().post(new CommunityEntryConfigs.CommunityChangedEvent());
        EventBus.getDefault().post(new CommunityEntryConfigs.CommunityCreatedEvent());
        EventBus.getDefault().post(new CommunityEntryConfigs.CommunityDataUpdatedEvent());
    }

    @Override
    public void editCommunitySuccessful(Community community) {
        // A null community leaves the screen open and shows no message.
        if(community!=null) {
            ToastUtils.showShort(R.string.community_edit_successful);
            finish();
            EventBus.getDefault().post(new CommunityEntryConfigs.CommunityChangedEvent());
            EventBus.getDefault().post(new CommunityEntryConfigs.CommunityEditedEvent());
            EventBus.getDefault().post(new CommunityEntryConfigs.CommunityDataUpdatedEvent());
        }
    }

    @Override
    public void submitCommunityFailure() {
        ToastUtils.showShort(R.string.operate_failed);
    }

    @Override
    public void closeActivity() {
        finish();
    }
}
