/*
 * Provides a shared InputFilter that keeps at most two digits after a decimal point by trimming
 * the inserted text.
 */
package cn.britenor.android.jyq.utils;

import android.text.InputFilter;
import android.text.Spanned;

@Deprecated
public class InputFilterUtils {
    //金额限制最多两位小数
    private static final int DECIMAL_DIGITS = 2;
    public static InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 如果只删除
            if ("".equals(source.toString())) {
                return null;
            }
            // 按照.分割字符串
            String dContent = dest.toString();
            String[] splitArray = dContent.split("\\.");
            // Only edits placed after an existing dot are checked; 12. splits into a single part,
            // so it passes unchecked.
            if (splitArray.length > 1 && dstart > dContent.indexOf('.')) {
                String dStr = splitArray[1];
                // For dest 12.3 with 45 typed at the end, diff is 1 - 0 + 2 - 2 = 1, so only 4 is
                // kept and the field reads 12.34.
                int diff = dStr.length() - (dend - dstart) + (end - start) - DECIMAL_DIGITS;
                if (diff > 0) {
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };
}
