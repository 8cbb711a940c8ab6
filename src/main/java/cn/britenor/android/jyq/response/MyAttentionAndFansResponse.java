package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 关注和粉丝量
 */
public class MyAttentionAndFansResponse extends BaseResponse<AttentionAndFans> {
}
