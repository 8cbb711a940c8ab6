/*
 * Screen where the user chooses between two kinds of return for one order before filling in the
 * request. openActivity stores the caller's callback statically and passes the OrderShopInfo under
 * KEY, and onCreate reads it back. Each option row opens ApplyRefundGoodsActivity with that order
 * and a callback of its own. When that next screen reports success, this screen finishes and
 * passes the success on to the stored callback, so the original caller is told once both screens
 * are done.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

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
import cn.britenor.android.jyq.businessModel.common.activitycallback.ActivityCallback;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;

/**
 * 选择退货的类型
 */
public class SelectReturnServiceActivity extends BaseActivity {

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
    @Bind(R.id.iv_icon1)
    ImageView ivIcon1;
    @Bind(R.id.tv_return_goods_money_title)
    TextView tvReturnGoodsMoneyTitle;
    @Bind(R.id.tv_return_goods_money_note)
    TextView tvReturnGoodsMoneyNote;
    @Bind(R.id.layout_return_goods_money)
    RelativeLayout layoutReturnGoodsMoney;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.iv_icon2)
    ImageView ivIcon2;
    @Bind(R.id.tv_return_money_title)
    TextView tvReturnMoneyTitle;
    @Bind(R.id.tv_return_money_note)
    TextView tvReturnMoneyNote;
    @Bind(R.id.layout_return_money)
    RelativeLayout layoutReturnMoney;

    private OrderShopInfo orderShopInfo;
    /**
     * This field is static, so the callback from the most recent openActivity call is the one
     * notified, whichever instance finishes.
     */
    private static ActivityCallback activityCallback;

    public static final String KEY = "orderShopInfo";
    private int userSelectedType;

    /**
     * Stores the callback before starting, so it is in place by the time either option is chosen.
     * The order travels as a parcelable under KEY.
     */
    public static void openActivity(Context context, OrderShopInfo orderShopInfo, ActivityCallback activityCallback) {
        SelectReturnServiceActivity.activityCallback = activityCallback;
        Intent intent = new Intent(context, SelectReturnServiceActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(KEY, orderShopInfo);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_return_service_activity);
        ButterKnife.bind(this);

        headerTitle.setText(getString(R.string.return_select_type_title));

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // orderShopInfo stays null when no extras are given, and both options then pass it
                // on as null.
                orderShopInfo = bundle.getParcelable(KEY);
            }
        }
    }

    @OnClick({R.id.layout_back_button, R.id.layout_return_goods_money, R.id.layout_return_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.layout_return_goods_money:
                // The anonymous callback runs super.success() first, then closes this screen and
                // forwards to the stored callback if one is set.
                ApplyRefundGoodsActivity.openActivityAddReturnMoneyAndGoods(SelectReturnServiceActivity.this, orderShopInfo, new EmptyActivityCallback() {
                    @Override
                    public void success() {
                        super.success();
                        SelectReturnServiceActivity.this.finish();
                        if (activityCallback != null)
                            activityCallback.success();
                    }
                });
                break;
            case R.id.layout_return_money:
                // Same chain as the option above, but opening the other entry point of
                // ApplyRefundGoodsActivity.
                ApplyRefundGoodsActivity.openActivityAddReturnMoney(SelectReturnServiceActivity.this, orderShopInfo, new EmptyActivityCallback() {
                    @Override
                    public void success() {
                        super.success();
                        SelectReturnServiceActivity.this.finish();
                        if (activityCallback != null)
                            activityCallback.success();
                    }
                });
                break;
            default:
                break;
        }
    }

}
