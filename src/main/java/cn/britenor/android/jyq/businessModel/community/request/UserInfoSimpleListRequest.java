/*
 * Fetches a page of brief user records and parses them into a UserInfoSimpleList. createRequest
 * sends the type, the page and a page size of 20 through PostRequest.SendJson. It passes 3 and 72
 * as the leading numbers, rather than the 2 used by the other requests in this package, and lets
 * the caller decide about cache clearing. parseUserInfoList maps the data object only on
 * Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimpleList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class UserInfoSimpleListRequest extends ApiRequest {

    public UserInfoSimpleListRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * Values for createRequest's type, sent to the server as they are; nothing here checks that
     * type is one of them.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;

    /**
     * Unlike the other requests in this package, the cache-clearing flag comes from the caller
     * instead of being fixed to true.
     */
    public static UserInfoSimpleListRequest createRequest(int type, int currentPage, boolean clearCache, BaseRequestWrapper.ResponseListener<UserInfoSimpleList> listener) {

        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("currentPage", currentPage);
        // Page size 20, double the 10 used by the member and person lists.
        json.addProperty("pageSize", 20);
        Map<String, String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 72, json.toString())));

        RequestBuilder builder = new RequestBuilder();

        return (UserInfoSimpleListRequest) builder.setRequestType(RequestHelper.MODE_POST).setParams(params.toString()).setClearCache(clearCache)
                .setListener(listener).build(UserInfoSimpleListRequest.class);
    }

    @Override
    protected Object parseResponse(final okhttp3.Response response, @NonNull final JsonObject json) throws Exception {
        return parseUserInfoList(response, json);
    }

    protected UserInfoSimpleList parseUserInfoList(okhttp3.Response response, JsonObject json) throws Exception {
        UserInfoSimpleList result = null;
        int code = json.get("code").getAsInt();
        // Any other code returns null.
        if (code == Code.CODE_SUCCESS) {
            JsonObject dataJson = json.getAsJsonObject("data");
            result = mGson.fromJson(dataJson, new TypeToken<UserInfoSimpleList>() {
            }.getType());
        }
        return result;
    }
}
