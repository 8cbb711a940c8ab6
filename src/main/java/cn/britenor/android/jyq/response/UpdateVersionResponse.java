/*
 * Concrete BaseResponse subtype with UpdateVersion as its type argument.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.UpdateVersion;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class UpdateVersionResponse extends BaseResponse<UpdateVersion> {
}
