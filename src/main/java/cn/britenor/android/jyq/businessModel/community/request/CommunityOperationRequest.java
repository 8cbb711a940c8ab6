/*
 * Sends a community operation on a single id, as operation 153, and reports only whether it
 * succeeded. createRequest builds the JSON body, packs it with PostRequest.SendJson and builds a
 * cache-clearing POST. On reply, parseNoData turns a success code into a NoDataResponse holding
 * that code.
 */
package cn.britenor.android.jyq.businessModel.community.request;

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
import java.util.Map;

public class CommunityOperationRequest extends ApiRequest {
    public CommunityOperationRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    public static CommunityOperationRequest createRequest(int id,BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {

        Map<String, String> params = new HashMap<>();
        JsonObject json  = new JsonObject();
        // Only the id is sent; which operation is applied is fixed by the operation number, not by
        // anything the caller passes.
        json.addProperty("id",id);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                153, json.toString())));

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder();
        builder = builder.setRequestType(RequestHelper.MODE_POST).setParams(params.toString()).setClearCache(true)
                .setListener(responseListener);

        return (CommunityOperationRequest) builder.build(CommunityOperationRequest.class);
    }

    @Override
    protected Object parseResponse(final okhttp3.Response response, @NonNull final JsonObject json) throws Exception {
        return parseNoData(response,json);
    }

    protected NoDataResponse parseNoData(okhttp3.Response response, JsonObject json) throws Exception {
        NoDataResponse result = null;
        int code = json.get("code").getAsInt();
        // Only a success produces an object, and it carries nothing but the code. Every other code
        // returns null, and no message is read from the reply.
        if (code == Code.CODE_SUCCESS) {
            result = new NoDataResponse();
            result.setCode(code);
        }
        return result;
    }
}
