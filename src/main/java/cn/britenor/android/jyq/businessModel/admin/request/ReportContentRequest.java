/*
 * Sends an admin report or status change for a target item, optionally with a reason.
 * requestReport is the short form and delegates to requestReportWithReason. That method builds the
 * payload with all five keys, wraps it through PostRequest.SendJson, stores the JSON form of the
 * result under the key data and posts the map's toString output to an absolute URL with the cache
 * cleared. parseNoData turns the reply into a NoDataResponse carrying the code and the HTTP status
 * message.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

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

import okhttp3.Response;

public class ReportContentRequest extends ApiRequest {

    public ReportContentRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Delegates with reasonId 0 and an empty reason, so the reasonId and reason keys are still
     * present in the payload with those values.
     */
    public static ReportContentRequest requestReport(int type, int targetId, int contentStatus
            , BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        return requestReportWithReason(type,targetId,contentStatus,0,"",listener);
    }

    /**
     * Every argument becomes a payload key. For type 2, targetId 9, contentStatus 1, reasonId 3
     * and reason "spam" the payload text is
     * {"type":2,"targetId":9,"contentStatus":1,"reasonId":3,"reason":"spam"}.
     */
    public static ReportContentRequest requestReportWithReason(int type, int targetId, int contentStatus
            ,int reasonId,String reason,
            BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("targetId", targetId);
        jsonObject.addProperty("contentStatus", contentStatus);
        jsonObject.addProperty("reasonId", reasonId);
        jsonObject.addProperty("reason", reason);

        Object data = PostRequest.SendJson(MyApplication.getContext(), 13, 1010, jsonObject.toString());

        map.put("data", JSONUtils.object2Json(data));

        // The body is the {data=<json>} text from HashMap.toString, and the cache is always
        // cleared.
        return (ReportContentRequest) new RequestBuilder().setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ReportContentRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(httpResponse, jsonObject);
    }

    /**
     * For code 1 the result holds the code and okhttp's Response.message(), which is the HTTP
     * status reason phrase, not a message from the JSON body. Any other code returns null.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse commonResponse = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code) {
            case 1:
                commonResponse = new NoDataResponse();
                commonResponse.setCode(code);
                commonResponse.setMsg(response.message());
                break;
        }

        return commonResponse;
    }

}
