package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.CollectionData;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 我的收藏
 */
public class MyCollectionResponse extends BaseResponse<CollectionData> {
}
