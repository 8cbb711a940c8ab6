/*
 * Sends a proposed community name to the server and reports whether the reply code was 1. sendName
 * posts {"name":...} through PostRequest.SendJson with 2 and 196, and parseNoData reduces the
 * reply to either a NoDataResponse or null.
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
 * 新圈子重复名错误
 */
public class CommunityNameCheckRequest extends ApiRequest{

    public CommunityNameCheckRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommunityNameCheckRequest sendName(String name, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        HashMap<String,String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // The name goes in exactly as given; a null name is stored as JSON null by addProperty.
        jsonObject.addProperty("name", name);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 196,jsonObject.toString())));
        return new RequestBuilder<CommunityNameCheckRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(CommunityNameCheckRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response,json);
    }

    /**
     * Code 1 yields a NoDataResponse with only its code set to 1 and no msg. Any other code yields
     * null, so the listener gets no server message on that path and must test for null.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse noDataResponse = null;
        if (json.get("code").getAsInt() == 1) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }

}
