package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.City;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 城市列表
 */
public class CityListResponse extends BaseResponse<List<City>> {}
