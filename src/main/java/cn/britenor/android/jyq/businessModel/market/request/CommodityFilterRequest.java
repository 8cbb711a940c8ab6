/*
 * Requests a filtered, paged list of commodities. The filters are a category, an optional option
 * list, a keyword, a user id and a sort type. requestCommodityFilter assembles them into JSON,
 * wraps it through PostRequest.SendJson and builds a POST request. The caller decides the
 * cache-clearing flag. The reply goes through parseResponse to parseCommodityList and reaches the
 * listener as a CommodityList.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CommodityFilterRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommodityList(response, jsonObject);
    }

    public CommodityFilterRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommodityFilterRequest requestCommodityFilter(boolean shouldCache, int categoryId,
                                                                String optionList, String keyword, int uid, int sortType, int currentPage,
                                                                int pageSize, BaseRequestWrapper.ResponseListener<CommodityList> listener) {
        Map<String, String> requestData = new HashMap<>();
        JsonObject hJson = new JsonObject();
        // TextUtils.isEmpty is true for both null and "", so in either case the optionList key is
        // left out of the payload entirely.
        if (!TextUtils.isEmpty(optionList))
            hJson.addProperty("optionList", optionList);
        hJson.addProperty("categoryId", categoryId);
        hJson.addProperty("sortType", sortType);
        hJson.addProperty("uid", uid);
        // Unlike optionList, keyword is always added, even when empty.
        hJson.addProperty("keyword", keyword);
        hJson.addProperty("currentPage", currentPage);
        hJson.addProperty("pageSize", pageSize);
        // Example: categoryId 3, no options, keyword "", uid 0, sortType 1, page 1, size 20 gives
        // {"categoryId":3,"sortType":1,"uid":0,"keyword":"","currentPage":1,"pageSize":20}.
        requestData.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                10, 32, hJson.toString())));
        return new RequestBuilder<CommodityFilterRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestData.toString())
                .setClearCache(shouldCache)
                .setListener(listener)
                .build(CommodityFilterRequest.class);
    }

    /**
     * A code of 1 maps the data object onto CommodityList with the inherited mGson; any other code
     * returns null.
     */
    protected CommodityList parseCommodityList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        CommodityList baseResponse = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            baseResponse = mGson.fromJson(data, new TypeToken<CommodityList>() {
            }.getType());
        }
        return baseResponse;
    }
}
