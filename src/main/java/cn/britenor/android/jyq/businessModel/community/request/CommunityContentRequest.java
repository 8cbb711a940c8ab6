/*
 * Builds and parses a paged POST request for one community's content list. fetchContents packs the
 * resource id, community id, page number and a fixed page size into a JSON object, passes its text
 * through PostRequest.SendJson with the integers 2 and 141, and hands the wrapped result to the
 * inherited builder as the body. parseResponse later turns the reply into a CommunityContentList
 * when its code is 1 and yields null for every other code.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityContentList;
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

public class CommunityContentRequest extends ApiRequest<CommunityContentList> {
    public CommunityContentRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommunityContentRequest fetchContents(int communityId, int resId, int currentPage, BaseRequestWrapper.ResponseListener<CommunityContentList> listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("resId", resId);
        jsonObject.addProperty("communityId", communityId);
        jsonObject.addProperty("currentPage", currentPage);
        // Page size is fixed here and is not a parameter, so callers only choose currentPage and
        // each call asks for at most 10 entries.
        jsonObject.addProperty("pageSize", 10);
        Map<String, String> body = new HashMap<String, String>();
        // SendJson's result is serialized again with JSONUtils.object2Json and stored under the
        // single key data.
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 141, jsonObject.toString())));
        return new CommunityContentRequest.RequestBuilder<CommunityContentList>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CommunityContentRequest.class);
    }

    @Override
    protected CommunityContentList parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        CommunityContentList result = null;
        // A reply without a code member makes get return null and getAsInt throw, so the exception
        // leaves parseResponse instead of returning null.
        int code = jsonObject.get("code").getAsInt();
        switch (code) {
            case 1:
                JsonObject contents = jsonObject.getAsJsonObject("data");
                Type type = new TypeToken<CommunityContentList>() {
                }.getType();
                // Only the data member is mapped; if it is absent, getAsJsonObject returns null
                // and Gson's fromJson on a null element returns null, so code 1 can still yield
                // null.
                result = mGson.fromJson(contents, type);
                break;
            case 0:
                break;
            // Code 0 and any unlisted code fall through with result still null.
            default:
                break;
        }
        return result;
    }
}
