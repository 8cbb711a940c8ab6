/*
 * Looks up tags by keyword. searchTags wraps a one-field JSON object through PostRequest.SendJson
 * into the "data" value of a cache-clearing POST. The reply's data object is parsed into a TagList
 * when code is 1.
 */
package cn.britenor.android.jyq.businessModel.babyshow.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.babyshow.object.TagList;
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

public class TagSearchRequest extends ApiRequest {

    public TagSearchRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The keyword is always added, so a null model goes out as JSON null instead of being left
     * out.
     */
    public static TagSearchRequest searchTags(String model, BaseRequestWrapper.ResponseListener<TagList> callback) {
        Map<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyword", model);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                117,
                jsonObject.toString())));

        return (TagSearchRequest) new TagSearchRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(callback)
                .build(TagSearchRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonResult) throws Exception {
        return parseTagList(response, jsonResult);
    }

    /**
     * Returns null for any code other than 1. For code 1, data must be a JSON object that Gson
     * maps onto TagList; a missing code key makes get return null and the call throw.
     */
    protected TagList parseTagList(Response response, @NonNull JsonObject result) throws Exception {
        TagList rsp = null;
        if (result.get("code").getAsInt() == 1) {
            JsonObject jsonArray = result.getAsJsonObject("data");
            Type listType = new TypeToken<TagList>() {
            }.getType();
            rsp = mGson.fromJson(jsonArray, listType);
        }
        return rsp;
    }
}
