/*
 * Fetches one page of collected shops as a CollectedShopList. fetchCollectedShops sends
 * currentPage and pageSize wrapped by PostRequest.SendJson with codes 10 and 11. The caller
 * decides whether the result may be cached. parseResponse delegates to parseData, which
 * deserializes the data object with the shared mGson.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.CollectedShopList;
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

public class CollectedShopListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        return parseData(response, result);
    }

    public CollectedShopListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CollectedShopListRequest fetchCollectedShops(boolean enableCache, BaseRequestWrapper.ResponseListener<CollectedShopList> listener, int page, int pageSize) {
        Map<String, String> param = new HashMap<>();
        JsonObject data = new JsonObject();
        // page and pageSize are sent exactly as given. Unlike fetchAppraises, there is no default
        // for a negative page size.
        data.addProperty("currentPage", page);
        data.addProperty("pageSize", pageSize);
        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 10, 11, data.toString()
        )));
        return new RequestBuilder<CollectedShopListRequest>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(enableCache)
                .setListener(listener)
                .create(CollectedShopListRequest.class);
    }

    /**
     * The result stays null unless code is 1. A missing data member also gives null, because
     * Gson's fromJson returns null for a null element.
     */
    protected CollectedShopList parseData(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        CollectedShopList result_ = null;
        if (result.get("code").getAsInt() == 1) {
            JsonObject data = result.getAsJsonObject("data");
            Type type = new TypeToken<CollectedShopList>() {
            }.getType();
            result_ = mGson.fromJson(data, type);
        }
        return result_;
    }

}
