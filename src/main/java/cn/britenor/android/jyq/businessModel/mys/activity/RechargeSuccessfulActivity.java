/*
 * Shows a confirmation screen after a successful recharge. It binds its views and sets the header
 * title, and either of its two clickable views closes it.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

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

public class RechargeSuccessfulActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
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
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @Bind(R.id.tv_check_wellet)
    TextView tvCheckWellet;
    @Bind(R.id.layout_successful)
    RelativeLayout layoutSuccessful;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_recharge_successful_activity);
        // Binding must follow setContentView, because the bound ids are looked up in that layout.
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.recharge_successful));
    }

    /**
     * Works like RechargeActivity.openActivity. Both callers in RechargeActivity pass null, so the
     * intent carries no extras from them.
     */
    public static void openActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, RechargeSuccessfulActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Both clickable views only call finish. RechargeActivity has already finished itself before
     * opening this screen, so closing this one leaves the recharge screen closed as well.
     */
    @OnClick({R.id.layout_back_button, R.id.tv_check_wellet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tv_check_wellet:
                finish();
                break;
        }
    }
}
