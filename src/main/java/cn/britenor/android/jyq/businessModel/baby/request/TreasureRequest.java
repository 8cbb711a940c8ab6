/*
 * Sends a single treasure id to the server. The wrapped JSON travels in the "data" header with
 * cache clearing on, and no method is set on the builder. parseData returns a NoDataResponse
 * holding the server's "code" and "msg", so the caller decides success by reading the code.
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

public class TreasureRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return parseData(response, rootElement);
    }

    public TreasureRequest(RequestBuilder builder) {
        super(builder);
    }

    public static TreasureRequest request(int treasureId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> heads = new HashMap<>();
        JsonObject headJson = new JsonObject();
        headJson.addProperty("treasureId", treasureId);

        // The payload holds only treasureId and is placed in a header rather than a body.
        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 25, headJson.toString())));

        ApiRequest.RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setHeaders(heads).setClearCache(true).setListener(listener);
        return (TreasureRequest) requestBuilder.build(TreasureRequest.class);
    }

    protected NoDataResponse parseData(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        NoDataResponse msgResponse = new NoDataResponse();
        // No success check is made here, so a non-1 code reaches the listener as data. A missing
        // "code" or "msg" member throws instead.
        msgResponse.setCode(rootElement.get("code").getAsInt());
        msgResponse.setMsg(rootElement.get("msg").getAsString());
        return msgResponse;
    }

}
