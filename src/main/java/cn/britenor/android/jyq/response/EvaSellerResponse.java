package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.EvaAll;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 卖家页面交易评价
 */
public class EvaSellerResponse extends BaseResponse<List<EvaAll>> {
}
