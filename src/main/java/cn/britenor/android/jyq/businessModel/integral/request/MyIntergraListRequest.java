/*
 * Builds and parses the POST request for a user's integral record list, one page at a time. create
 * puts source, userId, currentPage and pageSize into JSON, wraps it with PostRequest.SendJson and
 * sends it under the key data. createPaged and createAll only fix the page arguments.
 * parseResponse passes the reply to parseList, which maps the data object onto MyIntergraList.
 */
package cn.britenor.android.jyq.businessModel.integral.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.integral.object.MyIntergraList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class MyIntergraListRequest extends ApiRequest {
    /**
     * Passed as the source parameter. These values start at 0, while the ranking request's start
     * at 1.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject gson) throws Exception {
        return parseList(response, gson);
    }

    public MyIntergraListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static MyIntergraListRequest create(int type, int userId, int pageNo, int pageSize, BaseRequestWrapper.ResponseListener<MyIntergraList> responseListener) {
        JsonObject params = new JsonObject();
        params.addProperty("source", type);
        params.addProperty("userId", userId);
        params.addProperty("currentPage", pageNo);
        params.addProperty("pageSize", pageSize);
        Map<String, String> map = new HashMap<>();
        // Same wrapping as the ranking request, but with the fixed values 2 and 108.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 108, params.toString())));
        return (MyIntergraListRequest) new RequestBuilder().setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString()).setClearCache(true)
                .setListener(responseListener)
                .build(MyIntergraListRequest.class);
    }

    /**
     * Uses a page size of 20 and passes pageNo through unchanged; createAll uses 1 for the first
     * page.
     */
    public static MyIntergraListRequest createPaged(int type, int userId, int pageNo, BaseRequestWrapper.ResponseListener<MyIntergraList> responseListener) {
        return create(type, userId, pageNo, 20, responseListener);
    }

    public static MyIntergraListRequest createAll(int type, int userId, BaseRequestWrapper.ResponseListener<MyIntergraList> responseListener) {
        // Asks for page 1 with a page size of 10000, so a single reply holds up to 10000 records
        // and no further pages are requested.
        return create(type, userId, 1, 10000, responseListener);
    }

    /**
     * Returns null unless code is 1. Here data must be a JSON object, since getAsJsonObject is
     * used, unlike the array in the ranking reply.
     */
    protected MyIntergraList parseList(Response response, @NonNull JsonObject gson) throws Exception {
        MyIntergraList list = null;
        if (gson.get("code").getAsInt() == 1) {
            JsonObject hData = gson.getAsJsonObject("data");
            list = mGson.fromJson(hData, new com.google.gson.reflect.TypeToken<MyIntergraList>() {
            }.getType());
        }
        return list;
    }
}
