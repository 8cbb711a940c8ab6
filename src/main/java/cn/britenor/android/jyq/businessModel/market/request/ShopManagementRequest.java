/*
 * Loads the data for the goods management screen. requestShopManagement sends only a page size,
 * wrapped through SendJson with 10 and 26. It passes the printed parameter map as a POST body and
 * refreshes according to the caller's flag. parseShopManagementObj turns the reply's "data" object
 * into a ShopManagementObj when the code is 1 and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.ShopManagementObj;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Description 商品管理界面的数据请求
 */

public class ShopManagementRequest extends ApiRequest {

    /***
     * 商品的管理请求
     *
     * @param isRefresh 是否刷新
     * @param pageSize  每页的条数
     * @param listener  界面的监听
     */
    public static ShopManagementRequest requestShopManagement(boolean isRefresh, int pageSize
            , BaseRequestWrapper.ResponseListener<ShopManagementObj> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        // The payload carries nothing but pageSize; no page number or filter is sent.
        json.addProperty("pageSize", pageSize);
        // SendJson receives the payload with the numbers 10 and 26.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 26, json.toString())));

        return new ShopManagementRequest.RequestBuilder<ShopManagementRequest>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(isRefresh)
                .listener(listener)
                .build(ShopManagementRequest.class);
    }

    protected ShopManagementObj parseShopManagementObj(Response response, @NonNull JsonObject json) throws Exception {
        ShopManagementObj responseWrapper = null;
        // Only code 1 counts as success; other codes skip deserialisation and drop the msg.
        if (json.get("code").getAsInt() == 1) {
            JsonObject data = json.getAsJsonObject("data");
            // The anonymous TypeToken subclass gives Gson ShopManagementObj as the target type.
            responseWrapper = mGson.fromJson(data,
                    new TypeToken<ShopManagementObj>() {
                    }.getType());
        }
        // Returns null whenever the code is not 1.
        return responseWrapper;
    }

    public ShopManagementRequest(ShopManagementRequest.RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        // Delegates to parseShopManagementObj, so the result is either a ShopManagementObj or
        // null.
        return parseShopManagementObj(response, json);
    }
}
