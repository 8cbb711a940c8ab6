/*
 * Fetches one Wish by id through a POST request under command 75 and deserialises the reply's data
 * object. fetchWish builds the request, and the overridden parseResponse passes the reply to
 * parseWish.
 */
package cn.britenor.android.jyq.businessModel.wishlist.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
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

public class WishDetailRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseWish(response, json);
    }

    public WishDetailRequest(RequestBuilder builder) {
        super(builder);
    }

    public static WishDetailRequest fetchWish(int wishId, BaseRequestWrapper.ResponseListener<Wish> listener) {
        JsonObject requestJsonObject = new JsonObject();
        // The id is sent under "id", not under the "wishId" key that the cancel, delete and photo
        // requests use.
        requestJsonObject.addProperty("id", wishId);
        int commandIndex = 75;
        HashMap<String, String> params = new HashMap<>();
        // SendJson receives 2, 75 and the payload. Its result, converted by JSONUtils.object2Json,
        // is the only "data" entry, and the builder takes the map's toString form with a progress
        // indicator on.
        Object json = PostRequest.SendJson(MyApplication.getContext(), 2, commandIndex, requestJsonObject.toString());
        params.put("data", JSONUtils.object2Json(json));
        return (WishDetailRequest) new RequestBuilder<Wish>().method(RequestHelper.MODE_POST).params(params.toString()).showProgress(true).listener(listener).build(WishDetailRequest.class);
    }

    /**
     * Returns null for any code other than Code.CODE_SUCCESS. On success, "data" must be a JSON
     * object, which mGson maps to a Wish.
     */
    protected Wish parseWish(Response response, @NonNull JsonObject json) throws Exception {
        Wish wish = null;
        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = json.getAsJsonObject("data");
            wish = mGson.fromJson(data, new TypeToken<Wish>() {
            }.getType());
        }
        return wish;
    }
}
