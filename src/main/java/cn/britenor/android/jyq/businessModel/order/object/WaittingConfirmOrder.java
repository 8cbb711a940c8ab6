/*
 * Models an order waiting for confirmation: the buyer, the goods being bought, the item count, the
 * money totals and a logistics mode. It is Parcelable, so the whole order, including its nested
 * user and goods list, can travel in one Parcel. The totalAmount and postFee getters return the
 * stored value passed through MoneyUtils.getMoney, while goodsTotalAmount is returned exactly as
 * stored. Setters store raw values, and the parcel carries raw values, so getMoney is applied only
 * when the getters read them.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.utils.MoneyUtils;

import java.util.List;

public class WaittingConfirmOrder implements Parcelable {

    private UserInfoSimple user;
    private List<WattingConfirmGood> ppidList;
    private double totalAmount;
    private int totalNum;
    private double postFee;
    private double goodsTotalAmount;
    /**
     * Defaults to 1 for an order built with the no-argument constructor. The Parcel constructor
     * replaces it with the parceled value.
     */
    private int logisticsMode = 1;

    public WaittingConfirmOrder() {
        super();
    }

    public int getLogisticsMode() {
        return logisticsMode;
    }

    public void setLogisticsMode(int logisticsMode) {
        this.logisticsMode = logisticsMode;
    }

    /**
     * Returned as stored, without the MoneyUtils.getMoney step that getTotalAmount and getPostFee
     * apply.
     */
    public double getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public void setGoodsTotalAmount(double goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    /**
     * Passes the stored amount through MoneyUtils.getMoney on every read. A value set with
     * setTotalAmount may therefore come back in a different form than it went in.
     */
    public double getTotalAmount() {
        return MoneyUtils.getMoney(totalAmount);
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getPostFee() {
        return MoneyUtils.getMoney(postFee);
    }

    public void setPostFee(double postFee) {
        this.postFee = postFee;
    }

    public UserInfoSimple getUser() {
        return user;
    }

    public void setUser(UserInfoSimple user) {
        this.user = user;
    }

    public List<WattingConfirmGood> getPpidList() {
        return ppidList;
    }

    public void setPpidList(List<WattingConfirmGood> ppidList) {
        this.ppidList = ppidList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class along with its data, so the constructor can
        // rebuild it using UserInfoSimple's class loader. A null user is also written and read
        // back as null.
        dest.writeParcelable(this.user, flags);
        // Each good is written through its own writeToParcel, so its layout must match
        // WattingConfirmGood's Parcel constructor.
        dest.writeTypedList(this.ppidList);
        dest.writeDouble(this.totalAmount);
        dest.writeInt(this.totalNum);
        dest.writeDouble(this.postFee);
        dest.writeDouble(this.goodsTotalAmount);
        dest.writeInt(this.logisticsMode);
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them: user, goods, totalAmount,
     * totalNum, postFee, goodsTotalAmount, logisticsMode.
     */
    protected WaittingConfirmOrder(Parcel in) {
        this.user = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.ppidList = in.createTypedArrayList(WattingConfirmGood.CREATOR);
        this.totalAmount = in.readDouble();
        this.totalNum = in.readInt();
        this.postFee = in.readDouble();
        this.goodsTotalAmount = in.readDouble();
        this.logisticsMode = in.readInt();
    }

    public static final Creator<WaittingConfirmOrder> CREATOR = new Creator<WaittingConfirmOrder>() {
        @Override
        public WaittingConfirmOrder createFromParcel(Parcel source) {
            return new WaittingConfirmOrder(source);
        }

        @Override
        public WaittingConfirmOrder[] newArray(int size) {
            return new WaittingConfirmOrder[size];
        }
    };
}
