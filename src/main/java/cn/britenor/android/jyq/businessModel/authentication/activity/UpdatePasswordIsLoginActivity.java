/*
 * Changes the signed-in user's password given the old and the new one. Each field has a watcher
 * that copies its text and rechecks whether send is clickable, which needs both values to be at
 * least six characters. Send reads the fields directly and calls
 * ChangePasswordRequest.changePassword. On success it stores the encoded new password in the
 * cached user and closes the screen.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.authentication.request.ChangePasswordRequest;
import cn.britenor.android.jyq.crypto.PasswordEncoder;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.utils.ToastUtils;

/**
 * 登录后修改密码(旧密码)
 */
public class UpdatePasswordIsLoginActivity extends BaseActivity2 {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.editOldPassworld)
    EditText editOldPassworld;
    @Bind(R.id.editNewPassworld)
    EditText editNewPassworld;
    @Bind(R.id.btnSend)
    TextView btnSend;

    /**
     * Copies of the two fields, used only by the clickability check. They stay null until the
     * first edit.
     */
    private String oldPassworld;
    private String newPassworld;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, UpdatePasswordIsLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_password_activity_main_is_login);
        ButterKnife.bind(this);
        headerTitle.setText("修改登录密码");

        // Runs before anything is typed, while both copies are null, so send starts unclickable.
        checkSendClickable();

        editOldPassworld.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                oldPassworld = s.toString();
                checkSendClickable();
            }
        });

        editNewPassworld.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                newPassworld = s.toString();
                checkSendClickable();
            }
        });

    }

    @OnClick(R.id.layout_back_button)
    public void layoutBackButtonOnClick() {
        finish();
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        // Final locals let the success callback encode exactly the new password that was sent,
        // even if the field changes while the request runs.
        final String oldPassword = editOldPassworld.getText().toString();
        final String newPassword = editNewPassworld.getText().toString();
        ChangePasswordRequest.changePassword(
                oldPassword, newPassword, new UiResponseListener(_activity, false) {
            @Override
            public void onResponseSuccess(Object data, String msg, Object extra, boolean isCache) {
                handleResponse((NoDataResponse) data, msg, extra, isCache);
            }

            public void handleResponse(NoDataResponse data, String msg, Object extra, boolean showDebugToast) {
                super.onResponseSuccess(data, msg, extra, showDebugToast);
                ToastUtils.showShort(msg);

                ToastUtils.showDebug("修改成功");
                // The cached user is updated and saved so the stored password follows the change.
                // Only the encoded form of the new password is saved.
                User user = UserPreference.getCachedUser();
                user.setPassword(PasswordEncoder.encode(newPassword));
                UserPreference.saveUser(user);
                finish();
            }
        }.setButtonEnabled(btnSend)).sendRequest();
    }

    private void checkSendClickable() {
        // Both values need six characters: "12345" in either field keeps send unclickable, while
        // "123456" in both makes it clickable. TextUtils.isEmpty catches null before the length
        // calls.
        if (TextUtils.isEmpty(oldPassworld) || TextUtils.isEmpty(newPassworld)
                || oldPassworld.length() < 6 || newPassworld.length() < 6) {
            btnSend.setClickable(false);
        } else {
            btnSend.setClickable(true);
        }
    }
}
