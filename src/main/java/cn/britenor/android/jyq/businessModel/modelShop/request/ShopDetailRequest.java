/*
 * Builds and parses the POST that fetches details for one store. requestShopDetail wraps a JSON
 * object holding storeId in a PostRequest.SendJson envelope, serializes it, stores it under
 * "data", and passes the map's text to a RequestBuilder with cache clearing on. When a response
 * arrives, parseResponse delegates to parseShopDetail. That method maps the "data" object to a
 * ModelShop with Gson only when "code" is 1.
 */
package cn.britenor.android.jyq.businessModel.modelShop.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShop;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class ShopDetailRequest extends ApiRequest<ModelShop> {

    @Override
    protected ModelShop parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseShopDetail(response, jsonObject);
    }

    public ShopDetailRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Example: storeId 7 gives the inner payload {"storeId":7}, which is passed to SendJson as a
     * string along with the context and the two fixed ints.
     */
    public static ShopDetailRequest requestShopDetail(int storeId, BaseRequestWrapper.ResponseListener<ModelShop> l){
        HashMap<String,String> hashMap = new HashMap<>();
        JsonObject request = new JsonObject();
        request.addProperty("storeId", storeId);
        String body = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 52, request.toString()));

        // The body is hashMap.toString(), which yields text of the form {data=<json>} rather than
        // a JSON object. Cache clearing is always on for this request.
        hashMap.put("data", body);
        return new RequestBuilder<ShopDetailRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(hashMap.toString())
                .setClearCache(true)
                .setListener(l)
                .build(ShopDetailRequest.class);
    }


    /**
     * Returns null for any code other than 1, so listeners must handle a null ModelShop. If "code"
     * is missing, get returns null and getAsInt throws, and the exception propagates through the
     * declared Exception.
     */
    protected ModelShop parseShopDetail(Response response, @NonNull JsonObject jsonObject) throws Exception{
        ModelShop data = null;
        if ( jsonObject .get("code").getAsInt() == 1) {
            JsonObject obj = jsonObject .getAsJsonObject("data");
            // The anonymous TypeToken subclass captures ModelShop as the target type. mGson is
            // inherited from ApiRequest.
            data = mGson.fromJson(obj, new TypeToken<ModelShop>() {
            }.getType());
        }
        return data;
    }
}
