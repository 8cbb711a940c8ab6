/*
 * Introduction page for real-name certification. Back closes it, and the go-to-certification text
 * opens ID-card front scanning. It registers with the default EventBus in onCreate and unregisters
 * in onDestroy. While registered, a posted ModelHolder.EmptyMarker finishes it, and this works
 * even while other activities sit on top of it.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.model.ModelHolder;

import de.greenrobot.event.EventBus;

/**
 * 实名认证介绍页
 */

public class RealNameCertificationActivity extends BaseActivity {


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
    @Bind(R.id.tvGotoCertification)
    TextView tvGotoCertification;
    @Bind(R.id.layoutBottom)
    LinearLayout layoutBottom;

    /**
     * EventBus calls an onEventMainThread method on the main thread, so finish runs there. Any
     * EmptyMarker closes this page, whatever it contains.
     */
    public void onEventMainThread(ModelHolder.EmptyMarker marker) {
        finish();
    }

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, RealNameCertificationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.realname_certification_activity);
        ButterKnife.bind(this);
        // The registration lasts until onDestroy, not onPause, so the page still gets the event
        // while it is in the back stack.
        EventBus.getDefault().register(this);
        // The header title is hidden instead of being given text.
        headerTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layout_back_button, R.id.tvGotoCertification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tvGotoCertification:
                // The intro page stays open under the scan screen. It closes through the
                // EmptyMarker event or the back button.
                ScanIdCardFrontActivity.openActivity(this);
                break;
        }
    }

}
