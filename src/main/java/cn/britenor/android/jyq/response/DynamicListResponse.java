package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 动态列表
 */
public class DynamicListResponse extends BaseResponse<DynamicList> {
}
