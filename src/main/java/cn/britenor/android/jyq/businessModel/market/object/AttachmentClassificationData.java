/*
 * Holds a brand list and a scale list of AttachmentClassification entries and moves both through a
 * Parcel for passing between Android components.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AttachmentClassificationData implements Parcelable {
    private List<AttachmentClassification> brandlist;
    private List<AttachmentClassification> scaleList;

    @Override
    public String toString() {
        // Each list is printed with its own toString, and a null list prints as null.
        return "AttachmentClassificationData{" +
            "brandlist=" + brandlist +
            ", scaleList=" + scaleList +
            '}';
    }

    public List<AttachmentClassification> getBrandlist() {
        return brandlist;
    }

    public void setBrandlist(List<AttachmentClassification> brandlist) {
        this.brandlist = brandlist;
    }

    public List<AttachmentClassification> getScaleList() {
        return scaleList;
    }

    public void setScaleList(List<AttachmentClassification> scaleList) {
        this.scaleList = scaleList;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists are written with writeTypedList and read back in the same order with
        // createTypedArrayList, so swapping either pair would put brands into scaleList. A null
        // list is written as a null marker and comes back as null.
        dest.writeTypedList(brandlist);
        dest.writeTypedList(scaleList);
    }

    public AttachmentClassificationData() {
    }

    protected AttachmentClassificationData(Parcel in) {
        // Relies on AttachmentClassification.CREATOR to rebuild each element, and each non-null
        // list comes back as a new ArrayList.
        this.brandlist = in.createTypedArrayList(AttachmentClassification.CREATOR);
        this.scaleList = in.createTypedArrayList(AttachmentClassification.CREATOR);
    }

    public static final Parcelable.Creator<AttachmentClassificationData> CREATOR = new Parcelable.Creator<AttachmentClassificationData>() {
        @Override
        public AttachmentClassificationData createFromParcel(Parcel source) {
            return new AttachmentClassificationData(source);
        }

        @Override
        public AttachmentClassificationData[] newArray(int size) {
            return new AttachmentClassificationData[size];
        }
    };
}
