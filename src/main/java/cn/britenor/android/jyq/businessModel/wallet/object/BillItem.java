/*
 * Carries one wallet transaction line and passes it between Android components as a Parcelable.
 * The line has its id, the amount as text, a remark, the creation time, the transaction type, the
 * withdrawal state and a url for the withdrawal details. Serialization writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order. Adding a field
 * means changing both in step.
 */
package cn.britenor.android.jyq.businessModel.wallet.object;

import android.os.Parcel;
import android.os.Parcelable;

public class BillItem implements Parcelable {

    /**
     * 流转流水id
     */
    private int walletLineId;

    /**
     * 金额
     */
    private String amount;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 流转类型
     */
    private int transType;

    /**
     * 提现状态
     */
    private int drawingState;

    /**
     * 提现状态描述
     */
    private String drawingStateName;

    /**
     * 提现详情请求路径
     */
    private String url;

    /**
     * amount is printed first and without quotes, while the other strings are quoted.
     */
    @Override
    public String toString() {
        return "BillItem{" +
                "amount=" + amount +
                ", walletLineId=" + walletLineId +
                ", remark='" + remark + '\'' +
                ", createTime=" + createTime +
                ", transType=" + transType +
                ", drawingState=" + drawingState +
                ", drawingStateName='" + drawingStateName + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDrawingState() {
        return drawingState;
    }

    public void setDrawingState(int drawingState) {
        this.drawingState = drawingState;
    }

    public String getDrawingStateName() {
        return drawingStateName;
    }

    public void setDrawingStateName(String drawingStateName) {
        this.drawingStateName = drawingStateName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWalletLineId() {
        return walletLineId;
    }

    public void setWalletLineId(int walletLineId) {
        this.walletLineId = walletLineId;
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
        // This order must match the Parcel constructor. If transType and drawingState were swapped
        // on one side only, the two values would silently trade places, since both are ints and
        // nothing checks them.
        dest.writeInt(this.walletLineId);
        dest.writeString(this.amount);
        dest.writeString(this.remark);
        dest.writeLong(this.createTime);
        dest.writeInt(this.transType);
        dest.writeInt(this.drawingState);
        dest.writeString(this.drawingStateName);
        dest.writeString(this.url);
    }

    /**
     * Leaves the numbers at 0 and the strings null until the setters fill them.
     */
    public BillItem() {
    }

    /**
     * Reads in the same order as writeToParcel: id, amount, remark, time, type, state, state name,
     * url.
     */
    protected BillItem(Parcel in) {
        this.walletLineId = in.readInt();
        this.amount = in.readString();
        this.remark = in.readString();
        this.createTime = in.readLong();
        this.transType = in.readInt();
        this.drawingState = in.readInt();
        this.drawingStateName = in.readString();
        this.url = in.readString();
    }

    /**
     * The platform uses createFromParcel to rebuild one item, and newArray to allocate typed
     * arrays when unparcelling arrays of items.
     */
    public static final Parcelable.Creator<BillItem> CREATOR = new Parcelable.Creator<BillItem>() {
        public BillItem createFromParcel(Parcel source) {
            return new BillItem(source);
        }

        public BillItem[] newArray(int size) {
            return new BillItem[size];
        }
    };
}
