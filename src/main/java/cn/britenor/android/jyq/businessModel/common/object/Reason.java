/*
 * Holds one reason choice: its numeric key, its text, a remark, a disabled flag and a local
 * selected state. All five fields travel through the Parcel, so a selection made on one screen
 * survives being handed to another.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 原因(删除、举报、驳回等)：key为原因编号，value为原因文字
 */
public class Reason implements Parcelable, Serializable {

    private int key;
    private String value;
    private String remark; //备注
    private int isDisable; //1:不可选
    private boolean selected; //本地选中状态

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsDisable() {
        return isDisable;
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
        // Fields are written as key, value, remark, isDisable, selected, and the Parcel
        // constructor reads them back in exactly this order. Adding a field means adding it at the
        // same position on both sides.
        dest.writeInt(this.key);
        dest.writeString(this.value);
        dest.writeString(this.remark);
        dest.writeInt(this.isDisable);
        // A Parcel here has no boolean write, so selected goes out as one byte, 1 for true and 0
        // for false.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public Reason() {
    }

    protected Reason(Parcel in) {
        this.key = in.readInt();
        this.value = in.readString();
        this.remark = in.readString();
        this.isDisable = in.readInt();
        // Any byte other than 0 counts as selected, so the 1 written by writeToParcel reads back
        // as true.
        this.selected = in.readByte() != 0;
    }

    public static final Creator<Reason> CREATOR = new Creator<Reason>() {
        @Override
        public Reason createFromParcel(Parcel source) {
            return new Reason(source);
        }

        @Override
        public Reason[] newArray(int size) {
            return new Reason[size];
        }
    };
}
