/*
 * Builds and parses the POST for shop home-page data. requestShopHomePage wraps its payload in a
 * SendJson envelope, serializes it under "data", and builds a POST whose cache clearing is chosen
 * by the caller. parseResponse routes each response to parseShopHomePage. That method turns the
 * "data" object into a ModelShopHomePage through Gson when "code" is 1 and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.modelShop.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopHomePage;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class ShopHomePageRequest extends ApiRequest<ModelShopHomePage> {

    @Override
    protected ModelShopHomePage parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseShopHomePage(response, jsonObject);
    }

    public ShopHomePageRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * clearCache goes straight to setClearCache. The payload handed to SendJson is an empty string, so
     * no parameters are sent.
     */
    public static ShopHomePageRequest requestShopHomePage(boolean clearCache,BaseRequestWrapper.ResponseListener<ModelShopHomePage> l){
        HashMap<String,String> hashMap = new HashMap<>();
        String body = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 66, ""));

        // The body sent is hashMap.toString(), text of the form {data=<json>}, not a JSON object.
        hashMap.put("data", body);
        return new RequestBuilder<ShopHomePageRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(hashMap.toString())
                .setClearCache(clearCache)
                .setListener(l)
                .build(ShopHomePageRequest.class);
    }


    /**
     * Returns null whenever code is not 1, so the listener must cope with a null result. If "code"
     * is missing, get returns null and the call throws through the declared Exception.
     */
    protected ModelShopHomePage parseShopHomePage(Response response, @NonNull JsonObject jsonObject) throws Exception {
        ModelShopHomePage modelShopHomePage = null;
        if ( jsonObject .get("code").getAsInt() == 1) {
            JsonObject obj = jsonObject .getAsJsonObject("data");
            // Gson fills csnList and each nested snList straight from the JSON. The Parcelable
            // code plays no part in this parsing.
            modelShopHomePage = mGson.fromJson(obj, new TypeToken<ModelShopHomePage>() {
            }.getType());
        }
        return modelShopHomePage;
    }
}
