/*
 * Holds the full detail of one moment post (author, text, media, vote, praise, comment, goods and
 * visibility state) as a mutable bean, and moves it between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must stay mirror images: every field is written and
 * read back in one fixed sequence, which is not the declaration order (cid, for instance, travels
 * between reportItemList and commentCount). The framework rebuilds instances through CREATOR,
 * which calls that constructor. Yes/no state such as isPraise or isTop is kept in int fields and
 * crosses the parcel as plain int pairs.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.admin.object.AdminBase;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.babyshow.object.HistoryShowVoteList;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.common.object.UserScore;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.topic.object.AitiUserListItem;
import cn.britenor.android.jyq.businessModel.vote.object.VoteDetail;
import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

/**
 * No field is validated, and values arrive through setters or the Parcel constructor exactly as
 * given. String, object and list fields can therefore be null, and callers have to check before
 * use.
 */
public class Dynamicdetails implements Parcelable {
    private int uid;
    private String headUrl;
    private String userName;
    private int sex;
    private int prizeLevel;
    private int isMy;
    private int isAttention;
    private UserIMInfo userIMInfo;
    private int id;
    private String title;
    private String content;
    private String createBy;
    private String shareUrl;
    /**
     * The empty-string default only holds for objects built with the no-arg constructor. The
     * Parcel constructor overwrites it with whatever was written, so a null on the sending side
     * comes back as null.
     */
    private String webUrl = "";
    /**
     * Parcelled as a long with writeLong/readLong. Changing its type on one side only would shift
     * every later value in the stream.
     */
    private long publicTime;
    private String publicDateTime;
    private List<Photo> picList;
    //课堂封面
    private Photo cover;
    private int popularity;
    private String cityName;
    /**
     * Sent with writeSerializable rather than as a Parcelable. The constructor casts
     * readSerializable's result back to BabyShowVideo, so the object written must be that type,
     * serialised in full by Java serialization.
     */
    private BabyShowVideo video;
    private List<HistoryShowVoteList> historyShowVoteList;
    private HistoryShowVoteList showVote;
    private int praiseCount;
    private int isPraise;
    private List<DynamicdetailsPraiseUser> praiseUserList;
    private List<DynamicdetailsReportItem> reportItemList;
    private int commentCount;
    private int isCollected;
    private String cName;
    private List<Tag> tagList;
    private UserScore userScore;
    private int dType;
    private List<CommodityListItem> goodsList;

    //拇指圈
    private int articleToal; //剩余可阅读文字数
    private String webContent = "";//带排版的文章（如果有此字段，为特殊。需要在app端。webview展现）
    private int browseCount;//大众阅读人数
    private List<SimpleUserInfo> rewardUserList;
    //拇指圈

    private int voteState;
    private int displayVote;
    private int cid;//专栏id。不仅是专栏，也包括钜惠
    private int isAttTopic;
    private int followCount;//关注数
    private int attCount;//参与数
    private String timeDesc;
    //投票model
    private VoteDetail voteDetail;
    private String target;
    private String mobileInfo;
    private int isTop;
    private int isGood;
    private int isAbleOper;
    private int exchgState;
    private int isAbleRemoved;
    private int joinCount;

    private List<AitiUserListItem> aitList; //用户列表　例：某某某＠过的用户列表

    private int stType;//0为系统推荐的文章，１为专栏文章。也等同于可以关注该文章上一条动态的关注按钮
    /**
     * Like video, this crosses the parcel through Java serialization and is cast back to AdminBase
     * on read.
     */
    private AdminBase platformContent;

    private int isPrivate;//1=客户公开。0-不公开
    private int isPlatformPrivate;//1是平台公开。一旦为１。也就不会出现再大众动态里

    private List<Photo> articlePhotoList;

    private int isPersonage;
    private int isIdentified;  //true：已认证，false:认证中
    private int auditState;    //0:待审核 1：正常使用 -1审核未通过

    public int getIsPersonage() {
        return isPersonage;
    }

    public void setIsPersonage(int isPersonage) {
        this.isPersonage = isPersonage;
    }

    public int getIsIdentified() {
        return isIdentified;
    }

