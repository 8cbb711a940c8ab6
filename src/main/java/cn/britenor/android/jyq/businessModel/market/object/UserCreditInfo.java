/*
 * Bundles a simple user profile with rates and counts, a double unit price, a remark, some VIP
 * text and a VIPShop level, and moves them through an Android Parcel. writeToParcel and the Parcel
 * constructor use the declaration order, from user first to vipLevel last. CREATOR rebuilds
 * instances through that constructor. The nested user and vipLevel are parcelled by their own
 * classes, so their read and write sides must also stay matched.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.vip.object.VIPShop;

public class UserCreditInfo implements Parcelable {

    private UserInfoSimple user;
    private String vipText;
    /**
     * Rates are stored as strings exactly as they were set; this class does no parsing or
     * arithmetic on them.
     */
    private String buyerGoodRate;
    private int buyerGoodsCount;
    private String sellerGoodRate;
    private int sellerGoodsCount;
    /**
     * The only double field, written with writeDouble and read with readDouble, so changing its
     * type means changing both sides.
     */
    private double unitPrice;
    private String giveOtherGoodRate;
    private int inHisShopCount;
    private int inMyShopCount;
    private String remark;

    private VIPShop vipLevel;

    @Override
    public String toString() {
        return "UserCreditInfo{" +
                "user=" + user +
                ", vipText='" + vipText + '\'' +
                ", buyerGoodRate='" + buyerGoodRate + '\'' +
                ", buyerGoodsCount=" + buyerGoodsCount +
                ", sellerGoodRate='" + sellerGoodRate + '\'' +
                ", sellerGoodsCount=" + sellerGoodsCount +
                ", unitPrice=" + unitPrice +
                ", giveOtherGoodRate='" + giveOtherGoodRate + '\'' +
                ", inHisShopCount=" + inHisShopCount +
                ", inMyShopCount=" + inMyShopCount +
                ", remark='" + remark + '\'' +
                ", vipLevel=" + vipLevel +
                '}';
    }

    public UserInfoSimple getUser() {
        return user;
    }

    public void setUser(UserInfoSimple user) {
        this.user = user;
    }

    public String getVipText() {
        return vipText;
    }

    public void setVipText(String vipText) {
        this.vipText = vipText;
    }

    public String getBuyerGoodRate() {
        return buyerGoodRate;
    }

    public void setBuyerGoodRate(String buyerGoodRate) {
        this.buyerGoodRate = buyerGoodRate;
    }

    public int getBuyerGoodsCount() {
        return buyerGoodsCount;
    }

    public void setBuyerGoodsCount(int buyerGoodsCount) {
        this.buyerGoodsCount = buyerGoodsCount;
    }

    public String getSellerGoodRate() {
        return sellerGoodRate;
    }

    public void setSellerGoodRate(String sellerGoodRate) {
        this.sellerGoodRate = sellerGoodRate;
    }

    public int getSellerGoodsCount() {
        return sellerGoodsCount;
    }

    public void setSellerGoodsCount(int sellerGoodsCount) {
        this.sellerGoodsCount = sellerGoodsCount;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getGiveOtherGoodRate() {
        return giveOtherGoodRate;
    }

    public void setGiveOtherGoodRate(String giveOtherGoodRate) {
        this.giveOtherGoodRate = giveOtherGoodRate;
    }

    public int getInHisShopCount() {
        return inHisShopCount;
    }

    public void setInHisShopCount(int inHisShopCount) {
        this.inHisShopCount = inHisShopCount;
    }

    public int getInMyShopCount() {
        return inMyShopCount;
    }

    public void setInMyShopCount(int inMyShopCount) {
        this.inMyShopCount = inMyShopCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public VIPShop getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(VIPShop vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects are written with flags 0 rather than the flags passed in, so a flag given
        // by the caller is not forwarded to user or vipLevel.
        dest.writeParcelable(this.user, 0);
        dest.writeString(this.vipText);
        dest.writeString(this.buyerGoodRate);
        dest.writeInt(this.buyerGoodsCount);
        dest.writeString(this.sellerGoodRate);
        dest.writeInt(this.sellerGoodsCount);
        // Sits between sellerGoodsCount and giveOtherGoodRate. The reader must call readDouble at
        // this same spot, because a readInt there would consume only part of the value and
        // misalign every later field.
        dest.writeDouble(this.unitPrice);
        dest.writeString(this.giveOtherGoodRate);
        dest.writeInt(this.inHisShopCount);
        dest.writeInt(this.inMyShopCount);
        dest.writeString(this.remark);
        dest.writeParcelable(this.vipLevel, 0);
    }

    public UserCreditInfo() {
    }

    /**
     * Reads user first and vipLevel last, mirroring writeToParcel. UserInfoSimple's own
     * writeToParcel and Parcel constructor govern the data consumed in the first step, so a
     * mismatch inside that class also corrupts every read after it here.
     */
    protected UserCreditInfo(Parcel in) {
        this.user = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.vipText = in.readString();
        this.buyerGoodRate = in.readString();
        this.buyerGoodsCount = in.readInt();
        this.sellerGoodRate = in.readString();
        this.sellerGoodsCount = in.readInt();
        this.unitPrice = in.readDouble();
        this.giveOtherGoodRate = in.readString();
        this.inHisShopCount = in.readInt();
        this.inMyShopCount = in.readInt();
        this.remark = in.readString();
        // A null vipLevel written earlier comes back as null, so callers of getVipLevel must
        // handle null.
        this.vipLevel=in.readParcelable(VIPShop.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name. createFromParcel hands off to the protected
     * constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<UserCreditInfo> CREATOR = new Creator<UserCreditInfo>() {
        @Override
        public UserCreditInfo createFromParcel(Parcel source) {
            return new UserCreditInfo(source);
        }

        @Override
        public UserCreditInfo[] newArray(int size) {
            return new UserCreditInfo[size];
        }
    };
}
