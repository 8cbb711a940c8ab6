/*
 * Serializable data holder for one community, filled from JSON through Gson, which the
 * SerializedName annotation shows. Most fields are integer codes, and their meanings are in the
 * inline comments. Defaults such as communityType 1, collectibleType 2, showCharge 0 and empty
 * strings stay in place when a key is missing, because Gson uses the implicit no-arg constructor.
 * List getters return the stored lists themselves, so changes made by a caller are seen by every
 * holder of this object.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Community implements Serializable {
    /**
     * 圈子
     */
    public static final int TYPE_PERSONNEL = 1;
    /**
     * 官圈
     */
    public static final int TYPE_OFFICIAL = 2;
    /**
     * 群圈
     */
    public static final int  TYPE_GROUP= 3;
    /**
     * Fixed so that stored instances stay readable while the field set remains compatible. All
     * object-typed fields must be Serializable too, or writeObject throws
     * NotSerializableException.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String num;
    private String title;
    private String orgName;
    private String remark;
    /**
     * Codes 1, 2 and 3 match TYPE_PERSONNEL, TYPE_OFFICIAL and TYPE_GROUP. A missing JSON key
     * leaves 1.
     */
    private int communityType = 1;//1个人圈圈, 2官方圈圈, 3群圈圈
    /**
     * A missing JSON key leaves 2, while the int default 0 would match none of the listed codes.
     */
    private int collectibleType = 2;//收藏类型    1收藏  2可收藏(默认) 3关注  4粉丝  5取消关注  6恢复关注(以前被取消关注了)
    private Photo logo;
    private Photo background;
    private List<CommunityTag> tagList;
    /**
     * Plain count. memberShow below is a separate string and is not derived from this field.
     */
    private int memberCounts;//成员数
    private String memberShow;
    private int isMy;//1-我的学园,2-收藏学园, 4-最近学园, 6-意向学园
    /**
     * Left at 0 when absent, which is neither 1 nor 2, so callers must treat 0 as unknown.
     */
    private int isFocus;//1-被关注, 2-未被关注
    private int isPlatformPrivate;
    /**
     * The same applies here: 0 means the key was absent, not public or private.
     */
    private int isPrivate;//1-私有,  2-公有
    /**
     * 0 is the absent case, and it differs from both normal (1) and deleted (-1).
     */
    private int state;//1-正常，-1-删除, 2-下架
    private List<CommunityModuleSetting> moduleList;//模块列表
    private int isNearby;//1--附近圈子(是否,=附近圈子标签)
    private String distanceStr;//距离
    /**
     * Unlike most flags here, "no" is 0 rather than 2, so an absent key reads as "no".
     */
    private int hasProductLib;// 是否有自建供求品  1 有  0 没有
    private List<UserInfoSimple> userList;
    private long expiredTime;
    private long createTime;
    /**
     * Empty rather than null when the JSON omits it, so string operations need no null check in
     * that case.
     */
    private String shareUrl = "";
    /**
     * Default 0 means charges are hidden unless the server sends another value.
     */
    private int showCharge=0;//是否展示费用
    private CommunityConfig config;

    private int isVisited;//1--最近访问(是否,=最近学园标签)
    private long visitTime;
    private boolean showAddress;

    /**
     * Gson reads the JSON key "info" into this field instead of using the field name.
     */
    @SerializedName("info")
    private CommunityNewData communityNewData;
    private long startTime;

    private int joinDays;//加入天数
    private List<MainMenuObject> menuList;

    /**
     * A single user, separate from userList above.
     */
    private UserInfoSimple user;


    /**
     * Gson maps this from the JSON key "rel". The accessors are named setCommunityRelation and
     * getCommunityRelation, so the key and the method names differ.
     */
    private CommunityRelation rel;

    /**
     * Coordinates are kept as strings and default to empty, so parse them before doing arithmetic.
     */
    private String longitude="";
    private String latitude="";
    private String cityName="";

    /**
     * Nested Community objects of the same type. Serializing this object serializes each of them,
     * including their own nested lists.
     */
    private List<Community> communityInfoList;//社区筛选的列表


    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getIsPlatformPrivate() {
        return isPlatformPrivate;
    }

    public void setIsPlatformPrivate(int isPlatformPrivate) {
        this.isPlatformPrivate = isPlatformPrivate;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    /**
     * Returns the stored list itself and does not copy it.
     */
    public List<Community> getCommunityInfoList() {
        return communityInfoList;
    }

    public void setCommunityInfoList(List<Community> communityInfoList) {
        this.communityInfoList = communityInfoList;
    }

    public List<MainMenuObject> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MainMenuObject> menuList) {
        this.menuList = menuList;
    }

    public List<CommunityModuleSetting> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<CommunityModuleSetting> moduleList) {
        this.moduleList = moduleList;
    }

    public int getIsVisited() {
        return isVisited;
    }

    public void setIsVisited(int isVisited) {
        this.isVisited = isVisited;
    }

    public int getIsNearby() {
        return isNearby;
    }

    public void setIsNearby(int isNearby) {
        this.isNearby = isNearby;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    /**
     * Parameter b is stored as showAddress, which Gson and serialization also handle under the
     * name showAddress.
     */
    public void setShowAddress(boolean b) {
        this.showAddress = b;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public int getHasProductLib() {
        return hasProductLib;
    }

    public void setHasProductLib(int hasProductLib) {
        this.hasProductLib = hasProductLib;
    }

    /**
     * Declared among the accessors but treated the same as the fields above by Gson and by
     * serialization. It defaults to 0.
     */
    private int isMarketOpen;

    public int getIsMarketOpen() {
        return isMarketOpen;
    }

    public void setIsMarketOpen(int isMarketOpen) {
        this.isMarketOpen = isMarketOpen;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }

    public CommunityNewData getCommunityNewData() {
        return communityNewData;
    }

    public void setCommunityNewData(CommunityNewData communityNewData) {
        this.communityNewData = communityNewData;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getJoinDays() {
        return joinDays;
    }

    public void setJoinDays(int joinDays) {
        this.joinDays = joinDays;
    }

    public Photo getBackground() {
        return background;
    }

    public void setBackground(Photo background) {
        this.background = background;
    }

    /**
     * Writes the field rel, which is the name that serialization and Gson see.
     */
    public void setCommunityRelation(CommunityRelation rel) {
        this.rel = rel;
    }

    public CommunityRelation getCommunityRelation() {
        return rel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCommunityType() {
        return communityType;
    }

    public void setCommunityType(int communityType) {
        this.communityType = communityType;
    }

    public int getCollectibleType() {
        return collectibleType;
    }

    public void setCollectibleType(int collectibleType) {
        this.collectibleType = collectibleType;
    }

    public Photo getLogo() {
        return logo;
    }

    public void setLogo(Photo logo) {
        this.logo = logo;
    }

    /**
     * The caller gets the live list, so adding to it changes this community's tags.
     */
    public List<CommunityTag> getTagList() {
        return tagList;
    }

    public void setTagList(List<CommunityTag> tagList) {
        this.tagList = tagList;
    }

    public int getMemberCounts() {
        return memberCounts;
    }

    public void setMemberCounts(int memberCounts) {
        this.memberCounts = memberCounts;
    }

    public String getMemberShow() {
        return memberShow;
    }

    public void setMemberShow(String memberShow) {
        this.memberShow = memberShow;
    }

    public int getIsMy() {
        return isMy;
    }

    public void setIsMy(int isMy) {
        this.isMy = isMy;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the list as stored; it is null when the JSON has no such key.
     */
    public List<UserInfoSimple> getUserList() {
        return userList;
    }

    public void setUserList(List<UserInfoSimple> userList) {
        this.userList = userList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public int getShowCharge() {
        return showCharge;
    }

    public void setShowCharge(int showCharge) {
        this.showCharge = showCharge;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    public CommunityConfig getConfig() {
        return config;
    }

    public void setConfig(CommunityConfig config) {
        this.config = config;
    }

    public UserInfoSimple getUser() {
        return user;
    }

    public void setUser(UserInfoSimple user) {
        this.user = user;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
