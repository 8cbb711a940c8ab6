/*
 * Fetches the full list of base key/value entries in one call, with no parameters and no paging.
 * fetchKeyValues wraps an empty payload through PostRequest.SendJson and hands the data map to
 * setHeaders with clearCache(true). parseKeyValues, reached through parseResponse, decodes the
 * data array into a List of BaseKVObject on a success code and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.BaseKVObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyValueListRequest extends ApiRequest{

    public static final int KV_TYPE = 5;

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseKeyValues(response, json);
    }

    public KeyValueListRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * 获取基础KeyValue 数值
     */
    public static KeyValueListRequest fetchKeyValues(BaseRequestWrapper.ResponseListener<List<BaseKVObject>> listener){
        KeyValueListRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // An empty JsonObject serializes to {}, so the envelope carries no parameters, only the
        // fixed integer pair.
        Object sendJson = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 20, jsonObject.toString()));
        headers.put("data", sendJson);
        // No method or body is set. The data map goes to setHeaders, as in BabyDetailRequest and
        // the two treasure requests.
        request = (KeyValueListRequest) new ApiRequest.RequestBuilder()
                .setHeaders(headers)
                .clearCache(true)
                .setListener(listener)
                .build(KeyValueListRequest.class);
        return request;
    }

    protected List<BaseKVObject> parseKeyValues(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        List<BaseKVObject> dataResponse = null;
        int code = json.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            // data must be a JSON array here. getAsJsonArray casts the member, so an object in its
            // place throws ClassCastException, while a missing member gives null.
            JsonArray jo = json.getAsJsonArray("data");
            // The TypeToken keeps the List element type, which List.class alone would lose, so
            // Gson builds BaseKVObject items and not generic maps.
            Type type = new TypeToken<List<BaseKVObject>>() {}.getType();
            // The cast is unchecked. The element type rests entirely on the TypeToken above.
            dataResponse = (List<BaseKVObject>)mGson.fromJson(jo, type);
        }
        return dataResponse;
    }
}
