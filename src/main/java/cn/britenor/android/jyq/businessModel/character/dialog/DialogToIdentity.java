/*
 * Offers to take the user to identity verification. The confirm button first calls the optional
 * listener, then opens the entry screen or the status screen depending on the Identity it was
 * given, and finally closes. Cancel closes without calling the listener or opening anything.
 */
package cn.britenor.android.jyq.businessModel.character.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationStateActivity;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.businessModel.character.object.Identity;

public class DialogToIdentity extends Dialog {
    private Activity context;
    /**
     * May be null, which the confirm click treats as nothing submitted yet.
     */
    private Identity identity;
    DialogClickListener dialogClickListener;


    public DialogToIdentity(Activity context, Identity identity) {
        super(context, R.style.mydialog);
        this.context = context;
        this.identity = identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toidentity);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before any activity is opened, so its work happens ahead of
                // the navigation.
                if (dialogClickListener != null){
                    dialogClickListener.sure();
                }

                // A null identity, or an audit state equal to the index of NOT_SUBMIT_DATA or
                // JUST_SAVED_DATA, opens the entry screen; any other state value opens the status
                // screen with this identity.
                if(identity == null){//没有提交信息
                    RealNameCertificationActivity.openActivity(context);
                }else{
                    if(identity.getAuditState() == AuditStateEnum.NOT_SUBMIT_DATA.getIndex() || identity.getAuditState() == AuditStateEnum.JUST_SAVED_DATA.getIndex()){//保存
                        RealNameCertificationActivity.openActivity(context);
                    }else{//已经提交
                        RealNameCertificationStateActivity.openActivity(context, identity);
                    }
                }

                // Dismiss comes last, after the chosen activity has been launched.
                dismiss();
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogToIdentity.this.dismiss();
            }
        });
    }

    /**
     * Sets the listener called at the start of the confirm click; with null set, confirm still
     * navigates and closes.
     */
    public void setDeleteInfoClickListener(DialogClickListener listener) {
        this.dialogClickListener = listener;
    }

    /**
     * 弹框点击监听
     */
    public interface DialogClickListener {
        void sure();
    }
}
