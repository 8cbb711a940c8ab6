/*
 * Fetches public info with a POST whose payload carries the app version code, and turns a
 * successful reply into a PublicInfo. requestPublicInfo builds and returns the request without
 * sending it. parseResponse hands the parsed JSON to parseInfo, which returns the data object only
 * when the reply's code equals the success code.
 */
package cn.britenor.android.jyq.businessModel.welcome.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class PublicInfoRequest extends ApiRequest{

    public PublicInfoRequest(RequestBuilder builder) {
        super(builder);
    }


    public static PublicInfoRequest requestPublicInfo(BaseRequestWrapper.ResponseListener<PublicInfo> listener) {
        HashMap map = new HashMap();
        JsonObject json = new JsonObject();
        // Sends the version code of the running app under natureNo.
        json.addProperty("natureNo", AndroidUtils.getVersionCode(MyApplication.getContext()));
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 87, json.toString())));
        // The body is the map's toString text, {data=...}, with the serialized payload after the
        // equals sign; clearCache is set for this request.
        RequestBuilder bodyRequestBuilder = new RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(map.toString()).setClearCache(true).setListener(listener);
        // build is given the class to create, and the cast relies on it returning an instance of
        // that class.
        PublicInfoRequest publicInfoRequest = (PublicInfoRequest) bodyRequestBuilder.build(PublicInfoRequest.class);
        return publicInfoRequest;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseInfo(response, json);
    }

    protected PublicInfo parseInfo(Response response, @NonNull JsonObject json) throws Exception {
        PublicInfo info = null;
        // Gson's get returns null for a missing code field, so getAsInt then throws, and
        // parseResponse passes that exception on.
        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {//成功
            JsonObject data = json.getAsJsonObject("data");
            // An anonymous TypeToken subclass captures PublicInfo as the target Type for mGson.
            java.lang.reflect.Type infoType = new com.google.gson.reflect.TypeToken<PublicInfo>() {
            }.getType();
            info = mGson.fromJson(data, infoType);
        }
        // Null for any code other than the success code.
        return info;
    }
}
