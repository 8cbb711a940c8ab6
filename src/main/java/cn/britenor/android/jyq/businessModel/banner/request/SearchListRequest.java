/*
 * Runs a paged keyword search with a POST and decodes the result into a SearchListObject whose
 * item type depends on the search kind. requestSearchList maps rType to an item class and sends
 * rType, keyword, page and a fixed page size. It then stores that class on the request with
 * setReturnCompareType. When the reply arrives, the three-argument parseResponse passes a
 * compareType to parseSearchList, which picks the matching generic TypeToken by comparing it
 * against the same classes.
 */
package cn.britenor.android.jyq.businessModel.banner.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.banner.object.Article;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Response;

/**
 * 搜索请求
 */

public class SearchListRequest extends ApiRequest {

    /**
     * rType values sent to the server. The switch below uses them to pick the item class.
     */
    public static final int TYPE_COMMODITY = 3;
    public static final int TYPE_USER = 5;
    public static final int TYPE_DYNAMIC = 6;

    public SearchListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static SearchListRequest requestSearchList(int rType, int currentPage, String keyword, BaseRequestWrapper.ResponseListener<SearchListObject> listener) {
        Class classType = null;
        // 3 maps to CommodityListItem and 5 to UserInfoSimple. Case 25 and the default both map to
        // Dynamic, so every other rType value, TYPE_DYNAMIC included, decodes items as Dynamic.
        switch (rType) {
            case TYPE_COMMODITY:
                classType = CommodityListItem.class;
                break;
            case TYPE_USER:
                classType = UserInfoSimple.class;
                break;
            case 25:
                classType = Dynamic.class;
                break;
            default:
                classType = Dynamic.class;
                break;
        }
        JsonObject requestJsonData = new JsonObject();
        requestJsonData.addProperty("rType", rType);
        requestJsonData.addProperty("keyword", keyword);
        requestJsonData.addProperty("currentPage", currentPage);
        // The page size is always 10, so currentPage counts pages of ten items.
        requestJsonData.addProperty("pageSize", 10);
        HashMap<String, Object> requestBody = new HashMap<>();
        // Search uses the values 13 and 0x05 with SendJson, unlike the banner requests, which pass
        // 2 and a per-request code.
        requestBody.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 13, 0x05, requestJsonData.toString())));
        SearchListRequest request = new RequestBuilder<SearchListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestBody.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SearchListRequest.class);
        // This is set after build, so the class chosen by the switch travels with the request
        // object until its reply is parsed.
        request.setReturnCompareType(classType);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rawResult, Object compareType) throws Exception {
        return parseSearchList(response, rawResult, compareType);
    }

    protected SearchListObject parseSearchList(Response response, @NonNull JsonObject rawResult, Object compareType) throws Exception {
        SearchListObject object = null;
        // On any code other than 1 the result is null.
        if (rawResult.get("code").getAsInt() == 1) {
            JsonObject data = rawResult.getAsJsonObject("data");
            // Class objects are compared by identity with ==, which works because each class has a
            // single Class instance per loader. A compareType that matches none of the four
            // branches leaves the result null even on code 1.
            if (compareType == Article.class) {
                // Each branch needs its own TypeToken because the element type must be fixed at
                // compile time. Without it, Gson would decode the items as generic maps.
                Type type = new TypeToken<SearchListObject<Article>>() {
                }.getType();
                object = mGson.fromJson(data, type);
            } else if (compareType == CommodityListItem.class) {
                Type type = new TypeToken<SearchListObject<CommodityListItem>>() {
                }.getType();
                object = mGson.fromJson(data, type);

            } else if (compareType == UserInfoSimple.class) {
                Type type = new TypeToken<SearchListObject<UserInfoSimple>>() {
                }.getType();
                object = mGson.fromJson(data, type);

            } else if (compareType == Dynamic.class) {
                Type type = new TypeToken<SearchListObject<Dynamic>>() {
                }.getType();
                object = mGson.fromJson(data, type);

            }
        }
        return object;
    }
}
