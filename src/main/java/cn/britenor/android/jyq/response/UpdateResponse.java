/*
 * Concrete BaseResponse subtype with Update as its type argument.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Update;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class UpdateResponse extends BaseResponse<Update> {
}
