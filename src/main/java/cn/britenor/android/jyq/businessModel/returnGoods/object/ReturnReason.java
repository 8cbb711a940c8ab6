/*
 * One selectable refund reason, a numeric id with its display text. The Gson annotations map the
 * JSON "key" to the id and "value" to the text. Parcel support writes the id then the text and
 * reads them back in that order.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 退货理由
 */
public class ReturnReason  implements Parcelable{
    /**
     * "key":3,
     "value":"退款"
     */
    @SerializedName("key")
    private int id;

    /**
     * Gson fills this text from "value". The Java field name does not have to match the JSON name.
     */
    @SerializedName("value")
    private String reason;


    public void setId(int id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Reads the int before the string, matching the order of writeToParcel.
     */
    protected ReturnReason(Parcel in) {
        id = in.readInt();
        reason = in.readString();
    }

    /**
     * Leaves the id at 0 and the reason null until they are set.
     */
    public ReturnReason() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReturnReason> CREATOR = new Creator<ReturnReason>() {
        @Override
        public ReturnReason createFromParcel(Parcel in) {
            return new ReturnReason(in);
        }

        @Override
        public ReturnReason[] newArray(int size) {
            return new ReturnReason[size];
        }
    };
}
