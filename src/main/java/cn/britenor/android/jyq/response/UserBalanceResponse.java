/*
 * Concrete BaseResponse subtype with UserBalance as its type argument.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.UserBalance;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class UserBalanceResponse extends BaseResponse<UserBalance> {
}
