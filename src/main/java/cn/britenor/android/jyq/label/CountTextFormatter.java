/*
 * Writes a label and a count into a TextView, shortening counts of ten thousand and up. It goes
 * through a lazily created singleton.
 */
package cn.britenor.android.jyq.label;

import android.widget.TextView;

/**
 * 计数文字，如 "关注 12"；一万及以上写成 "关注 1.2万"（保留一位小数，舍去，整数时不带小数）
 */
public class CountTextFormatter {

    private static CountTextFormatter instance;

    public static synchronized CountTextFormatter getInstance() {
        if (instance == null) {
            instance = new CountTextFormatter();
        }
        return instance;
    }

    public void setCountText(String label, int count, TextView textView) {
        textView.setText(label + " " + format(count));
    }

    String format(int count) {
        // Negative counts also take this branch and are printed unchanged.
        if (count < 10000) {
            return String.valueOf(count);
        }
        // count / 1000 keeps whole tenths of 万. For example, 12345 gives 12, written 1.2万, and
        // 20999 gives 20, written 2万.
        int tenths = count / 1000;
        if (tenths % 10 == 0) {
            return (tenths / 10) + "万";
        }
        return (tenths / 10) + "." + (tenths % 10) + "万";
    }
}
