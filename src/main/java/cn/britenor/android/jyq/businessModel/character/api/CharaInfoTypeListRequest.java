/*
 * Fetches the full list of character info types with an empty JSON payload and turns a successful
 * reply into a List of CharaInfoType. fetchCharaInfoTypes wraps the payload through
 * PostRequest.SendJson, builds a POST request around it and attaches the caller's listener. When
 * the reply arrives, the base class calls parseResponse, which hands off to parseCharaInfoTypes.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.character.object.CharaInfoType;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 获取所有的角色信息类型列表
 */
public class CharaInfoTypeListRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, JsonObject json) throws Exception {
        return parseCharaInfoTypes(response, json);
    }

    public CharaInfoTypeListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * No parameters are needed, so the payload is the empty object {}; the numbers 3 and 86 go to
     * SendJson as given.
     */
    public static CharaInfoTypeListRequest fetchCharaInfoTypes(final BaseRequestWrapper.ResponseListener<List<CharaInfoType>> listener) {
        Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();

        Object req = PostRequest.SendJson(MyApplication.getContext(), 3, 86, json.toString());
        // The map has one entry, data, holding the serialized SendJson result, and its toString
        // form {data=...} becomes the request body.
        params.put("data", JSONUtils.object2Json(req));
        return new CharaInfoTypeListRequest.RequestBuilder<CharaInfoTypeListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CharaInfoTypeListRequest.class);
    }

    protected List<CharaInfoType> parseCharaInfoTypes(Response response, JsonObject json) throws Exception {
        List<CharaInfoType> charaInfoTypes = null;
        // Only code 1 yields a list and any other code returns null; a reply without code makes
        // get return null, so getAsInt throws.
        if (json.get("code").getAsInt() == 1) {
            JsonArray array = json.getAsJsonArray("data");
            // The anonymous TypeToken keeps the element type, so {"code":1,"data":[{...},{...}]}
            // becomes a two-element List<CharaInfoType> through the inherited mGson.
            charaInfoTypes = mGson.fromJson(array, new TypeToken<List<CharaInfoType>>() {
            }.getType());
        }
        return charaInfoTypes;
    }
}
