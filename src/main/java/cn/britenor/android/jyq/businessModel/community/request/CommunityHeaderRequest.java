/*
 * Requests the community header data with an empty payload and parses it. fetchCommunityHeader
 * sends the text of an empty JSON object through PostRequest.SendJson with the integers 2 and 115,
 * wrapped under data and posted with cache clearing on. parseResponse maps the reply's data object
 * to a CommunityHeader when code is 1 and returns null for any other code.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityHeader;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class CommunityHeaderRequest extends ApiRequest<CommunityHeader> {

    public CommunityHeaderRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommunityHeaderRequest fetchCommunityHeader(BaseRequestWrapper.ResponseListener<CommunityHeader> listener){
        // The object stays empty, so SendJson receives {}.
        JsonObject jsonObject = new JsonObject();
        Map<String, String> body = new HashMap<String, String>();
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 115, jsonObject.toString())));
        return new CommunityHeaderRequest.RequestBuilder<CommunityHeader>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CommunityHeaderRequest.class);
    }

    @Override
    protected CommunityHeader parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        CommunityHeader result = null;
        // A reply without code makes getAsInt throw rather than return null.
        int code = jsonObject.get("code").getAsInt();
        switch (code){
            case 1:
                // getAsJsonObject throws if data is not an object; if data is absent, fromJson
                // returns null even though code is 1.
                JsonObject data = jsonObject.getAsJsonObject("data");
                java.lang.reflect.Type type = new TypeToken<CommunityHeader>(){}.getType();
                result = mGson.fromJson(data,type);
                break;
            case 0:
                break;
        }
        return result;
    }
}
