/*
 * Posts one user's blackType setting with a type and a gag time, and reports the reply as a
 * NoDataResponse. The constants list the blackType codes, and sendBlack forwards to
 * sendBlackWithGagTime with a gag time of 0. That method posts all four values through
 * PostRequest.SendJson with 2 and 139, and parseNoData copies code and msg for any code.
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
 * 设置黑名单，禁言
 */
public class UserBlackGagRequest extends ApiRequest{

    public final static int BLACK_NONE = 0;//0：全部取消
    public final static int BLACK_BLACKLIST = 1;//1：黑名单
    public final static int BLACK_GAG = 1;//1：禁言
    public final static int BLACK_BLACKLIST_GAG = 2;//2：黑名单和禁言
    public final static int BLACK_UNBLOCK = 3;//3：解除黑名单

    public UserBlackGagRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * Covers changes that carry no gag time: gagTime is sent as 0. For example, sendBlack(1,
     * BLACK_BLACKLIST, 42, listener) posts {"type":1,"blackType":1,"userId":42,"gagTime":0}.
     */
    public static UserBlackGagRequest sendBlack(int type,int blackType,int userId, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        return sendBlackWithGagTime(type,blackType,userId,0,responseListener);
    }


    /**
     * @param type 1:同意 0：拒绝 2：取消
     * @param blackType 0：全部取消 1：黑名单 1：禁言（天） 2：黑名单和禁言（天） 3：解除黑名单
     */
    public static UserBlackGagRequest sendBlackWithGagTime(int type,int blackType,int userId,int gagTime, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("blackType", blackType);
        jsonObject.addProperty("userId", userId);
        // gagTime is always included, even when the blackType needs none. Nothing here ties it to
        // blackType or bounds it.
        jsonObject.addProperty("gagTime",gagTime);
        HashMap<String,String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 139,jsonObject.toString())));
        return new RequestBuilder<UserBlackGagRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(UserBlackGagRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response,json);
    }

    /**
     * Returns code and msg unchanged for every code, so the listener must inspect the code. A
     * reply without either member throws.
     */
    protected NoDataResponse parseNoData(Response response,@NonNull JsonObject json) throws Exception{
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(json.get("code").getAsInt());
        noDataResponse.setMsg(json.get("msg").getAsString());
        return noDataResponse;
    }
}
