/*
 * Response wrapper whose payload is one PayOrder object.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.PayOrder;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class PayOrderResponse extends BaseResponse<PayOrder> {
}
