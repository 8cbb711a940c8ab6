/*
 * Loads the data for a main screen as a MainFragmentData object. fetchMainFragment takes only a
 * listener, sends an empty payload together with a key read from PreferenceStore, and always
 * clears the cache. parseResponse hands the reply to parseData.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.object.MainFragmentData;
import cn.britenor.android.jyq.cache.PreferenceStore;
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

public class MainFragmentRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    public MainFragmentRequest(RequestBuilder builder) {
        super(builder);
    }


    public static MainFragmentRequest fetchMainFragment(BaseRequestWrapper.ResponseListener<MainFragmentData> listener) {
        HashMap<String, Object> args = new HashMap<>();
        // Uses the five-argument SendJson form: the JSON payload is an empty string, and the extra
        // argument is PreferenceStore's main-fragment cache key, read fresh on each call.
        args.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 105, "", PreferenceStore.getMainFragmentCacheKey())));
        // Cache clearing is always on here, unlike the requests that take a clearCache flag.
        return (MainFragmentRequest) new RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(args.toString()).setClearCache(true).setListener(listener).build(MainFragmentRequest.class);
    }

    protected MainFragmentData parseData(Response response, @NonNull JsonObject json) throws Exception {
        MainFragmentData rt = null;
        int code = json.get("code").getAsInt();
        // Only a success code converts data; otherwise null is returned.
        if (code == Code.CODE_SUCCESS) {
            final JsonObject dataJson = json.getAsJsonObject("data");
            rt = mGson.fromJson(dataJson, new TypeToken<MainFragmentData>() {
            }.getType());
        }
        return rt;
    }
}
