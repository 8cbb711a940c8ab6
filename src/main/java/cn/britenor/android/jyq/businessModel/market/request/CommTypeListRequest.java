/*
 * Loads the list of comm types as a List of CommTypeObj. fetchCommTypes sends an empty payload
 * wrapped by PostRequest.SendJson with codes 10 and 16, plus a key read from PreferenceStore.
 * Caching is always enabled. parseResponse delegates to parseData, which maps the data array using
 * the shared mGson.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.CommTypeObj;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommTypeListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        return parseData(response, result);
    }

    public CommTypeListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommTypeListRequest fetchCommTypes(BaseRequestWrapper.ResponseListener<List<CommTypeObj>> listener) {
        Map<String, String> param = new HashMap<>();
        // No properties are ever added, so SendJson receives the string {}.
        JsonObject data = new JsonObject();
        // Among these requests, only this one passes a fifth argument to SendJson: the value of
        // PreferenceStore.getCommTypeListKey().
        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 10, 16, data.toString(), PreferenceStore.getCommTypeListKey()
        )));
        return new RequestBuilder<CommTypeListRequest>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(true)
                .setListener(listener)
                .create(CommTypeListRequest.class);
    }

    /**
     * Returns null unless code is 1. On success the data member must be a JSON array, since
     * getAsJsonArray casts it. An empty array yields an empty list, not null.
     */
    protected List<CommTypeObj> parseData(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        List<CommTypeObj> list = null;
        if (result.get("code").getAsInt() == 1) {
            JsonArray element = result.getAsJsonArray("data");

            Type type = new TypeToken<List<CommTypeObj>>() {
            }.getType();
            list = mGson.fromJson(element, type);
        }

        return list;
    }

}
