package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.ModelBrands;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 模型品牌
 */
public class ModelBrandResponse extends BaseResponse<ModelBrands> {
}
