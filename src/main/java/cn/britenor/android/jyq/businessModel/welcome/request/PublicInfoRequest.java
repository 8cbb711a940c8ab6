package cn.britenor.android.jyq.businessModel.welcome.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.h;

import java.util.HashMap;

import okhttp3.t;

public class PublicInfoRequest extends ApiRequest{

    public PublicInfoRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * The body is the map's toString with one "data" entry wrapping the app version code. 2 and 87
     * are passed as given to SendJson.
     */
    public static PublicInfoRequest requestPublicInfo(BaseRequestWrapper.ResponseListener<PublicInfo> listener) {
        HashMap map = new HashMap();
        h json = new h();
        json.a("natureNo", AndroidUtils.getVersionCode(MyApplication.getContext()));
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 87, json.toString())));
        RequestBuilder bodyRequestBuilder = new RequestBuilder().setMethod(2).setBody(map.toString()).setClearCache(true).setListener(listener);
        // The cast relies on build returning an instance of the class passed in.
        PublicInfoRequest publicInfoRequest = (PublicInfoRequest) bodyRequestBuilder.build(PublicInfoRequest.class);
        return publicInfoRequest;
    }

    @Override
    protected Object parseResponse(t response, @NonNull h json) throws Exception {
        return parseInfo(response, json);
    }

    protected PublicInfo parseInfo(t response, @NonNull h json) throws Exception {
        PublicInfo info = null;
        // Only code 1 yields a parsed PublicInfo. Any other code returns null, so listeners must
        // handle a null result.
        int code = json.c("code").j();
        if (code == 1) {//成功
            h data = json.f("data");
            // The anonymous subclass keeps PublicInfo as its type argument, so getType can read it
            // at runtime.
            java.lang.reflect.Type infoType = new com.google.gson.a.a_2<PublicInfo>() {
            }.getType();
            info = mGson.a(data, infoType);
        }
        return info;
    }
}
