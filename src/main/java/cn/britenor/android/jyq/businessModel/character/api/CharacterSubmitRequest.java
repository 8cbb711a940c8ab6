/*
 * Submits a character, given as a personage string, and reports success as a NoDataResponse.
 * submitCharacter builds the payload and the POST request with the caller's listener.
 * parseResponse forwards the parsed reply to parseSubmitResult.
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
 * 提交角色信息
 */
public class CharacterSubmitRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseSubmitResult(response, json);
    }

    public CharacterSubmitRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CharacterSubmitRequest submitCharacter(String personage, final BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        // personage is added as a JSON string, so "abc" gives {"personage":"abc"}, and a null
        // value becomes JSON null.
        json.addProperty("personage", personage);

        // The numbers 3 and 82 go to SendJson unchanged; the result is serialized into the data
        // entry, and the map's toString form is the body.
        Object req = PostRequest.SendJson(MyApplication.getContext(), 3, 82, json.toString());
        params.put("data", JSONUtils.object2Json(req));
        return new CharacterSubmitRequest.RequestBuilder<CharacterSubmitRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CharacterSubmitRequest.class);
    }

    protected NoDataResponse parseSubmitResult(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse noDataResponse = null;
        // Code 1 yields a response with code 1 and no message; any other code yields null, and a
        // reply without code makes getAsInt throw.
        if (json.get("code").getAsInt() == 1) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }

}
