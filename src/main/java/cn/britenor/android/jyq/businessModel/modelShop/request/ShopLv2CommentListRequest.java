/*
 * Fetches one page of replies under a single comment and maps the reply to ShopLv2CommentData.
 * send packs currentPage, the fixed PAGE_SIZE and commentId under code 64 into a POST body, and
 * the caller chooses whether the cache is cleared. parseResponse forwards to parseList, which
 * returns data only on success.
 */
package cn.britenor.android.jyq.businessModel.modelShop.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.modelShop.object.ShopLv2CommentData;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * ShopLv2CommentListRequest
 *  功能：二楼列表
 *  CODE MAP
 *  64 二楼评论列表
 *
 */
public class ShopLv2CommentListRequest extends ApiRequest{
    /**
     * This fixed size is sent as pageSize on every request. Callers choose only currentPage, so
     * the page size cannot be set per call.
     */
    private static final int PAGE_SIZE = 20;
    /**
     *
     * @param clearCache
     * @param currentPage
     * @param commentId
     * @param listener
     * @return
     */
    public static ShopLv2CommentListRequest send(boolean clearCache,int currentPage,int commentId,
                                                 BaseRequestWrapper.ResponseListener<ShopLv2CommentData> listener) {
        Map<String, String> heads = new HashMap<String, String>();

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", PAGE_SIZE);
        jsonObject.addProperty("commentId", commentId);

        // The wrapped JSON is stored under the key data, and the body below is the map's toString
        // form, {data=<json>}.
        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                64, jsonObject.toString())));
        // clearCache is used only as the argument to setClearCache.
        return new ApiRequest.RequestBuilder<ShopLv2CommentListRequest>().setMethod(RequestHelper.MODE_POST).
                setBody(heads.toString()).setClearCache(clearCache).setListener(listener).
                build(ShopLv2CommentListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseList(response, jsonObject);
    }

    public ShopLv2CommentListRequest(RequestBuilder builder) {
        super(builder);
    }

    protected ShopLv2CommentData parseList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        ShopLv2CommentData recordList = null;
        // A non-success code returns null. On success, a missing data field also gives null
        // because Gson returns null for a null element, while a data value that is not an object
        // makes getAsJsonObject throw.
        int code = jsonObject.get("code").getAsInt();;
        if (code == Code.CODE_SUCCESS) {
            final JsonObject data = jsonObject.getAsJsonObject("data");
            recordList = mGson.fromJson(data, new TypeToken<ShopLv2CommentData>(){}.getType());
        }
        return recordList;
    }

}
