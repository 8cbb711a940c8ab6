/*
 * Builds the request for one page of entries in a category and decodes the reply into a
 * BabyDynamicList. getDynamicList sends the page number, a page size of 20 and the category id
 * through PostRequest.SendJson under "data". It configures a POST with caller-chosen cache
 * clearing. parseResponse passes the JSON to parseDynamicList, which maps the "data" object with
 * the inherited mGson.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDynamicList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class DynamicListRequest extends ApiRequest{
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseDynamicList(response,jsonObject);
    }

    public DynamicListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * pageSize is fixed at 20, so a caller that moves through pages changes only currentPage.
     * clear is passed unchanged to setClearCache.
     */
    public static DynamicListRequest getDynamicList(boolean clear,int categoryId,int currentPage,BaseRequestWrapper.ResponseListener<BabyDynamicList> listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("currentPage", currentPage);
        object.addProperty("pageSize", 20);
        object.addProperty("categoryId",categoryId);
        // SendJson gets the same integers, 5 and 22, as DynamicNewListRequest, so both classes
        // send identical payloads and differ only in the type the reply is mapped to.
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 22, object.toString())));
        DynamicListRequest request = (DynamicListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(clear)
                .setListener(listener)
                .build(DynamicListRequest.class);
        return request;
    }

    protected BabyDynamicList parseDynamicList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        BabyDynamicList object = null;
        // A code other than 1 returns null. A missing "code" makes getAsInt throw on the null that
        // get returns.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            object = mGson.fromJson(data, new TypeToken<BabyDynamicList>() {}.getType());
        }
        return object;
    }
}
