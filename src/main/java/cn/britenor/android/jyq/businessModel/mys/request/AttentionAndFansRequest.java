/*
 * Fetches one page of a user's attention or fans list and decodes the reply into AttentionAndFans.
 * createPage sends currentPage, a fixed pageSize, type and userId through PostRequest.SendJson
 * with codes 3 and 17, and always builds a refreshing POST. parseResponse forwards the reply to
 * parseFans, which yields a model only when code is 1.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.AttentionAndFans;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class AttentionAndFansRequest extends ApiRequest {
    /**
     * Intended values for createPage's type argument; createPage sends whatever int it gets, so
     * nothing ties type to these two.
     */
    public static final int TYPE_ATTENTION = 1;
    public static final int TYPE_FANS = 2;

    @Nullable
    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseFans(httpResponse, json);
    }

    public AttentionAndFansRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The argument order is page, then type, then userId, unlike ArticleListRequest.createPage,
     * which takes type before page.
     */
    public static AttentionAndFansRequest  createPage(int page, int type, int userId, BaseRequestWrapper.ResponseListener<AttentionAndFans> listener) {
        HashMap<String, String> params = new HashMap<>();

        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("currentPage", page);
        // The page size is fixed at 20 and not taken from the caller.
        jsonParams.addProperty("pageSize", 20);
        jsonParams.addProperty("type", Integer.valueOf(type));
        jsonParams.addProperty("userId", Integer.valueOf(userId));

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 17, jsonParams.toString())));

        return new RequestBuilder<AttentionAndFansRequest>()
                .method(RequestHelper.MODE_POST)
                .params(params.toString())
                .refresh(true)
                .listener(listener)
                .build(AttentionAndFansRequest.class);
    }

    @Nullable
    protected AttentionAndFans parseFans(Response httpResponse, @NonNull JsonObject json) throws Exception {
        AttentionAndFans result = null;
        // Any code other than 1 gives null, and a reply without code throws because get returns
        // null.
        if(json.get("code").getAsInt() == 1){
            JsonObject jsonData = json.getAsJsonObject("data");
            // The anonymous TypeToken resolves to AttentionAndFans itself, so the inherited mGson
            // fills that class from the data object.
            result = mGson.fromJson(jsonData, new TypeToken<AttentionAndFans>(){}.getType());
        }
        return result;
    }
}
