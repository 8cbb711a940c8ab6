/*
 * Response wrapper whose payload is a list of MineSell entries.
 */
package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.MineSell;
import cn.britenor.android.jyq.response.base.BaseResponse;

import java.util.List;

public class MineSellResponse extends BaseResponse<List<MineSell>> {
}
