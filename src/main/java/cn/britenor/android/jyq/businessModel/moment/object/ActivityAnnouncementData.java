/*
 * Holds one page of ActivityAnnouncementItem entries, together with the paging counters inherited
 * from BasePageListModel, and can be written to and rebuilt from a Parcel.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class ActivityAnnouncementData extends BasePageListModel<ActivityAnnouncementItem> implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is currentPage, pageSize, startNum, totalNum, totalPage, then the list. The
        // Parcel constructor must read the values back in exactly this order.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        dest.writeList(this.data);
    }

    public ActivityAnnouncementData() {
    }

    protected ActivityAnnouncementData(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList appends into the list it is given, so a fresh empty list is created first. The
        // item class loader lets the list elements be recreated.
        this.data = new ArrayList<ActivityAnnouncementItem>();
        in.readList(this.data, ActivityAnnouncementItem.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ActivityAnnouncementData> CREATOR = new Creator<ActivityAnnouncementData>() {
        public ActivityAnnouncementData createFromParcel(Parcel source) {
            return new ActivityAnnouncementData(source);
        }

        public ActivityAnnouncementData[] newArray(int size) {
            return new ActivityAnnouncementData[size];
        }
    };
}
