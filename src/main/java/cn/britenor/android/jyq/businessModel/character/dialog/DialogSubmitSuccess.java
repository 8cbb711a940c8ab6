/*
 * Success notice tied to a CharacterDataActivity. It cannot be closed by an outside tap, and any
 * dismissal, from the confirm button or otherwise, finishes that activity.
 */
package cn.britenor.android.jyq.businessModel.character.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterDataActivity;

/**
 * 人物资料提交成功的提示；关闭后资料页也关闭。
 */
public class DialogSubmitSuccess extends Dialog {

    public DialogSubmitSuccess(final CharacterDataActivity activity) {
        super(activity, R.style.mydialog);
        setContentView(R.layout.dialog_submit_success);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps are off so the user must acknowledge it; the back key still cancels, which
        // also runs the dismiss listener.
        setCanceledOnTouchOutside(false);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Skips finish() when the activity is already finishing, for example if it was
                // closed while the dialog was up.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        });

        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
