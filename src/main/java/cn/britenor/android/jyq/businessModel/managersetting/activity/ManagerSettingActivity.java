/*
 * Shows a grid of management menu entries fetched from the server, under a header with a back
 * button and a records button. onCreate binds the views, registers for EventBus events, builds the
 * adapter over the shared list and then sends the menu request. The request's success handler
 * appends to that list and refreshes the grid. A reopen event received while the screen is open
 * sets a flag that changes what leaving does: instead of just finishing, it re-enters the current
 * community as admin and opens the community home on success.
 */
package cn.britenor.android.jyq.businessModel.managersetting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityRecordActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.managersetting.adapter.ManagerSettingAdapter;
import cn.britenor.android.jyq.businessModel.managersetting.request.ManagerMenuRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ManagerSettingActivity extends BaseActivity {
    @Bind(R.id.gridView)
    GridView gridView;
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

    /**
     * The adapter keeps this same list object, so items added here after the request appear once
     * notifyDataSetChanged is called.
     */
    private List<MainMenuObject> list = new ArrayList<>();
    ManagerSettingAdapter adapter;
    /**
     * Set only by the reopen event and cleared once the re-entry starts; read in showBackConfirm.
     */
    private boolean needReopenCommunityHomeActivity;

    public static void openActivity(Activity act) {
        act.startActivity(new Intent(act, ManagerSettingActivity.class));
    }

    /**
     * EventBus calls this on the main thread for each posted ReopenCommunityHomeEvent while the
     * activity is registered; several events still just leave the flag true.
     */
    public void onEventMainThread(CommunityEntryConfigs.ReopenCommunityHomeEvent event) {
        needReopenCommunityHomeActivity = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_setting);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // initView must come before getData because the response handler calls
        // notifyDataSetChanged on the adapter that initView creates.
        initView();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in onCreate, so the bus drops its reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        adapter = new ManagerSettingAdapter(this, list);
        gridView.setAdapter(adapter);

        headerTitle.setText(getString(R.string.setting_manager));
        tvButton.setText(getString(R.string.community_manager_records));
    }

    @Override
    public boolean needShowBackConfirm() {
        return true;
    }

    /**
     * When the flag is set, the activity stays open until entering the admin community succeeds.
     * It then finishes and opens the community home with the current community's module list. On
     * failure nothing happens and the screen remains open.
     */
    @Override
    public void showBackConfirm() {
        if (needReopenCommunityHomeActivity) {
            EventBus.getDefault().post(new CommunityEntryConfigs.CommunityReenterEvent());
            CommunityManager.getInstance().enterAdminCommunityWithCallback(ManagerSettingActivity.this,
                    AppCache.getInstance().getCurrentCommunity(), new SimpleCallback() {
                        @Override
                        public void successful() {
                            finish();
                            CommunityHomeActivity.openActivity(
                                    ManagerSettingActivity.this, AppCache.getInstance().getCurrentCommunity().getModuleList());
                        }

                        @Override
                        public void failure() {

                        }
                    });
            // The flag is cleared as soon as the re-entry is started, so a second back press
            // before the callback finishes the activity directly.
            needReopenCommunityHomeActivity = false;
        } else {
            finish();
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        ManagerMenuRequest.createMenuRequest(ManagerMenuRequest.SOURCE_DEFAULT, new UiResponseListener<List<MainMenuObject>>(this, false) {

            @Override
            public void onResponseSuccess(List<MainMenuObject> mainMenuObjects, String msg, Object tag, boolean isFromCache) {
                super.onResponseSuccess(mainMenuObjects, msg, tag, isFromCache);
                // A null result leaves the grid unchanged. The request parser returns null when
                // the server code is not 1.
                if (mainMenuObjects != null) {
                    list.addAll(mainMenuObjects);
                    adapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    /**
     * Both the back layout and the records text route here; any other id is ignored.
     */
    @OnClick({R.id.layout_back_button, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                showBackConfirm();
                break;
            case R.id.tv_button:
                CommunityRecordActivity.openActivity(this);
                break;
        }
    }
}
