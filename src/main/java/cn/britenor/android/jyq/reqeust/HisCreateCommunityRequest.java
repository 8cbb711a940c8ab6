/*
 * Builds a POST request for one page of the communities a user created, and parses the answer into
 * a SampleCommunityList. createSearchRequest puts the user id, the page and a fixed page size in a
 * JSON payload. It wraps that in PostRequest's envelope and stores the serialised envelope as the
 * "data" entry of the body map. parseResponse then turns the answer's data object into the page
 * model for the listener.
 */
package cn.britenor.android.jyq.reqeust;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.SampleCommunityList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * One page of the communities that a user created.
 * The code names no (service, action) pair for this request; 2/2 is the one chosen for it
 * (2/142 is RemoveCommunityMemberRequest's).
 */
public class HisCreateCommunityRequest extends ApiRequest<SampleCommunityList> {

    /**
     * These two ids are sent as serviceId and actionId in the envelope that PostRequest builds.
     */
    private static final int SERVICE_ID = 2;
    private static final int ACTION_ID = 2;

    public HisCreateCommunityRequest(RequestBuilder builder) {
        super(builder);
    }

    public static HisCreateCommunityRequest createSearchRequest(int currentPage, int userId, BaseRequestWrapper.ResponseListener<SampleCommunityList> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("currentPage", currentPage);
        // The page size is always 20, so callers choose only the page number and the user.
        json.addProperty("pageSize", 20);
        Map<String, String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), SERVICE_ID, ACTION_ID, json.toString())));
        return new RequestBuilder<HisCreateCommunityRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(HisCreateCommunityRequest.class);
    }

    /**
     * data is a page object; a code other than 1 gives null.
     */
    @Override
    protected SampleCommunityList parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        SampleCommunityList list = null;
        // A missing "code" member throws here instead of returning null.
        if (json.get("code").getAsInt() == 1) {
            // A missing data member makes Gson return null as well. A data value that is not a
            // JSON object makes getAsJsonObject throw.
            list = mGson.fromJson(json.getAsJsonObject("data"), SampleCommunityList.class);
        }
        return list;
    }
}
