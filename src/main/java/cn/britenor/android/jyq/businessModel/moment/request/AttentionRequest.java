/*
 * Builds a POST request whose payload holds an attUid and a type, and reduces the reply to a
 * success marker. createRequest wraps the JSON through PostRequest.SendJson with the pair 3 and
 * 11, runs the result through JSONUtils.object2Json, files it under "data", and gives the map's
 * text to the RequestBuilder as the body. parseResponse then hands every parsed reply to
 * parseNoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class AttentionRequest extends ApiRequest {

    /**
     * 关注
     */
    public final static int TYPE_ONE = 1;
    /**
     * 取消关注
     */
    public final static int TYPE_TWO = 2;

    public AttentionRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    public static AttentionRequest createRequest(boolean clearCache, int attUid, int type, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("attUid", attUid);
        jsonObject.addProperty("type", type);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 11, jsonObject.toString())));

        // HashMap.toString renders the single entry as "{data=...}", so for attUid 7 and type 1
        // the body is "{data=", then the object2Json output for the wrapped text
        // {"attUid":7,"type":1}, then "}".
        return new RequestBuilder<AttentionRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(AttentionRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }


    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        NoDataResponse noDataResponse = null;
        // A reply with no code member makes get return null and getAsInt throw out of this method.
        // On success the result's code is set to 1 rather than copied from the reply, and any
        // other code yields null.
        int code = jsonElement.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }


}
