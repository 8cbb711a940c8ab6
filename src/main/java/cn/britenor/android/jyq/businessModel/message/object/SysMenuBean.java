/*
 * Bundles per-category unread message counts and a list of SysMenu entries into one Parcelable.
 * The Parcel constructor reads nine ints and then the typed list in exactly the order
 * writeToParcel writes them, so adding or reordering a field means editing both methods in step.
 * getAllMsgCount is the one accessor with logic: it prefers an explicit total and otherwise sums
 * the category counts.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SysMenuBean implements Parcelable {


    public int sysMsgCount;//系统通告
    public int commentMsgCount;//评论消息数
    public int praiseMsgCount;//点赞消息数
    public int collectMsgCount;//收藏
    public int fansMsgCount;//关注
    public int aitiMsgCount;//提到我的消息数
    public int addcommunityMsgCount;
    public int communityMsgCount;//新的粉圈动态
    public int allMsgCount; //消息总数

    /**
     * Parcelled with writeTypedList and createTypedArrayList, so each element goes through
     * SysMenu.writeToParcel and SysMenu.CREATOR.
     */
    public List<SysMenu> data;

    /**
     * The no-argument constructor leaves every count at 0 and data null.
     */
    public SysMenuBean() {
    }

    protected SysMenuBean(Parcel in) {
        sysMsgCount = in.readInt();
        commentMsgCount = in.readInt();
        praiseMsgCount = in.readInt();
        collectMsgCount = in.readInt();
        fansMsgCount = in.readInt();
        aitiMsgCount = in.readInt();
        addcommunityMsgCount = in.readInt();
        communityMsgCount = in.readInt();
        allMsgCount = in.readInt();
        // Must stay last because writeToParcel writes the list after allMsgCount.
        data = in.createTypedArrayList(SysMenu.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sysMsgCount);
        dest.writeInt(commentMsgCount);
        dest.writeInt(praiseMsgCount);
        dest.writeInt(collectMsgCount);
        dest.writeInt(fansMsgCount);
        dest.writeInt(aitiMsgCount);
        dest.writeInt(addcommunityMsgCount);
        dest.writeInt(communityMsgCount);
        dest.writeInt(allMsgCount);
        // A null list is written as a length marker and read back by createTypedArrayList as null.
        dest.writeTypedList(data);
    }

    public static final Creator<SysMenuBean> CREATOR = new Creator<SysMenuBean>() {
        @Override
        public SysMenuBean createFromParcel(Parcel in) {
            return new SysMenuBean(in);
        }

        @Override
        public SysMenuBean[] newArray(int size) {
            return new SysMenuBean[size];
        }
    };

    public int getSysMsgCount() {
        return sysMsgCount;
    }

    public void setSysMsgCount(int sysMsgCount) {
        this.sysMsgCount = sysMsgCount;
    }

    public int getCommentMsgCount() {
        return commentMsgCount;
    }

    public void setCommentMsgCount(int commentMsgCount) {
        this.commentMsgCount = commentMsgCount;
    }

    public int getPraiseMsgCount() {
        return praiseMsgCount;
    }

    public void setPraiseMsgCount(int praiseMsgCount) {
        this.praiseMsgCount = praiseMsgCount;
    }

    public int getCollectMsgCount() {
        return collectMsgCount;
    }

    public void setCollectMsgCount(int collectMsgCount) {
        this.collectMsgCount = collectMsgCount;
    }

    public int getFansMsgCount() {
        return fansMsgCount;
    }

    public void setFansMsgCount(int fansMsgCount) {
        this.fansMsgCount = fansMsgCount;
    }

    public int getAitiMsgCount() {
        return aitiMsgCount;
    }

    public void setAitiMsgCount(int aitiMsgCount) {
        this.aitiMsgCount = aitiMsgCount;
    }

    public int getAddcommunityMsgCount() {
        return addcommunityMsgCount;
    }

    public void setAddcommunityMsgCount(int addcommunityMsgCount) {
        this.addcommunityMsgCount = addcommunityMsgCount;
    }

    public int getCommunityMsgCount() {
        return communityMsgCount;
    }

    public void setCommunityMsgCount(int communityMsgCount) {
        this.communityMsgCount = communityMsgCount;
    }

    public int getAllMsgCount() {
        // Only a positive stored total is used; zero or a negative value falls through to the sum.
        // Example: allMsgCount 0, sysMsgCount 2, commentMsgCount 3 and the rest 0 gives 5, while
        // allMsgCount 7 gives 7 whatever the parts are.
        if (allMsgCount > 0) {
            return allMsgCount;
        }
        // Eight category counts are added as plain ints, so a total beyond Integer.MAX_VALUE wraps
        // to a negative number.
        return sysMsgCount + commentMsgCount + praiseMsgCount + collectMsgCount +
                fansMsgCount + aitiMsgCount + addcommunityMsgCount + communityMsgCount;
    }

    public void setAllMsgCount(int allMsgCount) {
        this.allMsgCount = allMsgCount;
    }

    public List<SysMenu> getData() {
        return data;
    }

    public void setData(List<SysMenu> data) {
        this.data = data;
    }


}
