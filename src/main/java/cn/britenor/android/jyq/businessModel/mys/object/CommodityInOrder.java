/*
 * Describes one product line inside an order: product id, name, quantity, discounted amount,
 * original price, postage, a VIP-discount flag, a discount list, style id and category id. It only
 * stores values; amount is kept as given and is not computed here from price, quantity or
 * discounts. The Parcel form writes ten values in a fixed order, with the discounts stored as a
 * typed list of Discount objects.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.order.object.Discount;

import java.util.List;

public class CommodityInOrder implements Parcelable {
    //商品id
    private int pid;
    //商品名称
    private String name;
    //购买商品数量
    private int num;
    //此商品折扣完花费
    private double amount;
    //原价
    private double originPrice;
    private double postFee;//运费

    /**
     * An int flag rather than a boolean; which values mean yes or no is decided outside this
     * class.
     */
    private int isVipDiscount;//是否是VIP折扣
    /**
     * May be null: writeTypedList records a null marker and createTypedArrayList returns null for
     * it, so a null list survives the round trip.
     */
    private List<Discount> discountList;//折扣
    private int styleId;//商品styleId
    private int cid;//商品类别cid

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public int getIsVipDiscount() {
        return isVipDiscount;
    }

    public void setIsVipDiscount(int isVipDiscount) {
        this.isVipDiscount = isVipDiscount;
    }

    public List<Discount> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<Discount> discountList) {
        this.discountList = discountList;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPostFee(double postFee) {
        this.postFee = postFee;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public double getAmount() {
        return amount;
    }

    public double getPostFee() {
        return postFee;
    }

    public CommodityInOrder() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor field for field; one mismatch shifts every later
        // value, for example reading a double where an int was written.
        dest.writeInt(this.pid);
        dest.writeString(this.name);
        dest.writeInt(this.num);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.originPrice);
        dest.writeDouble(this.postFee);
        dest.writeInt(this.isVipDiscount);
        dest.writeTypedList(this.discountList);
        dest.writeInt(this.styleId);
        dest.writeInt(this.cid);
    }

    protected CommodityInOrder(Parcel in) {
        this.pid = in.readInt();
        this.name = in.readString();
        this.num = in.readInt();
        this.amount = in.readDouble();
        this.originPrice = in.readDouble();
        this.postFee = in.readDouble();
        this.isVipDiscount = in.readInt();
        // Discount.CREATOR rebuilds each element, so Discount must itself be Parcelable for this
        // read to work.
        this.discountList = in.createTypedArrayList(Discount.CREATOR);
        this.styleId = in.readInt();
        this.cid = in.readInt();
    }

    public static final Parcelable.Creator<CommodityInOrder> CREATOR = new Parcelable.Creator<CommodityInOrder>() {
        @Override
        public CommodityInOrder createFromParcel(Parcel source) {
            return new CommodityInOrder(source);
        }

        @Override
        public CommodityInOrder[] newArray(int size) {
            return new CommodityInOrder[size];
        }
    };
}
