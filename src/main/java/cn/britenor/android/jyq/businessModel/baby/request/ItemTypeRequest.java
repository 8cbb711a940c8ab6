/*
 * Builds the request that sends a type change for one item. The listener receives an empty
 * NoDataResponse. updateItemType wraps the id and the new value with PostRequest.SendJson under
 * "data" and passes the map through setHeaders. parseResponse ignores the JSON and returns a new
 * NoDataResponse.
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

public class ItemTypeRequest extends ApiRequest{
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response,jsonObject);
    }

    public ItemTypeRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The fileId argument is sent under the key "type", not under a file key. For example,
     * updateItemType(7, 2, l) sends {"id":7,"type":2}.
     */
    public static ItemTypeRequest updateItemType(int id, int fileId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("id",id);
        object.addProperty("type",fileId);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 8, object.toString())));
        // The payload goes through setHeaders with no method or body set, so the builder's
        // defaults decide how it is sent.
        ItemTypeRequest request = (ItemTypeRequest) new RequestBuilder()
                .setHeaders(headers)
                .setClearCache(true)
                .setListener(listener)
                .build(ItemTypeRequest.class);
        return request;
    }

    /**
     * Nothing from the response is read. Every reply produces a new empty NoDataResponse.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse<Object> object = new NoDataResponse<Object>();
        return object;
    }
}
