/*
 * Fetches a page of short community entries as a List of CommunitySimple. fetchCommunitySimpleList
 * calls fetchCommunitySimpleListByPage with uid 0. That method builds the payload, adds an extra
 * flag when CommunitySpanHelper calls for it, and posts the request. parseResponse routes to
 * parseCommunitySimpleList, which expects data to be a JSON array.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.community.object.CommunitySimple;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunitySimpleListRequest extends ApiRequest {

    public CommunitySimpleListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CommunitySimpleListRequest fetchCommunitySimpleList(boolean clearCache, int currentPage, BaseRequestWrapper.ResponseListener<List<CommunitySimple>> listener) {
        // The uid is fixed at 0 here, so page 2 sends {"page":2,"uid":0}, plus isFocus when the
        // helper check passes.
        return fetchCommunitySimpleListByPage(clearCache, 0, currentPage, listener);
    }

    public static CommunitySimpleListRequest fetchCommunitySimpleListByPage(boolean clearCache, int uid, int currentPage, BaseRequestWrapper.ResponseListener<List<CommunitySimple>> listener) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", currentPage);
        jsonObject.addProperty("uid", uid);

        // The check reads the shared CommunitySpanHelper instance at call time, so the same
        // arguments can give different payloads. isFocus is set to 1 only when isUserCodeInvalid
        // returns true and is left out otherwise.
        if(CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
            jsonObject.addProperty("isFocus", 1);
        }

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 190, jsonObject.toString())));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(clearCache)
                .setListener(listener);
        return (CommunitySimpleListRequest) builder.build(CommunitySimpleListRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommunitySimpleList(response, jsonObject);
    }

    protected List<CommunitySimple> parseCommunitySimpleList(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        List<CommunitySimple> communityList = null;
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // Unlike the other list requests, data is read as an array here. An object in that
            // place makes getAsJsonArray throw a ClassCastException. A missing data yields null,
            // and Gson then returns null.
            JsonArray data = jsonObject.getAsJsonArray("data");
            // The TypeToken keeps the generic element type, so Gson builds CommunitySimple items
            // rather than untyped maps.
            Type type = new TypeToken<List<CommunitySimple>>() {
            }.getType();
            communityList = mGson.fromJson(data, type);
        }
        return communityList;
    }
}
