/*
 * Asks the server to create a community group with a given name and reports the outcome as a
 * NoDataResponse. createGroup puts the name into a one-field JSON object and passes its text
 * through PostRequest.SendJson with the integers 2 and 131, then posts the wrapped result with
 * cache clearing on. parseResponse maps the whole reply onto NoDataResponse only for code 1, so a
 * null result marks any other code.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class CreateGroupRequest extends ApiRequest<NoDataResponse> {

    public CreateGroupRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CreateGroupRequest createGroup(String name, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        com.google.gson.JsonObject jsonObject = new JsonObject();
        // Gson's addProperty turns a null name into a JSON null, so the payload still carries the
        // name key.
        jsonObject.addProperty("name",name);
        Map<String, String> body = new HashMap<String, String>();
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 131, jsonObject.toString())));
        return new CreateGroupRequest.RequestBuilder<NoDataResponse>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CreateGroupRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse result = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code){
            case 1:
                java.lang.reflect.Type type = new TypeToken<NoDataResponse>(){}.getType();
                // The whole reply is mapped, not a data member, so NoDataResponse takes its fields
                // from the top-level members such as code.
                result = mGson.fromJson(jsonObject,type);
                break;
            case 0:
                // Code 0 and unlisted codes leave result null.
                break;
        }
        return result;
    }
}
