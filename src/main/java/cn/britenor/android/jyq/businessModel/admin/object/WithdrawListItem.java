/*
 * A plain data holder for one withdrawal record in the admin area: seventeen private fields with
 * getters and setters, a debug toString, and Parcelable support so a record can travel inside an
 * Intent or Bundle and be rebuilt on the other side. writeToParcel and the Parcel constructor work
 * as a pair and must list the fields in the same order with the same types. CREATOR is the hook
 * Android uses to reach that constructor. Nothing is validated: strings may be null and numbers
 * default to zero.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 后台模块
 */

public class WithdrawListItem implements Parcelable {
    private int id;
    private String drawingNum;
    private int    userId;
    private String userName;
    private double amount;
    private int status;
    private String zfbAccount;
    private String zfbName;
    private int drawingType;
    private String createTime;
    private String passTime;
    private String refuseTime;
    private String modifyTime;
    private String drawingTypeName;
    private String statusName;
    private int isMinusSF;
    private float serviceFeePercentage;

    /**
     * Builds a readable dump of the record; isMinusSF and serviceFeePercentage are not part of the
     * output, so two records that differ only in those two fields print the same.
     */
    @Override
    public String toString() {
        return "WithdrawListItem{" +
                "id=" + id +
                ", drawingNum='" + drawingNum + '\'' +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", amount=" + amount +
                ", status=" + status +
                ", zfbAccount='" + zfbAccount + '\'' +
                ", zfbName='" + zfbName + '\'' +
                ", drawingType=" + drawingType +
                ", createTime='" + createTime + '\'' +
                ", passTime='" + passTime + '\'' +
                ", refuseTime='" + refuseTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", drawingTypeName='" + drawingTypeName + '\'' +
                ", statusName='" + statusName + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDrawingNum() {
        return drawingNum;
    }

    public void setDrawingNum(String drawingNum) {
        this.drawingNum = drawingNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Takes an int although the field and getAmount use double, so an amount set through here is
     * always a whole number; a fractional amount can only come in through the Parcel constructor.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getZfbAccount() {
        return zfbAccount;
    }

    public void setZfbAccount(String zfbAccount) {
        this.zfbAccount = zfbAccount;
    }

    public String getZfbName() {
        return zfbName;
    }

    public void setZfbName(String zfbName) {
        this.zfbName = zfbName;
    }

    public int getDrawingType() {
        return drawingType;
    }

    public void setDrawingType(int drawingType) {
        this.drawingType = drawingType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public String getRefuseTime() {
        return refuseTime;
    }

    public void setRefuseTime(String refuseTime) {
        this.refuseTime = refuseTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getDrawingTypeName() {
        return drawingTypeName;
    }

    public void setDrawingTypeName(String drawingTypeName) {
        this.drawingTypeName = drawingTypeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getIsMinusSF() {
        return isMinusSF;
    }

    public void setIsMinusSF(int isMinusSF) {
        this.isMinusSF = isMinusSF;
    }

    public float getServiceFeePercentage() {
        return serviceFeePercentage;
    }

    public void setServiceFeePercentage(float serviceFeePercentage) {
        this.serviceFeePercentage = serviceFeePercentage;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all seventeen fields in declaration order. The Parcel stores no field names, so
     * reading depends purely on position: adding, removing or reordering a line here without the
     * same change in the Parcel constructor shifts every later value into the wrong field. Null
     * strings are written as null markers and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.drawingNum);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeDouble(this.amount);
        dest.writeInt(this.status);
        dest.writeString(this.zfbAccount);
        dest.writeString(this.zfbName);
        dest.writeInt(this.drawingType);
        dest.writeString(this.createTime);
        dest.writeString(this.passTime);
        dest.writeString(this.refuseTime);
        dest.writeString(this.modifyTime);
        dest.writeString(this.drawingTypeName);
        dest.writeString(this.statusName);
        dest.writeInt(this.isMinusSF);
        dest.writeFloat(this.serviceFeePercentage);
    }

    /**
     * Used to build a record field by field through the setters; every field starts at zero or
     * null.
     */
    public WithdrawListItem() {
    }

    /**
     * Reads the values back in exactly the order and types writeToParcel used (int, String, int,
     * String, double and so on); a mismatch at any position corrupts that field and every field
     * after it.
     */
    protected WithdrawListItem(Parcel in) {
        this.id = in.readInt();
        this.drawingNum = in.readString();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.amount = in.readDouble();
        this.status = in.readInt();
        this.zfbAccount = in.readString();
        this.zfbName = in.readString();
        this.drawingType = in.readInt();
        this.createTime = in.readString();
        this.passTime = in.readString();
        this.refuseTime = in.readString();
        this.modifyTime = in.readString();
        this.drawingTypeName = in.readString();
        this.statusName = in.readString();
        this.isMinusSF = in.readInt();
        this.serviceFeePercentage = in.readFloat();
    }

    /**
     * Required by Parcelable: Android looks up this static field to recreate records, calling
     * createFromParcel for each record and newArray to allocate arrays of them.
     */
    public static final Creator<WithdrawListItem> CREATOR = new Creator<WithdrawListItem>() {
        @Override
        public WithdrawListItem createFromParcel(Parcel source) {
            return new WithdrawListItem(source);
        }

        @Override
        public WithdrawListItem[] newArray(int size) {
            return new WithdrawListItem[size];
        }
    };
}
