/*
 * Requests the CommunityData entries for one type and parses the reply into a list.
 * fetchCommunityDataByType puts the type into a one-field JSON object, passes its text through
 * PostRequest.SendJson with the integers 2 and 174, and builds a POST request with cache clearing
 * turned on. parseResponse returns the deserialized list only for code 1 and null otherwise.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityData;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityDataByTypeRequest extends ApiRequest<List<CommunityData>> {

    public CommunityDataByTypeRequest(RequestBuilder builder) {
        super(builder);
    }


    public static CommunityDataByTypeRequest fetchCommunityDataByType(int type,BaseRequestWrapper.ResponseListener<List<CommunityData>> listener) {
        Map<String, String> body = new HashMap<String, String>();
        com.google.gson.JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type",type);
        // The SendJson result is serialized with object2Json and kept under the key data; the
        // map's toString text, {data=...}, becomes the body.
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 174, jsonObject.toString())));
        return new CommunityDataByTypeRequest.RequestBuilder<List<CommunityData>>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CommunityDataByTypeRequest.class);
    }

    @Override
    protected List<CommunityData> parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        int code = jsonObject.get("code").getAsInt();
        // Only code 1 returns from inside the switch; code 0 and any unlisted code reach the final
        // return null, so null stands for every non-success reply.
        switch (code) {
            case 1:
                // getAsJsonArray throws if data is present but not an array; if data is absent,
                // fromJson returns null rather than an empty list.
                com.google.gson.JsonArray data = jsonObject.getAsJsonArray("data");
                java.lang.reflect.Type type = new TypeToken<List<CommunityData>>() {
                }.getType();
                List<CommunityData> results = mGson.fromJson(data, type);
                return results;
            case 0:
                break;
        }
        return null;
    }
}
