/*
 * Lets the user enter a receiver's mobile number and, after two server checks, hands that receiver
 * to TransferNextActivity. A click on next checks the input length, shows a blocking progress
 * indicator and requests the wallet status. A valid status triggers a second request that looks up
 * the number, and the result is passed on in a bundle as this screen finishes. An invalid status
 * instead offers to go and set a password. The mobile field carries the number from the click to
 * the second request, and every response callback acts only when AndroidUtils.isValidActivity
 * passes.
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
import cn.britenor.android.jyq.businessModel.common.object.UserByMobile;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WalletStatusRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.CheckMobileIfOkRequest;
import cn.britenor.android.jyq.response.BooleanDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

public class TransferActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {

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
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.layout_receiver)
    RelativeLayout layoutReceiver;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.btn_next)
    Button btnNext;

    private CustomDialog customDialog;
    private Context mContext;

    /**
     * Holds the number as it was when next was clicked. The lookup request and the bundle passed
     * on both use this value, not the current text of the input.
     */
    private String mobile;

    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TransferActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The new-task flag allows the start to come from a Context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_activity);
        // Binding must follow setContentView, because every bound view is looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
        mContext = this;

        headerTitle.setText(R.string.transfer);
        headerTitle.setTextColor(getResources().getColor(R.color.primaryColorRed));
    }

    @OnClick({R.id.btn_next, R.id.layout_back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                mobile = etMobile.getText().toString();
                // Only the length is checked. "1380013800" (10 characters) is rejected with a
                // toast, while any text of 11 or more characters goes on, whether or not it is all
                // digits.
                if (mobile.length() < 11) {
                    ToastUtils.showLong(getString(R.string.transfer_mobile));
                } else {
                    // The progress stays up across both requests. It closes only in the lookup's
                    // success branch, in the invalid-status branch, or in one of the error
                    // callbacks.
                    showUncancelableProgress(getString(R.string.please_wait));
                    WalletStatusRequest.fetchWalletStatus(this).sendRequest();
                }
                break;
            case R.id.layout_back_button:
                finish();
                break;
        }
    }

    @Override
    public void onResponseSuccess(Object object, String msg, Object tag, boolean fromCache) {
        if (AndroidUtils.isValidActivity(mContext)) {
            // This is the second step: the lookup request is sent only after the wallet status
            // came back valid.
            if (tag instanceof CheckMobileIfOkRequest) {
                dismissProgress();
                if (object != null) {
                    UserByMobile userByMobile = (UserByMobile) object;
                    // The entered number is copied onto the result so TransferNextActivity can
                    // show it and send the transfer to it. The "UserByMobile" key must match the
                    // key that screen reads.
                    userByMobile.setMobile(mobile);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("UserByMobile", userByMobile);
                    // This screen finishes before the next one opens, so the next screen cannot
                    // simply go back to it and relaunches it instead.
                    finish();
                    TransferNextActivity.openActivity(mContext, bundle);
                }
            } else if (tag instanceof WalletStatusRequest) {
                if (object != null) {
                    BooleanDataResponse booleanDataResponse = (BooleanDataResponse) object;
                    if (booleanDataResponse.isValid()) {
                        // The progress from the click stays open while this lookup runs.
                        CheckMobileIfOkRequest.createRequest(mobile, this).sendRequest();
                    } else {
                        dismissProgress();
                        // The dialog is not cancelable, so only its buttons close it. ok leaves
                        // this screen for CheckAppPasswordActivity, and cancel only dismisses the
                        // dialog.
                        customDialog = new CustomDialog(mContext, R.style.Customdialog, getString(R.string.update_hint),
                                mContext.getString(R.string.transfer_password_not_setting_yet), new CustomDialog.ButtonListener() {
                            @Override
                            public void ok() {
                                finish();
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
                }
            }
        }
    }

    @Override
    public void onResponseError(String msg) {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            dismissProgress();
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

}
