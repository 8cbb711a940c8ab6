/*
 * Pairs an announcement and a notice, both CommunityNotice objects, in public fields with
 * read-only getters.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

public class CommunityNoticeRemind implements Serializable {
    public CommunityNotice announce;
    public CommunityNotice notice;

    public CommunityNotice getAnnounce() {
        return announce;
    }

    public CommunityNotice getNotice() {
        return notice;
    }
}
