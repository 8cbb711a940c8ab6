/*
 * Input filter that rejects any edit whose resulting text would not be digits with an optional
 * fraction of limited length. Each edit is checked by splicing the inserted text into the current
 * field content and matching the whole result.
 */
package cn.britenor.android.jyq.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制只能输入数字和指定位数的小数
 */
public class NumInputFilterUtil implements InputFilter {
  Pattern mPattern;

  /**
   * With integer 5 and decimal 2 the pattern is "[0-9]{0,5}+((\.[0-9]{0,2})?)||(\.)?", whose
   * alternatives accept up to five digits with an optional dot and up to two decimals, the empty
   * string, or a lone dot.
   */
  public NumInputFilterUtil(int integer,int decimal ) {
    StringBuffer buffer = new StringBuffer();
    buffer.append("[0-9]{0,");
    buffer.append(integer);
    buffer.append("}+((\\.[0-9]{0,");
    buffer.append(decimal);
    buffer.append("})?)||(\\.)?");
    mPattern = Pattern.compile(buffer.toString());
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    String etstring = source.subSequence(start, end).toString();
    String destText = dest.subSequence(0, dstart).toString() + etstring + dest.subSequence(dend, dest.length()).toString();
    Matcher matcher = mPattern.matcher(destText);
    // Returning "" discards the typed text, while returning null at the end keeps the edit as
    // entered.
    if (!matcher.matches()) {
      if (!TextUtils.isEmpty(source))
        return "";
      else
        //删除时不合法则保留原内容
        return dest.subSequence(dstart, dend);
    }
    return null;
  }
}
