/*
 * Fetches one page of a single user's feed and turns the reply's data object into a DynamicList.
 * fetchUserDynamicList sends the uid, the page number and a fixed page size, wraps them through
 * PostRequest.SendJson and builds the POST request with the caller's listener. parseResponse
 * forwards the parsed reply to parseUserDynamicList.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 获取动态列表
 */
public class UserDynamicListRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, JsonObject json) throws Exception {
        return parseUserDynamicList(response, json);
    }

    public UserDynamicListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static UserDynamicListRequest fetchUserDynamicList(int uid, int currentPage, final BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        json.addProperty("currentPage", currentPage);
        // The page size is fixed at 20, so uid 9 on page 1 sends
        // {"uid":9,"currentPage":1,"pageSize":20}.
        json.addProperty("pageSize", 20);
        // The numbers 5 and 55 go to SendJson as given, and its serialized result becomes the
        // body's single data entry.
        Object req = PostRequest.SendJson(MyApplication.getContext(), 5, 55, json.toString());
        params.put("data", JSONUtils.object2Json(req));

        return new UserDynamicListRequest.RequestBuilder<UserDynamicListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(UserDynamicListRequest.class);
    }

    protected DynamicList parseUserDynamicList(Response response, JsonObject json) throws Exception {
        DynamicList list = null;
        // Only code 1 gives a DynamicList and any other code gives null; data must be an object,
        // because getAsJsonObject casts it.
        if (json.get("code").getAsInt() == 1) {
            JsonObject joData = json.getAsJsonObject("data");
            list = mGson.fromJson(joData, new TypeToken<DynamicList>() {
            }.getType());
        }
        return list;
    }
}
