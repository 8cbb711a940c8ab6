/*
 * Publishes a notice and reads back the resulting CommunityNotice. requestPublishNotice adds title
 * and url only when they are non-empty, always adds content and isAttention, and wraps the JSON
 * with PostRequest.SendJson and the pair 2, 152 as a cached POST. parseNotice maps the "data"
 * object on a success code. Unlike its siblings, it swallows Gson syntax errors and returns null
 * for them.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNotice;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 发布公告
 */
public class CommunityNoticePublishRequest extends ApiRequest {
    public CommunityNoticePublishRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CommunityNoticePublishRequest requestPublishNotice(String title, String content, int isAttention, String url, BaseRequestWrapper.ResponseListener<CommunityNotice> responseListener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // TextUtils.isEmpty is true for both null and "", so either one leaves the key out of the
        // JSON instead of sending an empty value.
        if (!TextUtils.isEmpty(title)) {
            jsonObject.addProperty("title", title);
        }

        if (!TextUtils.isEmpty(url)) {
            jsonObject.addProperty("url", url);
        }

        // content and isAttention are always present, and content gets no empty check, unlike
        // title and url.
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("isAttention", isAttention);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 152, jsonObject.toString())));
        return new RequestBuilder<CommunityNoticePublishRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(true)
                .setListener(responseListener)
                .build(CommunityNoticePublishRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNotice(response, jsonElement);
    }

    /**
     * The result stays null when the code differs from Code.CODE_SUCCESS, or when fromJson throws
     * JsonSyntaxException because "data" does not fit CommunityNotice.
     */
    protected CommunityNotice parseNotice(Response response, @NonNull JsonObject jsonElement) throws Exception {
        CommunityNotice result = null;
        try {
            int code = jsonElement.get("code").getAsInt();
            if(code == Code.CODE_SUCCESS){
                JsonObject dataJson = jsonElement.getAsJsonObject("data");
                result = mGson.fromJson(dataJson,new TypeToken<CommunityNotice>(){}.getType());
            }
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }

        return result;

    }

}
