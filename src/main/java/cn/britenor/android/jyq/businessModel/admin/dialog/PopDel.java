/*
 * Shows a full-width popup with a single delete entry, anchored below a view, and dims the host
 * activity while it is open. show() lowers the activity window's alpha to 0.5, and the dismiss
 * listener sets it back to 1 when the popup closes. Tapping the entry closes the popup and then
 * notifies the optional delete listener.
 */
package cn.britenor.android.jyq.businessModel.admin.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.britenor.android.jyq.R;

public class PopDel extends PopupWindow {


    private Activity mactivity;

    public PopDel(final Activity activity) {
        this.mactivity = activity;

        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popwindow_del, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background is transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setOutsideTouchable(true);//可以点布局外关闭popwindow
        setFocusable(true);//不会让输入发放弹出杯popwindow覆盖

        view.findViewById(R.id.tvDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the delete listener runs; that listener may be unset.
                dismiss();
                if (onClickItemDelListener != null) {
                    onClickItemDelListener.onClickItemDel();
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on the activity window that show() dimmed.
                WindowManager.LayoutParams lp = mactivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mactivity.getWindow().setAttributes(lp);
            }
        });
    }

    public void show(View view) {
        showAsDropDown(view);
        // The dimming is applied only after the popup is shown; an alpha of 0.5 draws the activity
        // window at half opacity behind it.
        WindowManager.LayoutParams lp = mactivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mactivity.getWindow().setAttributes(lp);
    }

    public interface OnClickItemDelListener {

        void onClickItemDel();
    }

    OnClickItemDelListener onClickItemDelListener;

    public void setOnClickItemDelListener(OnClickItemDelListener onClickItemDelListener) {
        this.onClickItemDelListener = onClickItemDelListener;
    }
}
