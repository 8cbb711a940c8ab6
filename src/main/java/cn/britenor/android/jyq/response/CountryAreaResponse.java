package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.PhoneNumberArea;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 国家地区
 */
public class CountryAreaResponse extends BaseResponse<List<PhoneNumberArea>> {}
