/*
 * Response wrapper whose payload is a list of Market entries.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.Market;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

public class MarketResponse extends BaseResponse<List<Market>> {
}
