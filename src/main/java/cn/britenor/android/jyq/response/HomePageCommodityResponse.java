package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.HomePageCommodity;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 首页藏品
 */
public class HomePageCommodityResponse extends BaseResponse<HomePageCommodity> {

}
