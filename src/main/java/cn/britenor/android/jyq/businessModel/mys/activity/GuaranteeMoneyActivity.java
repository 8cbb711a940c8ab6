/*
 * Shows the user's guarantee money balance and lets them either withdraw it or pay it in, always
 * for the fixed amount GUARANTEE_MONEY. openActivity passes a MyWallet as a Parcelable extra.
 * onCreate reads it and shows exactly one of the withdraw or pay buttons, depending on whether the
 * bond balance is positive. Withdraw sends RechargeRequest and, on success, shows a zero balance.
 * Pay first creates an order through TotalPriceOrderRequest, then opens PayOrderActivity with a
 * PayInfo, and updates the screen from the PayCallback result.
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
import cn.britenor.android.jyq.businessModel.order.request.TotalPriceOrderRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

public class GuaranteeMoneyActivity extends BaseActivity {

    /**
     * Both the withdraw request and the pay order use this amount. The pay success text is a
     * separate literal, so changing this value does not change what is shown after payment.
     */
    private static final double GUARANTEE_MONEY = 10;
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
    @Bind(R.id.tvMyGuaranteeMoney)
    TextView tvMyGuaranteeMoney;
    @Bind(R.id.layoutMyConsumption)
    LinearLayout layoutMyConsumption;
    @Bind(R.id.tvWithdraw)
    TextView tvWithdraw;
    @Bind(R.id.tvPay)
    TextView tvPay;
    private Context mContext;
    private MyWallet myWallet;

    /**
     * openActivity writes the wallet under this key and onCreate reads it back, so the two must
     * match.
     */
    public static final String KEY_MY_WALLET = "my_wallet";

    public static void openActivity(Context context, MyWallet myWallet) {
        Intent intent = new Intent(context, GuaranteeMoneyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_MY_WALLET, myWallet);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guarantee_money_activity);
        // ButterKnife.bind must run before headerTitle and the other bound views are used,
        // otherwise they are still null.
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.guarantee_money));
        mContext = this;
        // With no extras or no wallet, the balance text and both buttons keep whatever the layout
        // declares.
        if (getIntent().getExtras() != null) {
            myWallet = getIntent().getExtras().getParcelable(KEY_MY_WALLET);

            if (myWallet != null) {
                tvMyGuaranteeMoney.setText(myWallet.getBondBalance() + "");
                // A balance above zero shows only withdraw. Zero or below shows only pay. For
                // example, a balance of 0 hides tvWithdraw and shows tvPay.
                if (myWallet.getBondBalance() > 0) {
                    tvWithdraw.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.GONE);
                } else {
                    tvWithdraw.setVisibility(View.GONE);
                    tvPay.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * One handler serves three ids and dispatches on the view's id.
     */
    @OnClick({R.id.tvWithdraw, R.id.tvPay, R.id.layout_back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the fixed amount with type 1. On success the screen is reset locally to "0.0"
            // and the buttons are swapped; myWallet itself is not updated.
            case R.id.tvWithdraw:
                //提现
                RechargeRequest.recharge(GUARANTEE_MONEY, 1, new UiResponseListener<NoDataResponse>(this, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, message, tag, isCache);
                        ToastUtils.showShort(GuaranteeMoneyActivity.this.getString(R.string.withdraw_other_money));
                        tvMyGuaranteeMoney.setText("0.0");
                        tvWithdraw.setVisibility(View.GONE);
                        tvPay.setVisibility(View.VISIBLE);
                    }
                }).sendRequest();

                break;
            // An uncancelable progress dialog is shown before the order request and dismissed in
            // the success callback. The order number and total price returned by the server then
            // feed the PayInfo.
            case R.id.tvPay:
                //支付
                showUncancelableProgress(getString(R.string.please_wait));
                TotalPriceOrderRequest.requestTotalPriceOrder(GUARANTEE_MONEY, new UiResponseListener<OtherOrderItem>(this, true) {
                    @Override
                    public void onResponseSuccess(OtherOrderItem item, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(item, message, tag, isCache);
                        GuaranteeMoneyActivity.this.dismissProgress();
                        // A null order item means no payment screen is opened.
                        if (item != null) {
                            PayInfo payInfo = new PayInfo();
                            payInfo.setOrderNo(item.getOrderNum());
                            payInfo.setTotalFee(item.getTotalPrice());
                            payInfo.setOrderType(11);//表示缴保证金
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                            bundle.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
                            // PayOrderActivity reports the outcome through this callback. On
                            // success the balance text is set to a fixed "10.0元" and withdraw
                            // replaces pay. On failure or cancel only a toast is shown, and the
                            // pay button stays visible.
                            PayOrderActivity.openActivity(GuaranteeMoneyActivity.this, bundle, new PayCallback() {
                                @Override
                                public void paySuccessful() {
                                    tvMyGuaranteeMoney.setText("10.0元");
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
            // The back layout closes the screen without setting a result.
            case R.id.layout_back_button:
                finish();
                break;
        }
    }
}
