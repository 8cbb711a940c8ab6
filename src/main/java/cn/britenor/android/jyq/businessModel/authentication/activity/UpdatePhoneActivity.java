/*
 * Asks for the user's password as a security check before the phone number can be changed. The
 * trimmed password is encoded with PasswordEncoder and sent through SetPasswordRequest. On
 * success, UpdatePasswordStep1Activity opens in phone-change mode and this screen closes. An empty
 * password shakes the input instead of sending anything.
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
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.authentication.request.SetPasswordRequest;
import cn.britenor.android.jyq.crypto.PasswordEncoder;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.utils.AnimotionUtils;

public class UpdatePhoneActivity extends BaseActivity {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.editPassworld)
    EditText editPassworld;
    @Bind(R.id.btnSend)
    TextView btnSend;

    /**
     * Trimmed text of the password field, kept current by the watcher; null before the first edit.
     */
    private String passworld;//密码
    public static void openActivity(Context context){
        Intent intent=new Intent(context,UpdatePhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_password_activity_phone_step1);
        ButterKnife.bind(this);

        headerTitle.setText("安全验证");
        // Runs after ButterKnife.bind, so the send button starts unclickable despite its click
        // listener.
        checkSendClickable();

        editPassworld.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                passworld=s.toString().trim();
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
        //验证密码后进入修改手机号
        if (TextUtils.isEmpty(passworld)){
            AnimotionUtils.shakeAnimation(editPassworld);
            return;
        }
        SetPasswordRequest.setPassword(PasswordEncoder.encode(passworld), new UiResponseListener<NoDataResponse>(this,false,true){
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(response, msg, extra, isCache);
                UpdatePasswordStep1Activity.openUpdatePhoneStpe2(UpdatePhoneActivity.this);
                UpdatePhoneActivity.this.finish();
            }
        }.setButtonEnabled(btnSend)).sendRequest();
    }

    private void checkSendClickable() {
        // Length is measured after trimming. So "  12345 " counts as 5 characters and leaves send
        // unclickable, while "123456" makes it clickable.
        if (!TextUtils.isEmpty(passworld) && passworld.length()>=6) {
            btnSend.setClickable(true);
        } else {
            btnSend.setClickable(false);
        }
    }
}
