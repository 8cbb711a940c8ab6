package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Specifications;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 筛选(规格)
 */
public class SpecificationResponse extends BaseResponse<Specifications> {}
