/*
 * Sends a user id to the server and reads back only a status code and message. createRequest puts
 * the id in a JSON object, wraps it with PostRequest.SendJson using the integers 3 and 35,
 * serialises that into a "data" header and builds the request with the caller's listener.
 * parseResponse copies code and msg into a NoDataResponse.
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

public class UserUpdateAppNotifyRequest extends ApiRequest<NoDataResponse> {

    public UserUpdateAppNotifyRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UserUpdateAppNotifyRequest createRequest(int uid,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        HashMap<String,String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        // The id comes from the caller, not from the cached user as it does in
        // UserHomePageRequest.
        json.addProperty("uid", uid);
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 35, json.toString()));
        params.put("data", data);

        return new RequestBuilder<UserUpdateAppNotifyRequest>()
                .setHeaders(params)
                .setClearCache(true)
                .setListener(listener).build(UserUpdateAppNotifyRequest.class);
    }


    @Override
    protected NoDataResponse parseResponse(Response resp, @NonNull JsonObject json) throws Exception {
        NoDataResponse<Boolean> response = new NoDataResponse<>();
        // This throws if the reply lacks code or msg, because get returns null for a missing key.
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        return response;
    }
}
