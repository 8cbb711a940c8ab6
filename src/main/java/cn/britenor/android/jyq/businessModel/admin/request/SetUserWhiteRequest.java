/*
 * Sends a userWhite string value to an admin endpoint and reports success without a payload.
 * requestSetUserWhite puts that value into a JSON object, wraps its text through
 * PostRequest.SendJson and stores the JSON form of the result under the key data. It posts the
 * map's toString output to an absolute URL with the cache always cleared. parseNoData returns a
 * result only when the reply's code is 1.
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

public class SetUserWhiteRequest  extends ApiRequest {

    public SetUserWhiteRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * userWhite is sent as a JSON string under the key userWhite. A null value becomes JSON null
     * through addProperty, so the key is never dropped from the payload.
     */
    public static SetUserWhiteRequest requestSetUserWhite(String userWhite
            , BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userWhite", userWhite);

        Object data = PostRequest.SendJson(MyApplication.getContext(), 3, 105, jsonObject.toString());

        map.put("data", JSONUtils.object2Json(data));

        // The body is the {data=<json>} text from HashMap.toString.
        return (SetUserWhiteRequest) new RequestBuilder().setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SetUserWhiteRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(httpResponse, jsonObject);
    }

    /**
     * Only code 1 yields a NoDataResponse, and it carries just the code with no message set. Other
     * codes return null, and a missing code key throws from getAsInt.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse commonResponse = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code) {
            case 1:
                commonResponse = new NoDataResponse();
                commonResponse.setCode(code);
                break;
        }

        return commonResponse;
    }
}
