/*
 * Fetches every character type with an empty payload and maps the reply's data array to a List of
 * CharacterType. fetchCharacterTypes wraps the payload through PostRequest.SendJson and builds the
 * POST request with the caller's listener. When the reply arrives, parseResponse hands it to
 * parseCharacterTypes.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.character.object.CharacterType;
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
 * 获取所有的角色类型列表
 */
public class CharacterTypeListRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, JsonObject json) throws Exception {
        return parseCharacterTypes(response, json);
    }

    public CharacterTypeListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CharacterTypeListRequest fetchCharacterTypes(final BaseRequestWrapper.ResponseListener<List<CharacterType>> listener) {
        Map<String, String> params = new HashMap<>();
        // With no parameters the payload is {}, which SendJson wraps with the numbers 3 and 85.
        JsonObject json = new JsonObject();

        Object req = PostRequest.SendJson(MyApplication.getContext(), 3, 85, json.toString());
        // The body is the map's toString form, {data=<serialized SendJson result>}.
        params.put("data", JSONUtils.object2Json(req));
        return new CharacterTypeListRequest.RequestBuilder<CharacterTypeListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CharacterTypeListRequest.class);
    }

    protected List<CharacterType> parseCharacterTypes(Response response, JsonObject json) throws Exception {
        List<CharacterType> list = null;
        // Only code 1 gives a list and other codes give null; a missing code makes get return
        // null, so getAsInt throws.
        if (json.get("code").getAsInt() == 1) {
            JsonArray array = json.getAsJsonArray("data");
            // The TypeToken keeps the element type, so a data array of three objects becomes a
            // three-element List<CharacterType>.
            list = mGson.fromJson(array, new TypeToken<List<CharacterType>>() {
            }.getType());
        }
        return list;
    }

}
