/*
 * Null-tolerant text setters plus color, icon and scroll helpers for text views. The setText
 * overloads do nothing when the view is null, and the String ones show null as an empty string.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 控件文字、颜色、图标设置
 */
public class ViewUtils {

    /**
     * 设置文字，null 显示为空
     */
    public static void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : text);
    }

    /**
     * 设置文字资源
     */
    public static void setText(TextView textView, int resId) {
        if (textView == null) {
            return;
        }
        textView.setText(resId);
    }

    /**
     * 设置文字并把光标移到末尾
     */
    public static void setText(EditText editText, String text) {
        if (editText == null) {
            return;
        }
        editText.setText(text == null ? "" : text);
        // Uses the text actually held after setText, which an input filter may have shortened, so
        // the cursor index never exceeds the content.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 用颜色资源设置文字颜色
     */
    public static void setTextColor(Context context, TextView textView, int colorId) {
        // Unlike setText, a null view here throws.
        textView.setTextColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * 设置文字四周的图标（资源 id，0 表示没有）
     */
    public static void setTextDrawable(Context context, TextView textView, int left, int top, int right, int bottom) {
        // Drawables are sized to their intrinsic bounds; passing 0 for a side removes its icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * 输入框内容能否上下滚动（内容比可见区域高）
     */
    public static boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // Range = text layout height minus visible content height, e.g. layout 600, view 400,
        // paddings 20+20 gives 600-360 = 240; without a layout yet it is 0.
        int scrollRange = editText.getLayout() == null ? 0
                : editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        // Scrollable unless resting at the top of a range it cannot use; short content gives a
        // negative range, so 0 < range-1 is false and the result is false.
        return scrollY > 0 || scrollY < scrollRange - 1;
    }
}
