/*
 * Holds a set of int counters and carries them between Android components through a Parcel. Values
 * are set one at a time through the setters. totalCount is stored exactly as given and is never
 * computed from the other counters, so whoever fills the object must keep it consistent.
 * writeToParcel and the Parcel constructor must handle the same eleven fields in the same order,
 * because a Parcel carries no field names and every read is positional.
 */
package cn.britenor.android.jyq.businessModel.welcome.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 信息记录数据对象集合，用于存储各种未处理消息总数对象
 */

public class MessageInfo implements Parcelable {

    /**
     * Every counter starts at 0 through Java's int default, and the no-arg constructor leaves it
     * there.
     */
    private int praiseCount;
    private int collectionCount;
    private int dynamicCount;
    private int commentCount;
    private int leaveMsgCount;
    private int sytemCount;
    private int attentionCount;
    /**
     * Stored on its own and not summed here. For example, praiseCount 3 and commentCount 2 leave
     * totalCount at whatever value was last set.
     */
    private int totalCount;
    private int atCount;

    private int community_add;//社区新增成员申请
    private int community_notifi; //社区通知申请

    public int getAtCount() {
        return atCount;
    }

    public void setAtCount(int atCount) {
        this.atCount = atCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public int getLeaveMsgCount() {
        return leaveMsgCount;
    }

    public void setLeaveMsgCount(int leaveMsgCount) {
        this.leaveMsgCount = leaveMsgCount;
    }

    public int getSytemCount() {
        return sytemCount;
    }

    public void setSytemCount(int sytemCount) {
        this.sytemCount = sytemCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Prints nine counters; community_add and community_notifi are left out of the text.
     */
    @Override
    public String toString() {
        return "MessageInfo{" +
                "praiseCount=" + praiseCount +
                ", collectionCount=" + collectionCount +
                ", dynamicCount=" + dynamicCount +
                ", commentCount=" + commentCount +
                ", leaveMsgCount=" + leaveMsgCount +
                ", sytemCount=" + sytemCount +
                ", attentionCount=" + attentionCount +
                ", totalCount=" + totalCount +
                ", atCount=" + atCount +
                '}';
    }

    /**
     * Leaves every counter at 0; the Parcel constructor below is the other way an instance is
     * created.
     */
    public MessageInfo() {
    }


    public void setCommunity_add(int community_add) {
        this.community_add = community_add;
    }

    public int getCommunity_add() {
        return community_add;
    }

    public void setCommunity_notifi(int community_notifi) {
        this.community_notifi = community_notifi;
    }

    public int getCommunity_notifi() {
        return community_notifi;
    }

    /**
     * Returns 0 because only ints are written, with no file descriptors in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven counters as ints in declaration order. A new field has to be appended here
     * and read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.collectionCount);
        dest.writeInt(this.dynamicCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.leaveMsgCount);
        dest.writeInt(this.sytemCount);
        dest.writeInt(this.attentionCount);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.atCount);
        dest.writeInt(this.community_add);
        dest.writeInt(this.community_notifi);
    }

    /**
     * Reads the ints back in exactly the order writeToParcel wrote them. A mismatch would quietly
     * shift values into the wrong fields rather than fail.
     */
    protected MessageInfo(Parcel in) {
        this.praiseCount = in.readInt();
        this.collectionCount = in.readInt();
        this.dynamicCount = in.readInt();
        this.commentCount = in.readInt();
        this.leaveMsgCount = in.readInt();
        this.sytemCount = in.readInt();
        this.attentionCount = in.readInt();
        this.totalCount = in.readInt();
        this.atCount = in.readInt();
        this.community_add = in.readInt();
        this.community_notifi = in.readInt();
    }

    /**
     * Android finds this factory by the name CREATOR and uses it to rebuild single instances and
     * arrays of this type.
     */
    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel source) {
            return new MessageInfo(source);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null.
            return new MessageInfo[size];
        }
    };
}
