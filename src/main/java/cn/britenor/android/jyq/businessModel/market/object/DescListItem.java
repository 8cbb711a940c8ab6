/*
 * A product description entry holding a type code, a key, a value and a list of strings, which can
 * be parcelled or Java-serialised. The type, key and value can be set; the string list has only a
 * getter.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 商品描述项：itemType 区分普通键值项与带子列表的特殊项
 */
public class DescListItem implements Parcelable, Serializable {

    private int itemType;//类型
    private String itemKey;//名称
    private String itemValue;//值
    /**
     * Stays null unless it is filled in from outside, since it has neither a setter nor an
     * initializer.
     */
    private List<String> subList;//子项

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public List<String> getSubList() {
        return subList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this.itemKey);
        dest.writeString(this.itemValue);
        // writeStringList accepts null, and createStringArrayList then gives back null, so an
        // unset list is still null after the round trip.
        dest.writeStringList(this.subList);
    }

    public DescListItem() {
    }

    protected DescListItem(Parcel in) {
        this.itemType = in.readInt();
        this.itemKey = in.readString();
        this.itemValue = in.readString();
        // Read last to match the write order. A list that was empty comes back as a new empty
        // ArrayList.
        this.subList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<DescListItem> CREATOR = new Parcelable.Creator<DescListItem>() {
        @Override
        public DescListItem createFromParcel(Parcel source) {
            return new DescListItem(source);
        }

        @Override
        public DescListItem[] newArray(int size) {
            return new DescListItem[size];
        }
    };
}
