/*
 * Sends a single id to the server and returns its code and msg as a NoDataResponse. createById
 * wraps a JSON object holding only id through PostRequest.SendJson with codes 9 and 15 and builds
 * a refreshing POST. parseResponse forwards the reply to parseNoData.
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

public class ItemIdRequest extends ApiRequest{

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoData(httpResponse, json);
    }

    public ItemIdRequest(RequestBuilder builder) {
        super(builder);
    }

    public static ItemIdRequest  createById(int id, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> params = new HashMap<>();

        JsonObject jsonParams = new JsonObject();
        // id is sent unchecked, so 0 or a negative value goes out as is.
        jsonParams.addProperty("id", id);

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 9, 15, jsonParams.toString())));

        return new RequestBuilder<ItemIdRequest>()
                .method(RequestHelper.MODE_POST)
                .params(params.toString())
                .refresh(true)
                .listener(listener)
                .build(ItemIdRequest.class);
    }

    @Nullable
    protected NoDataResponse parseNoData(Response httpResponse, @NonNull JsonObject json) throws Exception {
        // The result is built for any code, so the caller must read the code to tell success from
        // failure; a missing code or msg member throws.
        NoDataResponse result = new NoDataResponse();
        result.setCode(json.get("code").getAsInt());
        result.setMsg(json.get("msg").getAsString());
        return result;
    }
}
