/*
 * Concrete BaseResponse subtype with UnReadMsgCount as its type argument and no added members.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.UnReadMsgCount;
import cn.britenor.android.jyq.response.base.BaseResponse;

public class UnReadMsgCountResponse extends BaseResponse<UnReadMsgCount> {
}
