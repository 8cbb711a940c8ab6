/*
 * Describes one member of a community as a Serializable object. It holds the member's simple user
 * info, join time, a validity description, charge-related int flags, the community config and two
 * CommunityRelation objects, one for the member and one for the logged-in user. It also holds a
 * pay flag, an array of block types and a selection flag. Every field goes through a plain getter
 * and setter with no checks and no derived values.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import java.io.Serializable;

public class CommunityMember implements Serializable {
    public int getShowChargeTag() {
        return showChargeTag;
    }

    public void setShowChargeTag(int showChargeTag) {
        this.showChargeTag = showChargeTag;
    }

    /**
     * This field is public as well as exposed through getShowChargeTag and setShowChargeTag, so
     * writes can bypass the setter.
     */
    public int showChargeTag;
    private UserInfoSimple user;
    private long joinTime;
    private String validDateDesc;
    private int showCharge;// 是否允许对他收费 0不允许1允许
    private int isMy;
    private CommunityConfig config;
    public UserInfoSimple getUser() {
        return user;
    }

    public void setUser(UserInfoSimple user) {
        this.user = user;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public String getValidDateDesc() {
        return validDateDesc;
    }

    public void setValidDateDesc(String validDateDesc) {
        this.validDateDesc = validDateDesc;
    }

    public int getShowCharge() {
        return showCharge;
    }

    public void setShowCharge(int showCharge) {
        this.showCharge = showCharge;
    }

    public int getIsMy() {
        return isMy;
    }

    public void setIsMy(int isMy) {
        this.isMy = isMy;
    }

    public CommunityConfig getConfig() {
        return config;
    }

    public void setConfig(CommunityConfig config) {
        this.config = config;
    }

    public CommunityRelation getRel() {
        return rel;
    }

    public void setRel(CommunityRelation rel) {
        this.rel = rel;
    }

    public CommunityRelation getLoginUserRel() {
        return loginUserRel;
    }

    public void setLoginUserRel(CommunityRelation loginUserRel) {
        this.loginUserRel = loginUserRel;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * member.
     */
    public int[] getBlackTypeList() {
        return blackTypeList;
    }

    public void setBlackTypeList(int[] blackTypeList) {
        this.blackTypeList = blackTypeList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private CommunityRelation rel;
    private CommunityRelation loginUserRel;
    private int isPay;
    private int[] blackTypeList;
    /**
     * This flag is not transient, so it is serialized along with the other fields.
     */
    private boolean isSelected;
}
