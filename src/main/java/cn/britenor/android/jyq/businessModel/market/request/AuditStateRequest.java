/*
 * Sends a change to a goods item's audit state and reads back a plain code and message. The three
 * static factories chain from fewest to most arguments, each filling in a default, so all of them
 * end in requestAuditStateWithReason. That method packs four fields into a JSON object, passes it
 * through PostRequest.SendJson with the numbers 10 and 4, and serialises the result under the form
 * key "data". parseResponse turns every reply into a NoDataResponse built from the reply's code
 * and msg.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/***
 * 商品的审核
 */

public class AuditStateRequest extends ApiRequest {
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse responseWrapper = new NoDataResponse();
        // Both "code" and "msg" must be present: Gson's get returns null for a missing key, and
        // the chained getAs call then throws out of this method.
        responseWrapper.setCode(json.get("code").getAsInt());
        responseWrapper.setMsg(json.get("msg").getAsString());
        return responseWrapper;
    }

    public static AuditStateRequest requestAuditState(boolean isRefresh, BaseRequestWrapper.ResponseListener<NoDataResponse> listener,
                                                      int goodsId, int state
    ) {
        // Delegates with babyId 0, so callers that know no baby still send the field.
        return requestAuditStateWithBaby(isRefresh, listener, goodsId, state, 0);
    }


    public static AuditStateRequest requestAuditStateWithBaby(boolean isRefresh, BaseRequestWrapper.ResponseListener<NoDataResponse> listener,
                                                      int goodsId, int state, int babyId
    ) {
        // Delegates with reason set to the empty string, so every audit request carries all four
        // keys.
        return requestAuditStateWithReason(isRefresh, listener, goodsId, state, babyId, "");
    }

    public static AuditStateRequest requestAuditStateWithReason(boolean isRefresh, BaseRequestWrapper.ResponseListener<NoDataResponse> listener,
                                                                int goodsId, int state, int babyId, String reason
    ) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        json.addProperty("id", goodsId);
        json.addProperty("state", state);
        json.addProperty("babyId", babyId);
        json.addProperty("reason", reason);
        // Unlike the sibling requests, the map is handed to params() rather than flattened with
        // toString into body(), and no method is set here.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 4, json.toString())));

        return new AuditStateRequest.RequestBuilder<AuditStateRequest>()
                .params(params)
                .refresh(isRefresh)
                .listener(listener)
                .build(AuditStateRequest.class);
    }

    public AuditStateRequest(AuditStateRequest.RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        // Overrides the base parsing hook so each reply, success or not, comes back as a
        // NoDataResponse.
        return parseNoDataResponse(response, json);
    }
}
