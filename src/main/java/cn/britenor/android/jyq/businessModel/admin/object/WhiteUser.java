/*
 * Parcelable whitelist entry: the recommended user, a record id, phone, remark, the recommender's
 * id and name, the recorder's name, an organisation title, creation and pass times, and a status
 * string. The Parcel constructor reads the eleven fields in exactly the order writeToParcel writes
 * them. CREATOR lets Android rebuild instances from a parcel.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.User;

/**
 * @描述：用户白名单
 */

public class WhiteUser implements Parcelable {
    /**
     * This and the next seven fields are package-private, so code in this package can use them
     * directly. The last three fields are private and are reached only through their accessors.
     */
    User userInfo;//被推荐人
    int id;//ID
    String phone;//手机
    String remark;//备注
    int uid;//推荐人ID
    String recommendName;//推荐人姓名
    String recordUserName;//记录人姓名
    long createDate;//创建时间
    /**
     * Starts as an empty string for instances made with the no-argument constructor. The Parcel
     * constructor overwrites it with whatever was written, which is null if it had been set to
     * null.
     */
    private String orgTitle = "";//机构
    private long passDate;//通过时间
    /**
     * Free-form string: the setter accepts any value, including null, and the default is empty.
     */
    private String whiteListStatus = "";//待审核  passed(通过) checkIng(等待审核)

    public WhiteUser() {
    }

    public String getWhiteListStatus() {
        return whiteListStatus;
    }

    public void setWhiteListStatus(String whiteListStatus) {
        this.whiteListStatus = whiteListStatus;
    }

    public String getOrgTitle() {
        return orgTitle;
    }

    public void setOrgTitle(String orgTitle) {
        this.orgTitle = orgTitle;
    }

    public long getPassDate() {
        return passDate;
    }

    public void setPassDate(long passDate) {
        this.passDate = passDate;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public String getRecordUserName() {
        return recordUserName;
    }

    public void setRecordUserName(String recordUserName) {
        this.recordUserName = recordUserName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable requires User to be Parcelable. A null userInfo is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.remark);
        dest.writeInt(this.uid);
        dest.writeString(this.recommendName);
        dest.writeString(this.recordUserName);
        // Both dates are longs and use writeLong and readLong. Writing either one with writeInt
        // would shift every later field when it is read.
        dest.writeLong(this.createDate);
        dest.writeString(this.orgTitle);
        dest.writeLong(this.passDate);
        dest.writeString(this.whiteListStatus);
    }

    /**
     * Reading must follow the write order. For example, if writeToParcel wrote remark before phone
     * while this constructor read phone first, the two strings would swap fields without any
     * error.
     */
    protected WhiteUser(Parcel in) {
        this.userInfo = in.readParcelable(User.class.getClassLoader());
        this.id = in.readInt();
        this.phone = in.readString();
        this.remark = in.readString();
        this.uid = in.readInt();
        this.recommendName = in.readString();
        this.recordUserName = in.readString();
        this.createDate = in.readLong();
        this.orgTitle = in.readString();
        this.passDate = in.readLong();
        this.whiteListStatus = in.readString();
    }

    public static final Creator<WhiteUser> CREATOR = new Creator<WhiteUser>() {
        @Override
        public WhiteUser createFromParcel(Parcel source) {
            return new WhiteUser(source);
        }

        @Override
        public WhiteUser[] newArray(int size) {
            return new WhiteUser[size];
        }
    };
}
