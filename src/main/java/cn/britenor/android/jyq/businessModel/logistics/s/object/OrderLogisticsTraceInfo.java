/*
 * Holds one tracking step made of two time strings and a text, parcelled as three strings in a
 * fixed order.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明：订单物流追踪信息
 */
public class OrderLogisticsTraceInfo implements Parcelable {
    private String time;
    private String context;
    private String ftime;


    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }

    public String getFtime() {
        return ftime;
    }

    public static final Creator<OrderLogisticsTraceInfo> CREATOR = new Creator<OrderLogisticsTraceInfo>() {
        @Override
        public OrderLogisticsTraceInfo createFromParcel(Parcel in) {
            return new OrderLogisticsTraceInfo(in);
        }

        @Override
        public OrderLogisticsTraceInfo[] newArray(int size) {
            return new OrderLogisticsTraceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All three fields are strings, so two swapped reads would not fail but would quietly put
     * values into the wrong fields; keep the order time, context, ftime as in writeToParcel.
     */
    protected OrderLogisticsTraceInfo(Parcel in) {
        time = in.readString();
        context = in.readString();
        ftime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(context);
        dest.writeString(ftime);
    }
}
