package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.UserCommodityCount;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 类描述：返回用户商品数量信息
 */
public class UserCommodityCountResponse extends BaseResponse<UserCommodityCount> {
}
