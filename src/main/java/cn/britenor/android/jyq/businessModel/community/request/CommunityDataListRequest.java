/*
 * Requests the full list of CommunityData entries with no filter and parses the reply.
 * fetchCommunityDataList sends the text of an empty JSON object through PostRequest.SendJson with
 * the integers 2 and 172 and builds a POST request with cache clearing on; parseResponse maps the
 * data array to a list only when code is 1.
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

public class CommunityDataListRequest extends ApiRequest<List<CommunityData>> {

    public CommunityDataListRequest(RequestBuilder builder) {
        super(builder);
    }


    public static CommunityDataListRequest fetchCommunityDataList(BaseRequestWrapper.ResponseListener<List<CommunityData>> listener) {
        Map<String, String> body = new HashMap<String, String>();
        // The object never gets a property, so SendJson receives the text {}; the by-type request
        // differs by adding a type field and passing 174 instead of 172.
        com.google.gson.JsonObject jsonObject = new JsonObject();
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 172, jsonObject.toString())));
        return new CommunityDataListRequest.RequestBuilder<List<CommunityData>>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CommunityDataListRequest.class);
    }

    @Override
    protected List<CommunityData> parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        int code = jsonObject.get("code").getAsInt();
        // Code 0 and any other value skip to the final return null.
        switch (code) {
            case 1:
                // A data member that is not an array makes getAsJsonArray throw; a missing one
                // makes fromJson return null.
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
