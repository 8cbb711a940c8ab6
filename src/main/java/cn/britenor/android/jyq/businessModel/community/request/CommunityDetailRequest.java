/*
 * Fetches one community's details by id and refreshes the app-wide current community when the
 * reply is about that same community. fetchCommunityDetail sends {communityId} through
 * PostRequest.SendJson with the integers 2 and 120 as a POST with cache clearing on. parseResponse
 * deserializes the data object into a Community and, as a side effect on the AppCache singleton,
 * replaces the cached current community if the ids match, so other readers of AppCache see the
 * fresh copy.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class CommunityDetailRequest extends ApiRequest<Community> {
    public CommunityDetailRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommunityDetailRequest fetchCommunityDetail(int communityId, BaseRequestWrapper.ResponseListener<Community> listener){
        JsonObject jsonObject = new JsonObject();
        // communityId is the only field sent; the reply is matched against the cache by the id it
        // carries, not by this argument.
        jsonObject.addProperty("communityId",communityId);
        Map<String, String> body = new HashMap<String, String>();
        body.put("data",  JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 120, jsonObject.toString())));
        return new CommunityDetailRequest.RequestBuilder<Community>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CommunityDetailRequest.class);
    }

    @Override
    protected Community parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        Community result = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code){
            case 1:
                JsonObject data = jsonObject.getAsJsonObject("data");
                java.lang.reflect.Type type = new TypeToken<Community>(){}.getType();
                result = mGson.fromJson(data,type);
                // The cached community is read after parsing so it can be compared with the fresh
                // one.
                Community currentCommunity = AppCache.getInstance().getCurrentCommunity();

                // Only an id match swaps in the new object; with no current community, or a
                // different one, AppCache is left untouched. For example, cached id 7 and reply id
                // 7 replace the cached instance, while reply id 8 leaves it as is.
                if(currentCommunity != null && currentCommunity.getId() == result.getId()){
                    AppCache.getInstance().setCurrentCommunity(result);
                }

                break;
            case 0:
                break;
        }
        // Codes other than 1 return null without touching AppCache.
        return result;
    }
}
