/*
 * Stand-in for com.alibaba.mobileim.fundamental.widget.WxAlertDialog (OpenIM SDK dialog): a plain
 * platform AlertDialog.
 */
package com.alibaba.mobileim.fundamental.widget;

import android.app.Activity;
import android.app.AlertDialog;

public class WxAlertDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Activity activity) {
            super(activity);
        }
    }
}
