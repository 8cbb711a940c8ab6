/*
 * Sends one action on a dynamic, identified by its id and an action type, and reports only the
 * server's status code and message. sendDynamicAction packs dynamicId and type into JSON and runs
 * them through PostRequest.SendJson with two fixed numeric codes. It posts the serialised result
 * under "data" as the map's string form. The reply never goes through Gson: parseActionResponse
 * copies "code" and "msg" into a fresh NoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.topic.api;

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

public class DynamicActionRequest extends ApiRequest {
    public DynamicActionRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * Values meant for sendDynamicAction's type argument; the method itself passes any int
     * straight into the JSON.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * 对动态提交操作
     */
    public static DynamicActionRequest sendDynamicAction(int dynamicId, int type, BaseRequestWrapper.ResponseListener<NoDataResponse<Integer>> responseListenr) {
        Map<String, String> body = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);
        jsonObject.addProperty("type", type);
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 26, jsonObject.toString())));
        DynamicActionRequest request = new RequestBuilder<DynamicActionRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setShowProgress(true)
                .setListener(responseListenr)
                .build(DynamicActionRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject resultObject) throws Exception {
        return parseActionResponse(response, resultObject);
    }

    protected NoDataResponse<Integer> parseActionResponse(Response response, @NonNull JsonObject resultObject) throws Exception {
        // Unlike the list requests, a result object is built for every code, so callers check its
        // code instead of testing for null.
        NoDataResponse<Integer> result = new NoDataResponse<>();
        result.setCode(resultObject.get("code").getAsInt());
        result.setMsg(resultObject.get("msg").getAsString());
        return result;
    }


}
