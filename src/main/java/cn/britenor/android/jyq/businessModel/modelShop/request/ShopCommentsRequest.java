/*
 * Requests one page of a shop's comments and maps the reply to ModelShopComments. send packs
 * storeId, currentPage, pageSize, viewType and sortType under code 63. It then gives the map to
 * setHeaders instead of setting POST mode and a string body, which every other request in this
 * package does, and the caller decides whether the cache is cleared. parseResponse forwards to
 * parseComments, which returns data only on success.
 */
package cn.britenor.android.jyq.businessModel.modelShop.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopComments;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * ShopCommentsRequest
 *  功能：店铺评论
 *  CODE MAP
 *  63 评论列表
 */
public class ShopCommentsRequest extends ApiRequest{


    /**
     * These are choices for the viewType argument. send passes the value through unchecked, so any
     * int reaches the server.
     */
    public static final int VIEW_TYPE_ONE = 1;
    public static final int VIEW_TYPE_TWO = 2;

    /**
     * These are choices for the sortType argument, also passed through unchecked; the values are 1
     * and 0, not 1 and 2.
     */
    public static final int SORT_TYPE_ONE = 1;
    public static final int SORT_TYPE_ZERO = 0;
    /**
     *  店铺评论列表
     */
    public static ShopCommentsRequest send(boolean clearCache,int storeId,
                                           int currentPage,
                                           int pageSize,
                                           int sortType,
                                           int viewType,
                                           BaseRequestWrapper.ResponseListener<ModelShopComments> listener) {
        Map<String, String> heads = new HashMap<String, String>();

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeId", storeId);
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", pageSize);

        jsonObject.addProperty("viewType", viewType);
        jsonObject.addProperty("sortType", sortType);

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                63, jsonObject.toString())));
        // No method or body is set here; the wrapped JSON is handed to the builder as a map entry
        // under the key data through setHeaders.
        return new ApiRequest.RequestBuilder<ShopCommentsRequest>().setHeaders(heads).setClearCache(clearCache).setListener(listener).build(ShopCommentsRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseComments(response, jsonObject);
    }

    public ShopCommentsRequest(RequestBuilder builder) {
        super(builder);
    }

    protected ModelShopComments parseComments(Response response, @NonNull JsonObject jsonObject) throws Exception {
        ModelShopComments recordList = null;
        // A non-success code yields null. On success, the data object is read into
        // ModelShopComments with the inherited mGson, and a missing data field also gives null.
        int code = jsonObject.get("code").getAsInt();;
        if (code == Code.CODE_SUCCESS) {
            final JsonObject data = jsonObject.getAsJsonObject("data");
            recordList = mGson.fromJson(data, new TypeToken<ModelShopComments>(){}.getType());
        }
        return recordList;
    }

}
