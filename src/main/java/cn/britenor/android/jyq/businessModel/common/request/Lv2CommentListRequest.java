/*
 * Builds a paged POST request for the second-level comment list and parses the reply into
 * Lv2CommentData. getLv2CommentList fills a JSON object with the paging and target fields plus the
 * fixed PAGE_SIZE. It wraps that object through PostRequest.SendJson and JSONUtils under the key
 * data, then builds the request with the caller's clearCache. parseResponse forwards to
 * parseLv2CommentList, which maps the data object only when code is 1.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.Lv2CommentData;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import okhttp3.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取二级评论列表分页
 */
public class Lv2CommentListRequest extends ApiRequest<Lv2CommentData> {

    @Override
    protected Lv2CommentData parseResponse(@Nullable Response response, @NonNull JsonObject jsonResponse) throws Exception {
        return parseLv2CommentList(response,jsonResponse);
    }

    public Lv2CommentListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * This is the only page size the class sends, and no parameter overrides it.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 获得二级评论列表
     * @param commentId 评论id
     * @param type 评论类型
     * @param targetType 目标类型
     */
    public static Lv2CommentListRequest  getLv2CommentList(boolean clearCache, int currentPage,int commentId, int type, int targetType, int startNum,
                                                                BaseRequestWrapper.ResponseListener<Lv2CommentData> listener) {
        // All six fields are always sent, including startNum, and pageSize is always 20.
        // clearCache goes to setClearCache unchanged.
        Map<String, String> params = new HashMap<>();
        // Example: getLv2CommentList(true, 2, 55, 1, 3, 0, l) sends currentPage 2, pageSize 20,
        // commentId 55, targetType 3, type 1 and startNum 0. The type and targetType arguments
        // arrive in the opposite order to how they are added.
        JsonObject param = new JsonObject();
        param.addProperty("currentPage", currentPage);
        param.addProperty("pageSize", PAGE_SIZE);
        param.addProperty("commentId", commentId);
        param.addProperty("targetType", targetType);
        param.addProperty("type", type);
        param.addProperty("startNum", startNum);

        // The payload goes through SendJson with its own fixed numeric pair. The wrapped result,
        // not the raw JSON, becomes the data entry.
        Object re = PostRequest.SendJson(
                MyApplication.getContext(), 2, 81, param.toString()
        );
        params.put("data", JSONUtils.object2Json(re));
        return new RequestBuilder<Lv2CommentListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(Lv2CommentListRequest.class);
    }


    protected Lv2CommentData parseLv2CommentList(@Nullable Response response, @NonNull JsonObject dataObject) throws Exception{
        Lv2CommentData currentData = null;
        // Any code other than 1 returns null without reading data. A missing code member throws.
        if(dataObject.get("code").getAsInt() == 1) {
            JsonObject dataJson = dataObject.getAsJsonObject("data");
            // The TypeToken keeps Lv2CommentData as the target type for the inherited mGson.
            Type type = new TypeToken<Lv2CommentData>() {
            }.getType();
            currentData = mGson.fromJson(dataJson, type);
        }
        return currentData;
    }


}
