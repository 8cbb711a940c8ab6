/*
 * Fetches a filtered, sorted page of dynamics as a DynamicList. The full fetchDynamics overload
 * writes every filter into a JSON payload, wraps it with PostRequest.SendJson and posts it. The
 * shorter overload forwards to it with uid and isGood set to 0. parseResponse delegates to
 * parseData, which converts the data object only when the code signals success.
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

public class DynamicFilterRequest extends ApiRequest {
    public final static int TYPE_24 = 24;
    public final static int TYPE_29 = 29;

    public final static int SORT_ONE = 1;
    public final static int SORT_TWO = 2;

    public final static int FLAG_ON = 1;
    public final static int FLAG_OFF = 0;


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    public DynamicFilterRequest(RequestBuilder builder) {
        super(builder);
    }


    public static DynamicFilterRequest fetchDynamics(boolean clearCache, int currentPage, int dType, int sortType, int isPublic, int uid, int isGood, String lastIds, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        HashMap<String, Object> args = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("currentPage", currentPage);
        // Page length is fixed at 20 here rather than taken from the caller.
        json.addProperty("pageSize", 20);
        json.addProperty("dType", dType);
        json.addProperty("uid", uid);
        json.addProperty("isGood", isGood);
        json.addProperty("sortType", sortType);
        json.addProperty("isPublic", isPublic);
        // lastIds is passed through as a string without parsing or checking.
        json.addProperty("lastIds", lastIds);
        args.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5,19, json.toString())));
        return (DynamicFilterRequest) new RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(args.toString()).setClearCache(clearCache).setListener(listener).build(DynamicFilterRequest.class);
    }

    public static DynamicFilterRequest fetchDynamics(boolean clearCache, int currentPage, int dType, int sortType, int isPublic, String lastIds, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        // Forwards with uid and isGood both 0, the value of FLAG_OFF, and keeps every other
        // argument in place: for example, page 3 with sortType SORT_TWO stays page 3 with
        // SORT_TWO.
        return fetchDynamics(clearCache, currentPage, dType, sortType, isPublic, 0, 0, lastIds, listener);
    }

    protected DynamicList parseData(Response response, @NonNull JsonObject json) throws Exception {
        DynamicList rt = null;
        int code = json.get("code").getAsInt();
        // A non-success code returns null and leaves data unread; on success a missing data object
        // gives Gson a null element, so rt also stays null.
        if (code == Code.CODE_SUCCESS) {
            final JsonObject dataJson = json.getAsJsonObject("data");
            rt = mGson.fromJson(dataJson, new TypeToken<DynamicList>() {
            }.getType());
        }
        return rt;
    }
}
