/*
 * Asks the server to rename a community group and reports the outcome as a NoDataResponse.
 * renameGroup puts the group id and the new name into a JSON object and passes its text through
 * PostRequest.SendJson with the integers 2 and 132, then posts the wrapped result with cache
 * clearing on. parseResponse maps the whole reply onto NoDataResponse only for code 1 and returns
 * null otherwise.
 */
package cn.britenor.android.jyq.businessModel.community.request;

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

public class RenameGroupRequest extends ApiRequest<NoDataResponse> {

    public RenameGroupRequest(RequestBuilder builder) {
        super(builder);
    }

    public static RenameGroupRequest renameGroup(long id, String name, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        com.google.gson.JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        // Both id and name go in the same object; a null name becomes a JSON null, not a missing
        // key.
        jsonObject.addProperty("name", name);
        Map<String, String> body = new HashMap<String, String>();
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 132, jsonObject.toString())));
        return new RenameGroupRequest.RequestBuilder<NoDataResponse>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(RenameGroupRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(okhttp3.Response response, JsonObject jsonObject) throws Exception {
        NoDataResponse result = null;
        // A reply without code makes getAsInt throw out of parseResponse.
        int code = jsonObject.get("code").getAsInt();
        switch (code){
            case 1:
                java.lang.reflect.Type type = new TypeToken<NoDataResponse>(){}.getType();
                // The whole reply, not a data member, is mapped onto NoDataResponse.
                result = mGson.fromJson(jsonObject,type);
                break;
            case 0:
                // Code 0 and unlisted codes leave result null.
                break;
        }
        return result;
    }
}
