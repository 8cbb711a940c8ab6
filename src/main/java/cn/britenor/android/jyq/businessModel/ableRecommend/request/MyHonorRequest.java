/*
 * Builds and parses a POST request for honor data. fetchHonor sends an empty JSON object through
 * PostRequest.SendJson with the application context and two fixed codes. It stores the serialized
 * result under "data" and passes the map's string form as the body of a cache-clearing POST with
 * the given listener. parseResponse hands off to parseHonor.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.ableRecommend.object.MyHonorObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class MyHonorRequest extends ApiRequest {

    public MyHonorRequest(RequestBuilder builder) {
        super(builder);
    }

    public static MyHonorRequest fetchHonor(BaseRequestWrapper.ResponseListener<MyHonorObject> listener) {
        JsonObject json = new JsonObject();
        Map<String, String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),3,65,json.toString())));
        // The raw Class cast lets this subclass fit the builder's Class<? super ApiRequest>
        // parameter.
        return (MyHonorRequest) new RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build((Class<? super ApiRequest>) (Class) MyHonorRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseHonor(response, json);
    }


    /**
     * Only a "code" of 1 yields a MyHonorObject read by Gson from the "data" object; any other
     * code gives null.
     */
    protected MyHonorObject parseHonor(Response response, @NonNull JsonObject json) throws Exception {
        MyHonorObject result = null;
        if (json.get("code").getAsInt() == 1) {
            JsonObject object = json.getAsJsonObject("data");
            result = mGson.fromJson(object, new TypeToken<MyHonorObject>() {
            }.getType());
        }
        return result;
    }
}
