/*
 * Loads one page of collections, 20 at a time, as CollectionData. fetchCollections is a shortcut
 * that calls fetchCollectionPage with categoryId 0. fetchCollectionPage builds the payload, wraps
 * it through PostRequest.SendJson and POSTs it with the caller's clean flag. parseResponse
 * forwards to parseCollections, which returns null unless the reply's code equals
 * Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.CollectionData;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CollectionListRequest extends ApiRequest{
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseCollections(response, json);
    }

    public CollectionListRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * 获取收藏列表
     */
    public static CollectionListRequest fetchCollections(boolean clean, final int currentpage, BaseRequestWrapper.ResponseListener<CollectionData> listener){
        // Example: fetchCollections(true, 2, l) becomes fetchCollectionPage(true, 0, 2, l), so the
        // payload reads categoryId 0, currentPage 2, pageSize 20.
        return fetchCollectionPage(clean,0,currentpage,listener);
    }
    public static CollectionListRequest fetchCollectionPage(boolean clean,int categoryId, int currentPage, BaseRequestWrapper.ResponseListener<CollectionData> listener){
        CollectionListRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("categoryId", categoryId);
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", 20);
        // The payload has the same shape as FavoriteListRequest's, but this call gives SendJson a
        // different integer pair. The pair, not the payload, tells the two calls apart.
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                6, 14, jsonObject.toString())));
        request = (CollectionListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .clearCache(clean)
                .setListener(listener)
                .build(CollectionListRequest.class);
        return request;
    }

    protected CollectionData parseCollections(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        CollectionData dataResponse = null;
        // A reply without a numeric code throws here instead of returning null.
        int code = json.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            JsonObject jo = json.getAsJsonObject("data");
            Type type = new TypeToken<CollectionData>() {}.getType();
            // A missing data member makes getAsJsonObject return null, and Gson then returns null
            // as well.
            dataResponse = (CollectionData)mGson.fromJson(jo, type);
        }
        return dataResponse;
    }
}
