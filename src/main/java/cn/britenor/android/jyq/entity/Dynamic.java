/*
 * Holds one feed post as a flat data object. Server data is kept as ints (mostly 0/1 flags),
 * Strings, lists and nested objects, and local state sits beside it: device picture paths, the
 * upload flag, and the row type and title used by list entries. Callers read and change it only
 * through getters and setters. A few fields have only a getter, and the id field is exposed under
 * two names. The object crosses Android component boundaries as a Parcelable: writeToParcel emits
 * fields in one fixed sequence, the Parcel constructor reads them back in that same sequence, and
 * CREATOR is the entry point. It also implements Serializable, so Java serialization can carry it
 * too.
 */
package cn.britenor.android.jyq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.admin.object.ReportInfo;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.babyshow.object.HistoryShowVoteList;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.common.object.UserScore;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShop;
import cn.britenor.android.jyq.businessModel.moment.object.DynamicdetailsReportItem;
import cn.britenor.android.jyq.businessModel.topic.object.AitiUserListItem;
import cn.britenor.android.jyq.businessModel.vote.object.VoteDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页动态
 */
public class Dynamic implements Parcelable, Serializable {
    /**
     * Device-side picture paths, kept next to uploadPathList. Both travel through the Parcel as
     * plain string lists, so a null list is written as null and comes back as null.
     */
    private ArrayList<String> localPathList;
    private ArrayList<String> uploadPathList;
    /**
     * Starts true on every instance built by either public constructor. The Parcel constructor
     * overwrites it with the stored byte.
     */
    private boolean canOperation = true;  //是否可操作
    /**
     * Starts false. Like every boolean here, it is parcelled as a single byte.
     */
    private boolean photoUploadFinish = false;//图片上传成功

    /**
     * Values meant for myItemType. DRAFT_TYPE_ITEM is the value every new instance starts with, so
     * only entries built with the two-argument constructor or changed with setMyItemType hold
     * something else.
     */
    public static final String DRAFT_TYPE_TITLE = "draft_type_title";//草稿箱标题
    public static final String DRAFT_TYPE_ITEM = "draft_type_item";//草稿箱item

    public static final int FUNCTION_STATE_NO_JOIN = 0; //功能未开启
    public static final int FUNCTION_STATE_PROCESSING = 1; //功能进行中
    public static final int FUNCTION_STATE_JOIN_AND_FINISH = 2; //功能已参与或已结束
    /**
     * Negative codes meant for localShowType. A freshly built object has localShowType 0, so a
     * negative value appears only after setLocalShowType or after unparceling a value that was set
     * that way. The code -3 is not covered by that field's own note.
     */
    public static final int LOCAL_SHOW_TYPE_NO_DATA = -1;
    public static final int LOCAL_SHOW_TYPE_NO_DATA_2 = -2;
    public static final int LOCAL_SHOW_TYPE_NO_PERMISSION = -3;

    /**
     * 活动通道类型
     */
    public static final String MODEL_TYPE_DEFUALT = "model_type_defualt";//活动通道默认类型
    /**
     * Values meant for myItemModel, which starts as MODEL_TYPE_DEFUALT. The field is a free
     * String, so nothing here rejects a value outside these three.
     */
    public static final String MODEL_TYPE_PUBLIC = "model_type_public";//公开活动通道
    public static final String MODEL_TYPE_DRAFT = "model_type_draft";//草稿箱通道

    /**
     * Reads isMaterial, which is declared just below. That field is parcelled late in the
     * sequence, after isAbleOper, so its place in writeToParcel and not its declaration position
     * is what the reader must match.
     */
    public int getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(int isMaterial) {
        this.isMaterial = isMaterial;
    }

    /**
     * 是否使用素材（0没使用、1使用）
     */
    private int isMaterial;

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * 置顶（0非、1是）
     */
    private int isTop;
    /**
     * Display name of the poster. toString prints it in single quotes, so a null name shows as
     * userName='null'.
     */
    private String userName;
    /**
     * 发表人(叽友)名称
     */
    private String createBy;
    private int sex;
    private int isAttention;
    /**
     * 标题
     */
    private String title;

