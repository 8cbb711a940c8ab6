/*
 * Shows the result screen after a community is created, with its number, name, optional
 * organization name and logo taken from a Community passed in the intent. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy. In between, it finishes itself when a
 * FinishCreateSuccessEvent arrives. Clicks reach onViewClicked, which opens the community for
 * administration, shares it, or closes the flow after posting three events for other screens.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import de.greenrobot.event.EventBus;

public class CreateCommunitySuccessfulActivity extends BaseActivity {

    private static final String OBJECT_KEY = "community";

    /**
     * The community travels as a Serializable extra under OBJECT_KEY. With
     * FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is brought forward and the
     * activities above it are closed.
     */
    public static void openActivity(Context context, Community community) {
        Intent intent = new Intent(context, CreateCommunitySuccessfulActivity.class);
        intent.putExtra(OBJECT_KEY, community);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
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
    @Bind(R.id.tvDoorNumber)
    TextView tvDoorNumber;
    @Bind(R.id.tvDecorateCommunity)
    TextView tvDecorateCommunity;
    @Bind(R.id.tvShareCommunity)
    TextView tvShareCommunity;
    @Bind(R.id.tvCommunityName)
    TextView tvCommunityName;
    @Bind(R.id.ivCommunityIcon)
    CircleImageView ivCommunityIcon;
    @Bind(R.id.tvOrganizationName)
    TextView tvOrganizationName;


    private Community community;
    private Context context;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_create_successful_v20);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; onEventMainThread receives events only between
        // the two.
        EventBus.getDefault().register(this);


        context = this;

        // The shared header hides its back icon and divider and turns the left button into a gray
        // close button.
        ivBack.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        tvButtonLeft.setText(getString(R.string.close));
        tvButtonLeft.setTextColor(getResources().getColor(R.color.color_888888));

        // A missing extra leaves community null, and then none of the labels or the logo are
        // filled.
        community = (Community) getIntent().getSerializableExtra(OBJECT_KEY);
        if (community != null) {
            tvDoorNumber.setText(community.getNum());
            // The organization label is hidden when the name is null or empty.
            tvOrganizationName.setVisibility(TextUtils.isEmpty(community.getOrgName()) ? View.GONE : View.VISIBLE);
            tvOrganizationName.setText(community.getOrgName());
            tvCommunityName.setText(community.getTitle());
            if (community.getLogo() != null) {
                // The logo is loaded as a bitmap with its source cached on disk. The decoded
                // bitmap is both shown and kept in bitmapShare.
                Glide.with(context).load(community.getLogo().getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        showCommunityIcon(bitmap, glideAnimation);
                    }

                    public void showCommunityIcon(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmapShare = bitmap;
                        ivCommunityIcon.setImageBitmap(bitmapShare);
                    }
                });

            }
        }

    }

    /**
     * Set when the logo finishes loading; stays null without a logo or before loading completes.
     */
    Bitmap bitmapShare;

    /**
     * EventBus calls this on the main thread for each FinishCreateSuccessEvent posted while the
     * activity is registered.
     */
    public void onEventMainThread(CommunityEntryConfigs.FinishCreateSuccessEvent event) {
        finish();
    }

    @OnClick({R.id.tvDecorateCommunity, R.id.tvShareCommunity, R.id.tv_button_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the community for administration and posts CreateCommunityLeaveEvent, but this
            // screen stays open.
            case R.id.tvDecorateCommunity:
                CommunityManager.getInstance().enterAdminCommunity(context, community);
                EventBus.getDefault().post(new CommunityEntryConfigs.CreateCommunityLeaveEvent());
                break;
            case R.id.tvShareCommunity:
                ShareUtils.shareCommunity(this, community, null);
                break;
            // Close posts the close, done and leave events in that order and only then finishes
            // the activity.
            case R.id.tv_button_left:
                EventBus.getDefault().post(new CommunityEntryConfigs.CreateCommunityCloseEvent());
                EventBus.getDefault().post(new CommunityEntryConfigs.CreateCommunityDoneEvent());
                EventBus.getDefault().post(new CommunityEntryConfigs.CreateCommunityLeaveEvent());
                finish();
                break;
        }
    }
}
