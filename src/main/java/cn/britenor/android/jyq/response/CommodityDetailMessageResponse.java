package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Comments;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 商品详情 评论
 */
public class CommodityDetailMessageResponse extends BaseResponse<Comments> {
}
