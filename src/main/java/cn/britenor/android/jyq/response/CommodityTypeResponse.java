/*
 * Response wrapper whose payload is one MyCommodity object.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.MyCommodity;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class CommodityTypeResponse extends BaseResponse<MyCommodity> {
}
