/*
 * Runs the payment screen for one order, offering payment from the wallet balance plus Alipay and
 * WeChat payments. openActivity stores the caller's PayCallback statically and starts the screen.
 * onCreate reads the PayInfo from the extras, and each onResume fetches the wallet so the balance
 * row can be enabled or disabled. Each request it sends has this activity as its listener, and
 * onResponseSuccess dispatches on the tag, so one click can chain a status check, an item total,
 * password entry and the payment. A finished payment goes through setPayResult, which reports to
 * the stored callback and finishes the screen.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lecang.mobase.wxapi.WXPayEntryActivity;
import cn.lecang.mobase.wxapi.WxPayLauncher;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.mys.activity.CheckAppPasswordActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.RechargeActivity;
import cn.britenor.android.jyq.businessModel.mys.object.AlipayInfo;
import cn.britenor.android.jyq.businessModel.mys.object.MyWallet;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.object.WXPrepay;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.AlipayOrderRequest;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayOrderRequest;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WalletInfoRequest;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WalletStatusRequest;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WxPrepayRequest;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderBuyerActivity;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.request.OrderByNoRequest;
import cn.britenor.android.jyq.businessModel.order.request.OrderItemsRequest;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.pay.AlipayPayer;
import cn.britenor.android.jyq.response.BooleanDataResponse;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.utils.http.Code;

import com.apkfuns.logutils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The success handler receives a tag and checks it against the request classes to tell the replies
 * apart.
 */
public class PayOrderActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {

    public static int REQUEST_CODE = 10090;

    public static String PAY_INFO_KEY = "pay_info";
    public static String INTENT_IS_OPEN_ORDER_LIST = "intent_is_open_order_list";
    public static String PAY_RESULT_KEY = "pay_result";
    /**
     * Because it is static, it holds the callback from the last openActivity call and is shared by
     * every instance. It stays set after the screen finishes until another openActivity call
     * replaces it. It may be null, which payCallback checks.
     */
    private static PayCallback payCallback;

