/*
 * Pairs two sets of order counts, one for the user as buyer and one as seller, each held in an
 * OrderStateNumberItem. The JSON keys differ from the field names and are mapped by Gson through
 * SerializedName. Both items are written into the Parcel as nested parcelables, buyer first.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderStateNumber implements Parcelable{

    public OrderStateNumberItem getBuyer() {
        return buyer;
    }

    public void setBuyer(OrderStateNumberItem buyer) {
        this.buyer = buyer;
    }

    public OrderStateNumberItem getSeller() {
        return seller;
    }

    public void setSeller(OrderStateNumberItem seller) {
        this.seller = seller;
    }

    /**
     * Gson reads JSON key bos into buyer and sos into seller; renaming the fields is harmless, but
     * changing these annotation values breaks parsing.
     */
    @SerializedName("bos") private OrderStateNumberItem buyer;
    @SerializedName("sos") private OrderStateNumberItem seller;

    @Override
    public String toString() {
        return "OrderStateNumber{" +
                "buyer=" + buyer +
                ", seller=" + seller +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each item's class name with its data and accepts null, which
        // readParcelable returns as null, so a missing side survives the trip.
        dest.writeParcelable(this.buyer, flags);
        dest.writeParcelable(this.seller, flags);
    }

    public OrderStateNumber() {
    }

    protected OrderStateNumber(Parcel in) {
        this.buyer = in.readParcelable(OrderStateNumberItem.class.getClassLoader());
        this.seller = in.readParcelable(OrderStateNumberItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderStateNumber> CREATOR = new Parcelable.Creator<OrderStateNumber>() {
        @Override
        public OrderStateNumber createFromParcel(Parcel source) {
            return new OrderStateNumber(source);
        }

        @Override
        public OrderStateNumber[] newArray(int size) {
            return new OrderStateNumber[size];
        }
    };
}
