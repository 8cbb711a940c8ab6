/*
 * Stand-in for com.alibaba.mobileim.conversation.YWCustomMessageBody (app-defined message body).
 */
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody extends YWMessageBody {

    private int transparentFlag;
    private Object extraData;

    public void setTransparentFlag(int transparentFlag) {
        this.transparentFlag = transparentFlag;
    }

    public int getTransparentFlag() {
        return transparentFlag;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
