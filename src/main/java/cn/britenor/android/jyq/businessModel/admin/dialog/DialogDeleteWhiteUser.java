/*
 * Confirmation dialog for deleting a whitelist user, built on the shared confirm layout. Cancel
 * only closes it. Confirm closes it and then calls delete on the listener, if one was set with
 * setDeleteInfoClickListener.
 */
package cn.britenor.android.jyq.businessModel.admin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

/**
 * 删除白名单用户前的确认框；确定后回调delete()。
 */
public class DialogDeleteWhiteUser extends Dialog {

    private DialogDeleteInfoClickListener listener;

    public DialogDeleteWhiteUser(Activity activity) {
        super(activity, R.style.mydialog);
        setContentView(R.layout.dialog_confirm);
        // Stretches the window to full screen width and lets its height follow the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        ((TextView) findViewById(R.id.tvContent)).setText("确定删除该白名单用户吗？");

        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling delete, so the dialog is already closed when the host's
                // delete work starts.
                dismiss();
                if (listener != null) {
                    listener.delete();
                }
            }
        });
    }

    public void setDeleteInfoClickListener(DialogDeleteInfoClickListener listener) {
        this.listener = listener;
    }

    public interface DialogDeleteInfoClickListener {
        void delete();
    }
}
