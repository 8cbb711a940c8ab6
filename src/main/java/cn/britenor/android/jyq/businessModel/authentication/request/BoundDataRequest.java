/*
 * Builds a POST request that sends a third-party type and token, and reads the reply back as a
 * BoundData. The static factory puts both fields into a JsonObject and passes its text through
 * PostRequest.SendJson with the fixed pair 3 and 74. It then serializes the result and stores it
 * under the key "data". The body is that map's toString text, in the form {data=...}. On reply,
 * parseResponse hands off to parseBoundData, which maps the "data" member only when the code
 * equals Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.authentication.object.BoundData;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 查询用户的绑定信息Request
 */
public class BoundDataRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, JsonObject data) throws Exception {
        return parseBoundData(response, data);
    }

    public BoundDataRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Each call builds its own JsonObject and map, so no request shares payload state with
     * another, and every request built here sets clear-cache to true.
     */
    public static BoundDataRequest queryBoundData(int tpType, String tpToken, BaseRequestWrapper.ResponseListener<BoundData> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("tpType", tpType);
        json.addProperty("tpToken", tpToken);
        Map<String, String> paramMap = new HashMap<String, String>();
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 74, json.toString()));
        paramMap.put("data", data);
        RequestBuilder<BoundDataRequest> builder = new RequestBuilder<BoundDataRequest>();
        return builder.setMethod(RequestHelper.MODE_POST)
                .setBody(paramMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(BoundDataRequest.class);
    }

    protected BoundData parseBoundData(Response response, JsonObject data) throws Exception {
        // If the reply has no "code" member, get returns null and getAsInt throws
        // NullPointerException, which leaves through the throws clause.
        final int code = data.get("code").getAsInt();
        BoundData newData = null;
        // Any other code returns null, so a failure carries no message to the caller.
        if (code == Code.CODE_SUCCESS) {
            // A missing "data" member gives null here, and Gson's fromJson then returns null, but
            // a JSON null value makes getAsJsonObject throw ClassCastException.
            JsonObject json = data.getAsJsonObject("data");
            newData = mGson.fromJson(json, new TypeToken<BoundData>() {
            }.getType());
        }
        return newData;
    }
}
