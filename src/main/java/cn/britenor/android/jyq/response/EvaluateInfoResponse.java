/*
 * Response wrapper whose payload is one EvaluateInfo object.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.EvaluateInfo;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class EvaluateInfoResponse extends BaseResponse<EvaluateInfo> {
}
