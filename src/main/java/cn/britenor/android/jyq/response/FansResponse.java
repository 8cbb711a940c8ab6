package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Fans;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 粉丝列表
 */
public class FansResponse extends BaseResponse<List<Fans>> {
}
