/*
 * Pairs a subject string with a CommodityList page and carries both across an Android Parcel.
 * writeToParcel and the Parcel constructor share one fixed field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecificCommodityObj implements Parcelable {

    private String subject;
    private CommodityList page;

    @Override
    public String toString() {
        return "SpecificCommodityObj{" +
                "subject='" + subject + '\'' +
                ", page=" + page +
                '}';
    }

    public CommodityList getPage() {
        return page;
    }

    public void setPage(CommodityList page) {
        this.page = page;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subject);
        dest.writeParcelable(this.page, flags);
    }

    public SpecificCommodityObj() {
    }

    /**
     * Reads the subject before the page because writeToParcel writes them in that order; a null
     * subject or page comes back as null.
     */
    protected SpecificCommodityObj(Parcel in) {
        this.subject = in.readString();
        this.page = in.readParcelable(CommodityList.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray serves arrays of
     * it.
     */
    public static final Creator<SpecificCommodityObj> CREATOR = new Creator<SpecificCommodityObj>() {
        @Override
        public SpecificCommodityObj createFromParcel(Parcel source) {
            return new SpecificCommodityObj(source);
        }

        @Override
        public SpecificCommodityObj[] newArray(int size) {
            return new SpecificCommodityObj[size];
        }
    };
}
