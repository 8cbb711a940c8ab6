/*
 * Sends the same paged category request as DynamicListRequest, with page size 20, category id and
 * the same SendJson integers. It decodes the reply into a BabyDynamicNewList. getDynamicNewList
 * builds the POST. parseResponse passes the decoded JSON to parseDynamicNewList, which maps the
 * "data" object with the inherited mGson when the code is 1.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDynamicNewList;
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

public class DynamicNewListRequest extends ApiRequest{
    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseDynamicNewList(response,jsonObject);
    }

    public DynamicNewListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Every argument goes into the payload unchanged except clear, which only sets cache clearing.
     */
    public static DynamicNewListRequest getDynamicNewList(boolean clear,int categoryId,int currentPage,BaseRequestWrapper.ResponseListener<BabyDynamicNewList> listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("currentPage", currentPage);
        object.addProperty("pageSize", 20);
        object.addProperty("categoryId",categoryId);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 22, object.toString())));
        DynamicNewListRequest request = (DynamicNewListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(clear)
                .setListener(listener)
                .build(DynamicNewListRequest.class);
        return request;
    }

    protected BabyDynamicNewList parseDynamicNewList(Response response, JsonObject jsonObject) throws Exception {
        BabyDynamicNewList object = null;
        // Only code 1 yields a list object. Any other code returns null to the listener.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            object = mGson.fromJson(data, new TypeToken<BabyDynamicNewList>() {}.getType());
        }
        return object;
    }
}
