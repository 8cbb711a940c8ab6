/*
 * Screen where the user types a transfer password twice and submits it. onCreate inflates the
 * layout and binds the views; the back area finishes the screen. The next button checks both
 * inputs, AES-encrypts the password and sends it through VerifyTransPwdRequest. Each network
 * callback first checks that the activity is still valid, then dismisses the blocking progress
 * indicator and shows one of these: a toast, the logout prompt, or, on a valid result, a
 * non-cancelable confirmation dialog whose OK closes the screen.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.britenor.android.jyq.businessModel.mys.request.wallet.VerifyTransPwdRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.BooleanDataResponse;
import cn.britenor.android.jyq.security.AesUtil;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

public class TransferPasswordSettingActivity extends BaseActivity {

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
    @Bind(R.id.tv_password)
    TextView tvPassword;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.layout_setting_transfer_password)
    RelativeLayout layoutSettingTransferPassword;
    @Bind(R.id.tv_password2)
    TextView tvPassword2;
    @Bind(R.id.et_password2)
    EditText etPassword2;
    @Bind(R.id.layout_confirm_transfer_password)
    RelativeLayout layoutConfirmTransferPassword;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Kept as a field because the dialog's own listener dismisses it, and that listener is built
     * before the assignment completes.
     */
    private CustomDialog customDialog;
    /**
     * Held for the asynchronous callbacks, which use it to check that the activity is still alive
     * and to build the dialog.
     */
    private Context mContext;

    /**
     * Any extras in args are copied onto the intent; a null bundle just starts the screen with
     * none.
     */
    public static void openActivity(Context context, Bundle args) {
        Intent intent = new Intent(context, TransferPasswordSettingActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_password_setting_activity);
        // Must follow setContentView, since binding looks up views in the inflated layout;
        // headerTitle is null until then.
        ButterKnife.bind(this);
        mContext = this;
        headerTitle.setText(R.string.transfer_password);
    }

    @OnClick({R.id.btn_next, R.id.layout_back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.btn_next:
                // 获取输入
                String passwordIn = etPassword.getText().toString() + "";
                String passwordIn2 = etPassword2.getText().toString() + "";
                // 验证密码长度
                if (passwordIn.length() < 6 || passwordIn2.length() < 6) {
                    ToastUtils.showShort(getString(R.string.transfer_password_length_request));
                    break;
                }
                // 验证两次输入是否一致
                if (!passwordIn.equals(passwordIn2)) {
                    ToastUtils.showShort(getString(R.string.transfer_password_equals_request));
                    break;
                }
                String encryptPasswod = "";
                try {
                    // The encrypted bytes are turned into a String with the platform default
                    // charset before being sent.
                    encryptPasswod = new String(AesUtil.encrypt(passwordIn2, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The user cannot cancel this indicator, so each callback below must dismiss it.
                showUncancelableProgress(getString(R.string.please_wait));
                VerifyTransPwdRequest.verifyTransPwd(encryptPasswod, new BaseRequestWrapper.ResponseListener<BooleanDataResponse>() {
                    @Override
                    public void onResponseSuccess(BooleanDataResponse data, String msg, Object tag, boolean isCache) {
                        // Skips all UI work if the activity has gone away while the request was
                        // running.
                        if (AndroidUtils.isValidActivity(mContext)) {
                            dismissProgress();
                            // A null or invalid result only dismisses progress and shows no
                            // message, so the form stays on screen for another try.
                            if (data != null && data.isValid()) {
                                customDialog = new CustomDialog(mContext, R.style.Customdialog, getString(R.string.update_hint), mContext.getString(R.string.password_setting_successful), new CustomDialog.ButtonListener() {
                                    @Override
                                    public void ok() {
                                        customDialog.dismiss();
                                        finish();
                                    }

                                    @Override
                                    public void cancel() {
                                        customDialog.dismiss();
                                    }
                                }, getString(R.string.ok), "");
                                // Not cancelable by back or by touches outside it, so the user
                                // must press a dialog button.
                                customDialog.setCancelable(false);
                                customDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onResponseError(String errorMessage) {
                        if (AndroidUtils.isValidActivity(mContext)) {
                            dismissProgress();
                            ToastUtils.showLong(errorMessage);
                        }
                    }

                    @Override
                    public void onResponseTokenTimeout() {
                        if (AndroidUtils.isValidActivity(mContext)) {
                            dismissProgress();
                            // An expired session ends the flow and shows the exit prompt inherited
                            // from BaseActivity.
                            showExit();
                        }
                    }

                    @Override
                    public void onResponseFailure(Exception e, Object tag) {
                        if (AndroidUtils.isValidActivity(mContext)) {
                            dismissProgress();
                            ToastUtils.showExceptionReasonForFailure(e);
                        }
                    }
                }).sendRequest();
                break;
            default:
                break;
        }
    }
}
