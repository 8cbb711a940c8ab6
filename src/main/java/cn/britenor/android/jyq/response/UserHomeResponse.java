/*
 * Concrete BaseResponse subtype with UserHome as its type argument.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.UserHome;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class UserHomeResponse extends BaseResponse<UserHome> {
}
