/*
 * Builds a small loading dialog in code: a vertical layout with a progress spinner and a title
 * hidden until setTitle gets text, shown over a transparent window. dismissDialog closes one
 * without failing when it is null, hidden or its window is gone.
 */
package cn.britenor.android.jyq.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small loading dialog: a spinning progress with an optional title under it.
 */
public class LoadingRainBowDialog extends Dialog {
    private TextView tvTitle;

    public LoadingRainBowDialog(Context context, boolean cancelable) {
        super(context);
        // Must come before setContentView, as the platform only accepts window features before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        // Taps outside never close it; the back key does only when cancelable is true.
        setCanceledOnTouchOutside(false);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Turns 16 dp into pixels, e.g. density 2 gives 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.parseColor("#99000000"));
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setVisibility(View.GONE);
        layout.addView(tvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        if (getWindow() != null) {
            // Clears the window's own background so only the layout's tinted box shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // A null or empty title hides the text again, so the spinner stays centred alone.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Dismisses the dialog if it shows; a window that is already gone (its activity finished) is
     * ignored.
     */
    public static void dismissDialog(LoadingRainBowDialog dialog) {
        // Checking isShowing first avoids dismissing a dialog that was never shown or is already
        // closed.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
