/*
 * Fetches one page of a community's member list and parses it into a CommunityMemberList.
 * createRequest builds the JSON body from the community id, a type and the page number. It sends
 * this as operation 156 via PostRequest.SendJson in a cache-clearing POST. parseMemberList turns
 * the data object into the result only when the code is Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMemberList;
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

public class CommunityMemberListRequest extends ApiRequest {

    public CommunityMemberListRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }


    /**
     * type is forwarded untouched; nothing here checks which values are accepted.
     */
    public static CommunityMemberListRequest createRequest(int communityId, int type, int currentPage,BaseRequestWrapper
            .ResponseListener<CommunityMemberList> responseListener) {

        Map<String, String> params = new HashMap<>();
        JsonObject json  = new JsonObject();
        // The community id is sent under the key msgId, not communityId.
        json.addProperty("msgId",communityId);
        json.addProperty("type",type);
        json.addProperty("currentPage",currentPage);
        // Page size is fixed at 10 here; callers choose only the page number and the type.
        json.addProperty("pageSize",10);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                156, json.toString())));

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder();
        builder = builder.setRequestType(RequestHelper.MODE_POST).setParams(params.toString()).setClearCache(true)
                .setListener(responseListener);

        return (CommunityMemberListRequest) builder.build(CommunityMemberListRequest.class);
    }

    @Override
    protected Object parseResponse(final okhttp3.Response response, final JsonObject json) throws Exception {
        return parseMemberList(response,json);
    }

    protected CommunityMemberList parseMemberList(okhttp3.Response response, JsonObject json) throws Exception {
        CommunityMemberList result = null;
        int code = json.get("code").getAsInt();
        // Any other code returns null instead of throwing.
        if (code == Code.CODE_SUCCESS) {
            JsonObject dataJson = json.getAsJsonObject("data");
            result = mGson.fromJson(dataJson, new TypeToken<CommunityMemberList>() {
            }.getType());
        }
        return result;
    }

}
