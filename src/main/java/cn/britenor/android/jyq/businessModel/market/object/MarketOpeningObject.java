/*
 * Holds one configuration entry of three ints and two strings and carries it between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must handle the five fields in
 * the same order: configType, code, value, idList, cantBuyList. CREATOR is what Android calls to
 * rebuild an instance from that stream.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description:应用配置和发布商品提示对象
 */
public class MarketOpeningObject implements Parcelable {
    private int configType;
    private int code;
    private int value;
    /**
     * Starts as an empty string, but the Parcel constructor overwrites it with whatever readString
     * returns, so a null that was written comes back as null.
     */
    private String idList = "";//判断是否是哪些市场
    private String cantBuyList = "";//不能购买的商品类别(只针对类型是2的) 1.二手和其他的商品只是二手购买  2.二手和其他的商品只是其他购买

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side alone
     * shifts every later value by one slot.
     */
    protected MarketOpeningObject(Parcel in) {
        configType = in.readInt();
        code = in.readInt();
        value = in.readInt();
        idList = in.readString();
        cantBuyList = in.readString();
    }

    public static final Creator<MarketOpeningObject> CREATOR = new Creator<MarketOpeningObject>() {
        @Override
        public MarketOpeningObject createFromParcel(Parcel in) {
            return new MarketOpeningObject(in);
        }

        @Override
        public MarketOpeningObject[] newArray(int size) {
            return new MarketOpeningObject[size];
        }
    };

    public String getCantBuyList() {
        return cantBuyList;
    }

    public void setCantBuyList(String cantBuyList) {
        this.cantBuyList = cantBuyList;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getIdList() {
        return idList;
    }

    public void setIdList(String idList) {
        this.idList = idList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints go first, then the two strings, mirroring the constructor above.
        dest.writeInt(this.configType);
        dest.writeInt(this.code);
        dest.writeInt(this.value);
        dest.writeString(this.idList);
        dest.writeString(this.cantBuyList);
    }

    /**
     * Leaves the three ints at 0 and idList and cantBuyList as empty strings.
     */
    public MarketOpeningObject() {
    }

}
