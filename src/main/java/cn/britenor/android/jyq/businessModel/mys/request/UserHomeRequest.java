/*
 * Loads a user's home data for attUid and decodes it into UserHomeDataCombine. create narrows type
 * to 1 or 2 and, unlike the other requests here, passes an extra "2.0" argument before the codes 3
 * and 47 to PostRequest.SendJson. parseResponse routes the reply to parseHome.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.UserHomeDataCombine;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class UserHomeRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseHome(httpResponse, json);
    }

    public UserHomeRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UserHomeRequest  create(boolean refresh, int userId, int type, BaseRequestWrapper.ResponseListener<UserHomeDataCombine> listener) {
        HashMap<String, String> params = new HashMap<>();

        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("attUid", Integer.valueOf(userId));
        // Only 2 is kept; any other value, such as 0 or 3, is sent as 1.
        if (type == 2) {
            jsonParams.addProperty("type", 2);
        } else {
            jsonParams.addProperty("type", 1);
        }

        // This is the only request in these files that uses the SendJson overload taking an extra
        // string argument.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), "2.0", 3, 47, jsonParams.toString())));

        return new RequestBuilder<UserHomeRequest>()
                .method(RequestHelper.MODE_POST)
                .params(params.toString())
                .refresh(refresh)
                .listener(listener)
                .build(UserHomeRequest.class);
    }

    /**
     * Returns null for any code other than 1, so the listener can receive null.
     */
    protected UserHomeDataCombine parseHome(Response httpResponse, @NonNull JsonObject json) throws Exception {
        UserHomeDataCombine result = null;
        if(json.get("code").getAsInt() == 1){
            JsonObject jsonData = json.getAsJsonObject("data");
            // The anonymous TypeToken resolves to UserHomeDataCombine itself, so the inherited
            // mGson fills that class from the data object.
            result = mGson.fromJson(jsonData, new TypeToken<UserHomeDataCombine>(){}.getType());
        }
        return result;
    }
}
