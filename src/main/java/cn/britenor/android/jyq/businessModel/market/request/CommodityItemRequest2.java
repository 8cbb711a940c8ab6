/*
 * Builds a POST request for the details of one market item and turns a successful reply into a
 * CommodityListItem. The static factory puts the item id into a JSON object and passes that text,
 * with two fixed numbers, to PostRequest.SendJson. It serializes the result under a "data" key and
 * gives it to RequestBuilder. When a reply arrives, parseResponse hands it to parseCommodityItem.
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

import okhttp3.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityItemRequest2 extends ApiRequest {

    /**
     * Passes the reply on to parseCommodityItem, so the value returned here is either a
     * CommodityListItem or null.
     */
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseCommodityItem(response, rootObject);
    }

    public CommodityItemRequest2(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 买卖详情
     * @param itemId 买卖id
     */
    public static CommodityItemRequest2 requestCommodityItem(boolean isCache, BaseRequestWrapper.ResponseListener<CommodityListItem> listener, int itemId) {
        // The map is turned into a string with HashMap.toString before it reaches setBody, so the
        // body has the form {data=<json text>} rather than a JSON object.
        Map<String, Object> headers = new HashMap<>();

        JsonObject json = new JsonObject();
        json.addProperty("itemId",itemId);

        Object result = PostRequest.SendJson(MyApplication.getContext(), 10, 8, json.toString());
        headers.put("data", JSONUtils.object2Json(result));

        // isCache goes straight into setClearCache.
        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)// 设置请求方式
                .setBody(headers.toString()) // 设置请求参数
                .setClearCache(isCache) // 是否清除缓存
                .setListener(listener); // 设置接口回调
        // build is given this class, and its result is cast to it, so build must return an
        // instance of the class it receives.
        CommodityItemRequest2 request = (CommodityItemRequest2) builder.build(CommodityItemRequest2.class); // 生成请求

        return request;
    }

    protected CommodityListItem parseCommodityItem(Response response, @NonNull JsonObject rootObject) throws Exception {
        CommodityListItem data = null;
        // Only code 1 produces an item, and every other code returns null. If the reply has no
        // "code" entry, get returns null and getAsInt throws, and the exception leaves this
        // method.
        if (1 == rootObject.get("code").getAsInt()) {
            JsonObject jsonObject = rootObject.getAsJsonObject("data");
            // The anonymous TypeToken subclass records the target type for Gson.
            TypeToken typeToken = new TypeToken<CommodityListItem>() {
            };
            data =  mGson.fromJson(jsonObject, typeToken.getType());
        }
        return data;
    }
}
