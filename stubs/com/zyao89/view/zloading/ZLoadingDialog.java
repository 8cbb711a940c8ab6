// Stand-in for ZLoading (com.zyao89.view.zloading.ZLoadingDialog): a modal dialog with a spinning
// indicator in the loading colour and a hint text under it. The Z_TYPE style is kept but every
// style is drawn as the same spinner.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {

    private final Context mContext;
    private Z_TYPE mLoadingBuilder;
    private int mLoadingBuilderColor = Color.WHITE;
    private String mHintText;
    private boolean mCancelable = true;
    private Dialog mDialog;

    public ZLoadingDialog(Context context) {
        this.mContext = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        this.mLoadingBuilder = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        this.mLoadingBuilderColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        this.mHintText = text;
        return this;
    }

    public ZLoadingDialog setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return this;
    }

    private Dialog create() {
        if (mLoadingBuilder == null) {
            throw new RuntimeException("the loading type is null, call setLoadingBuilder first");
        }
        Dialog dialog = new Dialog(mContext);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        ProgressBar progressBar = new ProgressBar(mContext);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(mLoadingBuilderColor));
        layout.addView(progressBar);
        TextView hint = new TextView(mContext);
        hint.setTextColor(mLoadingBuilderColor);
        hint.setGravity(Gravity.CENTER);
        if (mHintText != null && mHintText.length() > 0) {
            hint.setText(mHintText);
            layout.addView(hint);
        }
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = create();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
