package cn.britenor.android.jyq.reqeust;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.UserByMobile;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Looks up the user who has the given mobile number, before a transfer to that user.
 * The code names no (service, action) pair for this request; 3/12 is the one chosen for it.
 */
public class CheckMobileIfOkRequest extends ApiRequest<UserByMobile> {

    private static final int SERVICE_ID = 3;
    private static final int ACTION_ID = 12;

    public CheckMobileIfOkRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CheckMobileIfOkRequest createRequest(String mobile, BaseRequestWrapper.ResponseListener listener) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        Map<String, String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), SERVICE_ID, ACTION_ID, json.toString())));
        return new RequestBuilder<CheckMobileIfOkRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CheckMobileIfOkRequest.class);
    }

    /**
     * data is the user object; a code other than 1 gives null.
     */
    @Override
    protected UserByMobile parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        UserByMobile user = null;
        if (json.get("code").getAsInt() == 1) {
            user = mGson.fromJson(json.getAsJsonObject("data"), UserByMobile.class);
        }
        return user;
    }
}
