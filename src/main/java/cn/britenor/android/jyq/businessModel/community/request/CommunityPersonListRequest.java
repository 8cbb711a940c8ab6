/*
 * Fetches one page of a person list keyed by a message id, optionally narrowed to a community, and
 * parses it into a CommunitypersonList. createRequest builds the body and sends it as operation
 * 141 through PostRequest.SendJson in a cache-clearing POST. parseResponse hands the reply to
 * parsePersonList, which maps the data object only on Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunitypersonList;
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

public class CommunityPersonListRequest  extends ApiRequest {

    public CommunityPersonListRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    public static int DEFAULT_TYPE = 3;

    public static CommunityPersonListRequest createRequest(int communityId,int msgId, int currentPage, BaseRequestWrapper
            .ResponseListener<CommunitypersonList> listener) {

        JsonObject data = new JsonObject();
        // The msgId argument is sent under the key resId.
        data.addProperty("resId", msgId);
        // communityId is optional: 0 or any negative value leaves the key out. For example,
        // communityId 0 with msgId 5 sends only resId, currentPage and pageSize.
        if (communityId > 0) {
            data.addProperty("communityId", communityId);
        }
        data.addProperty("currentPage", currentPage);
        // Fixed at 10 per page; callers choose only the page number.
        data.addProperty("pageSize", 10);
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                141, data.toString())));

        RequestBuilder builder = new RequestBuilder();
        return (CommunityPersonListRequest) builder.setRequestType(RequestHelper.MODE_POST).setParams(reqMap.toString()).setClearCache(true)
                .setListener(listener).build(CommunityPersonListRequest.class);
    }

    protected CommunitypersonList parsePersonList(okhttp3.Response response,  @NonNull final JsonObject json) throws Exception {
        CommunitypersonList result = null;
        int code = json.get("code").getAsInt();
        // Any other code returns null, while a missing code field throws from getAsInt instead.
        if (code == Code.CODE_SUCCESS) {
            JsonObject dataJson = json.getAsJsonObject("data");
            result = mGson.fromJson(dataJson, new TypeToken<CommunitypersonList>() {
            }.getType());
        }
        return result;
    }

    @Override
    protected Object parseResponse(final okhttp3.Response response, @NonNull final JsonObject json) throws Exception {
        return parsePersonList(response,json);
    }
}
