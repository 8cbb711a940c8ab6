/*
 * Requests one page of commodities within a shop category and parses it into a
 * ShopCategoryCommodityList. The factory copies all five caller values into a JSON payload, wraps
 * it through PostRequest.SendJson, and posts the map's string form with progress display chosen by
 * the caller. Parsing maps the "data" object only when "code" is 1.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.ShopCategoryCommodityList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CategoryCommodityRequest extends ApiRequest<ShopCategoryCommodityList> {

    public CategoryCommodityRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Parameter order is type, categoryId, uid, currentPage, pageSize; all are plain ints, so
     * swapped arguments still compile and are sent under the wrong keys.
     */
    public static CategoryCommodityRequest requestCategoryCommodity(boolean showProgress, int type,
                                                                    int categoryId, int uid,
                                                                    int currentPage, int pageSize,
                                                                    BaseRequestWrapper.ResponseListener<ShopCategoryCommodityList> listener) {
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // Every field is added whatever its value, so 0 goes out as 0 rather than being dropped as
        // the attributes request does.
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("categoryId", categoryId);
        jsonObject.addProperty("uid", uid);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("currentPage", currentPage);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 31, jsonObject.toString())));

        return (CategoryCommodityRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setShowProgress(showProgress)
                .setListener(listener).build(CategoryCommodityRequest.class);
    }

    @Override
    protected ShopCategoryCommodityList parseResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        return parseCategoryCommodity(okResponse, jsonResponse);
    }

    protected ShopCategoryCommodityList parseCategoryCommodity(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        ShopCategoryCommodityList commodityList = null;
        // A code other than 1 leaves the result null, which is what the listener receives; a
        // missing "code" field makes getAsInt throw.
        if (jsonResponse.get("code").getAsInt() == 1) {
            JsonObject array = jsonResponse.getAsJsonObject("data");
            Type type = new TypeToken<ShopCategoryCommodityList>() {
            }.getType();
            commodityList = mGson.fromJson(array, type);
        }
        return commodityList;
    }
}
