/*
 * Requests one page of appraisals and turns the reply into an AppraiseList. fetchAppraises packs
 * pid, page, pageSize and itemId into a JSON object, wraps it with PostRequest.SendJson using
 * codes 12 and 11, and hands the string form of the parameter map to RequestBuilder as a POST. The
 * ApiRequest override parseResponse delegates to parseData, which maps the data object with the
 * shared mGson.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class AppraiseListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        return parseData(response, result);
    }

    public AppraiseListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static AppraiseListRequest fetchAppraises(boolean enableCache, int pid, int page,
                                                     int pageSize, int itemId, BaseRequestWrapper.ResponseListener<AppraiseList> listener) {
        JsonObject data = new JsonObject();
        data.addProperty("pid", pid);
        data.addProperty("currentPage", page);
        // A negative pageSize falls back to 10, while zero and positive values pass through
        // unchanged. So -1 sends 10, and 0 sends 0.
        data.addProperty("pageSize", pageSize < 0 ? 10 : pageSize);
        data.addProperty("itemId", itemId);

        Map<String, String> param = new HashMap<>();
        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 12, 11, data.toString()
        )));
        return new RequestBuilder<AppraiseListRequest>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(enableCache)
                .setListener(listener)
                .create(AppraiseListRequest.class);
    }

    /**
     * Only a reply whose code is 1 is mapped; any other code returns null, so null stands for
     * failure. If the data member is absent, getAsJsonObject yields null and Gson's fromJson
     * returns null as well.
     */
    protected AppraiseList parseData(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        AppraiseList appraiseList = null;
        if (result.get("code").getAsInt() == 1) {
            JsonObject data = result.getAsJsonObject("data");
            Type type = new TypeToken<AppraiseList>() {
            }.getType();
            appraiseList = mGson.fromJson(data, type);
        }

        return appraiseList;
    }

}
