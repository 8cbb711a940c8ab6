/*
 * Shows the entry screen where the user chooses to join or create a community, with a back button
 * or an overflow menu in the header depending on visit state. onCreate binds views and registers
 * on EventBus, and onResume recomputes which header buttons show from
 * PublicInfoPreference.isFirstVisited and the cached current community. The back key and the back
 * button both lead to MyCommunityListActivity unless this is the first visit. A
 * FinishEntranceEvent on the bus closes the screen, and onDestroy unregisters so the finished
 * activity receives no more events.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.SettingNewActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>选择入口页面</h1>
 */
public class SelectEntranceActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvJoinCommunity)
    TextView tvJoinCommunity;
    @Bind(R.id.tvCreateCommunity)
    TextView tvCreateCommunity;

    /**
     * Holds this activity, used as the Context for starting other screens, including from the
     * dialog callback.
     */
    private Context context;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SelectEntranceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_entrance_activity);
        ButterKnife.bind(this);
        context = this;

        // Must stay paired with the unregister in onDestroy; it is what lets onEventMainThread
        // receive FinishEntranceEvent.
        EventBus.getDefault().register(this);
        ivButton.setImageResource(R.mipmap.icon_more_vertical);
        int padding = DisplayUtil.dip2px(this, 10.0F);
        ivButton.setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so the header follows the latest visit flag
        // and current community. On a first visit there is no back button and the overflow icon
        // shows; otherwise back shows and the icon appears only when there is no current community
        // or its id is 0.
        if (PublicInfoPreference.isFirstVisited()) {
            layoutBackButton.setVisibility(View.GONE);
            ivButton.setVisibility(View.VISIBLE);
        } else {
            layoutBackButton.setVisibility(View.VISIBLE);
            ivButton.setVisibility(View.GONE);
            if ((AppCache.getInstance().getCurrentCommunity() == null) || (AppCache.getInstance().getCurrentCommunity().getId() == 0)) {
                ivButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvJoinCommunity, R.id.tvCreateCommunity, R.id.layout_back_button,R.id.iv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvJoinCommunity:
                // 加入/搜索小区
                CommunityListActivityV20.openActivity(context);
                break;
            case R.id.tvCreateCommunity:
                // 创建小区
                SelectCommunityTypeActivity.openActivity(context);
                break;
            case R.id.layout_back_button:
                // On a first visit the activity just closes; otherwise the community list opens
                // before this screen finishes.
                if(!PublicInfoPreference.isFirstVisited()){
                    MyCommunityListActivity.openActivity(context);
                }
                finish();
                break;
            case R.id.iv_button:
                showMore();
                break;
        }
    }

    /**
     * 更多
     */
    private void showMore() {
        // Kept final so the dialog callback can map the chosen position back to its label. The
        // callback compares labels rather than positions, so reordering this list does not change
        // which screen each entry opens.
        final List<String> items = new ArrayList<>();
        items.add(getString(R.string.system_message));
        items.add(getString(R.string.my_setting_text));
        DialogUtil.showSingleChoiceDialog(context,null,items.toArray(new String[items.size()]),new DialogUtil.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                String item = items.get(position);
                if (item.equals(getString(R.string.system_message))) {
                    TopicActivity.openActivity(context, 114, getString(R.string.system_message));
                } else if (item.equals(getString(R.string.my_setting_text))) {
                    SettingNewActivity.openActivity(context);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: on a first visit it does nothing, so the user cannot
        // leave this screen with it; otherwise the screen finishes and the community list opens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!PublicInfoPreference.isFirstVisited()){
                finish();
                MyCommunityListActivity.openActivity(context);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onEventMainThread(CommunityEntryConfigs.FinishEntranceEvent event){
        finish();
    }
}
