/*
 * Sends a community id with an isTop value as a POST tagged with 2 and 127, and reports the reply
 * as a NoDataResponse. parseNoData copies the server's code and msg for any code, so the listener
 * always gets an object when parsing succeeds.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 设置置顶
 */
public class CommunityTopRequest extends ApiRequest{

    public CommunityTopRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 设置置顶
     */
    public static CommunityTopRequest sendCommunityTop(int communityId,int isTop, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("communityId", communityId);
        // isTop is sent as given, with no range check. For communityId 8 and isTop 1 the payload
        // is {"communityId":8,"isTop":1}.
        jsonObject.addProperty("isTop", isTop);
        HashMap<String,String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 127,jsonObject.toString())));
        return new RequestBuilder<CommunityTopRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(CommunityTopRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response,json);
    }

    /**
     * Every reply becomes a NoDataResponse carrying the server's code and msg, so callers must
     * check the code themselves. A reply missing either member throws instead.
     */
    protected NoDataResponse parseNoData(Response response,@NonNull JsonObject json) throws Exception{
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(json.get("code").getAsInt());
        noDataResponse.setMsg(json.get("msg").getAsString());
        return noDataResponse;
    }
}
