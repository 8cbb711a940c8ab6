/*
 * Fetches one page of withdrawal records and parses the data object into a WithdrawList.
 * getWithdrawList takes the page number, page size and a cache flag from the caller. It encodes
 * the paging values through PostRequest.SendJson into the data parameter and builds an
 * absolute-URL POST. parseResponse forwards the reply JSON to parseWithdrawList.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.WithdrawList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 提现
 */
public class WithdrawListRequest extends ApiRequest {


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseWithdrawList(response,jsonObject);
    }

    public WithdrawListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }


    public static WithdrawListRequest getWithdrawList(boolean isClearCache,int currentPage,int pageSize,
                                                      BaseRequestWrapper.ResponseListener<WithdrawList> responseListener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // Both paging values come from the caller unchecked, so a zero or negative pageSize is
        // sent as is.
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", pageSize);
        Object s = PostRequest.SendJson(MyApplication.getContext(), 9, 1000, jsonObject.toString());
        params.put("data", JSONUtils.object2Json(s));
        RequestBuilder<WithdrawList> requestBuilder = new RequestBuilder<WithdrawList>();
        requestBuilder.setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(isClearCache)
                .setListener(responseListener);
        return requestBuilder.build(WithdrawListRequest.class);
    }


    protected WithdrawList parseWithdrawList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        WithdrawList withdrawList = null;
        int code = jsonObject.get("code").getAsInt();
        // A non-success code returns null. A missing data member also gives null, while a
        // non-object data member throws a ClassCastException from getAsJsonObject.
        if (code == Code.CODE_SUCCESS) {
            JsonObject json2 = jsonObject.getAsJsonObject("data");
            withdrawList = mGson.fromJson(json2, new TypeToken<WithdrawList>() {
            }.getType());
        }
        return withdrawList;
    }


}
