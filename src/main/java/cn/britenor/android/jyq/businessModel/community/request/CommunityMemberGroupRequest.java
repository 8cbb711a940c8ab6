/*
 * Requests the grouped member lists with an empty payload and parses them into a list of lists of
 * CommunityMember. createRequest sends operation 154 through PostRequest.SendJson as a
 * cache-clearing POST. parseResponse delegates to parseMemberGroups, which reads the data array
 * only on Code.CODE_SUCCESS and otherwise returns null.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityMemberGroupRequest extends ApiRequest {

    public CommunityMemberGroupRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }


    public static CommunityMemberGroupRequest createRequest(BaseRequestWrapper
                                                                    .ResponseListener<List<List<CommunityMember>>> responseListener) {

        Map<String, String> params = new HashMap<>();
        // Nothing is added, so the payload is the text {} and the request carries no filter or
        // paging.
        JsonObject json  = new JsonObject();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                154, json.toString())));

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder();
        builder = builder.setRequestType(RequestHelper.MODE_POST).setParams(params.toString()).setClearCache(true)
                .setListener(responseListener);

        return (CommunityMemberGroupRequest) builder.build(CommunityMemberGroupRequest.class);
    }

    @Override
    protected Object parseResponse(final okhttp3.Response response, final JsonObject json) throws Exception {
        return parseMemberGroups(response,json);
    }

    /**
     * Each inner list becomes one group, in the order the server sends them. data must be a JSON
     * array of arrays; getAsJsonArray throws a ClassCastException if it holds another kind of
     * element.
     */
    protected List<List<CommunityMember>> parseMemberGroups(okhttp3.Response response, JsonObject json) throws Exception {
        List<List<CommunityMember>> result = null;
        // A reply without a code field makes get return null and getAsInt throw, so the failure
        // leaves this method as an exception.
        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonArray jsonArray = json.getAsJsonArray("data");
            result = mGson.fromJson(jsonArray,
                    new TypeToken<List<List<CommunityMember>>>() {
                    }.getType());
        }
        return result;
    }
}
