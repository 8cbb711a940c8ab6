/*
 * Fetches a page of dynamics and parses a successful reply into a DynamicList. The deprecated
 * overloads funnel into one builder that sends dType, isPublic, sortType and paging. The current
 * overload sends dType, a user id and paging instead. Every overload wraps its JSON through
 * PostRequest.SendJson with 5 and 19 and posts the map's text, and parseResponse hands the reply
 * to parseDynamicList.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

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

import okhttp3.Response;

public class GetDynamicListRequest extends ApiRequest {

    /**
     * Values for the isPublic field: NONE is what the listener-only overload sends, and PUBLIC is
     * what the paged deprecated overload sends.
     */
    public static final int NONE = 0;
    public static final int INVALID = -1;
    public static final int PUBLIC = 1;

    public static final int ONE = 1;
    public static final int TWO = 2;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseDynamicList(response, json);
    }

    /**
     * @param dType         动态类型
     * @param isPublic      是否只显示曾经公开的动态
     * @param sortType      排序类型
     */
    @Deprecated
    public static GetDynamicListRequest getDynamicList(boolean clear, int dType, int isPublic, int sortType, int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        HashMap<String, Object> par = new HashMap<String, Object>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dType", dType);
        jsonObject.addProperty("isPublic", isPublic);
        jsonObject.addProperty("sortType", sortType);
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", pageSize);
        par.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 19, jsonObject.toString())));
        return new RequestBuilder<GetDynamicListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(par.toString())
                .setClearCache(clear)
                .setListener(listener)
                .build(GetDynamicListRequest.class);
    }

    @Deprecated
    public static GetDynamicListRequest getDynamicList(int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        // Example: getDynamicList(2, 10, l) sends dType 5, isPublic 1, sortType 1, currentPage 2
        // and pageSize 10, and clears the cache.
        return GetDynamicListRequest.getDynamicList(true, 5, PUBLIC, 1, currentPage, pageSize, listener);
    }

    @Deprecated
    public static GetDynamicListRequest getDynamicList(BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        // Sends dType 5, isPublic NONE (0), sortType 1, currentPage 1 and pageSize 0, clearing the
        // cache.
        return GetDynamicListRequest.getDynamicList(true, 5, NONE, 1, 1, 0, listener);
    }

    /**
     * @param dType  动态类型
     */
    public static GetDynamicListRequest getDynamicList(int dType, int userId, int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        HashMap<String, Object> par = new HashMap<String, Object>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dType", dType);
        // The user id goes out under the key "uid", and the cache is always cleared for this form.
        jsonObject.addProperty("uid", userId);
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", pageSize);
        // isMaterial 1 is added only when dType is 5, 25 or 26 and userId is positive; for
        // example, dType 25 with userId 0, or dType 7 with userId 42, leaves the field out
        // entirely.
        if (((dType == 5)||(dType == 25)||(dType == 26)) && userId > 0) {
            jsonObject.addProperty("isMaterial", 1);
        }
        par.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 19, jsonObject.toString())));
        return new RequestBuilder<GetDynamicListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(par.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(GetDynamicListRequest.class);
    }


    public GetDynamicListRequest(RequestBuilder builder) {
        super(builder);
    }

    protected DynamicList parseDynamicList(Response response, @NonNull JsonObject json) throws Exception {
        DynamicList entity = null;
        // A reply whose code is not 1 yields null; "data" is read only on success and must then be
        // a JSON object.
        if (json.get("code").getAsInt() == 1) {
            JsonObject jsonElement = json.getAsJsonObject("data");
            entity = mGson.fromJson(jsonElement, new TypeToken<DynamicList>() {
            }.getType());
        }
        return entity;
    }
}
