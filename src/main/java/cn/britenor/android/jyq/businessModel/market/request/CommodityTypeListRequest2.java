/*
 * Fetches one page of goods of a given type. requestCommodityTypeList fixes the page size, adds
 * the type and the page number, and wraps them through SendJson with 10 and 47. It then sends the
 * printed parameter map as a POST with refresh always on. The reply's "data" object is turned into
 * a CommodityList only when the code is 1, and null is returned otherwise.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CommodityTypeListRequest2 extends ApiRequest {


    /**
     * 按类型查询商品，每页固定10条
     *
     * @param type        类型
     * @param currentPage 当前页码
     */
    public static CommodityTypeListRequest2 requestCommodityTypeList(int type, int currentPage, BaseRequestWrapper.ResponseListener<CommodityList> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        // Page size is hard-coded to 10 and callers cannot change it; only the type and the page
        // number vary.
        int size = 10;
        json.addProperty("pageSize", size);
        json.addProperty("type", type);
        json.addProperty("currentPage", currentPage);
        // The numbers 10 and 47 passed to SendJson set this request apart from the other
        // CommodityList queries.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 47, json.toString())));
        return new CommodityTypeListRequest2.RequestBuilder<CommodityTypeListRequest2>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(true)
                .listener(listener)
                .build(CommodityTypeListRequest2.class)
                ;
    }

    protected CommodityList parseCommodityList(Response response, JsonObject json) throws Exception {
        CommodityList responseWrapper = null;
        // Any code other than 1 gives null; the reply's msg is not kept.
        if (json.get("code").getAsInt() == 1) {
            JsonObject data = json.getAsJsonObject("data");
            responseWrapper = mGson.fromJson(data,
                    new TypeToken<CommodityList>() {
                    }.getType());
        }
        return responseWrapper;
    }

    public CommodityTypeListRequest2(CommodityTypeListRequest2.RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, JsonObject json) throws Exception {
        // Delegates to parseCommodityList, so the result is either a CommodityList or null.
        return parseCommodityList(response, json);
    }
}
