package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.FlyType;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 飞机分类
 */
public class FlyTypeResponse extends BaseResponse<FlyType> {
}
