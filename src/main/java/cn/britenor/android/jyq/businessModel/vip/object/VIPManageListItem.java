/*
 * Holds one VIP entry (id, level, levelDesc, discount, price, amount) and can be passed between
 * Android components as a Parcelable. A Parcel has no field names and is read back in sequence, so
 * writeToParcel and the Parcel constructor must handle the six fields in the same order and with
 * the same types. CREATOR is what Android calls to rebuild instances. The public no-arg
 * constructor lets an empty item be created, as VipManageListRequest does through Gson, which then
 * fills the fields by JSON key name.
 */
package cn.britenor.android.jyq.businessModel.vip.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * VIP管理列表实体
 */

public class VIPManageListItem implements Parcelable {

    private int id;
    private int level;
    private String levelDesc;
    /**
     * Stored as a double, so it is written with writeDouble and read with readDouble; an int read
     * or write here would shift every field that follows.
     */
    private double discount;
    private double price;
    private int amount;
    @Override
    public String toString() {
        return "VIPManageListItem{" +
                "id=" + id +
                ", level=" + level +
                ", levelDesc='" + levelDesc + '\'' +
                ", discount=" + discount +
                ", price=" + price +
                ", amount=" + amount +
                '}';
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public double getDiscount() {
        return discount;
    }

    public double getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }

    public VIPManageListItem() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: id, level, levelDesc, discount, price, amount. The
        // Parcel constructor reads the same sequence, so adding or reordering a field means
        // changing both places together.
        dest.writeInt(this.id);
        dest.writeInt(this.level);
        // writeString accepts null and readString gives it back as null, so an unset levelDesc
        // survives the round trip.
        dest.writeString(this.levelDesc);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.price);
        dest.writeInt(this.amount);
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    protected VIPManageListItem(Parcel in) {
        this.id = in.readInt();
        this.level = in.readInt();
        this.levelDesc = in.readString();
        this.discount = in.readDouble();
        this.price = in.readDouble();
        this.amount = in.readInt();
    }

    public static final Creator<VIPManageListItem> CREATOR = new Creator<VIPManageListItem>() {
        @Override
        public VIPManageListItem createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the values in write
            // order.
            return new VIPManageListItem(source);
        }

        @Override
        public VIPManageListItem[] newArray(int size) {
            // Returns an array of nulls; Android fills it element by element.
            return new VIPManageListItem[size];
        }
    };
}
