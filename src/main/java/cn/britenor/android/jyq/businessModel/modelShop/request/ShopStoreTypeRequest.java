/*
 * Sends a state change for one shop and returns only a status code and message. send posts storeId
 * and type under code 67, or 68 when actionType is TYPE_FOUR, as a cache-clearing POST.
 * parseResponse reads the reply through parseNoDataResponse.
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
 * ShopStoreTypeRequest
 *  功能：店铺设置
 */
public class ShopStoreTypeRequest extends ApiRequest{

    /**
     * The only comparison made in this class is of actionType against TYPE_FOUR. The type argument
     * is sent as a plain int and is never checked against these values.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    /**
     * 店铺设置
     * @param storeId   店铺ID
     * @param type      店铺状态
     * @param actionType 为 TYPE_FOUR 时使用接口 68，否则使用 67
     * @param listener
     * @return
     */
    public static ShopStoreTypeRequest send(int storeId, int type,
                                            int actionType,
                                            BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> heads = new HashMap<String, String>();

        int code = 67;
        // actionType only picks the code and is left out of the payload. For actionType 4 the
        // server receives code 68 with just storeId and type, and any other value, including 1 to
        // 3, gives code 67.
        if (actionType == TYPE_FOUR) {
            code = 68;
        }

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeId", storeId);
        jsonObject.addProperty("type", type);

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                code, jsonObject.toString())));

        return new RequestBuilder<ShopStoreTypeRequest>().setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).
                setClearCache(true).setListener(listener).build(ShopStoreTypeRequest.class);
    }


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoDataResponse(response, jsonObject);
    }

    public ShopStoreTypeRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The response is filled whatever the code says, so the caller judges success from the code it
     * carries. A missing code or msg key throws.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse baseResposne = new NoDataResponse();
        baseResposne.setCode(jsonObject.get("code").getAsInt());
        baseResposne.setMsg(jsonObject.get("msg").getAsString());
        return baseResposne;
    }

}
