/*
 * Fetches a WishList filtered by six ids through a POST request under command 76. fetchWishes
 * builds the payload and the request. The overridden parseResponse passes the reply to
 * parseWishes, which maps the data object to a WishList or returns null.
 */
package cn.britenor.android.jyq.businessModel.wishlist.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.wishlist.object.WishList;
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
 * 愿望列表
 */

public class WishListRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseWishes(response, json);
    }

    public WishListRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * All six filters are always sent, zeros included. For example, companyId 3 with the rest at 0
     * sends {"companyId":3,"categoryId":0,"creatorId":0,"airplaneId":0,"scaleId":0,"patternId":0}.
     */
    public static WishListRequest fetchWishes(int companyId, int categoryId, int creatorId, int airplaneId, int scaleId, int patternId, BaseRequestWrapper.ResponseListener<WishList> listener) {
        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("companyId", companyId);
        requestJsonObject.addProperty("categoryId", categoryId);
        requestJsonObject.addProperty("creatorId", creatorId);
        requestJsonObject.addProperty("airplaneId", airplaneId);
        requestJsonObject.addProperty("scaleId", scaleId);
        requestJsonObject.addProperty("patternId", patternId);
        int commandIndex = 76;
        HashMap<String, String> params = new HashMap<>();
        // SendJson gets 2, 76 and the payload. Its converted result becomes the single "data"
        // entry, and the builder receives the map's toString form with a progress indicator on.
        Object json = PostRequest.SendJson(MyApplication.getContext(), 2, commandIndex, requestJsonObject.toString());
        params.put("data", JSONUtils.object2Json(json));
        return (WishListRequest) new ApiRequest.RequestBuilder<WishList>().method(RequestHelper.MODE_POST).params(params.toString()).showProgress(true).listener(listener).build(WishListRequest.class);
    }

    /**
     * Only a code equal to Code.CODE_SUCCESS leads to deserialising "data" with the inherited
     * mGson. Otherwise wishes stays null and null is returned.
     */
    protected WishList parseWishes(Response response, @NonNull JsonObject json) throws Exception {
        WishList wishes = null;

        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = json.getAsJsonObject("data");
            wishes = mGson.fromJson(data, new TypeToken<WishList>() {
            }.getType());
        }

        return wishes;
    }
}
