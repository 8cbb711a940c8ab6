/*
 * Builds a modal loading dialog in code: a centred ProgressBar inside a FrameLayout, with no
 * layout resource.
 */
package cn.britenor.android.jyq.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.britenor.android.jyq.activity.base.BaseActivity;

/**
 * 不可取消的加载框：透明背景上一个转圈进度条
 */
public class DialogLoading extends Dialog {

    public DialogLoading(BaseActivity activity) {
        super(activity);
        // The back key and outside taps both leave it open, so the code that shows it must also
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        FrameLayout content = new FrameLayout(activity);
        ProgressBar progressBar = new ProgressBar(activity);
        content.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(content);
        if (getWindow() != null) {
            // Replaces the default window background so that only the spinner is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
