/*
 * Holds one order's shipment record: tracking number, carrier id and name, state flags, contact
 * phone, post time and a list of trace entries. writeToParcel writes thirteen fields and the
 * Parcel constructor reads them back in the same order, with the trace list going through
 * OrderLogisticsTraceInfo.CREATOR. A public no-argument constructor leaves every field at its
 * default.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 说明：当前订单的物流信息
 */
public class OrderLogisticsCompany implements Parcelable {

    private int id;//记录ID
    private String logisticsNumber;//物流单号
    private int logisticsId;//物流公司ID
    private String logisticsName;//物流公司名称

    private List<OrderLogisticsTraceInfo> traceInfoData;//物流追踪信息
    private int state;//订单状态
    private int isCheck;//是否点评
    private int isVisible;//是否物流显示
    private String createTime;//创建时间
    private String stateName;//订单状态说明
    private String logisticsMobile;//物流电话
    /**
     * Parcelled with writeLong and readLong; it is the only eight-byte field, so reading it as an
     * int would misalign every field after it.
     */
    private long postTime;//发货时间
    private int isAbleEdit;//是否可以编辑 1可以 0不可以

    public long getPostTime() {
        return postTime;
    }

    public int getIsAbleEdit() {
        return isAbleEdit;
    }

    public String getLogisticsMobile() {
        return logisticsMobile;
    }

    public int getId() {
        return id;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public List<OrderLogisticsTraceInfo> getTraceInfoData() {
        return traceInfoData;
    }

    public int getState() {
        return state;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStateName() {
        return stateName;
    }

    public static final Creator<OrderLogisticsCompany> CREATOR = new Creator<OrderLogisticsCompany>() {
        @Override
        public OrderLogisticsCompany createFromParcel(Parcel in) {
            return new OrderLogisticsCompany(in);
        }

        @Override
        public OrderLogisticsCompany[] newArray(int size) {
            return new OrderLogisticsCompany[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(logisticsNumber);
        dest.writeInt(logisticsId);
        dest.writeString(logisticsName);
        // Writes a length prefix and then each trace entry; the constructor's createTypedArrayList
        // expects this list between logisticsName and state.
        dest.writeTypedList(traceInfoData);
        dest.writeInt(state);
        dest.writeInt(isCheck);
        dest.writeInt(isVisible);
        dest.writeString(createTime);
        dest.writeString(stateName);
        dest.writeString(logisticsMobile);
        dest.writeLong(postTime);
        dest.writeInt(isAbleEdit);
    }

    /**
     * Leaves numeric fields at 0 and references at null, so getTraceInfoData and the string
     * getters return null on an instance built this way.
     */
    public OrderLogisticsCompany() {
    }

    /**
     * Must mirror writeToParcel field for field; adding a field means inserting its read and its
     * write at the same position in both methods.
     */
    protected OrderLogisticsCompany(Parcel in) {
        id = in.readInt();
        logisticsNumber = in.readString();
        logisticsId = in.readInt();
        logisticsName = in.readString();
        traceInfoData = in.createTypedArrayList(OrderLogisticsTraceInfo.CREATOR);
        state = in.readInt();
        isCheck = in.readInt();
        isVisible = in.readInt();
        createTime = in.readString();
        stateName = in.readString();
        logisticsMobile = in.readString();
        postTime = in.readLong();
        isAbleEdit = in.readInt();
    }

}
