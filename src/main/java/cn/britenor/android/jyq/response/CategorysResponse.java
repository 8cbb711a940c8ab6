package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Categorys;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 类别列表
 */
public class CategorysResponse extends BaseResponse<Categorys> {}
