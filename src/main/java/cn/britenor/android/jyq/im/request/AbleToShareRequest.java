/*
 * Asks the server whether a given user may share. requestAbleToShare puts the uid in a JSON object
 * and passes it through PostRequest.SendJson with two fixed codes. It serializes the result into a
 * "data" header and builds the request with the cache cleared and the caller's listener. When the
 * response arrives, parseResponse hands it to parseAbleToShare, which turns it into a Boolean.
 */
package cn.britenor.android.jyq.im.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 是否能够分享
 */
public class AbleToShareRequest extends ApiRequest {

    public static final String KEY_IS_ABLE_TO_SHARE = "isAbleToShare";

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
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
        JsonObject parameters = new JsonObject();
        parameters.addProperty("uid", Integer.valueOf(mUid));
        // The SendJson result is turned back into JSON text and sent as a request header, not as a
        // body.
        Object jsonResult = PostRequest.SendJson(MyApplication.getContext(), 8, 7, parameters.toString());
        headers.put("data", JSONUtils.object2Json(jsonResult));

        RequestBuilder builder = new RequestBuilder();
        return (AbleToShareRequest) builder.setHeaders(headers)
                .setClearCache(true)
                .setListener(listener)
                .build(AbleToShareRequest.class);
    }

    protected Boolean parseAbleToShare(Response response, @NonNull JsonObject jsonElement) throws Exception {
        boolean isAbleToShare = false;

        // Gives true only when code is 1 and data.isAbleToShare is 1; for example
        // {"code":1,"data":{"isAbleToShare":0}} gives false, and any other code gives false
        // without reading data. A missing "code", "data" or flag member makes Gson's get return
        // null, and the resulting exception propagates out.
        if(jsonElement.get("code").getAsInt() == 1){
            JsonObject jsonObject = jsonElement.get("data").getAsJsonObject();
            if(jsonObject.get(KEY_IS_ABLE_TO_SHARE).getAsInt() == 1){
                isAbleToShare = true;
            }
            LogUtils.d("isAbleToShare: " + isAbleToShare);
        }
        return isAbleToShare;
    }

}
