/*
 * A full-screen password entry built from a PasswordView, which can also show an amount passed
 * under SHOW_MONEY_KEY. Callers start it through openActivity, which stores the callback in a
 * static field. When input finishes, the entered password goes back both as an activity result
 * under TRANS_PWD_KEY and through that callback. Close, cancel and forgot-password each finish the
 * screen, and forgot-password also opens CheckAppPasswordActivity.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.ActivityCallback;
import cn.britenor.android.jyq.businessModel.mys.activity.CheckAppPasswordActivity;
import cn.britenor.android.jyq.widget.OnPasswordInputFinish;
import cn.britenor.android.jyq.widget.PasswordView;

/**
 * 功能描述:支付宝样式的输入密码页。
 */

public class PasswordActivity extends BaseActivity {
    private Context mContext;
    private String money;
    public static int REQUEST_CODE=10086;
    public static String TRANS_PWD_KEY="transPwd";
    public static String SHOW_MONEY_KEY="showMoney";
    private String transPwd;
    
    /**
     * Static, so it is shared by every instance. Each openActivity call replaces it, and it stays
     * set after use until the next call.
     */
    private static ActivityCallback callback;

    public static void openActivity(Context context, ActivityCallback callback) {
        PasswordActivity.callback=callback;
        Intent intent = new Intent(context, PasswordActivity.class);
        // With SINGLE_TOP, an instance already on top is reused rather than created again, but the
        // callback above has been replaced first.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void openActivity(Context context, Bundle bundle, ActivityCallback callback) {
        PasswordActivity.callback=callback;
        Intent intent = new Intent(context, PasswordActivity.class);
        // A null bundle is skipped, so the screen then opens with no amount.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                money = extras.getString(SHOW_MONEY_KEY);
            }
        }
        final PasswordView pswView = new PasswordView(this);
        
        setContentView(pswView);
        // The amount line stays hidden when the extra is missing or empty.
        if (!TextUtils.isEmpty(money)){
            pswView.getTvNeedPay().setVisibility(View.VISIBLE);
            pswView.getTvNeedPay().setText(money);
        }
        pswView.setOnCloseClickListener(new PasswordView.CloseClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        pswView.getCancelImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pswView.getForgetTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen finishes before CheckAppPasswordActivity opens, so backing out of
                // that screen does not return here.
                finish();
                CheckAppPasswordActivity.openActivity(mContext,null);
            }
        });

        pswView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                //这里都写成功的咯
                //但如果想更好一点可以，执行一个接口验证密码，成功或者成功后将Activity finish() 失败则弹出提示信息
                transPwd = pswView.getStrPassword();
                // The result reaches only a caller that started this screen for a result;
                // openActivity uses startActivity, so its callers get the password through the
                // callback.
                Bundle bundle = new Bundle();
                bundle.putString(TRANS_PWD_KEY, transPwd);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                // finish() only schedules the close, so the callback still runs here. It gets the
                // same password placed in the result.
                if (callback!=null){
                    callback.success(transPwd);
                }

            }
        });

    }
    
}
