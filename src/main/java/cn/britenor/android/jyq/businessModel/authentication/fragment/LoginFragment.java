/*
 * Shows the password login form: the user picks an area code and types a phone number and
 * password, and the login button is enabled only once the input passes a length check. The chosen
 * area code comes back from SelectAreaCodeActivity as an EventBus SelectAreaCode event, filtered
 * by this fragment's request index. Login sends the nation code, phone and password through
 * LoginRequest under a progress dialog, then hands the returned User and the password to
 * LoginHelper.completeLogin. EventBus registration and view binding begin in onCreateView and end
 * in onDestroyView.
 */
package cn.britenor.android.jyq.businessModel.authentication.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.authentication.activity.SelectAreaCodeActivity;
import cn.britenor.android.jyq.businessModel.authentication.request.LoginRequest;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.businessModel.authentication.helper.LoginHelper;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeItem;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 登陆
 */
public class LoginFragment extends BaseFragment {

    /**
     * Request index passed to the area-code picker and checked on returned events;
     * RegisterFragment uses 2, so each fragment ignores the other's picks.
     */
    private static final int RESULT_NATION_CODE = 1;
    @Bind(R.id.btnAreaCode)
    Button btnAreaCode;
    @Bind(R.id.editPhone)
    EditText editPhone;
    @Bind(R.id.editPassworld)
    EditText editPassworld;
    @Bind(R.id.btnLogin)
    Button btnLogin;
    @Bind(R.id.btnDebugUser)
    Button btnDebugUser;

    /**
     * Starts as China with nation code 86 and is replaced by each matching pick; its nation code
     * is the one login sends.
     */
    private AreaCodeItem defaultAreaCode;// 记录区号
    int debugJackClickNumber = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment_login, viewGroup, false);
        // Binding must come before checkLoginClickable below, because attaching a click listener
        // makes a view clickable again and would undo a disabled state set earlier.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        defaultAreaCode = new AreaCodeItem();
        defaultAreaCode.setId(45);
        defaultAreaCode.setName("中国");
        defaultAreaCode.setNationCode(86);
        btnAreaCode.setText("+" + defaultAreaCode.getNationCode());
        // Prefills the phone from the stored previous phone so the first check below sees it; with
        // the password still empty, the button starts disabled.
        editPhone.setText(UserPreference.getPreviousPhone());
        setDebugState();

        checkLoginClickable();
        editPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkLoginClickable();
            }
        });

        editPassworld.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkLoginClickable();
            }
        });
        return view;
    }

    /**
     * 隐藏调试账号按钮
     */
    private void setDebugState() {
        btnDebugUser.setVisibility(View.GONE);
    }

    /**
     * Enables login only for a non-empty phone and a password of at least 6 characters, untrimmed.
     * For example, 12345 keeps the button disabled and 123456 enables it, and the background and
     * text color switch to match.
     */
    private void checkLoginClickable() {
        String phone = editPhone.getText().toString();
        String password = editPassworld.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password) || password.length() < 6) {
            btnLogin.setClickable(false);
            btnLogin.setBackgroundResource(R.drawable.login_send_btn_default_1d8efd);
            btnLogin.setTextColor(getResources().getColor(R.color.color_75aaf8));
        } else {
            btnLogin.setClickable(true);
            btnLogin.setBackgroundResource(R.drawable.login_send_btn);
            btnLogin.setTextColor(getResources().getColor(R.color.color_ffffff));
        }
    }

    @OnClick({R.id.btnLogin, R.id.btnAreaCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAreaCode:
                SelectAreaCodeActivity.openActivitySelectAreaCodeActivity(getActivity(), RESULT_NATION_CODE);
                break;
            case R.id.btnLogin:
                login();
                break;

            default:
                break;
        }
    }


    /**
     * EventBus delivers this on the main thread, so the button label can be changed directly; a
     * pick with index 2, meant for RegisterFragment, is ignored.
     */
    public void onEventMainThread(AuthenticationEventbar.SelectAreaCode selectAreaCode) {
        if (selectAreaCode != null) {
            if (selectAreaCode.getResultIndex() == this.RESULT_NATION_CODE) {
                defaultAreaCode = selectAreaCode.getAreaCodeItem();
                btnAreaCode.setText("+" + defaultAreaCode.getNationCode());

            }
        }
    }

    /**
     * 使用密码方式登陆
     */
    public void login() {

        hideKeyboard();
        // Held in a final local so the response callback can pass this same password to
        // completeLogin.
        final String password = editPassworld.getText().toString();
        // The user cannot cancel this dialog, so every branch of the listener below dismisses it:
        // failure, error, an empty user, and both outcomes of completeLogin.
        showUncancelableProgress(getString(R.string.please_wait));
        LoginRequest.loginWithPassword(defaultAreaCode.getNationCode(), editPhone.getText().toString(), password,
                new UiResponseListener<User>(getActivity(), false) {
                    @Override
                    public void onResponseSuccess(User response, String msg, Object tag, boolean isCache) {
                        onUserReceived(response, msg, tag, isCache);
                    }

                    @Override
                    public void onResponseFailure(Exception e, Object attach) {
                        super.onResponseFailure(e, attach);
                        LoginFragment.this.dismissProgress();
                    }

                    @Override
                    public void onResponseError(String error) {
                        super.onResponseError(error);
                        LoginFragment.this.dismissProgress();
                    }

                    // Replaces the base success handling, so it calls super.onResponseSuccess
                    // itself before checking the user.
                    public void onUserReceived(User response, String debugData, Object attach, boolean isOk) {
                        super.onResponseSuccess(response, debugData, attach, isOk);
                        if (response == null) {
                            ToastUtils.showShort("服务器数据为空");
                            LoginFragment.this.dismissProgress();
                            return;
                        }
                        LoginHelper.completeLogin(false, LoginFragment.this.getActivity(), response, password, new SimpleCallback() {
                            @Override
                            public void successful() {
                                LoginFragment.this.dismissProgress();
                            }

                            @Override
                            public void failure() {
                                LoginFragment.this.dismissProgress();
                            }
                        });
                    }
                }).sendRequest();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so a recreated view registers again
        // without being registered twice.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    protected void hideKeyboard() {
        InputMethodManager im = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        // Any view in the window can supply the token; the phone field is used here.
        im.hideSoftInputFromWindow(editPhone.getWindowToken(), 0);
    }
}
