/*
 * Requests the V20 community header and parses it. fetchCommunityHeaderV20 differs from the other
 * requests here in calling PostRequest.SendJson with the integers 5 and 46 and an empty string as
 * payload instead of the text of a JsonObject; the result is wrapped under data and posted with
 * cache clearing on. parseResponse maps the data object to CommunityHeaderV20 only for code 1.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityHeaderV20;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CommunityHeaderV20Request extends ApiRequest<CommunityHeaderV20> {

    public CommunityHeaderV20Request(RequestBuilder builder) {
        super(builder);
    }


    public static CommunityHeaderV20Request fetchCommunityHeaderV20(BaseRequestWrapper.ResponseListener<CommunityHeaderV20> listener) {
        Map<String, String> body = new HashMap<String, String>();
        // No JsonObject is built, so SendJson gets "" rather than the {} that the other header
        // request sends.
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 46, "")));
        return new CommunityHeaderV20Request.RequestBuilder<CommunityHeaderV20>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CommunityHeaderV20Request.class);
    }

    @Override
    protected CommunityHeaderV20 parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        CommunityHeaderV20 result = null;
        int code = jsonObject.get("code").getAsInt();
        // Only code 1 deserializes; 0 and any other code return null.
        switch (code) {
            case 1:
                // A missing data member makes fromJson return null; a non-object one makes
                // getAsJsonObject throw.
                JsonObject data = jsonObject.getAsJsonObject("data");
                Type type = new TypeToken<CommunityHeaderV20>() {
                }.getType();
                result = mGson.fromJson(data, type);
                break;
            case 0:
                break;
        }
        return result;
    }
}
