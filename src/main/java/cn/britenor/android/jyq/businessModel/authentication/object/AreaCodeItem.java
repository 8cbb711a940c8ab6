/*
 * Holds one area-code entry (id, name, numeric nation code, tag, first letter, plus a flag for
 * showing the letter heading) and carries it through an Android Parcel. writeToParcel and the
 * Parcel constructor handle five fields in one fixed order, so adding or moving a field means
 * changing both together.
 */
package cn.britenor.android.jyq.businessModel.authentication.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 实体对象
 */
public class AreaCodeItem implements Parcelable {
    private int id;
    private String name;
    private int nationCode;
    private String tag;
    private String firstLetter;
    boolean isShowFirstLetter;//是否显示一级标题

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNationCode() {
        return nationCode;
    }

    public void setNationCode(int nationCode) {
        this.nationCode = nationCode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public boolean isShowFirstLetter() {
        return isShowFirstLetter;
    }

    public void setShowFirstLetter(boolean showFirstLetter) {
        isShowFirstLetter = showFirstLetter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is int, string, int, string, string; the Parcel constructor reads in this
        // same order, and any mismatch shifts every later value.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.nationCode);
        dest.writeString(this.tag);
        dest.writeString(this.firstLetter);
    }

    /**
     * Callers pass tag before name, the reverse of the field order; firstLetter stays null unless
     * setFirstLetter is called afterwards.
     */
    public AreaCodeItem(int id, String tag, String name, int nationCode) {
        this.id = id;
        this.name = name;
        this.nationCode = nationCode;
        this.tag = tag;
    }


    /**
     * Leaves every field at its default: the id and nation code 0, the strings null and the flag
     * false.
     */
    public AreaCodeItem() {
    }

    protected AreaCodeItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.nationCode = in.readInt();
        this.tag = in.readString();
        this.firstLetter = in.readString();
    }

    public static final Creator<AreaCodeItem> CREATOR = new Creator<AreaCodeItem>() {
        @Override
        public AreaCodeItem createFromParcel(Parcel source) {
            return new AreaCodeItem(source);
        }

        @Override
        public AreaCodeItem[] newArray(int size) {
            return new AreaCodeItem[size];
        }
    };
}
