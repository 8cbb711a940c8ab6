/*
 * Fetches one page of twenty shops for a country and maps the reply to ModelShopList. send always
 * uses code 53 and always includes countryId, even when it is 0, then posts with the caller's
 * clearCache flag. parseResponse passes the reply to parseList.
 */
package cn.britenor.android.jyq.businessModel.modelShop.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * ShopListRequest
 *  功能：商家列表
 *
 */
public class ShopListRequest extends ApiRequest{

    /**
     *  列表
     * @param currentPage
     * @param countryId
     * @param listener
     * @return
     */
    public static ShopListRequest send(boolean clearCache,
                                       int currentPage,
                                       int countryId,
                                       BaseRequestWrapper.ResponseListener<ModelShopList> listener) {
        Map<String, String> heads = new HashMap<String, String>();

        final JsonObject jsonObject = new JsonObject();
        // send takes currentPage before countryId, the reverse of ShopListByCountryRequest.send.
        // Both are int, so swapped arguments at a call site still compile.
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("countryId", countryId);

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                53, jsonObject.toString())));

        // Whether the cache is cleared follows clearCache.
        return new ApiRequest.RequestBuilder<ShopListRequest>().setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).
                setClearCache(clearCache).setListener(listener).build(ShopListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseList(response, jsonObject);
    }

    public ShopListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * On Code.CODE_SUCCESS, the data object is read into ModelShopList with the inherited mGson.
     * Any other code returns null, and the caller must treat that as failure.
     */
    protected ModelShopList parseList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        ModelShopList recordList = null;
        int code = jsonObject.get("code").getAsInt();;
        if (code == Code.CODE_SUCCESS) {
            final JsonObject data = jsonObject.getAsJsonObject("data");
            recordList = mGson.fromJson(data, new TypeToken<ModelShopList>(){}.getType());
        }
        return recordList;
    }

}
