/*
 * Fetches a list of BannerIndex objects with a POST that carries no parameters.
 * requestBannerIndexList builds the request around an empty JSON payload. When the reply comes
 * back, parseResponse passes it to parseBannerIndexList, which reads the "data" array into a typed
 * list with the inherited Gson instance.
 */
package cn.britenor.android.jyq.businessModel.banner.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.banner.object.BannerIndex;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class BannerIndexListRequest extends ApiRequest {

    public BannerIndexListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BannerIndexListRequest requestBannerIndexList(BaseRequestWrapper.ResponseListener<List<BannerIndex>> listener) {
        HashMap<String, Object> requestBody = new HashMap<>();
        // The JSON object stays empty, so SendJson receives "{}" together with the fixed values 2
        // and 0x009f.
        JsonObject requestJsonData = new JsonObject();
        requestBody.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 0x009f, requestJsonData.toString())));
        BannerIndexListRequest request = new RequestBuilder<BannerIndexListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestBody.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(BannerIndexListRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rawResult) throws Exception {
        return parseBannerIndexList(response, rawResult);
    }

    protected List<BannerIndex> parseBannerIndexList(Response response, @NonNull JsonObject rawResult) throws Exception {
        List<BannerIndex> list = null;
        // A code other than 1 returns null rather than an empty list, so callers must check for
        // null.
        if (rawResult.get("code").getAsInt() == 1) {
            // A missing "data" member gives null here, and Gson's fromJson then returns null. If
            // "data" holds anything other than an array, the cast throws.
            JsonArray data = rawResult.getAsJsonArray("data");
            // The anonymous TypeToken subclass keeps the generic element type, which a plain
            // List.class would lose through erasure.
            Type type = new TypeToken<List<BannerIndex>>() {
            }.getType();
            list = mGson.fromJson(data, type);
        }
        return list;
    }

}
