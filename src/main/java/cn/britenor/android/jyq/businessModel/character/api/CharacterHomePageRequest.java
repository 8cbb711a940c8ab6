/*
 * Queries one user's home page by uid and maps the reply to a CharacterHomePageObject.
 * requestHomePage builds a JSON object with a single "uid" property and passes its text to
 * PostRequest.SendJson with the numbers 3 and 92. It then puts the object2Json output under "data"
 * in the body map of a POST request. parseResponse delegates to parseHomePage.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.character.object.CharacterHomePageObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 主页
 */
public class CharacterHomePageRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseHomePage(response, jsonObject);
    }

    public CharacterHomePageRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * 查询主页
     */
    public static CharacterHomePageRequest requestHomePage(int uid, BaseRequestWrapper.ResponseListener<CharacterHomePageObject> listener) {

        HashMap<String, String> params = new HashMap<>();

        JsonObject res = new JsonObject();

        // The uid goes in as a JSON number. For example, uid 42 gives the text {"uid":42} before
        // SendJson wraps it.
        res.addProperty("uid", uid);

        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 92, res.toString()));

        params.put("data", string);

        // The body is HashMap.toString of the one-entry map, so it reads {data=...} around the
        // serialized envelope.
        return new RequestBuilder<CharacterHomePageRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CharacterHomePageRequest.class);
    }


    protected CharacterHomePageObject parseHomePage(Response response, JsonObject jsonObject) throws Exception {

        CharacterHomePageObject object = null;

        int code = jsonObject.get("code").getAsInt();

        // A failure code returns null without touching "data", so the listener's value is null
        // whenever the server reports anything but Code.CODE_SUCCESS.
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            // fromJson on a null element returns null, so a success reply without "data" also
            // yields null.
            object = mGson.fromJson(data, new TypeToken<CharacterHomePageObject>() {
            }.getType());
        }

        return object;
    }
}
