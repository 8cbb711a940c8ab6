/*
 * Sends a single community id as a POST tagged with the numbers 2 and 215, and reports the reply
 * as a NoDataResponse. The static factory builds the request, and parseNoData turns whatever the
 * server answers into an object for the listener.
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
 * 设置最后圈子消息更新时间
 */
public class CommunityActionRequest2 extends ApiRequest{

    public CommunityActionRequest2(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 最后圈子消息更新时间
     */
    public static CommunityActionRequest2 sendCommunityAction(int communityId, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        JsonObject jsonObject = new JsonObject();
        // The community id is the only field sent. For id 12 the payload is {"communityId":12}.
        jsonObject.addProperty("communityId", communityId);
        HashMap<String,String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 215,jsonObject.toString())));
        return new RequestBuilder<CommunityActionRequest2>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(CommunityActionRequest2.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response,json);
    }

    /**
     * Copies code and msg unchanged for every code, so a failure reaches the listener as an object
     * with a non-1 code rather than as null. Both members must exist: a missing one makes get
     * return null, and the getter call on it throws.
     */
    protected NoDataResponse parseNoData(Response response,@NonNull JsonObject json) throws Exception{
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(json.get("code").getAsInt());
        noDataResponse.setMsg(json.get("msg").getAsString());
        return noDataResponse;
    }
}
