/*
 * Fetches the PhotoList for one wish through a POST request under command 72. Unlike the other
 * wish requests here, this one lets the caller decide whether a progress indicator is shown. The
 * overridden parseResponse passes the reply to parsePhotos.
 */
package cn.britenor.android.jyq.businessModel.wishlist.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.wishlist.object.PhotoList;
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

public class WishPhotosRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parsePhotos(response, json);
    }

    public WishPhotosRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * showProgressDialog goes straight to showProgress, so a caller that refreshes quietly can
     * pass false.
     */
    public static WishPhotosRequest fetchPhotos(int wishId, boolean showProgressDialog, BaseRequestWrapper.ResponseListener<PhotoList> listener) {
        JsonObject requestJsonObject = new JsonObject();
        requestJsonObject.addProperty("wishId", wishId);
        int commandIndex = 72;
        HashMap<String, String> params = new HashMap<>();
        // SendJson gets 2, 72 and {"wishId": id}. The result, converted by JSONUtils.object2Json,
        // is the only "data" entry, and the builder takes the map's toString form.
        Object json = PostRequest.SendJson(MyApplication.getContext(), 2, commandIndex, requestJsonObject.toString());
        params.put("data", JSONUtils.object2Json(json));
        return (WishPhotosRequest) new RequestBuilder<PhotoList>().method(RequestHelper.MODE_POST).params(params.toString()).showProgress(showProgressDialog).listener(listener).build(WishPhotosRequest.class);
    }

    /**
     * Returns null unless code equals Code.CODE_SUCCESS. On success, the "data" object is turned
     * into a PhotoList by the inherited mGson.
     */
    protected PhotoList parsePhotos(Response response, @NonNull JsonObject json) throws Exception {
        PhotoList photoList = null;
        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = json.getAsJsonObject("data");
            photoList = mGson.fromJson(data, new TypeToken<PhotoList>() {
            }.getType());
        }
        return photoList;
    }
}
