/*
 * Pairs a reported object of any type with the reporter and the report content as one entry of a
 * complaint list, and makes the entry parcelable and serializable. The target goes through
 * writeValue/readValue because its type is open, while the two fixed fields use writeParcelable.
 * CREATOR rebuilds an item by reading the three fields in write order.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import java.io.Serializable;

/**
 * 投诉列表的一项：被举报对象(target)、举报人(user)和举报内容(item)
 */
public class ReportListItem<T> implements Parcelable, Serializable {

    private T target; //被举报对象
    private UserInfoSimple user; //举报人
    private ReportContent item; //举报内容

    public T getTarget() {
        return target;
    }

    public UserInfoSimple getUser() {
        return user;
    }

    public ReportContent getItem() {
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its kind, so readValue can rebuild it without knowing T;
        // it accepts only kinds Parcel supports, such as Parcelable, Serializable, strings and
        // boxed numbers, and throws for others.
        dest.writeValue(this.target);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.item, flags);
    }

    public ReportListItem() {
    }

    protected ReportListItem(Parcel in) {
        // This class's loader resolves a Parcelable target; the cast to T is unchecked, so the
        // type is tested only where the target is used.
        this.target = (T) in.readValue(ReportListItem.class.getClassLoader());
        this.user = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.item = in.readParcelable(ReportContent.class.getClassLoader());
    }

    public static final Creator<ReportListItem> CREATOR = new Creator<ReportListItem>() {
        @Override
        public ReportListItem createFromParcel(Parcel source) {
            return new ReportListItem(source);
        }

        @Override
        public ReportListItem[] newArray(int size) {
            return new ReportListItem[size];
        }
    };
}
