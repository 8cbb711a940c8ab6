/*
 * Builds the POST request that sends a category, collection and wish id under command 1008. The
 * reply is reduced to its code and message in a NoDataResponse. collectWish assembles the request,
 * and the overridden parseResponse passes the reply to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.wishlist.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 收藏与取消收藏愿望
 */

public class CollectWishRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response, json);
    }

    public CollectWishRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * circleId is sent under the key categoryId and giftId under collectionId, so the JSON names
     * differ from the parameter names. For example, (5, 9, 12) becomes
     * {"categoryId":5,"collectionId":9,"wishId":12}. The SendJson result, converted by
     * JSONUtils.object2Json, goes under "data", and the builder receives the map's toString form.
     */
    public static CollectWishRequest collectWish(int circleId, int giftId, int wishId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("categoryId", (circleId));
        jsonObject.addProperty("collectionId", giftId);
        jsonObject.addProperty("wishId", wishId);
        Object json = PostRequest.SendJson(MyApplication.getContext(),2,1008,jsonObject.toString());
        params.put("data", JSONUtils.object2Json(json));
        return (CollectWishRequest) new ApiRequest.RequestBuilder<NoDataResponse>().method(RequestHelper.MODE_POST).params(params.toString()).showProgress(true).listener(listener).build(CollectWishRequest.class);
    }

    /**
     * Does not branch on code, so success and failure replies both become a NoDataResponse. A
     * reply without code or msg throws, because get returns null for an absent member.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(json.get("code").getAsInt());
        noDataResponse.setMsg(json.get("msg").getAsString());
        return noDataResponse;
    }
}
