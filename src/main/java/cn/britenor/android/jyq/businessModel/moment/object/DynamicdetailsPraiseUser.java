/*
 * Holds the profile of a user who praised a moment, with follow, VIP, certification and count
 * fields, and moves it between components through Parcel. writeToParcel emits all fourteen fields
 * in declaration order, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Everything else is getters and setters with no checks, so flag fields
 * such as isVip hold whatever int they are given.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicdetailsPraiseUser implements Parcelable {
    private int id;
    private String head;
    private String nickname;
    private int sex;
    private int isAttention;//1 已经、 0 未关注
    private int isVip;//1是vip  0 不是vip
    private int prizeLevel;//vip 年限 等级
    private String signature;//签名
    private int fansCount;//粉丝数
    private int focusCount;//关注数
    private String locationInfo;//地址信息
    private int isAuth;//是否认证
    private int visitCount;//访客数
    private int historyCount;//足迹数点

    /**
     * Prints only the first seven fields, id through prizeLevel; signature, fansCount, focusCount,
     * locationInfo, isAuth, visitCount and historyCount never appear, so logs from it show a
     * partial profile.
     */
    @Override
    public String toString() {
        return "DynamicdetailsPraiseUser{" +
                "id=" + id +
                ", head='" + head + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", isAttention=" + isAttention +
                ", isVip=" + isVip +
                ", prizeLevel=" + prizeLevel +
                '}';
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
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

    public int getPrizeLevel() {
        return prizeLevel;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    /**
     * Leaves every int at 0 and every String null until setters fill them.
     */
    public DynamicdetailsPraiseUser() {
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write needs a read of the same type at the same position in the Parcel constructor;
     * dropping writeString(signature), for example, would make the constructor read fansCount's
     * slot as the signature string and misalign every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // writeString accepts null and readString gives null back, so a missing head or nickname
        // round-trips as null.
        dest.writeString(this.head);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.isAttention);
        dest.writeInt(this.isVip);
        dest.writeInt(this.prizeLevel);
        dest.writeString(this.signature);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.focusCount);
        dest.writeString(this.locationInfo);
        dest.writeInt(this.isAuth);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.historyCount);
    }

    /**
     * Mirror of writeToParcel; it must keep the same order and types, readString for the four
     * String fields and readInt for the ten int fields.
     */
    protected DynamicdetailsPraiseUser(Parcel in) {
        this.id = in.readInt();
        this.head = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.isAttention = in.readInt();
        this.isVip = in.readInt();
        this.prizeLevel = in.readInt();
        this.signature = in.readString();
        this.fansCount = in.readInt();
        this.focusCount = in.readInt();
        this.locationInfo = in.readString();
        this.isAuth = in.readInt();
        this.visitCount = in.readInt();
        this.historyCount = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild single objects and arrays of this type
     * from a Parcel.
     */
    public static final Parcelable.Creator<DynamicdetailsPraiseUser> CREATOR = new Parcelable.Creator<DynamicdetailsPraiseUser>() {
        @Override
        public DynamicdetailsPraiseUser createFromParcel(Parcel source) {
            return new DynamicdetailsPraiseUser(source);
        }

        @Override
        public DynamicdetailsPraiseUser[] newArray(int size) {
            return new DynamicdetailsPraiseUser[size];
        }
    };
}
