/*
 * Runs the first registration step: the user picks an area code, requests a verification code for
 * the phone number, and submits the received code for checking before moving on. Text watchers
 * keep trimmed copies of both fields and enable the send button only when both look complete. A
 * successful send request starts a countdown on the code button, and a successful check opens
 * UpdateUserInfoActivity. Area-code picks arrive as EventBus SelectAreaCode events, while
 * registration, binding and the countdown are torn down in onDestroyView.
 */
package cn.britenor.android.jyq.businessModel.authentication.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.authentication.activity.SelectAreaCodeActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdateUserInfoActivity;
import cn.britenor.android.jyq.businessModel.authentication.request.VerifyCodeRequest;
import cn.britenor.android.jyq.businessModel.authentication.request.SendCodeRequest;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.businessModel.authentication.helper.SendCodeCountdown;
import cn.britenor.android.jyq.businessModel.authentication.helper.AgreementTextHelper;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeItem;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment {

    /**
     * Request index for the area-code picker, distinct from LoginFragment's 1, so each fragment
     * applies only its own picks.
     */
    private static final int RESULT_NATION_CODE = 2;
    @Bind(R.id.btnAreaCode)
    Button btnAreaCode;
    @Bind(R.id.editPhone)
    EditText editPhone;
    @Bind(R.id.editVerificationCode)
    EditText editVerificationCode;
    @Bind(R.id.btnVerificationCode)
    Button btnVerificationCode;
    @Bind(R.id.textRegisterAgree)
    TextView textRegisterAgree;
    @Bind(R.id.btnSend)
    Button btnSend;
    /**
     * Trimmed copies kept by the watchers; both stay null until the first edit, and
     * TextUtils.isEmpty treats null as empty.
     */
    private String editPhoneText;//手机号
    private String editVerificationCodeText;//验证码
    private SendCodeCountdown verificationCodeHelper;//验证码计时器
    private AreaCodeItem defaultAreaCode;// 记录区号

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment_register, viewGroup, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Created after binding so it receives the bound button; it is started after a successful
        // send and stopped in onDestroyView.
        verificationCodeHelper = new SendCodeCountdown(btnVerificationCode);
        AgreementTextHelper.setProtocolText(getActivity(), textRegisterAgree);
        defaultAreaCode = new AreaCodeItem();
        defaultAreaCode.setId(45);
        defaultAreaCode.setName("中国");
        defaultAreaCode.setNationCode(86);
        btnAreaCode.setText("+" + defaultAreaCode.getNationCode());

        // Both cached texts are still null here, so the send button always starts disabled.
        checkSendClickable();
        editPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                editPhoneText = s.toString().trim();
                checkSendClickable();
            }
        });

        editVerificationCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                editVerificationCodeText = s.toString().trim();
                checkSendClickable();
            }
        });
        return view;
    }

    /**
     * Needs a non-empty trimmed phone and a trimmed code of at least 4 characters. For example, a
     * code typed as " 123 " trims to 123 and keeps the button disabled, while 1234 enables it.
     */
    private void checkSendClickable() {
        if (TextUtils.isEmpty(editPhoneText) || TextUtils.isEmpty(editVerificationCodeText)
                || editVerificationCodeText.length() < 4) {
            btnSend.setClickable(false);
            btnSend.setBackgroundResource(R.drawable.login_send_btn_default_1d8efd);
            btnSend.setTextColor(getActivity().getResources().getColor(R.color.color_75aaf8));
        } else {
            btnSend.setClickable(true);
            btnSend.setBackgroundResource(R.drawable.login_send_btn);
            btnSend.setTextColor(getActivity().getResources().getColor(R.color.color_ffffff));
        }
    }

    @OnClick({R.id.btnVerificationCode, R.id.btnSend, R.id.btnAreaCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAreaCode:
                SelectAreaCodeActivity.openActivitySelectAreaCodeActivity(getActivity(), RESULT_NATION_CODE);
                break;
            case R.id.btnVerificationCode:
                btnVerificationCodeOnClick();
                break;
            case R.id.btnSend:
                btnSendOnClick();
                break;
            default:
                break;
        }
    }

    //<editor-fold desc="验证码事件">
    public void btnVerificationCodeOnClick() {
        // Reads the field directly rather than the trimmed copy; only an empty field is rejected,
        // with a shake instead of a request.
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AnimotionUtils.shakeAnimation(editPhone);
        } else {
            // The same literal 1 is also passed to verifyNumericCode below.
            SendCodeRequest.sendCode(phone, defaultAreaCode.getNationCode(), 1,
                    new UiResponseListener<NoDataResponse>(getActivity(), true) {
                        @Override
                        public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                            onCodeSent(response, msg, tag, isCache);
                        }

                        public void onCodeSent(NoDataResponse response, String debugData, Object attach, boolean isOk) {
                            super.onResponseSuccess(response, debugData, attach, isOk);
                            // The countdown starts only in the success callback, not on the click
                            // itself.
                            RegisterFragment.this.verificationCodeHelper.start();
                        }
                    }.setButtonEnabled(btnVerificationCode).setButtonAutoRestoreEnabled(false)).sendRequest();
        }
    }

    //</editor-fold>
    //<editor-fold desc="下一步或注册事件">
    public void btnSendOnClick() {
        String phone = editPhone.getText().toString();
        int nationCode = defaultAreaCode.getNationCode();
        // Reads the live field text, not the trimmed copy, so a code typed with a surrounding
        // space passes the button check but fails the parse below.
        String code = editVerificationCode.getText().toString();
        // When the text is not an integer, such as "12a4", the toast is shown and nothing is sent.
        // Leading zeros are lost in parsing, so "0123" becomes 123.
        int verifyCode = 0;
        try {
            // Text too long for an int, such as 99999999999, also throws and shows the same toast.
            verifyCode = Integer.valueOf(code);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("错误的验证码");
            return;
        }
        // Sends the parsed number with the phone and nation code; on success the base handling
        // runs first, then the user-info screen opens with a null argument.
        VerifyCodeRequest.verifyNumericCode(phone, nationCode, verifyCode, 1,
                new UiResponseListener<NoDataResponse>(getActivity(), false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                        onVerifySuccess(response, msg, tag, isCache);
                    }

                    public void onVerifySuccess(NoDataResponse response, String debugData, Object attach, boolean isOk) {
                        super.onResponseSuccess(response, debugData, attach, isOk);
                        UpdateUserInfoActivity.openFillActivity(RegisterFragment.this.getActivity(), null);
                    }
                }.setButtonEnabled(btnSend)).sendRequest();
    }

    //</editor-fold>


    public void onEventMainThread(AuthenticationEventbar.SelectAreaCode selectAreaCode) {
        // Applies only picks tagged with index 2, replacing the stored area code and the + label
        // together.
        if (selectAreaCode != null) {
            if (selectAreaCode.getResultIndex() == this.RESULT_NATION_CODE) {
                defaultAreaCode = selectAreaCode.getAreaCodeItem();
                btnAreaCode.setText("+" + defaultAreaCode.getNationCode());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering pair with bind and register in onCreateView; the countdown
        // is stopped last, after the button fields have been cleared.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        verificationCodeHelper.stop();
    }
}
