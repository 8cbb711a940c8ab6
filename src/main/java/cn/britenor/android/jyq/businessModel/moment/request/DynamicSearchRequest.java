/*
 * Searches dynamics by keyword and returns a page as a DynamicList. The full searchDynamics
 * overload writes page, fixed page size, keyword, order, type, user id and lastIds into a JSON
 * payload, wraps it with PostRequest.SendJson and posts it. Two shorter overloads forward to it
 * with orderType fixed at SORT_TWO. parseResponse delegates to parseData, which converts the data
 * object only on a success code.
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

public class DynamicSearchRequest extends ApiRequest {
    /**
     * Values for the type argument; searchDynamics forwards type unchecked, so any int reaches the
     * server.
     */
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    public final static int TYPE_THREE = 3;
    public final static int TYPE_FOUR = 4;
    public final static int TYPE_FIVE = 5;
    public final static int TYPE_SIX = 6;
    public final static int TYPE_SEVEN = 7;
    public final static int TYPE_EIGHT = 8;
    public final static int TYPE_NINE = 9;
    public final static int TYPE_ELEVEN = 11;
    public final static int TYPE_TWELVE = 12;
    public final static int TYPE_THIRTEEN = 13;
    public final static int TYPE_FOURTEEN = 14;
    public final static int TYPE_FIFTEEN = 15;
    public final static int TYPE_SIXTEEN = 16;
    public final static int TYPE_SEVENTEEN = 17;

    /**
     * Values for orderType; both shorter overloads choose SORT_TWO.
     */
    public final static int SORT_ONE = 1;
    public final static int SORT_TWO = 2;

    /**
     * Fixed page length, so callers choose only the page number.
     */
    private final static int PAGE_SIZE = 20;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    public DynamicSearchRequest(RequestBuilder builder) {
        super(builder);
    }



    public static DynamicSearchRequest searchDynamics(boolean clearCache, int currentPage, int type, int uid, int orderType, String keyword, String lastIds, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        HashMap<String, Object> args = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", PAGE_SIZE);
        // keyword is sent as given, with no trimming or empty check.
        json.addProperty("keyword", keyword);
        json.addProperty("orderType", orderType);
        json.addProperty("type", type);
        json.addProperty("uid", uid);
        json.addProperty("lastIds", lastIds);
        args.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 12, json.toString())));
        return (DynamicSearchRequest) new RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(args.toString()).setClearCache(clearCache).setListener(listener).build(DynamicSearchRequest.class);
    }

    public static DynamicSearchRequest searchDynamics(boolean clearCache, int currentPage, int type, int userId, String keyword, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        // Fills orderType with SORT_TWO and lastIds with an empty string; the userId parameter
        // here lands in the same uid field as in the full form.
        return searchDynamics(clearCache, currentPage, type, userId, SORT_TWO, keyword, "", listener);
    }

    public static DynamicSearchRequest searchDynamics(boolean clearCache, int currentPage, int type, int userId, String keyword, String lastIds, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        // Same as the form above but keeps the caller's lastIds: for example, a search on page 2
        // passes both page and lastIds through, while orderType is still SORT_TWO.
        return searchDynamics(clearCache, currentPage, type, userId, SORT_TWO, keyword, lastIds, listener);
    }

    protected DynamicList parseData(Response response, @NonNull JsonObject json) throws Exception {
        DynamicList rt = null;
        int code = json.get("code").getAsInt();
        // Other codes return null and leave data unread.
        if (code == Code.CODE_SUCCESS) {
            final JsonObject dataJson = json.getAsJsonObject("data");
            rt = mGson.fromJson(dataJson, new TypeToken<DynamicList>() {
            }.getType());
        }
        return rt;
    }
}
