/*
 * Stand-in for com.alibaba.mobileim.utility.IMSmilyCache (turns smiley shortcuts into images).
 * No smiley images here: the text is shown as given.
 */
package com.alibaba.mobileim.utility;

import android.text.SpannableString;

public class IMSmilyCache {

    private static final IMSmilyCache instance = new IMSmilyCache();

    public static IMSmilyCache getInstance() {
        return instance;
    }

    public CharSequence getSmilySpan(String text) {
        return text == null ? "" : new SpannableString(text);
    }
}
