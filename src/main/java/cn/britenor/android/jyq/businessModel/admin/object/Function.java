/*
 * Parcelable model holding a title, remark, url, cover photo, ended flag, work and user counts, a
 * start date and a list of Group entries. writeToParcel and the Parcel constructor must handle the
 * fields in the same order and with the same types. CREATOR is how Android rebuilds an instance
 * from a parcel.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

public class Function implements Parcelable{
    private int id;
    private String title;
    private String remark;
    private String url;
    /**
     * Written with writeParcelable, so Photo must implement Parcelable for this class to compile.
     */
    private Photo cover;
    private int isEnded;
    private int workCounts;
    private int userCounts;
    private long startDate;

    public List<Group> getActivityGroupList() {
        return activityGroupList;
    }

    public void setActivityGroupList(List<Group> activityGroupList) {
        this.activityGroupList = activityGroupList;
    }

    /**
     * The place a field is declared has no effect on parcel layout, which is fixed only by the
     * sequence of calls in writeToParcel.
     */
    private List<Group> activityGroupList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public int getIsEnded() {
        return isEnded;
    }

    public void setIsEnded(int isEnded) {
        this.isEnded = isEnded;
    }

    public int getWorkCounts() {
        return workCounts;
    }

    public void setWorkCounts(int workCounts) {
        this.workCounts = workCounts;
    }

    public int getUserCounts() {
        return userCounts;
    }

    public void setUserCounts(int userCounts) {
        this.userCounts = userCounts;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * No-argument constructor for building an instance through the setters.
     */
    public Function() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.remark);
        dest.writeString(this.url);
        // writeParcelable stores the class name before the payload and writes a null marker when
        // cover is null, so readParcelable restores a null cover as null.
        dest.writeParcelable(this.cover, flags);
        dest.writeInt(this.isEnded);
        dest.writeInt(this.workCounts);
        dest.writeInt(this.userCounts);
        dest.writeLong(this.startDate);
        // writeTypedList writes the size and then each element without its class name, which is
        // why the read side must pass Group.CREATOR. A null list is written as size -1 and read
        // back as null.
        dest.writeTypedList(this.activityGroupList);
    }

    protected Function(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.remark = in.readString();
        this.url = in.readString();
        this.cover = in.readParcelable(Photo.class.getClassLoader());
        this.isEnded = in.readInt();
        this.workCounts = in.readInt();
        this.userCounts = in.readInt();
        this.startDate = in.readLong();
        // createTypedArrayList builds a new ArrayList, so after unparceling this field is an
        // ArrayList whatever List type was written.
        this.activityGroupList = in.createTypedArrayList(Group.CREATOR);
    }

    public static final Parcelable.Creator<Function> CREATOR = new Parcelable.Creator<Function>() {
        @Override
        public Function createFromParcel(Parcel source) {
            return new Function(source);
        }

        @Override
        public Function[] newArray(int size) {
            return new Function[size];
        }
    };
}
