/*
 * Holds one goods listing tied to a collection and moves it across Android Parcels. It covers
 * price strings, stock, shipping, VIP and presale flags, sale times, auction info and a style
 * list. writeToParcel and the Parcel constructor handle the same nineteen fields in the same
 * order, and CREATOR builds instances through that constructor. Accessors store values without
 * checks.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseGoodsObject implements Parcelable {
    private int id;
    private int collectionId;
    private String title;
    private String remark;
    /**
     * Prices are kept as strings and start empty rather than null. They are passed through
     * unchanged; nothing here parses them as numbers.
     */
    private String price = "";
    private String postFee = "";
    private String gainPrice = "";

    /**
     * Starts at -1 instead of the int default 0, so an object whose value was never set can be
     * told apart from one set to 0. isPresale uses the same default.
     */
    private int isVipDiscount = -1;


    private int isPresale = -1;
    /**
     * Presale and sale dates are longs starting at 0, carried with writeLong/readLong.
     */
    private long presaleDate = 0;
    private long saleDate = 0;
    private int stockReduce;
    private AuctionInfo auctionInfo;//竞拍信息
    private List<Style> suiteList;
    private int isOwnerRec;


    public int getIsOwnerRec() {
        return isOwnerRec;
    }

    public void setIsOwnerRec(int isOwnerRec) {
        this.isOwnerRec = isOwnerRec;
    }

    public long getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(long saleDate) {
        this.saleDate = saleDate;
    }

    public AuctionInfo getAuctionInfo() {
        return auctionInfo;
    }

    public void setAuctionInfo(AuctionInfo auctionInfo) {
        this.auctionInfo = auctionInfo;
    }

    public List<Style> getSuiteList() {
        return suiteList;
    }

    public void setSuiteList(List<Style> suiteList) {
        this.suiteList = suiteList;
    }

    public int getStockReduce() {
        return stockReduce;
    }

    public void setStockReduce(int stockReduce) {
        this.stockReduce = stockReduce;
    }

    public int getIsVipDiscount() {
        return isVipDiscount;
    }

    public void setIsVipDiscount(int isVipDiscount) {
        this.isVipDiscount = isVipDiscount;
    }

    public int getIsPresale() {
        return isPresale;
    }

    public void setIsPresale(int isPresale) {
        this.isPresale = isPresale;
    }

    public long getPresaleDate() {
        return presaleDate;
    }

    public void setPresaleDate(long presaleDate) {
        this.presaleDate = presaleDate;
    }


    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public String getGainPrice() {
        return gainPrice;
    }

    public void setGainPrice(String gainPrice) {
        this.gainPrice = gainPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPostFee() {
        return postFee;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    /**
     * stock, phase, addressId and isFreeShipping are declared below the accessors, but they are
     * still written and read in the parcel like the other fields.
     */
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    public void setIsFreeShipping(int isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    private int stock;//库存
    private int phase;//计价单位
    private int addressId;
    private int isFreeShipping;

    /**
     * Leaves out saleDate, auctionInfo, suiteList and isOwnerRec.
     */
    @Override
    public String toString() {
        return "BaseGoodsObject{" +
                "id=" + id +
                ", collectionId=" + collectionId +
                ", title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                ", price='" + price + '\'' +
                ", postFee='" + postFee + '\'' +
                ", gainPrice='" + gainPrice + '\'' +
                ", stock=" + stock +
                ", phase=" + phase +
                ", addressId=" + addressId +
                ", isFreeShipping=" + isFreeShipping +
                ", isVipDiscount=" + isVipDiscount +
                ", isPresale=" + isPresale +
                ", presaleDate=" + presaleDate +
                ", stockReduce=" + stockReduce +
                '}';
    }

    public BaseGoodsObject() {
    }

    /**
     * Must read in the exact order writeToParcel writes, because ints, strings and longs carry no
     * field names. A mismatch silently shifts values, for example reading saleDate into
     * presaleDate.
     */
    protected BaseGoodsObject(Parcel parcel) {
        id = parcel.readInt();
        collectionId = parcel.readInt();
        title = parcel.readString();
        remark = parcel.readString();
        price = parcel.readString();
        postFee = parcel.readString();
        gainPrice = parcel.readString();
        stock = parcel.readInt();
        phase = parcel.readInt();
        addressId = parcel.readInt();
        isFreeShipping = parcel.readInt();
        isVipDiscount = parcel.readInt();
        isPresale = parcel.readInt();
        presaleDate = parcel.readLong();
        saleDate = parcel.readLong();
        stockReduce = parcel.readInt();
        // auctionInfo comes back null if null was written. suiteList likewise becomes null from a
        // null list through createTypedArrayList with Style.CREATOR.
        auctionInfo = parcel.readParcelable(AuctionInfo.class.getClassLoader());
        suiteList = parcel.createTypedArrayList(Style.CREATOR);
        isOwnerRec = parcel.readInt();
    }

    /**
     * CREATOR is the entry point that Parcel and Intent extras use to rebuild this type. newArray
     * only allocates a sized array of nulls.
     */
    public static final Creator<BaseGoodsObject> CREATOR = new Creator<BaseGoodsObject>() {
        @Override
        public BaseGoodsObject createFromParcel(Parcel parcel) {
            return new BaseGoodsObject(parcel);
        }

        @Override
        public BaseGoodsObject[] newArray(int size) {
            return new BaseGoodsObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This wire order is shared with the Parcel constructor. flags are forwarded only to the
        // nested auctionInfo Parcelable.
        parcel.writeInt(id);
        parcel.writeInt(collectionId);
        parcel.writeString(title);
        parcel.writeString(remark);
        parcel.writeString(price);
        parcel.writeString(postFee);
        parcel.writeString(gainPrice);
        parcel.writeInt(stock);
        parcel.writeInt(phase);
        parcel.writeInt(addressId);
        parcel.writeInt(isFreeShipping);
        parcel.writeInt(isVipDiscount);
        parcel.writeInt(isPresale);
        parcel.writeLong(presaleDate);
        parcel.writeLong(saleDate);
        parcel.writeInt(stockReduce);
        parcel.writeParcelable(auctionInfo, flags);
        // writeTypedList writes the Style entries without class names, so the reader must supply
        // Style.CREATOR.
        parcel.writeTypedList(suiteList);
        parcel.writeInt(isOwnerRec);
    }


}
