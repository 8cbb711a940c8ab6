/*
 * Click listener that drops clicks arriving within 1000 ms of the last accepted one and passes the
 * rest to onMultiClick. The timestamp is static, so one accepted click blocks every instance, not
 * just the clicked view.
 */
package cn.britenor.android.jyq.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
}
