/*
 * Wraps a list of FuctionItem with one overall state and label; it has getters only, and annList
 * is returned as stored, null if never assigned.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import java.util.List;

/**
 * 活动列表：活动项和整组的状态。
 */
public class FuctionList {

    private List<FuctionItem> annList;
    private int state;
    private String stateName;

    public List<FuctionItem> getAnnList() {
        return annList;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }
}
