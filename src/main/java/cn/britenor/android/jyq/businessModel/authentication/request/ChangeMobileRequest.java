/*
 * Builds a POST request carrying userId, code, newsMobile and nationCode, wrapped through
 * PostRequest.SendJson with the pair 3 and 8. The wrapped text is stored under "data" in a map,
 * and the map's toString text is the body. The reply is read by parseNoData into a NoDataResponse
 * that holds the code and msg, whatever the code is.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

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

/**
 * 修改手机号码Request
 */
public class ChangeMobileRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject data) throws Exception {
        return parseNoData(response, data);
    }

    public ChangeMobileRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The JSON keys, including "newsMobile", go out exactly as written, so renaming one changes
     * the payload that is sent.
     */
    public static ChangeMobileRequest changeMobile(int userId, String code, String newsMobile, int nationCode,
                                                   BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("code", code);
        json.addProperty("newsMobile", newsMobile);
        json.addProperty("nationCode", nationCode);
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 8, json.toString()));
        paramMap.put("data", data);
        RequestBuilder<ChangeMobileRequest> builder = new RequestBuilder<>();
        return builder.setMethod(RequestHelper.MODE_POST)
                .setBody(paramMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ChangeMobileRequest.class);
    }

    /**
     * This always returns an object, even on failure, so callers must check its code themselves. A
     * missing "code" or "msg" member makes get return null and the getter throw
     * NullPointerException.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject data) throws Exception {
        NoDataResponse newData = new NoDataResponse();
        newData.setCode(data.get("code").getAsInt());
        newData.setMsg(data.get("msg").getAsString());
        return newData;
    }
}
