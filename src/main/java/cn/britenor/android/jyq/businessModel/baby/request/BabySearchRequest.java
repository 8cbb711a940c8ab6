/*
 * Runs a paged keyword search within a category and decodes a successful reply into NewBabyList.
 * searchBabies puts the category, page, keyword and a fixed page size into a payload, wraps it
 * through PostRequest.SendJson, and POSTs it with the caller's clean flag. parseResponse forwards
 * to parseBabies, which decodes data only on a success code and returns null otherwise.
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

public class BabySearchRequest extends ApiRequest{
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseBabies(response, json);
    }

    public BabySearchRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * 按关键字搜索宝贝列表
     */
    public static BabySearchRequest searchBabies(boolean clean,String keyword,int type,
                                                 final int currentPage, BaseRequestWrapper.ResponseListener<NewBabyList> listener){
        BabySearchRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jo = new JsonObject();
        // The type argument goes out under the key categoryId.
        jo.addProperty("categoryId", type);
        jo.addProperty("currentPage", currentPage);
        jo.addProperty("keyword", keyword);
        // pageSize is fixed at 20, so only currentPage changes between calls for later pages. The
        // keyword is sent unchanged, and a null keyword becomes JSON null.
        jo.addProperty("pageSize", 20);
        // The payload string is wrapped by SendJson with its own integer pair. object2Json then
        // serializes the result for the data entry.
        Object sendJson = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 28, jo.toString()));
        headers.put("data", sendJson);
        request = (BabySearchRequest) new ApiRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .clearCache(clean)
                .setListener(listener)
                .build(BabySearchRequest.class);
        return request;
    }

    protected NewBabyList parseBabies(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        NewBabyList dataResponse = null;
        // The reply must contain a numeric code, or get returns null and getAsInt throws out of
        // parseResponse.
        int code = json.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            JsonObject jo = json.getAsJsonObject("data");
            Type type = new TypeToken<NewBabyList>() {}.getType();
            // A missing data member gives null, and so does any non-success code.
            dataResponse = (NewBabyList)mGson.fromJson(jo, type);
        }
        return dataResponse;
    }
}
