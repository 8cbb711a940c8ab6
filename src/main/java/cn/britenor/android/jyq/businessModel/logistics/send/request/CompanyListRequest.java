/*
 * Builds a POST request for a list of logistics companies and turns its JSON reply into a
 * CompanyList. requestCompanyList wraps an empty payload through PostRequest.SendJson with the
 * fixed numbers 3 and 29, serialises the result and sends it as the body. parseResponse hands the
 * reply JSON to parseData.
 */
package cn.britenor.android.jyq.businessModel.logistics.send.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.logistics.s.object.CompanyList;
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

public class CompanyListRequest extends ApiRequest {

    public CompanyListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CompanyListRequest requestCompanyList(BaseRequestWrapper.ResponseListener<CompanyList> listener) {

        Map<String, String> map = new HashMap<>();
        Object j = PostRequest.SendJson(MyApplication.getContext(), 3, 29, "");
        String data = JSONUtils.object2Json(j);
        // The body is the map's toString, so with this single entry it reads {data=...} with the
        // serialised JSON after the equals sign.
        map.put("data", data);
        RequestBuilder requestBuilder = new RequestBuilder();
        ApiRequest request = requestBuilder.setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CompanyListRequest.class);
        // The request is only built here; nothing in this method sends it.
        return (CompanyListRequest) request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    protected CompanyList parseData(Response response, @NonNull JsonObject json) throws Exception {
        CompanyList result = null;
        int code = json.get("code").getAsInt();
        // Only code 1 yields a result; any other code returns null. A reply without a code field
        // makes json.get return null, and getAsInt then throws.
        if (1 == code) {
            JsonObject dataJsonObject = json.getAsJsonObject("data");
            result = mGson.fromJson(dataJsonObject, new TypeToken<CompanyList>() {
            }.getType());
        }
        return result;
    }

}
