package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.OpenMember;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 开通服务
 */
public class OpenMemberResponse extends BaseResponse<OpenMember> {
}
