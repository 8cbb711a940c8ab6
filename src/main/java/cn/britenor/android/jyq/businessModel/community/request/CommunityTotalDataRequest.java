/*
 * Requests aggregate CommunityTotalData for one type and parses it. fetchCommunityTotalData puts
 * the type into a one-field JSON object and passes its text through PostRequest.SendJson with the
 * integers 2 and 175, then posts the wrapped result with cache clearing on. parseResponse maps the
 * reply's data object to CommunityTotalData only when code is 1; other codes end in the final
 * return null.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityTotalData;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class CommunityTotalDataRequest extends ApiRequest<CommunityTotalData> {

    public CommunityTotalDataRequest(RequestBuilder builder) {
        super(builder);
    }


    public static CommunityTotalDataRequest fetchCommunityTotalData(int type,BaseRequestWrapper.ResponseListener<CommunityTotalData> listener) {
        Map<String, String> body = new HashMap<String, String>();
        com.google.gson.JsonObject jsonObject = new JsonObject();
        // type is sent unchanged; no range check is made here, so any int reaches the server.
        jsonObject.addProperty("type",type);
        // The SendJson result is serialized with object2Json and kept under data; the map's
        // toString text, {data=...}, becomes the body.
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 175, jsonObject.toString())));
        return new CommunityTotalDataRequest.RequestBuilder<CommunityTotalData>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CommunityTotalDataRequest.class);
    }

    @Override
    protected CommunityTotalData parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        int code = jsonObject.get("code").getAsInt();
        // Code 0 and unlisted codes fall out of the switch to return null.
        switch (code) {
            case 1:
                // A missing data member makes fromJson return null; a non-object one makes
                // getAsJsonObject throw.
                JsonObject data = jsonObject.getAsJsonObject("data");
                java.lang.reflect.Type type = new TypeToken<CommunityTotalData>() {
                }.getType();
                CommunityTotalData result = mGson.fromJson(data, type);
                return result;
            case 0:
                break;
        }
        return null;
    }
}
