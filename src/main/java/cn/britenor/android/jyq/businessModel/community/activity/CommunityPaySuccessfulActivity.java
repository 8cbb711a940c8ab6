/*
 * Shows the result screen after a community payment. It reads the Community passed in the intent
 * and displays its name, validity range and logo. It hides the back arrow and the divider and
 * labels the left header button "close". The go-to-community view asks CommunityManager to enter
 * the community as an admin. When that succeeds, it posts an EnterCommunityEvent, closes this
 * screen and opens CommunityHomeActivity with the community's module list. The close button only
 * finishes the screen.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

/**
 * 支付成功页面，去管理
 */
public class CommunityPaySuccessfulActivity extends BaseActivity {
    /**
     * Shared by openActivity when writing the extra and by onCreate when reading it back.
     */
    private static final String OBJECT_KEY = "community";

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
    private Context context;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.ivCommunityIcon)
    CircleImageView ivCommunityIcon;
    @Bind(R.id.tvCommunityName)
    TextView tvCommunityName;
    @Bind(R.id.tvDateOfValidity)
    TextView tvDateOfValidity;
    @Bind(R.id.tvGoToCommunity)
    TextView tvGoToCommunity;
    private String dateOfValidity;//有效期
    private Community community;//圈子信息

    public static void openActivity(Context context, Community com) {
        Intent intent = new Intent(context, CommunityPaySuccessfulActivity.class);
        // onCreate reads this back with getSerializableExtra under the same key and casts it to
        // Community.
        intent.putExtra(OBJECT_KEY, com);
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity already sits in the task, the activities
        // above it are cleared when it is started again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_pay_successful);
        ButterKnife.bind(this);
        // Kept so the Glide call and the anonymous callback in onViewClicked can use this activity
        // as their context.
        context = this;
        line.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        tvButtonLeft.setText(getString(R.string.close));
        community = (Community) getIntent().getSerializableExtra(OBJECT_KEY);
        // Without a community in the intent, the name, validity and logo views keep what the
        // layout gives them.
        if (community != null) {

            tvCommunityName.setText(getString(R.string.community_name) + ": " + community.getTitle());
            String validity = getString(R.string.community_validity);
            String to = getString(R.string.community_validity_to);
            String startTime = DateUtil.getDataToYYYY_MM_dd(community.getStartTime());
            String expiredTime = DateUtil.getDataToYYYY_MM_dd(community.getExpiredTime());
            // Text is built as "<validity label>: <start> <to label> <end>", with both dates
            // formatted by DateUtil.getDataToYYYY_MM_dd.
            tvDateOfValidity.setText(validity + ": " + startTime + " " + to + " " + expiredTime);
            // The logo is optional; when present its URL is loaded as a bitmap into the circular
            // image view.
            if (community.getLogo() != null)
                Glide.with(context).load(community.getLogo().getUrl()).asBitmap().into(ivCommunityIcon);
        }
    }

    @OnClick({R.id.tvGoToCommunity, R.id.tv_button_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGoToCommunity:
                // Every step after the admin check runs inside successful, so nothing is posted or
                // opened unless the manager reports success.
                CommunityManager.getInstance().enterAdminCommunityWithCallback(context, community, new SimpleCallback() {
                    @Override
                    public void successful() {
                        // Any exception from the steps below is caught and dropped, so a failure
                        // is not reported to the user.
                        try {
                            CommunityEntryConfigs.EnterCommunityEvent enterEvent = new CommunityEntryConfigs.EnterCommunityEvent();
                            EventBus eventBus = EventBus.getDefault();
                            eventBus.post(enterEvent);
                            // finish only marks this screen to close; the start call below still
                            // runs through the saved context.
                            finish();
                            //跳到管理后台
                            CommunityHomeActivity.openActivity(context, community.getModuleList());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void failure() {

                    }
                });
                break;
            case R.id.tv_button_left:
                // Closing posts no event and opens no other screen.
                finish();
                break;
        }
    }
}
