/*
 * Runs the first step of sign-up: the user enters a phone number and a verification code, then
 * moves on to filling in profile details. The area code starts as +86. It is replaced when
 * SelectAreaCodeActivity, opened with request index 2, posts a SelectAreaCode event back over
 * EventBus. The activity registers on the bus in onCreate and unregisters in onDestroy. Tapping
 * tvGetCode asks the server for a code while a countdown runs. tvNext verifies the code and, on
 * success, opens UpdateUserInfoActivity with the phone number and area code.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.authentication.request.VerifyCodeRequest;
import cn.britenor.android.jyq.businessModel.authentication.request.SendCodeRequest;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.businessModel.authentication.helper.UpdateUserInfoHelper;
import cn.britenor.android.jyq.businessModel.authentication.helper.AgreementTextHelper;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeItem;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.textview.CountDownTextView;

import de.greenrobot.event.EventBus;

/**
 * 用户注册
 * 用于用户输入手机号并且接收验证码
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Request index passed to SelectAreaCodeActivity and checked again in onEventMainThread.
     * Events carrying any other index belong to another screen and are ignored here.
     */
    private static final int RESULT_NATION_CODE = 2;

    @Bind(R.id.tvAreaCode)
    TextView tvAreaCode;
    @Bind(R.id.editPhone)
    EditText editPhone;
    @Bind(R.id.editCode)
    EditText editCode;
    @Bind(R.id.tvNext)
    TextView tvNext;
    @Bind(R.id.tvGetCode)
    CountDownTextView tvGetCode;
    @Bind(R.id.textRegisterAgree)
    TextView textRegisterAgree;

    /**
     * Area code currently in use. onCreate sets it to +86, and each matching selection event
     * replaces it. Both getCode and next read its nation code at the moment they run.
     */
    private AreaCodeItem defaultAreaCode;
    /**
     * Created on the first call to next() that passes the empty checks, then reused. The phone
     * number and area code from the latest attempt are what reach UpdateUserInfoActivity.
     */
    private UpdateUserInfoHelper userInfoHelper;

    public static void openActivity(Activity context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Registering here is what lets onEventMainThread receive the area-code selection.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        AgreementTextHelper.setProtocolText(this, textRegisterAgree);
        defaultAreaCode = new AreaCodeItem();
        defaultAreaCode.setId(45);
        defaultAreaCode.setName("中国");
        defaultAreaCode.setNationCode(86);
        tvAreaCode.setText("+" + defaultAreaCode.getNationCode());
        // The countdown starts only when a phone number is present. An empty or whitespace-only
        // field (it is trimmed) just shakes, and no request is sent.
        tvGetCode.setCountDownClickListener(new CountDownTextView.CountDownClickListener() {
            @Override
            public void CountDownStart(TextView view) {
                String phone = editPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    AnimotionUtils.shakeAnimation(editPhone);
                } else {
                    tvGetCode.startCountDown();
                    getCode();
                }
            }
        });

        editPhone.requestFocus();
        // Delayed by 300 ms so the keyboard is requested after the view has been laid out and
        // focused. If it were requested at once inside onCreate, the keyboard may not appear.
        editPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(editPhone, 0);
            }
        }, 300);
    }

    @OnClick({R.id.ivBack, R.id.tvAreaCode, R.id.tvNext, R.id.ivWenhao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivWenhao:
                WebViewHelper webViewHelper = new WebViewHelper("https://www.app.example/api/pages/help-center/loginAndAccount/loginAndAccount-menu.html");
                WebViewActivity.openActivity(this, webViewHelper);
                break;
            case R.id.tvAreaCode:
                SelectAreaCodeActivity.openActivitySelectAreaCodeActivity(this, RESULT_NATION_CODE);
                break;
            case R.id.tvNext:
                next();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing zero for both animations turns off the exit transition when leaving this screen.
        overridePendingTransition(0, 0);
    }

    private void getCode() {
        // Sends the trimmed phone number with the current nation code. On error, runOnUiThread
        // stops the countdown on the main thread, whichever thread delivers the error, so the user
        // can ask for a new code at once.
        SendCodeRequest.sendCode(editPhone.getText().toString().trim(), defaultAreaCode.getNationCode(), 1, new UiResponseListener<NoDataResponse>(this, true) {
            @Override
            public void onResponseError(String message) {
                super.onResponseError(message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvGetCode.stopCountDown();
                    }
                });
            }
        }).sendRequest();
    }

    /**
     * 进入下一步
     */
    public void next() {
        String phone = editPhone.getText().toString().trim();
        final int nationCode = defaultAreaCode.getNationCode();
        String code = editCode.getText().toString().trim();

        // The checks run in order, phone number first and then code. With both fields empty, only
        // the phone field shakes.
        if (TextUtils.isEmpty(phone)) {
            AnimotionUtils.shakeAnimation(editPhone);
            return;
        }

        if (TextUtils.isEmpty(code)) {
            AnimotionUtils.shakeAnimation(editCode);
            return;
        }

        if (userInfoHelper == null) {
            userInfoHelper = new UpdateUserInfoHelper();
        }
        hideKeyboard();
        // Rejects codes that are not a whole number in int range: "12a4" and "99999999999" both
        // fail here and show a toast, while "1234" passes. The keyboard is already hidden by this
        // point. The parsed value is discarded, and the trimmed string is what gets sent.
        try {
            Integer.valueOf(code);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("错误的验证码");
            return;
        }
        // The helper is filled only after every check has passed, right before the request goes
        // out.
        userInfoHelper.nationCode = nationCode;
        userInfoHelper.mobile = phone;

        UiResponseListener<NoDataResponse> listener = new UiResponseListener<NoDataResponse>(this, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // Only a successful verification moves on. The helper carries nationCode and
                // mobile to the next screen.
                UpdateUserInfoActivity.openFillActivity(RegisterActivity.this, userInfoHelper);
            }
        };
        VerifyCodeRequest.verifyCode(phone, nationCode, code, 1, listener.setButtonEnabled(tvNext)).sendRequest();
    }

    /**
     * 选择国家或地区时
     */
    public void onEventMainThread(AuthenticationEventbar.SelectAreaCode selectCode) {
        // Events for other request indexes are dropped, so a selection made for another screen
        // leaves this area code unchanged.
        if (selectCode == null) {
            return;
        }
        if (selectCode.getResultIndex() != RESULT_NATION_CODE) {
            return;
        }
        defaultAreaCode = selectCode.getAreaCodeItem();
        tvAreaCode.setText("+" + defaultAreaCode.getNationCode());
    }


    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editPhone.getWindowToken(), 0); //隐藏键盘
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus stops delivering events to this
        // destroyed instance.
        EventBus.getDefault().unregister(this);
        tvGetCode.destory();
    }


}
