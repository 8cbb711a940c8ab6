/*
 * Builds a POST request that removes cart entries given as ShoppingCartDeleteItemObject values.
 * The reply is parsed into a NoDataResponse, and any numeric data field is saved as the new cart
 * count.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.shoppingcart.request.object.ShoppingCartDeleteItemObject;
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
 * Des: 删除购物车内的商品,通过商品ID
 *
 */
public class DeleteCartItemsByIdRequest extends ApiRequest {

    public DeleteCartItemsByIdRequest(RequestBuilder builder) {

        super(builder);
    }

    /**
     * The varargs may be empty, in which case ids is sent as the text [].
     */
    public static DeleteCartItemsByIdRequest deleteItemsById(BaseRequestWrapper.ResponseListener<NoDataResponse> listener, ShoppingCartDeleteItemObject... array) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject object = new JsonObject();
        // Gson turns the array into JSON text, and addProperty stores that text as a string. The
        // payload therefore carries ids as an escaped string such as "[{...}]", not as a nested
        // array.
        object.addProperty("ids", new Gson().toJson(array));
        // The envelope uses the numbers 10 and 29, and the body is the map's {data=...} string.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 29,
                object.toString())));
        return (DeleteCartItemsByIdRequest) new DeleteCartItemsByIdRequest.RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(params.toString()).setClearCache(true).setListener(listener).build(DeleteCartItemsByIdRequest.class);
    }


    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject e) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(e.get("code").getAsInt());
        noDataResponse.setMsg(e.get("msg").getAsString());
        try {
            // A reply without numeric data is logged and skipped here, so code and msg are still
            // returned while the stored count stays as it was.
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
