/*
 * Sends one type value to the server and returns its code and msg as a NoDataResponse. create
 * wraps a JSON object holding only type through PostRequest.SendJson with codes 3 and 14 and lets
 * the caller choose refresh. parseResponse forwards the reply to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class UpdateTypeRequest extends ApiRequest{

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoData(httpResponse, json);
    }

    public UpdateTypeRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UpdateTypeRequest  create(boolean refresh, int type, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> params = new HashMap<>();

        JsonObject jsonParams = new JsonObject();
        // type is boxed and sent unchecked, so any int, including 0 or a negative value, reaches
        // the server.
        jsonParams.addProperty("type", Integer.valueOf(type));


        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 14, jsonParams.toString())));

        // refresh passes through to the builder unchanged.
        return new RequestBuilder<UpdateTypeRequest>()
                .method(RequestHelper.MODE_POST)
                .params(params.toString())
                .refresh(refresh)
                .listener(listener)
                .build(UpdateTypeRequest.class);
    }

    @Nullable
    protected NoDataResponse parseNoData(Response httpResponse, @NonNull JsonObject json) throws Exception {
        // Built for every reply regardless of code, so the caller must check the code; a missing
        // code or msg member throws.
        NoDataResponse result = new NoDataResponse();
        result.setCode(json.get("code").getAsInt());
        result.setMsg(json.get("msg").getAsString());
        return result;
    }
}
