/*
 * Builds and parses the POST request for one page of a feed of dynamics. fetchDynamicList puts
 * type, currentPage and pageSize into a JSON object, wraps it with PostRequest.SendJson and
 * JSONUtils.object2Json as the "data" entry, and builds the request with clearCache set and the
 * caller's listener. The response body goes through parseResponse to parseDynamicList.
 */
package cn.britenor.android.jyq.businessModel.president_college.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class DynamicListRequest extends ApiRequest{

    /**
     * Feed type values sent as "type"; the article and discussion fragments pass these.
     */
    public static final int ARTICLE_TYPE = 40;
    public static final int DISCUSSION_TYPE = 41;

    @Override
    protected Object parseResponse(Response response, JsonObject result) throws Exception {
        return parseDynamicList(response, result);
    }

    public DynamicListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static DynamicListRequest fetchDynamicList(int type, int page, int pageSize, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("currentPage", page);
        jsonObject.addProperty("pageSize", pageSize);
        // The body is the map's toString form, which for this single entry has the shape
        // {data=...}.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 28, jsonObject.toString())));
        return (DynamicListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DynamicListRequest.class);
    }

    protected DynamicList parseDynamicList(Response response, JsonObject jsonObject) throws Exception {
        DynamicList data = null;
        // Only code 1 yields a parsed DynamicList from the "data" object; any other code returns
        // null.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject json = jsonObject.getAsJsonObject("data");
            data = mGson.fromJson(json, new TypeToken<DynamicList>() {
            }.getType());
        }
        return data;
    }
}