    public void setIsIdentified(int isIdentified) {
        this.isIdentified = isIdentified;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public List<Photo> getArticlePhotoList() {
        return articlePhotoList;
    }

    public void setArticlePhotoList(List<Photo> articlePhotoList) {
        this.articlePhotoList = articlePhotoList;
    }

    public int getArticleToal() {
        return articleToal;
    }

    public void setArticleToal(int articleToal) {
        this.articleToal = articleToal;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public List<SimpleUserInfo> getRewardUserList() {
        return rewardUserList;
    }

    public void setRewardUserList(List<SimpleUserInfo> rewardUserList) {
        this.rewardUserList = rewardUserList;
    }

    public String getWebContent() {
        return webContent;
    }

    public void setWebContent(String webContent) {
        this.webContent = webContent;
    }

    public String getPublicDateTime() {
        return publicDateTime;
    }

    public void setPublicDateTime(String publicDateTime) {
        this.publicDateTime = publicDateTime;
    }

    public AdminBase getPlatformContent() {
        return platformContent;
    }

    public void setPlatformContent(AdminBase platformContent) {
        this.platformContent = platformContent;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPlatformPrivate(int isPlatformPrivate) {
        this.isPlatformPrivate = isPlatformPrivate;
    }

    public int getIsPlatformPrivate() {
        return isPlatformPrivate;
    }

    public int getStType() {
        return stType;
    }

    public void setStType(int stType) {
        this.stType = stType;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public List<AitiUserListItem> getAitList() {
        return aitList;
    }

    public void setAitList(List<AitiUserListItem> aitList) {
        this.aitList = aitList;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public int getIsAbleRemoved() {
        return isAbleRemoved;
    }

    public void setIsAbleRemoved(int isAbleRemoved) {
        this.isAbleRemoved = isAbleRemoved;
    }

    public int getIsAbleOper() {
        return isAbleOper;
    }

    public void setIsAbleOper(int isAbleOper) {
        this.isAbleOper = isAbleOper;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getExchgState() {
        return exchgState;
    }

    public void setExchgState(int exchgState) {
        this.exchgState = exchgState;
    }

    public int getDisplayVote() {
        return displayVote;
    }

    public void setDisplayVote(int displayVote) {
        this.displayVote = displayVote;
    }

    public String getMobileInfo() {
        return mobileInfo;
    }

    public void setMobileInfo(String mobileInfo) {
        this.mobileInfo = mobileInfo;
    }

    /**
     * There is no setter for createBy. In this class it is assigned only by the Parcel
     * constructor, so an instance made with the no-arg constructor returns null here.
     */
    public String getCreateBy() {
        return createBy;
    }

    /**
     * Same as createBy: only the Parcel constructor assigns target, so it stays null on objects
     * built any other way.
     */
    public String getTarget() {
        return target;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public int getVoteState() {
        return voteState;
    }

    public void setVoteState(int voteState) {
        this.voteState = voteState;
    }

    public int getIsAttTopic() {
        return isAttTopic;
    }

    public void setIsAttTopic(int isAttTopic) {
        this.isAttTopic = isAttTopic;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getAttCount() {
        return attCount;
    }

    public void setAttCount(int attCount) {
        this.attCount = attCount;
    }

    public VoteDetail getVoteDetail() {
        return voteDetail;
    }

    public void setVoteDetail(VoteDetail voteDetail) {
        this.voteDetail = voteDetail;
    }

    /**
     * Covers uid through dType but skips createBy, publicDateTime and cover, and includes no field
     * declared after dType. Logs built from it will not show vote, visibility, audit or article
     * data.
     */
    @Override
    public String toString() {
        return "Dynamicdetails{" +
                "uid=" + uid +
                ", headUrl='" + headUrl + '\'' +
                ", userName='" + userName + '\'' +
                ", sex=" + sex +
                ", prizeLevel=" + prizeLevel +
                ", isMy=" + isMy +
                ", isAttention=" + isAttention +
                ", userIMInfo=" + userIMInfo +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", publicTime=" + publicTime +
                ", picList=" + picList +
                ", popularity=" + popularity +
                ", cityName='" + cityName + '\'' +
                ", video=" + video +
                ", historyShowVoteList=" + historyShowVoteList +
                ", showVote=" + showVote +
                ", praiseCount=" + praiseCount +
                ", isPraise=" + isPraise +
                ", praiseUserList=" + praiseUserList +
                ", reportItemList=" + reportItemList +
                ", commentCount=" + commentCount +
                ", isCollected=" + isCollected +
                ", cName='" + cName + '\'' +
                ", tagList=" + tagList +
                ", userScore=" + userScore +
                ", dType=" + dType +
                '}';
    }

    public HistoryShowVoteList getShowVote() {
        return showVote;
    }

    public void setShowVote(HistoryShowVoteList showVote) {
        this.showVote = showVote;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPrizeLevel() {
        return prizeLevel;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public int getIsMy() {
        return isMy;
    }

    public void setIsMy(int isMy) {
        this.isMy = isMy;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public UserIMInfo getUserIMInfo() {
        return userIMInfo;
    }

    public void setUserIMInfo(UserIMInfo userIMInfo) {
        this.userIMInfo = userIMInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public List<Photo> getPicList() {
        return picList;
    }

    public void setPicList(List<Photo> picList) {
        this.picList = picList;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public BabyShowVideo getVideo() {
        return video;
    }

    public void setVideo(BabyShowVideo video) {
        this.video = video;
    }

    public List<HistoryShowVoteList> getHistoryShowVoteList() {
        return historyShowVoteList;
    }

    public void setHistoryShowVoteList(List<HistoryShowVoteList> historyShowVoteList) {
        this.historyShowVoteList = historyShowVoteList;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public List<DynamicdetailsPraiseUser> getPraiseUserList() {
        return praiseUserList;
    }

    public void setPraiseUserList(List<DynamicdetailsPraiseUser> praiseUserList) {
        this.praiseUserList = praiseUserList;
    }

    public List<DynamicdetailsReportItem> getReportItemList() {
        return reportItemList;
    }

    public void setReportItemList(List<DynamicdetailsReportItem> reportItemList) {
        this.reportItemList = reportItemList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }

    public UserScore getUserScore() {
        return userScore;
    }

    public void setUserScore(UserScore userScore) {
        this.userScore = userScore;
    }

    public int getdType() {
        return dType;
    }

    public void setdType(int dType) {
        this.dType = dType;
    }

    public List<CommodityListItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CommodityListItem> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a Parcel carries no field
     * names. If a value were written but not read here, every later read would consume its
     * neighbour's bytes, and a string read where an int was written can fail outright. A new field
     * has to be added at the same position in both methods.
     */
    protected Dynamicdetails(Parcel in) {
        uid = in.readInt();
        headUrl = in.readString();
        userName = in.readString();
        sex = in.readInt();
        prizeLevel = in.readInt();
        isMy = in.readInt();
        isAttention = in.readInt();
        // readParcelable uses UserIMInfo's class loader to find the concrete class named in the
        // stream. A null written by writeParcelable comes back as null.
        userIMInfo = in.readParcelable(UserIMInfo.class.getClassLoader());
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        createBy = in.readString();
        shareUrl = in.readString();
        publicTime = in.readLong();
        publicDateTime = in.readString();
        // createTypedArrayList rebuilds each element through Photo.CREATOR and returns null when
        // writeTypedList was given null. A null list and an empty list therefore stay distinct
        // across the round trip.
        picList = in.createTypedArrayList(Photo.CREATOR);
        cover = in.readParcelable(Photo.class.getClassLoader());
        popularity = in.readInt();
        cityName = in.readString();
        // The cast relies on the writer having passed a BabyShowVideo (or null) to
        // writeSerializable. A different Serializable would throw ClassCastException here.
        video = (BabyShowVideo) in.readSerializable();
        historyShowVoteList = in.createTypedArrayList(HistoryShowVoteList.CREATOR);
        showVote = in.readParcelable(HistoryShowVoteList.class.getClassLoader());
        praiseCount = in.readInt();
        isPraise = in.readInt();
        praiseUserList = in.createTypedArrayList(DynamicdetailsPraiseUser.CREATOR);
        reportItemList = in.createTypedArrayList(DynamicdetailsReportItem.CREATOR);
        // Read out of declaration order, directly after reportItemList, to match the position cid
        // has in writeToParcel. Moving either line alone would swap cid with commentCount.
        cid = in.readInt();
        commentCount = in.readInt();
        isCollected = in.readInt();
        cName = in.readString();
        tagList = in.createTypedArrayList(Tag.CREATOR);
        userScore = in.readParcelable(UserScore.class.getClassLoader());
        dType = in.readInt();
        voteState = in.readInt();
        displayVote = in.readInt();
        isAttTopic = in.readInt();
        followCount = in.readInt();
        attCount = in.readInt();
        timeDesc = in.readString();
        voteDetail = in.readParcelable(VoteDetail.class.getClassLoader());
        target = in.readString();
        mobileInfo = in.readString();
        exchgState = in.readInt();
        isTop = in.readInt();
        isGood = in.readInt();
        isAbleOper = in.readInt();
        isAbleRemoved = in.readInt();
        joinCount = in.readInt();
        aitList = in.createTypedArrayList(AitiUserListItem.CREATOR);
        // Replaces the "" default with the transmitted value, which may be null.
        webUrl = in.readString();
        goodsList = in.createTypedArrayList(CommodityListItem.CREATOR);
        articleToal = in.readInt();
        browseCount = in.readInt();
        rewardUserList = in.createTypedArrayList(SimpleUserInfo.CREATOR);
        // Like webUrl, the parcelled value, possibly null, replaces the "" field default.
        webContent = in.readString();
        stType = in.readInt();
        // Mirrors the writeSerializable call for platformContent; a non-AdminBase value would fail
        // the cast.
        platformContent = (AdminBase) in.readSerializable();
        isPrivate = in.readInt();
        isPlatformPrivate = in.readInt();
        articlePhotoList = in.createTypedArrayList(Photo.CREATOR);
        isPersonage = in.readInt();
        isIdentified = in.readInt();
        auditState = in.readInt();
    }

    /**
     * Leaves every int at 0, every object and list null, and webUrl and webContent as "". Setters
     * fill in the rest.
     */
    public Dynamicdetails() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object writes no file descriptors into the parcel.
        return 0;
    }

    /**
     * Writes every field in the sequence the Parcel constructor reads them back. The two methods
     * form one contract, and flags is passed through unchanged to nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(headUrl);
        dest.writeString(userName);
        dest.writeInt(sex);
        dest.writeInt(prizeLevel);
        dest.writeInt(isMy);
        dest.writeInt(isAttention);
        // writeParcelable records the concrete class name before the object's own data, which is
        // what lets readParcelable restore it. Null is written as a marker.
        dest.writeParcelable(userIMInfo, flags);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createBy);
        dest.writeString(shareUrl);
        dest.writeLong(publicTime);
        dest.writeString(publicDateTime);
        // writeTypedList writes the size and then each element through its own writeToParcel. Null
        // is written as -1 and is read back as a null list.
        dest.writeTypedList(picList);
        dest.writeParcelable(cover, flags);
        dest.writeInt(popularity);
        dest.writeString(cityName);
        // Uses Java serialization inside the parcel, so everything reachable from video must be
        // Serializable or writing fails.
        dest.writeSerializable(video);
        dest.writeTypedList(historyShowVoteList);
        dest.writeParcelable(showVote, flags);
        dest.writeInt(praiseCount);
        dest.writeInt(isPraise);
        dest.writeTypedList(praiseUserList);
        dest.writeTypedList(reportItemList);
        // Kept here, after reportItemList and before commentCount, to match the read order in the
        // constructor.
        dest.writeInt(cid);
        dest.writeInt(commentCount);
        dest.writeInt(isCollected);
        dest.writeString(cName);
        dest.writeTypedList(tagList);
        dest.writeParcelable(userScore, flags);
        dest.writeInt(dType);
        dest.writeInt(voteState);
        dest.writeInt(displayVote);
        dest.writeInt(isAttTopic);
        dest.writeInt(followCount);
        dest.writeInt(attCount);
        dest.writeString(timeDesc);
        dest.writeParcelable(voteDetail, flags);
        dest.writeString(target);
        dest.writeString(mobileInfo);
        dest.writeInt(exchgState);
        dest.writeInt(isTop);
        dest.writeInt(isGood);
        dest.writeInt(isAbleOper);
        dest.writeInt(isAbleRemoved);
        dest.writeInt(joinCount);
        dest.writeTypedList(aitList);
        dest.writeString(webUrl);
        dest.writeTypedList(goodsList);
        dest.writeInt(articleToal);
        dest.writeInt(browseCount);
        dest.writeTypedList(rewardUserList);
        dest.writeString(webContent);
        dest.writeInt(stType);
        dest.writeSerializable(platformContent);
        dest.writeInt(isPrivate);
        dest.writeInt(isPlatformPrivate);
        dest.writeTypedList(articlePhotoList);
        dest.writeInt(isPersonage);
        dest.writeInt(isIdentified);
        dest.writeInt(auditState);
    }

    /**
     * The framework finds this field by its exact public static name when unparcelling.
     * createFromParcel delegates to the protected constructor, which owns the read order.
     */
    public static final Creator<Dynamicdetails> CREATOR = new Creator<Dynamicdetails>() {
        @Override
        public Dynamicdetails createFromParcel(Parcel in) {
            return new Dynamicdetails(in);
        }

        @Override
        public Dynamicdetails[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new Dynamicdetails[size];
        }
    };

}
