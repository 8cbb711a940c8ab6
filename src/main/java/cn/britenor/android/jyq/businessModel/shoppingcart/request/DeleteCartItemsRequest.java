/*
 * Builds a POST request that removes cart entries described by ShoppingCartDeleteItemObject values
 * under the key usciList. Its reply is parsed into a NoDataResponse, and a numeric data field
 * updates the stored cart count.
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
 * Des: 删除购物车内的商品
 *
 */
public class DeleteCartItemsRequest extends ApiRequest {

    public DeleteCartItemsRequest(RequestBuilder builder) {

        super(builder);

    }
    /**
     * An empty call sends usciList as the text [].
     */
    public static DeleteCartItemsRequest deleteItems(BaseRequestWrapper.ResponseListener<NoDataResponse> listener, ShoppingCartDeleteItemObject... array) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject object = new JsonObject();
        // The array becomes JSON text stored as a string property, so the server receives usciList
        // as an escaped string rather than a nested array.
        object.addProperty("usciList", new Gson().toJson(array));
        // Unlike the add, get, update and by-id delete requests, this call uses the SendJson
        // overload that takes an extra "2.0" argument before the numbers 10 and 30.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), "2.0", 10, 30,
                object.toString())));

        return (DeleteCartItemsRequest) new DeleteCartItemsRequest.RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(params.toString()).setClearCache(true).setListener(listener).build(DeleteCartItemsRequest.class);
    }


    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject e) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(e.get("code").getAsInt());
        noDataResponse.setMsg(e.get("msg").getAsString());
        try {
            // A failure to read data as an int is only logged, so the stored count keeps its old
            // value and the response is still returned.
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
