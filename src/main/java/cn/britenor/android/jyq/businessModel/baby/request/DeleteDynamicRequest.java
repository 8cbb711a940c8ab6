/*
 * Builds the request that deletes an entry by id. The reply is reported to the listener as an
 * empty NoDataResponse. deleteDynamic wraps {"id":...} with PostRequest.SendJson under the "data"
 * key. parseResponse ignores the JSON it is given and hands back a new NoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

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

public class DeleteDynamicRequest extends ApiRequest{
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response,jsonObject);
    }

    public DeleteDynamicRequest(RequestBuilder builder) {
        super(builder);
    }

    public static DeleteDynamicRequest deleteDynamic(int id, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("id",id);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 7, object.toString())));
        // The payload goes in through setHeaders, not through a body. No method is set, so the
        // request uses whatever default the builder applies.
        DeleteDynamicRequest request = (DeleteDynamicRequest) new RequestBuilder()
                .setHeaders(headers)
                .setClearCache(true)
                .setListener(listener)
                .build(DeleteDynamicRequest.class);
        return request;
    }

    /**
     * Neither the response nor the JSON is read, so the listener gets a new empty NoDataResponse
     * whatever the server returned.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse<Object> object = new NoDataResponse<Object>();
        return object;
    }
}
