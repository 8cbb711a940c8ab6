/*
 * Asks the server for the values held by an UnDisposeCount and parses the reply into one. An empty
 * JSON payload is passed through PostRequest.SendJson and posted as the map's string form, always
 * with progress display. The result is mapped from the "data" object only when "code" is 1.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.UnDisposeCount;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class UnDisposeCountRequest extends ApiRequest<UnDisposeCount> {

    public UnDisposeCountRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UnDisposeCountRequest requestUnDisposeCount(BaseRequestWrapper.ResponseListener<UnDisposeCount> listener) {
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // The payload is an empty object, so SendJson receives "{}"; the request carries no caller
        // input besides the listener.
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 54, jsonObject.toString())));

        return (UnDisposeCountRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setShowProgress(true)
                .setListener(listener).build(UnDisposeCountRequest.class);
    }

    @Override
    protected UnDisposeCount parseResponse(okhttp3.Response okResponse, JsonObject jsonResponse) throws Exception {
        return parseUnDisposeCount(okResponse, jsonResponse);
    }

    protected UnDisposeCount parseUnDisposeCount(okhttp3.Response okResponse, JsonObject jsonResponse) throws Exception {
        UnDisposeCount unDisposeCount = null;
        // A code other than 1 returns null; Gson fills UnDisposeCount directly from the "data"
        // object's fields.
        if (jsonResponse.get("code").getAsInt() == 1) {
            JsonObject array = jsonResponse.getAsJsonObject("data");
            Type type = new TypeToken<UnDisposeCount>() {
            }.getType();
            unDisposeCount = mGson.fromJson(array, type);
        }
        return unDisposeCount;
    }
}
