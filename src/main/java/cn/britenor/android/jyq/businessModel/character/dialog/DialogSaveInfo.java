/*
 * Asks whether to leave with unsaved changes, on the shared dialog_confirm layout. Cancel or an
 * outside tap keeps the user on the page; confirm dismisses and calls the listener's sure(), where
 * the caller acts on the choice.
 */
package cn.britenor.android.jyq.businessModel.character.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

/**
 * 离开资料编辑页前的确认框(资料有改动)；确定后回调sure()。
 */
public class DialogSaveInfo extends Dialog {

    private DialogDeleteInfoClickListener listener;

    public DialogSaveInfo(Activity activity) {
        super(activity, R.style.mydialog);
        setContentView(R.layout.dialog_confirm);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        ((TextView) findViewById(R.id.tvContent)).setText("资料有修改尚未保存，确定离开吗？");

        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before sure() runs, so the callback sees it already
                // closed; with no listener confirm only closes it.
                dismiss();
                if (listener != null) {
                    listener.sure();
                }
            }
        });
    }

    /**
     * Named like the delete dialog's setter, but the listener here receives sure().
     */
    public void setDeleteInfoClickListener(DialogDeleteInfoClickListener listener) {
        this.listener = listener;
    }

    public interface DialogDeleteInfoClickListener {
        void sure();
    }
}
