/*
 * Sends the request that marks a dynamic with isPublic set to 1 and reads a reply that carries
 * only a status code. buildRequest returns a DynamicActionRequest built through this class's
 * RequestBuilder, not a SetPublicRequest. parseResponse here goes to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;

public class SetPublicRequest extends ApiRequest {
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public SetPublicRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * The payload {"id":dynamicId,"isPublic":1}, wrapped by SendJson with the codes 5 and 20, goes
     * in the headers under data. No method or body is set, and cache clearing is always on.
     */
    public static DynamicActionRequest buildRequest(int dynamicId,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id",dynamicId);
        jsonObject.addProperty("isPublic",1);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                5, 20, jsonObject.toString())));
        return (DynamicActionRequest) new RequestBuilder<DynamicActionRequest>()
                .setHeaders(headers)
                .setClearCache(true)
                .setListener(listener)
                .build(DynamicActionRequest.class);
    }

    /**
     * Reads nothing but code: it returns a NoDataResponse with code 1 on success and null
     * otherwise.
     */
    protected NoDataResponse parseNoData(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse noDataResponse = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }

        return noDataResponse;
    }
}
