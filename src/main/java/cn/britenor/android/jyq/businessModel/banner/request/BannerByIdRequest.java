/*
 * Sends one banner id to the server as a POST and reports back only whether the call succeeded.
 * requestBannerById wraps the id in a JSON object, passes it through PostRequest.SendJson, and
 * builds the request with the builder. When the reply arrives, parseResponse hands the raw JSON to
 * parseNoData, which yields a NoDataResponse or null.
 */
package cn.britenor.android.jyq.businessModel.banner.request;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;

import okhttp3.Response;

/**
 * Banner的ID请求
 */

public class BannerByIdRequest extends ApiRequest {

    public BannerByIdRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BannerByIdRequest requestBannerById(int id, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, Object> requestBody = new HashMap<>();
        JsonObject requestJsonData = new JsonObject();
        requestJsonData.addProperty("id", id);
        // The id JSON text goes to SendJson with the fixed values 2 and 0x00b7; its result is
        // serialized again and becomes the only "data" entry of the body map.
        requestBody.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 0x00b7, requestJsonData.toString())));
        BannerByIdRequest request = new RequestBuilder<BannerByIdRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestBody.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(BannerByIdRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, JsonObject rawResult) throws Exception {
        return parseNoData(response, rawResult);
    }

    protected NoDataResponse parseNoData(Response response, JsonObject rawResult) throws Exception {
        NoDataResponse emptyResponse = null;
        // Only code 1 yields an object, with its code set to 1; any other code returns null, and a
        // reply with no "code" field throws a NullPointerException from getAsInt.
        if (rawResult.get("code").getAsInt() == 1) {
            emptyResponse = new NoDataResponse();
            emptyResponse.setCode(1);
        }
        return emptyResponse;
    }
}
