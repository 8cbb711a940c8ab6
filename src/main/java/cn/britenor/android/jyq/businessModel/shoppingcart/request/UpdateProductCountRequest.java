/*
 * Builds a POST request that sets new purchase quantities for products already in the cart. The
 * quantities come as UpdateProductShoppingCartCountData values under the key productInfo. The
 * reply is parsed into a NoDataResponse, and a numeric data field is stored as the cart count.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.object.UpdateProductShoppingCartCountData;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 更新购物车中商品应该购买的数量
 *
 */
public class UpdateProductCountRequest extends ApiRequest {

    public UpdateProductCountRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Several products can be updated in one call. With no arguments, productInfo is sent as the
     * text [].
     */
    public static UpdateProductCountRequest updateProductCount(BaseRequestWrapper.ResponseListener<NoDataResponse> listener, UpdateProductShoppingCartCountData... orderItemObjects) {

        HashMap<String, String> params = new HashMap<>();
        JsonObject object = new JsonObject();
        // Gson renders the array as JSON text, and addProperty stores it as a string, so
        // productInfo arrives as an escaped string rather than a nested array.
        object.addProperty("productInfo", new Gson().toJson(orderItemObjects));
        // The envelope uses the numbers 10 and 25, and the body is the HashMap's {data=...}
        // string.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 25,
                object.toString())));

        return (UpdateProductCountRequest) new UpdateProductCountRequest.RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(params.toString()).setClearCache(true).setListener(listener).build(UpdateProductCountRequest.class);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject e) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(e.get("code").getAsInt());
        noDataResponse.setMsg(e.get("msg").getAsString());
        try {
            // If data is missing or not a number, the exception is only logged and the stored
            // count stays as it was. Errors reading code or msg are not caught and propagate.
            PublicInfoPreference.setShoppingCartCount(e.get("data").getAsInt());
        } catch (Exception ev) {
            LogUtils.e(ev);
        }
        return noDataResponse;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject e) throws Exception {
        return parseNoDataResponse(response, e);
    }
}
