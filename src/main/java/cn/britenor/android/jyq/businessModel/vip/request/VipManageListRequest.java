/*
 * Fetches the VIP list and turns the reply into a List of VIPManageListItem. send wraps an empty
 * JSON object with the codes 10 and 34 through PostRequest.SendJson and places it under "data" in
 * a map. The map's text becomes the POST body. parseResponse forwards to parseVipList, which reads
 * "code" and converts "data" only on success.
 */
package cn.britenor.android.jyq.businessModel.vip.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.vip.object.VIPManageListItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * VIP管理列表
 */

public class VipManageListRequest extends ApiRequest {

    public VipManageListRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseVipList(response, jsonObject);
    }

    /**
     * 发送网络请求
     */
    public static VipManageListRequest send(BaseRequestWrapper.ResponseListener<List<VIPManageListItem>> listener) {
        // Nothing needs to be sent, so the payload is the empty object "{}".
        JsonObject json = new JsonObject();
        Map<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 34, json.toString())));
        RequestBuilder<VipManageListRequest> builder = new RequestBuilder<VipManageListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener);
        return builder.build(VipManageListRequest.class);
    }

    /**
     * 解析服务器返回的数据
     */
    protected List<VIPManageListItem> parseVipList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        // Stays null unless the code is success, so callers receive null rather than an empty list
        // when the server reports a failure.
        List<VIPManageListItem> mList = null;
        // A missing "code" key makes get return null and getAsInt throw, so the request fails
        // instead of returning a list.
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonElement jsonElement = jsonObject.get("data");
            // The anonymous TypeToken carries the element type, which a plain List.class would
            // lose through erasure. Each array entry is then mapped by key name onto
            // VIPManageListItem fields. If "data" is JSON null, Gson returns null.
            mList = mGson.fromJson(jsonElement, new TypeToken<List<VIPManageListItem>>() {
            }.getType());
        }
        return mList;
    }

}
