/*
 * Builds a cancellable dialog from the dialog_tip layout, with no content of its own to fill; it
 * closes on the delete icon, the back key or a touch outside.
 */
package cn.britenor.android.jyq.businessModel.admin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.britenor.android.jyq.R;

public class DialogTip extends Dialog {

    private Activity mactivity;

    public DialogTip(Activity activity) {
        super(activity, R.style.mydialog);
        this.mactivity = activity;
        setContentView(R.layout.dialog_tip);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.ivDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
