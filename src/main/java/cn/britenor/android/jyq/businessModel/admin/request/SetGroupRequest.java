/*
 * Sends a groupId together with two ids to an admin endpoint and reports success without a
 * payload. requestSetGroup builds the payload from its three ints, wraps it through
 * PostRequest.SendJson and stores the JSON form of the result under the key data. It posts the
 * map's toString output to an absolute URL with the cache always cleared. parseNoData returns a
 * NoDataResponse with the code and HTTP status message for code 1.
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

public class SetGroupRequest extends ApiRequest {

    public SetGroupRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Parameter names and payload keys differ: aid is sent under id and uid under aid.
     * requestSetGroup(5, 8, 2) therefore sends {"id":5,"aid":8,"groupId":2}, and callers must pass
     * values in that order.
     */
    public static SetGroupRequest requestSetGroup(int aid, int uid, int groupId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id",aid);
        jsonObject.addProperty("aid",uid);
        jsonObject.addProperty("groupId",groupId);

        Object data = PostRequest.SendJson(MyApplication.getContext(), 5, 1009, jsonObject.toString());

        map.put("data", JSONUtils.object2Json(data));

        // The body is the {data=<json>} text of the one-entry map.
        return (SetGroupRequest) new RequestBuilder().setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SetGroupRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(httpResponse, jsonObject);
    }

    /**
     * Code 1 yields a response holding the code and okhttp's HTTP status message, and any other
     * code returns null. A body lacking the code key throws from getAsInt.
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
