/*
 * Fetches one community record by category id and returns it as a CommunityForAdmin.
 * requestCommunity sends categoryId through PostRequest.SendJson with the codes 3 and 61 and no
 * cache key argument. parseResponse hands the reply to parseCommunity.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.CommunityForAdmin;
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

import okhttp3.Response;

public class CommunityRequest extends ApiRequest{

    public CommunityRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * forceReload goes to the builder exactly as given. The list requests in this package instead
     * always set it to true.
     */
    public static CommunityRequest requestCommunity(boolean forceReload, int cid, BaseRequestWrapper.ResponseListener<CommunityForAdmin> listener) {
        Map<String , Object> params = new HashMap<>();
        JsonObject jsonobj = new JsonObject();
        jsonobj.addProperty("categoryId",cid);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 61, jsonobj.toString())));
        return new RequestBuilder<CommunityRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(params.toString())
                .setForceReload(forceReload)
                .setListener(listener)
                .build((Class<? super CommunityRequest>) CommunityRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommunity(response, jsonObject);
    }

    /**
     * The result is null whenever code is not 1. Otherwise the data member must be a JSON object,
     * which Gson maps onto CommunityForAdmin. Despite the variable name, one object comes back,
     * not a list.
     */
    protected CommunityForAdmin parseCommunity(Response response, @NonNull JsonObject jsonObject) throws Exception {
        CommunityForAdmin communities = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            Type listType = new TypeToken<CommunityForAdmin>() {
            }.getType();
            communities = mGson.fromJson(data, listType);
        }
        return communities;
    }
}
