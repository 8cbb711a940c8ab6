/*
 * Builds the request behind each of three topic feeds, hot, new and followed, and parses every
 * reply into a DynamicList. fetchDynamics picks the builder by comparing a state string, ignoring
 * case, against the STATE_ constants. It falls back to the hot feed for any other value. Each
 * builder fills its own JSON fields, runs them through PostRequest.SendJson with two fixed numeric
 * codes, and posts the serialised result under "data" as the map's string form. parseResponse
 * forwards to parseDynamicList, which deserialises "data" only when the reply's "code" is 1 and
 * otherwise returns null.
 */
package cn.britenor.android.jyq.businessModel.topic.api;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.DynamicList;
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

import okhttp3.Response;

/**
 * 获取话题,群动态列表
 */
public class TopicDynamicListRequest extends ApiRequest {
    /**
     * State keys accepted by fetchDynamics. They are compared ignoring case, so "STATE_HOT" also
     * selects the hot feed.
     */
    public static final String STATE_HOT = "state_hot";
    public static final String STATE_NEW = "state_new";

    /**
     * The value has a capital A, but matching in fetchDynamics ignores case, so "state_attention"
     * matches too.
     */
    public static final String STATE_ATTENTION = "state_Attention";

    public TopicDynamicListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 获取最热
     */
    public static TopicDynamicListRequest fetchHotDynamics(int currentPage, int pageSize,
                                                           BaseRequestWrapper.ResponseListener<DynamicList> responseListener) {
        Map<String, String> body = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // The hot and new feeds share dType 33 and the same SendJson codes. They differ only in
        // isGood and in the new feed's sortType of 1.
        jsonObject.addProperty("dType", 33);
        jsonObject.addProperty("isGood", 1);//是否是精华动态
        jsonObject.addProperty("currentPage", currentPage);//当前页
        jsonObject.addProperty("pageSize", pageSize);//每页个数
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 19, jsonObject.toString())));
        // Each builder returns the request unsent; the caller must still call sendRequest, as
        // TopicListFragment does.
        TopicDynamicListRequest request = new RequestBuilder<TopicDynamicListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setShowProgress(true)
                .setListener(responseListener)
                .build(TopicDynamicListRequest.class);
        return request;
    }

    /**
     * 最新
     */
    public static TopicDynamicListRequest fetchNewDynamics(int currentPage, int pageSize,
                                                           BaseRequestWrapper.ResponseListener<DynamicList> responseListener) {
        Map<String, String> body = new HashMap<>();
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("dType", 33);
        jsonObject.addProperty("isGood", 0);//不是精华动态
        jsonObject.addProperty("sortType", 1);
        jsonObject.addProperty("currentPage", currentPage);//当前页
        jsonObject.addProperty("pageSize", pageSize);//每页个数
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 19, jsonObject.toString())));
        TopicDynamicListRequest request = new RequestBuilder<TopicDynamicListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setShowProgress(true)
                .setListener(responseListener)
                .build(TopicDynamicListRequest.class);
        return request;
    }

    /**
     * 获取关注
     */
    public static TopicDynamicListRequest fetchAttentionDynamics(int currentPage, int pageSize,
                                                                 BaseRequestWrapper.ResponseListener<DynamicList> responseListener) {
        Map<String, String> body = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // The followed feed uses a different field set, type and orderType instead of dType and
        // isGood, and its second SendJson code is 12 instead of 19.
        jsonObject.addProperty("type", 16);
        jsonObject.addProperty("orderType", 1);
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", pageSize);
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 12, jsonObject.toString())));
        TopicDynamicListRequest request = new RequestBuilder<TopicDynamicListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setShowProgress(true)
                .setListener(responseListener)
                .build(TopicDynamicListRequest.class);
        return request;
    }

    /**
     * Dispatches by state. For example, "state_new" goes to fetchNewDynamics, while an
     * unrecognised value such as "state_other" falls through to the hot feed. A null state throws
     * NullPointerException, because equalsIgnoreCase is called on it.
     */
    public static TopicDynamicListRequest fetchDynamics(String state, int uid, int currentPage, int pageSize,
                                                        BaseRequestWrapper.ResponseListener<DynamicList> responseListener) {
        if (state.equalsIgnoreCase(STATE_HOT)) {
            return fetchHotDynamics(currentPage, pageSize, responseListener);
        } else if (state.equalsIgnoreCase(STATE_NEW)) {
            return fetchNewDynamics(currentPage, pageSize, responseListener);
        } else if (state.equalsIgnoreCase(STATE_ATTENTION)) {
            return fetchAttentionDynamics(currentPage, pageSize, responseListener);
        } else {
            // Any unmatched state gets exactly the same request as STATE_HOT.
            return fetchHotDynamics(currentPage, pageSize, responseListener);
        }
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject resultObject) throws Exception {
        return parseDynamicList(response, resultObject);
    }

    protected DynamicList parseDynamicList(Response response, @NonNull JsonObject resultObject) throws Exception {
        DynamicList dynamicList = null;
        // Any code other than 1 yields null without touching "data".
        if (resultObject.get("code").getAsInt() == 1) {
            JsonObject dataObject = resultObject.getAsJsonObject("data");
            Type type = new TypeToken<DynamicList>() {
            }.getType();
            dynamicList = mGson.fromJson(dataObject, type);
        }
        return dynamicList;
    }


}
