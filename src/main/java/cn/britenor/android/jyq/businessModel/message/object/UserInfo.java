/*
 * Parcelable profile record for a user: identity, display text, counters, int flags and two nested
 * Parcelables (Avatar, UserIMInfo). Fields are package-private and reached from outside through
 * plain getters and setters. The Parcel constructor reads sixteen values in the same sequence
 * writeToParcel writes them, so strings, ints and the two nested objects must keep matching
 * positions, or later fields decode as the wrong type. The only constructor shown takes a Parcel.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;

public class UserInfo implements Parcelable {

    int id;
    String head;//头像路径
    String nickname;
    /**
     * Kept as an int, so values other than 0 and 1 are stored and parcelled unchanged.
     */
    int sex;//性别：0女，1男,
    /**
     * Stored as an int rather than a boolean, so any value survives parcelling; only 1 is
     * documented as yes.
     */
    int isAttention;//是否关注  1表示是
    int isVip;
    String signature;
    int fansCount;//粉丝数
    int focusCount;//关注数
    String locationInfo;//位置
    int prizeLevel;//奖级
    int isAuth;//是否认证  1表示是
    int visitCount;//访客数
    int historyCount;//发布历史数
    /**
     * Separate from the head path string; both are parcelled, and either may be filled
     * independently.
     */
    Avatar avatar;//头像
    UserIMInfo imInfo;//IM信息

    protected UserInfo(Parcel in) {
        id = in.readInt();
        head = in.readString();
        nickname = in.readString();
        sex = in.readInt();
        isAttention = in.readInt();
        isVip = in.readInt();
        signature = in.readString();
        fansCount = in.readInt();
        focusCount = in.readInt();
        locationInfo = in.readString();
        prizeLevel = in.readInt();
        isAuth = in.readInt();
        visitCount = in.readInt();
        historyCount = in.readInt();
        // The nested objects come last and use their own class loaders so the framework can
        // instantiate Avatar and UserIMInfo while reading.
        avatar = in.readParcelable(Avatar.class.getClassLoader());
        imInfo = in.readParcelable(UserIMInfo.class.getClassLoader());
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the read order in the constructor: id, head, nickname, then the
        // remaining ints and strings, then avatar and imInfo.
        dest.writeInt(id);
        dest.writeString(head);
        dest.writeString(nickname);
        dest.writeInt(sex);
        dest.writeInt(isAttention);
        dest.writeInt(isVip);
        dest.writeString(signature);
        dest.writeInt(fansCount);
        dest.writeInt(focusCount);
        dest.writeString(locationInfo);
        dest.writeInt(prizeLevel);
        dest.writeInt(isAuth);
        dest.writeInt(visitCount);
        dest.writeInt(historyCount);
        // writeParcelable accepts null, so a user without avatar or IM info still round-trips,
        // coming back with null in those fields.
        dest.writeParcelable(avatar, flags);
        dest.writeParcelable(imInfo, flags);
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

    public int getPrizeLevel() {
        return prizeLevel;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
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

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the held reference, not a copy, so changes made through it affect this UserInfo.
     */
    public UserIMInfo getImInfo() {
        return imInfo;
    }

    public void setImInfo(UserIMInfo imInfo) {
        this.imInfo = imInfo;
    }
}
