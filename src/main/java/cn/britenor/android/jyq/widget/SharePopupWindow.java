package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Pop-up window for the share menu of the about page.
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Context context) {
        super(context);
    }
}
