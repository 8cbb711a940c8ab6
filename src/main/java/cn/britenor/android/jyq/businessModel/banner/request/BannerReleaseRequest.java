/*
 * Submits a banner release with a POST and reports back only whether it succeeded.
 * requestBannerRelease packs its three values into a JSON object, wraps them with
 * PostRequest.SendJson and builds the request. parseResponse forwards the reply to parseNoData,
 * which returns a NoDataResponse on code 1 and null for any other code.
 */
package cn.britenor.android.jyq.businessModel.banner.request;

import android.support.annotation.NonNull;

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

public class BannerReleaseRequest extends ApiRequest {

    public BannerReleaseRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BannerReleaseRequest requestBannerRelease(int releaseType, int type, String remark, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, Object> requestBody = new HashMap<>();
        JsonObject requestJsonData = new JsonObject();
        // The JSON keys differ from the parameter names: type is sent as "source" and remark as
        // "model", so renaming a parameter does not change what the server receives.
        requestJsonData.addProperty("releaseType", releaseType);
        requestJsonData.addProperty("source", type);
        requestJsonData.addProperty("model", remark);
        // SendJson receives the payload with the fixed values 2 and 0x00a1.
        requestBody.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 0x00a1, requestJsonData.toString())));
        BannerReleaseRequest request = new RequestBuilder<BannerReleaseRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestBody.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(BannerReleaseRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rawResult) throws Exception {
        return parseNoData(response, rawResult);
    }

    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject rawResult) throws Exception {
        NoDataResponse emptyResponse = null;
        // Code 1 gives a NoDataResponse with code 1; any other code yields null, and a reply
        // without "code" throws a NullPointerException.
        if (rawResult.get("code").getAsInt() == 1) {
            emptyResponse = new NoDataResponse();
            emptyResponse.setCode(1);
        }
        return emptyResponse;
    }

}
