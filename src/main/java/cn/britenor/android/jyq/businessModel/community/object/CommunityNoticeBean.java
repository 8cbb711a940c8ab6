/*
 * Groups a paged list of announcements, one notice and a role id. The fields are public, so the
 * getters and setters are just another way to reach the same values.
 */
package cn.britenor.android.jyq.businessModel.community.object;

/**
 * 消息Bean
 */
public class CommunityNoticeBean {
    public CommunutyNoticeList getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(CommunutyNoticeList announcement) {
        this.announcement = announcement;
    }

    public CommunityNotice getNotice() {
        return notice;
    }

    public void setNotice(CommunityNotice notice) {
        this.notice = notice;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public CommunutyNoticeList announcement;
    public CommunityNotice notice;
    public int roleId;


}
