/*
 * Single-button notice dialog whose message is supplied by the caller through setTvTitle; confirm
 * or an outside tap only dismisses it and reports nothing back.
 */
package cn.britenor.android.jyq.businessModel.character.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

/**
 * 不能再申请认识时的提示(原因由服务器给出)，只有一个确定按钮。
 */
public class DialogNoCount extends Dialog {

    private TextView tvTitle;

    public DialogNoCount(Activity activity) {
        super(activity, R.style.mydialog);
        setContentView(R.layout.dialog_no_count);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        // Kept in a field so setTvTitle can change the text after construction, before or while
        // the dialog is shown.
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }
}