    /**
     * 交换（0非,1是）
     */
    private int isExchange;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsPics() {
        return isPics;
    }

    public void setIsPics(int isPics) {
        this.isPics = isPics;
    }

    /**
     * Like the other int flags, this is written with writeInt and read back unchanged, so any int
     * survives a Parcel round trip, not only 0 or 1.
     */
    private int isPics;
    private int isDirect;
    /**
     * 精华（0非、1是）
     */
    private int isGood;
    private String content;
    /**
     * Backs both getId/setId and getDynamicId/setDynamicId. A write through either setter is seen
     * by both getters.
     */
    private int id;
    /**
     * 评论点赞数
     */
    private int commentCount;
    private int praiseCount;
    private int popularity; // 人气，获取大讨论不为0
    /**
     * 用于获取当前的动态里面图片
     */
    private ArrayList<Photo> picList;
    private String headUrl;
    /**
     * 是否显示全文，0不显示、1显示
     */
    private int isShowAllContent;
    private int uid;
    /**
     * 评论条数
     */
    private int msgCount;
    /**
     * 获取最早一条评论
     */
    private ArrayList<ShowComment> earliestComm;

    /**
     * Boolean marker, separate from tagList. It is parcelled as one byte and read back as true for
     * any non-zero byte.
     */
    private boolean tag;//是否打上标签
    /**
     * Kept as a long and parcelled with writeLong, unlike createTime and modifiedTime, which are
     * Strings passed through unchanged.
     */
    private long publicTime;//发表时间
    private int isPublic;

    /**
     * Nested objects such as this one are written with writeParcelable and read with their own
     * class's loader, so each must implement Parcelable. A null value is written as null and read
     * back as null.
     */
    private UserIMInfo userIMInfo;
    private Photo cover;//视频封面
    /**
     * Declared as a List, but after unparceling it holds the ArrayList built by
     * createTypedArrayList, or null if null was written.
     */
    private List<AitiUserListItem> aitList;//@的人
    private int isAttTopic;//是否关注了话题
    private List<DynamicdetailsReportItem> reportItemList;//举报内容列表
    private int isCollected;//是否收藏（0未收藏，1 收藏）
    /**
     * Here 0 means removal is allowed. That is the reverse of the 1-means-yes pattern most int
     * flags in this class follow, so check before reusing a flag test.
     */
    private int isAbleRemoved;//是否能移除叽精华（0能，1不能）
    private int prizeLevel;//奖励等级（0无 1优质 2 超级）
    /**
     * Stored as an int but exposed by getIsView as a boolean. setIsView takes the raw int, so the
     * two accessors are not symmetric.
     */
    private int isView; //是否公开可见（0：不可见，1：可见）
    /**
     * Long timestamp, parcelled with writeLong right after isView.
     */
    private long lastCommentTime;

    public boolean isShowButtonForAdvertisementDraft() {
        return showButtonForAdvertisementDraft;
    }

    public void setShowButtonForAdvertisementDraft(boolean showButtonForAdvertisementDraft) {
        this.showButtonForAdvertisementDraft = showButtonForAdvertisementDraft;
    }

    private boolean showButtonForAdvertisementDraft; //在广告草稿显现创建按钮

    public int getLocalShowType() {
        return localShowType;
    }

    public void setLocalShowType(int localShowType) {
        this.localShowType = localShowType;
    }

    private int localShowType; //-1 没有新鲜事 -2 没有广告

    /**
     * There is no setter. In this class's code only the Parcel constructor assigns the list, so an
     * instance from either public constructor returns null here.
     */
    public List<HistoryShowVoteList> getHistoryShowVoteList() {
        return historyShowVoteList;
    }

    private List<HistoryShowVoteList> historyShowVoteList; //近期活动

    /**
     * 是否可见（0:不可见,1:可见）
     */
    private int isVisible;
    /**
     * Time values kept as preformatted Strings and passed through without parsing. Only publicTime
     * and lastCommentTime are numeric.
     */
    private String createTime;
    private String modifiedTime;
    private int isPraise;
    /**
     * 评论状态，0没有、1有
     */
    private int isComment;
    /**
     * Int flag with no range check. The setter stores whatever it is given.
     */
    private int isMy;

