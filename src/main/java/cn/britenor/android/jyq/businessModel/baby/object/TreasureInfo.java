/*
 * Holds a level, a percentage kept as display text, and a 1/0 wish-item marker for a treasure
 * entry. Gson can build it from JSON with the no-argument constructor, and it moves between
 * components either by Parcel or by Java serialization.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TreasureInfo implements Parcelable, Serializable {

    /**
     * level : 2
     * percentage : 0.00的平均折扣
     * isWishRealized : 1
     */

    private int level;
    /**
     * Kept as a String because the sample value includes descriptive text after the number.
     */
    private String percentage;
    private int isWishRealized;//是否是心愿物品 1 是 0 否

    /**
     * Shows only level and percentage; isWishRealized is not included.
     */
    @Override
    public String toString() {
        return "TreasureInfo{" +
                "level=" + level +
                ", percentage='" + percentage + '\'' +
                '}';
    }

    public int getIsWishRealized() {
        return isWishRealized;
    }

    public void setIsWishRealized(int isWishRealized) {
        this.isWishRealized = isWishRealized;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    /**
     * Lets Gson and callers create an empty instance before filling the fields.
     */
    public TreasureInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes level, percentage and isWishRealized, the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.level);
        dest.writeString(this.percentage);
        dest.writeInt(this.isWishRealized);
    }

    /**
     * Must read in the same order as writeToParcel, since the ints are untagged and a swap would
     * quietly exchange level and isWishRealized.
     */
    protected TreasureInfo(Parcel in) {
        this.level = in.readInt();
        this.percentage = in.readString();
        this.isWishRealized = in.readInt();
    }

    public static final Parcelable.Creator<TreasureInfo> CREATOR = new Parcelable.Creator<TreasureInfo>() {
        @Override
        public TreasureInfo createFromParcel(Parcel source) {
            return new TreasureInfo(source);
        }

        @Override
        public TreasureInfo[] newArray(int size) {
            return new TreasureInfo[size];
        }
    };
}
