/*
 * Serializable record of a system message: an integer custom type, a SysMsg payload and a summary
 * string, with plain getters and setters. Serializing it also serializes the SysMsg, so a non-null
 * SysMsg must itself be serializable.
 */
package cn.britenor.android.jyq.im.object;

import java.io.Serializable;

public class SysItem implements Serializable {

    private int customizeMsgType;
    private SysMsg message;
    private String summary;

    public int getCustomizeMsgType() {
        return customizeMsgType;
    }

    public void setCustomizeMsgType(int customizeMsgType) {
        this.customizeMsgType = customizeMsgType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public SysMsg getMessage() {
        return message;
    }

    public void setMessage(SysMsg message) {
        this.message = message;
    }
}
