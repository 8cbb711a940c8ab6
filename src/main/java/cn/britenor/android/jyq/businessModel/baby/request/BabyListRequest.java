/*
 * Builds a POST request for a list filtered by type, target, category type and, optionally, user,
 * and parses the reply into MyBabyList. The parameters go through PostRequest.SendJson and are put
 * in a map under data. The map's toString form becomes the request body. parseList returns null
 * unless the reply code is 1.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class BabyListRequest extends ApiRequest {

    public BabyListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BabyListRequest requestList(boolean clearCache,int type, int targetId,
                                              int userId, int categoryType,BaseRequestWrapper.ResponseListener<MyBabyList> listener) {
        Map<String, String> headers = new HashMap<>();

        JsonObject json = new JsonObject();

        json.addProperty("type", type);
        json.addProperty("targetId", targetId);
        json.addProperty("categoryType",categoryType);
        // A userId of 0 leaves the field out of the JSON rather than sending 0.
        if (userId != 0) {
            json.addProperty("userId",userId);
        }

        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 17, json.toString())));

        // The body is the one-entry map's toString, which gives text shaped like {data=...} rather
        // than JSON or form encoding.
        ApiRequest request = new ApiRequest.RequestBuilder<MyBabyList>()
                .setBody(headers.toString())
                .setMethod(RequestHelper.MODE_POST)
                .setClearCache(clearCache)
                .setListener(listener)
                .build(BabyListRequest.class);

        return (BabyListRequest) request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseList(response, json);
    }

    protected MyBabyList parseList(Response response, @NonNull JsonObject json)
            throws Exception{
        MyBabyList object = null;

        // A missing code field makes getAsInt throw. Any code other than 1 returns null without
        // reading data.
        if(json.get("code").getAsInt() == 1) {
            JsonObject data = json.getAsJsonObject("data");

            object = mGson.fromJson(data,new TypeToken<MyBabyList>(){}.getType());
        }

        return object;
    }
}
