/*
 * Holds one comment as received for display, with its reply target, nested second-level comments,
 * pictures, like state and author info, and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order. CREATOR hands
 * unparcelling to that constructor, which rebuilds nested Comment lists through the same CREATOR.
 * Most members are plain accessors; getTimeDesc is the one that fills in a value when none is set.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.britenor.android.jyq.businessModel.admin.object.ReportInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

public class Comment implements Parcelable{
    /**
     * Comment category codes, each built from the one before: WISH=1, INTERST_DYNAMIC=2, BABY=3,
     * PLANE_COLLECTION=4, PLANE_NEW_PRODUCT=5, MODEL_SHOP=6.
     */
    public static final int COMMENT_TYPE_WISH = 1;
    public static final int COMMENT_TYPE_INTERST_DYNAMIC = COMMENT_TYPE_WISH+1;
    public static final int COMMENT_TYPE_BABY = COMMENT_TYPE_INTERST_DYNAMIC+1;
    public static final int COMMENT_TYPE_PLANE_COLLECTION = COMMENT_TYPE_BABY+1;
    public static final int COMMENT_TYPE_PLANE_NEW_PRODUCT = COMMENT_TYPE_PLANE_COLLECTION +1;
    public static final int COMMENT_TYPE_MODEL_SHOP = COMMENT_TYPE_PLANE_NEW_PRODUCT+1;
    /**
     * ARTICAL and TIPIC both build on MODEL_SHOP rather than on the line above, giving
     * ARTICAL=6+2=8 and TIPIC=6+1=7, the 7 and 8 listed on comType; SHOW=ARTICAL+1=9 and VOTE=10,
     * so changing ARTICAL's offset moves both of those too.
     */
    public static final int COMMENT_TYPE_ARTICAL = COMMENT_TYPE_MODEL_SHOP+2;
    public static final int COMMENT_TYPE_TIPIC = COMMENT_TYPE_MODEL_SHOP+1;
    public static final int COMMENT_TYPE_SHOW = COMMENT_TYPE_ARTICAL+1;
    public static final int COMMENT_TYPE_VOTE = COMMENT_TYPE_SHOW+1;
    private int id;//评论ID
    private String headUrl;//用户头像

    private String contents;//评论内容
    private long createTime;//发表留言时间
    private String userName;//用户名
    private int comType;//1-心愿评论 2-兴趣动态 3-发现下宝宝表 4-商城机模 5-商城新到货 6-探索机模 7、话题 8、文章
    private int sex;//用户性别1男2女
    private int uid;//用户ID
    private int isAuthor;//留言是否该作者发表
    private String replyUserName;//回复用户名
    private int replyTarget;//被恢复ID
    private int replyCommentId;//被恢复评论ID
    private int floor;//留言楼层
    private int commentCount;//评论总数
    private List<Photo> picList;//评论图片列表
    private int isShowDel;//1-显示删除按钮 2-不显示删除按钮
    private int type;//1-删除无限制 2-只能删除自己
    private int targetId;//扩展功能ID
    private int isRead;//是否已阅此条留言1-已阅2-未阅
    private List<Comment> lv2CommentList;//二级评论
    private List<Comment> commentList;//评论列表
    private UserInfoSimple userInfo;//用户信息
    private int cid;//评论id 【注：有的接口返回为id,有的接口为cid】
    /**
     * Changed through setAddedByLocal and carried through the parcel as one byte, 1 for true and 0
     * for false.
     */
    private boolean isAddedByLocal;//是否是本地增加评论

    private ReportInfo reportInfo;
    private int isLike;//1-已点赞 2-未点赞
    private int likeCount;//点赞数量
    private long publicTime;//发表时间
    private UserIMInfo userIM;
    /**
     * Display text for the time; read it through getTimeDesc, which never returns null or empty.
     */
    private String timeDesc;

    public Comment() {
    }

    /**
     * Replaces a null or empty value with the fixed text and stores it in the field, so the first
     * call changes the object: a later writeToParcel sends that text instead of null, and a
     * setTimeDesc(null) is undone by the next get.
     */
    public String getTimeDesc() {
        if (TextUtils.isEmpty(timeDesc)) {
            timeDesc = "刚刚";
        }
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public UserIMInfo getUserIM() {
        return userIM;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    /**
     * Kept apart from lv2CommentList and not derived from its size, so code that adds or removes
     * replies must update both.
     */
    public int getLv2CommentCount() {
        return lv2CommentCount;
    }

    public void setLv2CommentCount(int lv2CommentCount) {
        this.lv2CommentCount = lv2CommentCount;
    }

    private int lv2CommentCount;//二级评论数量
    public boolean isAddedByLocal() {
        return isAddedByLocal;
    }

    public void setAddedByLocal(boolean addedByLocal) {
        isAddedByLocal = addedByLocal;
    }

    public void setLv2CommentList(List<Comment> lv2CommentList) {
        this.lv2CommentList = lv2CommentList;
    }

    public ReportInfo getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(ReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public UserInfoSimple getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoSimple userInfo) {
        this.userInfo = userInfo;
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

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getReplyTarget() {
        return replyTarget;
    }

    public void setReplyTarget(int replyTarget) {
        this.replyTarget = replyTarget;
    }

    public int getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getIsShowDel() {
        return isShowDel;
    }

    public void setIsShowDel(int isShowDel) {
        this.isShowDel = isShowDel;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public List<Photo> getPicList() {
        return picList;
    }

    public void setPicList(List<Photo> picList) {
        this.picList = picList;
    }

    public List<Comment> getLv2CommentList() {
        return lv2CommentList;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed sequence that the Parcel constructor reads back one for one; a new
     * field must go at the same position on both sides, or every following read gets the wrong
     * value or type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        dest.writeInt(this.type);
        dest.writeInt(this.targetId);
        dest.writeString(this.headUrl);
        dest.writeString(this.userName);
        dest.writeInt(this.sex);
        dest.writeInt(this.isAuthor);
        dest.writeInt(this.comType);
        dest.writeString(this.replyUserName);
        dest.writeInt(this.replyTarget);
        dest.writeInt(this.replyCommentId);
        dest.writeInt(this.isRead);
        dest.writeInt(this.id);
        dest.writeInt(this.cid);
        dest.writeLong(this.createTime);
        dest.writeLong(this.publicTime);
        dest.writeString(this.contents);
        dest.writeInt(this.isShowDel);
        dest.writeInt(this.floor);
        // Typed lists are written with their size first; a null list is written as a -1 marker,
        // and createTypedArrayList then returns null rather than an empty list.
        dest.writeTypedList(this.picList);
        dest.writeTypedList(this.commentList);
        // Nested Parcelables are written with their class name, so readParcelable needs a class
        // loader that can find that class; a null value comes back as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.commentCount);
        // The flag is encoded as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.isAddedByLocal ? (byte) 1 : (byte) 0);
        dest.writeInt(this.lv2CommentCount);
        dest.writeTypedList(this.lv2CommentList);
        dest.writeParcelable(this.reportInfo, flags);
        dest.writeInt(this.isLike);
        dest.writeInt(this.likeCount);
        dest.writeParcelable(this.userIM, flags);
        dest.writeString(this.timeDesc);
    }

    /**
     * Rebuilds a Comment in the write order; entries in commentList and lv2CommentList are created
     * by this same constructor through CREATOR, so a reply tree of any depth is restored level by
     * level.
     */
    protected Comment(Parcel in) {
        this.uid = in.readInt();
        this.type = in.readInt();
        this.targetId = in.readInt();
        this.headUrl = in.readString();
        this.userName = in.readString();
        this.sex = in.readInt();
        this.isAuthor = in.readInt();
        this.comType = in.readInt();
        this.replyUserName = in.readString();
        this.replyTarget = in.readInt();
        this.replyCommentId = in.readInt();
        this.isRead = in.readInt();
        this.id = in.readInt();
        this.cid = in.readInt();
        this.createTime = in.readLong();
        this.publicTime = in.readLong();
        this.contents = in.readString();
        this.isShowDel = in.readInt();
        this.floor = in.readInt();
        this.picList = in.createTypedArrayList(Photo.CREATOR);
        this.commentList = in.createTypedArrayList(Comment.CREATOR);
        this.userInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.commentCount = in.readInt();
        this.isAddedByLocal = in.readByte() != 0;
        this.lv2CommentCount = in.readInt();
        this.lv2CommentList = in.createTypedArrayList(Comment.CREATOR);
        this.reportInfo = in.readParcelable(ReportInfo.class.getClassLoader());
        this.isLike = in.readInt();
        this.likeCount = in.readInt();
        this.userIM = in.readParcelable(UserIMInfo.class.getClassLoader());
        this.timeDesc = in.readString();
    }

    /**
     * The Parcelable contract needs a public static field named CREATOR; Android looks it up by
     * that name when unparcelling, including for the nested lists above.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
