/*
 * Sends the admin request that sets a community's isPrivate value, then reads the reply.
 * setCommunityPrivate builds the JSON payload, passes it through SendJson and posts it with the
 * cache cleared. parseResponse forwards the reply to parseNoDataResponse. On success that returns
 * a NoDataResponse carrying code 1 and the HTTP status message, and otherwise null.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：设置社区是否私密
 */
public class SetCommunityPrivate extends ApiRequest {


    public SetCommunityPrivate(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {
        return parseNoDataResponse(response, element);
    }

    public static SetCommunityPrivate setCommunityPrivate(int communityId,int isPrivate, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> paramsMap = new HashMap<>();

        JsonObject data = new JsonObject();

        // communityId 6 with isPrivate 0 gives {"communityId":6,"isPrivate":0}; isPrivate is not
        // checked against any range.
        data.addProperty("communityId", communityId);
        data.addProperty("isPrivate", isPrivate);

        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 1011, data.toString())));

        // The body string is the HashMap's toString form, so it looks like {data=...} rather than
        // a JSON object.
        SetCommunityPrivate setCommunityPrivate = (SetCommunityPrivate) new ApiRequest.RequestBuilder()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(paramsMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SetCommunityPrivate.class);
        return setCommunityPrivate;
    }

    protected NoDataResponse parseNoDataResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {
        NoDataResponse noDataResponse = null;
        // Reads only "code"; a missing member throws through getAsInt.
        int code = element.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();

            noDataResponse.setCode(1);
            // Unlike RemoveWhite, this parser also fills the message from response.message().
            noDataResponse.setMsg(response.message());

        }


        // Returns null when the code is anything but Code.CODE_SUCCESS.
        return noDataResponse;
    }
}
