/*
 * Fetches one notice by id and maps it to a CommunityNotice. requestNotice sends just the id,
 * wrapped by PostRequest.SendJson with the pair 2, 150, as a cached POST with the caller's
 * listener. parseResponse defers to parseNotice, which reads "code" first and converts "data" only
 * on Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNotice;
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
 * 社群公告详情
 */
public class CommunityNoticeRequest extends ApiRequest {
    public CommunityNoticeRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CommunityNoticeRequest requestNotice(int id, BaseRequestWrapper.ResponseListener<CommunityNotice> responseListener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // The id is sent without a range check, so zero or negative values go out as they are.
        jsonObject.addProperty("id", id);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 150, jsonObject.toString())));
        return new RequestBuilder<CommunityNoticeRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(true)
                .setListener(responseListener)
                .build(CommunityNoticeRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNotice(response, jsonElement);
    }

    /**
     * Same shape as the publish parser but without its catch, so a JsonSyntaxException from
     * fromJson leaves this method instead of becoming null.
     */
    protected CommunityNotice parseNotice(Response response, @NonNull JsonObject jsonElement) throws Exception {
        CommunityNotice result = null;
        int code = jsonElement.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            JsonObject dataJson = jsonElement.getAsJsonObject("data");
            // A missing "data" gives null from getAsJsonObject, and fromJson on null returns null,
            // so the result is null in that case too.
            result = mGson.fromJson(dataJson,new TypeToken<CommunityNotice>(){}.getType());
        }
        return result;

    }

}
