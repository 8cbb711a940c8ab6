/*
 * Fetches the banners for one integer source with a POST and returns them as a typed list.
 * requestBannerListBySource puts the source into a JSON object, wraps it with PostRequest.SendJson
 * and builds the request. parseResponse sends the reply to parseBannerList, which reads the "data"
 * array into BannerLink-free Banner objects with the inherited Gson instance.
 */
package cn.britenor.android.jyq.businessModel.banner.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.banner.object.Banner;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class BannerListBySourceRequest extends ApiRequest {

    public BannerListBySourceRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BannerListBySourceRequest requestBannerListBySource(int source, BaseRequestWrapper.ResponseListener<List<Banner>> listener) {
        HashMap<String, Object> requestBody = new HashMap<>();
        JsonObject requestJsonData = new JsonObject();
        // The source is sent as a JSON number under the key "source".
        requestJsonData.addProperty("source", source);
        // SendJson receives the payload with the fixed values 2 and 0x00a2, and its serialized
        // result becomes the body's "data" entry.
        requestBody.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 0x00a2, requestJsonData.toString())));
        BannerListBySourceRequest request = new RequestBuilder<BannerListBySourceRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestBody.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(BannerListBySourceRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rawResult) throws Exception {
        return parseBannerList(response, rawResult);
    }

    protected List<Banner> parseBannerList(Response response, @NonNull JsonObject rawResult) throws Exception {
        List<Banner> list = null;
        // A code other than 1 returns null, and so does a reply whose "data" member is missing,
        // since Gson returns null for a null element.
        if (rawResult.get("code").getAsInt() == 1) {
            JsonArray data = rawResult.getAsJsonArray("data");
            // The TypeToken keeps the Banner element type, which erasure would otherwise drop.
            Type type = new TypeToken<List<Banner>>() {
            }.getType();
            list = mGson.fromJson(data, type);
        }
        return list;
    }

}
