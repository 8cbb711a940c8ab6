/*
 * Fetches banner links grouped into a list of lists with a POST that carries no parameters.
 * requestBannerLinkList sends an empty JSON payload. parseResponse forwards the reply to
 * parseBannerLinkList, which reads the "data" array of arrays into nested typed lists using the
 * inherited Gson instance.
 */
package cn.britenor.android.jyq.businessModel.banner.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.banner.object.BannerLink;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class BannerLinkListRequest extends ApiRequest {

    public BannerLinkListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BannerLinkListRequest requestBannerLinkList(BaseRequestWrapper.ResponseListener<List<List<BannerLink>>> listener) {
        HashMap<String, Object> requestBody = new HashMap<>();
        JsonObject requestJsonData = new JsonObject();
        // The empty object serializes to "{}" and is wrapped by SendJson with the fixed values 2
        // and 0x00a0.
        requestBody.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 0x00a0, requestJsonData.toString())));
        BannerLinkListRequest request = new RequestBuilder<BannerLinkListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestBody.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(BannerLinkListRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rawResult) throws Exception {
        return parseBannerLinkList(response, rawResult);
    }

    protected List<List<BannerLink>> parseBannerLinkList(Response response, @NonNull JsonObject rawResult) throws Exception {
        List<List<BannerLink>> list = null;
        // Any code other than 1 yields null, not an empty list.
        if (rawResult.get("code").getAsInt() == 1) {
            // "data" must be an array whose elements are themselves arrays. For example,
            // [[a,b],[c]] becomes an outer list of size 2 holding inner lists of sizes 2 and 1.
            JsonArray data = rawResult.getAsJsonArray("data");
            // The nested TypeToken keeps both generic levels, so each inner element is built as a
            // BannerLink rather than left as a generic map.
            Type type = new TypeToken<List<List<BannerLink>>>() {
            }.getType();
            list = mGson.fromJson(data, type);
        }
        return list;
    }

}
