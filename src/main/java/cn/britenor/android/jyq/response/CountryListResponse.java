package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Country;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 国家列表
 */
public class CountryListResponse extends BaseResponse<List<Country>> {
}
