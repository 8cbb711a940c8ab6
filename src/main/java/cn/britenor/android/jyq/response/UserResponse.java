/*
 * Concrete BaseResponse subtype with User as its type argument.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class UserResponse extends BaseResponse<User> {
}
