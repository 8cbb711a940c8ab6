/*
 * Builds POST requests for review statistics, either with no user ID or for a given attUserId, and
 * converts the reply into an AppraiseStatisticsInfo. Both factories wrap their JSON through
 * PostRequest.SendJson with the same integer pair 12 and 4. Each puts the result under data in a
 * HashMap whose toString becomes the body, and always asks RequestBuilder to clear the cache.
 * Replies pass through parseResponse to parseAppraiseStatistics.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseStatisticsInfo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 评价统计
 */

public class AppraiseStatisticsRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonElement) throws Exception {
        return parseAppraiseStatistics(httpResponse, jsonElement);
    }

    public AppraiseStatisticsRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static AppraiseStatisticsRequest getAppraiseStatistics(BaseRequestWrapper.ResponseListener<AppraiseStatisticsInfo> responseListener) {

        // An empty JsonObject serializes as {}, so the only difference from
        // getAppraiseStatisticsById is the missing attUserId field.
        JsonObject jsonObject = new JsonObject();
        HashMap map = new HashMap();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 12, 4, jsonObject.toString())));
        // Cache clearing is fixed to true here, unlike the review list request, where the caller
        // chooses.
        return new RequestBuilder<AppraiseStatisticsRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(AppraiseStatisticsRequest.class);
    }

    // 查看指定用户的评价统计
    public static AppraiseStatisticsRequest getAppraiseStatisticsById(int attUserId, BaseRequestWrapper.ResponseListener<AppraiseStatisticsInfo> responseListener) {

        JsonObject jsonObject = new JsonObject();
        // The ID is added as a JSON number. Everything else matches getAppraiseStatistics.
        jsonObject.addProperty("attUserId", attUserId);
        HashMap map = new HashMap();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 12, 4, jsonObject.toString())));
        return new RequestBuilder<AppraiseStatisticsRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(AppraiseStatisticsRequest.class);
    }

    protected AppraiseStatisticsInfo parseAppraiseStatistics(Response httpResponse, @NonNull JsonObject jsonElement)
            throws Exception {
        AppraiseStatisticsInfo data = null;
        // Only code 1 fills the result, and any other code returns null. A reply without a code
        // field throws a NullPointerException from get(...).
        if (jsonElement.get("code").getAsInt() == 1) {
            // A missing data field gives Gson a null element, which yields null. A non-object data
            // value throws from getAsJsonObject.
            data = mGson.fromJson(jsonElement.getAsJsonObject("data"), new TypeToken<AppraiseStatisticsInfo>() {
            }.getType());
        }

        return data;
    }
}
