/*
 * Sends a dynamicId and an isTop value to an admin endpoint and reports success without a payload.
 * requestSetTop wraps the two-key payload through PostRequest.SendJson, stores the JSON form of
 * the result under the key data and posts the map's toString output to an absolute URL. The cache
 * is always cleared. parseResponse hands the reply to parseNoData.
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

public class SetTopRequest extends ApiRequest {

    public SetTopRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * status is sent unchanged under the key isTop. For dynamicId 30 and status 1 the payload text
     * is {"dynamicId":30,"isTop":1}.
     */
    public static SetTopRequest requestSetTop(int dynamicId, int status, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);
        jsonObject.addProperty("isTop", status);

        Object data = PostRequest.SendJson(MyApplication.getContext(), 5, 1006, jsonObject.toString());

        map.put("data", JSONUtils.object2Json(data));

        // The body is the {data=<json>} string of the one-entry map, and there is no clearCache
        // parameter.
        return (SetTopRequest) new RequestBuilder().setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SetTopRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(httpResponse, jsonObject);
    }

    /**
     * Code 1 yields a NoDataResponse with the code and okhttp's HTTP status message. Any other
     * code returns null, and a body without a code key throws.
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
