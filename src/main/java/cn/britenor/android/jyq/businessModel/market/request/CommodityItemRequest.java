/*
 * Fetches a single commodity by id and maps it to a CommodityListItem. fetchCommodityItem sends
 * the id wrapped by PostRequest.SendJson with codes 10 and 3. The caller controls caching.
 * parseResponse delegates to parseData, which deserializes the data object only when the reply
 * code is 1.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CommodityItemRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        return parseData(response, result);
    }

    public CommodityItemRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommodityItemRequest fetchCommodityItem(boolean enableCache, BaseRequestWrapper.ResponseListener<CommodityListItem> listener, int id) {
        Map<String, String> param = new HashMap<>();
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 10, 3, data.toString()
        )));
        return new RequestBuilder<CommodityItemRequest>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(enableCache)
                .setListener(listener)
                .create(CommodityItemRequest.class);
    }

    /**
     * Any code other than 1 returns null. If code is 1 but data is absent, the result is also
     * null, because getAsJsonObject returns null and Gson's fromJson passes that through.
     */
    protected CommodityListItem parseData(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        CommodityListItem commodityListItem = null;

        if (result.get("code").getAsInt() == 1) {
            JsonObject data = result.getAsJsonObject("data");
            Type type = new TypeToken<CommodityListItem>() {
            }.getType();
            commodityListItem = mGson.fromJson(data, type);
        }

        return commodityListItem;
    }

}
