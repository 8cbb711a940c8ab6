/*
 * Holds one chosen category or attribute (ids, type, name, value, tag name) so it can travel
 * between screens as a Parcel or be serialized. The Parcel constructor and writeToParcel must keep
 * the same field order, three ints then three strings, because CREATOR rebuilds objects by reading
 * back in exactly that sequence.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 型号/分类属性对象：发布时把选中的分类（id、targetId）和属性（id、type、name、value、tagName）
 * 转成 JSON 发给服务器
 */
public class BaseModelObject implements Parcelable, Serializable {
    /**
     * Every field except name is write-only in this class; only getName reads one back.
     */
    private int id;
    private int targetId;
    private int type;
    private String name;
    private String value;
    private String tagName;

    public BaseModelObject() {
    }

    /**
     * The order is id, targetId, type, name, value, tagName; a new field must go in at the same
     * place in writeToParcel.
     */
    protected BaseModelObject(Parcel in) {
        id = in.readInt();
        targetId = in.readInt();
        type = in.readInt();
        name = in.readString();
        value = in.readString();
        tagName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(targetId);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(tagName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseModelObject> CREATOR = new Creator<BaseModelObject>() {
        @Override
        public BaseModelObject createFromParcel(Parcel in) {
            return new BaseModelObject(in);
        }

        @Override
        public BaseModelObject[] newArray(int size) {
            return new BaseModelObject[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
