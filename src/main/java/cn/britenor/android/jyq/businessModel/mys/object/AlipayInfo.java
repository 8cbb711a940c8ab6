/*
 * Holds a single payment URL string and lets it travel through an Android Parcel; the write and
 * read steps each handle exactly one string, so they must stay in step if a field is added.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

public class AlipayInfo implements Parcelable{

    private String paymentUrl;

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentUrl);
    }

    /**
     * Rebuilds the object from a parcel and is the only declared constructor, so outside this file
     * instances are made through CREATOR.
     */
    protected AlipayInfo(Parcel in) {
        this.paymentUrl = in.readString();
    }

    public static final Parcelable.Creator<AlipayInfo> CREATOR = new Parcelable.Creator<AlipayInfo>() {
        @Override
        public AlipayInfo createFromParcel(Parcel source) {
            return new AlipayInfo(source);
        }

        @Override
        public AlipayInfo[] newArray(int size) {
            return new AlipayInfo[size];
        }
    };
}
