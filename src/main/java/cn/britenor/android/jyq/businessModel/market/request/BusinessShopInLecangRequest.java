/*
 * Loads one page of business shops and parses it into a BusinessShopInLecangList. The factory
 * sends the page number with a fixed page size, passed through PostRequest.SendJson and posted as
 * the map's string form, with progress display left to the caller. A reply is mapped from its
 * "data" object only when "code" is 1.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.BusinessShopInLecangList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BusinessShopInLecangRequest extends ApiRequest<BusinessShopInLecangList> {

    public BusinessShopInLecangRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BusinessShopInLecangRequest requestBusinessShops(boolean showProgress, int currentPage,
                                                                   BaseRequestWrapper.ResponseListener<BusinessShopInLecangList> listener) {
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentPage", currentPage);
        // Page size is fixed at 20 here, so callers only choose currentPage and cannot change how
        // many items one page holds.
        jsonObject.addProperty("pageSize", 20);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 53, jsonObject.toString())));

        return (BusinessShopInLecangRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setShowProgress(showProgress)
                .setListener(listener).build(BusinessShopInLecangRequest.class);
    }

    @Override
    protected BusinessShopInLecangList parseResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        return parseBusinessShops(okResponse, jsonResponse);
    }

    /**
     * Returns null for any code other than 1; a "data" value that is not a JSON object makes
     * getAsJsonObject throw instead.
     */
    protected BusinessShopInLecangList parseBusinessShops(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        BusinessShopInLecangList businessShopList = null;
        if (jsonResponse.get("code").getAsInt() == 1) {
            JsonObject array = jsonResponse.getAsJsonObject("data");
            // Gson fills BusinessShopInLecangList from the "data" object's fields, so the page
            // must be nested inside "data", not at the top level.
            Type type = new TypeToken<BusinessShopInLecangList>() {
            }.getType();
            businessShopList = mGson.fromJson(array, type);
        }
        return businessShopList;
    }
}
