/*
 * Loads one page of newly added items as NewBabyList, without any filter. fetchNewBabies sends
 * only the page and a fixed page size, wraps them through PostRequest.SendJson, and POSTs them
 * with the caller's clean flag. parseResponse forwards to parseBabyList, which decodes data on a
 * success code and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.NewBabyList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class NewBabyListRequest extends ApiRequest{
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseBabyList(response, json);
    }

    public NewBabyListRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * 获取新品宝贝列表
     */
    public static NewBabyListRequest fetchNewBabies(boolean clean,
                                      final int currentPage, BaseRequestWrapper.ResponseListener<NewBabyList> listener){
        NewBabyListRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jo = new JsonObject();
        jo.addProperty("currentPage", currentPage);
        // Each page holds 20 entries, so a caller loading more advances currentPage by one per
        // call.
        jo.addProperty("pageSize", 20);
        // SendJson is called with this request's own integer pair. object2Json serializes what it
        // returns before it goes into the map.
        Object sendJson = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 22, jo.toString()));
        headers.put("data", sendJson);
        request = (NewBabyListRequest) new ApiRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .clearCache(clean)
                .setListener(listener)
                .build(NewBabyListRequest.class);
        return request;
    }

    protected NewBabyList parseBabyList(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        NewBabyList dataResponse = null;
        // A reply without a numeric code throws here rather than returning null.
        int code = json.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            JsonObject jo = json.getAsJsonObject("data");
            Type type = new TypeToken<NewBabyList>() {}.getType();
            // A non-success code, or a missing data member, leaves the result null.
            dataResponse = (NewBabyList)mGson.fromJson(jo, type);
        }
        return dataResponse;
    }
}
