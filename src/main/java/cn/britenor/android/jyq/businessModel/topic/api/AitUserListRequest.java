/*
 * Builds a POST request for one page of users and turns the reply into an AitiUserList.
 * fetchUserList puts the page number in a JSON object and runs it through PostRequest.SendJson
 * with two fixed numeric codes. It then serialises that result under "data" in a map, whose string
 * form becomes the request body. On the reply, parseResponse hands the result object to
 * parseUserList. That method reads the top-level "code" and deserialises the "data" object with
 * the inherited Gson instance only when the code equals 1.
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

public class AitUserListRequest extends ApiRequest {

    public AitUserListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 获取用户列表
     *
     * @param currentPage --当前页
     */
    public static AitUserListRequest fetchUserList(int currentPage, BaseRequestWrapper.ResponseListener<AitiUserList> responseListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentPage", currentPage);
        Map<String, String> body = new HashMap<>();
        // The body string sent below is this map's toString form, that is {data=...} wrapped
        // around the serialised SendJson result.
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 70, jsonObject.toString())));

        AitUserListRequest request = new RequestBuilder<AitUserListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setShowProgress(true)
                .setListener(responseListener)
                .build(AitUserListRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject resultObject) throws Exception {
        return parseUserList(response, resultObject);
    }

    protected AitiUserList parseUserList(Response response, @NonNull JsonObject resultObject) throws Exception {
        AitiUserList result = null;
        // Any code other than 1 skips parsing, so callers must expect a null result. For example,
        // code 0 returns null even when "data" is present.
        if (resultObject.get("code").getAsInt() == 1) {
            JsonObject dataObject = resultObject.getAsJsonObject("data");
            Type type = new TypeToken<AitiUserList>() {
            }.getType();
            result = mGson.fromJson(dataObject, type);
        }
        return result;
    }
}
