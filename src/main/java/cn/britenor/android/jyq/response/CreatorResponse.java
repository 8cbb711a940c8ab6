package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Creators;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 作者
 */
public class CreatorResponse extends BaseResponse<Creators> {}
