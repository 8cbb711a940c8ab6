/*
 * Builds the POST request that fetches one page of reviews for a user and turns the reply into an
 * AppraiseList. The static factory packs the query into a JSON object, wraps it through
 * PostRequest.SendJson and JSONUtils.object2Json under the key data, and hands the body to
 * RequestBuilder. The reply arrives at parseResponse as a JsonObject, which delegates to
 * parseAppraiseList.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 评价列表
 */

public class AppraiseListRequest extends ApiRequest {

    /**
     * Integers 1 to 4 with no other use in this class. getAppraiseList forwards its type argument
     * unchanged, so these values can be passed there.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonElement) throws Exception {
        return parseAppraiseList(httpResponse, jsonElement);
    }

    public AppraiseListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * @param type        评价类型
     * @param pageSize    小于0时按10条计
     */
    public static AppraiseListRequest getAppraiseList(boolean clearCache, int attUserId, int type, int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<AppraiseList> responseListener) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("attUserId", attUserId);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("currentPage", currentPage);
        // Only negative sizes become 10: -1 sends 10, but 0 is sent as 0.
        jsonObject.addProperty("pageSize", pageSize < 0 ? 10 : pageSize);
        HashMap map = new HashMap();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 12, 3, jsonObject.toString())));
        // The body is the HashMap's toString form, {data=<serialized value>}, and clearCache is
        // passed through as the caller gave it.
        return new RequestBuilder<AppraiseListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(responseListener)
                .build(AppraiseListRequest.class);
    }

    protected AppraiseList parseAppraiseList(Response httpResponse, @NonNull JsonObject jsonElement)
            throws Exception {
        AppraiseList data = null;
        // A reply whose code is not 1 makes this method return null instead of throwing. A reply
        // with no code field throws NullPointerException here.
        if (jsonElement.get("code").getAsInt() == 1) {
            // The anonymous TypeToken subclass carries the target type to Gson. data must be a
            // JSON object, since getAsJsonObject throws on an array or a primitive.
            data = mGson.fromJson(jsonElement.getAsJsonObject("data"), new TypeToken<AppraiseList>() {
            }.getType());
        }

        return data;
    }
}
