/*
 * Lets the user top up a wallet by choosing Alipay or WeChat and entering an amount. onCreate
 * binds the views, shows a passed-in balance when one is present, routes the keyboard's Done
 * action to recharge, and registers a broadcast receiver that closes the screen. recharge
 * validates the pay type and amount, shows a blocking progress dialog, disables the recharge
 * button and sends an order request with this activity as the listener. The response callbacks
 * hide the progress dialog and then either hand the returned order to the matching payment
 * launcher or report the error. A successful payment replaces this screen with
 * RechargeSuccessfulActivity.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lecang.mobase.wxapi.WXPayEntryActivity;
import cn.lecang.mobase.wxapi.WxPayLauncher;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.mys.object.AlipayInfo;
import cn.britenor.android.jyq.businessModel.mys.object.MyWallet;
import cn.britenor.android.jyq.businessModel.mys.object.WXPrepay;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.AlipayOrderRequest;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WxPrepayRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.pay.AlipayPayer;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.InputFilterUtils;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.apkfuns.logutils.LogUtils;

/**
 * Both order requests sent from recharge pass this activity as their listener, so their results
 * arrive in the four onResponse methods below.
 */
public class RechargeActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {

    /**
     * The bound fields are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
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
    @Bind(R.id.tv_wallet_balance_title)
    TextView tvWalletBalanceTitle;
    @Bind(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @Bind(R.id.layout_balance)
    RelativeLayout layoutBalance;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.layout_pay_type)
    RelativeLayout layoutPayType;
    /**
     * onClick checks one of the two radio buttons and unchecks the other. recharge refuses to send
     * a request while neither is checked.
     */
    @Bind(R.id.cb_type_alipay)
    RadioButton cbTypeAlipay;
    @Bind(R.id.tv_type_alypay)
    TextView tvTypeAlypay;
    @Bind(R.id.layout_recharge_by_alipay)
    RelativeLayout layoutRechargeByAlipay;
    @Bind(R.id.cb_type_wechat)
    RadioButton cbTypeWechat;
    @Bind(R.id.tv_type_wechat)
    TextView tvTypeWechat;
    @Bind(R.id.layout_recharge_by_wechat)
    RelativeLayout layoutRechargeByWechat;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.layout_money)
    RelativeLayout layoutMoney;
    @Bind(R.id.btn_recharge)
    Button btnRecharge;

    /**
     * Holds this activity itself. It serves as the context for starting the success screen from
     * inside the payment callbacks.
     */
    private Context mContext;

    /**
     * Wallet passed in by the caller. Only its usable balance is read, and only to display it.
     */
    private MyWallet myWallet;

    /**
     * Copies any extras into the intent. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start
     * the screen. The balance is shown only if the extras carry a MyWallet parcel under the key
     * "MyWallet".
     */
    public static void openActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, RechargeActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Finishes this screen when the close broadcast arrives, which lets other parts of the app
     * dismiss it without holding a reference to it.
     */
    private BroadcastReceiver CloseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up the bound ids in
        // this layout.
        setContentView(R.layout.my_recharge_activity);
        ButterKnife.bind(this);
        mContext = this;
        headerTitle.setText(getString(R.string.my_wallet_recharge));

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The balance is shown only when a MyWallet parcel was passed under the key
                // "MyWallet". Otherwise it and its title stay hidden.
                myWallet = bundle.getParcelable("MyWallet");
                if (myWallet != null) {
                    tvWalletBalance.setText(String.valueOf(myWallet.getAbleBalance()));
                    tvWalletBalanceTitle.setVisibility(View.VISIBLE);
                    tvWalletBalance.setVisibility(View.VISIBLE);
                }
            }
        }

        etMoney.setFilters(new InputFilter[]{InputFilterUtils.lengthfilter});
        // Pressing Done on the keyboard runs the same checks and request as the recharge button.
        // Returning true consumes that action, while every other action returns false and gets its
        // default handling.
        etMoney.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    recharge();
                    return true;
                }

                return false;
            }
        });

        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(CloseReceiver, new IntentFilter("cn.lecang.mobase.app.intent.action.CLOSE_RECHARGE_ACTIVITY"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(CloseReceiver);
    }

    /**
     * The checks run in order: a pay type must be selected, then the amount text must be
     * non-empty, then it must parse as a double. Each failure shows a toast and returns without
     * sending anything. For example, with Alipay checked and "12.5" entered, amount becomes 12.5
     * and an Alipay order request is sent.
     */
    private void recharge() {
        LogUtils.d("recharge money: " + etMoney.getText().toString());
        if (!cbTypeAlipay.isChecked() && !cbTypeWechat.isChecked()) {
            ToastUtils.showShort(getString(R.string.failure_select_pay_type));
        } else if (TextUtils.isEmpty(etMoney.getText().toString())) {
            ToastUtils.showShort(getString(R.string.failue_input_money));
            etMoney.requestFocus();
        } else {
            double amount;
            try {
                // Text that is non-empty but not a number, such as ".", passes the empty check and
                // fails here. It gets the same message and focus as empty input.
                amount = Double.valueOf(etMoney.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.showShort(getString(R.string.failue_input_money));
                etMoney.requestFocus();
                return;
            }
            LogUtils.d("recharge money:" + amount);

            // The progress dialog cannot be cancelled and the button is disabled. Together they
            // keep a second order from starting while one is in flight; the response callbacks
            // dismiss the dialog and re-enable the button.
            showUncancelableProgress(getString(R.string.please_wait));
            String extra = "";
            String subject = "充值";
            btnRecharge.setEnabled(false);

            if (cbTypeAlipay.isChecked()) {
                AlipayOrderRequest.createAlipayOrder(
                        amount,
                        extra,
                        subject,
                        this
                ).sendRequest();
            } else if (cbTypeWechat.isChecked()) {
                // The WeChat request receives the amount multiplied by 100, while the Alipay
                // request receives it unchanged. An entry of 12.5 is sent here as 1250.0.
                WxPrepayRequest.createWxPrepay(
                        amount * 100,
                        extra,
                        subject,
                        this
                ).sendRequest();
            }
        }
    }

    @OnClick({R.id.layout_back_button, R.id.layout_recharge_by_alipay, R.id.layout_recharge_by_wechat,
            R.id.btn_recharge, R.id.cb_type_wechat, R.id.cb_type_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.layout_recharge_by_alipay:
            case R.id.cb_type_alipay:
                cbTypeAlipay.setChecked(true);
                cbTypeWechat.setChecked(false);
                break;
            case R.id.layout_recharge_by_wechat:
            case R.id.cb_type_wechat:
                cbTypeAlipay.setChecked(false);
                cbTypeWechat.setChecked(true);
                break;
            case R.id.btn_recharge:
                recharge();
                break;
        }
    }

    /**
     * UI work happens only while AndroidUtils.isValidActivity passes. The tag tells which request
     * answered, and the cast of result depends on it. An AlipayOrderRequest tag means an
     * AlipayInfo paid through AlipayPayer. A WxPrepayRequest tag means a WXPrepay paid through
     * WxPayLauncher.
     */
    @Override
    public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();

            // A null result leaves nothing to pay, so the button is re-enabled and the method
            // returns.
            if (result == null) {
                btnRecharge.setEnabled(true);
                return;
            }

            if (tag instanceof AlipayOrderRequest) {
                AlipayInfo alipayInfo = (AlipayInfo) result;
                AlipayPayer pay = new AlipayPayer(RechargeActivity.this);
                try {
                    // The callback is set before pay is called. On success it finishes this screen
                    // and then opens the success screen through mContext. Failure and cancel only
                    // re-enable the button so the user can try again.
                    pay.setPayCallback(new PayCallback() {
                        @Override
                        public void paySuccessful() {
                            btnRecharge.setEnabled(true);
                            finish();
                            RechargeSuccessfulActivity.openActivity(mContext, null);
                        }

                        @Override
                        public void payFailure() {
                            btnRecharge.setEnabled(true);
                        }

                        @Override
                        public void cancel() {
                            btnRecharge.setEnabled(true);
                        }
                    });
                    pay.pay(alipayInfo);
                } catch (Exception e) {
                    btnRecharge.setEnabled(true);
                    e.printStackTrace();
                }
            } else if (tag instanceof WxPrepayRequest) {
                WXPrepay prepay = (WXPrepay) result;
                WxPayLauncher wxPayLauncher = new WxPayLauncher();
                // The callback given to the launcher only re-enables the button. It never finishes
                // the screen or opens the success screen.
                wxPayLauncher.pay(prepay, new PayCallback() {
                    @Override
                    public void paySuccessful() {
                        btnRecharge.setEnabled(true);
                    }

                    @Override
                    public void payFailure() {
                        btnRecharge.setEnabled(true);
                    }

                    @Override
                    public void cancel() {
                        btnRecharge.setEnabled(true);
                    }
                });
                // WeChat success is handled by this callback, registered through a static call on
                // WXPayEntryActivity right after the launcher's pay call returns. On success it
                // finishes this screen and opens the success screen, the same way as the Alipay
                // path.
                WXPayEntryActivity.setPayCallback(new PayCallback() {
                    @Override
                    public void paySuccessful() {
                        btnRecharge.setEnabled(true);
                        finish();
                        RechargeSuccessfulActivity.openActivity(mContext, null);
                    }

                    @Override
                    public void payFailure() {
                        btnRecharge.setEnabled(true);
                    }

                    @Override
                    public void cancel() {
                        btnRecharge.setEnabled(true);
                    }
                });
            }
        }
    }

    /**
     * The server's message is shown in a long toast and the button is re-enabled so the user can
     * retry.
     */
    @Override
    public void onResponseError(String msg) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            ToastUtils.showLong(msg);
            btnRecharge.setEnabled(true);
        }
    }

    /**
     * Token timeout is passed on to showExit from the base activity after the progress dialog is
     * hidden.
     */
    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            showExit();
            btnRecharge.setEnabled(true);
        }
    }

    /**
     * The toast text is taken from the exception through ToastUtils, and the button is re-enabled.
     */
    @Override
    public void onResponseFailure(Exception e, Object instance) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            ToastUtils.showExceptionReasonForFailure(e);
            btnRecharge.setEnabled(true);
        }
    }
}
