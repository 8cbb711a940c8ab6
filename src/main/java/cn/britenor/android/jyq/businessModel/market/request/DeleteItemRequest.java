/*
 * Deletes the item with the given id. deleteItem sends the id wrapped by PostRequest.SendJson with
 * codes 10 and 5 as a POST. The caller decides whether caching is enabled. parseResponse forwards
 * the reply to parseData, which always returns a NoDataResponse carrying the server's code and
 * message.
 */
package cn.britenor.android.jyq.businessModel.market.request;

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

public class DeleteItemRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        return parseData(response, result);
    }

    public DeleteItemRequest(RequestBuilder builder) {
        super(builder);
    }

    public static DeleteItemRequest deleteItem(boolean enableCache, BaseRequestWrapper.ResponseListener<NoDataResponse> listener, int id) {
        Map<String, String> param = new HashMap<>();
        JsonObject data = new JsonObject();
        data.addProperty("id",id);
        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 10, 5, data.toString()
        )));
        return new RequestBuilder<DeleteItemRequest>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(enableCache)
                .setListener(listener)
                .create(DeleteItemRequest.class);
    }

    /**
     * This runs for every reply, so the listener receives failures too, with the server's msg. If
     * the code or msg member is missing, get returns null and the chained call throws.
     */
    protected NoDataResponse parseData(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(result.get("code").getAsInt());
        noDataResponse.setMsg(result.get("msg").getAsString());
        return noDataResponse;
    }

}
