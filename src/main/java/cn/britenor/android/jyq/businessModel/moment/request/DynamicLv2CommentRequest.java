/*
 * Requests one page of second-level comments under a given comment and maps the reply into
 * DynamicLv2CommentData. buildRequest sends currentPage, a fixed page size of 20 and commentId as
 * JSON, wrapped by PostRequest.SendJson with the codes 5 and 15 and placed under the key data of a
 * POST body. parseResponse forwards each reply to parseLv2Comments.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.object.DynamicLv2CommentData;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

public class DynamicLv2CommentRequest extends ApiRequest {
    private static final int DEFAULT_PAGE_SIZE = 20;
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseLv2Comments(response, jsonObject);
    }

    public DynamicLv2CommentRequest(RequestBuilder request) {
        super(request);
    }

    /**
     * For currentPage 1 and commentId 42 the inner JSON is
     * {"currentPage":1,"pageSize":20,"commentId":42}; absolute goes only to setClearCache.
     */
    public static DynamicLv2CommentRequest buildRequest(boolean absolute, int currentPage, int commentId,
                                                  BaseRequestWrapper.ResponseListener<DynamicLv2CommentData> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentPage",currentPage);
        jsonObject.addProperty("pageSize",DEFAULT_PAGE_SIZE);
        jsonObject.addProperty("commentId",commentId);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                5, 15,
                jsonObject.toString())));
        // params.toString() makes the body the text {data=...} rather than a JSON object.
        return (DynamicLv2CommentRequest) new RequestBuilder<DynamicLv2CommentRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(absolute)
                .setListener(listener)
                .build(DynamicLv2CommentRequest.class);
    }

    protected DynamicLv2CommentData parseLv2Comments(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        DynamicLv2CommentData commentData = null;
        // The data object is converted only on code 1; other codes return null, and a missing code
        // field throws before any check.
        if (jsonObject.get("code").getAsInt()==1){
            JsonObject dataObject = jsonObject.getAsJsonObject("data");
            commentData = mGson.fromJson(dataObject,new TypeToken<DynamicLv2CommentData>(){}.getType());
        }

        return commentData;
    }
}
