/*
 * Holds one user's membership standing at a shop and passes it between Android components as a
 * Parcelable. The Parcel constructor sets all fields, and after that only setDiscount changes one.
 * writeToParcel and that constructor together fix the field order in the Parcel.
 */
package cn.britenor.android.jyq.businessModel.vip.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户在店铺中的会员等级：等级名称、会员说明、折扣，以及在该店的交易笔数和交易总额
 */
public class VIPShop implements Parcelable {

    private String levelDesc;//等级名称
    private String vipDesc;//会员说明
    private double discountSpec;//折扣
    private int amount;//交易笔数
    private double price;//交易总额

    public String getLevelDesc() {
        return levelDesc;
    }

    public String getVipDesc() {
        return vipDesc;
    }

    public double getDiscountSpec() {
        return discountSpec;
    }

    public int getAmount() {
        return amount;
    }

    public double getPrice() {
        return price;
    }

    /**
     * 改折扣后更新所持的折扣（即 getDiscountSpec 读到的值）
     */
    public void setDiscount(double discount) {
        this.discountSpec = discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.levelDesc);
        dest.writeString(this.vipDesc);
        dest.writeDouble(this.discountSpec);
        dest.writeInt(this.amount);
        dest.writeDouble(this.price);
    }

    public VIPShop() {
    }

    protected VIPShop(Parcel in) {
        this.levelDesc = in.readString();
        this.vipDesc = in.readString();
        this.discountSpec = in.readDouble();
        this.amount = in.readInt();
        this.price = in.readDouble();
    }

    /**
     * Android calls createFromParcel on the receiving side to rebuild the object through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<VIPShop> CREATOR = new Parcelable.Creator<VIPShop>() {
        @Override
        public VIPShop createFromParcel(Parcel source) {
            return new VIPShop(source);
        }

        @Override
        public VIPShop[] newArray(int size) {
            return new VIPShop[size];
        }
    };
}
