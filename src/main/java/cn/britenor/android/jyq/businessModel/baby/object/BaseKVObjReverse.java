/*
 * A key-value pair whose key is display text and whose value is a numeric code, passed between
 * screens as a Parcel.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * key-value 对象（与 BaseKVObject 相反）：key 为显示的文字，value 为数字编号
 */
public class BaseKVObjReverse implements Parcelable {
    private String key;
    private int value;

    /**
     * Reads key, then value, the same order writeToParcel writes them; the constructor is
     * protected, so outside code gets instances through CREATOR or a subclass.
     */
    protected BaseKVObjReverse(Parcel in) {
        key = in.readString();
        value = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseKVObjReverse> CREATOR = new Creator<BaseKVObjReverse>() {
        @Override
        public BaseKVObjReverse createFromParcel(Parcel in) {
            return new BaseKVObjReverse(in);
        }

        @Override
        public BaseKVObjReverse[] newArray(int size) {
            return new BaseKVObjReverse[size];
        }
    };

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}
