/*
 * Sends a Wish serialised to JSON together with a picture string through a POST request, and
 * parses the reply back into a Wish. The command number depends on a flag read from the
 * CommunitySpanHelper singleton at call time. The result is null unless the reply code is
 * Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.wishlist.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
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
 * 发布与修改愿望
 */
public class SaveWishRequest extends ApiRequest {
    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 1;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseWish(response, json);
    }

    public SaveWishRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    public static SaveWishRequest saveWish(final Wish wish, String codeBase64, BaseRequestWrapper.ResponseListener<Wish> listener) {
        HashMap<String, String> params = new HashMap<>();
        // isUserCodeInvalid() returning true selects 1005 and false selects 71. The flag is
        // checked again on each call.
        int command = CommunitySpanHelper.getInstance().isUserCodeInvalid() ? 1005 : 71;
        JsonObject jsonObject = new JsonObject();
        // addProperty stores the wish's JSON text as a string value, so the wish travels as an
        // escaped string inside the payload rather than as a nested object.
        jsonObject.addProperty("model", JSONUtils.object2Json(wish));
        // codeBase64 is sent unchanged under "picList".
        jsonObject.addProperty("picList", codeBase64);
        // SendJson receives 2, the chosen command and the payload. Its converted result is the
        // single "data" entry, and the builder takes the map's toString form.
        Object json = PostRequest.SendJson(MyApplication.getContext(),2,command,jsonObject.toString());
        params.put("data", JSONUtils.object2Json(json));
        return (SaveWishRequest) new ApiRequest.RequestBuilder<Wish>().method(RequestHelper.MODE_POST).params(params.toString()).showProgress(true).listener(listener).build(SaveWishRequest.class);
    }

    /**
     * On Code.CODE_SUCCESS, the "data" object is deserialised into a Wish with the inherited
     * mGson; any other code returns null.
     */
    protected Wish parseWish(Response response, @NonNull JsonObject json) throws Exception {
        Wish theWish = null;
        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = json.getAsJsonObject("data");
            theWish = mGson.fromJson(data, new TypeToken<Wish>() {
            }.getType());
        }
        return theWish;
    }
}
