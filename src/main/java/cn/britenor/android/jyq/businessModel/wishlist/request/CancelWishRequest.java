/*
 * Builds the POST request that sends a wish id under command 82. The reply becomes a
 * NoDataResponse holding only its status code and message. cancelWish assembles the request, and
 * the overridden ApiRequest parseResponse passes the reply JSON to parseNoData.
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
 * 取消愿望
 */
public class CancelWishRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response, json);
    }

    public CancelWishRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * The payload {"wishId": id} goes to PostRequest.SendJson with 2 and 82. The result is
     * converted by JSONUtils.object2Json and stored under "data". The builder then receives the
     * map's toString form, such as {data=...}, with a progress indicator turned on.
     */
    public static CancelWishRequest cancelWish(int wishId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("wishId", wishId);
        Object json = PostRequest.SendJson(MyApplication.getContext(),2,82,jsonObject.toString());
        params.put("data", JSONUtils.object2Json(json));
        return (CancelWishRequest) new ApiRequest.RequestBuilder<NoDataResponse>().method(RequestHelper.MODE_POST).params(params.toString()).showProgress(true).listener(listener).build(CancelWishRequest.class);
    }

    /**
     * Copies code and msg without checking code, so a failure reply still produces a response
     * object. A reply missing either member throws, because JsonObject.get returns null for it.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(json.get("code").getAsInt());
        noDataResponse.setMsg(json.get("msg").getAsString());
        return noDataResponse;
    }
}
