/*
 * Holds what a payment request needs: total fee, an order number string, an optional list of
 * MultiOrderDTO entries, a product name and an order type code that decides how the order number
 * is presented. getOrderNo returns the raw string for the tip, guarantee, community fee, bulk SMS
 * and membership types, and for other types turns a single number into a one-element JSON array
 * string. The type defaults to ORDERTYPE_MULTI_ORDERS. The class is both Parcelable and
 * Serializable, and its Parcel layout writes the five fields in a fixed order.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayInfo implements Parcelable, Serializable {
    public static final int ORDERTYPE_MARKET = 1;//超市订单支付
    public static final int ORDERTYPE_GIVE_TIP = 2;//打赏支付
    public static final int ORDERTYPE_MULTI_ORDERS = 3;//多订单支付
    public static final int ORDERTYPE_AUCTION = 6;//拍卖订单支付
    public static final int ORDERTYPE_COMMUNITY_MEMBER_PAY = 7;//社群缴费
    public static final int ORDERTYPE_COMMUNITY_SEND_SMS_PAY = 8;//群发短信

    public static final int ORDERTYPE_CHARACTER = 9;//会员升级

    public static final int ORDERTYPE_CONSUMPTION_GUARANTEE = 10;//交易保障消费保障
    public static final int ORDERTYPE_GUARANTEE = 11;//交易保障保证金

    private double totalFee;//总费用
    private String orderNo;//注意:判定为多订单时, 格式如:[{"orderNo":22,"totalAmount": 0.01,"rebate":0.00},{"orderNo":24,"totalAmount": 0.02,"rebate":0.01}]
    private List<MultiOrderDTO> orderNoList;
    //多订单必须为:ORDERTYPE_MULTI_ORDERS; 订单类型字段，用来判定后台走哪里的业务
    private String productName;//商品名
    /**
     * The default applies only to objects built with new PayInfo(); the Parcel constructor
     * overwrites it with the stored value.
     */
    private int orderType = ORDERTYPE_MULTI_ORDERS;

    public List<MultiOrderDTO> getOrderNoList() {
        return orderNoList;
    }

    public void setOrderNoList(List<MultiOrderDTO> orderNoList) {
        this.orderNoList = orderNoList;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * @return 未处理, 订单id, 即外部订单id
     */
    public String getOrderNoForTitle() {
        return orderNo;
    }

    /**
     * @return 处理过后, 订单编号, 即格式如:[{"orderNo":22,"totalAmount":0.01}]
     */
    public String getOrderNo() {
        String resultOrderNo;// 处理过后的订单id
        // The listed types get the stored string back unchanged; every other code, including
        // market, multi-order, auction and any unlisted value, goes to the else branch.
        if (orderType == ORDERTYPE_GIVE_TIP
                || orderType == ORDERTYPE_GUARANTEE
                || orderType == ORDERTYPE_CONSUMPTION_GUARANTEE
                || orderType == ORDERTYPE_COMMUNITY_MEMBER_PAY
                || orderType == ORDERTYPE_COMMUNITY_SEND_SMS_PAY
                || orderType == ORDERTYPE_CHARACTER
                ) {
            //打赏 / 交易保障 / 社群缴费 / 群发短信 / 会员升级支付
            resultOrderNo = orderNo;
        } else {// 超市订单支付 / 多订单支付 / 拍卖订单支付


            // A bracket anywhere is taken to mean the string is already a JSON array, so it passes
            // through unchanged; a null orderNo throws NullPointerException here because indexOf
            // is called on it.
            if (orderNo.indexOf("[") != -1 || orderNo.indexOf("]") != -1) {
                resultOrderNo = orderNo;
            } else {
                // Example: orderNo "22" with totalFee 0.01 gives
                // [{"orderNo":"22","totalAmount":0.01}]; the number becomes a JSON string because
                // addProperty receives a String.
                List<JsonObject> list = new ArrayList<>();
                JsonObject js = new JsonObject();
                js.addProperty("orderNo", orderNo);
                js.addProperty("totalAmount", Double.valueOf(totalFee));
                list.add(js);
                resultOrderNo = list.toString();
            }
        }
        return resultOrderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.totalFee);
        dest.writeString(this.orderNo);
        // orderNoList goes in as a typed list that MultiOrderDTO.CREATOR rebuilds in the
        // constructor; a null list comes back as null.
        dest.writeTypedList(this.orderNoList);
        dest.writeString(this.productName);
        dest.writeInt(this.orderType);
    }

    public PayInfo() {
    }

    protected PayInfo(Parcel in) {
        this.totalFee = in.readDouble();
        this.orderNo = in.readString();
        this.orderNoList = in.createTypedArrayList(MultiOrderDTO.CREATOR);
        this.productName = in.readString();
        this.orderType = in.readInt();
    }

    public static final Parcelable.Creator<PayInfo> CREATOR = new Parcelable.Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel source) {
            return new PayInfo(source);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };
}
