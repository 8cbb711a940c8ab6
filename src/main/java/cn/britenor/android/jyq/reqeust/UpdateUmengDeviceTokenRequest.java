/*
 * Builds a request that registers a device token with the server and reads back only a status code
 * and message. createRequest puts the token and a fixed appType of 1 into JSON, wraps it with
 * PostRequest.SendJson, serialises the result into a "data" header and gives the listener to
 * RequestBuilder. parseResponse later copies the reply into a NoDataResponse.
 */
package cn.britenor.android.jyq.reqeust;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class UpdateUmengDeviceTokenRequest extends ApiRequest<NoDataResponse> {

    public UpdateUmengDeviceTokenRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UpdateUmengDeviceTokenRequest createRequest(String deviceToken,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        HashMap<String,String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("deviceToken", deviceToken);
        json.addProperty("appType", 1);
        // SendJson is given the application context and the integers 3 and 13 unchanged; its
        // result is serialised back to a JSON string before it is stored.
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 13, json.toString()));
        params.put("data", data);

        return new RequestBuilder<UpdateUmengDeviceTokenRequest>()
                .setHeaders(params)
                .setClearCache(true)
                .setListener(listener).build(UpdateUmengDeviceTokenRequest.class);
    }


    @Override
    protected NoDataResponse parseResponse(Response resp, @NonNull JsonObject json) throws Exception {
        NoDataResponse<Boolean> response = new NoDataResponse<>();
        // The reply must carry both code and msg, because Gson's get returns null for a missing
        // key and the getAs call then throws.
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        return response;
    }
}
