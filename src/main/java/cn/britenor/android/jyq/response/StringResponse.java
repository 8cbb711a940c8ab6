/*
 * Response wrapper whose payload is typed only as plain Object.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.response.base.BaseResponse;

public class StringResponse extends BaseResponse<Object> {}
