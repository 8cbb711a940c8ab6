package cn.britenor.android.jyq.im.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.apkfuns.logutils.d;
import com.google.gson.h;

import java.util.HashMap;
import java.util.Map;

import okhttp3.t;

/**
 * 是否能够分享
 */
public class AbleToShareRequest extends ApiRequest {

    public static final String KEY_IS_ABLE_TO_SHARE = "isAbleToShare";

    @Override
    protected Object parseResponse(t response, @NonNull h jsonElement) throws Exception {
        return parseAbleToShare(response, jsonElement);
    }

    public AbleToShareRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 查询用户是否能够分享
     * @param listener
     */
    public static AbleToShareRequest requestAbleToShare(int mUid, BaseRequestWrapper.ResponseListener<Boolean> listener) {
        Map<String, String> headers = new HashMap<>();
        h parameters = new h();
        parameters.a("uid", Integer.valueOf(mUid));
        String jsonResult = PostRequest.SendJson(MyApplication.getContext(), 8, 7, parameters.toString());
        headers.put("data", JSONUtils.object2Json(jsonResult));

        RequestBuilder builder = new RequestBuilder();
        return (AbleToShareRequest) builder.setHeaders(headers)
                .setClearCache(true)
                .setListener(listener)
                .build(AbleToShareRequest.class);
    }

    protected Boolean parseAbleToShare(t response, @NonNull h jsonElement) throws Exception {
        boolean isAbleToShare = false;

        if(jsonElement.c("code").j() == 1){
            h jsonObject = jsonElement.c("data").t();
            if(jsonObject.c(KEY_IS_ABLE_TO_SHARE).j() == 1){
                isAbleToShare = true;
            }
            d.b("isAbleToShare: " + isAbleToShare);
        }
        return isAbleToShare;
    }

}
