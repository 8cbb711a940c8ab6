/*
 * A two-button prompt with a settable title and confirm text; confirm closes it and then calls the
 * optional DialogClickListener, while cancel only closes it. The text views are looked up in
 * onCreate, so setTitle and setTvSure only work once the dialog has been created, for example
 * after show().
 */
package cn.britenor.android.jyq.businessModel.character.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

public class DialogRealize extends Dialog {
    private Activity context;
    /**
     * Package-private and null until setDialogClickListener is called.
     */
    DialogClickListener dialogClickListener;
    private TextView tvTitle,tvSure;
    public DialogRealize(Activity context) {
        super(context, R.style.mydialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_realzie);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside closes it without calling the listener.
        setCanceledOnTouchOutside(true);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSure = (TextView) findViewById(R.id.tvSure);

        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when sure() runs; with no
                // listener set, the click only closes it.
                DialogRealize.this.dismiss();
                if (dialogClickListener != null){
                    dialogClickListener.sure();
                }
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRealize.this.dismiss();
            }
        });
    }

    /**
     * This overload takes a String, so a String argument binds here rather than to
     * Dialog.setTitle(CharSequence); tvTitle is still null before onCreate, so an earlier call
     * throws NullPointerException.
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }
    /**
     * Like setTitle, this needs onCreate to have run, because tvSure is only assigned there.
     */
    public void setTvSure(String sure){
        tvSure.setText(sure);
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.dialogClickListener = listener;
    }

    /**
     * 弹框点击监听
     */
    public interface DialogClickListener {
        void sure();
    }
}
