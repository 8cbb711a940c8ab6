/*
 * Fetches one user's dynamics a page at a time as a DynamicList. fetchList posts the page number,
 * a fixed page size of 20 and the user id through PostRequest.SendJson. parseResponse delegates to
 * parseData, which converts the data object only on a success code.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.DynamicList;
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

public class DynamicListRequest extends ApiRequest {
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    
    
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    public DynamicListRequest(RequestBuilder builder) {
        super(builder);
    }


    public static DynamicListRequest fetchList(boolean clearCache, int currentPage, int userId, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        HashMap<String, Object> args = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", 20);
        // userId is the only filter, and there is no sort or lastIds field as there is in the
        // filter and search requests.
        json.addProperty("userId", userId);

        args.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 40, json.toString())));
        // Each call builds a new request, and clearCache is passed straight through, so the caller
        // decides whether the builder clears the cache.
        return (DynamicListRequest) new RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(args.toString()).setClearCache(clearCache).setListener(listener).build(DynamicListRequest.class);
    }

    protected DynamicList parseData(Response response, @NonNull JsonObject json) throws Exception {
        DynamicList rt = null;
        int code = json.get("code").getAsInt();
        // Other codes return null without touching data.
        if (code == Code.CODE_SUCCESS) {
            final JsonObject dataJson = json.getAsJsonObject("data");
            rt = mGson.fromJson(dataJson, new TypeToken<DynamicList>() {
            }.getType());
        }
        return rt;
    }
}
