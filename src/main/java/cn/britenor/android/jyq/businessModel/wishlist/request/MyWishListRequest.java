/*
 * Builds the POST request for one page of the user's wish list and turns the response into a
 * WishList. request packs the paging parameters through PostRequest.SendJson into a body map.
 * parseResponse, the ApiRequest hook, hands the JSON to parseData.
 */
package cn.britenor.android.jyq.businessModel.wishlist.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.wishlist.object.WishList;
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

/*
 * 我的心愿列表
 */
public class MyWishListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseData(httpResponse, json);
    }

    public MyWishListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 我的心愿列表
     *
     * @param shouldCache 是否可用缓存
     * @param currentPage 页码
     * @param type        心愿类型
     * @param listener    Listener
     * @return Request
     */
    public static MyWishListRequest request(boolean shouldCache, int currentPage, int type, BaseRequestWrapper.ResponseListener<WishList> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        // Example: page 3 of type 1 gives {"currentPage":3,"pageSize":20,"type":1}, and the page
        // size is always 20.
        object.addProperty("currentPage", currentPage);
        object.addProperty("pageSize", 20);
        object.addProperty("type", type);
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                2, 98, object.toString());
        // The SendJson result is serialized back to JSON text and stored under the single key
        // data.
        map.put("data", JSONUtils.object2Json(jsonObject));
        return new RequestBuilder<MyWishListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .shouldCache(shouldCache)
                .setListener(listener)
                .build(MyWishListRequest.class);
    }

    /**
     * Code 1 gives the page read from "data"; any other code gives null.
     */
    protected WishList parseData(Response httpResponse, @NonNull JsonObject json) throws Exception {
        WishList result = null;
        // A code of 1 still yields null when data is absent or is not a JSON object, such as a
        // JSON null or an array. A missing code member makes json.get return null, so getAsInt
        // throws out of parseData.
        if (json.get("code").getAsInt() == 1 && json.has("data") && json.get("data").isJsonObject()) {
            JsonObject data = json.getAsJsonObject("data");
            result = mGson.fromJson(data, new TypeToken<WishList>() {
            }.getType());
        }
        return result;
    }
}
