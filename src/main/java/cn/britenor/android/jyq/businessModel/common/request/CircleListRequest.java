/*
 * Builds a POST request that fetches the circle list with an empty JSON payload and parses the
 * reply into a CircleListObject. getCircleList wraps the payload through PostRequest.SendJson and
 * JSONUtils, puts the result under the single key data, and hands the map's string form to
 * RequestBuilder as the body. When the reply arrives, parseResponse forwards to parseCircleList.
 * That method reads the payload only when code is 1, and it also records in PreferenceStore
 * whether the current circle is followed.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.circle.object.CircleListObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import okhttp3.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CircleListRequest extends ApiRequest<CircleListObject> {

    @Override
    protected CircleListObject parseResponse(@Nullable Response response, @NonNull JsonObject jsonResponse) throws Exception {
        return parseCircleList(response, jsonResponse);
    }

    public CircleListRequest(RequestBuilder builder) {
        super(builder);
    }


    public static CircleListRequest getCircleList(
                                        BaseRequestWrapper.ResponseListener<CircleListObject> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject param = new JsonObject();

        // The empty object still goes through SendJson, so the body carries the wrapped form of
        // "{}" rather than nothing.
        Object re = PostRequest.SendJson(
                MyApplication.getContext(), 3, 59, param.toString()
        );
        params.put("data", JSONUtils.object2Json(re));
        // Cache clearing is fixed at true here, unlike the list requests that take it from their
        // callers.
        return new RequestBuilder<CircleListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CircleListRequest.class);
    }


    protected CircleListObject parseCircleList(@Nullable Response response, @NonNull JsonObject dataObject) throws Exception{
        CircleListObject circleList = null;
        // Any code other than 1 returns null and leaves the stored follow flag unchanged. If the
        // code member is missing, get returns null and getAsInt throws.
        if(dataObject.get("code").getAsInt() == 1) {
            JsonObject dataJson = dataObject.getAsJsonObject("data");
            Type type = new TypeToken<CircleListObject>() {
            }.getType();
            circleList = mGson.fromJson(dataJson, type);
            if(null != circleList){
                // The flag becomes true only when isFollowed equals exactly 1. Example: 1 stores
                // true, while 0, 2 or any other value stores false.
                PreferenceStore.setCanDoInCurrentCircle(circleList.getCurrent().getIsFollowed() == 1);
            }
        }
        return circleList;
    }
}
