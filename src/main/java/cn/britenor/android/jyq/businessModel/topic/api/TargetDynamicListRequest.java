/*
 * Fetches one page of dynamics for a given target, in the requested sort order, and parses the
 * reply into a DynamicList. fetchTargetDynamics fills a JSON object with the target id, a fixed
 * dType of 34, the sort type and the paging values. It runs that object through
 * PostRequest.SendJson with two fixed numeric codes and posts the serialised result under "data"
 * as the map's string form. parseResponse forwards to parseDynamicList. That method reads the
 * reply's "code" and deserialises "data" with the inherited Gson instance only when the code is 1,
 * returning null otherwise.
 */
package cn.britenor.android.jyq.businessModel.topic.api;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.DynamicList;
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

/**
 * 获取话题,群动态列表
 */
public class TargetDynamicListRequest extends ApiRequest {

    public TargetDynamicListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 获取话题
     */
    public static TargetDynamicListRequest fetchTargetDynamics(int targetId, int sortType, int currentPage, int pageSize,
                                                               BaseRequestWrapper.ResponseListener<DynamicList> responseListener) {
        Map<String, String> body = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("targetId", targetId);
        // The dType is fixed here; callers choose only the target, the sort order and the page.
        jsonObject.addProperty("dType", 34);
        jsonObject.addProperty("sortType", sortType);
        jsonObject.addProperty("currentPage", currentPage);//当前页
        jsonObject.addProperty("pageSize", pageSize);//每页个数
        // These are the same two SendJson codes that the hot and new topic feeds use, so the dType
        // and fields above are what separate this query from those.
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 19, jsonObject.toString())));
        TargetDynamicListRequest request = new RequestBuilder<TargetDynamicListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setShowProgress(true)
                .setListener(responseListener)
                .build(TargetDynamicListRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject resultObject) throws Exception {
        return parseDynamicList(response, resultObject);
    }

    protected DynamicList parseDynamicList(Response response, @NonNull JsonObject resultObject) throws Exception {
        DynamicList dynamicList = null;
        // Any code other than 1 leaves dynamicList null, and that null is what the listener
        // receives.
        if (resultObject.get("code").getAsInt() == 1) {
            JsonObject dataObject = resultObject.getAsJsonObject("data");
            Type type = new TypeToken<DynamicList>() {
            }.getType();
            dynamicList = mGson.fromJson(dataObject, type);
        }
        return dynamicList;
    }


}
