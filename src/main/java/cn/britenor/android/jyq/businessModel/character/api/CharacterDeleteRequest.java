/*
 * Asks the server to delete one character by its personageId and reports success as a
 * NoDataResponse. deleteCharacter builds the payload and the POST request with the caller's
 * listener. Later the base class passes the parsed reply to parseResponse, which forwards it to
 * parseDeleteResult.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 删除角色信息
 */
public class CharacterDeleteRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseDeleteResult(response, json);
    }

    public CharacterDeleteRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CharacterDeleteRequest deleteCharacter(int personageId, final BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        // personageId is sent as a JSON number, so 42 gives {"personageId":42}; SendJson then
        // wraps that text with the numbers 3 and 91.
        json.addProperty("personageId", personageId);

        Object req = PostRequest.SendJson(MyApplication.getContext(), 3, 91, json.toString());
        // The body is the one-entry map's toString form, {data=<serialized SendJson result>}.
        params.put("data", JSONUtils.object2Json(req));
        return new CharacterDeleteRequest.RequestBuilder<CharacterDeleteRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CharacterDeleteRequest.class);
    }

    protected NoDataResponse parseDeleteResult(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse noDataResponse = null;
        // Only code 1 builds a result, with code set to 1 and no message copied; any other code
        // gives null.
        if (json.get("code").getAsInt() == 1) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }

}
