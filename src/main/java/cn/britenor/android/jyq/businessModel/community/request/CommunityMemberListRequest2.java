/*
 * Fetches a community's member list while keeping a server-issued key for that community in the
 * local database. fetchCommunityMembers looks up the stored key for the community under the pair
 * cacheType and cacheKey, sends it as the fifth argument of PostRequest.SendJson, and records the
 * community id on the returned request. parseResponse, on code 1 with a data array, replaces that
 * stored key with the reply's msg before deserializing the members, so the next fetch for the same
 * community sends the new key. The static fields are shared by every instance and rewritten on
 * each fetch, while requestCommunityId belongs to one request.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.database.operation.CommunityMemberDao;
import cn.britenor.android.jyq.database.operation.DatabaseOperation;
import cn.britenor.android.jyq.database.operation.Insert;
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

public class CommunityMemberListRequest2 extends ApiRequest<List<CommunityMember>> {
    /**
     * Last community id given to fetchCommunityMembers; being static, it reflects only the most
     * recent call across all instances.
     */
    private static int cachedCommunityId = 0;
    /**
     * cacheType and cacheKey are passed to SendJson and also address the key rows in the database;
     * they are public and non-final, so changing either moves reads and writes to different rows.
     */
    public static int cacheType = 3;
    public static int cacheKey = 71;
    /**
     * Key read for the most recent call; overwritten by each fetch.
     */
    private static String cachedQuery = "";
    /**
     * Per-request community id read by parseResponse; volatile, so the write made when the request
     * is built is visible to a parse on another thread.
     */
    private volatile int requestCommunityId;


    public CommunityMemberListRequest2(RequestBuilder builder) {
        super(builder);
    }

    public static CommunityMemberListRequest2 fetchCommunityMembers(int communityId, BaseRequestWrapper.ResponseListener<List<CommunityMember>> listener){
        Map<String, String> body = new HashMap<String, String>();
        // The id is also kept on the returned request so parseResponse stores the key under the
        // same community.
        cachedCommunityId = communityId;

        // The looked-up key is passed unchanged to SendJson below as its extra argument.
        cachedQuery =  CommunityMemberDao.getInstance().getRequestCacheKey(cachedCommunityId, cacheType,cacheKey);
        com.google.gson.JsonObject jsonObject = new JsonObject();
        body.put("data",  JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), cacheType, cacheKey, jsonObject.toString(), cachedQuery)));
        CommunityMemberListRequest2 request = new CommunityMemberListRequest2.RequestBuilder<List<CommunityMember>>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CommunityMemberListRequest2.class);
        // Set after build so the returned object carries it; parseResponse reads this field rather
        // than the static cachedCommunityId, so a later fetch for another community does not
        // change where this reply's key is stored.
        request.requestCommunityId = communityId;
        return request;
    }

    @Override
    protected List<CommunityMember> parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        List<CommunityMember> result = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code){
            case 1:
                // msg is read before data is checked, so a code 1 reply without msg throws even if
                // it carries members.
                String msg = jsonObject.get("msg").getAsString();
                com.google.gson.JsonArray data = jsonObject.getAsJsonArray("data");

                // Delete runs before insert so the next lookup for this community finds the new
                // msg, not the old key. For example, a reply for community 12 deletes the key row
                // for (3, 71, 12) and inserts msg in its place. If data is absent, the old key is
                // kept.
                if(data != null){
                    DatabaseOperation.getInstance().deleteRequestCacheKey(cacheType,cacheKey,requestCommunityId);
                    Insert.getInstance().insertRequestCacheKey(cacheType,cacheKey,requestCommunityId,msg);
                }

                java.lang.reflect.Type type = new TypeToken<List<CommunityMember>>(){}.getType();
                // With data null this yields null, so the caller gets no list and the stored key
                // stays as it was.
                result = mGson.fromJson(data,type);
                break;
            case 0:
                break;
        }
        return result;
    }
}
