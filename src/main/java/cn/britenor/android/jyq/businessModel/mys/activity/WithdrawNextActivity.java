/*
 * Collects a withdrawal destination and amount, checks the amount against server limits, asks for
 * a transaction password and submits the withdrawal. onCreate reads the type and a recent
 * destination from the extras, shows the matching form and sends three requests: wallet info,
 * withdrawal limits and service fee. The first two answer through this activity's ResponseListener
 * methods, where the response tag decides whether myBalance or the min and max bounds are filled.
 * onClick reads those fields, and they stay at 0 until their responses arrive. Submission runs
 * PasswordActivity, then an OSS token refresh, then WithdrawRequest, whose successful response
 * closes this screen and opens the success screen.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.object.ServiceFee;
import cn.britenor.android.jyq.businessModel.admin.request.GetServiceFeeRequest;
import cn.britenor.android.jyq.businessModel.common.activity.PasswordActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.mys.object.MinAndMaxWithdrawMoney;
import cn.britenor.android.jyq.businessModel.mys.object.MyWallet;
import cn.britenor.android.jyq.businessModel.mys.object.RecentWithdrawObj;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WithdrawLimitRequest;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WalletInfoRequest;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WithdrawRequest;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.InputFilterUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.oss.OSSTokenUpdatedCallback;
import cn.britenor.android.jyq.utils.oss.OSSUtils;
import cn.britenor.android.jyq.utils.http.Code;

/**
 * The wallet, limit and withdraw requests all report back to the four onResponse methods below.
 * The fee request uses a listener of its own.
 */
