/*
 * Searches commodities page by page. searchCommodities puts an optional keyword, currentPage and
 * pageSize into JSON and wraps it through PostRequest.SendJson as the single "data" value. It
 * builds a POST that always clears the cache. The reply becomes a CommodityList built from its
 * data object when code is 1, and null otherwise.
 */
package cn.britenor.android.jyq.businessModel.babyshow.request;

import android.text.TextUtils;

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

import okhttp3.Response;

public class CommoditySearchRequest extends ApiRequest {
    public CommoditySearchRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommoditySearchRequest searchCommodities(String model, int currentPage, int pageSize,
                                                           BaseRequestWrapper.ResponseListener<CommodityList> callback) {
        Map<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // A null or empty model leaves the keyword key out instead of sending an empty keyword.
        if (!TextUtils.isEmpty(model)) {
            jsonObject.addProperty("keyword", model);
        }
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", pageSize);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10,
                55,
                jsonObject.toString())));

        return (CommoditySearchRequest) new CommoditySearchRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(callback)
                .build(CommoditySearchRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, JsonObject jsonResult) throws Exception {
        return parseCommodityList(response, jsonResult);
    }

    /**
     * Any code other than 1 yields null, so the listener must accept null. When code is 1, data
     * must be a JSON object; an array there makes getAsJsonObject throw.
     */
    protected CommodityList parseCommodityList(Response response, JsonObject result) throws Exception {
        CommodityList rsp = null;
        if (result.get("code").getAsInt() == 1) {
            JsonObject jsonArray = result.getAsJsonObject("data");
            Type listType = new TypeToken<CommodityList>() {
            }.getType();
            rsp = mGson.fromJson(jsonArray, listType);
        }
        return rsp;
    }
}
