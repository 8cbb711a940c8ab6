/*
 * Plain holder, not Parcelable, pairing a type code and a summary with a Dynamic entity as its
 * message and an AdditionalObject.
 */
package cn.britenor.android.jyq.im.object;

import cn.britenor.android.jyq.entity.Dynamic;

public class RecommendDynamicContent {

    /**
     * Starts at -1; only setCustomizeMsgType changes it.
     */
    private int customizeMsgType = -1;
    private String summary;
    /**
     * Kept by reference: getMessage returns the same Dynamic instance that was passed to
     * setMessage.
     */
    private Dynamic message;
    private AdditionalObject additional;

    public RecommendDynamicContent() {
    }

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

    public Dynamic getMessage() {
        return message;
    }

    public void setMessage(Dynamic message) {
        this.message = message;
    }

    public AdditionalObject getAdditional() {
        return additional;
    }

    public void setAdditional(AdditionalObject additional) {
        this.additional = additional;
    }
}
