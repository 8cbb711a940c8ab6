/*
 * Callback run once the user confirms a successful shipment.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.activity;

public interface SendGoodsActivityCallback {
    
    void sendSuccess(String message);
}
