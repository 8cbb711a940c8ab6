/*
 * Creates or edits a community through a single POST and turns the reply into a Community.
 * createRequest wraps the caller's community string, packs it through PostRequest.SendJson, and
 * builds the request with the cache cleared and the listener attached. On reply, parseResponse
 * hands off to parseCommunity, which returns null for any code other than Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.Community;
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

public class CommunityInfoRequest extends ApiRequest {

    public CommunityInfoRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    public static CommunityInfoRequest createRequest(boolean isEdit, String data, BaseRequestWrapper.ResponseListener<Community> responseListener) {

        // The edit flag only changes the operation id handed to SendJson; the payload is built the
        // same way in both cases.
        int operationId = isEdit ? 119 : 118;

        JsonObject communityJson  = new JsonObject();

        // addProperty with a String stores the community JSON as an escaped string value, not as a
        // nested object.
        communityJson.addProperty("community",data);

        Map<String, String> reqMap = new HashMap<>();
        // setParams receives the map's toString text, of the form {data=...}, not a JSON encoding
        // of the map.
        reqMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                operationId, communityJson.toString())));

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder();
        return (CommunityInfoRequest) builder.setRequestType(RequestHelper.MODE_POST).setParams(reqMap.toString())
                .setClearCache(true).setListener(responseListener).build(CommunityInfoRequest.class);
    }

    @Override
    protected Object parseResponse(final okhttp3.Response response, @NonNull final JsonObject json) throws Exception {
        return parseCommunity(response,json);
    }

    protected Community parseCommunity(okhttp3.Response response, JsonObject json) throws Exception {
        Community result = null;
        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject dataJson = json.getAsJsonObject("data");
            result = mGson.fromJson(dataJson, new TypeToken<Community>() {
            }.getType());
        }
        return result;
    }

}
