/*
 * Runs the phone-binding step of a third-party sign-in, using the tpType and tpToken carried by an
 * UpdateUserInfoHelper passed in the launch intent. Text watchers copy the trimmed phone and code
 * into fields and enable the confirm button only when both are non-empty. The country code
 * defaults to 86 until an area-code event arrives over EventBus. The countdown view requests an
 * SMS code, and the confirm button sends a bind request. A boundStatus of 1 logs in with the
 * third-party token, while any other status stores the phone and country code on the helper and
 * opens SureNameActivity.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.authentication.request.BindAccountRequest;
import cn.britenor.android.jyq.businessModel.authentication.request.SendCodeRequest;
import cn.britenor.android.jyq.businessModel.authentication.request.LoginRequest;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.businessModel.authentication.helper.LoginHelper;
import cn.britenor.android.jyq.businessModel.authentication.helper.UpdateUserInfoHelper;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeItem;
import cn.britenor.android.jyq.businessModel.authentication.object.BoundData;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.textview.CountDownTextView;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * 绑定手机号码
 */
public class BindPhoneNumberActivity extends BaseActivity {

    /**
     * Request index passed to SelectAreaCodeActivity and checked in onEventMainThread, so only
     * area-code events carrying 34 change the selection.
     */
    private final int RESULT_NATION_CODE = 34;

