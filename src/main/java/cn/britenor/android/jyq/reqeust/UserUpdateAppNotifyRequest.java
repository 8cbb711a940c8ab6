package cn.britenor.android.jyq.reqeust;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.h;

import java.util.HashMap;

import okhttp3.t;

/**
 * Sends one uid and reads back only code and msg.
 */
public class UserUpdateAppNotifyRequest extends ApiRequest<NoDataResponse> {

    public UserUpdateAppNotifyRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * uid comes from the caller. The result arrives through the listener, not as a return value.
     */
    public static UserUpdateAppNotifyRequest createRequest(int uid,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        HashMap<String,String> params = new HashMap<>();
        h json = new h();
        json.a("uid", uid);
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 35, json.toString()));
        params.put("data", data);

        return new RequestBuilder<UserUpdateAppNotifyRequest>()
                .setHeaders(params)
                .setClearCache(true)
                .setListener(listener).build(UserUpdateAppNotifyRequest.class);
    }


    /**
     * Failure codes are not raised. They come back in the response for the caller to check.
     */
    @Override
    protected NoDataResponse parseResponse(t resp, @NonNull h json) throws Exception {
        NoDataResponse<Boolean> response = new NoDataResponse<>();
        response.setCode(json.c("code").j());
        response.setMsg(json.c("msg").d());
        return response;
    }
}
