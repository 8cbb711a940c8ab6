/*
 * Lets the user view and change five on/off settings of one community received through the intent,
 * saving the whole community after each change. onCreate reads the Community from the extras,
 * takes its config and checks each switch whose config value equals 1; only afterwards does it
 * attach a CheckListener to each switch, so the initial setChecked calls send nothing. Each toggle
 * writes 1 or 0 into the config and sends the community, serialized to JSON, through
 * CommunityInfoRequest. The activity registers with EventBus in onCreate, unregisters in
 * onDestroy, and finishes on a CloseEvent.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.request.CommunityInfoRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import de.greenrobot.event.EventBus;

/**
 * 社群管理
 */
public class CommunityManagerActivity extends BaseActivity {
    /**
     * The extras key written by openActivity and read in onCreate; both sides must use this
     * constant.
     */
    public static final  String OBJECT_KEY="community";

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvEdit)
    TextView tvEdit;
    @Bind(R.id.layoutEdit)
    RelativeLayout layoutEdit;
    @Bind(R.id.switchPublshMemberCount)
    Switch switchPublshMemberCount;
    @Bind(R.id.switchOpenGroupAndMemo)
    Switch switchOpenGroupAndMemo;
    @Bind(R.id.switchAllowGuestVisit)
    Switch switchAllowGuestVisit;
    @Bind(R.id.switchAllowShare)
    Switch switchAllowShare;
    @Bind(R.id.switchJustAllowSearchByRoomNo)
    Switch switchJustAllowSearchByRoomNo;

    /**
     * Stays null when the intent carries no extras.
     */
    private Community community;
    /**
     * Null when community or its config is null; then the switches keep their layout defaults and
     * toggling them saves nothing.
     */
    private CommunityConfig communityConfig;

    public static void openActivity(Context context,Community community) {
        Intent intent = new Intent(context, CommunityManagerActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable(OBJECT_KEY,community);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_manager_activity);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it a CloseEvent would never reach
        // onEventMainThread.
        EventBus.getDefault().register(this);

        //获取意图中的传递的数据
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            community= (Community) bundle.getSerializable(OBJECT_KEY);
        }

        headerTitle.setText(getString(R.string.community_manager));
        if (community!=null){
            communityConfig=community.getConfig();
        }
        if (communityConfig!=null){
            // Only a value of exactly 1 checks the switch: showVisitor 1 turns it on, while 0 or 2
            // leaves it off.
            switchAllowGuestVisit.setChecked(communityConfig.getShowVisitor()==1); //是否允许游客查看
            switchAllowShare.setChecked(communityConfig.getShareAbled()==1); //是否允许分享
            switchJustAllowSearchByRoomNo.setChecked(communityConfig.getSearchNo()==1);//只允许通过房间号加入
            switchOpenGroupAndMemo.setChecked(communityConfig.getShowGroups()==1); //是否公开分组和备注
            switchPublshMemberCount.setChecked(communityConfig.getShowMemsCount()==1); //是否公开成员数
        }
        switchAllowGuestVisit.setOnCheckedChangeListener(new CheckListener());
        switchAllowShare.setOnCheckedChangeListener(new CheckListener());
        switchJustAllowSearchByRoomNo.setOnCheckedChangeListener(new CheckListener());
        switchOpenGroupAndMemo.setOnCheckedChangeListener(new CheckListener());
        switchPublshMemberCount.setOnCheckedChangeListener(new CheckListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for any posted CloseEvent, so another screen can
     * close this one.
     */
    public void onEventMainThread(CommunityEntryConfigs.CloseEvent event){
        finish();
    }
    /**
     * An inner class, so each instance reads the enclosing activity's communityConfig and calls
     * its saveSetting.
     */
    class CheckListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // With no config loaded a toggle only moves the switch; nothing is written or sent.
            if (communityConfig==null){
                return;
            }
            // Every path out of this switch reaches saveSetting, including ids not listed.
            switch (compoundButton.getId()){
                case R.id.switchPublshMemberCount:
                    // Maps the switch state to the stored flag: turning member count on sets
                    // showMemsCount to 1, turning it off sets 0.
                    communityConfig.setShowMemsCount(isChecked?1:0);
                    break;
                case R.id.switchOpenGroupAndMemo:
                    communityConfig.setShowGroups(isChecked?1:0);
                    break;
                case R.id.switchAllowGuestVisit:
                    communityConfig.setShowVisitor(isChecked?1:0);
                    break;
                case R.id.switchAllowShare:
                    communityConfig.setShareAbled(isChecked?1:0);
                    break;
                case R.id.switchJustAllowSearchByRoomNo:
                    communityConfig.setSearchNo(isChecked?1:0);
                    break;
            }
            // One request per toggle, so flipping three switches sends the full community three
            // times.
            saveSetting();
        }
    }
    /**
     * Called only after communityConfig was found non-null, and that config came from community,
     * so community is non-null here too.
     */
    private void saveSetting(){
        try {
            community.setConfig(communityConfig);
            // The whole community, not just the changed flag, is serialized and sent; no result is
            // handled here.
            CommunityInfoRequest.createRequest(true, JSONUtils.object2Json(community), null).sendRequest();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.layout_back_button, R.id.layoutEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.layoutEdit:
                // Passes the same community this screen received, which may be null if the intent
                // had no extras.
                CreateCommunityActivity.openActivity(this,community);
                break;
        }
    }
}
