/*
 * Counts orders in each of seven states: awaiting payment, awaiting shipment, partly shipped,
 * awaiting receipt, finished, closed and refunding. The counts are independent ints, with no check
 * that they are non-negative or that they add up to any total. They cross a Parcel in the order
 * the fields are declared, which differs from both the getter order and the toString order, so the
 * field list is the reference when editing.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderStateNumberItem implements Parcelable{

    public int getCloseCount() {
        return closeCount;
    }

    public void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public int getSeparatelyShippedCount() {
        return separatelyShippedCount;
    }

    public void setSeparatelyShippedCount(int separatelyShippedCount) {
        this.separatelyShippedCount = separatelyShippedCount;
    }

    public int getWaitingPaymentCount() {
        return waitingPaymentCount;
    }

    public void setWaitingPaymentCount(int waitingPaymentCount) {
        this.waitingPaymentCount = waitingPaymentCount;
    }

    public int getWaitingReceiptCount() {
        return waitingReceiptCount;
    }

    public void setWaitingReceiptCount(int waitingReceiptCount) {
        this.waitingReceiptCount = waitingReceiptCount;
    }

    public int getWaitingShippedCount() {
        return waitingShippedCount;
    }

    public void setWaitingShippedCount(int waitingShippedCount) {
        this.waitingShippedCount = waitingShippedCount;
    }

    /**
     * Declared below the accessors; this sequence, not the accessor sequence, is the one
     * writeToParcel and the Parcel constructor follow.
     */
    private int waitingPaymentCount;//等待买家付款
    private int waitingShippedCount;//等待卖家发货
    private int separatelyShippedCount;//部分发货
    private int waitingReceiptCount;//等待收货
    private int finishedCount;//已完成
    private int closeCount;//交易关闭
    private int refundCount;//退款中

    @Override
    public String toString() {
        // closeCount comes first here though it is sixth in the parcel; this order affects only
        // the text produced for logging.
        return "OrderStateNumberItem{" +
                "closeCount=" + closeCount +
                ", waitingPaymentCount=" + waitingPaymentCount +
                ", waitingShippedCount=" + waitingShippedCount +
                ", separatelyShippedCount=" + separatelyShippedCount +
                ", waitingReceiptCount=" + waitingReceiptCount +
                ", finishedCount=" + finishedCount +
                ", refundCount=" + refundCount +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven ints in field order; the Parcel constructor must read them the same way, for
        // example swapping finishedCount and closeCount here but not there would show closed
        // orders as finished.
        dest.writeInt(this.waitingPaymentCount);
        dest.writeInt(this.waitingShippedCount);
        dest.writeInt(this.separatelyShippedCount);
        dest.writeInt(this.waitingReceiptCount);
        dest.writeInt(this.finishedCount);
        dest.writeInt(this.closeCount);
        dest.writeInt(this.refundCount);
    }

    public OrderStateNumberItem() {
    }

    protected OrderStateNumberItem(Parcel in) {
        this.waitingPaymentCount = in.readInt();
        this.waitingShippedCount = in.readInt();
        this.separatelyShippedCount = in.readInt();
        this.waitingReceiptCount = in.readInt();
        this.finishedCount = in.readInt();
        this.closeCount = in.readInt();
        this.refundCount = in.readInt();
    }

    public static final Parcelable.Creator<OrderStateNumberItem> CREATOR = new Parcelable.Creator<OrderStateNumberItem>() {
        @Override
        public OrderStateNumberItem createFromParcel(Parcel source) {
            return new OrderStateNumberItem(source);
        }

        @Override
        public OrderStateNumberItem[] newArray(int size) {
            return new OrderStateNumberItem[size];
        }
    };
}
