/*
 * Requests an STS credential with an empty payload and parses the reply into an STSInfo.
 * getStsCredential passes an empty string, not a JSON object, to PostRequest.SendJson. It stores
 * the JSONUtils form of the result under the key data and builds a POST request with cache
 * clearing on. parseResponse forwards to parseStsCredential, which maps the data object only when
 * code is 1.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.STSInfo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import okhttp3.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class StsCredentialRequest extends ApiRequest<STSInfo> {

    @Override
    protected STSInfo parseResponse(@Nullable Response response, @NonNull JsonObject jsonResponse) throws Exception {
        return parseStsCredential(response, jsonResponse);
    }

    public StsCredentialRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * synchronized on a static method locks StsCredentialRequest.class, so concurrent callers
     * build their requests one at a time. The lock covers only this method's body, not the reply
     * or its parsing.
     */
    public synchronized static StsCredentialRequest getStsCredential(BaseRequestWrapper.ResponseListener<STSInfo> listener) {
        Map<String, String> params = new HashMap<>();

        // The payload is "" rather than "{}", unlike the requests that build a JsonObject first.
        Object re = PostRequest.SendJson(
                MyApplication.getContext(), 7, 2, ""
        );
        params.put("data", JSONUtils.object2Json(re));
        return new RequestBuilder<StsCredentialRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(StsCredentialRequest.class);
    }


    protected STSInfo parseStsCredential(@Nullable Response response, @NonNull JsonObject dataObject) throws Exception{
        STSInfo currentData = null;
        // Any other code returns null and leaves data unread. A missing code member throws.
        if(dataObject.get("code").getAsInt() == 1) {
            JsonObject dataJson = dataObject.getAsJsonObject("data");
            Type type = new TypeToken<STSInfo>() {
            }.getType();
            currentData = mGson.fromJson(dataJson, type);
        }
        return currentData;
    }
}
