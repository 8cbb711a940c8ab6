/*
 * Response wrapper whose payload is a single string.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.response.base.BaseResponse;

public class CollectionTitleResponse extends BaseResponse<String> {
}
