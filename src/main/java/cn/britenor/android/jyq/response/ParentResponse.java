/*
 * Response wrapper whose payload is one ModelPlaneParents object.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.ModelPlaneParents;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class ParentResponse extends BaseResponse<ModelPlaneParents> {
}
