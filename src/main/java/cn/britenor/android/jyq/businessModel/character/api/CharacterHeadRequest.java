/*
 * Loads the CharacterHead data with an empty parameter object in one POST request.
 * requestCharacterHead passes "{}" to PostRequest.SendJson with the numbers 5 and 53, not the 3
 * used by the sibling requests. It wraps the serialized result under "data" and builds a request
 * of this class. Replies go through parseResponse to parseCharacterHead, which reads the result
 * only on success.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.character.object.CharacterHead;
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
 * 个人中心首页
 */
public class CharacterHeadRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseCharacterHead(response, jsonObject);
    }

    public CharacterHeadRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * 获取个人中心 顶部数据
     */
    public static CharacterHeadRequest requestCharacterHead(BaseRequestWrapper.ResponseListener<CharacterHead> listener) {

        HashMap<String, String> params = new HashMap<>();

        JsonObject res = new JsonObject();

        // The empty JsonObject still goes through SendJson, so the body always carries a "data"
        // entry even though no fields are sent.
        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 53, res.toString()));

        params.put("data", string);

        return new RequestBuilder<CharacterHeadRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CharacterHeadRequest.class);
    }


    protected CharacterHead parseCharacterHead(Response response, JsonObject jsonObject) throws Exception {

        CharacterHead object = null;

        int code = jsonObject.get("code").getAsInt();

        // Any code other than Code.CODE_SUCCESS leaves the result null, even if the reply has a
        // "data" object.
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            // The inherited mGson maps "data" onto CharacterHead. If "data" is absent,
            // getAsJsonObject yields null and fromJson returns null too.
            object = mGson.fromJson(data, new TypeToken<CharacterHead>() {
            }.getType());
        }

        return object;
    }
}