public class WithdrawNextActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {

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
    @Bind(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @Bind(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @Bind(R.id.layout_alipay_account)
    RelativeLayout layoutAlipayAccount;
    @Bind(R.id.tv_alipay_nickname)
    TextView tvAlipayNickname;
    @Bind(R.id.et_alipay_nickname)
    EditText etAlipayNickname;
    @Bind(R.id.layout_alipay_nickname)
    RelativeLayout layoutAlipayNickname;
    @Bind(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @Bind(R.id.tv_bank_account)
    TextView tvBankAccount;
    @Bind(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @Bind(R.id.layout_bank_account)
    RelativeLayout layoutBankAccount;
    @Bind(R.id.tv_bank_account_name)
    TextView tvBankAccountName;
    @Bind(R.id.et_bank_account_name)
    EditText etBankAccountName;
    @Bind(R.id.layout_bank_account_name)
    RelativeLayout layoutBankAccountName;
    @Bind(R.id.layout_bank)
    LinearLayout layoutBank;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.layout_withdraw_money)
    RelativeLayout layoutWithdrawMoney;
    @Bind(R.id.tvFee)
    TextView tvFee;

    /**
     * Extras key for a parcelable RecentWithdrawObj; onCreate reads it to prefill the Alipay
     * account and name fields.
     */
    public static final String KEY_RECENT_OBJ = "recent_withdraw_obj";

    private RecentWithdrawObj recentWithdrawObj;
    private Context mContext;
    /**
     * Taken from the WithdrawType extra: 1 shows the Alipay form and 2 the bank form. It stays 0
     * without extras, which changes no visibility and is then validated as a bank withdrawal in
     * onClick.
     */
    private int withdrawType;
    /**
     * Available balance from WalletInfoRequest, used by withdraw-all and the tips line; 0 until
     * that response arrives.
     */
    private double myBalance;
    /**
     * Set by the PasswordActivity callback and sent with WithdrawRequest.
     */
    private String transPwd;
    private double withdrawMoney;
    /**
     * Bounds from WithdrawLimitRequest. Both stay 0 until it answers, so before then the range
     * check in onClick rejects any positive amount.
     */
    private double minWithdrawMoney, maxWithdrawMoney;

    /**
     * A null bundle starts the activity with no extras, so withdrawType stays 0.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WithdrawNextActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_next_activity);
        // Fills every @Bind field; it must run before any view below is touched.
        ButterKnife.bind(this);
        mContext = this;

        headerTitle.setText(getString(R.string.withdraw));
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // getInt gives 0 when the key is absent, which matches neither case of the switch
                // below.
                withdrawType = bundle.getInt("WithdrawType");
                recentWithdrawObj = bundle.getParcelable(KEY_RECENT_OBJ);
            }
        }
        // 1: Alipay, 2: bank card
        switch (withdrawType) {
            case 1:
                layoutAlipay.setVisibility(View.VISIBLE);
                layoutBank.setVisibility(View.GONE);
                break;
            case 2:
                layoutAlipay.setVisibility(View.GONE);
                layoutBank.setVisibility(View.VISIBLE);
                break;
        }
        // Only the amount field gets the shared length filter; the account fields accept any text.
        etMoney.setFilters(new InputFilter[]{InputFilterUtils.lengthfilter});

        // The last saved Alipay account and name are shown first. A recent withdrawal with both
        // account and name non-empty then overwrites them.
        etAlipayAccount.setText(PreferenceStore.getAlipayAccount());
        etAlipayNickname.setText(PreferenceStore.getAlipayName());

        if (recentWithdrawObj != null && !TextUtils.isEmpty(recentWithdrawObj.getAccount()) && !TextUtils.isEmpty(recentWithdrawObj.getAccountName())) {
            etAlipayAccount.setText(recentWithdrawObj.getAccount());
            etAlipayNickname.setText(recentWithdrawObj.getAccountName());
        }

        // Both answers return through onResponseSuccess, where the request object passed as tag
        // tells them apart.
        WalletInfoRequest.fetchWallet(this).sendRequest();
        WithdrawLimitRequest.fetchWithdrawLimit(this).sendRequest();

        getFee();
    }

    @OnClick({R.id.layout_back_button, R.id.tv_withdraw_all, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tv_withdraw_all:
                // Fills the amount with the balance in MoneyUtils' string form; the range check
                // still applies when confirm is pressed.
                etMoney.setText(MoneyUtils.getMoneyToString(myBalance));
                break;
            case R.id.btn_ok:
                switch (withdrawType) {
                    case 1:
                        if (TextUtils.isEmpty(etAlipayAccount.getText().toString())) {
                            ToastUtils.showShort("请输入支付宝账户");
                            etAlipayAccount.requestFocus();
                            return;
                        }
                        if (TextUtils.isEmpty(etAlipayNickname.getText().toString())) {
                            ToastUtils.showShort("请输入支付宝账户昵称");
                            etAlipayNickname.requestFocus();
                            return;
                        }
                        break;
                    // Any type other than 1 is checked as a bank withdrawal.
                    default:
                        if (TextUtils.isEmpty(etBankCardNumber.getText().toString())) {
                            ToastUtils.showShort("请输入银行卡号");
                            etBankCardNumber.requestFocus();
                            return;
                        }
                        if (TextUtils.isEmpty(etBankAccountName.getText().toString())) {
                            ToastUtils.showShort("请输入银行账户");
                            etBankAccountName.requestFocus();
                            return;
                        }
                        break;
                }
                // The Alipay fields are saved for every type once the destination checks pass,
                // even if the amount check below then fails.
                PreferenceStore.setAlipayAccount(etAlipayAccount.getText().toString());
                PreferenceStore.setAlipayName(etAlipayNickname.getText().toString());
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.transfer_no_enter_money));
                    etMoney.requestFocus();
                    return;
                }
                // Text that does not parse as a number is handled like an empty amount: a toast,
                // with focus back on the field.
                try {
                    withdrawMoney = MoneyUtils.getMoney(TextUtils.isEmpty(etMoney.getText().toString()) ? 0 : Double.parseDouble(etMoney.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(getString(R.string.transfer_no_enter_money));
                    etMoney.requestFocus();
                    return;
                }

                // Example: with min 10.0 and max 5000.0, an entry of 5 shows the message with its
                // | replaced by 10.0-5000.0, and the field is cleared.
                if (withdrawMoney < minWithdrawMoney || withdrawMoney > maxWithdrawMoney) {
                    ToastUtils.showShort(getString(R.string.withdraw_money_failure).replace("|", minWithdrawMoney + "-" + maxWithdrawMoney));
                    etMoney.setText("");
                    return;
                }
                Bundle bundle = new Bundle();
                // The amount goes to PasswordActivity only as display text; the entered password
                // comes back through success.
                bundle.putString(PasswordActivity.SHOW_MONEY_KEY, "提现 " + MoneyUtils.getMoneyToString(withdrawMoney) + " 元");
                PasswordActivity.openActivity(this, bundle, new EmptyActivityCallback() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        transPwd = s;
                        // The progress dialog cannot be cancelled, so each later path must dismiss
                        // it: the token failure branch below, or any of the response callbacks.
                        showUncancelableProgress(getString(R.string.please_wait));
                        // The withdrawal is sent only after the token refresh reports success; on
                        // failure the dialog is dismissed and the screen closes.
                        OSSUtils.updateOSSToken(new OSSTokenUpdatedCallback() {
                            @Override
                            public void updatedToken(boolean success) {
                                if (success) {
                                    // The field texts are read when the token callback runs, not
                                    // when confirm was pressed. withdrawMoney holds the value
                                    // parsed in onClick.
                                    WithdrawRequest.withdraw(withdrawMoney, withdrawType, etBankCardNumber.getText().toString(), etBankAccountName.getText().toString(),
                                            etAlipayAccount.getText().toString(), etAlipayNickname.getText().toString(), transPwd, WithdrawNextActivity.this).sendRequest();
                                } else {
                                    dismissProgress();
                                    ToastUtils.showLong(getString(R.string.withdraw_submit_failure_try_again));
                                    finish();
                                }
                            }
                        });
                    }
                });
                break;
        }

    }

    @Override
    public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
        // Responses can arrive after the activity is gone. tag is the request that produced the
        // payload and picks the branch below.
        if (!AndroidUtils.isValidActivity(mContext) || data == null) {
            return;
        }
        if (tag instanceof WalletInfoRequest) {
            myBalance = ((MyWallet) data).getAbleBalance();
            tvTips.setText(getString(R.string.withdraw_tips) + " " + MoneyUtils.getMoneyToString(myBalance));
        } else if (tag instanceof WithdrawLimitRequest) {
            MinAndMaxWithdrawMoney obj = (MinAndMaxWithdrawMoney) data;
            // The bounds are parsed with Double.valueOf and then passed through
            // MoneyUtils.getMoney, the same call applied to the entered amount before it is
            // compared with them.
            minWithdrawMoney = MoneyUtils.getMoney(Double.valueOf(obj.getMinDrawingAmount()));
            maxWithdrawMoney = MoneyUtils.getMoney(Double.valueOf(obj.getMaxDrawingAmount()));

        } else if (tag instanceof WithdrawRequest) {
            // A withdraw response is the only one that comes after the progress dialog was shown,
            // so only this branch dismisses it.
            dismissProgress();
            NoDataResponse response = (NoDataResponse) data;
            // Only CODE_SUCCESS closes the form. Any other code keeps the entries and shows the
            // server message after the failure text.
            if (response.getCode() == Code.CODE_SUCCESS) {
                finish();
                // The activity finishes first, then notifies receivers registered for this action,
                // then opens the success screen using mContext.
                sendBroadcast(new Intent("cn.lecang.mobase.app.intent.action.CLOSE_WITHDRAW_ACTIVITY"));
                WithdrawSuccessfulActivity.openActivity(mContext);
            } else {
                ToastUtils.showLong(getString(R.string.transfer_failure) + ": " + response.getMsg());
            }
        }
    }

    /**
     * Each error callback dismisses the progress, so the uncancelable dialog from submission does
     * not stay up, but only while the activity is still valid.
     */
    @Override
    public void onResponseError(String s) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            ToastUtils.showLong(s);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            // A token timeout skips the toast and hands over to the base class's showExit.
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object o) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            ToastUtils.showExceptionReasonForFailure(e);
        }
    }

    /**
     * The fee result goes to its own UiResponseListener, never to this activity's
     * onResponseSuccess, so it needs no tag branch above.
     */
    private void getFee() {
        GetServiceFeeRequest.requestServiceFee(new UiResponseListener(this, false, true) {
            @Override
            public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
                showServiceFee((ServiceFee) data, msg, tag, isCache);
            }

            public void showServiceFee(ServiceFee t, String msg, Object tag, boolean isCache) {
                // The base listener's success handling runs before the fee text is set.
                super.onResponseSuccess(t, msg, tag, isCache);
                // Example: a fee of 0.005 shows as 0.5 percent. Null data or a fee of 0 leaves
                // tvFee with its layout visibility.
                if(t!=null&&t.getServiceFee()>0){
                    tvFee.setText("将额外收取"+(t.getServiceFee()*100)+"%手续费");
                    tvFee.setVisibility(View.VISIBLE);
                }
            }
        }).sendRequest();
    }
}
