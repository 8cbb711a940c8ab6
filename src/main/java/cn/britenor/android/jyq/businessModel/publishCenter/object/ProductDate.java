/*
 * Holds one filter option of the publish center and keeps its selected flag through Parcel round
 * trips. Only selected can change after creation; key, value and count have getters only.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发布中心的筛选项（月份或品牌）：key 为显示的文字，value 为请求时带上的值，count 为数量。
 * selected 是列表中的选中状态。
 */
public class ProductDate implements Parcelable {
    private String key;
    private String value;
    private int count;
    private boolean selected;

    /**
     * Reads fields in the order writeToParcel writes them: key, value, count, then selected.
     */
    protected ProductDate(Parcel in) {
        key = in.readString();
        value = in.readString();
        count = in.readInt();
        // A boolean travels as one byte: 1 is written for true, and any nonzero byte reads back as
        // true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeInt(count);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductDate> CREATOR = new Creator<ProductDate>() {
        @Override
        public ProductDate createFromParcel(Parcel in) {
            return new ProductDate(in);
        }

        @Override
        public ProductDate[] newArray(int size) {
            return new ProductDate[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only the flag in memory. A parcel written earlier keeps the old value.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
