/*
 * Formats text with Android spans: formatStr puts "丨" between the characters of text shorter than
 * six characters, and formatText makes those separators transparent and scales them by a factor
 * based on the original length. formatText relies on formatStr setting the shared static
 * textLength in the same call. The two price methods set an absolute size on the part before the
 * first '.', in dip or in pixels converted from sp.
 */
package cn.britenor.android.jyq.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import cn.britenor.android.jyq.app.MyApplication;

/**
 * 文本工具类~
 */
public class TextCustomUtils {
    /**
     * Static fields shared by all calls; formatText overwrites them on each use.
     */
    private static SpannableString spannableString;
    /**
     * Character count of the last text given to formatStr; formatText reads it to choose the
     * scale.
     */
    private static int textLength = 0;
    private static double multiple = 0.0;

    /**
     * 格式化文本：补齐后的分隔字符按原字数缩放并设为透明
     * @param text
     * @return
     */
    public static SpannableString formatText(String text){
        if (TextUtils.isEmpty(text)){
            return null;
        }
        String formatStr = formatStr(text);
        // Only padded text longer than 6 gets spans: 4 characters give 7 and 5 give 9, while 2 or
        // 3 characters (3 or 5 after padding) and exactly 6 return null.
        if (formatStr.length() > 6){
            spannableString = new SpannableString(formatStr);
            switch (textLength){
                case 2:
                    multiple = 4;
                    break;

                case 3:
                    multiple = 1.5;
                    break;

                case 4:
                    multiple = 2.0 / 3;
                    break;

                case 5:
                    multiple = 0.25;
                    break;
            }
            // Separators sit at odd indexes 1, 3, 5…; for "abcd" (padded "a丨b丨c丨d") each one is
            // scaled by 2/3 and colored 0, which is fully transparent. Text of 7 or more
            // characters is returned with no spans because textLength is not below 6.
            for (int i = 1; textLength < 6 && i < formatStr.length(); i += 2) {
                spannableString.setSpan(new RelativeSizeSpan((float) multiple), i, i+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(0), i, i+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
        return null;
    }

    /**
     * 不足6个字时， 用‘丨’补齐
     * @param text
     * @return
     */
    public static String formatStr(String text){
        if (TextUtils.isEmpty(text)){
            return "";
        }
        textLength = text.length();
        if (textLength < 6){
            StringBuilder stringBuilder = new StringBuilder(text);
            // Inserts from the end toward the front so earlier indexes stay valid; "abc" gets
            // inserts at 2 then 1 and becomes "a丨b丨c".
            for (int i = textLength - 1; i > 0; i--) {
                stringBuilder.insert(i, "丨");
            }
            text = stringBuilder.toString();
        }
        return text;
    }

    /**
     * 价格文本格式化,整数部分改变大小
     * @param text
     * @return
     */
    public static SpannableStringBuilder formatPrice(String text, int smallText){
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);//这里不能用SpannableString
        // Size is read as dip because the second argument is true; it covers [0, pointIndex), e.g.
        // "12" in "12.50". With no '.' or a leading '.', no span is set.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(smallText, true);
        int pointIndex = text.indexOf(".");
        if (pointIndex > 0) {
            spannableString.setSpan(absoluteSizeSpan, 0, pointIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 价格文本格式化,整数部分改变大小
     * @param text
     * @return
     */
    public static SpannableStringBuilder formatPriceFromSP(String text, int smallText){
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);//这里不能用SpannableString
        // Converts sp to pixels first, so the span takes plain pixels (second argument false).
        int smallTextSize =(int) DisplayUtil.sp2px(MyApplication.getContext(),smallText);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(smallTextSize, false);
        int pointIndex = text.indexOf(".");
        if (pointIndex > 0) {
            spannableString.setSpan(absoluteSizeSpan, 0, pointIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
