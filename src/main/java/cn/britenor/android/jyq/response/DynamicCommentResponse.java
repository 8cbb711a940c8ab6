/*
 * Response wrapper whose payload is a single DynamicComment object.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.DynamicComment;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class DynamicCommentResponse extends BaseResponse<DynamicComment> {
}
