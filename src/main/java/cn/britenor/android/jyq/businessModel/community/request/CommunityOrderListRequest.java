/*
 * Fetches a page of orders as an OtherOrderList, with optional filters. requestOrderList always
 * sends state and currentPage, and adds userId and type only when each is above zero. It wraps the
 * JSON with PostRequest.SendJson and the pair 11, 47, and lets the caller decide caching, which
 * every other request here fixes to true. parseOrderList maps "data" on a success code and returns
 * null otherwise.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 社群订单列表
 */
public class CommunityOrderListRequest extends ApiRequest {

    /**
     * Named type values 1 to 4. requestOrderList drops a type of zero or less, so any of these is
     * always sent.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    /**
     * Named state values 1 and 2. state is sent as given with no check, so any int passes through.
     */
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    public CommunityOrderListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * No pageSize is sent, unlike the message and notice list requests, so this request does not
     * set the page length.
     */
    public static CommunityOrderListRequest requestOrderList(boolean cache, int currentPage, int userId, int state, int type, BaseRequestWrapper.ResponseListener<OtherOrderList> responseListener) {
        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("state", state);
        jsonObject.addProperty("currentPage", currentPage);

        // A userId of 0 or below omits the key. For example, userId 0 with type 2 sends only
        // state, currentPage and type.
        if (userId > 0) {
            jsonObject.addProperty("userId", userId);
        }

        if (type > 0) {
            jsonObject.addProperty("type", type);
        }

        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 47, jsonObject.toString())));
        return new RequestBuilder<CommunityOrderListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(cache)
                .setListener(responseListener)
                .build(CommunityOrderListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseOrderList(response, jsonElement);
    }

    /**
     * A missing "code" throws, and a non-success code yields null.
     */
    protected OtherOrderList parseOrderList(Response response, @NonNull JsonObject jsonElement) throws Exception {
        /**
         * 返回结果
         */
        OtherOrderList result = null;
        int code = jsonElement.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject dataJson = jsonElement.getAsJsonObject("data");
            result = mGson.fromJson(dataJson, new TypeToken<OtherOrderList>() {
            }.getType());
        }
        return result;

    }

}
