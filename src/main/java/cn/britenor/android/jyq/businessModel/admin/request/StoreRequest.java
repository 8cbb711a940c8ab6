/*
 * Sends one POST about a single store, identified by storeId, and maps the reply to a
 * NoDataResponse. requestStore encodes the id through PostRequest.SendJson into the data parameter
 * and builds the request with an absolute URL and cache clearing. parseResponse hands the reply
 * JSON to parseNoData.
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

public class StoreRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public StoreRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }


    public static StoreRequest requestStore(int storeId, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // Only the store id is sent, and a zero or negative id is passed through without checks.
        jsonObject.addProperty("storeId", storeId);
        Object s = PostRequest.SendJson(MyApplication.getContext(), 2, 1000, jsonObject.toString());
        params.put("data", JSONUtils.object2Json(s));
        RequestBuilder<NoDataResponse> requestBuilder = new RequestBuilder<NoDataResponse>();
        requestBuilder.setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener);
        return requestBuilder.build(StoreRequest.class);
    }


    /**
     * Code.CODE_SUCCESS gives a NoDataResponse whose code is set to 1 and which has no message.
     * Any other code gives null, and a reply lacking the code member throws from getAsInt.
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
