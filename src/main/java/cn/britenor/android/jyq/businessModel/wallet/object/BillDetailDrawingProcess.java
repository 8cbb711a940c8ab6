/*
 * Holds one withdrawal's progress record and moves it between Android components as a Parcelable.
 * The record has its type, status code, the time of each step and the account it is paid to.
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same types, because a Parcel carries no field names. CREATOR is how the platform rebuilds
 * instances. BillDetailHelper reads the status and the four times to fill its three-step view.
 */
package cn.britenor.android.jyq.businessModel.wallet.object;

import android.os.Parcel;
import android.os.Parcelable;

public class BillDetailDrawingProcess implements Parcelable {

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 提现类型
     */
    private int drawingType;

    /**
     * 提现类型描述
     */
    private String drawingTypeName;

    /**
     * 状态
     * <p>
     * 1:申请中
     * 2:已通过
     * 3:已发送
     * 4:已拒绝
     */
    private int status;

    /**
     * 审核通过时间
     */
    private long passTime;

    /**
     * 以发送时间
     */
    private long sendTime;

    /**
     * 拒绝时间
     */
    private long refuseTime;

    /**
     * 提现帐号
     */
    private String zfbAccount;

    /**
     * 提现账号姓名
     */
    private String zfbName;

    /**
     * Lists every field for logging, and a null string prints as null.
     */
    @Override
    public String toString() {
        return "BillDetailDrawingProcess{" +
                "createTime=" + createTime +
                ", drawingType=" + drawingType +
                ", drawingTypeName='" + drawingTypeName + '\'' +
                ", status=" + status +
                ", passTime=" + passTime +
                ", sendTime=" + sendTime +
                ", refuseTime=" + refuseTime +
                ", zfbAccount='" + zfbAccount + '\'' +
                ", zfbName='" + zfbName + '\'' +
                '}';
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDrawingType() {
        return drawingType;
    }

    public void setDrawingType(int drawingType) {
        this.drawingType = drawingType;
    }

    public String getDrawingTypeName() {
        return drawingTypeName;
    }

    public void setDrawingTypeName(String drawingTypeName) {
        this.drawingTypeName = drawingTypeName;
    }

    public long getPassTime() {
        return passTime;
    }

    public void setPassTime(long passTime) {
        this.passTime = passTime;
    }

    public long getRefuseTime() {
        return refuseTime;
    }

    public void setRefuseTime(long refuseTime) {
        this.refuseTime = refuseTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is drawingType, drawingTypeName, status, then the four times and the two
        // account strings, which differs from the field declaration order. The Parcel constructor
        // must read in exactly this order, or fields would receive each other's values.
        dest.writeInt(this.drawingType);
        // writeString accepts null, and readString returns null for it on the other side.
        dest.writeString(this.drawingTypeName);
        dest.writeInt(this.status);
        dest.writeLong(this.createTime);
        dest.writeLong(this.passTime);
        dest.writeLong(this.sendTime);
        dest.writeLong(this.refuseTime);
        dest.writeString(this.zfbAccount);
        dest.writeString(this.zfbName);
    }

    /**
     * Leaves every int and long at 0 and every string null, so each time reads 0 until it is set.
     */
    public BillDetailDrawingProcess() {
    }

    /**
     * Reads each value back in the order writeToParcel wrote it; CREATOR is the public way to
     * reach this constructor.
     */
    protected BillDetailDrawingProcess(Parcel in) {
        this.drawingType = in.readInt();
        this.drawingTypeName = in.readString();
        this.status = in.readInt();
        this.createTime = in.readLong();
        this.passTime = in.readLong();
        this.sendTime = in.readLong();
        this.refuseTime = in.readLong();
        this.zfbAccount = in.readString();
        this.zfbName = in.readString();
    }

    /**
     * The platform uses createFromParcel to rebuild one record, and newArray to allocate typed
     * arrays when unparcelling arrays of this type.
     */
    public static final Parcelable.Creator<BillDetailDrawingProcess> CREATOR = new Parcelable.Creator<BillDetailDrawingProcess>() {
        public BillDetailDrawingProcess createFromParcel(Parcel source) {
            return new BillDetailDrawingProcess(source);
        }

        public BillDetailDrawingProcess[] newArray(int size) {
            return new BillDetailDrawingProcess[size];
        }
    };
}
