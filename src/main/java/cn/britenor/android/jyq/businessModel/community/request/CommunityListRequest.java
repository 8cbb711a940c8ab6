/*
 * Fetches a CommunityList for a given type and parses it only when the reply has a success code.
 * fetchCommunityList builds the payload and the POST request and lets the caller decide whether to
 * clear the cache. parseResponse hands the reply to parseCommunityList.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CommunityListRequest extends ApiRequest {

    /**
     * Named values for the type argument of fetchCommunityList. Nothing in this class checks that
     * type is one of them, so any int is sent as given.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    public CommunityListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CommunityListRequest fetchCommunityList(int type, boolean clearCache, BaseRequestWrapper.ResponseListener<CommunityList> listener) {
        Map<String, Object> params = new HashMap<>();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);

        // The type goes into the JSON as a number, which SendJson wraps. The HashMap's toString
        // makes the body read {data=...}.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 146, jsonObject.toString())));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(clearCache)
                .setListener(listener);
        return (CommunityListRequest) builder.build(CommunityListRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommunityList(response, jsonObject);
    }

    protected CommunityList parseCommunityList(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        CommunityList result = null;
        int code = jsonObject.get("code").getAsInt();
        // Any other code returns null and drops the server message. A missing code field throws
        // instead.
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            Type type = new TypeToken<CommunityList>() {
            }.getType();
            result = mGson.fromJson(data, type);
        }
        return result;
    }
}
