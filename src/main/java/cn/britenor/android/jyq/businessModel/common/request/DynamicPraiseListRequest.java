/*
 * Requests one page of praise entries for a dynamic item and returns it as a PraiseList.
 * requestDynamicPraiseList puts dynamicId, currentPage and a fixed pageSize into the body and
 * wraps it via PostRequest.SendJson with codes 5 and 10. It always sets forceReload.
 * parseDynamicPraiseList reads the reply.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.PraiseList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/***
 * 点赞列表
 */
public class DynamicPraiseListRequest extends ApiRequest{

    public DynamicPraiseListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static DynamicPraiseListRequest requestDynamicPraiseList(int id, int currentPage, BaseRequestWrapper.ResponseListener<PraiseList> listener){
        Map<String , Object> params = new HashMap<>();
        JsonObject data = new JsonObject();
        // The id parameter is sent under the name dynamicId. Nothing here checks that it or
        // currentPage is positive.
        data.addProperty("dynamicId", id);
        data.addProperty("currentPage", currentPage);
        // The page size is fixed at 20, so a caller loading more entries passes the next
        // currentPage rather than a larger size.
        data.addProperty("pageSize", 20);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 10, data.toString())));
        return new RequestBuilder<DynamicPraiseListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(params.toString())
                .setForceReload(true)
                .setListener(listener)
                .build((Class<? super DynamicPraiseListRequest>) DynamicPraiseListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseDynamicPraiseList(response, jsonObject);
    }

    /**
     * Returns null when code differs from 1. Otherwise the data member, read as a JSON object
     * rather than an array, is mapped onto PraiseList.
     */
    protected PraiseList parseDynamicPraiseList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        PraiseList praiseList = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            Type listType = new TypeToken<PraiseList>() {
            }.getType();
            praiseList = mGson.fromJson(data, listType);
        }
        return praiseList;
    }
}
