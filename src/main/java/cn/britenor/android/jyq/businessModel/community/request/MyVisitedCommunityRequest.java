/*
 * Fetches three counters about communities the user has visited. fetchMyVisitedCommunity posts an
 * empty JSON payload. On a success code, parseMyVisitedCommunity reads successCount, examCount and
 * goCount by hand into a new MyVisitedCommunity instead of letting Gson map the data object.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.MyVisitedCommunity;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取访过的格子列表
 */
public class MyVisitedCommunityRequest extends ApiRequest {

    public MyVisitedCommunityRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static MyVisitedCommunityRequest fetchMyVisitedCommunity(BaseRequestWrapper.ResponseListener<MyVisitedCommunity> listener) {
        // Nothing is added, so the inner JSON is {} before SendJson wraps it.
        JsonObject jsonObject = new JsonObject();

        Map<String, Object> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 123, jsonObject.toString())));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (MyVisitedCommunityRequest) builder.build(MyVisitedCommunityRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseMyVisitedCommunity(response, jsonObject);
    }

    protected MyVisitedCommunity parseMyVisitedCommunity(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        MyVisitedCommunity myVisitedCommunity = null;
        int code = jsonObject.get("code").getAsInt();
        // Other codes return null and drop the server message.
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            // Each of the three fields must be present and numeric. A missing one makes get return
            // null and the call throw, so a partial reply fails the whole parse rather than giving
            // defaults.
            int successCount = data.get("successCount").getAsInt();
            int examCount = data.get("examCount").getAsInt();
            int goCount = data.get("goCount").getAsInt();

            // The object is built only after all three reads succeed, so a failed read never
            // leaves a half-filled result.
            myVisitedCommunity = new MyVisitedCommunity();
            myVisitedCommunity.setSuccessCount(successCount);
            myVisitedCommunity.setExamCount(examCount);
            myVisitedCommunity.setGoCount(goCount);
        }
        return myVisitedCommunity;
    }
}
