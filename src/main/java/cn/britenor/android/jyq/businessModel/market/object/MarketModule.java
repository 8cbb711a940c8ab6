/*
 * Holds one block of the market home page as read-only data (type, name, remark, jump protocol,
 * aspect ratio and its items) and lets it travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the six fields in the same fixed order, and
 * CREATOR rebuilds instances from that stream.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 市场首页模块
 */
public class MarketModule implements Parcelable {

    private int type;//模块类型
    private String name;//模块名称
    private String remark;//描述
    private String protocol;//跳转协议
    private double scale;//宽高比
    private List<MarketModuleItem> list;//模块项

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getProtocol() {
        return protocol;
    }

    public double getScale() {
        return scale;
    }

    public List<MarketModuleItem> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.remark);
        dest.writeString(this.protocol);
        dest.writeDouble(this.scale);
        // Each item is flattened by its own writeToParcel; a null list is written as a marker, so
        // createTypedArrayList on the read side gives back null rather than an empty list.
        dest.writeTypedList(this.list);
    }

    public MarketModule() {
    }

    protected MarketModule(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.remark = in.readString();
        this.protocol = in.readString();
        this.scale = in.readDouble();
        // This must stay the sixth read, matching the write order; a reordered read would take
        // every later value from the wrong bytes.
        this.list = in.createTypedArrayList(MarketModuleItem.CREATOR);
    }

    public static final Parcelable.Creator<MarketModule> CREATOR = new Parcelable.Creator<MarketModule>() {
        @Override
        public MarketModule createFromParcel(Parcel source) {
            return new MarketModule(source);
        }

        @Override
        public MarketModule[] newArray(int size) {
            return new MarketModule[size];
        }
    };
}
