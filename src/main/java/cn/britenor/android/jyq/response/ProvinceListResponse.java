package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Province;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 省份列表
 */
public class ProvinceListResponse extends BaseResponse<List<Province>> {}
