/*
 * Requests one page of community list data and parses a successful reply into a CommunityList. Two
 * convenience factories fix some arguments and delegate to fetchCommunityListPageWithCount, which
 * alone builds the JSON payload and the POST request. Replies go from parseResponse into
 * parseCommunityListPage.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 分页获取格子列表
 */
public class CommunityListPageRequest extends ApiRequest {

    public CommunityListPageRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 获取格子列表第一页（每页100条）
     *
     * @param isNearbyOnly 是否仅显示附近的格子
     * @param count        数量
     * @param listener     请求回调监听器
     */
    public static CommunityListPageRequest fetchCommunityListFirstPage(int isNearbyOnly,
                                                                       int count,
                                                                       BaseRequestWrapper.ResponseListener<CommunityList> listener) {
        // The first page is always page 1 with 100 rows, and only count comes from the caller. For
        // example, count 5 sends currentPage 1, pageSize 100 and count 5.
        return fetchCommunityListPageWithCount(isNearbyOnly, 1, 100, count, listener);
    }

    /**
     * 获取格子列表
     *
     * @param isNearbyOnly 是否仅显示附近的格子
     * @param currentPage  当前页码
     * @param pageSize     每页数据大小
     * @param listener     请求回调监听器
     */
    public static CommunityListPageRequest fetchCommunityListPage(int isNearbyOnly,
                                                                  int currentPage,
                                                                  int pageSize,
                                                                  BaseRequestWrapper.ResponseListener<CommunityList> listener) {
        // Here count is fixed at 1, so a call with page 3 and size 20 sends currentPage 3,
        // pageSize 20 and count 1.
        return fetchCommunityListPageWithCount(isNearbyOnly, currentPage, pageSize, 1, listener);
    }

    /**
     * 获取格子列表
     *
     * @param isNearbyOnly 是否仅显示附近的格子
     * @param currentPage  当前页码
     * @param pageSize     每页数据大小
     * @param count        数量
     * @param listener     请求回调监听器
     */
    public static CommunityListPageRequest fetchCommunityListPageWithCount(int isNearbyOnly,
                                                                           int currentPage,
                                                                           int pageSize,
                                                                           int count,
                                                                           BaseRequestWrapper.ResponseListener<CommunityList> listener) {
        // All four values go out as numeric properties. isNearbyOnly is an int, not a boolean, so
        // the caller chooses the exact number that is sent.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("isNearbyOnly", isNearbyOnly);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("count", count);

        Map<String, Object> params = new HashMap<>();
        // The payload is wrapped by SendJson and re-serialized by JSONUtils, and the map's
        // toString yields a body of the form {data=...}.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 122, jsonObject.toString())));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (CommunityListPageRequest) builder.build(CommunityListPageRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommunityListPage(response, jsonObject);
    }

    protected CommunityList parseCommunityListPage(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        CommunityList result = null;
        // A missing code field makes get return null and this line throw. Any code other than
        // Code.CODE_SUCCESS leaves result null, so the method returns null without the server
        // message.
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            // The anonymous TypeToken subclass captures the target type. A missing data object
            // gives a null element, and Gson returns null for it.
            Type type = new TypeToken<CommunityList>() {
            }.getType();
            result = mGson.fromJson(data, type);
        }
        return result;
    }
}
