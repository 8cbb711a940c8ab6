package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.PlayTime;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

/**
 * 玩模型时间
 */
public class PlayTimeResponse extends BaseResponse<List<PlayTime>> {
}
