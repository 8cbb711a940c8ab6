/*
 * Builds the POST request that saves one configuration value and reduces the reply to its code and
 * message. The two shorter sendConfigSave overloads fill the missing idList and cantBuyList with
 * empty strings and delegate to the six-argument form, which alone builds the request. The
 * optional lists are added only when non-empty, and the payload is wrapped through
 * PostRequest.SendJson under data. The body is the map's string form, with caching cleared. As
 * with the category save, parsing returns a NoDataResponse whatever the code is.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 配置保存 -Market Setting的功能模块的保存
 */
public class ConfigSaveRequest extends ApiRequest{


    /**
     * @param configType 配置类型
     * @param code 配置项编码
     * @param value 配置值
     * @param listener 回调
     */
    public static ConfigSaveRequest sendConfigSave(int configType, int code, int value ,  BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        // Example: sendConfigSave(1, 5, 0, listener) produces data
        // {"configType":1,"code":5,"value":0} with neither list key.
        return sendConfigSave(configType ,  code ,value ,"", "", listener);
    }
    /**
     * @param configType 配置类型
     * @param code 配置项编码
     * @param value 配置值
     * @param listener 回调
     */
    public static ConfigSaveRequest sendConfigSave(int configType, int code, int value , String idList,  BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        // cantBuyList is passed as empty, so only idList can be added.
        return sendConfigSave(configType ,  code ,value ,idList, "", listener);
    }

    /**
     * @param configType 配置类型
     * @param code 配置项编码
     * @param value 配置值
     * @param idList 为空时不传
     * @param cantBuyList 为空时不传
     * @param listener 回调
     */
    public static ConfigSaveRequest sendConfigSave(int configType, int code, int value ,String idList, String cantBuyList,  BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        HashMap<String, String> map = new HashMap<>();
        JsonObject data = new JsonObject();
        data.addProperty("configType", configType);
        data.addProperty("code", code);
        data.addProperty("value", value);
        // TextUtils.isEmpty treats null and empty alike, so either one omits the key instead of
        // sending an empty value.
        if (!TextUtils.isEmpty(idList)){
            data.addProperty("idList", idList);
        }
        if (!TextUtils.isEmpty(cantBuyList)){
            data.addProperty("cantBuyList", cantBuyList);
        }
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 166, data.toString())));

        return new RequestBuilder<ConfigSaveRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ConfigSaveRequest.class);
    }


    public ConfigSaveRequest(RequestBuilder<ConfigSaveRequest> requestBuilder) {
        super(requestBuilder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return  parseNoDataResponse(response, jsonObject);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        final NoDataResponse noDataResponse = new NoDataResponse();
        // Both code and msg must be present in the reply; a missing one makes get return null and
        // the call throw.
        noDataResponse.setCode(jsonObject.get("code").getAsInt());
        noDataResponse.setMsg(jsonObject.get("msg").getAsString());
        return noDataResponse;

    }
}
