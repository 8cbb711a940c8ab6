/*
 * Concrete BaseResponse subtype with UserHomeTreasure as its type argument.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.UserHomeTreasure;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class UserHomeTreasureResponse extends BaseResponse<UserHomeTreasure> {
}
