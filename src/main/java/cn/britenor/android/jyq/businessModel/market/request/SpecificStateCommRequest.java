/*
 * Requests a paged list of commodities in a given state, optionally narrowed by keyword and user
 * id. There are two factories. requestCommodities takes every field, while
 * requestCommoditiesByType fixes keyword to "" and uid to 0. Both wrap the same JSON shape through
 * PostRequest.SendJson with the same two fixed integers, so they reach the same endpoint. Replies
 * go from parseResponse to parseCommodityList and reach the listener as a CommodityList.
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

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class SpecificStateCommRequest extends ApiRequest {

    /**
     * SOURCE retention drops this annotation at compile time, so it leaves nothing in the class
     * file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface stateType {
    }

    /**
     * Nothing in this class reads these constants; they hold the values 0 to 3 that a caller can
     * pass as the type argument.
     */
    public static final int STATE_ALL = 0;
    public static final int STATE_SELLING = 1;
    public static final int STATE_SOLD = 2;
    public static final int STATE_PENDING = 3;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommodityList(response, jsonObject);
    }

    public SpecificStateCommRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The type argument is sent as "type", so STATE_SOLD produces "type":2 in the payload.
     */
    public static SpecificStateCommRequest requestCommodities(boolean shouldCache, int type, int uid, String keyword,
                                                              int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<CommodityList> listener) {
        Map<String, String> requestData = new HashMap<>();
        JsonObject hJson = new JsonObject();
        hJson.addProperty("keyword", keyword);
        hJson.addProperty("type", type);
        hJson.addProperty("uid", uid);
        hJson.addProperty("currentPage", currentPage);
        hJson.addProperty("pageSize", pageSize);
        // Example: type 1, uid 4, keyword "ab", page 2, size 20 gives
        // {"keyword":"ab","type":1,"uid":4,"currentPage":2,"pageSize":20}.
        requestData.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                10, 28, hJson.toString())));
        return new RequestBuilder<SpecificStateCommRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestData.toString())
                .setClearCache(shouldCache)
                .setListener(listener)
                .build(SpecificStateCommRequest.class);
    }

    /**
     * 根据类型请求商品列表数据，关键字为空，uid为0
     */
    public static SpecificStateCommRequest requestCommoditiesByType(boolean shouldCache, int type,
                                                                    int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<CommodityList> listener) {
        // Gives the same result as requestCommodities(shouldCache, type, 0, "", currentPage,
        // pageSize, listener). Any change to the payload shape must be made in both factories.
        Map<String, String> requestData = new HashMap<>();
        JsonObject hJson = new JsonObject();
        hJson.addProperty("keyword", "");
        hJson.addProperty("type", type);
        hJson.addProperty("uid", 0);
        hJson.addProperty("currentPage", currentPage);
        hJson.addProperty("pageSize", pageSize);
        requestData.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                10, 28, hJson.toString())));
        return new RequestBuilder<SpecificStateCommRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestData.toString())
                .setClearCache(shouldCache)
                .setListener(listener)
                .build(SpecificStateCommRequest.class);
    }

    /**
     * A code of 1 maps data onto CommodityList via the inherited mGson; any other code yields
     * null.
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
