/*
 * Asks the server about app versions by posting the installed version code, then maps the reply's
 * data object onto UpdateVersion. send reads the code through AndroidUtils.getVersionCode and
 * sends it as natureNo. The value goes into an envelope from PostRequest.SendJson, stored under
 * the key data. parseVersion returns null unless the reply's code is 1.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.UpdateVersion;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class UpdateVersionRequest extends ApiRequest {
    public UpdateVersionRequest(RequestBuilder builder) {
        super(builder);
    }
    public static UpdateVersionRequest send(
            BaseRequestWrapper.ResponseListener<UpdateVersion> responseListener) {
        Map<String, String> params = new HashMap<String, String>();

        JsonObject param =new JsonObject();
        // The version code is read on each call from the application context, not from a caller's
        // context.
        param.addProperty("natureNo" , AndroidUtils.getVersionCode(MyApplication.getContext()));
        params.put("data" , JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(), 2, 18, param.toString())));
        //版本更新
        UpdateVersionRequest request = new RequestBuilder<UpdateVersion>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(UpdateVersionRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject body) throws Exception {
        return parseVersion(response, body);
    }

    protected UpdateVersion parseVersion(Response response, @NonNull JsonObject body) throws Exception {
        UpdateVersion version = null;
        // Only code 1 reads data. If data is absent, getAsJsonObject returns null, and Gson's
        // fromJson then returns null.
        if (body.get("code").getAsInt() == 1) {
            JsonObject data = body.getAsJsonObject("data");
            version = mGson.fromJson(data, new TypeToken<UpdateVersion>() {}.getType());
        }
        return version;
    }

}
