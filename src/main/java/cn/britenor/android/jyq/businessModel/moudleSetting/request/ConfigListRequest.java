/*
 * Builds the POST request that fetches configuration entries for a config type and a combination
 * type, and parses the reply into Config objects. The filter is wrapped through
 * PostRequest.SendJson, stored under data, and sent as the map's string form with caching cleared.
 * The caller sends the returned request. Unlike the category list reply, data here is an object
 * whose configList array holds the entries.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moudleSetting.object.Config;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 获取 配置 列表
 */
public class ConfigListRequest extends ApiRequest {


    public static final int VALUE_A = 2;
    public static final int VALUE_B = 1;

    public static final int VALUE_C = 2;
    public static final int VALUE_D = 3;
    public static final int VALUE_E = 4;
/**
     *@param configType 配置类型
     * @param combinationType 组合类型
     * @param listener 返回列表
     */
    public static ConfigListRequest requestConfigList(int configType, int combinationType, BaseRequestWrapper.ResponseListener<List<Config>> listener){
        JsonObject data = new JsonObject();
        data.addProperty("configType", configType);
        data.addProperty("combinationType", combinationType);
        HashMap<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 165, data.toString())));

        return new RequestBuilder<ConfigListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ConfigListRequest.class);
    }


    public ConfigListRequest(RequestBuilder<ConfigListRequest> requestBuilder) {
        super(requestBuilder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return  parseConfigList(response, jsonObject);
    }
    protected  List<Config> parseConfigList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        // Stays null unless the code is CODE_SUCCESS. On success, data must be an object, because
        // the configList lookup is made on it directly.
        List<Config> configList = null;
        final int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS){
            JsonObject gsonobject = jsonObject.getAsJsonObject("data");
            JsonArray elementJson = gsonobject.getAsJsonArray("configList");
            configList = mGson.fromJson(elementJson,  new TypeToken<List<Config>>(){}.getType());

        }
        return configList;

    }
}
