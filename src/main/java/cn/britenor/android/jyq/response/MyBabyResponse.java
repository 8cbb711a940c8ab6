package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.businessModel.baby.object.MyBabyMain;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 宝贝列表
 */
public class MyBabyResponse extends BaseResponse<MyBabyMain> {
}
