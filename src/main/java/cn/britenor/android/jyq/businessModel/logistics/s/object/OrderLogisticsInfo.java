/*
 * Pairs an order's product summaries with its single shipment record and parcels both, list first
 * and record second.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 说明：订单的所有物流信息
 */
public class OrderLogisticsInfo implements Parcelable {
    private List<OrderLogisticsProduct> details;//物流商品概要
    private OrderLogisticsCompany logisticsInfo;//物流信息


    public List<OrderLogisticsProduct> getDetails() {
        return details;
    }

    public OrderLogisticsCompany getLogisticsInfo() {
        return logisticsInfo;
    }

    public static final Creator<OrderLogisticsInfo> CREATOR = new Creator<OrderLogisticsInfo>() {
        @Override
        public OrderLogisticsInfo createFromParcel(Parcel in) {
            return new OrderLogisticsInfo(in);
        }

        @Override
        public OrderLogisticsInfo[] newArray(int size) {
            return new OrderLogisticsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected OrderLogisticsInfo(Parcel in) {
        // The details list goes first with its length prefix; each element is rebuilt through
        // OrderLogisticsProduct.CREATOR, and the order must match writeToParcel.
        details = in.createTypedArrayList(OrderLogisticsProduct.CREATOR);
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // stored; a null logisticsInfo is written as a null marker and read back as null.
        logisticsInfo = in.readParcelable(OrderLogisticsCompany.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(details);
        dest.writeParcelable(logisticsInfo, flags);
    }
}
