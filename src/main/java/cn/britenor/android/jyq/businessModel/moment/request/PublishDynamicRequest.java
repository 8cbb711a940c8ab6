/*
 * Builds the current publish-dynamic request from a PublishDynamicRequestObject and reduces the
 * reply to a NoDataResponse carrying only the server code. The factory copies the object's fields
 * into a JsonObjectUtil and adds the cached location if asked. It always adds function and group
 * ids from AppCache's function cache, then wraps the text through PostRequest.SendJson with 5 and
 * 16 and posts it with the cache cleared.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.request.object.PublishDynamicRequestObject;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.JsonObjectUtil;
import cn.britenor.android.jyq.utils.location.object.Location;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class PublishDynamicRequest extends ApiRequest {

    /**
     * 发表动态
     */
    public static PublishDynamicRequest publishDynamic(boolean withLocation, PublishDynamicRequestObject requestObject
            , BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        final HashMap<String, Object> par = new HashMap<String, Object>();
        JsonObjectUtil jsonObject = new JsonObjectUtil();
        // requestObject must be non-null, since its fields are read directly.
        jsonObject.put("title", requestObject.title);
        jsonObject.put("content", requestObject.content);
        // url is the only field that goes through putForList2JsonObject rather than put.
        jsonObject.putForList2JsonObject("url", requestObject.url);
        jsonObject.put("dType", requestObject.dType);
        jsonObject.put("aits", requestObject.aits);
        jsonObject.put("voteInfo", requestObject.voteInfo);
        jsonObject.put("isApplyHot", requestObject.isApplyHot);
        jsonObject.put("targetId", requestObject.targetId);
        jsonObject.put("isExchange", requestObject.isExchange);

        if (withLocation) {
            Location location = AppCache.getInstance().getLocation();
            // Same rule as the legacy builder: the location needs a positive longitude and a
            // non-empty address, or else no location keys are sent.
            if (location != null && location.getLongitude() > 0 && !TextUtils.isEmpty(location.getAddress())) {
                jsonObject.put("longitude", location.getLongitude());
                jsonObject.put("latitude", location.getLatitude());
                jsonObject.put("cityName", location.getAddress());
            }
        }

        // Both ids fall back to 0 when the function cache is null; for example, with no cache,
        // "aid":0 and "gid":0 are still sent.
        int aid = AppCache.getInstance().getFunctionCache() == null ? 0 : AppCache.getInstance().getFunctionCache().getFunctionId();
        int gid = AppCache.getInstance().getFunctionCache() == null ? 0 : AppCache.getInstance().getFunctionCache().getGroupId();

        jsonObject.put("aid", aid);
        jsonObject.put("gid", gid);

        par.put("data",JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 16, jsonObject.toString())));

        return new RequestBuilder<PublishDynamicRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(par.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(PublishDynamicRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoDataResponse(response, json);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse result = new NoDataResponse();
        // Copies only the code, from which callers read success; a reply without a numeric code
        // throws here.
        result.setCode(json.get("code").getAsInt());
        return result;
    }

    public PublishDynamicRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

}
