/*
 * Builds a POST request that deletes one saved address by its id and turns the reply into a
 * success marker. deleteAddress sends {"addressId": n} through PostRequest.SendJson under the key
 * data, with cache cleared. parseResponse hands the root to parseDeleteResponse. That method
 * ignores any data in the reply and reports only whether code equals 1.
 */
package cn.britenor.android.jyq.businessModel.address.request;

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

import okhttp3.Response;

public class DeleteAddressRequest extends ApiRequest {

    public DeleteAddressRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 删除地址
     */
    public static DeleteAddressRequest deleteAddress(int addressId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("addressId", Integer.valueOf(addressId));
        // The arguments 3 and 40 go to SendJson with the address id JSON.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 40, obj.toString())));

        // The body is the map's toString text, {data=...}.
        return new RequestBuilder<DeleteAddressRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DeleteAddressRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseDeleteResponse(response, rootObject);
    }

    protected NoDataResponse parseDeleteResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        // On code 1 a fresh NoDataResponse is built with its code set to 1, and nothing else from
        // the reply is copied.
        if (rootObject.get("code").getAsInt() == 1) {
            NoDataResponse list = new NoDataResponse();
            list.setCode(1);
            return list;
        }
        // Any other code gives null, so listeners tell success from failure by checking for null.
        // A missing code key throws instead.
        return null;
    }
}
