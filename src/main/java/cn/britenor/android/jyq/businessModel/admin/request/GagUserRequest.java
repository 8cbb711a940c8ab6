/*
 * Issues one POST that gags a user, sending the target uid, a type and a duration, and maps the
 * reply to a NoDataResponse. gagUser assembles the JSON, encodes it through PostRequest.SendJson
 * into the data parameter, and builds an absolute-URL request that always clears the cache.
 * parseResponse then hands the reply JSON to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 禁言
 */
public class GagUserRequest extends ApiRequest {
    /**
     * Values meant for the type argument of gagUser. gagUser itself accepts any int and never
     * checks it against these.
     */
    public static final int GAG_TYPE_ONE = 1;
    public static final int GAG_TYPE_TWO = 2;


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response,jsonObject);
    }

    public GagUserRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }


    public static GagUserRequest gagUser(int attUid, int type, int gagTime,
                                         BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("attUid", attUid);
        jsonObject.addProperty("type", type);
        // gagTime is sent as a raw int, with no unit conversion or range check.
        jsonObject.addProperty("gagTime", gagTime);
        Object s = PostRequest.SendJson(MyApplication.getContext(), 3, 1000, jsonObject.toString());
        params.put("data", JSONUtils.object2Json(s));
        RequestBuilder<NoDataResponse> requestBuilder = new RequestBuilder<NoDataResponse>();
        requestBuilder.setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener);
        return requestBuilder.build(GagUserRequest.class);
    }


    /**
     * Returns a NoDataResponse with code 1 only when the code member equals Code.CODE_SUCCESS,
     * otherwise null. The message is never set.
     */
    protected NoDataResponse parseNoData(Response response,@NonNull  JsonObject jsonObject) throws Exception {
        NoDataResponse noDataResponse = null;
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }



}
