/*
 * Holds five int flags for the blocking settings toward one other user: not viewing his dynamics,
 * not letting him see mine, the same two for products, and a no-interaction flag. Each flag is a
 * plain int with no range check, and the values meaning on and off come from outside this class.
 * All five cross a Parcel in one fixed order shared by writeToParcel and the Parcel constructor.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

public class BlackListDetail  implements Parcelable {

    private int notLookAtHisDynamic;
    private int notLetHimSeeDynamic;
    private int notLookAtHisProduct;
    private int notLetHimSeeProduct;

    /**
     * Only the four visibility flags appear in this text; notInteraction is left out of the
     * output.
     */
    @Override
    public String toString() {
        return "BlackListDetail{" +
                "notLookAtHisDynamic=" + notLookAtHisDynamic +
                ", notLetHimSeeDynamic=" + notLetHimSeeDynamic +
                ", notLookAtHisProduct=" + notLookAtHisProduct +
                ", notLetHimSeeProduct=" + notLetHimSeeProduct +
                '}';
    }

    public int getNotInteraction() {
        return notInteraction;
    }

    public void setNotInteraction(int notInteraction) {
        this.notInteraction = notInteraction;
    }

    /**
     * Declared after its accessors, yet written and read last in the parcel, after the four
     * visibility flags.
     */
    private int notInteraction;//禁止互动

    public int getNotLookAtHisDynamic() {
        return notLookAtHisDynamic;
    }

    public void setNotLookAtHisDynamic(int notLookAtHisDynamic) {
        this.notLookAtHisDynamic = notLookAtHisDynamic;
    }

    public int getNotLetHimSeeDynamic() {
        return notLetHimSeeDynamic;
    }

    public void setNotLetHimSeeDynamic(int notLetHimSeeDynamic) {
        this.notLetHimSeeDynamic = notLetHimSeeDynamic;
    }

    public int getNotLookAtHisProduct() {
        return notLookAtHisProduct;
    }

    public void setNotLookAtHisProduct(int notLookAtHisProduct) {
        this.notLookAtHisProduct = notLookAtHisProduct;
    }

    public int getNotLetHimSeeProduct() {
        return notLetHimSeeProduct;
    }

    public void setNotLetHimSeeProduct(int notLetHimSeeProduct) {
        this.notLetHimSeeProduct = notLetHimSeeProduct;
    }

    public BlackListDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is the four visibility flags, then notInteraction; the Parcel constructor reads
        // the same sequence, so a new field has to be appended to both in the same place.
        dest.writeInt(this.notLookAtHisDynamic);
        dest.writeInt(this.notLetHimSeeDynamic);
        dest.writeInt(this.notLookAtHisProduct);
        dest.writeInt(this.notLetHimSeeProduct);
        dest.writeInt(this.notInteraction);
    }

    protected BlackListDetail(Parcel in) {
        this.notLookAtHisDynamic = in.readInt();
        this.notLetHimSeeDynamic = in.readInt();
        this.notLookAtHisProduct = in.readInt();
        this.notLetHimSeeProduct = in.readInt();
        this.notInteraction = in.readInt();
    }

    public static final Parcelable.Creator<BlackListDetail> CREATOR = new Parcelable.Creator<BlackListDetail>() {
        @Override
        public BlackListDetail createFromParcel(Parcel source) {
            return new BlackListDetail(source);
        }

        @Override
        public BlackListDetail[] newArray(int size) {
            return new BlackListDetail[size];
        }
    };
}
