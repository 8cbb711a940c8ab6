/*
 * Lets a user confirm or edit a nickname before a third-party account binding completes. onCreate
 * restores the passed UpdateUserInfoHelper and flag, and closes the screen if the helper is
 * missing. Otherwise it keeps the helper's nickName in step with the field and enables confirm
 * only for non-blank input. Confirm sends the helper to RegisterRequest2.bindThirdParty, and a
 * returned user goes to LoginHelper.completeLogin behind an uncancelable progress dialog. The
 * screen finishes only when that login succeeds.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.authentication.helper.LoginHelper;
import cn.britenor.android.jyq.businessModel.authentication.helper.UpdateUserInfoHelper;
import cn.britenor.android.jyq.businessModel.authentication.request.RegisterRequest2;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;

/**
 * 补全昵称
 */
public class SureNameActivity extends BaseActivity {
    @Bind(R.id.edName)
    EditText edName;
    @Bind(R.id.tvTip)
    TextView tvTip;
    @Bind(R.id.btnSure)
    Button btnSure;

    /**
     * Holds the data for the bind request. Its nickName is overwritten on every edit, so the
     * request carries the trimmed text present when confirm is pressed.
     */
    UpdateUserInfoHelper userInfoHelper;

    /**
     * Forwarded to completeLogin. It defaults to true both here and when the intent lacks the
     * extra.
     */
    private boolean needToMainActivity = true;

    public static void openActivity(Activity activity, UpdateUserInfoHelper helper, boolean needToMainActivity) {
        Intent intent = new Intent(activity, SureNameActivity.class);
        // UpdateUserInfoHelper must be Serializable to travel as this extra. onCreate reads it
        // back with getSerializableExtra under the same key.
        intent.putExtra("userInfoHelper", helper);
        intent.putExtra("needToMainActivity", needToMainActivity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_name);
        ButterKnife.bind(this);
        userInfoHelper = (UpdateUserInfoHelper) getIntent().getSerializableExtra("userInfoHelper");
        needToMainActivity = getIntent().getBooleanExtra("needToMainActivity", true);
        if (userInfoHelper == null) {
            ToastUtils.showShort("app出现一点问题");
            finish();
        } else {
            edName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the trimmed text, so "  ab " becomes "ab". The button check uses the
                    // same trimmed value, so whitespace-only input disables confirm.
                    userInfoHelper.nickName = s.toString().trim();
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        btnSure.setEnabled(false);
                    } else {
                        btnSure.setEnabled(true);
                    }
                }
            });
            // Setting the prefilled nickname after the watcher is attached runs afterTextChanged
            // once. This makes the button state match the initial text, and the cursor is then
            // moved to the end.
            edName.setText(userInfoHelper.nickName);
            edName.setSelection(edName.getText().length());
        }
    }


    @OnClick(R.id.btnSure)
    public void sure() {
        RegisterRequest2.bindThirdParty(userInfoHelper, new UiResponseListener(SureNameActivity.this, true) {
            @Override
            public void onResponseSuccess(Object data, String msg, Object extra, boolean isCache) {
                handleUserResponse((User) data, msg, extra, isCache);
            }

            public void handleUserResponse(User user, String msg, Object extra, boolean showDebugToast) {
                // Base success handling runs first. A null user means no account came back, so the
                // response message is shown instead of logging in.
                super.onResponseSuccess(user, msg, extra, showDebugToast);
                if (user == null) {
                    ToastUtils.showShort(msg);
                    return;
                }

                showUncancelableProgress(getString(R.string.please_wait));
                // The progress dialog is dismissed on both outcomes. On failure the screen stays
                // open, so confirm can be pressed again.
                LoginHelper.completeLogin(needToMainActivity, SureNameActivity.this, user, "",
                        new SimpleCallback() {
                            @Override
                            public void successful() {
                                dismissProgress();
                                finish();
                            }

                            @Override
                            public void failure() {
                                dismissProgress();
                                ToastUtils.showLong(getString(R.string.data_error));
                            }
                        });
            }
        }).sendRequest();
    }
}
