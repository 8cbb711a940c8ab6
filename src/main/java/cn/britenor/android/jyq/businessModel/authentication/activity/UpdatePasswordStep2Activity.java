/*
 * Lets the user set a new password as the second step of the reset flow, using the phone number,
 * nation code and verification code handed over by UpdatePasswordStep1Activity. On send,
 * CheckPasswordRequest checks the typed password first. Only a true result leads to
 * RegisterRequest with the stored extras, and success there posts a close event so step 1 finishes
 * along with this screen. The send button becomes clickable once the password reaches six
 * characters.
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
import cn.britenor.android.jyq.businessModel.authentication.request.CheckPasswordRequest;
import cn.britenor.android.jyq.businessModel.authentication.request.RegisterRequest;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.apkfuns.logutils.LogUtils;

import de.greenrobot.event.EventBus;

public class UpdatePasswordStep2Activity extends BaseActivity2 {
    private static final String INTENT_KEY_MOBILE = "intent_key_mobile";
    private static final String INTENT_KEY_NATIONCODE = "intent_key_nationCode";
    private static final String INTENT_KEY_CODE = "intent_key_code";

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.editPassworld)
    EditText editPassworld;
    @Bind(R.id.btnSend)
    TextView btnSend;

    /**
     * Copy of the password text kept by the watcher. It is null until the first edit, so the send
     * button starts unclickable.
     */
    private String textPassword;
    private String extraMobile;
    private int extraNationCode;
    private int extraCode;

    public static void openForgetPassword2Activity(Context context,String extraMobile,int extraNationCode,int extraCode){
        Intent intent=new Intent(context,UpdatePasswordStep2Activity.class);
        intent.putExtra(INTENT_KEY_MOBILE,extraMobile);
        intent.putExtra(INTENT_KEY_NATIONCODE,extraNationCode);
        intent.putExtra(INTENT_KEY_CODE,extraCode);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_password_activity_main_step2);
        ButterKnife.bind(this);

        //设置标题
        headerTitle.setText("重置密码");

        Bundle bundle=getIntent().getExtras();
        // Without extras there is no phone or code to register with, so the screen logs, shows a
        // debug toast and closes before any watcher is attached.
        if (bundle==null){
            ToastUtils.showDebug("参数无法获取");
            LogUtils.e("参数无法获取");
            finish();
            return;
        }else {
            extraMobile=bundle.getString(INTENT_KEY_MOBILE);
            extraNationCode=bundle.getInt(INTENT_KEY_NATIONCODE);
            extraCode=bundle.getInt(INTENT_KEY_CODE);
        }

        // Called after ButterKnife.bind, so the clickability its click listener set is reset to
        // the password rule.
        checkSendClickable();
        editPassworld.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                textPassword=s.toString();
                checkSendClickable();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.layout_back_button)
    public void layoutBackButtonOnClick() {
        finish();
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        //检验密码
        CheckPasswordRequest.checkPassword(editPassworld.getText().toString(), new UiResponseListener<Boolean>(_activity,false){
            @Override
            public void onResponseSuccess(Boolean flag, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(flag, msg, extra, isCache);
                // The check result arrives as the Boolean body. False shows the server message and
                // stops; true registers the password, read again from the field.
                if (flag) {
                    //密码检验通过
                    RegisterRequest.register(extraMobile,editPassworld.getText().toString(),extraNationCode,extraCode,new UiResponseListener<NoDataResponse>(UpdatePasswordStep2Activity.this._activity,false) {
                        @Override
                        public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                            super.onResponseSuccess(response, msg, extra, isCache);
                            ToastUtils.showShort(msg);
                            // Posting before finishing lets UpdatePasswordStep1Activity close
                            // itself, so going back does not land on the code screen.
                            EventBus.getDefault().post(new AuthenticationEventbar.CloseUpdatePasswordStepActivity());//关闭更改密码
                            UpdatePasswordStep2Activity.this.finish();

                        }
                    }.setButtonEnabled(btnSend)).sendRequest();
                } else {
                    //密码检验未通过
                    ToastUtils.showShort(msg);
                }

            }
        }.setButtonEnabled(btnSend)).sendRequest();

    }

    private void checkSendClickable() {
        // Counts raw characters, spaces included: "12345" keeps send unclickable, and "123456"
        // makes it clickable.
        if (!TextUtils.isEmpty(textPassword) && textPassword.length()>=6) {
            btnSend.setClickable(true);
        } else {
            btnSend.setClickable(false);
        }
    }
}
