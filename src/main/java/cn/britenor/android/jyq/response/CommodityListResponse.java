package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.CommodityList;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 藏品列表
 */
public class CommodityListResponse extends BaseResponse<List<CommodityList>> {
}
