package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Area;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 地区列表
 */
public class AreaListResponse extends BaseResponse<List<Area>> {
}
