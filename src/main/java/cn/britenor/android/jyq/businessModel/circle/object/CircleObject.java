/*
 * Describes one circle (id, name, two logos, remark, follow flag, the user's score and a checked
 * flag) and can be passed as either a Parcelable or a Java Serializable. The two forms are
 * independent. The Parcel path writes and reads fields in a fixed order by hand, while Java
 * serialization copies all fields by default. Serializing throws NotSerializableException if logo,
 * specLogo or userScore is non-null and its class is not Serializable.
 */
package cn.britenor.android.jyq.businessModel.circle.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.UserScore;
import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;

public class CircleObject implements Parcelable, Serializable {
    /**
     * A fixed UID keeps previously serialized instances readable after compatible field changes.
     * Changing the value makes those streams unreadable.
     */
    private static final long serialVersionUID = 1L;
    private int categoryId;
    private String name;
    private Photo logo;
    private Photo specLogo;

    private String remark;
    /**
     * Stored as an int and parceled with writeInt, so any int value survives a round trip; nothing
     * here limits it to 0 or 1.
     */
    private int isFollowed;
    private UserScore userScore;// 用户分数
    /**
     * The checked state is parceled and serialized together with the circle data, so a selection
     * travels with the object.
     */
    private boolean isChecked;

    @Override
    public String toString() {
        return "CircleObject{" +
                "categoryId=" + categoryId +
                ", name='" + name + '\'' +
                ", logo=" + logo +
                ", specLogo=" + specLogo +
                ", remark='" + remark + '\'' +
                ", isFollowed=" + isFollowed +
                ", userScore=" + userScore +
                ", isChecked=" + isChecked +
                '}';
    }

    public Photo getSpecLogo() {
        return specLogo;
    }

    public void setSpecLogo(Photo specLogo) {
        this.specLogo = specLogo;
    }

    public UserScore getUserScore() {
        return userScore;
    }

    public void setUserScore(UserScore userScore) {
        this.userScore = userScore;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Photo getLogo() {
        return logo;
    }

    public void setLogo(Photo logo) {
        this.logo = logo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public CircleObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly. Moving or adding a field on one
        // side only shifts every read after it.
        dest.writeInt(this.categoryId);
        dest.writeString(this.name);
        dest.writeParcelable(this.logo, flags);
        dest.writeParcelable(this.specLogo, flags);
        dest.writeString(this.remark);
        dest.writeInt(this.isFollowed);
        dest.writeParcelable(this.userScore, flags);
        // A boolean is written as a byte: true becomes 1 and false becomes 0. On reading, any
        // non-zero byte counts as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected CircleObject(Parcel in) {
        this.categoryId = in.readInt();
        this.name = in.readString();
        // Photo's class loader is used to resolve the class name that writeParcelable stored. A
        // null logo is read back as null.
        this.logo = in.readParcelable(Photo.class.getClassLoader());
        this.specLogo = in.readParcelable(Photo.class.getClassLoader());
        this.remark = in.readString();
        this.isFollowed = in.readInt();
        this.userScore = in.readParcelable(UserScore.class.getClassLoader());
        this.isChecked = in.readByte() != 0;
    }

    /**
     * CircleListObject's createTypedArrayList uses this CREATOR to rebuild each list element.
     */
    public static final Creator<CircleObject> CREATOR = new Creator<CircleObject>() {
        @Override
        public CircleObject createFromParcel(Parcel source) {
            return new CircleObject(source);
        }

        @Override
        public CircleObject[] newArray(int size) {
            return new CircleObject[size];
        }
    };
}
