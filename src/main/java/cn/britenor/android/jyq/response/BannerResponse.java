package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * banner
 */
public class BannerResponse extends BaseResponse<List<Banner>> {}
