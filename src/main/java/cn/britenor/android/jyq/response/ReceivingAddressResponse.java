package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.ReceivingAddress;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 收货地址
 */
public class ReceivingAddressResponse extends BaseResponse<List<ReceivingAddress>> {
}
