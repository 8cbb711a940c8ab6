/*
 * Loads a single community message by id and parses it into a CommunityMsg. createRequest puts the
 * id under msgId, wraps it as operation 149 with PostRequest.SendJson, and builds a cache-clearing
 * POST bound to the listener. parseResponse passes the reply to parseCommunityMsg, which maps the
 * data object only when the code equals Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMsg;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class CommunityMsgRequest extends ApiRequest {

    public CommunityMsgRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    public static CommunityMsgRequest createRequest(int msgId,BaseRequestWrapper.ResponseListener<CommunityMsg> responseListener) {

        Map<String, String> params = new HashMap<>();
        JsonObject json  = new JsonObject();
        json.addProperty("msgId",msgId);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                149, json.toString())));

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder();
        builder = builder.setRequestType(RequestHelper.MODE_POST).setParams(params.toString()).setClearCache(true)
                .setListener(responseListener);

        // build receives the concrete class, and the cast relies on it returning an instance of
        // that class.
        return (CommunityMsgRequest) builder.build(CommunityMsgRequest.class);
    }

    @Override
    protected Object parseResponse(final okhttp3.Response response, @NonNull final JsonObject json) throws Exception {
        return parseCommunityMsg(response,json);
    }

    protected CommunityMsg parseCommunityMsg(okhttp3.Response response, JsonObject json) throws Exception {
        CommunityMsg result = null;
        // The reply must contain a numeric code; a missing code field makes getAsInt fail on a
        // null element, and the exception propagates.
        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject dataJson = json.getAsJsonObject("data");
            // The anonymous TypeToken subclass captures CommunityMsg as the target type for the
            // inherited mGson.
            result = mGson.fromJson(dataJson, new TypeToken<CommunityMsg>() {
            }.getType());
        }
        return result;
    }

}
