/*
 * Dialog with a free-text field. Cancel or an outside tap closes it; send closes it and passes the
 * field's current text to the listener's faSong. The text may be empty because the dialog checks
 * nothing, so the listener decides whether an empty message is acceptable.
 */
package cn.britenor.android.jyq.businessModel.character.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.britenor.android.jyq.R;

/**
 * 申请认识对方：可填一段话，发送后回调faSong(content)。
 */
public class DialogRenshi extends Dialog {

    private EditText editContent;
    private DialogClickListener listener;

    public DialogRenshi(Activity activity) {
        super(activity, R.style.mydialog);
        setContentView(R.layout.dialog_renshi);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        editContent = (EditText) findViewById(R.id.editContent);

        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // Read after dismiss(), which still works because the EditText keeps its text,
                    // so the value is what was typed just before sending.
                    listener.faSong(editContent.getText().toString());
                }
            }
        });
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public interface DialogClickListener {
        /**
         * 发送
         */
        void faSong(String content);
    }
}
