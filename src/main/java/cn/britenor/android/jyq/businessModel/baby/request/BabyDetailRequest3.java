/*
 * Builds a request for one detail record by id, with paging values, and parses the reply into
 * BabyDetailNew. The parameters are wrapped by PostRequest.SendJson and placed in a header named
 * data. parseResponse hands off to parseDetail, which returns null unless the reply code is 1.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailNew;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class BabyDetailRequest3 extends ApiRequest {

    public BabyDetailRequest3(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Unlike the other request classes here, no method or body is set. The payload travels only in
     * the data header.
     */
    public static BabyDetailRequest3 requestDetail(boolean clearCache, BaseRequestWrapper.ResponseListener<BabyDetailNew> listener, int id, int currentPage, int pageSize) {
        Map<String, String> headers = new HashMap<>();

        JsonObject json = new JsonObject();

        json.addProperty("id", id);
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", pageSize);

        // The object returned by SendJson is serialized again into a JSON string before it goes
        // into the header.
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,42, json.toString())));

        ApiRequest request = new ApiRequest.RequestBuilder<BabyDetailNew>()
                .setClearCache(clearCache)
                .setListener(listener)
                .setHeaders(headers)
                .build(BabyDetailRequest3.class);

        // The cast depends on build creating an instance of the class passed to it.
        return (BabyDetailRequest3) request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseDetail(response, json);
    }

    protected BabyDetailNew parseDetail(Response response, @NonNull JsonObject json)
            throws Exception{
        BabyDetailNew detailWrap = null;

        // If the code field is missing, get returns null and getAsInt throws, and the exception
        // propagates as declared. Any code other than 1 yields null.
        if(json.get("code").getAsInt() == 1) {
            JsonObject data = json.getAsJsonObject("data");

            detailWrap = mGson.fromJson(data,new TypeToken<BabyDetailNew>(){}.getType());
        }

        return detailWrap;
    }
}
