/*
 * Sends an empty JSON object through PostRequest.SendJson with the pair 3 and 77 and returns the
 * reply's "data" member as an org.json JSONObject. The POST body is the toString text of a map
 * holding the wrapped text under "data". parseRawData converts the result from Gson's JsonObject
 * by printing it to text and parsing that text again.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取原始数据Request
 */
public class RawDataRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, JsonObject data) throws Exception {
        return parseRawData(response, data);
    }

    public RawDataRequest(RequestBuilder builder) {
        super(builder);
    }

    public static RawDataRequest fetchRawData(BaseRequestWrapper.ResponseListener<JSONObject> listener) {
        // No fields are added, so SendJson receives the text "{}".
        JsonObject json = new JsonObject();
        Map<String, String> paramMap = new HashMap<String, String>();
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 77, json.toString()));
        paramMap.put("data", data);
        RequestBuilder<RawDataRequest> builder = new RequestBuilder<RawDataRequest>();
        return builder.setMethod(RequestHelper.MODE_POST)
                .setBody(paramMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(RawDataRequest.class);
    }

    protected JSONObject parseRawData(Response response, JsonObject data) throws Exception {
        final int code = data.get("code").getAsInt();
        JSONObject jsonObject = null;
        if (code == Code.CODE_SUCCESS) {
            // Only JSONException is caught, and it is printed with null returned, the same result
            // as a failure code.
            try {
                // A missing "data" member leaves json null, and json.toString() then throws
                // NullPointerException, which is not caught here.
                JsonObject json = data.getAsJsonObject("data");
                jsonObject = new JSONObject(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }
}
