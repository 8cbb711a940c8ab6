/*
 * Confirms submitting while some chosen images are not yet uploaded, on the shared dialog_confirm
 * layout. Cancel or an outside tap only dismisses; confirm dismisses and then calls the listener's
 * sure().
 */
package cn.britenor.android.jyq.businessModel.character.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

/**
 * 提交人物资料前的确认框(还有已选未上传的图片)；确定后回调sure()。
 */
public class DialogSureSubmit extends Dialog {

    private DialogClickListener listener;

    public DialogSureSubmit(Activity activity) {
        super(activity, R.style.mydialog);
        setContentView(R.layout.dialog_confirm);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        ((TextView) findViewById(R.id.tvContent)).setText("还有已选择但未上传的图片，确定提交吗？");

        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss happens before sure(), so the submit path runs with the dialog already
                // closed; without a listener confirm only closes it.
                dismiss();
                if (listener != null) {
                    listener.sure();
                }
            }
        });
    }

    /**
     * Must be set before the user taps confirm, or confirming does nothing beyond closing.
     */
    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public interface DialogClickListener {
        void sure();
    }
}