    @Bind(R.id.tvCode)
    TextView tvCode;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.tvGetCode)
    CountDownTextView tvGetCode;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.btnSure)
    Button btnSure;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    String phone;
    String code;
    AreaCodeItem areaCodeItem;


    /**
     * Taken from the intent extra, defaulting to true, and passed unchanged to SureNameActivity or
     * LoginHelper.completeLogin.
     */
    private boolean needToMainActivity = true;
    UpdateUserInfoHelper updateUserInfoHelper;

    /**
     * onCreate reads both extras back under the same key strings, the helper through
     * getSerializableExtra, so the keys here and there must match.
     */
    public static void openActivity(Activity context, UpdateUserInfoHelper updateUserInfoHelper, boolean needToMainActivity) {
        Intent intent = new Intent(context, BindPhoneNumberActivity.class);
        intent.putExtra("updateUserInfoHelper", updateUserInfoHelper);
        intent.putExtra("needToMainActivity", needToMainActivity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_number);
        updateUserInfoHelper = (UpdateUserInfoHelper) getIntent().getSerializableExtra("updateUserInfoHelper");
        needToMainActivity = getIntent().getBooleanExtra("needToMainActivity", true);


        // With no helper there is no tpType or tpToken for any request, so the screen closes
        // before views are bound or EventBus is registered.
        if (updateUserInfoHelper == null) {
            ToastUtils.showShort("app出现一点问题");
            finish();
            return;
        }

        //绑定自己需要的东西注册EventBus
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy. Selected area codes arrive through
        // onEventMainThread.
        EventBus.getDefault().register(this);

        {
            // Default selection used by getCode and checkCode until an area-code event replaces
            // it: nation code 86, shown as +86.
            AreaCodeItem areaCodeItem = new AreaCodeItem();
            areaCodeItem.setId(45);
            areaCodeItem.setName("中国");
            areaCodeItem.setNationCode(86);
            this.areaCodeItem = areaCodeItem;
        }

        {
            etPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed, so input made only of spaces counts as empty and keeps the confirm
                    // button disabled.
                    phone = s.toString().trim();
                    checkButton();
                }
            });
            etCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    code = s.toString().trim();
                    checkButton();
                }
            });


            tvGetCode.setCountDownClickListener(new CountDownTextView.CountDownClickListener() {
                @Override
                public void CountDownStart(TextView view) {
                    // With no phone entered, the phone field shakes and nothing is sent. Otherwise
                    // the countdown starts before the request, so the error path in getCode can
                    // stop it.
                    if (TextUtils.isEmpty(phone)) {
                        AnimotionUtils.shakeAnimation(etPhone);
                    } else {
                        tvGetCode.startCountDown();
                        getCode();
                    }
                }
            });

        }


    }


    @OnClick({R.id.tvCode, R.id.btnSure})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvCode:
                SelectAreaCodeActivity.openActivitySelectAreaCodeActivity(this, RESULT_NATION_CODE);
                break;
            case R.id.btnSure:
                checkCode();
                break;
        }
    }

    /**
     * 检查时候可以点击按钮
     */
    private void checkButton() {
        // Both values must be non-empty after trimming. For example, a phone typed with the code
        // field still blank leaves the button disabled.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            btnSure.setEnabled(true);
        } else {
            btnSure.setEnabled(false);
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Sends the phone with the currently selected nation code and the third-party type and
        // token from the helper.
        SendCodeRequest.sendCodeWithToken(this.phone, areaCodeItem.getNationCode(), 1, updateUserInfoHelper.tpType, updateUserInfoHelper.tpToken, new UiResponseListener(this, true) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object extra, boolean fromCache) {
                handleSuccess((NoDataResponse) response, msg, extra, fromCache);
            }

            public void handleSuccess(NoDataResponse response, String msg, Object extra, boolean fromCache) {
                super.onResponseSuccess(response, msg, extra, fromCache);
            }

            @Override
            public void onResponseError(final String volleyError) {
                super.onResponseError(volleyError);

                // Stops the countdown on the UI thread, so a failed request does not leave the
                // timer running.
                BindPhoneNumberActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvGetCode.stopCountDown();
                    }
                });
            }
        }).sendRequest();
    }

    /**
     * 验证验证码
     */
    private void checkCode() {
        // Uses the phone and code last captured by the text watchers and the nation code selected
        // at the time of the tap.
        BindAccountRequest.bind(phone, areaCodeItem.getNationCode(), code, 1, updateUserInfoHelper.tpType, updateUserInfoHelper.tpToken, new UiResponseListener(this, true) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object extra, boolean fromCache) {
                handleSuccess((BoundData) response, msg, extra, fromCache);
            }

            public void handleSuccess(BoundData response, String msg, Object extra, boolean fromCache) {
                super.onResponseSuccess(response, msg, extra, fromCache);
                // A null response gets only the base handling and leaves the user on this screen.
                if (response != null) {
                    if (response.getBoundStatus() == 1) {//已经被绑定,执行登陆操作
                        BindPhoneNumberActivity.this.LoginForPlatform();
                    } else {
                        // Records the bound number and country on the shared helper before handing
                        // it to SureNameActivity.
                        BindPhoneNumberActivity.this.updateUserInfoHelper.mobile = phone;
                        BindPhoneNumberActivity.this.updateUserInfoHelper.nationCode = areaCodeItem.getNationCode();
                        SureNameActivity.openActivity(BindPhoneNumberActivity.this, updateUserInfoHelper, needToMainActivity);
                    }
                }
            }
        }.setButtonEnabled(btnSure)).sendRequest();
    }

    /**
     * EventBus calls this on the main thread. Events with any other result index are ignored, and
     * the label shows "+" followed by the code, such as +86.
     */
    public void onEventMainThread(AuthenticationEventbar.SelectAreaCode areaCode) {
        if (areaCode != null && areaCode.getResultIndex() == RESULT_NATION_CODE) {
            this.areaCodeItem = areaCode.getAreaCodeItem();
            tvCode.setText("+" + this.areaCodeItem.getNationCode());
        }

    }


    /**
     * 第三方平台登陆
     */
    private void LoginForPlatform() {
        ToastUtils.showDebug("通过第三方登录");
        // The progress stays up until it is dismissed by a failure, error or token-timeout
        // callback, by an empty response, or by either completeLogin callback.
        showUncancelableProgress(getString(R.string.please_wait));
        //通过第三方的方式得到user
        LoginRequest.loginWithThirdParty(updateUserInfoHelper.tpType, updateUserInfoHelper.tpToken, new UiResponseListener(this, false) {
            @Override
            public void onResponseSuccess(Object response, String msg, Object extra, boolean fromCache) {
                handleSuccess((User) response, msg, extra, fromCache);
            }

            @Override
            public void onResponseFailure(Exception e, Object extra) {
                // Each failure path runs the base handling first and then dismisses the progress
                // shown before the request.
                super.onResponseFailure(e, extra);
                BindPhoneNumberActivity.this.dismissProgress();
            }

            @Override
            public void onResponseError(String volleyError) {
                super.onResponseError(volleyError);
                BindPhoneNumberActivity.this.dismissProgress();

            }

            @Override
            public void onResponseTokenTimeout() {
                super.onResponseTokenTimeout();
                BindPhoneNumberActivity.this.dismissProgress();

            }

            public void handleSuccess(User response, String msg, Object extra, boolean fromCache) {
                super.onResponseSuccess(response, msg, extra, fromCache);


                // Without a user there is nothing to complete, so the progress is dismissed here
                // instead of by completeLogin's callbacks.
                if (response == null) {
                    ToastUtils.showShort("服务器数据为空");

                    //完成之后的回调，为了让等待时间界面消失
                    BindPhoneNumberActivity.this.dismissProgress();
                } else {
                    // Passes an empty string as the fourth argument. Both callbacks dismiss the
                    // progress, whether login completes or fails.
                    LoginHelper.completeLogin(needToMainActivity,
                            BindPhoneNumberActivity.this, response, "", new SimpleCallback() {
                                @Override
                                public void successful() {
                                    //完成之后的回调，为了让等待时间界面消失
                                    BindPhoneNumberActivity.this.dismissProgress();
                                }

                                @Override
                                public void failure() {
                                    //完成之后的回调，为了让等待时间界面消失
                                    BindPhoneNumberActivity.this.dismissProgress();
                                }
                            });
                }
            }
        }).sendRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // views are not bound when onCreate finished early
        if (tvGetCode != null) {
            // Reached only when onCreate got far enough to bind the views.
            tvGetCode.destory();
        }
    }
}
