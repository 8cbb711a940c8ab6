package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.ModelPlanes;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 模型型号
 */
public class ModelPlaneResponse extends BaseResponse<ModelPlanes> {
}
