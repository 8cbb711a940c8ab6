/*
 * Sends a type value and a user id as a POST tagged with 2 and 138, and reports the reply as a
 * NoDataResponse. sendUserType builds the JSON payload and the builder chain, and parseNoData
 * copies code and msg for any code.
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
 * 用户等级
 */
public class UserTypeRequest extends ApiRequest{

    /**
     * sendUserType does not restrict its type argument to these two values. With type 1 and user
     * 42 the payload is {"type":1,"userId":42}.
     */
    public final static int TYPE_DISABLED = 0;//取消
    public final static int TYPE_ENABLED = 1;//授予

    public UserTypeRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UserTypeRequest sendUserType(int type, int userId, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("userId", userId);
        HashMap<String,String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 138,jsonObject.toString())));
        return new RequestBuilder<UserTypeRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(UserTypeRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response,json);
    }

    /**
     * Every reply, success or not, becomes an object holding the server's code and msg, so the
     * listener must check the code. A missing member throws.
     */
    protected NoDataResponse parseNoData(Response response,@NonNull JsonObject json) throws Exception{
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(json.get("code").getAsInt());
        noDataResponse.setMsg(json.get("msg").getAsString());
        return noDataResponse;
    }
}
