/*
 * Carries a compact user record (id, head, nickname, sex, isAttention, isVip, prizeLevell, mobile,
 * remark, a nested UserScore and managerId) and passes it between Android components as a
 * Parcelable. The int fields are stored as given, with no range checks. writeToParcel and the
 * Parcel constructor share one fixed field order. The nested UserScore travels through its own
 * Parcelable code, so it may be null on both sides.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleUserInfo implements  Parcelable {
    private int id;
    private String head;
    private String nickname;
    private int sex;
    private int isAttention;
    private int isVip;
    private int prizeLevell;
    private String mobile;
    private String remark;
    private UserScore userScore;
    private int managerId;

    @Override
    public String toString() {
        return "SimpleUserInfo{" +
                "id=" + id +
                ", head='" + head + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", isAttention=" + isAttention +
                ", isVip=" + isVip +
                ", prizeLevell=" + prizeLevell +
                ", mobile='" + mobile + '\'' +
                ", userScore=" + userScore +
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public UserScore getUserScore() {
        return userScore;
    }

    public void setUserScore(UserScore userScore) {
        this.userScore = userScore;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getManagerId() {
        return managerId;
    }

    public void setManagerId(int managerId) {
        this.managerId = managerId;
    }

    public SimpleUserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven values are written in a fixed order that the Parcel constructor mirrors read for
        // read; a mismatch shifts every later value, so fields come back wrong or the read fails.
        dest.writeInt(this.id);
        dest.writeString(this.head);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.isAttention);
        dest.writeInt(this.isVip);
        dest.writeInt(this.prizeLevell);
        dest.writeString(this.mobile);
        dest.writeString(this.remark);
        // A null userScore is written as a null marker and read back as null; the nested write
        // passes flags 0 rather than the caller's flags.
        dest.writeParcelable(this.userScore, 0);
        dest.writeInt(this.managerId);
    }

    protected SimpleUserInfo(Parcel in) {
        this.id = in.readInt();
        this.head = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.isAttention = in.readInt();
        this.isVip = in.readInt();
        this.prizeLevell = in.readInt();
        this.mobile = in.readString();
        this.remark = in.readString();
        // UserScore's class loader lets the Parcel resolve the nested class by name when
        // rebuilding it.
        this.userScore = in.readParcelable(UserScore.class.getClassLoader());
        this.managerId = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild single instances and arrays when the object is
     * read from a Parcel or Bundle.
     */
    public static final Parcelable.Creator<SimpleUserInfo> CREATOR = new Parcelable.Creator<SimpleUserInfo>() {
        @Override
        public SimpleUserInfo createFromParcel(Parcel source) {
            return new SimpleUserInfo(source);
        }

        @Override
        public SimpleUserInfo[] newArray(int size) {
            return new SimpleUserInfo[size];
        }
    };
}
