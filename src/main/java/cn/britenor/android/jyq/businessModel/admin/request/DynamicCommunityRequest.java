/*
 * Moves a dynamic to another community through one POST carrying dynamicId and communityId, and
 * maps the reply to a NoDataResponse. setDynamicCommunity serializes both ids and passes them
 * through PostRequest.SendJson, storing the result under data in the body map. It then builds the
 * request with an absolute URL and cache clearing. The reply JSON reaches parseNoData through the
 * parseResponse override.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class DynamicCommunityRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public DynamicCommunityRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }


    /**
     * 更新动态的社区
     * @param dynamicId 动态ID
     * @param communityId 社区ID
     */
    public static DynamicCommunityRequest setDynamicCommunity(int dynamicId, int communityId,
                                                              BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("dynamicId", dynamicId);
        jsonObject.addProperty("communityId", communityId);
        // Follows the same encoding path as the other admin requests: fixed numeric codes plus the
        // JSON text go to SendJson, and object2Json turns the result into the data string.
        Object s = PostRequest.SendJson(MyApplication.getContext(), 5, 58, jsonObject.toString());
        params.put("data", JSONUtils.object2Json(s));

        RequestBuilder<NoDataResponse> requestBuilder = new RequestBuilder<NoDataResponse>();
        requestBuilder.setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener);
        return requestBuilder.build(DynamicCommunityRequest.class);
    }


    /**
     * Success yields a NoDataResponse with code 1 and no message, and any other code yields null.
     * A reply without a code member throws from getAsInt on the null element.
     */
    protected NoDataResponse parseNoData(Response response,@NonNull  JsonObject jsonObject) throws Exception {
        NoDataResponse noDataResponse = null;
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }




}
