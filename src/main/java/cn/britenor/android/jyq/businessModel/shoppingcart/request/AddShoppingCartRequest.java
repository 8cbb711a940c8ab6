/*
 * Builds a POST request that adds a product to the cart and parses the reply. The three addProduct
 * overloads all funnel into the four-argument one. That overload packs pid, styleId, count and the
 * stored order source type into the common PostRequest envelope. On reply, code and msg are copied
 * into a NoDataResponse and a numeric data field is saved as the cart count.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 添加商品到购物车
 *
 */
public class AddShoppingCartRequest extends ApiRequest {

    public AddShoppingCartRequest(RequestBuilder builder) {
        super(builder);
    }

    public static AddShoppingCartRequest addProduct(int pdId,
                                                    BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        // Defaults styleId to 0 and count to 1. For example, addProduct(42, l) sends pid 42,
        // styleId 0 and count 1.
        return addProduct(pdId, 0, 1, listener);
    }


    public static AddShoppingCartRequest addProduct(int pdId, int styleId,
                                                    BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        // Keeps the given style and defaults count to 1.
        return addProduct(pdId, styleId, 1, listener);
    }

    /**
     * 添加商品到购物车
     *
     * @param pdId  商品ID
     * @param count 购买数量
     */
    public static AddShoppingCartRequest addProduct(int pdId, int StyleId,
                                                    int count, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject data = new JsonObject();
        data.addProperty("pid", pdId);
        data.addProperty("styleId", StyleId);
        data.addProperty("count", count);
        // sourceType is read from PreferenceStore on each call, so it reflects whatever is stored
        // when the request is built.
        data.addProperty("sourceType", PreferenceStore.getOrderSourceType());
        // The JSON text is wrapped by PostRequest.SendJson with the numbers 10 and 23, serialized
        // again and put under the single key data. The body is then the HashMap's toString form,
        // {data=...}.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 23,
                data.toString())));
        return (AddShoppingCartRequest) new AddShoppingCartRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST).setBody(params.toString())
                .setClearCache(true).setListener(listener).build(AddShoppingCartRequest.class);
    }

    protected NoDataResponse parseNoDataResponse(Response response,
                                                 @NonNull JsonObject e) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(e.get("code").getAsInt());
        noDataResponse.setMsg(e.get("msg").getAsString());
        // A missing or non-numeric data field only logs the exception and leaves the stored cart
        // count untouched, so the response is still returned. Errors reading code or msg are not
        // caught here and reach the caller.
        try {
            PublicInfoPreference.setShoppingCartCount(e.get("data").getAsInt());
        } catch (Exception ev) {
            LogUtils.e(ev);
        }
        return noDataResponse;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject e)
            throws Exception {
        return parseNoDataResponse(response,e);
    }

}
