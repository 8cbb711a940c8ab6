package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.ContactUsInfo;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 联系我们
 */
public class ContactUsInfoResponse extends BaseResponse<ContactUsInfo> {
}
