package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.CommodityDetail;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 商品详情
 */
public class CommodityDetailResponse extends BaseResponse<CommodityDetail> {
}
