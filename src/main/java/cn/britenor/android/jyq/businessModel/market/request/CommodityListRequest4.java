/*
 * Builds paged market search requests and parses a successful reply into one CommodityList. Two
 * factories build the same JSON search fields and pass them to PostRequest.SendJson with the same
 * two fixed numbers. The only difference in the payload is that the user variant adds a userId.
 * Both store the serialized result under a "data" key and both build the same request class.
 * Parsing goes from parseResponse to parseCommodityList.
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

import okhttp3.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 买卖列表
 */
public class CommodityListRequest4 extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseCommodityList(response, rootObject);
    }

    public CommodityListRequest4(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 搜索买卖
     */
    public static CommodityListRequest4 searchCommodityList(boolean isCache, BaseRequestWrapper.ResponseListener<CommodityList> listener, String keyword, int type, int state, int isAll, int currentPage, int pageSize) {
        // The six fields go into the JSON in a fixed order, each under its own name. A null
        // keyword is added by Gson's addProperty as JsonNull, so the payload then holds
        // "keyword":null rather than leaving the key out.
        Map<String, Object> headers = new HashMap<>();

        JsonObject json = new JsonObject();
        json.addProperty("keyword",keyword);
        json.addProperty("type",type);
        json.addProperty("state",state);
        json.addProperty("isAll",isAll);
        json.addProperty("currentPage",currentPage);
        json.addProperty("pageSize",pageSize);
        // The numbers given to SendJson here match searchCommodityListForUser's, so only the
        // payload tells the two searches apart.
        Object result = PostRequest.SendJson(MyApplication.getContext(), 10, 6, json.toString());
        headers.put("data", JSONUtils.object2Json(result));
        // The request is a POST whose body is the map's toString form, {data=<json text>}. isCache
        // goes to setClearCache.
        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)// 设置请求方式
                .setBody(headers.toString()) // 设置请求参数
                .setClearCache(isCache) // 是否清除缓存
                .setListener(listener); // 设置接口回调
        CommodityListRequest4 request = (CommodityListRequest4) builder.build(CommodityListRequest4.class); // 生成请求

        return request;
    }

    /**
     * 搜索指定用户发布的买卖
     */
    public static CommodityListRequest4 searchCommodityListForUser(boolean isCache, BaseRequestWrapper.ResponseListener<CommodityList> listener, int userId,  String keyword, int type, int state, int isAll, int currentPage, int pageSize) {
        // It takes the same parameters as searchCommodityList plus a userId, which is written into
        // the JSON first.
        Map<String, Object> headers = new HashMap<>();

        JsonObject json = new JsonObject();
        json.addProperty("userId",userId);
        json.addProperty("keyword",keyword);
        json.addProperty("type",type);
        json.addProperty("state",state);
        json.addProperty("isAll",isAll);
        json.addProperty("currentPage",currentPage);
        json.addProperty("pageSize",pageSize);
        Object result = PostRequest.SendJson(MyApplication.getContext(), 10, 6, json.toString());
        headers.put("data", JSONUtils.object2Json(result));

        // Here the map goes to the builder through setHeaders, and there is no setMethod or
        // setBody call, so the method and body are whatever RequestBuilder uses by default.
        RequestBuilder builder = new RequestBuilder()
                .setHeaders(headers)
                .setClearCache(isCache) // 是否清除缓存
                .setListener(listener); // 设置接口回调
        CommodityListRequest4 request = (CommodityListRequest4) builder.build(CommodityListRequest4.class); // 生成请求

        return request;
    }

    protected CommodityList parseCommodityList(Response response, @NonNull JsonObject rootObject) throws Exception {
        CommodityList data = null;
        // On code 1 the whole "data" object, including its paging information, becomes one
        // CommodityList. Any other code returns null.
        if (1 == rootObject.get("code").getAsInt()) {
            JsonObject jsonObject = rootObject.getAsJsonObject("data");
            TypeToken typeToken = new TypeToken<CommodityList>() {
            };
            data =  mGson.fromJson(jsonObject, typeToken.getType());
        }
        return data;
    }
}
