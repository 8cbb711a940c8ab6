/*
 * Serializable settings for how a community can be entered: an entry type code, plus optional
 * payment and question configs. The community id ties the settings to one community.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import cn.britenor.android.jyq.businessModel.community.objectenum.CommunityEntryEnum;

import java.io.Serializable;

public class CommunityEntryConfig  implements Serializable {
    private int communityId;
    /**
     * The initializer runs on every construction, so an instance never passed to setEntryType
     * carries the EVERYBODY index.
     */
    private int entryType= CommunityEntryEnum.EVERYBODY.getIndex();
    /**
     * Starts null, as questionConfig does. Callers must check for null before reading either one,
     * and both types must be Serializable for this object to serialize.
     */
    private CommunityPaymentConfig paymentConfig;
    private CommunityQuestionConfig questionConfig;
    public int getEntryType() {
        return entryType;
    }
    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }
    public CommunityPaymentConfig getPaymentConfig() {
        return paymentConfig;
    }
    public void setPaymentConfig(CommunityPaymentConfig paymentConfig) {
        this.paymentConfig = paymentConfig;
    }
    public CommunityQuestionConfig getQuestionConfig() {
        return questionConfig;
    }
    public void setQuestionConfig(CommunityQuestionConfig questionConfig) {
        this.questionConfig = questionConfig;
    }
    public int getCommunityId() {
        return communityId;
    }
    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

}
