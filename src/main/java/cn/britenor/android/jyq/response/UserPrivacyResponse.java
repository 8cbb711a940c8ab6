/*
 * Concrete BaseResponse subtype with Boolean as its type argument.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.response.base.BaseResponse;

public class UserPrivacyResponse extends BaseResponse<Boolean> {
}
