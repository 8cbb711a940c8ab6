/*
 * This is the second transfer step. It shows the receiver passed in the bundle, loads the sender's
 * available balance, checks the amount entered and, once a password screen returns, sends the
 * transfer. onCreate fills the receiver views and fires the wallet request, and the answer to that
 * request sets myBalance. A confirm click checks the amount, the balance and the receiver number,
 * stores the note and starts PasswordActivity for a result. onActivityResult takes the password
 * and sends TransferRequest with the stored values, and onResponseSuccess tells the two responses
 * apart by their tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PasswordActivity;
import cn.britenor.android.jyq.businessModel.common.object.UserByMobile;
import cn.britenor.android.jyq.businessModel.mys.object.MyWallet;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.TransferRequest;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WalletInfoRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.InputFilterUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.utils.http.Code;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;

public class TransferNextActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {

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
    @Bind(R.id.iv_header)
    RoundedImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.layout_receiver)
    RelativeLayout layoutReceiver;
    @Bind(R.id.tv_transfer_money)
    TextView tvTransferMoney;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.et_note)
    EditText etNote;
    @Bind(R.id.layout_money)
    RelativeLayout layoutMoney;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    private CustomDialog customDialog;
    private Context mContext;

    /**
     * Receiver parsed from the bundle; it stays null when the bundle does not carry the
     * parcelable.
     */
    private UserByMobile userByMobile;
    /**
     * The available balance from the wallet response. It stays 0 until that answer arrives, so a
     * confirm before then always fails the balance check.
     */
    private double myBalance;
    private String mobile;

    /**
     * Amount, note and password are kept in fields because they are gathered across the click and
     * the password screen's result before the transfer request is built.
     */
    private double transMoney;
    private String remark;
    private String transPwd;


    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TransferNextActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_next_activity);
        ButterKnife.bind(this);
        mContext = this;

        headerTitle.setText(R.string.transfer);
        headerTitle.setTextColor(getResources().getColor(R.color.primaryColorRed));

        // Receiver data comes only from the "UserByMobile" parcelable that TransferActivity puts
        // in the bundle. Without it the receiver views stay empty and mobile stays null, which the
        // confirm checks later catch.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                userByMobile = bundle.getParcelable("UserByMobile");
                if (userByMobile != null) {
                    // A sex value of 0 picks the female placeholder and any other value the male
                    // one. The placeholder shows until the head image has loaded.
                    if (userByMobile.getSex() == 0) {
                        Glide.with(mContext).load(userByMobile.getHead()).asBitmap().placeholder(R.mipmap.head_femal).into(ivHeader);
                    } else {
                        Glide.with(mContext).load(userByMobile.getHead()).asBitmap().placeholder(R.mipmap.head_man).into(ivHeader);
                    }
                    tvName.setText(userByMobile.getNickname());
                    tvMobile.setText(userByMobile.getMobile());

                    // Later checks and the transfer request use this copy of the receiver's
                    // number.
                    mobile = userByMobile.getMobile();
                }
            }
        }

        // The amount input is limited by the shared length filter from InputFilterUtils.
        etMoney.setFilters(new InputFilter[] { InputFilterUtils.lengthfilter });

        // Sent on every creation so the balance check has a value to compare against once the
        // answer arrives.
        WalletInfoRequest.fetchWallet(this).sendRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_confirm, R.id.layout_back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The checks run in order: empty or invalid amount, then balance, then receiver
                // mobile. Each failure returns before the password screen opens.
                try {
                    // Empty or non-numeric text makes parseDouble throw, and the catch turns that
                    // into 0 so the check below rejects it.
                    transMoney = MoneyUtils.getMoney(Double.parseDouble(etMoney.getText().toString()));
                } catch (NumberFormatException e) {
                    transMoney = 0;
                }
                // Written as !(transMoney > 0) so that any value that is not a positive number
                // fails, including NaN, for which every comparison is false. For example, "-5" and
                // "0" both show the no-amount dialog.
                if (TextUtils.isEmpty(etMoney.getText().toString()) || !(transMoney > 0)) {
                    customDialog = new CustomDialog(mContext, R.style.Customdialog, getString(R.string.update_hint),
                            mContext.getString(R.string.transfer_no_enter_money), new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            customDialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            customDialog.dismiss();
                        }
                    }, getString(R.string.ok), "");
                    customDialog.setCancelable(false);
                    customDialog.show();
                    return;
                }
                LogUtils.d("transMoney: " + transMoney);
                LogUtils.d("myBalance: " + myBalance);
                // Example: with a balance of 30.00 and an amount of 50, 50 > 30 shows the
                // not-enough dialog. A balance of 0 fails before the comparison matters.
                if (myBalance <= 0 || transMoney > myBalance) {
                    customDialog = new CustomDialog(mContext, R.style.Customdialog, getString(R.string.update_hint),
                            mContext.getString(R.string.transfer_not_enough_money), new CustomDialog.ButtonListener() {
                        @Override
                        public void ok() {
                            customDialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            customDialog.dismiss();
                        }
                    }, getString(R.string.ok), "");
                    customDialog.setCancelable(false);
                    customDialog.show();
                    return;
                }
                // mobile is null or empty when no receiver came in the bundle, so the password
                // screen is never reached without a target number.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showLong(getString(R.string.transfer_no_mobile));
                    return;
                }
                // The note is taken as it is, and an empty note is allowed.
                remark = etNote.getText().toString();

                Intent intent = new Intent(this, PasswordActivity.class);
                // The result comes back in onActivityResult under the same request code.
                startActivityForResult(intent, PasswordActivity.REQUEST_CODE);

                break;
            case R.id.layout_back_button:
                // TransferActivity finished itself before opening this screen, so back starts a
                // fresh TransferActivity with no extras and then closes this one.
                TransferActivity.openActivity(mContext, null);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PasswordActivity.REQUEST_CODE) {
            if (resultCode == RESULT_OK) { // 返回RESULT_OK才是想要的结果
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The password is read under PasswordActivity's key and sent together with the
                    // amount, mobile and note stored at the confirm click. When the result carries
                    // no extras, nothing is sent.
                    transPwd = extras.getString(PasswordActivity.TRANS_PWD_KEY);
                    TransferRequest.transfer(transMoney, mobile, remark, transPwd, this).sendRequest();
                }
            }
        }
    }

    @Override
    public void onResponseSuccess(Object object, String msg, Object tag, boolean fromCache) {
        if (AndroidUtils.isValidActivity(mContext)) {
            // A null result is ignored for both request types.
            if (object != null) {
                if (tag instanceof WalletInfoRequest) {
                    MyWallet myWallet = (MyWallet) object;
                    // The wallet answer sets the balance that the confirm check compares against,
                    // and shows it in the tips line.
                    myBalance = myWallet.getAbleBalance();
                    tvTips.setText(getString(R.string.my_wallet_balance) + " " + MoneyUtils.getMoneyToString(myBalance));
                } else if (tag instanceof TransferRequest) {
                    NoDataResponse noDataResponse = (NoDataResponse) object;
                    // A successful response can still carry another code. In that case the server
                    // message is shown in a toast and the screen stays open.
                    if (noDataResponse.getCode() == Code.CODE_SUCCESS) {
                        // ok closes this screen, while cancel only dismisses the dialog and leaves
                        // the user here.
                        customDialog = new CustomDialog(mContext, R.style.Customdialog, getString(R.string.update_hint),
                                mContext.getString(R.string.transfer_successful), new CustomDialog.ButtonListener() {
                            @Override
                            public void ok() {
                                finish();
                            }

                            @Override
                            public void cancel() {
                                customDialog.dismiss();
                            }
                        }, getString(R.string.check_my_wallet), "");
                        customDialog.setCancelable(false);
                        customDialog.show();
                    } else {
                        ToastUtils.showLong(getString(R.string.transfer_failure) + ": " + noDataResponse.getMsg());
                    }
                }
            }
        }
    }

    @Override
    public void onResponseError(String msg) {
        // The failure callbacks only report to the user, each by a toast or the exit prompt, and
        // leave the entered values in place.
        if (AndroidUtils.isValidActivity(mContext)) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object tag) {
        if (AndroidUtils.isValidActivity(mContext)) {
            ToastUtils.showExceptionReasonForFailure(e);
        }
    }


}
