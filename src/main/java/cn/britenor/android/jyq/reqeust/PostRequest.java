package cn.britenor.android.jyq.reqeust;

import android.content.Context;

import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a request payload for the one API endpoint: which service and action it is for, the
 * signed-in user's token and id, and the payload itself as a JSON string. The result is a flat
 * Map of strings, which the callers turn into JSON with JSONUtils.object2Json.
 */
public class PostRequest {

    private static final String DEFAULT_VERSION = "1.0";

    public static <T> T SendJson(Context context, int serviceId, int actionId, String json) {
        return build(DEFAULT_VERSION, serviceId, actionId, json, "", false);
    }

    public static <T> T SendJson(Context context, String version, int serviceId, int actionId, String json) {
        return build(version, serviceId, actionId, json, "", false);
    }

    public static <T> T SendJson(Context context, int serviceId, int actionId, String json, boolean flag) {
        return build(DEFAULT_VERSION, serviceId, actionId, json, "", flag);
    }

    /**
     * cacheKey is the key stored from the last answer to this request; the server answers with
     * the next key in msg.
     */
    public static <T> T SendJson(Context context, int serviceId, int actionId, String json, String cacheKey) {
        return build(DEFAULT_VERSION, serviceId, actionId, json, cacheKey, false);
    }

    @SuppressWarnings("unchecked")
    private static <T> T build(String version, int serviceId, int actionId, String json, String cacheKey, boolean flag) {
        User user = UserPreference.getCachedUser();
        Map<String, String> request = new HashMap<>();
        request.put("serviceId", String.valueOf(serviceId));
        request.put("actionId", String.valueOf(actionId));
        request.put("version", version);
        request.put("token", user == null ? "" : user.getToken());
        request.put("uid", String.valueOf(UserPreference.getUserId()));
        request.put("cacheKey", cacheKey);
        request.put("flag", flag ? "1" : "0");
        request.put("data", json);
        return (T) request;
    }
}
