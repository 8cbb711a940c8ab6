package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.STSInfo;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * STS信息
 */
public class STSInfoResponse extends BaseResponse<STSInfo> {

}
