/*
 * Loads one page of favorites as FavoriteData. The caller chooses categoryId and the page, and the
 * page size is fixed at 20. fetchFavorites wraps the payload through PostRequest.SendJson, POSTs
 * it, and passes clean to clearCache. parseResponse forwards to parseFavorites, which decodes data
 * on a success code and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.FavoriteData;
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

public class FavoriteListRequest extends ApiRequest{
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseFavorites(response, json);
    }

    public FavoriteListRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * 获取收藏列表
     */
    public static FavoriteListRequest fetchFavorites(boolean clean,int categoryId,int currentPage, BaseRequestWrapper.ResponseListener<FavoriteData> listener){
        // The javadoc text matches CollectionListRequest's. This call has no categoryId default,
        // sends its own integer pair to SendJson, and decodes into FavoriteData.
        FavoriteListRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("categoryId", categoryId);
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", 20);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                6, 15, jsonObject.toString())));
        request = (FavoriteListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .clearCache(clean)
                .setListener(listener)
                .build(FavoriteListRequest.class);
        return request;
    }

    protected FavoriteData parseFavorites(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        FavoriteData dataResponse = null;
        // A missing or non-numeric code throws here, so the exception reaches the caller of
        // parseResponse.
        int code = json.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            JsonObject jo = json.getAsJsonObject("data");
            Type type = new TypeToken<FavoriteData>() {}.getType();
            // A non-success code skips this decode and returns null. Missing data also ends in
            // null, because Gson returns null for a null element.
            dataResponse = (FavoriteData)mGson.fromJson(jo, type);
        }
        return dataResponse;
    }
}
