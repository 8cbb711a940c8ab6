/*
 * Sends an id to the server and reports back a count the caller already holds. request builds the
 * instance and then stores count in pendingValue. parseData returns that stored value without
 * reading the response, so once the call completes the listener receives the same number the
 * caller passed in.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class CountRequest extends ApiRequest {

    /**
     * Set only by request after build, so an instance created another way reports 0.
     */
    private int pendingValue;

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return parseData(response, rootElement);
    }

    public CountRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CountRequest request(int id, final int count,
                                       BaseRequestWrapper.ResponseListener<Integer> listener) {
        HashMap<String, String> heads = new HashMap<>();
        JsonObject headJson = new JsonObject();
        headJson.addProperty("id",id);

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 37, headJson.toString())));

        ApiRequest.RequestBuilder requestBuilder = new RequestBuilder();
        // The same wrapped payload goes both into the "data" header and, as raw JSON text, into
        // the body. Cache clearing is always on.
        requestBuilder.setHeaders(heads).setBody(JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 37, headJson.toString()))).setClearCache(true).setListener(listener);
        CountRequest countRequest = (CountRequest) requestBuilder.build(CountRequest.class);
        // This must happen after build, because the builder creates the instance. For example,
        // request(12, 40, l) makes the listener receive 40.
        countRequest.pendingValue = count;
        return countRequest;
    }


    /**
     * Neither "code" nor "data" is read, so the result does not depend on the server's answer.
     */
    protected Integer parseData(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return pendingValue;
    }

}
