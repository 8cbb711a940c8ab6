/*
 * Carries the figures behind a price rise-and-fall chart: how many entries have an empty price,
 * how many have a zero price, and the list of per-item price records. Gson fills it from JSON
 * using the sample keys in the field comment. It is rebuilt from a Parcel only through CREATOR and
 * the protected Parcel constructor, and there is no public no-argument constructor.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 涨跌图
 */
public class PriceStatistics implements Parcelable {

    /**
     * emptyPriceCount : 2
     * zeroPriceCount : 3
     * commPriceItemList : []
     */

    private int emptyPriceCount;
    /**
     * Kept separate from emptyPriceCount; the class itself never combines the two counts.
     */
    private int zeroPriceCount;
    /**
     * Parceled as a typed list, so CommPriceItemList must be Parcelable with a CREATOR.
     */
    private List<CommPriceItemList> commPriceItemList;

    @Override
    public String toString() {
        return "PriceStatistics{" +
                "emptyPriceCount=" + emptyPriceCount +
                ", zeroPriceCount=" + zeroPriceCount +
                ", commPriceItemList=" + commPriceItemList +
                '}';
    }

    /**
     * Reads the two counts and then the list, which is the order writeToParcel writes them.
     */
    protected PriceStatistics(Parcel in) {
        emptyPriceCount = in.readInt();
        zeroPriceCount = in.readInt();
        // A list written as null (length -1) is read back as null instead of an empty list.
        commPriceItemList = in.createTypedArrayList(CommPriceItemList.CREATOR);
    }

    public static final Creator<PriceStatistics> CREATOR = new Creator<PriceStatistics>() {
        @Override
        public PriceStatistics createFromParcel(Parcel in) {
            return new PriceStatistics(in);
        }

        @Override
        public PriceStatistics[] newArray(int size) {
            return new PriceStatistics[size];
        }
    };

    public int getEmptyPriceCount() {
        return emptyPriceCount;
    }

    public void setEmptyPriceCount(int emptyPriceCount) {
        this.emptyPriceCount = emptyPriceCount;
    }

    public int getZeroPriceCount() {
        return zeroPriceCount;
    }

    public void setZeroPriceCount(int zeroPriceCount) {
        this.zeroPriceCount = zeroPriceCount;
    }

    public List<CommPriceItemList> getCommPriceItemList() {
        return commPriceItemList;
    }

    public void setCommPriceItemList(List<CommPriceItemList> commPriceItemList) {
        this.commPriceItemList = commPriceItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(emptyPriceCount);
        dest.writeInt(zeroPriceCount);
        dest.writeTypedList(commPriceItemList);
    }
}
