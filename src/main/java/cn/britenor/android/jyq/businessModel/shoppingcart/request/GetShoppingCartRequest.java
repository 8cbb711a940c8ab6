/*
 * Fetches the whole cart. The request sends an empty JSON object through the PostRequest envelope,
 * and the parser turns the data object of a successful reply into a ShoppingCart with its nested
 * items and goods.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCart;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * Des: 获取购物车
 *
 */
public class GetShoppingCartRequest extends ApiRequest {

    public GetShoppingCartRequest(RequestBuilder builder) {

        super(builder);

    }

    public static GetShoppingCartRequest getShoppingCart(BaseRequestWrapper.ResponseListener<ShoppingCart> listener) {
        HashMap<String, String> params = new HashMap<>();
        // No parameters are needed, so the wrapped payload is just {}.
        JsonObject object = new JsonObject();
        // The envelope uses the numbers 10 and 24, and the body is the map's {data=...} string.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 24,
                object.toString())));

        return (GetShoppingCartRequest) new GetShoppingCartRequest.RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(params.toString()).setClearCache(true).setListener(listener).build(GetShoppingCartRequest.class);
    }

    protected ShoppingCart parseShoppingCart(Response response,
                                             @NonNull JsonObject e) throws Exception {

        ShoppingCart shoppingCart = null;
        int code = e.get("code").getAsInt();
        // Any code other than Code.CODE_SUCCESS yields null, so the listener must handle a null
        // cart. On success, data must be a JSON object or getAsJsonObject throws.
        if (code == Code.CODE_SUCCESS) {
            JsonObject object = e.getAsJsonObject("data");
            // mGson comes from ApiRequest. The TypeToken supplies the ShoppingCart type, and the
            // same pass fills each ShoppingCartItem and ShoppingCartItemGoods inside it.
            shoppingCart = (ShoppingCart) mGson.fromJson(object, new TypeToken<ShoppingCart>() {
            }.getType());
        }
        return shoppingCart;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject e) throws Exception {
        return parseShoppingCart(response, e);
    }
}
