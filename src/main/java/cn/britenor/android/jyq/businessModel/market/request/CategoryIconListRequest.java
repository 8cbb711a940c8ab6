/*
 * Loads the category icons for the id sent under the pid key. fetchCategoryIcons wraps that
 * one-field payload with PostRequest.SendJson using codes 2 and 176 and builds a POST with caching
 * always enabled. parseResponse forwards the reply to parseData, which maps the data array to a
 * List of CategoryIcon.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.CategoryIcon;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryIconListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        return parseData(response, result);
    }

    public CategoryIconListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CategoryIconListRequest fetchCategoryIcons(int id, BaseRequestWrapper.ResponseListener<List<CategoryIcon>> listener) {
        Map<String, String> param = new HashMap<>();
        JsonObject data = new JsonObject();

        // The method argument is named id, but the server receives it under pid.
        data.addProperty("pid", id);

        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 2, 176, data.toString())));

        return new RequestBuilder<CategoryIconListRequest>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(true)
                .setListener(listener)
                .create(CategoryIconListRequest.class);
    }

    /**
     * Returns null unless code is 1. On success the data member must be a JSON array, because
     * getAsJsonArray casts it. An empty array gives an empty list rather than null, so callers can
     * tell "no icons" from a failed reply.
     */
    protected List<CategoryIcon> parseData(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        List<CategoryIcon> list = null;

        if (result.get("code").getAsInt() == 1) {
            JsonArray array = result.getAsJsonArray("data");

            list = mGson.fromJson(array,
                    new TypeToken<List<CategoryIcon>>() {
                    }.getType());
        }
        return list;
    }

}
