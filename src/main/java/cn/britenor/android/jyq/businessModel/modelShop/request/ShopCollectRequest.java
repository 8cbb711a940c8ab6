/*
 * Builds and parses a one-shot POST that sends a single item id to the server and returns only a
 * status code and message. send wraps {"id": id} through PostRequest.SendJson under code 65, or
 * 1007 when CommunitySpanHelper reports the user code invalid, and hands it to the inherited
 * builder. The base class later calls parseResponse, which routes to parseNoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.modelShop.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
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
 * ShopCollectRequest
 *  功能：收藏
 *
 */
public class ShopCollectRequest extends ApiRequest{


    /**
     *  收藏
     * @param id
     * @param listener
     * @return
     */
    public static ShopCollectRequest send(int id,
                                          BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> heads = new HashMap<String, String>();

        int code = 65;
        // The check runs on every send, so the code is chosen per request, not once for the class.
        if (CommunitySpanHelper.getInstance().isUserCodeInvalid()) {
            code = 1007;
        }

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                code, jsonObject.toString())));

        // The body is the HashMap's toString form, which for this one entry reads {data=<json>}
        // rather than plain JSON, and cache clearing is always on.
        return new ApiRequest.RequestBuilder<ShopCollectRequest>().setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).
                setClearCache(true).setListener(listener).build(ShopCollectRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoDataResponse(response, jsonObject);
    }
    public ShopCollectRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Both code and msg must be present: JsonObject.get returns null for a missing key, and the
     * getAsInt or getAsString call after it then throws out of parseResponse.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse baseResposne = new NoDataResponse();
        baseResposne.setCode(jsonObject.get("code").getAsInt());
        baseResposne.setMsg(jsonObject.get("msg").getAsString());
        return baseResposne;
    }

}
