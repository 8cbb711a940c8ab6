/*
 * Requests a WishPeopleCount from the server. fetchWishCount takes only a listener, posts an empty
 * query and always clears the cache. parseResponse delegates to parseData, which converts the data
 * object only when the code is success.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.object.WishPeopleCount;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;

/**
 * 集说期望人数
 */
public class WishPeopleCountRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    public WishPeopleCountRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * 获取集说期望人数
     */
    public static WishPeopleCountRequest fetchWishCount(BaseRequestWrapper.ResponseListener<WishPeopleCount> listener){
        HashMap<String, Object> args = new HashMap<>();
        // The JsonObject stays empty, so the wrapped payload is the string {} and the request
        // carries no parameters.
        JsonObject json = new JsonObject();
        args.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 100, json.toString())));
        // Cache clearing is always on, since the method takes no clearCache flag.
        return (WishPeopleCountRequest) new RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(args.toString()).setClearCache(true).setListener(listener).build(WishPeopleCountRequest.class);
    }



    protected WishPeopleCount parseData(Response response, @NonNull JsonObject json) throws Exception {
        WishPeopleCount rt = null;
        int code = json.get("code").getAsInt();
        // Any other code returns null and leaves data unread, and a reply missing the code field
        // throws from getAsInt.
        if (code == Code.CODE_SUCCESS) {
            final JsonObject dataJson = json.getAsJsonObject("data");
            rt = mGson.fromJson(dataJson, new TypeToken<WishPeopleCount>() {
            }.getType());
        }
        return rt;
    }
}
