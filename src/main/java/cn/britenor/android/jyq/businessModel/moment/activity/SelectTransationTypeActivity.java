/*
 * Chooser screen with a sell row and a buy row. Picking one opens PublishMomentActivity with a
 * fixed type code and closes the chooser, while the back layout only closes it.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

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
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;

public class SelectTransationTypeActivity extends BaseActivity {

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
    @Bind(R.id.layout_sell)
    RelativeLayout layoutSell;
    @Bind(R.id.iv_icon2)
    ImageView ivIcon2;
    @Bind(R.id.layout_buy)
    RelativeLayout layoutBuy;
    /**
     * Set in onCreate and used by onViewClicked to start the publish screen; clicks only arrive
     * after onCreate, so it is set by then.
     */
    private Context mContext;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SelectTransationTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_transation_type_activity);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        mContext = this;
        headerTitle.setText(getString(R.string.select_type));
    }

    @OnClick({R.id.layout_back_button, R.id.layout_sell, R.id.layout_buy})
    public void onViewClicked(View view) {
        // Sell passes 38 and buy passes 37 to PublishMomentActivity. Finishing right after opening
        // it removes the chooser, so backing out of the publish screen skips it. Ids other than
        // these three do nothing.
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.layout_sell:
                PublishMomentActivity.openActivity(mContext, 38);
                finish();
                break;
            case R.id.layout_buy:
                PublishMomentActivity.openActivity(mContext, 37);
                finish();
                break;
        }
    }
}
