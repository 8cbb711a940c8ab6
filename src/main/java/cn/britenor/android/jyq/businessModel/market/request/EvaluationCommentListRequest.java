/*
 * Requests one page of comments on a community evaluation and parses a successful reply into an
 * EvaCommentList. requestEvaluationComments puts the page number, page size and evaluation id into
 * JSON. It passes this to PostRequest.SendJson with two fixed numbers and stores the serialized
 * result under a "data" key. The map's string form becomes the POST body. parseResponse hands each
 * reply to parseEvaluationComments.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.EvaCommentList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import okhttp3.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群评评论列表
 */
public class EvaluationCommentListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseEvaluationComments(response, rootObject);
    }

    public EvaluationCommentListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 群评评论列表
     */
    public static EvaluationCommentListRequest requestEvaluationComments(boolean isCache, int currentPage, int pageSize, int evaluateId, BaseRequestWrapper.ResponseListener<EvaCommentList> listener) {
        // Here isCache comes first and the listener last, unlike the market factories that take
        // the listener second.
        Map<String, Object> headers = new HashMap<>();

        // The paging values and evaluateId are written as given. Nothing checks for a zero or
        // negative page or page size.
        JsonObject json = new JsonObject();
        json.addProperty("currentPage",currentPage);
        json.addProperty("pageSize",pageSize);
        json.addProperty("evaluateId",evaluateId);

        Object result = PostRequest.SendJson(MyApplication.getContext(), 12, 8, json.toString());
        headers.put("data", JSONUtils.object2Json(result));

        // The request is a POST whose body is {data=<json text>}, the map's toString form. isCache
        // goes straight into setClearCache.
        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)// 设置请求方式
                .setBody(headers.toString()) // 设置请求参数
                .setClearCache(isCache) // 是否清除缓存
                .setListener(listener); // 设置接口回调
        EvaluationCommentListRequest request = (EvaluationCommentListRequest) builder.build(EvaluationCommentListRequest.class); // 生成请求

        return request;
    }

    protected EvaCommentList parseEvaluationComments(Response response, @NonNull JsonObject rootObject) throws Exception {
        EvaCommentList data = null;
        // Only code 1 is treated as success, and any other code returns null. A reply with no
        // "code" key throws because get returns null before getAsInt.
        if (1 == rootObject.get("code").getAsInt()) {
            JsonObject jsonObject = rootObject.getAsJsonObject("data");
            // The anonymous TypeToken gives Gson the EvaCommentList type to build from the "data"
            // object.
            TypeToken typeToken = new TypeToken<EvaCommentList>() {
            };
            data =  mGson.fromJson(jsonObject, typeToken.getType());
        }
        return data;
    }
}
