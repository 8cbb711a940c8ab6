/*
 * Response wrapper whose payload is a single MyBabyList object.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.businessModel.baby.object.MyBabyList;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class MyContinentBabyResponse extends BaseResponse<MyBabyList> {
}