    /**
     * 动态类型（1：普通动态、2: 交换动态、3: 广告动态、4: 素材动态、5: 店铺动态）
     */
    private int dType;
    /**
     * Id of the linked shop, kept beside the full store object. The two are set independently, so
     * nothing here keeps them consistent.
     */
    private int storeId;
    private ModelShop store;
    /**
     * 当前时间，服务器查询
     */
    private String timeDesc;
    /**
     * 日
     */
    private String dayDesc;
    /**
     * 月
     */
    private String monthDesc;
    /**
     * 年
     */
    private String yearDesc;
    /**
     * 地址
     */
    private String cityName;
    /**
     * 叽用户跳转
     */
    private String target;
    /**
     * Free-form Strings. Both are parcelled in the block of Strings between target and isTimeLine.
     */
    private String mobileInfo;
    private String cName;
    /**
     * 动态功能（扫一扫、自拍爆表、赞、）
     */
    private int isTimeLine;
    /**
     * 标签
     */
    private List<Tag> tagList;
    /**
     * 星级评分
     */
    private UserScore userScore;
    /**
     * 婴秀视频对象
     */
    private BabyShowVideo video;
    /**
     * Counters that are parcelled as attCount, joinCount, followCount, which differs from their
     * declaration order. The reader follows the same sequence, and that sequence is what must stay
     * matched.
     */
    private int attCount;
    private int followCount;
    /**
     * 参赛数
     */
    private int joinCount;
    /**
     * Getter only. In this class's code it is filled only by the Parcel constructor, via
     * readParcelable with VoteDetail's class loader.
     */
    private VoteDetail voteDetail;
    /**
     * 投票状态 0：未报名(未开启) 1：已报名 2：投票失败 3：投票中
     */
    private int voteState;
    /**
     * Default row type for every new instance. The two-argument constructor replaces it; the
     * Parcel constructor replaces it with whatever was written, including null.
     */
    private String myItemType = DRAFT_TYPE_ITEM;
    private String myItemTitle;
    /**
     * Starts as MODEL_TYPE_DEFUALT and is parcelled as a String right after myItemTitle.
     */
    private String myItemModel = MODEL_TYPE_DEFUALT;
    private ReportInfo reportInfo;
    private String shareUrl;///分享
    /**
     * The only String here given an initial value at declaration; the others start null. A Parcel
     * round trip carries the current value, so a later setWebUrl(null) comes back as null.
     */
    private String webUrl="";///广播广告web内容

    /**
     * Parcelled with writeList and read into a fresh ArrayList, so after unparceling it is never
     * null, even if it was null when written.
     */
    private List<DynamicComment> commentList;
    /**
     * Parcelled as a typed list through Comment.CREATOR, so unlike commentList a null value stays
     * null after unparceling.
     */
    private List<Comment> stcList;

    /**
     * 跳转协议
     */
    private String protocol;
    /**
     * 精华信息类型分类
     */
    private String DTypeName;
    /**
     * 讨论 大讨论
     */
    private int stType;
    private int cid;
    /**
     * Int code parcelled right after reportInfo. isAbleOper follows it in the same sequence.
     */
    private int exchgState;//交换状态 5为退回
    private int isAbleOper;//5为可编辑 6为不可编辑
    /**
     * 是否有商品
     */
    private int hasGoods;
    /**
     * 是否推荐
     */
    private int isRecommend;
    /**
     * 是否叽机构，0否，1是
     */
    private int isPersonage;

    /**
     * Getter only. isPersonage and isIdentified get values in this class's code only through the
     * Parcel constructor, so on a newly constructed object both read 0.
     */
    public int getIsPersonage() {
        return isPersonage;
    }

    /**
     * Returns isIdentified, which is declared just below and parcelled immediately after
     * isPersonage.
     */
    public int getIsIdentified() {
        return isIdentified;
    }

    /**
     * 是否认证，0未认证，1已认证
     */
    private int isIdentified;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getStType() {
        return stType;
    }

