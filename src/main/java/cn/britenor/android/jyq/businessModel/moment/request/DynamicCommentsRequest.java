/*
 * Requests one page of comments for a dynamicId and parses the reply's data object into
 * DynamicdetailsComments. The three static builders differ only in the JSON members they send:
 * createRequest fixes pageSize at 20, createPagedRequest takes it from the caller, and
 * createFullRequest also sends startNum and viewType. Each wraps the JSON with
 * PostRequest.SendJson using the same pair 5 and 14, puts the result under "data" and posts the
 * map's text form. parseResponse routes every reply to parseComments.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.object.DynamicdetailsComments;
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

public class DynamicCommentsRequest extends ApiRequest {

    /**
     * 动态评论
     */
    public final static int TYPE_ONE = 1;
    /**
     * 动态评论的评论
     */
    public final static int TYPE_TWO = 2;

    public DynamicCommentsRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    /**
     * @param sortType    排序   1：正序（根据发布日期） 2：倒序（根据发布日期）
     */
    public static DynamicCommentsRequest createRequest(boolean clearCache, int dynamicId, int currentPage, int sortType, BaseRequestWrapper.ResponseListener<DynamicdetailsComments> listener) {

        // With dynamicId 9, page 2 and sortType 1 the JSON text is
        // {"dynamicId":9,"currentPage":2,"pageSize":20,"sortType":1}, since JsonObject keeps
        // members in insertion order.
        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);
        jsonObject.addProperty("currentPage", currentPage);
        // The page size is fixed here; callers that need another size use createPagedRequest.
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("sortType", sortType);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 14, jsonObject.toString())));

        // The body is HashMap.toString of the one-entry map, that is "{data=" plus the wrapped
        // JSON plus "}". clearCache is passed through unchanged.
        return new RequestBuilder<DynamicCommentsRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(DynamicCommentsRequest.class);
    }

    /**
     * @param pageSize    分页，每页几条
     */
    public static DynamicCommentsRequest createPagedRequest(boolean clearCache, int dynamicId, int currentPage, int pageSize, int sortType, BaseRequestWrapper.ResponseListener<DynamicdetailsComments> listener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);
        jsonObject.addProperty("currentPage", currentPage);
        // pageSize is sent as given, so a zero or negative value goes out unchecked.
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("sortType", sortType);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 14, jsonObject.toString())));

        return new RequestBuilder<DynamicCommentsRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(DynamicCommentsRequest.class);
    }

    /**
     * @param startNum    分页。请求后，应该是加移
     * @param dynamicId   需要调单条接口，模拟请求第一页
     * @param currentPage 分页，页码
     * @param pageSize    分页，每页几条
     * @param sortType    排序   1：正序（根据发布日期） 2：倒序（根据发布日期）
     * @param viewType    类型   1:3条图文评论 2:6条图文评论 3：20条图文评论
     */
    public static DynamicCommentsRequest createFullRequest(boolean clearCache, int startNum, int dynamicId, int currentPage, int pageSize, int sortType, int viewType, BaseRequestWrapper.ResponseListener<DynamicdetailsComments> listener) {

        // The JSON ends with six members, in this order: startNum, dynamicId, currentPage,
        // pageSize, sortType and viewType. pageSize holds the pageSize argument, because
        // addProperty replaces a member of the same name in place.
        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("startNum", startNum);
        jsonObject.addProperty("dynamicId", dynamicId);
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", 10);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("sortType", sortType);
        jsonObject.addProperty("viewType", viewType);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 14, jsonObject.toString())));

        return new RequestBuilder<DynamicCommentsRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(DynamicCommentsRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseComments(response, jsonElement);
    }


    protected DynamicdetailsComments parseComments(Response response, @NonNull JsonObject jsonElement) throws Exception {
        DynamicdetailsComments details = null;
        // The code member must be present and numeric; otherwise get returns null or getAsInt
        // throws, and the exception leaves this method.
        int code = jsonElement.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // Any code other than Code.CODE_SUCCESS skips this block and returns null. On success
            // the data member must be a JSON object, and the inherited mGson maps its fields.
            JsonObject jsonObject = jsonElement.getAsJsonObject("data");
            // The anonymous TypeToken subclass supplies the target type. For this non-generic
            // class that type is the same as DynamicdetailsComments.class.
            details = mGson.fromJson(jsonObject, new TypeToken<DynamicdetailsComments>() {

            }.getType());
        }
        return details;
    }

}
