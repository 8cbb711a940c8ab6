/*
 * Sends a message about a goods item to the server, given the item id and a message id.
 * sendGoodsMessage builds the JSON payload and wraps it through PostRequest.SendJson with two
 * fixed integers. It then creates a POST request with setClearCache(true). The reply becomes a
 * NoDataResponse with just code and msg.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class GoodsMessageRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public GoodsMessageRequest(RequestBuilder builder) {
        super(builder);
    }

    public static GoodsMessageRequest sendGoodsMessage(int goodsId, int msgId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> requestData = new HashMap<>();
        JsonObject hJson = new JsonObject();
        hJson.addProperty("goodsId", goodsId);
        hJson.addProperty("msgId", msgId);
        // With goodsId 7 and msgId 2, the payload before SendJson is {"goodsId":7,"msgId":2}.
        requestData.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                10, 53, hJson.toString())));
        return new RequestBuilder<GoodsMessageRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestData.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(GoodsMessageRequest.class);
    }

    /**
     * Copies code and msg whatever the code is, so callers must inspect the code themselves. Both
     * keys must be present, or the chained getAs call throws.
     */
    protected NoDataResponse parseNoData(Response response, JsonObject jsonObject) throws Exception {
        NoDataResponse baseResponse = new NoDataResponse();
        baseResponse.setCode(jsonObject.get("code").getAsInt());
        baseResponse.setMsg(jsonObject.get("msg").getAsString());
        return baseResponse;
    }
}
