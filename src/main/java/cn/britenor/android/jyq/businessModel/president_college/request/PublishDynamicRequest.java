/*
 * Builds and parses the POST request that publishes a new dynamic made of a type, a title, content
 * and a list of JSON objects. The fields are collected in a JsonObjectUtil, wrapped with
 * PostRequest.SendJson and JSONUtils.object2Json as the "data" entry, and sent with clearCache
 * set. The response is reduced by parseNoDataResponse to a NoDataResponse that carries only the
 * server's code.
 */
package cn.britenor.android.jyq.businessModel.president_college.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.JsonObjectUtil;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class PublishDynamicRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject result) throws Exception {
        return parseNoDataResponse(response, result);
    }

    public PublishDynamicRequest(RequestBuilder builder) {
        super(builder);
    }

    public static PublishDynamicRequest publishDynamic(int type, String title, String content, List<JsonObject> jsonArray, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObjectUtil jsonObject = new JsonObjectUtil();
        // This request names the type field "dType", while the list and search requests use
        // "type".
        jsonObject.put("dType", type);
        jsonObject.put("title", title);
        jsonObject.put("content", content);
        // The list is stored under "url" through JsonObjectUtil's list helper.
        jsonObject.putForList2JsonObject("url", jsonArray);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 16, jsonObject.toString())));
        return (PublishDynamicRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(PublishDynamicRequest.class);
    }

    /**
     * Always returns a NoDataResponse whatever the code is, so the listener must check getCode
     * itself to tell success from failure.
     */
    protected NoDataResponse parseNoDataResponse(Response response, JsonObject jsonObject) throws Exception {
        NoDataResponse data = new NoDataResponse();
        data.setCode(jsonObject.get("code").getAsInt());
        return data;
    }

}
