/*
 * Response wrapper whose payload is a single CommodityCount object.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.CommodityCount;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class MyCommodityCountResponse extends BaseResponse<CommodityCount> {
}
