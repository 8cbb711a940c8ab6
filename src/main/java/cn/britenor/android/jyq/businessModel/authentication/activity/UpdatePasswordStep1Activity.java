/*
 * Runs the first screen of two flows, and an intent extra chooses which one. In the
 * forgotten-password flow, the SMS code is verified and the user moves on to
 * UpdatePasswordStep2Activity. In the phone-change flow, the code and the new number are submitted
 * directly. The mode string read in onCreate sets the title, the button label and the code type
 * used by both the send-code and submit handlers. Area code choices arrive through EventBus, and a
 * close event from step 2 finishes this screen, with registration in onCreate matched by
 * unregistering in onDestroy.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.authentication.request.ChangeMobileRequest;
import cn.britenor.android.jyq.businessModel.authentication.request.SendCodeRequest;
import cn.britenor.android.jyq.businessModel.authentication.request.VerifyCodeRequest;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.businessModel.authentication.helper.SendCodeCountdown;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeItem;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

public class UpdatePasswordStep1Activity extends BaseActivity2 {
    private static final String INTENT_KEY_ACTIVITY_STATE = "intent_key_activity_state";
    private static final String INTENT_PHONE_NUMBER = "intent_phone_number";

    /**
     * Possible values of the mode extra, compared ignoring case in onCreate and in both click
     * handlers. A mode matching neither keeps the layout's title and label and sends code type 0.
     */
    private static final String VALUE_STATE_UPDATE_PHONE_STEP2 = "value_state_update_phone_step2";
    private static final String VALUE_STATE_FORGET_PASSWORD1 = "value_state_forget_password";
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btnAreaCode)
    TextView btnAreaCode;
    @Bind(R.id.editPhone)
    EditText editPhone;
    @Bind(R.id.editVerificationCode)
    EditText editVerificationCode;
    @Bind(R.id.btnVerificationCode)
    Button btnVerificationCode;
    @Bind(R.id.btnSend)
    TextView btnSend;

    /**
     * Countdown helper built on btnVerificationCode. It is started in the send-code success
     * callback and stopped in onDestroy.
     */
    private SendCodeCountdown verificationCodeHelper;
    private AreaCodeItem defaultAreaCode;//国际区号

    private String extraActivityState;


    public static void openForgetPassword1Activity(Context context,String mobile){
        Intent intent=new Intent(context,UpdatePasswordStep1Activity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_STATE,VALUE_STATE_FORGET_PASSWORD1);
        intent.putExtra(INTENT_PHONE_NUMBER,mobile);
        context.startActivity(intent);
    }
    /***打开修改手机号**/
    public static void openUpdatePhoneStpe2(Context context) {
        // No phone extra is put here, so editPhone starts empty through the default in onCreate.
        Intent intent = new Intent(context, UpdatePasswordStep1Activity.class);
        intent.putExtra(INTENT_KEY_ACTIVITY_STATE, VALUE_STATE_UPDATE_PHONE_STEP2);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_password_activity_main_step1);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        //设置界面状态
        Bundle bundle = getIntent().getExtras();
        extraActivityState = bundle.getString(INTENT_KEY_ACTIVITY_STATE);
        editPhone.setText(bundle.getString(INTENT_PHONE_NUMBER,""));

        // Reset mode titles the screen Reset password with a Next button; phone-change mode uses
        // Change phone number and Done.
        if (extraActivityState.equalsIgnoreCase(VALUE_STATE_FORGET_PASSWORD1)) {
            headerTitle.setText("重置密码");
            btnSend.setText("下一步");
        } else if (extraActivityState.equalsIgnoreCase(VALUE_STATE_UPDATE_PHONE_STEP2)) {
            headerTitle.setText("修改手机号码");
            btnSend.setText("完成");
        }

        verificationCodeHelper = new SendCodeCountdown(btnVerificationCode);
        defaultAreaCode = SelectAreaCodeActivity.getDefaultAreaCode();
        // A nation code of 86 is shown as "+86". The same code is sent with the send-code, verify
        // and change requests.
        btnAreaCode.setText("+" + defaultAreaCode.getNationCode());

        // Must run after ButterKnife.bind, whose setOnClickListener marks btnSend clickable. It
        // also covers a phone number filled in before the watchers exist. Without it, send would
        // stay clickable until the first edit.
        checkSendClickable();
        editPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkSendClickable();
            }
        });
        editVerificationCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkSendClickable();
            }
        });
    }


    /**
     * EventBus calls this on the main thread because of its name. The new area code replaces the
     * default for later send-code and submit requests.
     */
    public void onEventMainThread(AuthenticationEventbar.SelectAreaCode areaCode) {
        if (areaCode != null) {
            defaultAreaCode = areaCode.getAreaCodeItem();
            btnAreaCode.setText("+" + defaultAreaCode.getNationCode());
        }
    }

    /**
     * Posted by UpdatePasswordStep2Activity after the new password is registered, so both steps
     * close together.
     */
    public void onEventMainThread(AuthenticationEventbar.CloseUpdatePasswordStepActivity event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        verificationCodeHelper.stop();
    }

    @OnClick(R.id.layout_back_button)
    public void layoutBackButtonOnClick() {
        finish();
    }

    @OnClick(R.id.btnAreaCode)
    public void btnAreaCodeOnClick() {
        SelectAreaCodeActivity.openActivitySelectAreaCodeActivity(_activity, 1);
    }

    @OnClick(R.id.btnVerificationCode)
    public void btnVerificationCodeOnClick() {
        String phoneNumber = editPhone.getText().toString();

        // Only an empty number is rejected; no format check is made here.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("请输入有效的电话号码");
            return;
        }

        // Reset sends code type 2 and phone change sends 3, matching the 2 that btnSendOnClick
        // passes to the verify request. The value stays 0 if the mode matches neither.
        int codeType = 0;

        if (extraActivityState.equalsIgnoreCase(VALUE_STATE_FORGET_PASSWORD1)) {
            codeType = 2;
        } else if (extraActivityState.equalsIgnoreCase(VALUE_STATE_UPDATE_PHONE_STEP2)) {
            codeType = 3;
        }
        SendCodeRequest.sendCode(phoneNumber, defaultAreaCode.getNationCode(), codeType, new UiResponseListener<NoDataResponse>(_activity, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                // The countdown starts only after the send request succeeds, so a failed request
                // never starts it.
                verificationCodeHelper.start();
            }
        }.setButtonEnabled(btnVerificationCode).setButtonAutoRestoreEnabled(false)).sendRequest();
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        String phoneNumber = editPhone.getText().toString();
        int nationcode = defaultAreaCode.getNationCode();
        String code = editVerificationCode.getText().toString();
        int finalCode;
        // Parsing runs before the mode branch, so both modes refuse a code that is not an integer.
        // For example, "12a4" shows the conversion-error toast and nothing is sent.
        try {
            finalCode = Integer.valueOf(code);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("数据转换错误");
            return;
        }

        if (extraActivityState.equalsIgnoreCase(VALUE_STATE_FORGET_PASSWORD1)) {
            requestCodeCheck(phoneNumber,nationcode,finalCode,2);

        } else if (extraActivityState.equalsIgnoreCase(VALUE_STATE_UPDATE_PHONE_STEP2)) {
            // Phone change sends the signed-in user's id from UserPreference and the code string
            // as typed.
            requestUpdatePhone(UserPreference.getUserId(), code, phoneNumber, nationcode);

        }
    }

    /**
     * 更改手机号
     **/
    public void requestUpdatePhone(int uid, String code, final String phone, int nationcode) {
        ChangeMobileRequest.changeMobile(uid, code, phone, nationcode, new UiResponseListener<NoDataResponse>(_activity, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);

                // The cached user's mobile is set to the new number and saved before the screen
                // finishes.
                User user = UserPreference.getCachedUser();
                user.setMobile(phone);
                UserPreference.saveUser(user);
                UpdatePasswordStep1Activity.this.finish();
            }
        }).sendRequest();
    }


    /**
     * 校验验证码，通过后打开设置新密码页面
     **/
    public void requestCodeCheck(final String phone, final int nationcode, final int code, int codeType) {
        VerifyCodeRequest.verifyNumericCode(phone, nationcode, code, codeType,new UiResponseListener<NoDataResponse>(_activity,false){
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                ToastUtils.showShort(msg);
                // Step 2 receives the phone, nation code and code it needs for registration. This
                // screen stays open underneath until the close event arrives.
                UpdatePasswordStep2Activity.openForgetPassword2Activity(UpdatePasswordStep1Activity.this._activity, phone, nationcode, code);

            }
        }.setButtonEnabled(btnSend)).sendRequest();
    }

    private void checkSendClickable() {
        String phoneNumber = editPhone.getText().toString();
        String verificationCode = editVerificationCode.getText().toString();
        // Send is clickable only with a non-empty phone and a code of at least 4 characters: "123"
        // keeps it off, "1234" turns it on. Only clickability changes, not the enabled state.
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(verificationCode) && verificationCode.length() >= 4) {
            btnSend.setClickable(true);
        } else {
            btnSend.setClickable(false);
        }
    }

}
