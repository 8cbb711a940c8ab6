/*
 * Holds one activity entry for display. All fields are read-only except state and stateName, which
 * have setters so the pair can be updated in place. Each setter touches one field, so callers
 * change both to keep the number and its label matching.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import cn.britenor.android.jyq.entity.Photo;

/**
 * 活动列表的一项：标题、封面、发起方、开始时间、说明、状态和详情 / 分享链接。
 */
public class FuctionItem {

    private String title;
    private Photo cover;//封面
    private String sponsor;//发起方
    /**
     * A long here, unlike the String startDate in ActivityAnnouncementItem.
     */
    private long startDate;
    private String remark;
    private int state;
    private String stateName;
    private String url;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public Photo getCover() {
        return cover;
    }

    public String getSponsor() {
        return sponsor;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
