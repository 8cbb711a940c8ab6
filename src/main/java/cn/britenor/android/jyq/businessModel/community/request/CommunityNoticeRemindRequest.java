/*
 * Sends a request with no fields of its own and parses the reply's data into a
 * CommunityNoticeRemind. requestNoticeRemind passes an empty JSON object through
 * PostRequest.SendJson with the pair 2, 158 as a cached POST, so only that pair sets this call
 * apart. parseNoticeRemind returns the mapped "data" on a success code and null otherwise.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNoticeRemind;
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
 *提醒发公告
 */
public class CommunityNoticeRemindRequest extends ApiRequest {
    public CommunityNoticeRemindRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CommunityNoticeRemindRequest requestNoticeRemind(BaseRequestWrapper.ResponseListener<CommunityNoticeRemind> responseListener) {

        HashMap<String, String> map = new HashMap<>();
        // The object stays empty, so its toString is "{}" and no caller input reaches the request.
        JsonObject jsonObject = new JsonObject();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 158, jsonObject.toString())));
        return new RequestBuilder<CommunityNoticeRemindRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(true)
                .setListener(responseListener)
                .build(CommunityNoticeRemindRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, JsonObject jsonElement) throws Exception {
        return parseNoticeRemind(response, jsonElement);
    }

    /**
     * A reply without "code" throws. On a success code without "data", getAsJsonObject gives null
     * and fromJson returns null as well.
     */
    protected CommunityNoticeRemind parseNoticeRemind(Response response, JsonObject jsonElement) throws Exception {
        /**
         * 返回结果
         */
        CommunityNoticeRemind result = null;
        int code = jsonElement.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            JsonObject dataJson = jsonElement.getAsJsonObject("data");
            result = mGson.fromJson(dataJson,new TypeToken<CommunityNoticeRemind>(){}.getType());
        }
        return result;

    }

}
