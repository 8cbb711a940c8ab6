package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.SellCommodity;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 我的售卖藏品
 */
public class SellCommodityResponse extends BaseResponse<List<SellCommodity>> {
}
