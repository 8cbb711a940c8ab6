/*
 * Plain holder, not Parcelable, for a type code, a summary, a RecommendCommunity message and an
 * AdditionalObject, filled and read only through its getters and setters.
 */
package cn.britenor.android.jyq.im.object;

public class ReCommendCommunityContent {
    /**
     * Starts at -1 and keeps that value until setCustomizeMsgType is called.
     */
    private int customizeMsgType = -1;
    private String summary;
    private RecommendCommunity message;
    /**
     * Held by reference; the setters store what they receive without copying.
     */
    private AdditionalObject additional;
    public ReCommendCommunityContent() {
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
    public RecommendCommunity getMessage() {
        return message;
    }
    public void setMessage(RecommendCommunity message) {
        this.message = message;
    }
    public AdditionalObject getAdditional() {
        return additional;
    }
    public void setAdditional(AdditionalObject additional) {
        this.additional = additional;
    }
}
