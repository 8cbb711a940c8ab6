/*
 * Friend entry for an invite list that can travel as a Parcelable. writeToParcel and the Parcel
 * constructor move the five fields in one fixed order, and CREATOR is what Android uses to rebuild
 * the object. Only the follow state has a setter.
 */
package cn.britenor.android.jyq.businessModel.inviteFriends.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可邀请的好友
 */
public class InviteFriendsListItem implements Parcelable {

    private int id;
    private String nickname;
    private String head; //头像
    private int sex;
    private int isAttention; //关注状态

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public int getSex() {
        return sex;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. Swapping
        // two writes of the same type silently mixes up values, and a type mismatch corrupts every
        // read after it.
        dest.writeInt(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.head);
        dest.writeInt(this.sex);
        dest.writeInt(this.isAttention);
    }

    public InviteFriendsListItem() {
    }

    protected InviteFriendsListItem(Parcel in) {
        this.id = in.readInt();
        this.nickname = in.readString();
        this.head = in.readString();
        this.sex = in.readInt();
        this.isAttention = in.readInt();
    }

    /**
     * Parcelable requires this field to be public, static, final and named CREATOR so that Parcel
     * can find it.
     */
    public static final Creator<InviteFriendsListItem> CREATOR = new Creator<InviteFriendsListItem>() {
        @Override
        public InviteFriendsListItem createFromParcel(Parcel source) {
            return new InviteFriendsListItem(source);
        }

        @Override
        public InviteFriendsListItem[] newArray(int size) {
            return new InviteFriendsListItem[size];
        }
    };
}