    /**
     * The callback is stored before the activity starts, so it is already in place when results
     * arrive. A null bundle adds no extras.
     */
    public static void openActivity(Context context, Bundle bundle, PayCallback callback) {
        payCallback = callback;
        Intent intent = new Intent(context, PayOrderActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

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
    @Bind(R.id.iv_icon1)
    ImageView ivIcon1;
    @Bind(R.id.tv_lecang_pay_title)
    TextView tvLecangPayTitle;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.layout_lecang_pay)
    RelativeLayout layoutLecangPay;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.iv_icon2)
    ImageView ivIcon2;
    @Bind(R.id.tv_alipay_pay_title)
    TextView tvAlipayPayTitle;
    @Bind(R.id.layout_alipay_pay)
    RelativeLayout layoutAlipayPay;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.iv_icon3)
    ImageView ivIcon3;
    @Bind(R.id.tv_wechat_pay_title)
    TextView tvWechatPayTitle;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.layout_wechat_pay)
    RelativeLayout layoutWechatPay;

    /**
     * Holds whichever dialog was shown last, either the exit confirmation or the missing-password
     * prompt, so their button listeners can dismiss it.
     */
    private CustomDialog customDialog;
    private Context mContext;
    private PayInfo payInfo;

    /**
     * Stays null until the first WalletInfoRequest reply arrives; while it is null,
     * showPasswordActivity skips its balance check.
     */
    private MyWallet myWallet;

    /**
     * Decides whether confirming exit opens the buyer order list. It is true unless the extras say
     * otherwise, and onCreate forces it to false for order type 7.
     */
    private boolean isOpenOrderList = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_order_activity);

        // Binding has to come right after setContentView, because the next lines already use
        // headerTitle.
        ButterKnife.bind(this);

        mContext = this;
        headerTitle.setText(getString(R.string.lecang_pay_title));

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // 获取基本信息
                payInfo = (PayInfo) bundle.getSerializable(PAY_INFO_KEY);

                // A missing product name is replaced by the default title with the order number in
                // brackets; for a title number of A12 the name becomes the default text followed
                // by [A12].
                if (TextUtils.isEmpty(payInfo.getProductName())) {
                    payInfo.setProductName(getString(R.string.lecang_default_name) + "[" + payInfo.getOrderNoForTitle() + "]");
                }

                LogUtils.d("payInfo getOrderNo: " + payInfo.getOrderNo());
                LogUtils.d("payInfo getProductName: " + payInfo.getProductName());
                LogUtils.d("payInfo getTotalFee: " + payInfo.getTotalFee());
                LogUtils.d("payInfo getOrderType: " + payInfo.getOrderType());

                if (payInfo == null) {
                    ToastUtils.showLong(getString(R.string.lecang_pay_info_error));
                    finish();
                }

                // Read with a default of true, so a caller that does not set the flag gets the
                // order list on exit.
                isOpenOrderList = bundle.getBoolean(INTENT_IS_OPEN_ORDER_LIST, true);
            }
        }
        // These three events are posted on the default EventBus each time the screen is created,
        // before any payment starts.
        EventBus.getDefault().post(new MarketHolders.EnterPayPage());
        EventBus.getDefault().post(new Event.CloseSubmitOrder());
        EventBus.getDefault().post(new MarketHolders.RefreshOrderState());

        // Type 7 overrides the extra, so exiting from such an order never opens the order list.
        if (payInfo.getOrderType() == 7)
            isOpenOrderList = false;
    }

    /**
     * The wallet is fetched on every resume, so coming back from RechargeActivity re-runs the
     * balance check in the WalletInfoRequest branch and can enable the wallet row.
     */
    @Override
    protected void onResume() {
        super.onResume();
        WalletInfoRequest.fetchWalletInfo(this)
                .sendRequest();
    }

    /**
     * Confirms leaving before payment is done. Order type 2 leaves at once with no dialog. Types
     * 7, 8 and 9 show the dialog with an empty second message, and any other type shows both
     * messages. With payInfo null nothing happens, so neither back nor the header button closes
     * the screen.
     */
    private void showExitConfirm() {
        if (payInfo != null) {
            if (payInfo.getOrderType() == 2) {
                finish();
            } else {
                // 显示提示
                customDialog = new CustomDialog(mContext, R.style.Customdialog, getString(R.string.pay_not_finish_yet),
                        payInfo.getOrderType() == 7 || payInfo.getOrderType() == 8 || payInfo.getOrderType() == 9 ? ""
                                : getString(R.string.pay_not_finish_yet2),
                        new CustomDialog.ButtonListener() {
                            // ok finishes this screen and then, when isOpenOrderList is set,
                            // starts the buyer order list on its waiting-payment tab; cancel only
                            // closes the dialog, so the user stays here.
                            @Override
                            public void ok() {
                                customDialog.dismiss();
                                finish();
                                if (isOpenOrderList)
                                    startActivity(OrderBuyerActivity.getActivity(mContext, OrderBuyerFragmentStateEnum.WAITING_PAYMENT));
                            }

                            @Override
                            public void cancel() {
                                customDialog.dismiss();
                            }
                        }, getString(R.string.btn_exit_pay), getString(R.string.btn_go_on_pay));
                // Not cancelable, so back or an outside tap cannot close it; one of its two
                // buttons must be pressed.
                customDialog.setCancelable(false);
                customDialog.show();
            }
        }
    }

    /**
     * Back never finishes the screen directly; it goes through the same confirmation as the header
     * back button.
     */
    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    /**
     * The wallet row goes through the status check first. The Alipay and WeChat rows disable
     * themselves and show a non-cancelable progress until their reply or an error handler
     * re-enables them, which blocks a second order request while one is pending.
     */
    @OnClick({R.id.layout_back_button, R.id.layout_lecang_pay, R.id.tv_recharge, R.id.layout_alipay_pay, R.id.layout_wechat_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                showExitConfirm();
                break;
            case R.id.layout_lecang_pay:
                // 支付逻辑
                checkForPay();
                break;
            case R.id.tv_recharge:
                RechargeActivity.openActivity(mContext, null);
                break;
            case R.id.layout_alipay_pay:
                showUncancelableProgress(getString(R.string.please_wait));
                layoutAlipayPay.setEnabled(false);
                AlipayOrderRequest.createAlipayOrder(payInfo.getTotalFee(), payInfo.getOrderNo(), payInfo.getProductName(), payInfo.getOrderType(), this)
                        .sendRequest();
                break;
            case R.id.layout_wechat_pay:
                showUncancelableProgress(getString(R.string.please_wait));
                layoutWechatPay.setEnabled(false);
                // WeChat gets the fee multiplied by 100, so a fee of 12.5 is sent as 1250.0, while
                // the Alipay request above receives 12.5 unchanged.
                WxPrepayRequest.createWxPrepay(payInfo.getTotalFee() * 100, payInfo.getOrderNo(), payInfo.getProductName(), payInfo.getOrderType(), this)
                        .sendRequest();
                break;
        }
    }

    /**
     * Starts a wallet payment with a status request. Its reply decides between asking for the
     * payment password and prompting the user to set one.
     */
    private void checkForPay() {
        showUncancelableProgress(getString(R.string.please_wait));
        WalletStatusRequest.fetchWalletStatus(PayOrderActivity.this)
                .sendRequest();
    }

    /**
     * Ignored once the activity is no longer valid. Otherwise the tag picks one branch: wallet
     * status, order items, order by number, wallet info, wallet payment, Alipay order or WeChat
     * prepay.
     */
    @Override
    public void onResponseSuccess(Object data, String message, Object tag, boolean isCache) {
        if (!AndroidUtils.isValidActivity(mContext))
            return;

        // A null reply returns here without dismissing any progress dialog that the request
        // showed.
        if (null == data) return;

        if (tag instanceof WalletStatusRequest) {
            BooleanDataResponse response = (BooleanDataResponse) data;
            // A valid status lets payment go on; otherwise the user is told that no payment
            // password is set.
            if (response.isValid()) {
                // Types 1 and 3 first refetch the order items, so the amount is recomputed before
                // the password is asked. Any other type asks for the password straight away with
                // the fee from the extras and, unlike showPasswordActivity, does not compare it
                // with the wallet balance.
                if (payInfo.getOrderType() == 1 || payInfo.getOrderType() == 3) {
                    showUncancelableProgress(getString(R.string.please_wait));
                    OrderItemsRequest.getOrderItems(payInfo.getOrderNo(), this).sendRequest();
                } else {
                    // 调用支付密码
                    Bundle bundle = new Bundle();
                    bundle.putString(PasswordActivity.SHOW_MONEY_KEY, "支付 " + MoneyUtils.getMoneyToString(payInfo.getTotalFee()) + " 元");
                    PasswordActivity.openActivity(PayOrderActivity.this, bundle, new EmptyActivityCallback() {
                        @Override
                        public void success(final String transPwd) {
                            super.success(transPwd);
                            MyApplication.post(new Runnable() {
                                @Override
                                public void run() {
                                    showUncancelableProgress(getString(R.string.please_wait));
                                }
                            });
                            LogUtils.d("transPwd entered");
                            // Sends the wallet payment with the entered password; its reply lands
                            // in the PayOrderRequest branch.
                            PayOrderRequest.payOrder(payInfo.getTotalFee(), payInfo.getOrderNo(), transPwd, payInfo.getOrderType(), PayOrderActivity.this)
                                    .sendRequest();
                        }
                    });
                }
            } else {
                // 没有设置支付密码
                // 显示提示
                dismissProgress();
                // ok opens the app password check screen but leaves this dialog open. The empty
                // string is the label for the second button.
                customDialog = new CustomDialog(mContext, R.style.Customdialog, getString(R.string.update_hint),
                        mContext.getString(R.string.transfer_password_not_setting_yet),
                        new CustomDialog.ButtonListener() {
                            @Override
                            public void ok() {
                                // 设置密码
                                CheckAppPasswordActivity.openActivity(mContext, null);
                            }

                            @Override
                            public void cancel() {
                                customDialog.dismiss();
                            }
                        }, getString(R.string.transfer_password_go_setting), "");

                customDialog.setCancelable(false);
                customDialog.show();
            }
        } else if (tag instanceof OrderItemsRequest) {
            dismissProgress();
            // The amount becomes the sum of the items' total prices and replaces the fee from the
            // extras. Items of 20.0 and 15.5 make 35.5, and an empty list makes 0.
            List<OrderItem> itemList = (List<OrderItem>) data;
            // 获取总和
            double total = 0;
            for (OrderItem item : itemList) {
                total += item.getTotalPrice();
            }
            // 跟新
            payInfo.setTotalFee(total);
            // 调用支付密码
            showPasswordActivity(payInfo.getTotalFee());
        } else if (tag instanceof OrderByNoRequest) {
            dismissProgress();
            OrderItem item = (OrderItem) data;
            // A single order's total price replaces the fee in the same way before the password is
            // asked.
            payInfo.setTotalFee(item.getTotalPrice());
            // 调用支付密码
            showPasswordActivity(payInfo.getTotalFee());
        } else if (tag instanceof WalletInfoRequest) {
            dismissProgress();
            myWallet = (MyWallet) data;
            double ableBalance = myWallet.getAbleBalance();

            tvMoney.setText(getString(R.string.lecang_pay_money) + " " + MoneyUtils.getMoneyToString(ableBalance));
            // The wallet row is enabled only when the usable balance is positive and at least the
            // fee. A balance of 50 against a fee of 50 enables it. A balance of 30 against 50
            // disables it and shows the recharge link. A balance of 0 against a fee of 0 still
            // disables it.
            if (ableBalance <= 0 || ableBalance < payInfo.getTotalFee()) {
                layoutLecangPay.setEnabled(false);
                tvRecharge.setVisibility(View.VISIBLE);
            } else {
                layoutLecangPay.setEnabled(true);
                tvRecharge.setVisibility(View.GONE);
            }
        } else if (tag instanceof PayOrderRequest) {
            // Progress is shown again while the result is applied, and setPayResult dismisses it.
            // Only Code.CODE_SUCCESS counts as paid.
            showUncancelableProgress(getString(R.string.please_wait));
            if (((NoDataResponse) data).getCode() == Code.CODE_SUCCESS) {
                // 支付成功
                setPayResult(true);
            } else {
                // 支付失败
                setPayResult(false);
            }
        } else if (tag instanceof AlipayOrderRequest) {
            // Every Alipay outcome re-enables the button and ends the screen with a result. An
            // exception while paying re-enables the button, logs and reports failure.
            AlipayInfo alipayInfo = (AlipayInfo) data;
            AlipayPayer payer = new AlipayPayer(this);
            try {
                payer.setPayCallback(new PayCallback() {
                    @Override
                    public void paySuccessful() {
                        layoutAlipayPay.setEnabled(true);
                        setPayResult(true);
                    }

                    @Override
                    public void payFailure() {
                        layoutAlipayPay.setEnabled(true);
                        setPayResult(false);
                    }

                    @Override
                    public void cancel() {
                        layoutAlipayPay.setEnabled(true);
                        setPayResult(false);
                    }
                });
                // The order info from the server reply is handed to the payer, and the callback
                // set just before decides the screen's result.
                payer.pay(alipayInfo);
            } catch (Exception e) {
                layoutAlipayPay.setEnabled(true);
                e.printStackTrace();
                setPayResult(false);
            }
        } else if (tag instanceof WxPrepayRequest) {
            dismissProgress();
            WXPrepay wxPrepay = (WXPrepay) data;
            // The callback given to the launcher only re-enables the WeChat row. The result that
            // closes the screen arrives through the callback registered on WXPayEntryActivity
            // below.
            WxPayLauncher prepay = new WxPayLauncher();
            prepay.pay(wxPrepay, new PayCallback() {
                @Override
                public void paySuccessful() {
                    layoutWechatPay.setEnabled(true);
                }

                @Override
                public void payFailure() {
                    layoutWechatPay.setEnabled(true);
                }

                @Override
                public void cancel() {
                    layoutWechatPay.setEnabled(true);
                }
            });
            // It is registered through a static method rather than on the launcher instance, and
            // each outcome re-enables the row and ends this screen with the matching result.
            WXPayEntryActivity.setPayCallback(new PayCallback() {
                @Override
                public void paySuccessful() {
                    layoutWechatPay.setEnabled(true);
                    setPayResult(true);
                }

                @Override
                public void payFailure() {
                    layoutWechatPay.setEnabled(true);
                    setPayResult(false);
                }

                @Override
                public void cancel() {
                    layoutWechatPay.setEnabled(true);
                    setPayResult(false);
                }
            });
        }
    }

    /**
     * Checks the balance before asking for the password. When the wallet is loaded and the fee is
     * above the usable balance, for example 35.5 against 30, it shows a toast and the recharge
     * link and stops; equal amounts pass. newFee only sets the amount shown in the prompt, while
     * the request sends payInfo's current fee, which both callers have just set to the same value.
     */
    private void showPasswordActivity(double newFee) {
        if (null != myWallet && null != payInfo
                && payInfo.getTotalFee() > myWallet.getAbleBalance()) {
            ToastUtils.showLong("钱包余额不足以支付本订单，请先充值");
            tvRecharge.setVisibility(View.VISIBLE);
            return;
        } else {
            tvRecharge.setVisibility(View.GONE);
        }
        // 调用支付密码
        Bundle bundle = new Bundle();
        bundle.putString(PasswordActivity.SHOW_MONEY_KEY, "支付 " + MoneyUtils.getMoneyToString(newFee) + " 元");
        PasswordActivity.openActivity(PayOrderActivity.this, bundle, new EmptyActivityCallback() {
            @Override
            public void success(final String transPwd) {
                super.success(transPwd);
                MyApplication.post(new Runnable() {
                    @Override
                    public void run() {
                        showUncancelableProgress(getString(R.string.please_wait));
                    }
                });
                LogUtils.d("transPwd entered");
                PayOrderRequest.payOrder(payInfo.getTotalFee(), payInfo.getOrderNo(), transPwd, payInfo.getOrderType(), PayOrderActivity.this)
                        .sendRequest();
            }
        });
    }

    /**
     * Reports first, then finishes and dismisses progress, so the caller's callback runs while
     * this screen is still open.
     */
    private void setPayResult(boolean result) {
        payCallback(result);

        finish();
        dismissProgress();

        // A successful type 9 payment also sets isPersonage to 1 on the cached user and saves it;
        // if there is no cached user, nothing changes.
        if (payInfo != null && result && payInfo.getOrderType() == 9) {
            User currentUser = UserPreference.getCachedUser();
            if (currentUser != null) {
                currentUser.setIsPersonage(1);
                UserPreference.saveUser(currentUser);
            }
        }

    }

    /**
     * Does nothing when no callback was given. On success it posts RefreshOrderState before
     * calling paySuccessful. Failure and cancel both arrive here as false and reach payFailure.
     */
    private void payCallback(boolean result) {
        if (payCallback != null) {
            if (result) {
                EventBus.getDefault().post(new MarketHolders.RefreshOrderState());
                payCallback.paySuccessful();
            } else {
                payCallback.payFailure();
            }
        }
    }

    /**
     * Once the activity is valid, each of the three error handlers dismisses progress and
     * re-enables both third-party rows, so a failed request leaves the screen usable again. This
     * one shows the server's message.
     */
    @Override
    public void onResponseError(String errorString) {
        if (!AndroidUtils.isValidActivity(mContext))
            return;
        ToastUtils.showLong(errorString);
        dismissProgress();
        layoutAlipayPay.setEnabled(true);
        layoutWechatPay.setEnabled(true);
    }

    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidActivity(mContext))
            return;

        dismissProgress();
        // showExit from BaseActivity runs after progress is dismissed and before the rows are
        // re-enabled.
        showExit();
        layoutAlipayPay.setEnabled(true);
        layoutWechatPay.setEnabled(true);
    }

    @Override
    public void onResponseFailure(Exception e, Object userData) {
        if (!AndroidUtils.isValidActivity(mContext))
            return;

        dismissProgress();
        // The toast text is derived from the exception rather than from a server message.
        ToastUtils.showExceptionReasonForFailure(e);
        layoutAlipayPay.setEnabled(true);
        layoutWechatPay.setEnabled(true);
    }
}
