/*
 * Sends a delete request for one shop by storeId and returns the server's code and message. send
 * wraps {"storeId": storeId} under code 56 into a cache-clearing POST body, and parseResponse
 * hands the reply to parseNoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.modelShop.request;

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
import java.util.Map;

import okhttp3.Response;

/**
 * ShopDeleteRequest
 * 功能：店铺删除
 * CODE MAP
 * 56 店铺删除
 */
public class ShopDeleteRequest extends ApiRequest {

    /**
     * 店铺删除
     *
     * @param storeId
     * @param listener
     * @return
     */
    public static ShopDeleteRequest send(int storeId,
                                         BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> heads = new HashMap<String, String>();

        int code = 56;

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeId", storeId);

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                code, jsonObject.toString())));

        // Cache clearing is fixed to true because there is no clearCache parameter. The body is
        // the map's toString form, {data=<json>}.
        return new RequestBuilder<ShopDeleteRequest>().setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).
                setClearCache(true).setListener(listener).build(ShopDeleteRequest.class);
    }


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoDataResponse(response, jsonObject);
    }

    public ShopDeleteRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The NoDataResponse is filled whatever the code says, so the caller must judge success from
     * the code it carries. A missing code or msg key makes the getAs call throw.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse baseResposne = new NoDataResponse();
        baseResposne.setCode(jsonObject.get("code").getAsInt());
        baseResposne.setMsg(jsonObject.get("msg").getAsString());
        return baseResposne;
    }

}
