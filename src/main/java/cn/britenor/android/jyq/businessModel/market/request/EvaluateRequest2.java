/*
 * Posts a comment on a goods item and reads back only a code and a message. requestEvaluate places
 * the evaluation id, goods id and text in JSON and wraps them through SendJson with 12 and 7. It
 * sends the printed parameter map as a POST body, refreshing only when the caller asks.
 * parseNoDataResponse copies the reply's code and msg into a NoDataResponse.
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
 * Description 商品评论的Request
 */

public class EvaluateRequest2 extends ApiRequest {
    /**
     * 商品的评论
     *
     * @param isRefresh  是否刷新
     * @param evaluateId 评论的id
     * @param comId      商品Id
     * @param contents   评论内容
     * @param listener   评论的结果
     */
    public static EvaluateRequest2 requestEvaluate(boolean isRefresh,
                                                   int evaluateId, int comId, String contents, BaseRequestWrapper.ResponseListener<NoDataResponse> listener
    ) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        // The evaluation id is sent as given; the code has no special case for zero or negative
        // values.
        json.addProperty("evaluateId", evaluateId);
        json.addProperty("comId", comId);
        // A null contents string becomes JSON null through Gson's addProperty instead of being
        // skipped.
        json.addProperty("contents", contents);
        // This is the only request shown that uses 12 with 7 in SendJson.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 12, 7, json.toString())));

        return new EvaluateRequest2.RequestBuilder<EvaluateRequest2>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(isRefresh)
                .listener(listener)
                .build(EvaluateRequest2.class);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse responseWrapper = new NoDataResponse();
        // A reply lacking "code" or "msg" makes get return null, and the chained call then throws.
        responseWrapper.setCode(json.get("code").getAsInt());
        responseWrapper.setMsg(json.get("msg").getAsString());
        return responseWrapper;
    }

    public EvaluateRequest2(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        // Delegates so each reply becomes a NoDataResponse, whatever the code.
        return parseNoDataResponse(response, json);
    }
}
