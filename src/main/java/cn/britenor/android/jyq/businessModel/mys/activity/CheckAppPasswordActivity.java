/*
 * Asks the user to re-enter a password and, once the server accepts it, moves on to
 * TransferPasswordSettingActivity. onCreate inflates the layout, binds the views and sets the
 * header. onClick either finishes the screen or, for the next button, encodes the typed text with
 * PasswordEncoder and sends it with SetWalletPasswordRequest behind a progress dialog the user
 * cannot cancel. The response listener dismisses that dialog in each branch, then opens the next
 * screen, shows a toast, or calls showExit, depending on the outcome.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.britenor.android.jyq.businessModel.mys.request.wallet.SetWalletPasswordRequest;
import cn.britenor.android.jyq.crypto.PasswordEncoder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.BooleanDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;

public class CheckAppPasswordActivity extends BaseActivity {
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

    @Bind(R.id.tv_receiver_mobile)
    TextView tvReceiverMobile;

    @Bind(R.id.et_lecang_password)
    EditText etLecangPassword;
    @Bind(R.id.layout_check_password)
    RelativeLayout layoutCheckPassword;
    @Bind(R.id.btn_next)
    Button btnNext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_app_password_activity);
        // Binding must follow setContentView because every bound id has to exist in this layout;
        // headerTitle stays null until this call.
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.security_check));
    }

    /**
     * bundle may be null, and then the intent carries no extras. onCreate reads no extras either
     * way.
     */
    public static void openActivity(Context context, Bundle bundle) {
        final Intent it = new Intent(context, CheckAppPasswordActivity.class);
        if (bundle != null) {
            it.putExtras(bundle);
        }
        context.startActivity(it);
    }

    @OnClick({R.id.layout_back_button, R.id.btn_next})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.btn_next:
                // Empty input only shows a toast and returns before any dialog or request starts,
                // so nothing needs dismissing. Text made only of spaces counts as non-empty and is
                // sent.
                if(TextUtils.isEmpty(etLecangPassword.getText().toString())){
                    ToastUtils.showShort(getString(R.string.please_input_login_password));
                    return;
                }
                // Only the encoded value is passed to the request; the raw text is read again from
                // the field and is not kept in a variable.
                String password = PasswordEncoder.encode(etLecangPassword.getText().toString());
                // Each of the four listener branches below calls dismissProgress, but only when
                // the activity check passes.
                showUncancelableProgress(getString(R.string.please_wait));
                SetWalletPasswordRequest.setWalletPassword(password, new BaseRequestWrapper.ResponseListener<BooleanDataResponse>() {
                    @Override
                    public void onResponseSuccess(BooleanDataResponse response, String message, Object tag, boolean isCache) {
                        // Every callback first checks AndroidUtils.isValidActivity. When that
                        // check fails, the callback does nothing at all, not even dismissProgress.
                        if (AndroidUtils.isValidActivity(CheckAppPasswordActivity.this)) {
                            dismissProgress();
                            // A null response dismisses the dialog and nothing more: no toast
                            // appears and the screen stays open.
                            if (response != null) {
                                if (response.isValid()) {
                                    // finish runs before the next activity starts, so this screen
                                    // is not left behind it.
                                    finish();
                                    TransferPasswordSettingActivity.openActivity(CheckAppPasswordActivity.this, null);
                                } else {
                                    // After a rejection the screen stays open and the field keeps
                                    // its text, so the user can edit it and tap next again.
                                    ToastUtils.showLong(getString(R.string.password_not_valid));
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponseError(String reason) {
                        if (AndroidUtils.isValidActivity(CheckAppPasswordActivity.this)) {
                            dismissProgress();
                            ToastUtils.showLong(reason);
                        }
                    }

                    @Override
                    public void onResponseTokenTimeout() {
                        if (AndroidUtils.isValidActivity(CheckAppPasswordActivity.this)) {
                            dismissProgress();
                            // A token timeout is routed to showExit instead of a toast.
                            showExit();
                        }
                    }

                    @Override
                    public void onResponseFailure(Exception exception, Object tag) {
                        if (AndroidUtils.isValidActivity(CheckAppPasswordActivity.this)) {
                            dismissProgress();
                            // Transport failures build their message from the exception, not from
                            // a server reason string as onResponseError does.
                            ToastUtils.showExceptionReasonForFailure(exception);
                        }
                    }
                }).sendRequest();
                break;
        }
    }
}
