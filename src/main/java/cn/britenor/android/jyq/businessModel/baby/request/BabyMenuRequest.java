/*
 * Fetches a menu list for the current community, cached by a key made of community id and type.
 * The request sends the last cached option string for that key. On a code-1 reply, msg is compared
 * with the cached option. A match returns the cached list, while a difference stores the new
 * option and parses and caches the data array. The type reaches the parser through
 * setReturnCompareType, so requestMenu and parseMenu build the same key.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class BabyMenuRequest extends ApiRequest {

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    public BabyMenuRequest(RequestBuilder builder) {
        super(builder);
    }


    public static BabyMenuRequest requestMenu(int type, String version, int categoryType, BaseRequestWrapper.ResponseListener<List<MenuObject>> listener) {

        // AppCache must have a current community. Its id is read here and again in parseMenu, so a
        // community change in between would use a different key.
        int communityId = AppCache.getInstance().getCurrentCommunity().getId();

        Map<String, String> headers = new HashMap<>();

        JsonObject json = new JsonObject();
        // The version argument is sent as option, and categoryType as source.
        json.addProperty("option", version);
        json.addProperty("source", categoryType);

        // Example: for community 12 and type 1, the option cached under 12_1 is passed to SendJson
        // as an extra argument.
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                2, 109, json.toString(),AppCache.getInstance().getFilterApiCache(communityId + "_" + type))));

        // Clear-cache is always on for this request, whatever the caller wants.
        ApiRequest request = new ApiRequest.RequestBuilder<List<MenuObject>>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(BabyMenuRequest.class);
        // Stores type so that the three-argument parseResponse receives it as compareType.
        request.setReturnCompareType(type);
        return (BabyMenuRequest) request;
    }

    /**
     * compareType is cast back to int in parseMenu, so it must hold an Integer. A null would throw
     * on unboxing.
     */
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json, Object compareType) throws Exception {
        return parseMenu(response, json, compareType);
    }

    protected List<MenuObject> parseMenu(Response response, @NonNull JsonObject json, Object compareType)
            throws Exception{
        List<MenuObject> object = null;

        if(json.get("code").getAsInt() == 1) {
            // In this reply, msg carries the option string that is compared with the cache.
            String option = json.get("msg").getAsString();
            int communityId = AppCache.getInstance().getCurrentCommunity().getId();
            // If the option matches the cached one, the stored list is returned and data is not
            // parsed.
            if (option.equals(AppCache.getInstance().getFilterApiCache(communityId + "_" + (int)compareType))) {
                object = AppCache.getInstance().getFilterOption(option);
            } else {
                // The key is updated before parsing. If fromJson throws, the new option is already
                // stored while no list has been cached under it.
                AppCache.getInstance().putFilterApiCache(communityId + "_" + (int)compareType, option);
                JsonArray data = json.getAsJsonArray("data");

                object = mGson.fromJson(data,new TypeToken<List<MenuObject>>(){}.getType());
                AppCache.getInstance().putFilterOption(option, object);
            }
        }

        // null when the reply code is not 1.
        return object;
    }
}
