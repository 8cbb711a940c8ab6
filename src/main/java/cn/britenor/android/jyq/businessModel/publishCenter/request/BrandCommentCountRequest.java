/*
 * Builds a request whose JSON payload carries only an id, and whose listener receives the caller's
 * replyToPublishId rather than anything read from the reply. send fills a one-field JSON object,
 * wraps it with PostRequest.SendJson and serializes it with JSONUtils.object2Json. It passes that
 * string both as the "data" parameter and as the raw body. When a response comes back,
 * parseResponse hands it to parseData, which returns the stored replyId.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class BrandCommentCountRequest extends ApiRequest {
    // Value handed back to the listener once the response arrives
    private int replyId;
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseData(response,jsonObject);
    }

    public BrandCommentCountRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The id is kept on each request, so the value delivered to a listener is the one passed to its
     * own send.
     */
    public static BrandCommentCountRequest send(int id, int replyToPublishId, BaseRequestWrapper.ResponseListener<Integer> listener){
        Map<String, String> params = new HashMap<>();

        JsonObject data = new JsonObject();
        data.addProperty("id", id);

        // The body below repeats this SendJson call with the same arguments, so the parameter and
        // the body carry identical content.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),2,37, data.toString())));

        BrandCommentCountRequest request = new RequestBuilder<BrandCommentCountRequest>()
                .params(params)
                .body(JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),2,37, data.toString())))
                .response(true)
                .listener(listener)
                .build(BrandCommentCountRequest.class);
        request.replyId = replyToPublishId;
        return request;
    }

    /**
     * Both arguments are ignored, including the "code" member, so a reply with any code still
     * delivers replyId to the listener.
     */
    protected Integer parseData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return replyId;
    }
}
