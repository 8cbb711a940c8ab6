/*
 * Builds a POST request that searches users by nickname, one page at a time, and parses the reply
 * into the same AitiUserList type as the plain user list. searchUserList puts a fixed type of 3,
 * the keyword and the page number into a JSON object. It runs that object through
 * PostRequest.SendJson with two fixed numeric codes and places the serialised result under "data"
 * in a map. The map's string form becomes the POST body. parseResponse forwards to parseUserList,
 * which deserialises "data" only when the reply's "code" is 1.
 */
package cn.britenor.android.jyq.businessModel.topic.api;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.topic.object.AitiUserList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class AitUserSearchRequest extends ApiRequest {

    public AitUserSearchRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 按昵称搜索用户
     */
    public static AitUserSearchRequest searchUserList(String nickname,int currentPage, BaseRequestWrapper.ResponseListener<AitiUserList>
            responseListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 3);
        // The nickname goes in as given; with Gson's addProperty a null nickname is stored as a
        // JSON null rather than skipped.
        jsonObject.addProperty("keyword", nickname);
        jsonObject.addProperty("currentPage", currentPage);
        Map<String, String> body = new HashMap<>();
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 13, 2, jsonObject.toString())));

        AitUserSearchRequest request = new RequestBuilder<AitUserSearchRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setShowProgress(true)
                .setListener(responseListener)
                .build(AitUserSearchRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject resultObject) throws Exception {
        return parseUserList(response, resultObject);
    }

    protected AitiUserList parseUserList(Response response, @NonNull JsonObject resultObject) throws Exception {
        AitiUserList result = null;
        // For any code other than 1 the method returns null without reading "data", so the
        // listener sees null for every failed reply.
        if (resultObject.get("code").getAsInt() == 1) {
            JsonObject dataObject = resultObject.getAsJsonObject("data");
            Type type = new TypeToken<AitiUserList>() {
            }.getType();
            result = mGson.fromJson(dataObject, type);
        }
        return result;
    }
}
