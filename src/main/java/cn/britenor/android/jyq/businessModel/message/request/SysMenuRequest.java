/*
 * Fetches a SysMenuBean using codes 8 and 9, with no paging. fetchMenu wraps an empty JSON object
 * via PostRequest.SendJson, posts the map's text with the cache cleared, and parseResult maps the
 * reply.
 */
package cn.britenor.android.jyq.businessModel.message.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.message.object.SysMenuBean;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class SysMenuRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        return parseResult(response, jsonRoot);
    }

    public SysMenuRequest(RequestBuilder builder) {
        super(builder);
    }

    public static SysMenuRequest fetchMenu(BaseRequestWrapper.ResponseListener<SysMenuBean> listener){

        Map<String, String> map = new HashMap<>();
        // The JSON object stays empty, so SendJson receives the text {}.
        JsonObject json = new JsonObject();
        map.put("data", JSONUtils.object2Json((PostRequest.SendJson(MyApplication.getContext(),
                8, 9, json.toString()))));

        // The cache is always cleared, and the caller has no flag to change that.
        return new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SysMenuRequest.class);
    }

    protected SysMenuBean parseResult(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        SysMenuBean menuBean = null;
        if (jsonRoot.get("code").getAsInt() == 1){
            // Unlike the page requests, this maps the whole root into SysMenuBean, code included,
            // rather than just its data member. Other codes give null.
            menuBean = mGson.fromJson(jsonRoot, new com.google.gson.reflect.TypeToken<SysMenuBean>() {}.getType());
        }
        return menuBean;
    }
}
