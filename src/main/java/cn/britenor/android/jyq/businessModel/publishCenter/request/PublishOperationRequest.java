/*
 * Sends an operation identified by an id and an integer type, and reports only whether the server
 * accepted it. send puts both values into a JSON object, wraps and serializes it with
 * PostRequest.SendJson, and passes it as the "data" parameter with the response flag fixed at
 * true. parseResponse forwards to parseData, which looks only at "code".
 */
package cn.britenor.android.jyq.businessModel.publishCenter.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class PublishOperationRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseData(response, jsonObject);
    }

    public PublishOperationRequest(RequestBuilder builder) {
        super(builder);
    }

    public static PublishOperationRequest send(int id,int type, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        Map<String, String> params = new HashMap<>();

        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("type", type);

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                2,34, data.toString())));

        // Unlike the body-based requests here, this one carries its payload only in the "data"
        // parameter and sets no method or body.
        PublishOperationRequest request = new RequestBuilder<PublishOperationRequest>()
                .params(params)
                .response(true)
                .listener(listener)
                .build(PublishOperationRequest.class);
        return request;
    }

    protected NoDataResponse parseData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse data = null;
        // When "code" is 1, the listener gets a fresh NoDataResponse whose code is set to 1. Any
        // other code gives null, and the reply's "data" is never read.
        if (jsonObject.get("code").getAsInt() == 1) {
            data = new NoDataResponse();
            data.setCode(1);
        }
        return data;
    }
}
