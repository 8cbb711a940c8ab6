/*
 * Fetches one page of character messages as a CharacterMessageList. fetchPage wraps the paging
 * JSON through PostRequest.SendJson, puts it under "data" and sends the map's text as a POST body,
 * always clearing the cache. parseResponse passes the reply to parseResult, which keeps only the
 * data member of a code-1 reply.
 */
package cn.britenor.android.jyq.businessModel.message.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.message.object.CharacterMessageList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CharacterMessageRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        return parseResult(response, jsonRoot);
    }

    public CharacterMessageRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CharacterMessageRequest fetchPage(int page, BaseRequestWrapper.ResponseListener<CharacterMessageList> listener){

        Map<String, String> map = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("currentPage", page);
        json.addProperty("pageSize", 10);
        // SendJson gets the codes 3 and 98 along with the text, so page 1 sends
        // {"currentPage":1,"pageSize":10}.
        map.put("data", JSONUtils.object2Json((PostRequest.SendJson(MyApplication.getContext(),
                3, 98, json.toString()))));
        return new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CharacterMessageRequest.class);
    }

    protected CharacterMessageList parseResult(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        CharacterMessageList result = null;
        // Other codes give null, and the data member is mapped by the inherited mGson.
        if (jsonRoot.get("code").getAsInt() == 1){
            JsonObject jsonData = jsonRoot.getAsJsonObject("data");
            result = mGson.fromJson(jsonData,  new com.google.gson.reflect.TypeToken<CharacterMessageList>() {}.getType());
        }

        return result;
    }
}
