/*
 * Stand-in for com.alibaba.mobileim.aop.model.ReplyBarItem (an item of the chat reply bar).
 */
package com.alibaba.mobileim.aop.model;

import android.view.View;

public class ReplyBarItem {

    private int itemId;
    private String itemLabel;
    private boolean needHide;
    private View.OnClickListener onClicklistener;

    public ReplyBarItem(int itemId, String itemLabel) {
        this.itemId = itemId;
        this.itemLabel = itemLabel;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public boolean isNeedHide() {
        return needHide;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    public View.OnClickListener getOnClicklistener() {
        return onClicklistener;
    }

    public void setOnClicklistener(View.OnClickListener onClicklistener) {
        this.onClicklistener = onClicklistener;
    }
}
