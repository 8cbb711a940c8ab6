package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.MyPrivacy;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 隐私设置
 */
public class MyPrivacyResponse extends BaseResponse<MyPrivacy> {
}
