/*
 * Loads one page of a community's notices into a CommunityNoticeBean. requestNoticeList sends the
 * community id under the key "cid", together with currentPage and a fixed pageSize of 10. It wraps
 * them with PostRequest.SendJson and the pair 2, 151, as a cached POST. parseNoticeBean maps the
 * "data" object through the inherited mGson only when the code is Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNoticeBean;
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
 * 社群公告列表
 */
public class CommunityNoticeListRequest extends ApiRequest {
    public CommunityNoticeListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CommunityNoticeListRequest requestNoticeList(int communityId, int currentPage, BaseRequestWrapper.ResponseListener<CommunityNoticeBean> responseListener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // The key here is "cid", not "communityId" as in the cover and type requests. Changing it
        // would change what the request carries.
        jsonObject.addProperty("cid", communityId);
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", 10);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 151, jsonObject.toString())));
        return new RequestBuilder<CommunityNoticeListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(true)
                .setListener(responseListener)
                .build(CommunityNoticeListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoticeBean(response, jsonElement);
    }

    /**
     * Returns null for any code other than Code.CODE_SUCCESS. A missing "code" key throws instead
     * of returning null.
     */
    protected CommunityNoticeBean parseNoticeBean(Response response, @NonNull JsonObject jsonElement) throws Exception {
        /**
         * 返回结果
         */
        CommunityNoticeBean result = null;
        int code = jsonElement.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject dataJson = jsonElement.getAsJsonObject("data");
            // The TypeToken names a plain, non-generic class, so this behaves like passing
            // CommunityNoticeBean.class.
            result = mGson.fromJson(dataJson, new TypeToken<CommunityNoticeBean>() {
            }.getType());
        }
        return result;

    }

}
