/*
 * Fetches several market items in one POST request and parses the reply into a list of
 * CommodityListItem. requestByIds puts the ids string into JSON and passes it through
 * PostRequest.SendJson. It serializes the result under a "data" key in a map, then builds the
 * request with the map's string form as the body. parseResponse sends every reply to
 * parseCommodityItems, which reads a JSON array only when the reply code is 1.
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import okhttp3.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据id获取商品列表
 */
public class CommodityItemsByIdsRequest extends ApiRequest {


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseCommodityItems(response, rootObject);
    }

    public CommodityItemsByIdsRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 根据id获取商品列表
     */
    public static CommodityItemsByIdsRequest requestByIds(boolean isCache, BaseRequestWrapper.ResponseListener<List<CommodityListItem>> listener, String ids) {
        // ids goes into the payload as one string property without being split or checked, so the
        // caller chooses its format.
        Map<String, Object> headers = new HashMap<>();

        JsonObject json = new JsonObject();
        json.addProperty("ids", ids);
        Object result = PostRequest.SendJson(MyApplication.getContext(), 10, 27, json.toString());
        headers.put("data", JSONUtils.object2Json(result));

        // The body is the map's toString form, {data=<json text>}, and isCache is passed to
        // setClearCache.
        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)// 设置请求方式
                .setBody(headers.toString()) // 设置请求参数
                .setClearCache(isCache) // 是否清除缓存
                .setListener(listener); // 设置接口回调
        CommodityItemsByIdsRequest request = (CommodityItemsByIdsRequest) builder.build(CommodityItemsByIdsRequest.class); // 生成请求

        return request;
    }

    protected List<CommodityListItem> parseCommodityItems(Response response, @NonNull JsonObject rootObject) throws Exception {
        List<CommodityListItem> data = null;
        // A code other than 1 gives null, not an empty list, so listeners must check for null.
        if (1 == rootObject.get("code").getAsInt()) {
            // getAsJsonArray casts the "data" element, so a reply whose data is a JSON object
            // instead of an array throws a ClassCastException here.
            JsonArray jsonArray = rootObject.getAsJsonArray("data");
            // Capturing List<CommodityListItem> in an anonymous TypeToken keeps the element type,
            // so Gson builds CommodityListItem objects instead of generic maps.
            TypeToken typeToken = new TypeToken<List<CommodityListItem>>() {
            };
            data =  mGson.fromJson(jsonArray, typeToken.getType());
        }
        return data;
    }
}
