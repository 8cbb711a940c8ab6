/*
 * Bundles a user's visit statistics (total visits so far and visits for the current date) with one
 * page of visitors held in a VisitorList. It parcels the two counts first and then the nested
 * list, and the Parcel constructor reads them back in that order.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitMe  implements Parcelable {
    private int historyVisitCount;
    private int curDateVisitCount;
    private VisitorList visitorList;//分页

    public int getHistoryVisitCount() {
        return historyVisitCount;
    }

    public void setHistoryVisitCount(int historyVisitCount) {
        this.historyVisitCount = historyVisitCount;
    }

    public int getCurDateVisitCount() {
        return curDateVisitCount;
    }

    public void setCurDateVisitCount(int curDateVisitCount) {
        this.curDateVisitCount = curDateVisitCount;
    }

    public VisitorList getVisitorList() {
        return visitorList;
    }

    public void setVisitorList(VisitorList visitorList) {
        this.visitorList = visitorList;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.historyVisitCount);
        dest.writeInt(this.curDateVisitCount);
        // writeParcelable records the VisitorList class name before its contents, so the reader
        // needs a class loader that can resolve it; a null list is written as null and read back
        // as null.
        dest.writeParcelable(this.visitorList, flags);
    }

    public VisitMe() {
    }

    /**
     * The two counts are read before the nested list to match writeToParcel; VisitorList's class
     * loader lets readParcelable find its CREATOR.
     */
    protected VisitMe(Parcel in) {
        this.historyVisitCount = in.readInt();
        this.curDateVisitCount = in.readInt();
        this.visitorList = in.readParcelable(VisitorList.class.getClassLoader());
    }

    public static final Creator<VisitMe> CREATOR = new Creator<VisitMe>() {
        @Override
        public VisitMe createFromParcel(Parcel source) {
            return new VisitMe(source);
        }

        @Override
        public VisitMe[] newArray(int size) {
            return new VisitMe[size];
        }
    };
}
