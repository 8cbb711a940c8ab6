/*
 * Fetches circle information for the current user and returns it as a UserCircleInfo.
 * requestUserCircleInfo sends an empty JSON body through PostRequest.SendJson with codes 3 and 67
 * and always forces a reload. parseUserCircleInfo maps the reply's data object.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.UserCircleInfo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class UserCircleInfoRequest extends ApiRequest{

    public UserCircleInfoRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Takes no request arguments. The body is an empty JSON object serialized as "{}", so the
     * request carries only what SendJson builds from the context and the two codes.
     */
    public static UserCircleInfoRequest requestUserCircleInfo(BaseRequestWrapper.ResponseListener<UserCircleInfo> listener){
        Map<String , Object> params = new HashMap<>();
        JsonObject data = new JsonObject();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 67, data.toString())));
        return new RequestBuilder<UserCircleInfoRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(params.toString())
                .setForceReload(true)
                .setListener(listener)
                .build((Class<? super UserCircleInfoRequest>) UserCircleInfoRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseUserCircleInfo(response, jsonObject);
    }

    /**
     * The result is null unless code is 1. Otherwise the data member must be a JSON object, which
     * Gson maps onto a single UserCircleInfo.
     */
    protected UserCircleInfo parseUserCircleInfo(Response response, @NonNull JsonObject jsonObject) throws Exception {
        UserCircleInfo userCircleInfo = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            Type listType = new TypeToken<UserCircleInfo>() {
            }.getType();
            userCircleInfo = mGson.fromJson(data, listType);
        }
        return userCircleInfo;
    }
}
