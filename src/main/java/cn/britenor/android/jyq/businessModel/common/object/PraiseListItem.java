/*
 * Describes one user entry in a praise list: avatar, nickname, sex, follow state, VIP state and a
 * level. It carries that entry across Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the seven fields in one shared order, and toString prints all of them.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

public class PraiseListItem implements Parcelable {

    /**
     * id : 3
     * head : 头像
     * sex : 2
     * isAttention : 1
     * isVip : 1
     * prizeLevell : 1
     */
    private int id;
    private String head;
    private String nickname;
    private int sex;
    private int isAttention;
    private int isVip;
    private int prizeLevell;

    /**
     * Prints every field, with the two strings wrapped in single quotes; a null string prints as
     * null inside the quotes.
     */
    @Override
    public String toString() {
        return "PraiseListItem{" +
                "id=" + id +
                ", head='" + head + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", isAttention=" + isAttention +
                ", isVip=" + isVip +
                ", prizeLevell=" + prizeLevell +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getPrizeLevell() {
        return prizeLevell;
    }

    public void setPrizeLevell(int prizeLevell) {
        this.prizeLevell = prizeLevell;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints and strings in the order id, head, nickname, sex, isAttention, isVip,
     * prizeLevell; the Parcel constructor must read the same sequence, or every later value
     * shifts.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(head);
        parcel.writeString(nickname);
        parcel.writeInt(sex);
        parcel.writeInt(isAttention);
        parcel.writeInt(isVip);
        parcel.writeInt(prizeLevell);
    }

    public PraiseListItem() {
    }

    /**
     * Reads in the write order; a string written as null comes back as null.
     */
    protected PraiseListItem(Parcel in) {
        id = in.readInt();
        head = in.readString();
        nickname = in.readString();
        sex = in.readInt();
        isAttention = in.readInt();
        isVip = in.readInt();
        prizeLevell = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, including when PraiseList's
     * readList rebuilds its entries.
     */
    public static final Creator<PraiseListItem> CREATOR = new Creator<PraiseListItem>() {
        @Override
        public PraiseListItem createFromParcel(Parcel in) {
            return new PraiseListItem(in);
        }

        @Override
        public PraiseListItem[] newArray(int size) {
            return new PraiseListItem[size];
        }
    };
}
