/*
 * A report reason with an id and a name that can cross Activity or process boundaries as a Parcel.
 * writeToParcel writes the int, then the String; the protected constructor reads them back in that
 * order; and CREATOR is how Android builds instances from a parcel.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 举报内容的一项（举报理由）：id 和名称。DynamicReportListRequest 取得列表，
 * 动态详情（Dynamic / Dynamicdetails）随 Parcel 带着它，靠 CREATOR 读回。
 */
public class DynamicdetailsReportItem implements Parcelable {

    private int id;
    private String name;

    public DynamicdetailsReportItem() {
    }

    /**
     * The id-then-name order must match writeToParcel, because reading name first would misread
     * the stream.
     */
    protected DynamicdetailsReportItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<DynamicdetailsReportItem> CREATOR = new Creator<DynamicdetailsReportItem>() {
        @Override
        public DynamicdetailsReportItem createFromParcel(Parcel source) {
            return new DynamicdetailsReportItem(source);
        }

        @Override
        public DynamicdetailsReportItem[] newArray(int size) {
            return new DynamicdetailsReportItem[size];
        }
    };
}
