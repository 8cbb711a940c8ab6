/*
 * Stand-in for com.alibaba.mobileim.aop.model.YWInputViewPlugin (an input-bar plugin button).
 */
package com.alibaba.mobileim.aop.model;

import android.view.View;

public class YWInputViewPlugin {

    private final View view;
    private final int index;

    public YWInputViewPlugin(View view, int index) {
        this.view = view;
        this.index = index;
    }

    public View getView() {
        return view;
    }

    public int getIndex() {
        return index;
    }
}
