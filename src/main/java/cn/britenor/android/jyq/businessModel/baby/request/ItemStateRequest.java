/*
 * Builds the request that sends a state change for one item. The listener receives an empty
 * NoDataResponse. updateItemState wraps {"id":...,"type":...} with PostRequest.SendJson under
 * "data" and configures a POST with cache clearing always on. parseResponse discards the JSON and
 * returns a new NoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class ItemStateRequest extends ApiRequest{
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response,jsonObject);
    }

    public ItemStateRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Both ints are sent unchanged under "id" and "type". For example, updateItemState(7, 1, l)
     * sends {"id":7,"type":1}.
     */
    public static ItemStateRequest updateItemState(int id, int type, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("id",id);
        object.addProperty("type",type);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 9, object.toString())));
        // Unlike ItemTypeRequest, the payload goes in as a POST body rather than through
        // setHeaders.
        ItemStateRequest request = (ItemStateRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ItemStateRequest.class);
        return request;
    }

    /**
     * The JSON is not read, so the listener always gets a new empty NoDataResponse, whatever the
     * server's code field says.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse<Object> object = new NoDataResponse<Object>();
        return object;
    }
}
