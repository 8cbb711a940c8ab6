package cn.britenor.android.jyq.utils;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * @DESCRIBE UI 工具类
 */
public class TextViewUtil {


    /**
     * 设置EditeText text 和 hint
     *
     * @param editeText
     * @param content
     */
    public static void setEditeTextAndHint(EditText editeText, String content) {
        // Content is set as both hint and text. A null view or empty content leaves the field
        // unchanged.
        if (null == editeText || TextUtils.isEmpty(content)) return;
        editeText.setHint(content);
        editeText.setText(content);
    }

}
