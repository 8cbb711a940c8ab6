/*
 * Helpers for buying a commodity: they derive its sell type code, open the order confirmation
 * screen for one product, and pay an existing order. Payment runs in two stages. OrderByNoRequest
 * first fetches the order by number, and only a non-null result leads to a PayInfo built from its
 * total price and the opening of PayOrderActivity. Every outcome of either stage reaches the
 * caller's optional PayCallback, with cancel and all request errors reported as payFailure.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.PreviewSingleOrderParamDTO;
import cn.britenor.android.jyq.businessModel.order.object.PreviewSingleProductDTO;
import cn.britenor.android.jyq.businessModel.order.request.OrderByNoRequest;
import cn.britenor.android.jyq.http.UiResponseListener;

import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * action: 商品帮助类
 */
public class CommodityUtils {

    /**
     * 所购物品的类型
     */
    public static int getSellType(CommodityListItem mItem) {
        // A null item gives -1; display type 3 maps to 1009 and every other display type to 1008.
        if (mItem == null) {
            return -1;
        }

        int sellType = 1008;
        switch (mItem.getDisplayType()) {
            case 3:
                sellType = 1009;
                break;
        }
        return sellType;
    }

    public static void payOrder(Context context, String orderNo, int orderType, PayCallback payCallback) {
        // The context must be a BaseActivity; any other Context fails here with a
        // ClassCastException before a request is sent. The same activity is given to the response
        // listener and used to open the payment screen.
        BaseActivity baseActivity = (BaseActivity) context;
        OrderByNoRequest.getOrderByNo(orderNo, new UiResponseListener<OrderItem>(baseActivity, true) {
            @Override
            public void onResponseSuccess(OrderItem orderItem, String msg, Object tag, boolean isDataFromCache) {
                super.onResponseSuccess(orderItem, msg, tag, isDataFromCache);
                // A successful response with no order counts as a failure, so no payment screen
                // opens for an unknown order number.
                if (orderItem == null) {
                    if (payCallback != null) {
                        payCallback.payFailure();
                    }
                    return;
                }
                PayInfo payInfo = new PayInfo();
                payInfo.setOrderNo(orderNo);
                payInfo.setOrderType(orderType);
                // The fee is taken from the fetched order, not from the caller, so the amount
                // shown for payment is the server's total.
                payInfo.setTotalFee(orderItem.getTotalPrice());

                LogUtils.d("payOrder orderType:" + orderType);
                LogUtils.d("payOrder getTotalPrice:" + orderItem.getTotalPrice());

                Bundle bundle = new Bundle();
                bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                bundle.putBoolean(PayOrderActivity.INTENT_IS_OPEN_ORDER_LIST, false);
                PayOrderActivity.openActivity(baseActivity, bundle, new PayCallback() {
                    @Override
                    public void paySuccessful() {
                        if (payCallback != null)
                            payCallback.paySuccessful();
                    }

                    @Override
                    public void payFailure() {
                        if (payCallback != null)
                            payCallback.payFailure();
                    }

                    @Override
                    public void cancel() {
                        // A cancelled payment is reported to the caller as payFailure, so the
                        // caller cannot tell a cancel apart from a failed payment.
                        if (payCallback != null)
                            payCallback.payFailure();
                    }
                });
            }

            @Override
            public void onResponseError(String errorMsg) {
                // Both error callbacks first run the listener's default handling, then report
                // payFailure to the caller.
                super.onResponseError(errorMsg);
                if (payCallback != null) {
                    payCallback.payFailure();
                }
            }

            @Override
            public void onResponseFailure(Exception e, Object tag) {
                super.onResponseFailure(e, tag);
                if (payCallback != null) {
                    payCallback.payFailure();
                }
            }
        }).sendRequest();
    }

    /**
     * 跳转到购买商品的确认订单界面
     *
     * @param context
     * @param commodityItem
     * @param styleId       用户选中的子类
     * @param count         数量
     */
    public static void goToOrderConfirm(Context context, CommodityListItem commodityItem, int styleId, int count) {
        PreviewSingleOrderParamDTO previewSingleOrderParamDTO = new PreviewSingleOrderParamDTO();
        // Display type 3 creates order type 6 and every other display type creates order type 3,
        // following the same display type 3 test as getSellType.
        previewSingleOrderParamDTO.setOrderType(commodityItem.getDisplayType() == 3 ? 6 : 3);
        previewSingleOrderParamDTO.setBuyType(0);
        int userId = commodityItem.getUserId();
        // A user id of 0 falls back to the id in the embedded simple user info when that is
        // present; otherwise 0 is sent.
        if (userId == 0 && commodityItem.getUserInfoSimple() != null) {
            userId = commodityItem.getUserInfoSimple().getId();
        }
        previewSingleOrderParamDTO.setUserId(userId);

        // The preview always carries exactly one product line, with the chosen style and count.
        List<PreviewSingleProductDTO> previewSingleProductDTOList = new ArrayList<>();
        PreviewSingleProductDTO previewProductDto = new PreviewSingleProductDTO();
        previewProductDto.setPid(commodityItem.getpId());
        previewProductDto.setStyleId(styleId);
        previewProductDto.setCount(count);
        previewSingleProductDTOList.add(previewProductDto);

        previewSingleOrderParamDTO.setPpList(previewSingleProductDTOList);

        Intent intent = OrderListConfirmActivity.getIntent(context, previewSingleOrderParamDTO);
        context.startActivity(intent);
    }

    /**
     * Defaults to style id 0 and a count of 1.
     */
    public static void goToOrderConfirm(Context context, CommodityListItem commodityItem) {
        goToOrderConfirm(context, commodityItem, 0, 1);
    }

}
