/*
 * Fetches one page of twenty shops, optionally filtered by country, and maps the reply to
 * ModelShopList. When countryId is 0, send uses code 54 and leaves countryId out; otherwise it
 * uses code 53 and includes it. The request is posted with the caller's clearCache flag.
 * parseResponse hands the reply to parseList, which reads data only on success.
 */
package cn.britenor.android.jyq.businessModel.modelShop.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.utils.http.Code;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * ShopListByCountryRequest
 *  功能：地区商家列表
 *  CODE MAP
 *  53 指定 countryId 时使用
 *  54 countryId 为 0 时使用
 *  
 */
public class ShopListByCountryRequest extends ApiRequest{

    /**
     *  列表
     * @param countryId
     * @param currentPage
     * @param listener
     * @return
     */
    public static ShopListByCountryRequest send(boolean clearCache,
                                                int countryId,
                                                int currentPage,
                                                 BaseRequestWrapper.ResponseListener<ModelShopList> listener) {
        Map<String, String> heads = new HashMap<String, String>();

        // The code and the payload change together. countryId 0 sends code 54 with
        // {"currentPage":n,"pageSize":20}, while countryId 7 sends code 53 with "countryId":7
        // placed first.
        int code = 54;
        final JsonObject jsonObject = new JsonObject();
        if (countryId != 0) {
            code = 53;
            jsonObject.addProperty("countryId", countryId);
        }
        jsonObject.addProperty("currentPage", currentPage);
        // The page size is fixed at 20, so the caller controls only which page is fetched.
        jsonObject.addProperty("pageSize", 20);
        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                code, jsonObject.toString())));

        // Whether the cache is cleared follows clearCache.
        return new ApiRequest.RequestBuilder<ShopListByCountryRequest>().setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).
                setClearCache(clearCache).setListener(listener).build(ShopListByCountryRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseList(response, jsonObject);
    }

    public ShopListByCountryRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Returns null on any code other than Code.CODE_SUCCESS. It also returns null when the data
     * field is absent, because Gson returns null for a null element.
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
