/*
 * Builds the request that sends an invitation code and parses its reply. buildRequest puts the
 * code in a JSON object under "code" and passes that text to PostRequest.SendJson with fixed
 * numeric arguments. It turns the result into JSON and stores it under the "data" key of a map,
 * and the map's string form becomes the POST body. The cache is cleared and the listener is
 * attached. Each reply is turned into a NoDataResponse that carries only the code and msg fields.
 */
package cn.britenor.android.jyq.businessModel.invitation.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class InvitationCodeRequest extends ApiRequest {
    public InvitationCodeRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoData(response, jsonElement);
    }

    public static InvitationCodeRequest buildRequest(String inviteCode, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        JsonObject data = new JsonObject();
        data.addProperty("code", inviteCode);
        Map<String,String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 57, data.toString())));
        return new RequestBuilder<InvitationCodeRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(InvitationCodeRequest.class);
    }

    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonElement) throws Exception {
        NoDataResponse res = new NoDataResponse();
        // Both "code" and "msg" must be in the reply; if either is missing, get returns null and
        // the call on it throws.
        res.setCode(jsonElement.get("code").getAsInt());
        res.setMsg(jsonElement.get("msg").getAsString());
        return res;
    }
}