    public void setStType(int stType) {
        this.stType = stType;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * Returns the declared initial value until setWebUrl or the Parcel constructor replaces it.
     */
    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getHasGoods() {
        return hasGoods;
    }

    public void setHasGoods(int hasGoods) {
        this.hasGoods = hasGoods;
    }

    public String getProtocol() {
        return protocol;
    }
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Builds an entry carrying only a row type and title. myItemModel keeps MODEL_TYPE_DEFUALT,
     * canOperation stays true, and every number is 0. For example, new Dynamic(DRAFT_TYPE_TITLE,
     * t) gives an entry whose getMyItemType() is DRAFT_TYPE_TITLE instead of the default
     * DRAFT_TYPE_ITEM, and whose getMyItemTitle() is t.
     */
    public Dynamic(String myItemType, String myItemTitle) {
        this.myItemType = myItemType;
        this.myItemTitle = myItemTitle;
    }

    /**
     * Leaves all fields at their declared initial values: canOperation true, myItemType
     * DRAFT_TYPE_ITEM, myItemModel MODEL_TYPE_DEFUALT, webUrl an empty string. Everything else is
     * null, 0 or false.
     */
    public Dynamic() {
    }


    public int getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    /**
     * Prints a fixed selection of fields, with Strings wrapped in single quotes and nested objects
     * and lists printed through their own toString. Fields such as isMaterial, isComment,
     * shareUrl, webUrl, protocol, stcList, voteDetail, historyShowVoteList, localShowType, cid and
     * isPersonage are not included, so a field must be added here by hand if it should appear.
     */
    @Override
    public String toString() {
        return "Dynamic{" +
                "localPathList=" + localPathList +
                ", uploadPathList=" + uploadPathList +
                ", canOperation=" + canOperation +
                ", photoUploadFinish=" + photoUploadFinish +
                ", isTop=" + isTop +
                ", userName='" + userName + '\'' +
                ", createBy='" + createBy + '\'' +
                ", sex=" + sex +
                ", isAttention=" + isAttention +
                ", title='" + title + '\'' +
                ", isPics=" + isPics +
                ", isDirect=" + isDirect +
                ", isExchange=" + isExchange +
                ", isGood=" + isGood +
                ", content='" + content + '\'' +
                ", id=" + id +
                ", commentCount=" + commentCount +
                ", praiseCount=" + praiseCount +
                ", popularity=" + popularity +
                ", picList=" + picList +
                ", headUrl='" + headUrl + '\'' +
                ", isShowAllContent=" + isShowAllContent +
                ", uid=" + uid +
                ", msgCount=" + msgCount +
                ", earliestComm=" + earliestComm +
                ", tag=" + tag +
                ", publicTime=" + publicTime +
                ", isPublic=" + isPublic +
                ", userIMInfo=" + userIMInfo +
                ", cover=" + cover +
                ", aitList=" + aitList +
                ", isAttTopic=" + isAttTopic +
                ", reportItemList=" + reportItemList +
                ", isCollected=" + isCollected +
                ", isAbleRemoved=" + isAbleRemoved +
                ", prizeLevel=" + prizeLevel +
                ", isView=" + isView +
                ", lastCommentTime=" + lastCommentTime +
                ", isVisible=" + isVisible +
                ", createTime='" + createTime + '\'' +
                ", modifiedTime='" + modifiedTime + '\'' +
                ", isPraise=" + isPraise +
                ", isMy=" + isMy +
                ", dType=" + dType +
                ", storeId=" + storeId +
                ", store=" + store +
                ", timeDesc='" + timeDesc + '\'' +
                ", dayDesc='" + dayDesc + '\'' +
                ", monthDesc='" + monthDesc + '\'' +
                ", yearDesc='" + yearDesc + '\'' +
                ", cityName='" + cityName + '\'' +
                ", target='" + target + '\'' +
                ", mobileInfo='" + mobileInfo + '\'' +
                ", cName='" + cName + '\'' +
                ", isTimeLine=" + isTimeLine +
                ", tagList=" + tagList +
                ", userScore=" + userScore +
                ", video=" + video +
                ", attCount=" + attCount +
                ", followCount=" + followCount +
                ", joinCount=" + joinCount +
                ", voteState=" + voteState +
                ", myItemType='" + myItemType + '\'' +
                ", myItemTitle='" + myItemTitle + '\'' +
                ", myItemModel='" + myItemModel + '\'' +
                ", reportInfo=" + reportInfo +
                ", commentList=" + commentList +
                '}';
    }

    /**
     * Stores the list reference as given. It is parcelled through Comment.CREATOR, so its elements
     * must be Comment instances.
     */
    public void setStcList(List<Comment> stcList) {
        this.stcList = stcList;
    }

    public List<Comment> getStcList() {
        return stcList;
    }

    public int getIsAbleOper() {
        return isAbleOper;
    }

    public void setIsAbleOper(int isAbleOper) {
        this.isAbleOper = isAbleOper;
    }

    public int getExchgState() {
        return exchgState;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setExchgState(int exchgState) {
        this.exchgState = exchgState;
    }

    public VoteDetail getVoteDetail() {
        return voteDetail;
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

    public List<DynamicdetailsReportItem> getReportItemList() {
        return reportItemList;
    }

    public void setReportItemList(List<DynamicdetailsReportItem> reportItemList) {
        this.reportItemList = reportItemList;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public List<AitiUserListItem> getAitList() {
        return aitList;
    }

    public void setAitList(List<AitiUserListItem> aitList) {
        this.aitList = aitList;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public UserIMInfo getUserIMInfo() {
        return userIMInfo;
    }

    public void setUserIMInfo(UserIMInfo userIMInfo) {
        this.userIMInfo = userIMInfo;
    }

    public int getVoteState() {
        return voteState;
    }

    public void setVoteState(int voteState) {
        this.voteState = voteState;
    }

    public BabyShowVideo getVideo() {
        return video;
    }

    /**
     * Int flag, parcelled right after publicTime. Its setter sits further down, after
     * setReportInfo.
     */
    public int getIsPublic() {
        return isPublic;
    }

    public void setVideo(BabyShowVideo video) {
        this.video = video;
    }

    /**
     * The accessor pair getcName/setcName keeps the lower-case c of the field name. Frameworks
     * that map by bean naming see the property under that spelling.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getYearDesc() {
        return yearDesc;
    }

    public void setYearDesc(String yearDesc) {
        this.yearDesc = yearDesc;
    }

    public ReportInfo getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(ReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getAttCount() {
        return attCount;
    }

    public void setAttCount(int attCount) {
        this.attCount = attCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getIsAttTopic() {
        return isAttTopic;
    }

    public void setIsAttTopic(int isAttTopic) {
        this.isAttTopic = isAttTopic;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public UserScore getUserScore() {
        return userScore;
    }

    public void setUserScore(UserScore userScore) {
        this.userScore = userScore;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }

    public int getIsTimeLine() {
        return isTimeLine;
    }

    public void setIsTimeLine(int isTimeLine) {
        this.isTimeLine = isTimeLine;
    }

    public String getMobileInfo() {
        return mobileInfo;
    }

    public void setMobileInfo(String mobileInfo) {
        this.mobileInfo = mobileInfo;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    /**
     * The lower-case d pair getdType/setdType follows the field name. DTypeName is a separate
     * String field with its own getDTypeName.
     */
    public int getdType() {
        return dType;
    }

    public void setdType(int dType) {
        this.dType = dType;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public ModelShop getStore() {
        return store;
    }

    public void setStore(ModelShop store) {
        this.store = store;
    }

    public String getMyItemTitle() {
        return myItemTitle;
    }

    public void setMyItemTitle(String myItemTitle) {
        this.myItemTitle = myItemTitle;
    }

    public String getMyItemType() {
        return myItemType;
    }

    public void setMyItemType(String myItemType) {
        this.myItemType = myItemType;
    }

    public String getMyItemModel() {
        return myItemModel;
    }

    public void setMyItemModel(String myItemModel) {
        this.myItemModel = myItemModel;
    }

    public int getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(int isDirect) {
        this.isDirect = isDirect;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setIsView(int isView) {
        this.isView = isView;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getMonthDesc() {
        return monthDesc;
    }

    public void setMonthDesc(String monthDesc) {
        this.monthDesc = monthDesc;
    }

    public String getDayDesc() {
        return dayDesc;
    }

    public void setDayDesc(String dayDesc) {
        this.dayDesc = dayDesc;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public int getIsMy() {
        return isMy;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsMy(int isMy) {
        this.isMy = isMy;
    }


    public int getPrizeLevel() {
        return prizeLevel;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
    }


    public int getIsShowAllContent() {
        return isShowAllContent;
    }

    public void setIsShowAllContent(int isShowAllContent) {
        this.isShowAllContent = isShowAllContent;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public ArrayList<ShowComment> getEarliestComm() {
        return earliestComm;
    }

    public void setEarliestComm(ArrayList<ShowComment> earliestComm) {
        this.earliestComm = earliestComm;
    }

    public long getLastCommentTime() {
        return lastCommentTime;
    }

    public void setLastCommentTime(long lastCommentTime) {
        this.lastCommentTime = lastCommentTime;
    }

    /**
     * Compares with 1 to produce a boolean. So isView 1 gives true, while 0, 2 or -1 all give
     * false. There is no boolean setter; setIsView takes the raw int.
     */
    public boolean getIsView() {
        return isView == 1;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reads the same field as getId. The two names are interchangeable for both reading and
     * writing.
     */
    public int getDynamicId() {
        return id;
    }

    public void setDynamicId(int id) {
        this.id = id;
    }

    public ArrayList<Photo> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<Photo> picList) {
        this.picList = picList;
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

    /**
     * Same field as getDynamicId. A value set through setDynamicId is returned here.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }


    public List<DynamicComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<DynamicComment> commentList) {
        this.commentList = commentList;
    }


    public boolean isPhotoUploadFinish() {
        return photoUploadFinish;
    }

    public void setPhotoUploadFinish(boolean photoUploadFinish) {
        this.photoUploadFinish = photoUploadFinish;
    }

    public ArrayList<String> getLocalPathList() {
        return localPathList;
    }

    public void setLocalPathList(ArrayList<String> localPathList) {
        this.localPathList = localPathList;
    }

    public ArrayList<String> getUploadPathList() {
        return uploadPathList;
    }

    public void setUploadPathList(ArrayList<String> uploadPathList) {
        this.uploadPathList = uploadPathList;
    }

    public boolean isCanOperation() {
        return canOperation;
    }

    public void setCanOperation(boolean canOperation) {
        this.canOperation = canOperation;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Reports the boolean tag flag, not whether tagList has entries. The two are kept
     * independently.
     */
    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public String getDTypeName() {
        return DTypeName;
    }

    public void setDTypeName(String DTypeName) {
        this.DTypeName = DTypeName;
    }

    /**
     * Returns 0, the Parcelable value for contents that carry no file descriptors needing special
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed sequence that the Parcel constructor reads back step for
     * step. Inserting, removing or reordering a write without the matching change there shifts
     * every later read onto the wrong data, so values land in the wrong fields or reading fails.
     * Declaration order does not matter, only this sequence; for example, isMaterial is declared
     * near the top yet written after isAbleOper.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.localPathList);
        dest.writeStringList(this.uploadPathList);
        // Booleans go out as one byte, 1 for true and 0 for false. The reader turns any non-zero
        // byte back into true.
        dest.writeByte(this.canOperation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.photoUploadFinish ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isTop);
        dest.writeString(this.userName);
        dest.writeString(this.createBy);
        dest.writeInt(this.sex);
        dest.writeInt(this.isAttention);
        dest.writeString(this.title);
        dest.writeInt(this.isPics);
        dest.writeInt(this.isDirect);
        dest.writeInt(this.isExchange);
        dest.writeInt(this.isGood);
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.popularity);
        // writeTypedList writes each element through its own writeToParcel without a class name.
        // That is why the reader supplies Photo.CREATOR rather than a class loader.
        dest.writeTypedList(this.picList);
        dest.writeString(this.headUrl);
        dest.writeInt(this.isShowAllContent);
        dest.writeInt(this.uid);
        dest.writeInt(this.msgCount);
        // writeList writes each element as a tagged value with its type. The reader therefore
        // supplies a class loader and a list to fill instead of a CREATOR.
        dest.writeList(this.earliestComm);
        dest.writeByte(this.tag ? (byte) 1 : (byte) 0);
        dest.writeLong(this.publicTime);
        dest.writeInt(this.isPublic);
        dest.writeParcelable(this.userIMInfo, flags);
        dest.writeParcelable(this.cover, flags);
        dest.writeTypedList(this.aitList);
        dest.writeInt(this.isAttTopic);
        dest.writeTypedList(this.reportItemList);
        dest.writeInt(this.isCollected);
        dest.writeInt(this.isAbleRemoved);
        dest.writeInt(this.prizeLevel);
        dest.writeInt(this.isView);
        dest.writeLong(this.lastCommentTime);
        dest.writeInt(this.isVisible);
        dest.writeString(this.createTime);
        dest.writeString(this.modifiedTime);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isMy);
        dest.writeInt(this.dType);
        dest.writeInt(this.storeId);
        dest.writeParcelable(this.store, flags);
        dest.writeString(this.timeDesc);
        dest.writeString(this.dayDesc);
        dest.writeString(this.monthDesc);
        dest.writeString(this.yearDesc);
        dest.writeString(this.cityName);
        dest.writeString(this.target);
        dest.writeString(this.mobileInfo);
        dest.writeString(this.cName);
        dest.writeInt(this.isTimeLine);
        dest.writeTypedList(this.tagList);
        dest.writeParcelable(this.userScore, flags);
        // The video goes through Java serialization inside the Parcel, so BabyShowVideo must be
        // Serializable. The reader casts the result back.
        dest.writeSerializable(this.video);
        // joinCount is written before followCount, unlike their declaration order. The reader
        // mirrors this exact order.
        dest.writeInt(this.attCount);
        dest.writeInt(this.joinCount);
        dest.writeInt(this.followCount);
        dest.writeParcelable(this.voteDetail, flags);
        dest.writeTypedList(this.historyShowVoteList);
        dest.writeString(this.shareUrl);
        dest.writeString(this.webUrl);
        dest.writeTypedList(this.stcList);
        dest.writeString(this.DTypeName);
        dest.writeInt(this.stType);
        dest.writeInt(this.cid);
        dest.writeString(this.protocol);
        dest.writeInt(this.localShowType);
        dest.writeByte(this.showButtonForAdvertisementDraft ? (byte) 1 : (byte) 0);
        dest.writeInt(this.voteState);
        dest.writeString(this.myItemType);
        dest.writeString(this.myItemTitle);
        dest.writeString(this.myItemModel);
        dest.writeParcelable(this.reportInfo, flags);
        dest.writeInt(this.exchgState);
        dest.writeInt(this.isAbleOper);
        dest.writeInt(this.isMaterial);
        dest.writeInt(this.hasGoods);
        dest.writeInt(this.isRecommend);
        dest.writeInt(this.isPersonage);
        dest.writeInt(this.isIdentified);
        // Written last. It must remain the final read in the Parcel constructor as long as it
        // stays last here.
        dest.writeList(this.commentList);
    }

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them and must stay in step with it.
     * Field initialisers still run before this body, but each one is then overwritten by the value
     * read here. For example, myItemType ends up as whatever was written, not DRAFT_TYPE_ITEM.
     */
    protected Dynamic(Parcel in) {
        this.localPathList = in.createStringArrayList();
        this.uploadPathList = in.createStringArrayList();
        // Any non-zero byte means true, matching the 1 or 0 written for each boolean.
        this.canOperation = in.readByte() != 0;
        this.photoUploadFinish = in.readByte() != 0;
        this.isTop = in.readInt();
        this.userName = in.readString();
        this.createBy = in.readString();
        this.sex = in.readInt();
        this.isAttention = in.readInt();
        this.title = in.readString();
        this.isPics = in.readInt();
        this.isDirect = in.readInt();
        this.isExchange = in.readInt();
        this.isGood = in.readInt();
        this.content = in.readString();
        this.id = in.readInt();
        this.commentCount = in.readInt();
        this.praiseCount = in.readInt();
        this.popularity = in.readInt();
        // createTypedArrayList builds an ArrayList through Photo.CREATOR, or returns null when a
        // null list was written.
        this.picList = in.createTypedArrayList(Photo.CREATOR);
        this.headUrl = in.readString();
        this.isShowAllContent = in.readInt();
        this.uid = in.readInt();
        this.msgCount = in.readInt();
        // A fresh list is created first because readList only adds into an existing list. As a
        // result, earliestComm is non-null after unparceling, even if it was null when written.
        this.earliestComm = new ArrayList<ShowComment>();
        in.readList(this.earliestComm, ShowComment.class.getClassLoader());
        this.tag = in.readByte() != 0;
        this.publicTime = in.readLong();
        this.isPublic = in.readInt();
        // readParcelable uses the class loader of the expected type to find the stored class by
        // name. A null value written with writeParcelable comes back as null.
        this.userIMInfo = in.readParcelable(UserIMInfo.class.getClassLoader());
        this.cover = in.readParcelable(Photo.class.getClassLoader());
        this.aitList = in.createTypedArrayList(AitiUserListItem.CREATOR);
        this.isAttTopic = in.readInt();
        this.reportItemList = in.createTypedArrayList(DynamicdetailsReportItem.CREATOR);
        this.isCollected = in.readInt();
        this.isAbleRemoved = in.readInt();
        this.prizeLevel = in.readInt();
        this.isView = in.readInt();
        this.lastCommentTime = in.readLong();
        this.isVisible = in.readInt();
        this.createTime = in.readString();
        this.modifiedTime = in.readString();
        this.isPraise = in.readInt();
        this.isComment = in.readInt();
        this.isMy = in.readInt();
        this.dType = in.readInt();
        this.storeId = in.readInt();
        this.store = in.readParcelable(ModelShop.class.getClassLoader());
        this.timeDesc = in.readString();
        this.dayDesc = in.readString();
        this.monthDesc = in.readString();
        this.yearDesc = in.readString();
        this.cityName = in.readString();
        this.target = in.readString();
        this.mobileInfo = in.readString();
        this.cName = in.readString();
        this.isTimeLine = in.readInt();
        this.tagList = in.createTypedArrayList(Tag.CREATOR);
        this.userScore = in.readParcelable(UserScore.class.getClassLoader());
        // readSerializable returns a Serializable, so the cast is needed. It gives null when null
        // was written.
        this.video = (BabyShowVideo) in.readSerializable();
        this.attCount = in.readInt();
        // Read before followCount, in the same order writeToParcel used.
        this.joinCount = in.readInt();
        this.followCount = in.readInt();
        this.voteDetail = in.readParcelable(VoteDetail.class.getClassLoader());
        this.historyShowVoteList = in.createTypedArrayList(HistoryShowVoteList.CREATOR);
        this.shareUrl = in.readString();
        this.webUrl = in.readString();
        this.stcList = in.createTypedArrayList(Comment.CREATOR);
        this.DTypeName = in.readString();
        this.stType = in.readInt();
        this.cid = in.readInt();
        this.protocol = in.readString();
        // Restores the local display code together with the advertisement-draft button flag that
        // follows. Both travel with the object, so a placeholder entry keeps its type across the
        // boundary.
        this.localShowType = in.readInt();
        this.showButtonForAdvertisementDraft = in.readByte() != 0;
        this.voteState = in.readInt();
        this.myItemType = in.readString();
        this.myItemTitle = in.readString();
        this.myItemModel = in.readString();
        this.reportInfo = in.readParcelable(ReportInfo.class.getClassLoader());
        this.exchgState = in.readInt();
        this.isAbleOper = in.readInt();
        this.isMaterial = in.readInt();
        this.hasGoods = in.readInt();
        this.isRecommend = in.readInt();
        this.isPersonage = in.readInt();
        this.isIdentified = in.readInt();
        // Same pattern as earliestComm: the list is created, then filled, so commentList is always
        // non-null once unparceled.
        this.commentList = new ArrayList<DynamicComment>();
        in.readList(this.commentList, DynamicComment.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild instances, and typed-list
     * readers of Dynamic use it too. createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<Dynamic> CREATOR = new Creator<Dynamic>() {
        @Override
        public Dynamic createFromParcel(Parcel source) {
            return new Dynamic(source);
        }

        @Override
        public Dynamic[] newArray(int size) {
            // Returns an array of the requested size with every slot null. For example,
            // newArray(3) gives three null slots for the caller to fill.
            return new Dynamic[size];
        }
    };
}
