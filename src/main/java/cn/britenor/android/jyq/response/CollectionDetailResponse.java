package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.CollectionDetail;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 藏品详情
 */
public class CollectionDetailResponse extends BaseResponse<CollectionDetail> {
}
