/*
 * Read-only holder for one activity announcement: it has only getters, so no code in this class
 * assigns the four fields. startDate stays text, where FuctionItem keeps a long.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import cn.britenor.android.jyq.entity.Photo;

/**
 * 活动公告的一项：标题、封面、开始时间（毫秒数的字符串）和详情链接。
 */
public class ActivityAnnouncementItem {

    private String title;
    private Photo cover;
    private String startDate;
    private String url;

    public String getTitle() {
        return title;
    }

    public Photo getCover() {
        return cover;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUrl() {
        return url;
    }
}
