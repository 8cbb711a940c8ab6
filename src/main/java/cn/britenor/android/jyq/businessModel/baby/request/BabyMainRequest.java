/*
 * Builds POST requests for MyBabyMain data in two ways: by user and category type, or by category
 * id and uid. Each passes a caller-supplied token to PostRequest.SendJson. Both put the wrapped
 * JSON under data in a map and send the map's toString form as the body. parseMain returns a
 * MyBabyMain only when the reply code is 1, and null otherwise.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyMain;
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

public class BabyMainRequest extends ApiRequest {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    public BabyMainRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BabyMainRequest requestMainByUser(boolean clearCache,String token, int userId, int type,BaseRequestWrapper.ResponseListener<MyBabyMain> listener) {
        Map<String, String> headers = new HashMap<>();

        JsonObject json = new JsonObject();
        // A userId of 0 leaves the field out. The type argument is sent as categoryType.
        if (userId !=0) {
            json.addProperty("userId",userId);
        }
        json.addProperty("categoryType", type);

        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                token,6,16,json.toString())));

        ApiRequest request = new ApiRequest.RequestBuilder<MyBabyMain>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(BabyMainRequest.class);

        return (BabyMainRequest) request;
    }

    /**
     * The argument order differs from requestMainByUser: userId comes before token here. uid is
     * always sent, even when 0, and no category type is included.
     */
    public static BabyMainRequest requestMainByCategory(boolean clearCache,int userId,String token, int categoryId,
                                                        BaseRequestWrapper.ResponseListener<MyBabyMain> listener) {
        Map<String, String> headers = new HashMap<>();

        JsonObject json = new JsonObject();
        json.addProperty("categoryId", categoryId);
        json.addProperty("uid",userId);

        // Both factory methods pass the same 6 and 16 to SendJson. Only the JSON fields differ
        // between them.
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                token,6,16,json.toString())));

        // Same request shape as requestMainByUser: POST with the map's toString as body.
        ApiRequest request = new ApiRequest.RequestBuilder<MyBabyMain>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(BabyMainRequest.class);

        return (BabyMainRequest) request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseMain(response, json);
    }

    protected MyBabyMain parseMain(Response response, @NonNull JsonObject json)
            throws Exception{
        MyBabyMain object = null;

        // A missing code field makes getAsInt throw. Any code other than 1 gives null.
        if(json.get("code").getAsInt() == 1) {
            JsonObject data = json.getAsJsonObject("data");

            object = mGson.fromJson(data,new TypeToken<MyBabyMain>(){}.getType());
        }

        return object;
    }
}
