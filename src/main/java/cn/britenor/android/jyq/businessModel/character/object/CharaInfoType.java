/*
 * Holds one kind of personage material: an id, a name and its fill-in requirement, plus a local
 * expanded flag. It can travel through a Parcel or through Java serialization.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 人物资料类型
 */
public class CharaInfoType implements Parcelable, Serializable {

    private int id;
    private String typeName;
    private String requirement; //填写要求
    /**
     * Set only on the client, yet parceled and serialized with the rest, so the expanded state
     * survives being passed in an Intent.
     */
    private boolean show; //本地展开状态

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getRequirement() {
        return requirement;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.typeName);
        dest.writeString(this.requirement);
        // The flag is stored as one byte, 1 for true and 0 for false, and the Parcel constructor
        // reads it back in the same field order.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
    }

    public CharaInfoType() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering one side alone
     * corrupts every later field.
     */
    protected CharaInfoType(Parcel in) {
        this.id = in.readInt();
        this.typeName = in.readString();
        this.requirement = in.readString();
        this.show = in.readByte() != 0;
    }

    public static final Creator<CharaInfoType> CREATOR = new Creator<CharaInfoType>() {
        @Override
        public CharaInfoType createFromParcel(Parcel source) {
            return new CharaInfoType(source);
        }

        @Override
        public CharaInfoType[] newArray(int size) {
            return new CharaInfoType[size];
        }
    };
}
