/*
 * Serializable display and sharing switches for one community, plus its entry config. Most fields
 * are public and also have accessors, so direct access and getters read the same value. A new
 * instance has 1 for showMemsCount, showMems, showVisitor and shareAbled and 0 for showGroups, and
 * these stay when the source omits them.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

public class CommunityConfig  implements Serializable {
    /**
     * The only private field, so it is reachable only through getCid and setCid.
     */
    private int cid;
    public int id;
    /**
     * Null until assigned. CommunityEntryConfig is Serializable, so it serializes along with this
     * object.
     */
    public CommunityEntryConfig entryConfig;
    public int  showMemsCount=1;
    public int  showMems =1;
    public int showGroups =0;
    public int showVisitor=1;
    public int shareAbled=1;
    /**
     * No initializer, so it starts at 0.
     */
    public int searchNo;
    public int getCid() {
        return cid;
    }
    public void setCid(int cid) {
        this.cid = cid;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public CommunityEntryConfig getEntryConfig() {
        return entryConfig;
    }
    public void setEntryConfig(CommunityEntryConfig entryConfig) {
        this.entryConfig = entryConfig;
    }
    public int getShowMemsCount() {
        return showMemsCount;
    }
    public void setShowMemsCount(int showMemsCount) {
        this.showMemsCount = showMemsCount;
    }
    public int getShowMems() {
        return showMems;
    }
    public void setShowMems(int showMems) {
        this.showMems = showMems;
    }
    public int getShowGroups() {
        return showGroups;
    }
    public void setShowGroups(int showGroups) {
        this.showGroups = showGroups;
    }
    public int getShowVisitor() {
        return showVisitor;
    }
    public void setShowVisitor(int showVisitor) {
        this.showVisitor = showVisitor;
    }
    public int getShareAbled() {
        return shareAbled;
    }
    public void setShareAbled(int shareAbled) {
        this.shareAbled = shareAbled;
    }
    public int getSearchNo() {
        return searchNo;
    }
    public void setSearchNo(int searchNo) {
        this.searchNo = searchNo;
    }
}
