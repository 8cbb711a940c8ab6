/*
 * Requests one page of characters and turns the reply's data object into a CharacterList.
 * fetchCharacterList puts both paging values into the payload, wraps it through
 * PostRequest.SendJson and builds the POST request with the caller's listener. parseResponse
 * passes the parsed reply on to parseCharacterList.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.character.object.CharacterList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 获取角色列表
 */
public class CharacterListRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, JsonObject json) throws Exception {
        return parseCharacterList(response, json);
    }

    public CharacterListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CharacterListRequest fetchCharacterList(int currentPage, int pageSize, final BaseRequestWrapper.ResponseListener<CharacterList> listener) {
        Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        // Both paging values are sent exactly as given, so page 2 of 10 gives
        // {"currentPage":2,"pageSize":10}; no range check is made here.
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", pageSize);

        // The numbers 3 and 89 go to SendJson unchanged, and its serialized result becomes the
        // data entry of the body map.
        Object req = PostRequest.SendJson(MyApplication.getContext(), 3, 89, json.toString());
        params.put("data", JSONUtils.object2Json(req));
        return new CharacterListRequest.RequestBuilder<CharacterListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CharacterListRequest.class);
    }

    protected CharacterList parseCharacterList(Response response, JsonObject json) throws Exception {
        CharacterList list = null;
        // Only code 1 produces a CharacterList; otherwise null is returned.
        if (json.get("code").getAsInt() == 1) {
            // data must be an object, because getAsJsonObject casts it; a missing data makes
            // fromJson return null.
            JsonObject joData = json.getAsJsonObject("data");
            list = mGson.fromJson(joData, new TypeToken<CharacterList>() {
            }.getType());
        }
        return list;
    }

}
