/*
 * Concrete BaseResponse subtype with VipSetMeal as its type argument.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.VipSetMeal;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class VipSetMealResponse extends BaseResponse<VipSetMeal> {
}
