/*
 * Describes one good inside an order awaiting confirmation. It holds the good's id, price, title,
 * main picture, sale phase, chosen quantity, postage, VIP-discount flag, previous price, stock,
 * discounts and style. WaittingConfirmOrder carries a list of these and parcels them through this
 * class's CREATOR. The getters for price and postFee pass the stored value through
 * MoneyUtils.getMoney, while oldPrice is returned raw. The parcel stores raw values in one fixed
 * order, shared by writeToParcel and the Parcel constructor.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.MoneyUtils;

import java.util.List;

public class WattingConfirmGood implements Parcelable {

    private int id;
    private double price;
    private String title;
    private Photo mainPic;
    //0 普通商品,1秒杀商品（限时抢购,和秒杀不一样的）,2预售商品
    private int commodityPhase;

    /**
     * The quantity the buyer selected. Nothing here compares it with stock, so any limit must be
     * enforced by the caller.
     */
    private int selectCount;

    /**
     * Stored raw. getPostFee returns it through MoneyUtils.getMoney.
     */
    private double postFee;

    //是否参与Vip折扣活动（0不参与，1参与）
    private int isVipDiscount;
    /**
     * Unlike price, this is returned by getOldPrice without the MoneyUtils.getMoney step.
     */
    private double oldPrice;
    private int stock;

    public List<Discount> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<Discount> discountList) {
        this.discountList = discountList;
    }

    /**
     * Parceled with writeTypedList and rebuilt through Discount.CREATOR. A null list is written as
     * null and read back as null, not as an empty list.
     */
    private List<Discount> discountList;
    /**
     * The selected style's id and name. They are parceled last, after the discount list.
     */
    private int styleId;
    private  String styleName;

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }


    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Flag value: 0 means the good does not take part in the VIP discount, 1 means it does.
     * Nothing checks for other values.
     */
    public int getIsVipDiscount() {
        return isVipDiscount;
    }

    public void setIsVipDiscount(int isVipDiscount) {
        this.isVipDiscount = isVipDiscount;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public double getPostFee() {
        return MoneyUtils.getMoney(postFee);
    }

    public void setPostFee(double postFee) {
        this.postFee = postFee;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads pass the stored price through MoneyUtils.getMoney. setPrice and the parcel keep the
     * raw double.
     */
    public double getPrice() {
        return MoneyUtils.getMoney(price);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Photo getMainPic() {
        return mainPic;
    }

    public void setMainPic(Photo mainPic) {
        this.mainPic = mainPic;
    }

    public int getCommodityPhase() {
        return commodityPhase;
    }

    public void setCommodityPhase(int commodityPhase) {
        this.commodityPhase = commodityPhase;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public WattingConfirmGood() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeDouble(this.price);
        dest.writeString(this.title);
        // writeParcelable includes the class of mainPic, so the Parcel constructor rebuilds it
        // with Photo's class loader. A null picture is written and read back as null.
        dest.writeParcelable(this.mainPic, flags);
        dest.writeInt(this.commodityPhase);
        dest.writeInt(this.selectCount);
        dest.writeDouble(this.postFee);
        dest.writeInt(this.isVipDiscount);
        dest.writeDouble(this.oldPrice);
        dest.writeInt(this.stock);
        // The list must be written before styleId and styleName, matching the read order. Each
        // Discount is written by its own writeToParcel.
        dest.writeTypedList(this.discountList);
        dest.writeInt(this.styleId);
        dest.writeString(this.styleName);
    }

    /**
     * Reads the thirteen fields in exactly the order writeToParcel writes them. A change to one
     * method without the other makes every later field read from the wrong position.
     */
    protected WattingConfirmGood(Parcel in) {
        this.id = in.readInt();
        this.price = in.readDouble();
        this.title = in.readString();
        this.mainPic = in.readParcelable(Photo.class.getClassLoader());
        this.commodityPhase = in.readInt();
        this.selectCount = in.readInt();
        this.postFee = in.readDouble();
        this.isVipDiscount = in.readInt();
        this.oldPrice = in.readDouble();
        this.stock = in.readInt();
        // Relies on Discount.CREATOR reading back exactly what Discount's writeToParcel wrote.
        // Otherwise styleId and styleName would be read from the wrong offsets.
        this.discountList = in.createTypedArrayList(Discount.CREATOR);
        this.styleId = in.readInt();
        this.styleName = in.readString();
    }

    public static final Creator<WattingConfirmGood> CREATOR = new Creator<WattingConfirmGood>() {
        @Override
        public WattingConfirmGood createFromParcel(Parcel source) {
            return new WattingConfirmGood(source);
        }

        @Override
        public WattingConfirmGood[] newArray(int size) {
            return new WattingConfirmGood[size];
        }
    };


}
