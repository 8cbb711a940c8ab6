/*
 * Reports a treasure together with a reason. The wrapped JSON travels in the "data" header with
 * cache clearing on, and no method is set on the builder. parseResponse forwards to parseData,
 * which copies the server's "code" and "msg" into a NoDataResponse so the listener can check the
 * outcome itself.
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

public class TreasureReportRequest2 extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return parseData(response, rootElement);
    }

    public TreasureReportRequest2(RequestBuilder builder) {
        super(builder);
    }

    public static TreasureReportRequest2 request(int treasureId, int type, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> heads = new HashMap<>();
        JsonObject headJson = new JsonObject();
        headJson.addProperty("treasureId", treasureId);
        // The type parameter is sent as "reasonId".
        headJson.addProperty("reasonId", type);

        // The wrapped payload is placed in a header here, not in a body.
        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 24, headJson.toString())));

        ApiRequest.RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setHeaders(heads).setClearCache(true).setListener(listener);
        return (TreasureReportRequest2) requestBuilder.build(TreasureReportRequest2.class);
    }

    protected NoDataResponse parseData(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        NoDataResponse msgResponse = new NoDataResponse();
        // Both "code" and "msg" must be present. A missing member makes get return null, and the
        // getter then throws.
        msgResponse.setCode(rootElement.get("code").getAsInt());
        msgResponse.setMsg(rootElement.get("msg").getAsString());
        return msgResponse;
    }

}
