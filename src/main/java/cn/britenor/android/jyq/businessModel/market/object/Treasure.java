/*
 * Groups the data for one item with plain getters and setters and Parcel support: identity, names,
 * currency, category and category option, the owning collection, gain price, date, buyer and
 * remark, plus a cover photo and a photo list. writeToParcel and the Parcel constructor walk all
 * seventeen fields in one shared order that differs from the declaration order, so the two must be
 * edited together. Most nested values go through writeParcelable. categoryOption goes through Java
 * serialization, and picList goes through typed-list calls using Photo.CREATOR.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.List;

public class Treasure implements Parcelable {

    private int id;

    private BaseCollectionObject collection;

    private Photo cover;
    private MenuObject category;
    private CategoryOption categoryOption;
    private int collectionId;
    /**
     * Starts at 1 only for objects made with the no-argument constructor; the Parcel constructor
     * overwrites it with whatever value was written.
     */
    private int phase = 1;
    private String gainPrice;
    private String gainDate;
    private String buyer;
    private String remark;
    /**
     * Kept apart from picList; nothing in this class keeps it equal to picList.size(), and the two
     * are parcelled independently.
     */
    private int picCount;
    private List<Photo> picList;
    private String name;
    private String subName;
    private int currencyId;
    private String currencyName;

    public Treasure() {
    }

    /**
     * Reads fields in the exact order writeToParcel emits them, starting with id, name and subName
     * rather than in declaration order. Reading one field out of place shifts every later read.
     */
    protected Treasure(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.subName = in.readString();
        this.currencyId = in.readInt();
        this.currencyName = in.readString();
        this.category = in.readParcelable(MenuObject.class.getClassLoader());
        // Read with Java serialization, so CategoryOption must be Serializable and is rebuilt by
        // deserialization, not by a Parcelable creator. A null written in this slot comes back as
        // null.
        this.categoryOption = (CategoryOption) in.readSerializable();
        this.collectionId = in.readInt();
        this.phase = in.readInt();
        this.gainPrice = in.readString();
        this.gainDate = in.readString();
        this.buyer = in.readString();
        this.remark=in.readString();
        this.collection = in.readParcelable(BaseCollectionObject.class.getClassLoader());
        this.cover = in.readParcelable(Photo.class.getClassLoader());
        this.picCount = in.readInt();
        // Rebuilds each element with Photo.CREATOR; a null picList written by writeTypedList comes
        // back as null, not as an empty list.
        this.picList = in.createTypedArrayList(Photo.CREATOR);
    }

    @Override
    public String toString() {
        return "Treasure{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", subName='" + subName + '\'' +
                ", currencyId=" + currencyId +
                ", currencyName='" + currencyName + '\'' +
                ", category='" + category + '\'' +
                ", categoryOption=" + categoryOption +
                ", collectionId=" + collectionId +
                ", phase=" + phase +
                ", gainPrice='" + gainPrice + '\'' +
                ", gainDate='" + gainDate + '\'' +
                ", buyer='" + buyer + '\'' +
                ", remark='" + remark + '\'' +
                ", collection=" + collection +
                ", cover=" + cover +
                ", picCount=" + picCount +
                ", picList=" + picList +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public List<Photo> getPicList() {
        return picList;
    }

    public void setPicList(List<Photo> picList) {
        this.picList = picList;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public BaseCollectionObject getCollection() {
        return collection;
    }

    public void setCollection(BaseCollectionObject collection) {
        this.collection = collection;
    }

    public MenuObject getCategory() {
        return category;
    }

    public void setCategory(MenuObject category) {
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CategoryOption getCategoryOption() {
        return categoryOption;
    }

    public void setCategoryOption(CategoryOption categoryOption) {
        this.categoryOption = categoryOption;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public String getGainPrice() {
        return gainPrice;
    }

    public void setGainPrice(String gainPrice) {
        this.gainPrice = gainPrice;
    }

    public String getGainDate() {
        return gainDate;
    }

    public void setGainDate(String gainDate) {
        this.gainDate = gainDate;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.subName);
        dest.writeInt(this.currencyId);
        dest.writeString(this.currencyName);
        dest.writeParcelable(this.category, flags);
        // Must stay paired with readSerializable at the same position in the constructor, because
        // the two sides use a different encoding from the Parcelable writes around it.
        dest.writeSerializable(this.categoryOption);
        dest.writeInt(this.collectionId);
        dest.writeInt(this.phase);
        dest.writeString(this.gainPrice);
        dest.writeString(this.gainDate);
        dest.writeString(this.buyer);
        dest.writeString(this.remark);
        dest.writeParcelable(this.collection, flags);
        dest.writeParcelable(this.cover, flags);
        dest.writeInt(this.picCount);
        // Writes the list size, then each Photo through its own writeToParcel, which matches
        // createTypedArrayList on the read side.
        dest.writeTypedList(this.picList);
    }

    /**
     * Android uses this entry point to unparcel Treasure values and arrays of them.
     * createFromParcel hands off to the Parcel constructor, and newArray allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<Treasure> CREATOR = new Parcelable.Creator<Treasure>() {
        @Override
        public Treasure createFromParcel(Parcel source) {
            return new Treasure(source);
        }

        @Override
        public Treasure[] newArray(int size) {
            return new Treasure[size];
        }
    };
}
