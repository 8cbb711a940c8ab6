/*
 * Each field is a plain get/set value. writeToParcel writes orderType, userId, buyType and then
 * ppList, and the Parcel constructor behind CREATOR reads them back in that order, so both methods
 * must change together.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用于预览订单（单商家）的参数
 */
public class PreviewSingleOrderParamDTO implements Parcelable {

    /**
     * Named values for buyType. The field is a plain int, and setBuyType does not limit it to
     * these two values.
     */
    public final static int BUY_TYPE_IMMEDIATELY = 0 ;   // 立即购买
    public final static int BUY_TYPE_SHOPPING_CART = 1;  // 购物车购买

    public final static Creator<PreviewSingleOrderParamDTO> CREATOR = new Creator<PreviewSingleOrderParamDTO>() {

        public PreviewSingleOrderParamDTO createFromParcel(Parcel source)
        {
            return new PreviewSingleOrderParamDTO(source);
        }

        public PreviewSingleOrderParamDTO[] newArray(int size)
        {
            return new PreviewSingleOrderParamDTO[size];
        }

    };

    private int userId ;        // 用户ID
    private int buyType ;       // 立即购买或者从购物车购买
    private List<PreviewSingleProductDTO> ppList ;    // 预览的商品列表
    /**
     * Package-private, unlike the other fields. An instance made with the no-argument constructor
     * starts at 3, while the Parcel constructor replaces that with whatever value was written.
     */
    int orderType = 3 ;  // 普通订单：3

    public PreviewSingleOrderParamDTO() {
    }

    protected PreviewSingleOrderParamDTO(Parcel in) {
        this.orderType = in.readInt();
        this.userId = in.readInt();
        this.buyType = in.readInt();
        this.ppList = in.createTypedArrayList(PreviewSingleProductDTO.CREATOR);
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public List<PreviewSingleProductDTO> getPpList() {
        return ppList;
    }

    public void setPpList(List<PreviewSingleProductDTO> ppList) {
        this.ppList = ppList;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderType);
        dest.writeInt(this.userId);
        dest.writeInt(this.buyType);
        // writeTypedList writes each element's own data without its class name, so the list may
        // hold only PreviewSingleProductDTO items. createTypedArrayList rebuilds them through that
        // class's CREATOR.
        dest.writeTypedList(this.ppList);
    }
}
