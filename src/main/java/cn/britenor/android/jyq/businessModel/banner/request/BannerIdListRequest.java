/*
 * Sends a list of banner ids to the server as a POST and reports back only whether the call
 * succeeded. requestBannerIds puts the caller's string into a JSON object, runs it through
 * PostRequest.SendJson and builds the request. The reply goes from parseResponse to parseNoData,
 * which returns a NoDataResponse on success and null otherwise.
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

/**
 * Banner的ID列表请求
 */

public class BannerIdListRequest extends ApiRequest {

    public BannerIdListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BannerIdListRequest requestBannerIds(String bannerIdList, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, Object> requestBody = new HashMap<>();
        JsonObject requestJsonData = new JsonObject();
        // The whole list is sent as one JSON string value, not as a JSON array, so whatever
        // separators the caller uses reach the server unchanged.
        requestJsonData.addProperty("idList", bannerIdList);
        // Same wrapping as the other banner requests, with the fixed values 2 and 0x00a3 passed to
        // SendJson.
        requestBody.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 0x00a3, requestJsonData.toString())));
        BannerIdListRequest request = new RequestBuilder<BannerIdListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestBody.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(BannerIdListRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rawResult) throws Exception {
        return parseNoData(response, rawResult);
    }

    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject rawResult) throws Exception {
        NoDataResponse emptyResponse = null;
        // Code 1 gives a NoDataResponse with code 1; any other code gives null, which is what the
        // listener receives.
        if (rawResult.get("code").getAsInt() == 1) {
            emptyResponse = new NoDataResponse();
            emptyResponse.setCode(1);
        }
        return emptyResponse;
    }

}
