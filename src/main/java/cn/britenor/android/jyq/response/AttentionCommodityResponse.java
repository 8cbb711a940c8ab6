/*
 * Response wrapper whose payload is a list of AttentionCommodity entries.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.AttentionCommodity;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

public class AttentionCommodityResponse extends BaseResponse<List<AttentionCommodity>> {
}
