/*
 * Sends one logistics operation on a given logistics id and reports the server's code and message.
 * requestLogisticsOperation puts logisticsId in a JSON object and wraps it through
 * PostRequest.SendJson with 3 and the caller's operation code. It posts the serialised result as
 * the data entry of the body. parseData copies code and msg into a NoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.logistics.send.request;

import android.support.annotation.NonNull;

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

public class LogisticsOperationRequest extends ApiRequest {

    /**
     * Named values for the operationCode argument; requestLogisticsOperation passes any int
     * straight through without checking it against them.
     */
    public final static int OPERATION_CODE_31 = 31;
    public final static int OPERATION_CODE_32 = 32;

    public LogisticsOperationRequest(RequestBuilder builder) {
        super(builder);
    }

    public static LogisticsOperationRequest requestLogisticsOperation(int operationCode,
                                                                      int logisticsId,
                                                                      BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {


        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("logisticsId", logisticsId);

        Object j = PostRequest.SendJson(MyApplication.getContext(), 3, operationCode, jsonObject.toString());
        String data = JSONUtils.object2Json(j);
        map.put("data", data);
        RequestBuilder requestBuilder = new RequestBuilder();
        ApiRequest request = requestBuilder.setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(LogisticsOperationRequest.class);
        return (LogisticsOperationRequest) request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    protected NoDataResponse parseData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse result = new NoDataResponse();

        // No check on code here: every reply, success or failure, becomes a response object. A
        // missing code or msg field makes get return null, and the getAs call then throws.
        result.setCode(json.get("code").getAsInt());
        result.setMsg(json.get("msg").getAsString());
        return result;

    }

}
