package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class CountRequest extends ApiRequest {

    public CountRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    /**
     * The value given to createRequest for this request.
     */
    private int lastValue;

    public static CountRequest createRequest(int id, int value, BaseRequestWrapper.ResponseListener<Integer> listener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);

        // SendJson gets codes 5 and 7 with only the id; value is not sent.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 7, jsonObject.toString())));

        CountRequest request = new RequestBuilder<CountRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setBody(JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 7, jsonObject.toString())))
                .setClearCache(true)
                .setListener(listener)
                .build(CountRequest.class);
        // Kept on this request so parseCount returns it, whatever later createRequest calls give.
        request.lastValue = value;
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseCount(response, jsonElement);
    }

    /**
     * The reply is never read, not even its code. The result is the value given to createRequest
     * for this request.
     */
    protected Integer parseCount(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return lastValue;
    }


}
