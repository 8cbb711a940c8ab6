/*
 * Response wrapper whose payload is a single AirLineCompanys object.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.AirLineCompanys;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class AirLineCompanysResponse extends BaseResponse<AirLineCompanys> {
}
