/*
 * Parcelable model of one submitted material item for a character: its id, type object, remark,
 * photos and two int flags. Character carries a list of these and rebuilds it through CREATOR when
 * it is unparcelled.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

/**
 * 人物资料实体
 */

public class CharacterInfoData implements Parcelable {
    int id;                   //人物资料ID
    CharaInfoType typeObj;      //object	资料类型对象
    String remark;             //string	备注
    List<Photo> picList;           //照片列表
    int isFail;
    int materialType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CharaInfoType getTypeObj() {
        return typeObj;
    }

    public void setTypeObj(CharaInfoType typeObj) {
        this.typeObj = typeObj;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Photo> getPicList() {
        return picList;
    }

    public void setPicList(List<Photo> picList) {
        this.picList = picList;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public int getIsFail() {
        return isFail;
    }

    public void setIsFail(int isFail) {
        this.isFail = isFail;
    }

    /**
     * Leaves all fields at Java defaults: 0 for the ints and null for typeObj, remark and picList.
     */
    public CharacterInfoData() {
    }

    /**
     * Reads in the order writeToParcel writes: id, typeObj, remark, picList, isFail, materialType. Both sides
     * must change together.
     */
    protected CharacterInfoData(Parcel in) {
        id = in.readInt();
        // typeObj may be null: writeParcelable marks the null and readParcelable returns null,
        // otherwise using CharaInfoType's class loader to find its CREATOR.
        typeObj = in.readParcelable(CharaInfoType.class.getClassLoader());
        remark = in.readString();
        // createTypedArrayList yields null when writeToParcel was given a null picList, so readers
        // of getPicList must allow for null.
        picList = in.createTypedArrayList(Photo.CREATOR);
        isFail = in.readInt();
        materialType = in.readInt();
    }

    /**
     * Character's Parcel constructor passes this field to createTypedArrayList for materialList,
     * so its name and type must stay as they are.
     */
    public static final Creator<CharacterInfoData> CREATOR = new Creator<CharacterInfoData>() {
        @Override
        public CharacterInfoData createFromParcel(Parcel in) {
            return new CharacterInfoData(in);
        }

        @Override
        public CharacterInfoData[] newArray(int size) {
            return new CharacterInfoData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(typeObj, flags);
        dest.writeString(remark);
        dest.writeTypedList(picList);
        dest.writeInt(isFail);
        dest.writeInt(materialType);
    }
}
