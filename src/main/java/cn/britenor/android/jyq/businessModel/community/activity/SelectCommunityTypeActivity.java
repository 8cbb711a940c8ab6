/*
 * Entry screen for creating a community. onCreate immediately opens BaseInfoActivity and finishes,
 * without setting a layout. The click handler maps the back button, help icon and three type rows
 * to actions. Each type row sets a numeric community type on a new Community and opens
 * CreateCommunityActivity with it. A FinishEvent received on the main thread closes the screen.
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
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21.BaseInfoActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.entity.ConstantsAirticle;
import cn.britenor.android.jyq.utils.AndroidUtils;

import de.greenrobot.event.EventBus;

public class SelectCommunityTypeActivity extends BaseActivity {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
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
    @Bind(R.id.iv_icon1)
    ImageView ivIcon1;
    @Bind(R.id.layout_personnel)
    RelativeLayout layoutPersonnel;
    @Bind(R.id.ivMore)
    ImageView ivMore;
    @Bind(R.id.iv_icon2)
    ImageView ivIcon2;
    @Bind(R.id.tvOfficial)
    TextView tvOfficial;
    @Bind(R.id.layout_official)
    RelativeLayout layoutOfficial;


    /**
     * Opens the screen from any Context with a plain intent carrying no extras.
     */
    public static void openActivity(Context ctx) {
        Intent intent=new Intent(ctx,SelectCommunityTypeActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Redirects straight to the creation flow
        BaseInfoActivity.openActivity(this);

        // Finishing right after the redirect takes this screen off the back stack, so backing out
        // of the creation flow does not land here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus after the base teardown.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.layout_back_button, R.id.iv_button, R.id.layout_personnel, R.id.layout_group, R.id.layout_official})
    public void onViewClicked(View view) {
        Community select = new Community();
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.iv_button:
                AndroidUtils.openInterviewDetailActivity(this, ConstantsAirticle.ID_CTRATE_COMMUNITY,"");
                break;
            case R.id.layout_personnel:
                select.setCommunityType(1);
                CreateCommunityActivity.openActivity(SelectCommunityTypeActivity.this,select);
                break;
            case R.id.layout_group:
                select.setCommunityType(3);
                CreateCommunityActivity.openActivity(SelectCommunityTypeActivity.this, select);
                break;
            case R.id.layout_official:
                select.setCommunityType(2);
                CreateCommunityActivity.openActivity(SelectCommunityTypeActivity.this, select);
                break;
            default:
                break;
        }
    }


    /**
     * Delivered by EventBus on the main thread, so finish can be called directly when the creation
     * flow signals completion.
     */
    public void onEventMainThread(CommunityEntryConfigs.FinishEvent event){
        finish();
    }

}
