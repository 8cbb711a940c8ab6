/*
 * Asks the server to delete a community group by id and reports the outcome as a NoDataResponse.
 * deleteGroup puts the id into a one-field JSON object and passes its text through
 * PostRequest.SendJson with the integers 2 and 133, then posts the wrapped result with cache
 * clearing on. parseResponse maps the whole reply onto NoDataResponse only for code 1 and returns
 * null for any other code.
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

public class DeleteGroupRequest extends ApiRequest<NoDataResponse> {

    public DeleteGroupRequest(RequestBuilder builder) {
        super(builder);
    }

    public static DeleteGroupRequest deleteGroup(long id, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        com.google.gson.JsonObject jsonObject = new JsonObject();
        // The id is a long and is written as a JSON number, so its full value appears in the
        // payload text.
        jsonObject.addProperty("id",id);
        Map<String, String> body = new HashMap<String, String>();
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 133 ,jsonObject.toString())));
        return new DeleteGroupRequest.RequestBuilder<NoDataResponse>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DeleteGroupRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse result = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code){
            case 1:
                java.lang.reflect.Type type = new TypeToken<NoDataResponse>(){}.getType();
                // The entire reply object is mapped, so NoDataResponse fields match top-level
                // member names.
                result = mGson.fromJson(jsonObject,type);
                break;
            case 0:
                // Code 0 and unlisted codes return null.
                break;
        }
        return result;
    }
}
