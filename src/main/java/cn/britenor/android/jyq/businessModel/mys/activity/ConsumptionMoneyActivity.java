/*
 * Shows the promise balance carried by a MyWallet in the extras, and lets the user either pay a
 * fixed amount in or take it back out. onCreate displays the balance and shows tvWithdraw when the
 * balance is positive, otherwise tvPay. Withdraw sends a RechargeRequest for CONSUMPTION_MONEY
 * and, on success, resets the display to zero. Pay first creates an order with OtherOrderRequest,
 * then passes a PayInfo to PayOrderActivity, whose PayCallback switches the display to the paid
 * state. Every path toggles the same two views, so whichever is visible matches the shown balance.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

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
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.mys.object.MyWallet;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.RechargeRequest;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.businessModel.order.request.OtherOrderRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

/**
 * 消保金页面
 */

public class ConsumptionMoneyActivity extends BaseActivity {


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
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;

    @Bind(R.id.tvMyConsumption)
    TextView tvMyConsumption;
    @Bind(R.id.layoutMyConsumption)
    LinearLayout layoutMyConsumption;
    @Bind(R.id.tvWithdraw)
    TextView tvWithdraw;
    @Bind(R.id.tvPay)
    TextView tvPay;

    private Context mContext;

    /**
     * This one amount is used both for withdrawing and for the pay order. As a double, it becomes
     * "100.0" when concatenated into a string.
     */
    private static final double CONSUMPTION_MONEY = 100;//消保金

    /**
     * openActivity stores the MyWallet under this key, and onCreate reads it back with the same
     * key.
     */
    public static final String KEY_MY_WALLET = "my_wallet";

    private MyWallet myWallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consumption_money_activity);
        ButterKnife.bind(this);
        headerTitle.setText("消保金");
        mContext = this;

        // If the intent has no extras, none of the branches below run, so the balance text and
        // button visibility stay as the layout defines them.
        if (getIntent().getExtras() != null) {
            myWallet = getIntent().getExtras().getParcelable(KEY_MY_WALLET);
            if (myWallet != null) {
                // Concatenating with an empty string gives Java's default text form of the
                // returned balance, with no unit appended.
                tvMyConsumption.setText(myWallet.getPromiseBalance() + "");
                // Only a strictly positive balance offers withdraw; a zero or negative balance
                // offers pay.
                if (myWallet.getPromiseBalance() > 0) {
                    tvWithdraw.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.GONE);
                } else {
                    tvWithdraw.setVisibility(View.GONE);
                    tvPay.setVisibility(View.VISIBLE);
                }
            } else {
                // A missing wallet is treated as a zero balance, and the "0.0" text matches what
                // the withdraw success path shows.
                tvMyConsumption.setText("0.0");
                tvWithdraw.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * A bundle is always attached, even when myWallet is null. onCreate then finds extras but a
     * null wallet, and takes the zero-balance branch.
     */
    public static void openActivity(Context context, MyWallet myWallet) {
        final Intent it = new Intent(context, ConsumptionMoneyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_MY_WALLET, myWallet);
        it.putExtras(bundle);
        context.startActivity(it);
    }

    @OnClick({R.id.layout_back_button, R.id.tvWithdraw, R.id.tvPay})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tvWithdraw:
                // The local state changes only in onResponseSuccess, so a failed withdraw leaves
                // both the balance text and the withdraw button as they were.
                RechargeRequest.recharge(CONSUMPTION_MONEY, 2, new UiResponseListener<NoDataResponse>(this, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, message, tag, isCache);
                        ToastUtils.showShort(getString(R.string.withdraw_other_money));
                        // The zero is shown without the unit that the pay path appends.
                        tvMyConsumption.setText("0.0");
                        tvWithdraw.setVisibility(View.GONE);
                        tvPay.setVisibility(View.VISIBLE);
                    }

                }).sendRequest();
                break;

            case R.id.tvPay:
                // The withdraw path does not call showUncancelableProgress. Here it is shown, and
                // only onResponseSuccess below dismisses it directly.
                showUncancelableProgress(getString(R.string.please_wait));
                OtherOrderRequest.getOtherOrder(CONSUMPTION_MONEY, new UiResponseListener<OtherOrderItem>(this, true) {
                    @Override
                    public void onResponseSuccess(OtherOrderItem item, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(item, message, tag, isCache);
                        ConsumptionMoneyActivity.this.dismissProgress();
                        // A null item dismisses the dialog but opens no payment screen and shows
                        // no message.
                        if (item != null) {

                            // The fee comes from the order's getTotalPrice, not directly from
                            // CONSUMPTION_MONEY.
                            PayInfo info = new PayInfo();
                            info.setOrderNo(item.getOrderNum());
                            info.setTotalFee(item.getTotalPrice());
                            info.setOrderType(10);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, info);
                            bundle.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
                            // Only paySuccessful changes the views. Failure and cancel just show a
                            // toast and leave tvPay visible, so the user can start another order.
                            PayOrderActivity.openActivity(ConsumptionMoneyActivity.this, bundle, new PayCallback() {
                                @Override
                                public void paySuccessful() {
                                    // The fixed amount is shown with a unit appended, e.g. 100.0元,
                                    // instead of a balance read back from the server.
                                    tvMyConsumption.setText(CONSUMPTION_MONEY + "元");
                                    tvWithdraw.setVisibility(View.VISIBLE);
                                    tvPay.setVisibility(View.GONE);
                                    ToastUtils.showShort("缴纳成功");
                                }

                                @Override
                                public void payFailure() {
                                    ToastUtils.showShort("支付失败");
                                }

                                @Override
                                public void cancel() {
                                    ToastUtils.showShort("取消支付");
                                }
                            });
                        }
                    }
                }).sendRequest();
                break;
        }
    }
}
