/*
 * Builds a paged POST request for the dynamic list and turns the reply into a DynamicList.
 * buildRequest puts the page number, a fixed page size and lastDay into a JSON string. It passes
 * that string with the codes 5 and 23 through PostRequest.SendJson, serializes the result with
 * JSONUtils and stores it under the key data. On reply, parseResponse hands the JSON to
 * parseDynamicList, which maps the data object only when code is 1.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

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

public class DynamicListRequest2 extends ApiRequest {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;

    public static final int SUB_TYPE_1 = 1;
    public static final int SUB_TYPE_2 = 2;

    /**
     * Fixed for every request built here, so callers choose only currentPage.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseDynamicList(response, jsonObject);
    }

    public DynamicListRequest2(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * absolute only feeds setClearCache. For currentPage 2 and lastDay "x", the inner JSON is
     * {"currentPage":2,"pageSize":20,"lastDay":"x"}, and a null lastDay is stored as a JSON null.
     */
    public static DynamicListRequest2 buildRequest(boolean absolute, int currentPage, String lastDay,
                                                   BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject  jsonObject = new JsonObject();
        jsonObject.addProperty("currentPage",currentPage);
        jsonObject.addProperty("pageSize",DEFAULT_PAGE_SIZE);
        jsonObject.addProperty("lastDay",lastDay);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                5, 23,
                jsonObject.toString())));
        // The body is the HashMap's toString form, {data=<serialized value>}, not JSON or form
        // encoding.
        return (DynamicListRequest2) new RequestBuilder<DynamicListRequest2>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(absolute)
                .setListener(listener)
                .build(DynamicListRequest2.class);
    }

    protected DynamicList parseDynamicList(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        DynamicList dynamicList = null;
        // If the code field is absent, get returns null and getAsInt throws, and the exception
        // leaves this method; any code other than 1 yields null.
        if (jsonObject.get("code").getAsInt()==1){
            JsonObject dataObject = jsonObject.getAsJsonObject("data");
            dynamicList = mGson.fromJson(dataObject,new TypeToken<DynamicList>(){}.getType());
        }

        return dynamicList;
    }
}
