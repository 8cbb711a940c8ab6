/*
 * Sets a community's fee and reads back only a code and a message. requestCommunityFee packs the
 * community id, the fee string and a retain-price option into JSON and wraps it through SendJson
 * with 2 and 214. It then builds a POST from the printed parameter map. parseNoDataResponse copies
 * the reply's code and msg into a NoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Description 设置社区缴费
 */

public class CommunityFeeRequest extends ApiRequest {
    /***
     *  设置社区价格
     * @param communityId 社区的id
     * @param cgFee       价钱
     * @param retainPriceOption  否   是否保留多少钱进行设置
     * @param listener
     */
    public static CommunityFeeRequest requestCommunityFee(int communityId, String cgFee, int retainPriceOption
            , BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        json.addProperty("communityId", communityId);
        // cgFee is sent exactly as the caller formats it; no MoneyUtils formatting is applied,
        // unlike the bid amount.
        json.addProperty("cgFee", cgFee);
        // The option is forwarded as a raw int, with no range check.
        json.addProperty("retainPriceOption", retainPriceOption);
        // This call uses group number 2 with 214, not the 10 group used by the goods requests.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 214, json.toString())));

        return new CommunityFeeRequest.RequestBuilder<CommunityFeeRequest>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(true)
                .listener(listener)
                .build(CommunityFeeRequest.class);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse responseWrapper = new NoDataResponse();
        // Both "code" and "msg" must be in the reply, or the chained getAs call throws on the null
        // that get returns.
        responseWrapper.setCode(json.get("code").getAsInt());
        responseWrapper.setMsg(json.get("msg").getAsString());
        return responseWrapper;
    }


    public CommunityFeeRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        // Every reply, success or failure, is parsed into a NoDataResponse.
        return parseNoDataResponse(response, json);
    }
}
