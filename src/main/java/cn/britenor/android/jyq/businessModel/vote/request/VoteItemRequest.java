/*
 * Sends a vote on one or more items of a voting post, identified by dynamicId, and reduces the
 * reply to a NoDataResponse. send builds a JSON object with dynamicId and itemIds. It wraps the
 * object with the codes 5 and 25 through PostRequest.SendJson and places the serialized result
 * under "data" in a map, whose toString becomes the POST body. parseResponse forwards to
 * parseNoDataResponse, which reads only code and msg.
 */
package cn.britenor.android.jyq.businessModel.vote.request;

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
import java.util.Map;

import okhttp3.Response;

/**
 * 投票 投投票项对应接口
 */

public class VoteItemRequest extends ApiRequest {
    public VoteItemRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response,@NonNull JsonObject jsonObject) throws Exception {
        return parseNoDataResponse(response,jsonObject);
    }

    public static VoteItemRequest send(int dynamicId, String itemIds,BaseRequestWrapper.ResponseListener<NoDataResponse>listener){
        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId",dynamicId);
        // itemIds is passed on as given; its format is whatever the caller built, and it is not
        // parsed here.
        jsonObject.addProperty("itemIds",itemIds);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),5, 25, jsonObject.toString())));
        RequestBuilder<VoteItemRequest> builder = new RequestBuilder<VoteItemRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener);
        return builder.build(VoteItemRequest.class);
    }

    protected NoDataResponse parseNoDataResponse(Response response,@NonNull  JsonObject jsonObject) throws Exception {
        // If code or msg is missing, get returns null and the getAs call throws out of
        // parseResponse.
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(jsonObject.get("code").getAsInt());
        noDataResponse.setMsg(jsonObject.get("msg").getAsString());
        return noDataResponse;
    }
}
