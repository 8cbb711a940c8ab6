/*
 * Describes one country in the model-shop listing: its id, Chinese and English names, flag image
 * URL, shop count and new-shop count. All six fields are read-only from outside. They pass through
 * a Parcel in a fixed order, with ints and strings interleaved, and the Parcel constructor reads
 * them back in exactly that order via CREATOR.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 模型店所在国家
 */
public class Continent implements Parcelable {

    private int countryId;//国家id
    private String countryName;//国家名称
    private String enName;//英文名称
    private String url;//国旗图片
    private int storeNum;//店铺数量
    private int isNew;//新增店铺数

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEnName() {
        return enName;
    }

    public String getUrl() {
        return url;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public int getIsNew() {
        return isNew;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.enName);
        dest.writeString(this.url);
        dest.writeInt(this.storeNum);
        dest.writeInt(this.isNew);
    }

    public Continent() {
    }

    /**
     * The reads must mirror writeToParcel one for one; swapping storeNum and isNew on only one
     * side, for example, would silently exchange their values, because both are ints.
     */
    protected Continent(Parcel in) {
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.enName = in.readString();
        this.url = in.readString();
        this.storeNum = in.readInt();
        this.isNew = in.readInt();
    }

    public static final Parcelable.Creator<Continent> CREATOR = new Parcelable.Creator<Continent>() {
        @Override
        public Continent createFromParcel(Parcel source) {
            return new Continent(source);
        }

        @Override
        public Continent[] newArray(int size) {
            return new Continent[size];
        }
    };
}
