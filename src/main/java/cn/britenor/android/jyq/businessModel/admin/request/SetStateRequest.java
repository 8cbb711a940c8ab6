/*
 * Sends an id and a state value to an admin endpoint and reports success without a payload.
 * requestSetState builds the two-key payload, wraps it through PostRequest.SendJson and stores the
 * JSON form of the result under the key data. It posts the map's toString output to an absolute
 * URL with the cache always cleared. parseResponse hands the reply to parseNoData.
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

public class SetStateRequest extends ApiRequest {

    public SetStateRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * anchorId is sent under the key id, and state is passed through with no range check. For
     * anchorId 12 and state 0 the payload text is {"id":12,"state":0}.
     */
    public static SetStateRequest requestSetState(int anchorId, int state, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", anchorId);
        jsonObject.addProperty("state", state);

        Object data = PostRequest.SendJson(MyApplication.getContext(), 3, 1002, jsonObject.toString());

        map.put("data", JSONUtils.object2Json(data));

        // The body is the {data=<json>} text from HashMap.toString.
        return (SetStateRequest) new RequestBuilder().setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SetStateRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(httpResponse, jsonObject);
    }

    /**
     * Only code 1 produces a result, carrying the code and okhttp's HTTP status message. Other
     * codes return null, and a missing code key throws from getAsInt.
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
