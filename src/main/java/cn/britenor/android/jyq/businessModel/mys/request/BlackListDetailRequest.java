/*
 * Requests the detail record for one user id, sent as attUid, and decodes it into BlackListDetail.
 * create wraps the one-field JSON through PostRequest.SendJson with codes 3 and 55 and lets the
 * caller choose refresh, unlike the page requests that always pass true. parseResponse routes the
 * reply to parseDetail.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.BlackListDetail;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class BlackListDetailRequest extends ApiRequest {

    @Nullable
    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseDetail(httpResponse, json);
    }

    public BlackListDetailRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * userId is sent unchecked, so 0 or a negative id reaches the server as is.
     */
    public static BlackListDetailRequest  create(boolean refresh, int userId, BaseRequestWrapper.ResponseListener<BlackListDetail> listener) {
        HashMap<String, String> params = new HashMap<>();

        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("attUid", userId);


        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 55, jsonParams.toString())));

        // refresh is passed straight through to the builder.
        return new RequestBuilder<BlackListDetailRequest>()
                .method(RequestHelper.MODE_POST)
                .params(params.toString())
                .refresh(refresh)
                .listener(listener)
                .build(BlackListDetailRequest.class);
    }

    @Nullable
    protected BlackListDetail parseDetail(Response httpResponse, @NonNull JsonObject json) throws Exception {
        BlackListDetail result = null;
        // Only code 1 yields a detail; any other code gives null, and a missing code or a data
        // member that is not a JSON object throws.
        if(json.get("code").getAsInt() == 1){
            JsonObject jsonData = json.getAsJsonObject("data");
            result = mGson.fromJson(jsonData, new TypeToken<BlackListDetail>(){}.getType());
        }
        return result;
    }
}
