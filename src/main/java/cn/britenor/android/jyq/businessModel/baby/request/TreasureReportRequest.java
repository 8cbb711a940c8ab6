/*
 * Reports one item with a reason and returns the server's code and message as a NoDataResponse.
 * reportTreasure puts id and reasonId into the payload, wraps it through PostRequest.SendJson, and
 * passes the map to setHeaders with clearCache(true), setting no method or body. parseResult
 * copies code and msg whatever the code is, so success is judged by the listener.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class TreasureReportRequest extends ApiRequest{

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseResult(response, json);
    }

    public TreasureReportRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * 举报宝贝
     * @param id    宝贝ID
     * @param reasonId  举报原因ID
     */
    public static TreasureReportRequest reportTreasure(int id,int reasonId,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        TreasureReportRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jo = new JsonObject();
        jo.addProperty("id", id);
        // Both ids are ints and are added as JSON numbers, with no range check.
        jo.addProperty("reasonId", reasonId);
        Object sendJson = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 7, jo.toString()));
        headers.put("data", sendJson);
        // This call uses setHeaders like TreasureDeleteRequest, not the POST body used by the list
        // requests.
        request = (TreasureReportRequest) new ApiRequest.RequestBuilder()
                .setHeaders(headers)
                .clearCache(true)
                .setListener(listener)
                .build(TreasureReportRequest.class);
        return request;
    }

    protected NoDataResponse parseResult(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        // The result is never null: every reply produces a filled NoDataResponse.
        NoDataResponse dataResponse = new NoDataResponse<>();
        dataResponse.setCode(json.get("code").getAsInt());
        // msg must be a present string. A missing member or a JSON null throws out of parseResult.
        dataResponse.setMsg(json.get("msg").getAsString());
        return dataResponse;
    }
}
