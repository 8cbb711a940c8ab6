/*
 * Builds a POST request carrying a single dynamicId, wrapped with PostRequest.SendJson using 5 and
 * 3, and turns any reply that reaches parseResponse into an empty NoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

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

public class DynamicDeleteRequest extends ApiRequest {

    public DynamicDeleteRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    public static DynamicDeleteRequest createRequest(int dynamicId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);

        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 3, jsonObject.toString())));

        // The cache flag is fixed at true here rather than taken from the caller. The body is the
        // map's toString: "{data=" plus the wrapped JSON plus "}".
        return new RequestBuilder<DynamicDeleteRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DynamicDeleteRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }


    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {

        // The reply is not read and no code or msg is copied, so the result is the same kind of
        // non-null object whatever the server answered.
        return new NoDataResponse();
    }


}
