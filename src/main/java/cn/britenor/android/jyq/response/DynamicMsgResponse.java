package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.DynamicMsg;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 消息通知 动态
 */
public class DynamicMsgResponse extends BaseResponse<List<DynamicMsg>> {
}
