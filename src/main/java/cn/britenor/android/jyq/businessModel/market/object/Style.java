/*
 * Describes one purchasable style of a product: its id, display names, price, stock, cover picture
 * and whether the user has picked it. It implements both Parcelable and Serializable. On the
 * Parcel path, the seven fields are written in one fixed order and the Parcel constructor reads
 * them back in the same order. CREATOR is the entry point Android uses to rebuild an instance from
 * a Parcel.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;

/**
 * 商品款式（规格）
 */
public class Style implements Parcelable, Serializable {

    private int id;
    private String name;//款式名称
    private String titleName;//款式标题
    private double price;//价格
    private int stock;//库存
    private Photo cover;//款式图片
    /**
     * Local UI state kept beside the server fields and carried through the parcel, so a selection
     * survives being passed to another component.
     */
    private boolean selected;//是否选中

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.titleName);
        dest.writeDouble(this.price);
        dest.writeInt(this.stock);
        dest.writeParcelable(this.cover, flags);
        // selected is stored as a single byte, 1 for true and 0 for false; the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public Style() {
    }

    protected Style(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.titleName = in.readString();
        this.price = in.readDouble();
        this.stock = in.readInt();
        // Photo's class loader lets readParcelable find the class named in the stream when
        // rebuilding the cover; a cover written as null comes back as null.
        this.cover = in.readParcelable(Photo.class.getClassLoader());
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Style> CREATOR = new Parcelable.Creator<Style>() {
        @Override
        public Style createFromParcel(Parcel source) {
            return new Style(source);
        }

        @Override
        public Style[] newArray(int size) {
            return new Style[size];
        }
    };
}
