/*
 * Requests the home-page data of the cached user and turns a successful reply into a UserHome.
 * createRequest reads the user id from UserPreference, wraps it with PostRequest.SendJson into a
 * "data" header, and passes the caller's flag and listener to RequestBuilder. parseResponse checks
 * the reply code before it maps the data object with the inherited mGson.
 */
package cn.britenor.android.jyq.reqeust;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.UserHome;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Response;

/**
 * 个人主页
 */
public class UserHomePageRequest extends ApiRequest<UserHome> {

    public UserHomePageRequest(RequestBuilder builder) {
        super(builder);
    }
    public static UserHomePageRequest createRequest(boolean isNeedCache, Context context, BaseRequestWrapper.ResponseListener<UserHome> listener){
        HashMap<String,String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        // A user must already be cached, because getId is called on the result of getCachedUser
        // without any check.
        json.addProperty("userId", UserPreference.getCachedUser().getId());
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 7, json.toString()));
        params.put("data", data);

        return new RequestBuilder<UserHomePageRequest>()
                .setHeaders(params)
                .setClearCache(isNeedCache)
                .setListener(listener).build(UserHomePageRequest.class);
    }

    @Override
    protected UserHome parseResponse(Response resp, @NonNull JsonObject json) throws Exception {
        UserHome userHome = null;
        int code = json.get("code").getAsInt();
        // Any code other than Code.CODE_SUCCESS makes this return null without reading data; a
        // data field that is not an object would make the cast throw.
        if (code == Code.CODE_SUCCESS) {
            JsonObject jsonObject = json.getAsJsonObject("data");
            Type type = new com.google.gson.reflect.TypeToken<UserHome>(){}.getType();
            userHome = mGson.fromJson(jsonObject, type);
        }

        return userHome;
    }
}
