/*
 * Posts an evaluation id to the server and returns its code and message as a NoDataResponse. The
 * id goes through PostRequest.SendJson, and the map's string form is posted as the body, with
 * progress display chosen by the caller.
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

public class UnPraiseRequest extends ApiRequest<NoDataResponse> {

    public UnPraiseRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UnPraiseRequest requestUnPraise(boolean showProgress, int evaluateId,
                                                  BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // Only the evaluation id is sent; it is not checked, so 0 or a negative value reaches the
        // server as given.
        jsonObject.addProperty("evaluateId", evaluateId);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 12, 6, jsonObject.toString())));

        return (UnPraiseRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setShowProgress(showProgress)
                .setListener(listener).build(UnPraiseRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        return parseNoDataResponse(okResponse, jsonResponse);
    }

    /**
     * A response is built for every code, including failures, so callers must check the code
     * themselves; both "code" and "msg" must exist, or the getAs call throws.
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        NoDataResponse response = new NoDataResponse();
        response.setCode(jsonResponse.get("code").getAsInt());
        response.setMsg(jsonResponse.get("msg").getAsString());
        return response;
    }
}
