/*
 * Builds a paged request for ActivityAnnouncementData and turns the reply into that object.
 * fetchPage wraps the page query with PostRequest.SendJson, serializes it with JSONUtils and hands
 * it to the RequestBuilder. When the reply arrives, parseResponse delegates to parseData, which
 * checks the code and converts data with the inherited Gson instance.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.object.ActivityAnnouncementData;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;

public class ActivityAnnouncementRequest extends ApiRequest {
    /**
     * Fixed page length sent with every page query, so callers choose only the page number.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    public ActivityAnnouncementRequest(RequestBuilder builder) {
        super(builder);
    }


    public static ActivityAnnouncementRequest fetchPage(boolean clearCache, int currentPage, BaseRequestWrapper.ResponseListener<ActivityAnnouncementData> listener) {
        HashMap<String, Object> args = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", PAGE_SIZE);
        // Unlike the other requests here, the payload goes into the headers map and no method is
        // set, so the builder's own default applies.
        args.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 49, json.toString())));
        return (ActivityAnnouncementRequest) new RequestBuilder().setHeaders(args).setClearCache(clearCache).setListener(listener).build(ActivityAnnouncementRequest.class);
    }

    protected ActivityAnnouncementData parseData(Response response, @NonNull JsonObject json) throws Exception {
        ActivityAnnouncementData rt = null;
        // Any code other than Code.CODE_SUCCESS returns null without reading data, and a reply
        // that lacks code fails with a NullPointerException from getAsInt.
        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            final JsonObject dataJson = json.getAsJsonObject("data");
            rt = mGson.fromJson(dataJson, new TypeToken<ActivityAnnouncementData>() {
            }.getType());
        }
        return rt;
    }
}
