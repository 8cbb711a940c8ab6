package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 动态详情
 */
public class DynamicResponse extends BaseResponse<Dynamic> {
}
