/*
 * Fetches one page of commodities as a CommodityList. fetchCommodities sends currentPage and
 * pageSize wrapped by PostRequest.SendJson with codes 10 and 10. The caller controls caching.
 * parseResponse delegates to parseData, which turns the data object into a CommodityList using the
 * shared mGson.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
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

public class CommodityListRequest3 extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        return parseData(response, result);
    }

    public CommodityListRequest3(RequestBuilder builder) {
        super(builder);
    }

    public static CommodityListRequest3 fetchCommodities(boolean enableCache, BaseRequestWrapper.ResponseListener<CommodityList> listener, int page, int pageSize) {
        Map<String, String> param = new HashMap<>();
        JsonObject data = new JsonObject();
        // Both paging values are sent unchanged, with no defaulting or range check.
        data.addProperty("currentPage", page);
        data.addProperty("pageSize", pageSize);
        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 10, 10, data.toString()
        )));
        return new RequestBuilder<CommodityListRequest3>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(enableCache)
                .setListener(listener)
                .create(CommodityListRequest3.class);
    }

    /**
     * Yields null for any code other than 1, or when the data member is missing. Otherwise it
     * yields the Gson-mapped page.
     */
    protected CommodityList parseData(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        CommodityList commodityPage = null;

        if (result.get("code").getAsInt() == 1) {
            JsonObject data = result.getAsJsonObject("data");
            Type type = new TypeToken<CommodityList>() {
            }.getType();

            commodityPage = mGson.fromJson(data, type);
        }

        return commodityPage;
    }

}
