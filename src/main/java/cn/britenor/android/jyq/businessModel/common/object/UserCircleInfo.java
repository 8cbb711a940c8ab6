/*
 * Holds three per-user counters plus a category id and name, and moves them between Android
 * components as a Parcelable. The counters are public fields and also have accessors, so callers
 * may change them either way. writeToParcel and the Parcel constructor handle the five values in
 * the same order: four ints, then one string.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCircleInfo implements Parcelable {
    public int tsCount;//动态
    public int gdsCount;//古董
    public int scCount;//收藏
    private int categoryId;
    private String categoryName;

    public UserCircleInfo() {
    }

    @Override
    public String toString() {
        return "UserCircleInfo{" +
                "tsCount=" + tsCount +
                ", gdsCount=" + gdsCount +
                ", scCount=" + scCount +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                '}';
    }

    public int getTsCount() {
        return tsCount;
    }

    public void setTsCount(int tsCount) {
        this.tsCount = tsCount;
    }

    public int getGdsCount() {
        return gdsCount;
    }

    public void setGdsCount(int gdsCount) {
        this.gdsCount = gdsCount;
    }

    public int getScCount() {
        return scCount;
    }

    public void setScCount(int scCount) {
        this.scCount = scCount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reading back relies on this exact sequence; a field inserted here must be read at the
        // same position in the constructor, or every later value is misassigned.
        dest.writeInt(this.tsCount);
        dest.writeInt(this.gdsCount);
        dest.writeInt(this.scCount);
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
    }

    protected UserCircleInfo(Parcel in) {
        this.tsCount = in.readInt();
        this.gdsCount = in.readInt();
        this.scCount = in.readInt();
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
    }

    public static final Creator<UserCircleInfo> CREATOR = new Creator<UserCircleInfo>() {
        @Override
        public UserCircleInfo createFromParcel(Parcel source) {
            return new UserCircleInfo(source);
        }

        @Override
        public UserCircleInfo[] newArray(int size) {
            return new UserCircleInfo[size];
        }
    };
}
